/*
 * Toasts use the application context, so they work without an activity; null or empty messages
 * show nothing.
 */
package com.quatetra.thinktanklogistics.common.util;

import android.widget.Toast;

import com.quatetra.thinktanklogistics.MyApplication;

public class ToastUtil {
    public static void show(String message) {
        if (message != null && !message.isEmpty()) {
            Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showMessage(String message) {
        show(message);
    }
}
