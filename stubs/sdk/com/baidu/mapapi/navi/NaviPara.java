// Stand-in for the Baidu Map SDK's NaviPara (com.baidu.mapapi.navi): a route's start and end.
package com.baidu.mapapi.navi;

import com.baidu.mapapi.model.LatLng;

public class NaviPara {
    public LatLng startPoint;
    public String startName;
    public LatLng endPoint;
    public String endName;
}
