/*
 * Shows and replaces the carrier's bank account on the shared form layout, with two inputs for
 * bank and card number. Opening the screen sends the bankAccount request with both values empty,
 * and submitting sends it with the typed values; both use request code 1, so every reply goes
 * through the same handler, which rewrites the status line from the returned JSON. A reply without
 * an "account" key shows that no account is bound.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.StringUtil;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.constant.ApiEvent;
import com.quatetra.thinktanklogistics.common.util.constant.ApiParams;
import com.quatetra.thinktanklogistics.common.util.constant.RequestManager;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

/** The bank account the carrier is paid to: shown, and replaced from the form. */
public class BankAccountActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_form;
    }

    @Override
    public void initViews() {
        setTitleBar("银行账户");
        final EditText bank = addInput("开户银行"), account = addInput("银行卡号");
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are required; if either is empty a toast is shown and nothing is
                // sent.
                if (StringUtil.isEmpty(bank.getText()) || StringUtil.isEmpty(account.getText())) {
                    ToastUtil.show("请填写开户银行和银行卡号");
                    return;
                }
                RequestManager.getInstance().request(1, ApiParams.bankAccount(bank.getText().toString(), account.getText().toString()), BankAccountActivity.this);
            }
        });
        RequestManager.getInstance().request(1, ApiParams.bankAccount("", ""), this);
    }

    @Override
    public void onRequestSuccess(ApiEvent.ResponseEvent response) {
        // Parsed as a plain JsonObject so the handler works on keys: with bank_name "X Bank" and
        // account "1234" the status reads "当前账户：X Bank 1234".
        JsonObject bean = GsonUtils.getGson().fromJson(response.json, JsonObject.class);
        ((TextView) findViewById(R.id.tv_status)).setText(bean.has("account") ? "当前账户：" + bean.get("bank_name").getAsString() + " " + bean.get("account").getAsString() : "尚未绑定银行账户");
    }

    @Override
    public void onRequestError(ApiEvent.ErrorEvent error) {
        ToastUtil.show(error.message);
    }
}
