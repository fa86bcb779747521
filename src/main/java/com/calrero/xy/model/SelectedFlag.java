/*
 * Mutable holder of one selected boolean, false by default.
 */
package com.calrero.xy.model;

public class SelectedFlag {

	public boolean selected;
	
	public SelectedFlag(boolean f){
		
		this.selected = f;
	}
	
	public SelectedFlag(){
		
	}
	
}
