/*
 * Stand-in for the AMap location SDK's client, whose own positioning needs its maker's servers.
 * The fix comes from Android's LocationManager: the network provider in Battery_Saving mode, GPS
 * in Device_Sensors mode, either in Hight_Accuracy; the last known fix is handed on at once unless
 * the latest one is asked for. With an address wanted, the area code is that of the district
 * whose centre is nearest to the fix, from the small table in DistrictCentres.
 */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Each fix or failure reaches the listener set at that moment as an AMapLocation. Codes 12, 13 and
 * 15 mean missing permission, no enabled provider and a mock fix refused. With once set, updates
 * stop after the first fix.
 */
public class AMapLocationClient {
    private final Context context;
    private final LocationManager manager;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (option.once) stopLocation();
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        this.manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("MissingPermission")
    public void startLocation() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            fail(12, "缺少定位权限");
            return;
        }
        List<String> providers = new ArrayList<>();
        for (String provider : providersFor(option.mode)) {
            if (manager.isProviderEnabled(provider)) providers.add(provider);
        }
        if (providers.isEmpty()) {
            fail(13, "定位服务未开启");
            return;
        }
        if (!option.onceLatest) {
            Location last = null;
            for (String provider : providers) {
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) last = known;
            }
            if (last != null) {
                deliver(last);
                if (option.once) return;
            }
        }
        started = true;
        for (String provider : providers) {
            manager.requestLocationUpdates(provider, option.interval, 0, updates, Looper.getMainLooper());
        }
    }

    public void stopLocation() {
        if (started) manager.removeUpdates(updates);
        started = false;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static String[] providersFor(AMapLocationClientOption.AMapLocationMode mode) {
        switch (mode) {
            case Battery_Saving:
                return new String[]{LocationManager.NETWORK_PROVIDER};
            case Device_Sensors:
                return new String[]{LocationManager.GPS_PROVIDER};
            default:
                return new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
        }
    }

    private void deliver(Location fix) {
        if (!option.mockEnable && fix.isMock()) {
            fail(15, "模拟位置不被允许");
            return;
        }
        String adCode = option.needAddress ? DistrictCentres.nearest(fix.getLatitude(), fix.getLongitude()) : "";
        if (listener != null) listener.onLocationChanged(new AMapLocation(fix, 0, "success", adCode));
    }

    private void fail(int code, String info) {
        if (listener != null) listener.onLocationChanged(new AMapLocation(null, code, info, ""));
    }
}
