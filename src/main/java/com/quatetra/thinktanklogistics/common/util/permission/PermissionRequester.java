/*
 * Checks the two location permissions and asks the system only for those not yet held, then
 * reports onGranted or onDenied under REQUEST_CODE. The host activity must forward its permission
 * results and activity results to handlePermissionResult and handleActivityResult. Both of those
 * ignore any other request code.
 */
package com.quatetra.thinktanklogistics.common.util.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** Asks for the permissions the app starts with (location) and tells the listener the outcome. */
public class PermissionRequester {
    public static final int REQUEST_CODE = 100;
    static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private final Activity activity;
    private final PermissionResults.ResultListener listener;

    public PermissionRequester(Activity activity, PermissionResults.ResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void request() {
        List<String> missing = new ArrayList<>();
        for (String p : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        // With nothing missing, the listener hears onGranted at once and no system dialog appears.
        if (missing.isEmpty()) {
            listener.onGranted(REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) return;
        // A single refusal is enough for onDenied; onGranted is reported only when no result is a
        // refusal.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                listener.onDenied(requestCode);
                return;
            }
        }
        listener.onGranted(requestCode);
    }

    /** Back from the system settings page: ask again. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode and data are not read, so the whole check simply runs again.
        if (requestCode == REQUEST_CODE) request();
    }
}
