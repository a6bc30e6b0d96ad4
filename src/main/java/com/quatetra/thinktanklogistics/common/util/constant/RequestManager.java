/*
 * Funnels every call through one shared instance: request always uses POST, while requestByMethod
 * lets the caller pick the method. The callback decodes the reply into BaseBean only to read its
 * code and msg. It then reports to the screen under the caller's requestCode, passing the full
 * JSON through unchanged so the screen can decode its own bean.
 */
package com.quatetra.thinktanklogistics.common.util.constant;

import com.quatetra.thinktanklogistics.common.bean.BaseBean;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;

import org.xutils.HttpManager;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Sends requests with xUtils and hands each answer to the screen on the main thread: code 0 as a
 * ResponseEvent with the JSON, anything else or a failure as an ErrorEvent with its message.
 */
public class RequestManager {
    private static final RequestManager INSTANCE = new RequestManager();

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    public HttpManager getRequestBuilder() {
        return x.http();
    }

    public void request(int requestCode, RequestParams params, ApiCallback callback) {
        requestByMethod(HttpMethod.POST, requestCode, params, callback);
    }

    public void requestByMethod(HttpMethod method, final int requestCode, RequestParams params, final ApiCallback callback) {
        x.http().request(method, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                // Checked before anything else, so a screen that is finishing or detached gets
                // neither hideLoading nor a result.
                if (callback.isActivityInvalid()) return;
                callback.hideLoading();
                BaseBean bean = GsonUtils.getGson().fromJson(json, BaseBean.class);
                // A null bean, which Gson returns for an empty body, becomes an error with a fixed
                // message. A nonzero code passes the server's msg through.
                if (bean != null && bean.code == 0) {
                    callback.onRequestSuccess(new ApiEvent.ResponseEvent(requestCode, json));
                } else {
                    callback.onRequestError(new ApiEvent.ErrorEvent(requestCode, bean == null ? "服务器无响应" : bean.msg));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (callback.isActivityInvalid()) return;
                callback.hideLoading();
                // The error text is a fixed prefix followed by the exception's message.
                callback.onRequestError(new ApiEvent.ErrorEvent(requestCode, "网络错误：" + ex.getMessage()));
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
