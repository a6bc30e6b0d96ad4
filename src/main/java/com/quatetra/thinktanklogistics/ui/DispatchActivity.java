/*
 * Shows a single toggle for automatic order dispatch, seeded from the cached
 * "app_key_auto_send_order" value, where 1 means on. Flipping the toggle sends a request. The
 * reply's status is written back to that same cache and re-applied to the toggle, so the state
 * shown after a tap is the one the server returned.
 */
package com.quatetra.thinktanklogistics.ui;

import android.widget.CompoundButton;
import android.widget.ToggleButton;

import butterknife.BindView;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.AutoSendOrderBean;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.SecurityPrefs;
import com.quatetra.thinktanklogistics.common.util.constant.ApiEvent;
import com.quatetra.thinktanklogistics.common.util.constant.ApiParams;
import com.quatetra.thinktanklogistics.common.util.constant.RequestManager;

public class DispatchActivity extends BaseActivity{

    @BindView(R.id.tb)
    ToggleButton tb;

    @Override
    public void initViews() {
        // Any cached value other than 1 shows the toggle as off, including the default 0 used when
        // nothing has been stored yet.
        tb.setChecked(SecurityPrefs.getInstance().getIntValue("app_key_auto_send_order", 0) == 1);

        tb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                tb.setChecked(isChecked);

                // The request carries no checked state; the activity is the callback, and the
                // resulting state comes only from the reply handled in onRequestSuccess.
                RequestManager.getInstance().request(16777223, ApiParams.autoSendOrder(), DispatchActivity.this);

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dispatch;
    }

    @Override
    public void onRequestSuccess(ApiEvent.ResponseEvent response) {
        super.onRequestSuccess(response);
        // Only the status field of the reply is used; it is stored first and then read back, so
        // the toggle and the cache end up holding the same value.
        AutoSendOrderBean bean = GsonUtils.getGson().fromJson(response.json, AutoSendOrderBean.class);
        SecurityPrefs.getInstance().putInt("app_key_auto_send_order", bean.status);
        tb.setChecked(SecurityPrefs.getInstance().getIntValue("app_key_auto_send_order", 0) == 1);

    }

    @Override
    public void onRequestError(ApiEvent.ErrorEvent error) {
        super.onRequestError(error);
    }
}
