// Stand-in for the Baidu Map SDK's BaiduMap (see MapView): keeps the markers and the map status
// (centre, zoom) that the app sets, so that they can be read back.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {

    private final List<MarkerOptions> overlays = new ArrayList<MarkerOptions>();
    private LatLng target;
    private float zoom = 12f;
    private boolean myLocationEnabled;

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (update.zoom > 0) {
            zoom = update.zoom;
        }
    }

    public MapStatus getMapStatus() {
        return new MapStatus(target, zoom);
    }

    public void clear() {
        overlays.clear();
    }

    public void addOverlay(MarkerOptions options) {
        overlays.add(options);
    }

    public List<MarkerOptions> getOverlays() {
        return Collections.unmodifiableList(overlays);
    }
}
