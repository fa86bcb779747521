/*
 * Holder pairing an image view with an arbitrary associated object.
 */
package com.calrero.xy.widget;

import android.widget.ImageView;

public class DragItemInfo {

	public	ImageView dragImgView;
	
	public Object  obj;
	
}
