/*
 * Runs one Baidu location session through static state shared by every caller. start stores the
 * callback and span, reuses or creates the LocationClient, stops it if it is already running,
 * attaches the single LocationReceiver and starts it. The receiver turns a location result into a
 * LocationBean, hands it to the callback and calls stop, which unregisters the receiver and clears
 * every session field, so a successful result ends the session. A failed result ends the session
 * only when the span is below 1000.
 */
package com.calrero.xy.util;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.calrero.xy.request.param.LocationBean;

/**
 * 百度定位封装类
 * 
 */
public class LocationHelper {

	public static LocationClient locationClient = null;
	public static LocationClientOption clientOption = null;
	public static LocationCallback callback = null;
	public static LocationReceiver locationReceiver = null;
	/**
	 * Scan interval from the last start; stop resets it to 500, and the receiver reads it to
	 * decide whether a failed result ends the session.
	 */
	public static int scanSpan = 500;

	public static SuggestionSearch suggestionSearch = null;
	public static PoiSearchListener poiListener = null;
	public static GeoCoder geoCoder = null;
	public static RouteSearchListener routeListener = null;
	public static GeoCodeListener geoListener = null;
	public static PoiSearch poiSearch = null;
	public static SuggestionSearchListener suggestionListener = null;

	public static LocationScanListener scanListener = null;

	public static void start(Context context, int span, LocationCallback callback) {
		LocationHelper.callback = callback;
		scanSpan = span;

		if (locationClient == null) {
			locationClient = new LocationClient(context);
		}
		if (locationClient.isStarted()) {
			locationClient.stop();
		}

		if (locationReceiver == null) {
			locationReceiver = new LocationReceiver();
		}
		locationClient.registerLocationListener(locationReceiver);

		// The option is built only once per session, so a second start before stop keeps the first
		// span in the option while scanSpan takes the new one.
		if (clientOption == null) {
			clientOption = new LocationClientOption();
			clientOption.setOpenGps(true);
			clientOption.setCoorType("bd09ll");
			clientOption.setScanSpan(span);
			clientOption.setIsNeedAddress(true);
		}

		locationClient.setLocOption(clientOption);

		locationClient.start();
	}

	/**
	 * Also runs from the receiver; every session field is nulled, so the next start builds a new
	 * client and option.
	 */
	public static void stop() {
		scanSpan = 500;
		if (locationClient != null) {
			if (locationReceiver != null) {
				locationClient.unRegisterLocationListener(locationReceiver);
			}
			locationClient.stop();
		}
		locationReceiver = null;
		callback = null;
		locationClient = null;
		clientOption = null;
	}

	public static interface LocationCallback {
		/**
		 * 定位失败
		 */
		public void onLocationFailed();

		/**
		 * 接收位置信息
		 * 
		 * @param location
		 */
		void onLocationReceived(LocationBean location);

		/**
		 * 收到定位回调时最先调用
		 */
		public void onLocationStart();
	}

	public static class LocationReceiver implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			if (callback != null) {
				callback.onLocationStart();
			}

			// A result without province or city counts as failed, as does any result arriving with
			// no callback registered; when a callback exists, onLocationStart has already been
			// called.
			if (location == null || location.getProvince() == null || location.getCity() == null || callback == null) {
				if (callback != null) {
					callback.onLocationFailed();
				}

				// With span 500 the session stops after the first failure; with 5000 the client
				// keeps scanning and the next result is tried again.
				if (scanSpan < 1000) {
					stop();
				}

				return;
			}

			if (callback != null) {
				LocationBean bean = new LocationBean();
				bean.setProvince(location.getProvince());
				bean.setCity(location.getCity());
				bean.setDistrict(location.getDistrict());
				bean.setStreet(location.getStreet());
				bean.setLatitude(location.getLatitude());
				bean.setLongitude(location.getLongitude());
				bean.setTime(location.getTime());
				bean.setLocType(location.getLocType());

				bean.setRadius(location.getRadius());
				// gps返回码
				if (location.getLocType() == 61) {
					bean.setSpeed(location.getSpeed());
					bean.setSatellite(location.getSatelliteNumber());
					bean.setDirection(location.getDirection());

				} else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
					bean.setLocName(location.getStreet());
					bean.setOperationers(location.getOperators());
				}
			
				if (callback != null) {
					callback.onLocationReceived(bean);
				}
				// Clears callback, so no later result reaches the caller after this one.
				stop();
			}
		}
	}

	public static interface LocationScanListener {
	}

	public static interface SuggestionSearchListener {

	}

	public static interface GeoCodeListener {

	}

	public static interface RouteSearchListener {

	}

	public static interface PoiSearchListener {
		 
	}

}
