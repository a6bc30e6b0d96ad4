/*
 * SMS-code login screen. The get-code button checks the phone, starts a countdown on itself and
 * requests a code. The login button checks the phone and code and posts them; a successful reply
 * caches the phone and passes on to the shared handleLogin. The password-login and register links
 * replace this screen without animation. Customer service is called directly, without this screen
 * fetching service numbers first. The countdown is cancelled in onDestroy.
 */
package com.quatetra.thinktanklogistics.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.LoginBean;
import com.quatetra.thinktanklogistics.common.util.AppChannel;
import com.quatetra.thinktanklogistics.common.util.CodeCountDownTimer;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.SecurityPrefs;
import com.quatetra.thinktanklogistics.common.util.StringUtil;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.constant.ApiEvent;
import com.quatetra.thinktanklogistics.common.util.constant.ApiParams;
import com.quatetra.thinktanklogistics.common.util.constant.RequestManager;

public class LoginVerificationCodeActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    public SecurityPrefs cache;
    /**
     * verificationCode and phone are filled by the validate methods when a button is pressed, not
     * as the user types.
     */
    public String verificationCode;
    public String phone;
    /**
     * Null until the first code request; each request stores a new timer here.
     */
    CodeCountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        // Channels whose name starts with "ldkj_" get a different layout, which must contain every
        // view bound in this class.
        return AppChannel.getChannel().startsWith("ldkj_") ? R.layout.activity_login_verification_code_ldkj : R.layout.activity_login_verification_code;
    }

    @Override
    public void initViews() {
        cache = SecurityPrefs.getInstance();
        // The phone comes from the value saved by either login screen; the code field always
        // starts empty.
        etPhone.setText(cache.getString("login_phone", ""));
        tvVersion.setText(MyApplication.getStringRes(R.string.tv_version) + AppChannel.getVersionName(this));
    }

    @OnClick({R.id.tv_get_verification_code, R.id.tv_pw_login, R.id.tv_login,R.id.tv_contact_customer_service,R.id.tv_to_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_verification_code:
                getVerificationCode();
                break;
            case R.id.tv_pw_login:
                startActivity(new Intent(this, LoginActivity.class));
                overridePendingTransition(0, 0);
                finish();
                break;
            case R.id.tv_login:
                // The dialog is shown before validation, so login() dismisses it itself when a
                // field is empty.
                getLoadingDialog().show("正在登录...");
                login();
                break;

            case R.id.tv_to_register:
                startActivity(new Intent(this, RegisterActivity.class));
                overridePendingTransition(0, 0);
                finish();
                break;
            case R.id.tv_contact_customer_service:
                // Calls straight away, even when no service number has been cached yet.
                AppChannel.callCustomerService(this);
                break;
        }

    }

    void login() {
        if (validateLoginInput()) {
            // Sends the typed code with an empty password; the request code differs from password
            // login, so onRequestSuccess can tell the replies apart.
            RequestManager.getInstance().request(16777218, ApiParams.login(phone, "", verificationCode, 2), this);
        } else {
            getLoadingDialog().dismiss();
        }
    }

    void getVerificationCode() {
        if (validatePhone()) {
            // The countdown starts before the request is sent and runs whatever the outcome; when
            // it finishes, the listener restores the button's default label.
            countDownTimer = new CodeCountDownTimer(tvGetVerificationCode, "重新获取", 60, 1);
            countDownTimer.setFinishListener(new CodeCountDownTimer.FinishListener() {
                @Override
                public void onFinish() {
                    tvGetVerificationCode.setText(getString(R.string.tv_btn_get_verification_code));
                }
            });
            countDownTimer.start();
            // This request code has no branch in onRequestSuccess, so a successful send shows
            // nothing, while a failure is toasted by onRequestError.
            RequestManager.getInstance().request(16777219, ApiParams.smsCode(phone), this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a screen closed before any code was requested.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    boolean validateLoginInput() {
        phone = etPhone.getText().toString();
        verificationCode = etVerificationCode.getText().toString();
        // Phone is checked before the code, and only the first failure is shown.
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.show(MyApplication.getStringRes(R.string.tv_hint_phone));
            return false;
        } else if (StringUtil.isEmpty(verificationCode)) {
            ToastUtil.show(MyApplication.getStringRes(R.string.tv_hint_verification_code));
            return false;
        }
        return true;
    }

    boolean validatePhone() {
        phone = etPhone.getText().toString();
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.show(MyApplication.getStringRes(R.string.tv_hint_phone));
            return false;
        }
        return true;
    }

    @Override
    public void onRequestSuccess(ApiEvent.ResponseEvent response) {
        super.onRequestSuccess(response);
        switch (response.requestCode) {
            case 16777218://登录成功
                LoginBean loginBean = GsonUtils.getGson().fromJson(response.json, LoginBean.class);
                // Only the phone is cached here; any password cached by the password screen is
                // left unchanged.
                cache.putString("login_phone", phone);
                handleLogin(cache, this, loginBean, response.json);
                break;
        }

    }

    @Override
    public void onRequestError(ApiEvent.ErrorEvent error) {
        super.onRequestError(error);
        // Every failure is shown, including failures of the get-code request.
        ToastUtil.show(error.message);
    }

}
