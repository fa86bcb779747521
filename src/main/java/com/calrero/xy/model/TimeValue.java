/*
 * Holds one long value, given at construction and public afterwards.
 */
package com.calrero.xy.model;

public class TimeValue {

	public long value;
	
	public TimeValue(long l){
		
		this.value = l;
	}
}
