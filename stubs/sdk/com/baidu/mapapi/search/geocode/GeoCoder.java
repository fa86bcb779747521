// Stand-in for the Baidu Map SDK's GeoCoder (com.baidu.mapapi.search.geocode), whose lookups run on
// Baidu's search servers, which can't be had here. The places it knows are read from the system
// property "baidu.geocode" ("address=latitude,longitude;...", e.g. "杭州东站=30.2906,120.2128"); each
// lookup is answered on the main thread, as the SDK does, with the address's place, or with "no
// result" (SearchResult.ERRORNO.RESULT_NOT_FOUND) for an address the setting does not hold.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {

    public static final String PLACES_PROPERTY = "baidu.geocode";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(final GeoCodeOption option) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    GeoCodeResult result = new GeoCodeResult();
                    result.location = place(option.address);
                    result.error = result.location == null ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
                    listener.onGetGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    /** The place of the address in the setting, or null. */
    private static LatLng place(String address) {
        for (String place : System.getProperty(PLACES_PROPERTY, "").split(";")) {
            String[] nameAndPosition = place.split("=");
            if (nameAndPosition.length == 2 && nameAndPosition[0].trim().equals(address)) {
                String[] position = nameAndPosition[1].split(",");
                return new LatLng(Double.parseDouble(position[0].trim()), Double.parseDouble(position[1].trim()));
            }
        }
        return null;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
