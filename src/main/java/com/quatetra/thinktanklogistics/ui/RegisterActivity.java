package com.quatetra.thinktanklogistics.ui;

import android.content.Intent;

import com.quatetra.thinktanklogistics.common.util.AppChannel;
import com.quatetra.thinktanklogistics.common.util.constant.ApiEvent;
import com.quatetra.thinktanklogistics.common.util.constant.ApiParams;
import com.quatetra.thinktanklogistics.common.util.constant.RequestManager;

/**
 * Registers a phone with an SMS code and a password, as a driver on the carrier side and as a
 * consignor otherwise, then returns to the login screen.
 */
public class RegisterActivity extends ChangePwActivity {
    @Override
    String getTitleText() {
        return "注册";
    }

    @Override
    void submit(String phone, String code, String pw) {
        RequestManager.getInstance().request(2, ApiParams.register(phone, code, pw, AppChannel.getChannel().endsWith("carrier") ? 5 : 2), this);
    }

    @Override
    public void onRequestSuccess(ApiEvent.ResponseEvent response) {
        super.onRequestSuccess(response);
        if (response.requestCode == 2) startActivity(new Intent(this, LoginActivity.class));
    }
}
