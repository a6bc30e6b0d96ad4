package com.quatetra.thinktanklogistics.common.util.constant;

/** A screen that sends requests through RequestManager and takes their answers. */
public interface ApiCallback {
    int getLayoutId();

    void initViews();

    void showLoading();

    void hideLoading();

    /** True once the screen is finishing or detached, so answers to it are dropped. */
    boolean isActivityInvalid();

    void onRequestSuccess(ApiEvent.ResponseEvent response);

    void onRequestError(ApiEvent.ErrorEvent error);
}
