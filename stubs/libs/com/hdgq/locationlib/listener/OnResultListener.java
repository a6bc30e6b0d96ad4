/*
 * Stand-in for the freight location-reporting SDK's OnResultListener.
 */
package com.hdgq.locationlib.listener;

public interface OnResultListener {
    void onSuccess();

    void onFailure(String errCode, String errMsg);
}
