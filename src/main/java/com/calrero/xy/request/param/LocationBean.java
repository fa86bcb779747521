/*
 * Holds one location result as plain public fields, each with a setter that only stores its
 * argument. toString prints the address parts, coordinates, time and locType, and leaves out
 * radius, speed, satellite, direction, locName and operationers.
 */
package com.calrero.xy.request.param;

/**
 * One location fix as LocationHelper hands it on: position, address and how it was found.
 */
public class LocationBean {

    /**
     * Fields never set keep Java defaults: null for the strings, 0 for the numbers.
     */
    public String province;
    public String city;
    public String district;
    public String street;
    public double latitude;
    public double longitude;
    public String time;
    public int locType;
    public float radius;
    public float speed;
    public int satellite;
    public float direction;
    public String locName;
    public int operationers;

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setSatellite(int satellite) {
        this.satellite = satellite;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    public void setLocName(String locName) {
        this.locName = locName;
    }

    public void setOperationers(int operationers) {
        this.operationers = operationers;
    }

    @Override
    public String toString() {
        // Null fields print as "null"; for example, a bean with only latitude 30.5 and longitude
        // 120.1 set prints "LocationBean{null null null null, 30.5,120.1, time=null, locType=0}".
        return "LocationBean{" + province + " " + city + " " + district + " " + street + ", " + latitude + ","
                + longitude + ", time=" + time + ", locType=" + locType + "}";
    }
}
