/*
 * Plain stand-in for the freight location-reporting SDK (a government reporting service that
 * can't be had here). init registers nothing remotely: it checks that every credential is given
 * and reports success, or failure naming the missing one.
 */
package com.hdgq.locationlib;

import android.content.Context;

import com.hdgq.locationlib.listener.OnResultListener;

public class LocationOpenApi {
    public static void init(Context context, String appId, String appSecurity, String enterpriseSenderCode,
                            String environment, OnResultListener listener) {
        String[] names = {"appId", "appSecurity", "enterpriseSenderCode", "environment"};
        String[] values = {appId, appSecurity, enterpriseSenderCode, environment};
        for (int i = 0; i < values.length; i++) {
            if (values[i] == null || values[i].isEmpty()) {
                listener.onFailure("888888", names[i] + " is empty");
                return;
            }
        }
        listener.onSuccess();
    }
}
