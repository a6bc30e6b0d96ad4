/* Stand-in for the AMap location SDK's options: the members the app sets. */
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;
    boolean once;
    boolean onceLatest;
    long interval = 2000;
    boolean needAddress = true;
    boolean mockEnable;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.mode = mode;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        this.once = once;
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean latest) {
        this.onceLatest = latest;
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setMockEnable(boolean mockEnable) {
        this.mockEnable = mockEnable;
        return this;
    }

    /** Only the SDK's own network requests time out; Android's providers are used as they are. */
    public AMapLocationClientOption setHttpTimeOut(long timeout) {
        return this;
    }

    /** No fix is cached by this stand-in beyond what Android keeps as the last known location. */
    public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
        return this;
    }
}
