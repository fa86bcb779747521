// Stand-in for the Baidu Map SDK's BitmapDescriptorFactory (see MapView).
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
