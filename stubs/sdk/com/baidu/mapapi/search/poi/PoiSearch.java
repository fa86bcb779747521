// Stand-in for the Baidu Map SDK's PoiSearch: the app only declares a field of this type.
package com.baidu.mapapi.search.poi;

public class PoiSearch {
}
