/*
 * Contract that MultipartHttpStack reads to build a multipart body and set the connect timeout.
 */
package com.calrero.swift.net;

import java.io.File;
import java.util.Map;

public  interface  MultipartParams {
    Map<String, File> getFileUploads( );
    Map<String, String> getStringUploads();
    MultipartEntity getMultipartEntity();
    int getConnectTimeOut();
}
