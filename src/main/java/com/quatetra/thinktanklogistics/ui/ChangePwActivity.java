/*
 * Builds a form at run time: phone, SMS code and new password inputs, with a tappable get-code
 * text placed between the code and password fields. Tapping get-code needs a phone, starts a
 * countdown on that text and sends request 1; submit checks the fields and hands them to submit,
 * which sends request 2. Only the reply to request 2 is acted on: its message is shown, a stored
 * token triggers a sign-out, and the screen closes. getTitleText and submit are the hooks
 * RegisterActivity overrides to reuse the same form and reply handling.
 */
package com.quatetra.thinktanklogistics.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.BaseBean;
import com.quatetra.thinktanklogistics.common.util.CodeCountDownTimer;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.SecurityPrefs;
import com.quatetra.thinktanklogistics.common.util.StringUtil;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.constant.ApiEvent;
import com.quatetra.thinktanklogistics.common.util.constant.ApiParams;
import com.quatetra.thinktanklogistics.common.util.constant.RequestManager;

/** Sets a new password for a phone, proved by an SMS code; RegisterActivity shares the form. */
public class ChangePwActivity extends BaseActivity {
    EditText etPhone, etCode, etPw;
    CodeCountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_form;
    }

    @Override
    public void initViews() {
        setTitleBar(getTitleText());
        etPhone = addInput(getString(R.string.tv_hint_phone));
        etCode = addInput(getString(R.string.tv_hint_verification_code));
        final TextView tvCode = new TextView(this);
        tvCode.setText(R.string.tv_btn_get_verification_code);
        ((android.view.ViewGroup) findViewById(R.id.ll_form)).addView(tvCode);
        etPw = addInput(getString(R.string.tv_hint_pw));
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isEmpty(etPhone.getText())) {
                    ToastUtil.show(getString(R.string.tv_hint_phone));
                    return;
                }
                // The countdown runs on tvCode itself and is kept in a field so onDestroy can
                // cancel it.
                countDownTimer = new CodeCountDownTimer(tvCode, "重新获取", 60, 1);
                countDownTimer.start();
                // Request code 1 marks the SMS request; onRequestSuccess ignores its reply.
                RequestManager.getInstance().request(1, ApiParams.smsCode(etPhone.getText().toString()), ChangePwActivity.this);
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = etPhone.getText().toString(), code = etCode.getText().toString(), pw = etPw.getText().toString();
                // The first empty field, checked as phone, then code, then password, has its hint
                // shown as a toast, and nothing is submitted.
                if (StringUtil.isEmpty(phone)) ToastUtil.show(getString(R.string.tv_hint_phone));
                else if (StringUtil.isEmpty(code)) ToastUtil.show(getString(R.string.tv_hint_verification_code));
                else if (StringUtil.isEmpty(pw)) ToastUtil.show(getString(R.string.tv_hint_pw));
                else submit(phone, code, pw);
            }
        });
    }

    String getTitleText() {
        return "修改密码";
    }

    void submit(String phone, String code, String pw) {
        RequestManager.getInstance().request(2, ApiParams.changePassword(phone, code, pw), this);
    }

    @Override
    public void onRequestSuccess(ApiEvent.ResponseEvent response) {
        if (response.requestCode == 2) {
            ToastUtil.show(GsonUtils.getGson().fromJson(response.json, BaseBean.class).msg);
            // A non-empty stored token means a logged-in user, who is signed out and sent to login
            // after the change; with no token the screen just closes.
            if (!SecurityPrefs.getInstance().getString("token", "").isEmpty()) SignOutHelper.signOut();
            finish();
        }
    }

    @Override
    public void onRequestError(ApiEvent.ErrorEvent error) {
        ToastUtil.show(error.message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates tvCode after the screen is gone.
        if (countDownTimer != null) countDownTimer.cancel();
    }
}
