/*
 * Gives the app's screens a shared setup and a default for each ApiCallback method. onCreate
 * inflates the subclass's layout, binds its annotated views with ButterKnife, creates the loading
 * dialog and only then calls initViews, so subclass setup can rely on all three. The form helpers
 * setTitleBar and addInput expect the layout to hold tv_title_bar, iv_left and ll_form.
 * handleLogin writes the token under the key "token", the key SignOutHelper removes and
 * ChangePwActivity checks, and onDestroy releases the dialog and the bindings.
 */
package com.quatetra.thinktanklogistics.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.LoginBean;
import com.quatetra.thinktanklogistics.common.util.AppChannel;
import com.quatetra.thinktanklogistics.common.util.SecurityPrefs;
import com.quatetra.thinktanklogistics.common.util.constant.ApiCallback;
import com.quatetra.thinktanklogistics.common.util.constant.ApiEvent;
import com.quatetra.thinktanklogistics.common.view.LoadingDialog;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierHomeActivity;
import com.quatetra.thinktanklogistics.ui.consignor.ConsignorHomeActivity;

/** Base of the app's screens: inflates getLayoutId, binds its views, then calls initViews. */
public abstract class BaseActivity extends AppCompatActivity implements ApiCallback {
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which looks the bound views up in
        // it.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        // Runs last so subclass setup sees bound views and a ready loading dialog.
        initViews();
    }

    /** Titles the screen's title bar and makes its back arrow close the screen. */
    protected void setTitleBar(String title) {
        ((TextView) findViewById(R.id.tv_title_bar)).setText(title);
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** Adds a text input to the screen's form area. */
    protected EditText addInput(String hint) {
        // Each input is appended after the views already in ll_form, so fields appear in the order
        // they are added.
        EditText input = new EditText(this);
        input.setHint(hint);
        ((ViewGroup) findViewById(R.id.ll_form)).addView(input);
        return input;
    }

    public LoadingDialog getLoadingDialog() {
        return loadingDialog;
    }

    @Override
    public void showLoading() {
        loadingDialog.show(getString(R.string.dialog_loading), true);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public boolean isActivityInvalid() {
        return isFinishing() || isDestroyed();
    }

    /**
     * Both reply handlers do nothing here; a screen that makes requests overrides the ones it
     * needs, or its replies are dropped.
     */
    @Override
    public void onRequestSuccess(ApiEvent.ResponseEvent response) {
    }

    @Override
    public void onRequestError(ApiEvent.ErrorEvent error) {
    }

    /** Keeps the logged-in user and token, then opens the home of this channel's side. */
    public void handleLogin(SecurityPrefs cache, Activity activity, LoginBean loginBean, String json) {
        cache.putString("token", loginBean.token);
        MyApplication.saveLoginInfo(loginBean);
        // A channel name ending in "carrier" opens the carrier home; any other channel opens the
        // consignor home.
        Intent intent = new Intent(activity, AppChannel.getChannel().endsWith("carrier") ? CarrierHomeActivity.class : ConsignorHomeActivity.class);
        // NEW_TASK together with CLEAR_TASK drops the existing back stack, so Back from the home
        // screen cannot return to the login screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        // Finishes the activity passed in, which need not be this one.
        activity.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a still-showing dialog from outliving its window.
        loadingDialog.dismiss();
        // Null when onCreate stopped before binding.
        if (unbinder != null) unbinder.unbind();
    }
}
