/*
 * Mutable pair of a boolean and a string, set together.
 */
package com.calrero.xy.model;

public class FlaggedText {

	public boolean flag;
	public String text;
	
	public FlaggedText(boolean b, String str){
		
		this.flag = b;
		this.text = str;
		
	}
}
