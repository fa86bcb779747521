/*
 * Holds photo data as a single string, which setPhoto fills after no-argument construction.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class UpLoadPhotoParam extends BaseBean {
	
	public UpLoadPhotoParam(){
		
	}
	
	/**
	 * Starts as an empty string, so it is null only if setPhoto is passed null.
	 */
	@FieldMarker
	public String photoData = "";
	

	public void setPhoto(String photoData){
		this.photoData = photoData;
	}
	
}
