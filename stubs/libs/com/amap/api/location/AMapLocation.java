/*
 * Stand-in for the AMap location SDK's fix: an Android Location with an error code and info
 * (0 is success) and the area code of the place.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final int errorCode;
    private final String errorInfo;
    private final String adCode;

    AMapLocation(Location fix, int errorCode, String errorInfo, String adCode) {
        super(fix == null ? new Location("") : fix);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.adCode = adCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getAdCode() {
        return adCode;
    }
}
