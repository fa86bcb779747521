// Stand-in for the Baidu Location SDK's BDLocation (see LocationClient): one fix, read from the
// position setting. A fix from the setting is a network fix (type 161); without a setting the fix
// fails (type 62, no coordinates, no address).
package com.baidu.location;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BDLocation {

    public static final int TypeNetWorkLocation = 161;
    public static final int TypeCriteriaException = 62;

    private double latitude;
    private double longitude;
    private String province;
    private String city;
    private String district;
    private String street;
    private int locType = TypeCriteriaException;
    private final String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());

    static BDLocation fromSetting(String setting) {
        BDLocation location = new BDLocation();
        String[] parts = setting == null ? new String[0] : setting.split(",");
        if (parts.length >= 4) {
            try {
                location.latitude = Double.parseDouble(parts[0].trim());
                location.longitude = Double.parseDouble(parts[1].trim());
            } catch (NumberFormatException e) {
                return location;
            }
            location.province = parts[2].trim();
            location.city = parts[3].trim();
            location.district = parts.length > 4 ? parts[4].trim() : "";
            location.street = parts.length > 5 ? parts[5].trim() : "";
            location.locType = TypeNetWorkLocation;
        }
        return location;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getTime() {
        return time;
    }

    public int getLocType() {
        return locType;
    }

    /**
     * A fixed 40 m for every fix in this stub. The SDK reports each fix's own accuracy radius.
     */
    public float getRadius() {
        return locType == TypeNetWorkLocation ? 40f : 0f;
    }

    /**
     * Always 0 in this stub, whereas the SDK reports a speed for GPS fixes.
     */
    public float getSpeed() {
        return 0f;
    }

    public int getSatelliteNumber() {
        return 0;
    }

    public float getDirection() {
        return 0f;
    }

    public int getOperators() {
        return 0;
    }
}
