// Stand-in for the Baidu Location SDK's LocationClientOption (see LocationClient): the options the
// app sets; only the scan span changes what the stand-in does.
package com.baidu.location;

public class LocationClientOption {

    int scanSpan;
    boolean openGps;
    String coorType = "gcj02";
    boolean needAddress;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}
