/*
 * Shows the account's balance and frozen amount in the shared form layout's status text, with its
 * submit button hidden. The figures are requested in onStart, so they reload each time the screen
 * comes back to the front, and every successful reply is read as a JCarrierIndexBean.
 */
package com.quatetra.thinktanklogistics.ui;

import android.widget.TextView;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JCarrierIndexBean;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.constant.ApiEvent;
import com.quatetra.thinktanklogistics.common.util.constant.ApiParams;
import com.quatetra.thinktanklogistics.common.util.constant.RequestManager;

/** The account's balance and frozen amount. */
public class MyWalletActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_form;
    }

    @Override
    public void initViews() {
        setTitleBar("我的钱包");
        // This screen only displays figures, so the form's submit button is removed from the
        // layout.
        findViewById(R.id.tv_submit).setVisibility(android.view.View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        RequestManager.getInstance().request(1, ApiParams.getBalance(), this);
    }

    @Override
    public void onRequestSuccess(ApiEvent.ResponseEvent response) {
        // With balance 150 and freeze 30 the status reads "余额：150元" and "冻结：30元" on two lines.
        JCarrierIndexBean bean = GsonUtils.getGson().fromJson(response.json, JCarrierIndexBean.class);
        ((TextView) findViewById(R.id.tv_status)).setText("余额：" + bean.balance + "元\n冻结：" + bean.freeze + "元");
    }

    @Override
    public void onRequestError(ApiEvent.ErrorEvent error) {
        ToastUtil.show(error.message);
    }
}
