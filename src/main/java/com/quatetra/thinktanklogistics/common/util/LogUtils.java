/*
 * Logs under one tag; strings go as they are, other objects as Gson JSON.
 */
package com.quatetra.thinktanklogistics.common.util;

import android.util.Log;

public class LogUtils {
    public static void log(Object message) {
        Log.d("thinktank", message instanceof String ? (String) message : GsonUtils.getGson().toJson(message));
    }
}
