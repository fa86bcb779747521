/*
 * Mutable holder of one enabled boolean, false unless the constructor sets it.
 */
package com.calrero.xy.model;

public class EnabledFlag {

	public boolean enabled;
	
	public EnabledFlag(boolean f){
		
		this.enabled = f;
		
	}
	
	public EnabledFlag(){
		
	}
}
