/*
 * Lazily creates and hands out two shared Volley request queues from one process-wide instance: a
 * default queue and an image queue built on MultipartHttpStack. Each getInstance call replaces the
 * stored context, and each queue is built from whichever context is stored when it is first
 * requested.
 */
package com.calrero.swift.net;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * 初始化Volley的request queue
 * 添加request可通过getQueue().add(request)
 * 
 */
public class VolleyManager{

	private static Context appContext = null;
	private final String tag = VolleyManager.class.getSimpleName();

	private RequestQueue queue;
	private RequestQueue imageQueue;

	private static class InstanceHolder {
		private static VolleyManager INSTANCE = new VolleyManager();
	}

	private VolleyManager() {

	}

	public static VolleyManager getInstance(Context context) {
		// Activities and services are swapped for their application context; any other context is
		// stored as passed.
		if (context instanceof Activity || context instanceof Service){
			VolleyManager.appContext = context.getApplicationContext();
		}else{
			VolleyManager.appContext = context;
		}
		return InstanceHolder.INSTANCE;
	}
	
	public synchronized RequestQueue getQueue() {
		if(queue == null){
			queue = Volley.newRequestQueue(appContext);
		}
		return queue;
	}
	
	public synchronized RequestQueue getImageQueue() {
		if(imageQueue == null){
			imageQueue = Volley.newRequestQueue(appContext, new MultipartHttpStack());
		}
		return imageQueue;
	}
}
