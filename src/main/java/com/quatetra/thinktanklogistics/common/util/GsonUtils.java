/*
 * Holds one shared Gson instance that its callers reuse.
 */
package com.quatetra.thinktanklogistics.common.util;

import com.google.gson.Gson;

public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
