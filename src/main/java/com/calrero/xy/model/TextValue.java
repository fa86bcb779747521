/*
 * Holds one string; both message fragments accept it as an event.
 */
package com.calrero.xy.model;

public class TextValue {

	public String value;
	
	public TextValue(String str){
		
		this.value = str;
	}
}
