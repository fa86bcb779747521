/*
 * Holds one int; the constructor always replaces the -1 initializer.
 */
package com.calrero.xy.model;

public class IndexValue {

	public int value = -1;
	
	public IndexValue(int i){
		this.value = i;
	}
}
