/*
 * Mutable holder of one long set by its constructor.
 */
package com.calrero.xy.model;

public class LongValue {

	public long value;
	
	public LongValue(long v){
		
		this.value = v;
	}
}
