// Stand-in for the Baidu Map SDK's BaiduMapNavigation, which hands a route to the Baidu Map app for
// turn-by-turn navigation. That app can't be had here: the stand-in keeps each route it is given
// (lastRoute) in place of opening the app.
package com.baidu.mapapi.navi;

import android.content.Context;

public class BaiduMapNavigation {

    public static NaviPara lastRoute;

    public static void openBaiduMapNavi(NaviPara para, Context context) {
        lastRoute = para;
    }
}
