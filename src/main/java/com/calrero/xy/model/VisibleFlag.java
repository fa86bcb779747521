/*
 * Mutable holder of one visible boolean, false by default.
 */
package com.calrero.xy.model;

public class VisibleFlag {

	public boolean visible;
	
	public VisibleFlag(boolean f){
		
		this.visible = f;
	}
	
	public VisibleFlag(){
		
	}
	
}
