/*
 * Mutable holder of one boolean set by its only constructor.
 */
package com.calrero.xy.model;

public class FlagHolder {

	public boolean flag ;
	
	public FlagHolder(boolean b){
		this.flag = b;
	}
}
