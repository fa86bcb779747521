/*
 * Shows a destination on a map and hands a route from the device's position to it over to an
 * external map app. onCreate builds the map and starts a location client whose fixes land in
 * currentLatitude and currentLongitude through NavigationLocationListener. It then resolves the
 * destination in one of two ways: directly from an "addressCoordinate" extra, or by geocoding the
 * "des" extra, whose answer arrives later in onGetGeoCodeResult. Either way, destLatitude and
 * destLongitude are filled. When hasLocation is set, onClick on the right action-bar button joins
 * both coordinate pairs into navigation parameters, and onDestroy stops the client and releases
 * the geocoder if one was made.
 */
package com.calrero.xy.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviPara;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.calrero.xy.R;
import com.calrero.xy.util.ActionBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航界面
 */
public class NavigationActivity extends FragmentActivity implements
		View.OnClickListener, OnGetGeoCoderResultListener {

	/**
	 * Stays null when the destination comes from the coordinate extra, because onCreate returns
	 * before creating it; that is why onDestroy checks it before calling destroy.
	 */
	GeoCoder geoCoder = null;
	BaiduMap baiduMap = null;
	MapView mapView = null;
	LocationClient locationClient;

	/**
	 * Written only by NavigationLocationListener on each fix and read by onClick as the route
	 * start.
	 */
	private double currentLatitude;// 当前纬度
	private double currentLongitude;// 当前经度
	private boolean hasLocation;// 是否已获得定位

	/**
	 * Set either from the parsed coordinate extra in onCreate or from a geocode result in
	 * onGetGeoCodeResult; onClick uses them as the route end, and they stay 0.0 until one of those
	 * paths runs.
	 */
	private double destLatitude;// 目的地纬度
	private double destLongitude;// 目的地经度

	/**
	 * Each fix overwrites currentLatitude and currentLongitude. Until the first fix arrives, both
	 * stay 0.0, and onClick does not start navigation.
	 */
	public NavigationLocationListener locationListener = new NavigationLocationListener();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The action bar is set up first because its custom layout supplies tv_menu_right, the
		// navigation trigger handled in onClick.
		ActionBarHelper.setupActionBar(this, getActionBar(), "地图", "导航", null, true,
				false, R.layout.actionbar_default_layout);

		View actionBarLayout = this.getActionBar().getCustomView();
		TextView tv_right_menu = (TextView) actionBarLayout
				.findViewById(R.id.tv_menu_right);
		tv_right_menu.setOnClickListener(this);

		setContentView(R.layout.activity_map);
		// 获取地图控件引用
		mapView = (MapView) findViewById(R.id.bmapsView);

		baiduMap = mapView.getMap();

		// 开启定位图层
		baiduMap.setMyLocationEnabled(true);

		// The client gets GPS on, bd09ll coordinates and a 1000 ms scan span, and is started here;
		// fixes keep arriving through locationListener until onDestroy stops the client.
		locationClient = new LocationClient(this);
		// 注册定位监听器
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		// 每1秒定位一次
		option.setScanSpan(1000);
		locationClient.setLocOption(option);

		// 开始定位
		locationClient.start();

		// 获得选择的地址的坐标，用于直接绘制地址到地图，并不需要在重新进行解码矫正
		String addressCoordinate = getIntent().getStringExtra(
				"addressCoordinate");
		// 获得有选择的地址名称
		String selectedAddress = getIntent().getStringExtra("address");

		// Example: "39.91,116.40" splits into latitude 39.91 and longitude 116.40. If there is no
		// comma or a part is not a number, the exception is caught and printed, and control falls
		// through to geocoding.
		if (!TextUtils.isEmpty(addressCoordinate)) {
			String[] coorSplit = addressCoordinate.split(",");
			try {
				double latitude = Double.parseDouble(coorSplit[0]);
				double longitude = Double.parseDouble(coorSplit[1]);
				this.destLatitude = latitude;
				this.destLongitude = longitude;
				LatLng coorLatLng = new LatLng(latitude, longitude);
				// 定义地图状态更新
				MapStatus.Builder builder = new MapStatus.Builder();
				builder.target(coorLatLng).zoom(14.0f);
				MapStatusUpdate setMapState = MapStatusUpdateFactory
						.newMapStatus(builder.build());
				baiduMap.setMapStatus(setMapState);
				baiduMap.clear();//既然我们要显示新地址，那么一定要为全新地图，否则之前的“定位地址”也会显示到地图上
				baiduMap.addOverlay(new MarkerOptions()
						.title(selectedAddress)
						.position(coorLatLng)
						.icon(BitmapDescriptorFactory
								.fromResource(R.drawable.com_local)));
				// After recentring on the marker, the return skips creating the geocoder, so a
				// parsed coordinate always wins over the address extras.
				baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(coorLatLng));
				// 无需在接着往下执行了
				return;
			} catch (Exception e) {
				// 坐标解析失败，改为通过地址重新解码
				e.printStackTrace();
			}
		}

		// 初始化搜索模块，注册事件监听
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);

		// The lookup uses the "des" extra, not the "address" extra used as the marker title, with
		// an empty city. The answer arrives asynchronously in onGetGeoCodeResult, which is
		// registered just above.
		String address = getIntent().getStringExtra("des");
		geoCoder.geocode(new GeoCodeOption().city("").address(address));
	}

	/**
	 * Only stores the latest fix and sets hasLocation; it never moves the map, so the view stays
	 * on the destination.
	 */
	public class NavigationLocationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {

			currentLatitude = location.getLatitude();// 获取纬度信息
			currentLongitude = location.getLongitude();// 获取经度信息
			hasLocation = true;
		}

	}

	/**
	 * 判断app是否安装
	 */
	private boolean isPackageInstalled(Context context, String packageName) {
		// Collects the package name of every installed package and tests membership; a null list
		// from the package manager yields false.
		PackageManager pm = context.getPackageManager();
		List<PackageInfo> pinfo = pm.getInstalledPackages(0);
		List<String> pName = new ArrayList<String>();
		if (pinfo != null) {
			for (int i = 0; i < pinfo.size(); i++) {
				String pn = pinfo.get(i).packageName;
				pName.add(pn);
			}
		}
		return pName.contains(packageName);
	}

	@Override
	protected void onPause() {
		// Forwards the pause to the MapView before the base class; onResume mirrors this.
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Location updates stop and the location layer is turned off before the base class tears
		// the activity down.
		locationClient.stop();
		baiduMap.setMyLocationEnabled(false);
		if (geoCoder != null) {
			geoCoder.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
		// A null or failed result shows a toast but still enters the try block. For a null result,
		// result.getLocation() throws, and the catch only prints, so the map and the destination
		// keep their previous state.
		if (result == null
				|| result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(NavigationActivity.this, "抱歉，未能找到结果",
					Toast.LENGTH_LONG).show();
		}

		try {
			baiduMap.clear();
			baiduMap.addOverlay(new MarkerOptions().position(
					result.getLocation()).icon(
					BitmapDescriptorFactory
							.fromResource(R.drawable.com_local)));
			baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result
					.getLocation()));
			String strInfo = String.format("纬度：%f 经度：%f", result.getLocation().latitude,
					result.getLocation().longitude);
			// The destination changes only after the marker and recentring calls have succeeded,
			// because any throw skips these assignments.
			this.destLatitude = result.getLocation().latitude;
			this.destLongitude = result.getLocation().longitude;
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		if (result == null
				|| result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(NavigationActivity.this, "抱歉，未能找到结果",
					Toast.LENGTH_LONG).show();
		}
		// Same pattern as onGetGeoCodeResult, except it uses the location icon and shows the
		// returned address in a toast.
		baiduMap.clear();
		baiduMap.addOverlay(new MarkerOptions().position(result.getLocation())
				.icon(BitmapDescriptorFactory
						.fromResource(R.drawable.location)));
		baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result
				.getLocation()));
		Toast.makeText(NavigationActivity.this, result.getAddress(),
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 导航
		case R.id.tv_menu_right:
			// Before the first fix, a waiting toast is shown and the switch is left without
			// building any parameters.
			if (!hasLocation) {
				Toast.makeText(this, "正在定位，请稍候", Toast.LENGTH_SHORT).show();
				break;
			}
			// 起点
			LatLng startPoint = new LatLng(currentLatitude, currentLongitude);
			// 终点
			LatLng endPoint = new LatLng(destLatitude, destLongitude);
			// 导航参数封装
			NaviPara para = new NaviPara();
			para.startPoint = startPoint;
			para.startName = "从这里开始";
			para.endPoint = endPoint;
			para.endName = "到这里结束";
			// Navigation opens only if the named package is among the installed ones. If
			// openBaiduMapNavi throws, the user gets the same install prompt as when the package
			// is absent.
			boolean installed = isPackageInstalled(this, "com.baidu.BaiduMap");
			if (installed) {
				try {
					BaiduMapNavigation.openBaiduMapNavi(para,
							NavigationActivity.this);
				} catch (Exception e) {
					Toast.makeText(this, "请安装百度地图", Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
			} else {
				Toast.makeText(this, "请安装百度地图", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

}
