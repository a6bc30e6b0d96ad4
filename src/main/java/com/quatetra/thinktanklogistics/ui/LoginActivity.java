/*
 * Password login screen. On every start it fetches the "SystemConfig" dictionary to cache the
 * carrier and consignor service phone numbers. The customer-service button either calls straight
 * away when a carrier number is cached, or refetches the dictionary under a second request code
 * and calls once that reply arrives. Login checks phone, password and the agreement checkbox, then
 * posts the credentials. On success the phone and password are cached for prefilling and
 * base-class handleLogin takes over. The SMS-login and register links replace this screen with no
 * transition animation.
 */
package com.quatetra.thinktanklogistics.ui;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JDictionaryDataBean;
import com.quatetra.thinktanklogistics.common.bean.LoginBean;
import com.quatetra.thinktanklogistics.common.util.AppChannel;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.SecurityPrefs;
import com.quatetra.thinktanklogistics.common.util.StringUtil;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.constant.ApiConfig;
import com.quatetra.thinktanklogistics.common.util.constant.ApiEvent;
import com.quatetra.thinktanklogistics.common.util.constant.ApiParams;
import com.quatetra.thinktanklogistics.common.util.constant.RequestManager;

import org.xutils.http.HttpMethod;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pw)
    EditText etPw;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    /**
     * Set in initViews, and read again in onRequestSuccess when the login reply arrives.
     */
    public SecurityPrefs cache;
    /**
     * phone and password are filled by validateInput at the moment login is pressed; the same
     * values are cached on success, even if the fields were edited while the request was in
     * flight.
     */
    public String password;
    public String phone;

    @Override
    public int getLayoutId() {
        // Channels whose name starts with "ldkj_" get a different layout; both layouts must
        // contain every view bound in this class, or binding fails.
        return AppChannel.getChannel().startsWith("ldkj_") ? R.layout.activity_login_ldkj : R.layout.activity_login;
    }

    @Override
    public void initViews() {
        MyApplication.initJPush();
        cache = SecurityPrefs.getInstance();
        // Both fields are prefilled with the values saved after the last successful password
        // login, and are empty when none exist.
        etPhone.setText(cache.getString("login_phone", ""));
        etPw.setText(cache.getString("login_pw", ""));
        tvVersion.setText(MyApplication.getStringRes(R.string.tv_version) + AppChannel.getVersionName(this));
        // Make the agreement links in the text clickable
        setupAgreementSpans();
    }

    private void setupAgreementSpans() {
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openWebPage(ApiConfig.USER_SERVICE_AGREEMENT_URL, "用户服务协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the default link colour from the superclass but drops the underline; the
                // other two spans do the same.
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openWebPage(ApiConfig.PRIVACY_POLICY_URL, "隐私政策");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan authorizationSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openWebPage(ApiConfig.USER_AUTHORIZATION_AGREEMENT_URL, "用户授权协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        // The spans sit at fixed character offsets in the tv_agreement string, with the end
        // exclusive: 30–37 opens the user service agreement, 38–43 the privacy policy and 44–51
        // the authorization agreement. Any edit or translation of that string must keep those
        // ranges on the matching words. The string must also be at least 52 characters long, or
        // setSpan throws IndexOutOfBoundsException.
        SpannableString spannableString = new SpannableString(MyApplication.getStringRes(R.string.tv_agreement));
        spannableString.setSpan(userAgreementSpan, 30, 38, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacySpan, 38, 44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(authorizationSpan, 44, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the spans are drawn but taps never reach their onClick.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(spannableString);
        // A transparent highlight stops the tapped span from flashing a background colour.
        tvAgreement.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * The page title and address travel to BaseWebActivity as the extras "title" and "url".
     */
    void openWebPage(String url, String title) {
        Intent i = new Intent(this, BaseWebActivity.class);
        i.putExtra("title", title);
        i.putExtra("url", url);
        startActivity(i);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen refreshes the cached service numbers;
        // onRequestError keeps failures of this background fetch silent.
        requestConfig(16777216);
    }

    void requestConfig(int type) {
        // Sent explicitly as POST; every other request on this screen goes through request().
        RequestManager.getInstance().requestByMethod(HttpMethod.POST, type, ApiParams.dictionary("SystemConfig"), this);
    }

    @OnClick({R.id.tv_change_pw, R.id.tv_contact_customer_service, R.id.tv_login,R.id.tv_sms_login,R.id.tv_to_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_contact_customer_service:
                //根据电话上的消息来判断界面的跳转
                if(SecurityPrefs.getInstance().getString("carrier_mobile", "").isEmpty()){
                    //无电话，捕获
                    requestConfig(16777328);
                }else{
                    //有电话，直接打开
                    AppChannel.callCustomerService(this);
                }

                break;
            case R.id.tv_login:
                // The dialog is shown before validation, so login() must dismiss it itself when
                // validation fails and no request is sent.
                getLoadingDialog().show("正在登录...");
                login();
                break;
            case R.id.tv_change_pw:
                startActivity(new Intent(this, ChangePwActivity.class));
                break;
            case R.id.tv_sms_login:
                startActivity(new Intent(this, LoginVerificationCodeActivity.class));
                // A zero transition makes the swap between the two login screens instant, and
                // finish() keeps Back from returning here.
                overridePendingTransition(0, 0);
                finish();
                break;
            case R.id.tv_to_register:
                startActivity(new Intent(this, RegisterActivity.class));
                overridePendingTransition(0, 0);
                finish();
                break;
        }
    }

    void login() {
        if (validateInput()) {
            // Password login sends the password with an empty verification code; the code-based
            // screen makes the same call with these two the other way round.
            RequestManager.getInstance().request(16777217, ApiParams.login(phone, password, "",2), this);
        } else {
            getLoadingDialog().dismiss();
        }
    }

    /**
     * Checks run in the order phone, password, agreement checkbox, and only the first failure is
     * shown. Reading the fields here also sets phone and password as a side effect.
     */
    boolean validateInput() {
        phone = etPhone.getText().toString();
        password = etPw.getText().toString();
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.show(MyApplication.getStringRes(R.string.tv_hint_phone));
            return false;
        } else if (StringUtil.isEmpty(password)) {
            ToastUtil.show(MyApplication.getStringRes(R.string.tv_hint_pw));
            return false;
        } else if (!checkbox.isChecked()) {
            ToastUtil.show("请先同意协议");
            return false;
        }
        return true;
    }

    @Override
    public void onRequestSuccess(ApiEvent.ResponseEvent response) {
        super.onRequestSuccess(response);
        JDictionaryDataBean beans;

        switch (response.requestCode) {
            case 16777217://登录成功
                LoginBean loginBean = GsonUtils.getGson().fromJson(response.json, LoginBean.class);
                // The credentials are cached before handleLogin, so they are stored even if
                // handleLogin leaves this screen.
                cache.putString("login_phone", phone);
                cache.putString("login_pw", password);
                handleLogin(cache, this, loginBean, response.json);
                break;
            case 16777216:
            case 16777328://捕获在线电话

                beans = GsonUtils.getGson().fromJson(response.json, JDictionaryDataBean.class);

                // Every dictionary entry is scanned and only the two service-phone keys are
                // stored; if a key repeats, the later entry wins.
                for (JDictionaryDataBean.DictionaryDataBean bean : beans.dictionary_data) {
                    if(bean.dict_key.equals("service_phone_carrier")){
                        SecurityPrefs.getInstance().putString("carrier_mobile", bean.dict_value);
                    }
                    if(bean.dict_key.equals("service_phone_consignor")){
                        SecurityPrefs.getInstance().putString("consignor_mobile", bean.dict_value);
                    }
                }
                // Only the on-demand fetch places the call; the fetch from onStart just refreshes
                // the cache.
                if(response.requestCode == 16777328){
                    //直接跳转
                    AppChannel.callCustomerService(this);
                }
                break;
        }
    }

    @Override
    public void onRequestError(ApiEvent.ErrorEvent error) {
        super.onRequestError(error);
        // Only the start-up config fetch fails silently; login errors and on-demand config errors
        // are shown to the user.
        if(error.requestCode!=16777216){
            ToastUtil.show(error.message);
        }
    }
}
