// Stand-in for the Baidu Map SDK's BitmapDescriptor (see MapView): a marker image, by resource id.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
