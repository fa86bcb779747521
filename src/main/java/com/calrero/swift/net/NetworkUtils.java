/*
 * Static connectivity checks through ConnectivityManager. getNetworkType looks up the manager and
 * reads the active network on each call. The availability checks query Wi-Fi and mobile networks
 * through a manager cached from the first Context passed in.
 */
package com.calrero.swift.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;

public class NetworkUtils {
	private static ConnectivityManager connectivityManager;

	/** 判断网络类型 */
	public static int getNetworkType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo networkInfo = cm == null ? null : cm.getActiveNetworkInfo();
		// Returns -1 when there is no manager or no active network, otherwise a
		// ConnectivityManager type constant such as TYPE_WIFI.
		return networkInfo == null ? -1 : networkInfo.getType();
	}

	/**
	 * Check if there is any connectivity
	 */
	public static boolean isNetworkAvailable(Context context) {
		// Only Wi-Fi and mobile are checked, and a network that is still connecting counts as
		// available.
		return isWifiConnected(context) || isMobileConnected(context);
	}

	/**
	 * 检查WiFi网络
	 */
	private static boolean isWifiConnected(Context context) {
		NetworkInfo mWiFiNetworkInfo = getConnectivityManager(context).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (mWiFiNetworkInfo != null) {
			if (isConnectedState(mWiFiNetworkInfo.getState()))
				return true;
		}
		return false;
	}

	/**
	 * 检查是否有移动网络
	 */
	private static boolean isMobileConnected(Context context) {
		if (getConnectivityManager(context).getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null) {
			if (isConnectedState(getConnectivityManager(context).getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState()))
				return true;
		}
		return false;
	}

	private static ConnectivityManager getConnectivityManager(Context context) {
		// The static cache keeps the manager of the first Context for the life of the process;
		// later contexts are not used.
		if (connectivityManager == null) {
			connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		}
		return connectivityManager;
	}

	private static boolean isConnectedState(State state) {
		// CONNECTED and CONNECTING give true; every other state, UNKNOWN included, gives false.
		if (state == State.CONNECTED || state == State.CONNECTING) {
			return true;
		} else if (state == State.DISCONNECTED) {
			return false;
		} else if (state == State.DISCONNECTING) {
			return false;
		} else if (state == State.SUSPENDED) {
			return false;
		}
		return false;
	}
}
