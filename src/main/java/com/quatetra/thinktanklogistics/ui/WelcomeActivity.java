/*
 * Launch screen that gates the app on terms consent, then permissions, then a three-second delay
 * before routing to login or a home screen. Consent is kept in the "app_key_yszc" preference;
 * without it the agreement panel llp is shown, and tv_ok records consent, starts push setup and
 * continues. requestPermissions creates the PermissionRequester that the two result callbacks then
 * forward to, and a granted result starts the timer and the location SDK setup.
 */
package com.quatetra.thinktanklogistics.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.listener.OnResultListener;
import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.util.AppChannel;
import com.quatetra.thinktanklogistics.common.util.SecurityPrefs;
import com.quatetra.thinktanklogistics.common.util.constant.ApiConfig;
import com.quatetra.thinktanklogistics.common.util.permission.PermissionRequester;
import com.quatetra.thinktanklogistics.common.util.permission.PermissionResults;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierHomeActivity;
import com.quatetra.thinktanklogistics.ui.consignor.ConsignorHomeActivity;

import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends AppCompatActivity {
    private Unbinder unbinder;
    Timer timer;
    @BindView(R.id.ll_p)
    LinearLayout llp;
    private PermissionRequester permissionRequester;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launcher icon is tapped while the app's task already holds other activities,
        // this duplicate launch finishes at once instead of restarting the flow over the existing
        // screens.
        if (!isTaskRoot()         //如果这个activity不是任务栈的根activity
                && getIntent() != null
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_MAIN)
                ) {
            finish();
            return;
        }
        setContentView(R.layout.activity_welcome);
        unbinder = ButterKnife.bind(this);
        // Privacy terms already accepted: go on, otherwise show the agreement panel
        boolean b = SecurityPrefs.getInstance().getBooleanValue("app_key_yszc", false);
        if (b) {
            requestPermissions();
        } else {
            llp.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_ok, R.id.tv_no_ok, R.id.tv_yhfw, R.id.tv_ystk})
    public void onViewClicked(View view) {
        // One intent is built for every click, but only the two web-page cases use it.
        Intent intent = new Intent(this, BaseWebActivity.class);
        switch (view.getId()) {
            case R.id.tv_ok:
                llp.setVisibility(View.GONE);
                // Consent is saved before continuing so later launches skip the panel, and push
                // setup here starts only after that is recorded.
                SecurityPrefs.getInstance().putBoolean("app_key_yszc", true);
                MyApplication.initJPush();
                requestPermissions();
                break;
            case R.id.tv_no_ok:
                // Declining stores nothing, so the panel appears again on the next launch.
                finish();
                break;
            case R.id.tv_yhfw:
                intent.putExtra("title", "服务条款");
                intent.putExtra("url", ApiConfig.SERVICE_TERMS_URL);
                startActivity(intent);
                break;
            case R.id.tv_ystk:
                intent.putExtra("title", "隐私条例");
                intent.putExtra("url", ApiConfig.PRIVACY_URL);
                startActivity(intent);
                break;
        }
    }

    void requestPermissions() {
        // Kept in a field because onRequestPermissionsResult and onActivityResult forward system
        // results to it. Only onGranted moves the flow on; onDenied leaves the screen as it is.
        permissionRequester = new PermissionRequester(this, new PermissionResults.ResultListener() {
            @Override
            public void onGranted(int permissionsCode) {
                initLocationAndTimer();
            }

            @Override
            public void onDenied(int permissionsCode) {
            }
        });
        permissionRequester.request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the requester can match the request code and call back the listener.
        permissionRequester.handlePermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results go to the same requester as permission results.
        permissionRequester.handleActivityResult(requestCode, resultCode, data);
    }

    void initLocationAndTimer() {
        timer = new Timer();
        // The task runs on the Timer's own background thread after 3000 ms. Navigation therefore
        // happens three seconds after the grant, whether or not location setup has finished.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                jumpToNextPage();
            }
        }, 3000);
        // The location SDK is started with fixed credential strings and "debug". Both result
        // callbacks are empty, so its outcome never changes where the app goes next.
        LocationOpenApi.init(this, "YOUR_APP_ID",
                "YOUR_APP_SECURITY",
                "YOUR_ENTERPRISE_SENDER_CODE", "debug", new OnResultListener() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure(String errCode, String errMsg) {
                    }
                });
    }

    void jumpToNextPage() {
        // Role 99 or 0 goes to LoginActivity. Any other role goes to CarrierHomeActivity when the
        // channel ends with "carrier" (for example "ldkj_carrier") and to ConsignorHomeActivity
        // otherwise.
        int role = MyApplication.getRole();
        if (role == 99 || role == 0) {
            startActivity(new Intent(this, LoginActivity.class));
        } else if (AppChannel.getChannel().endsWith("carrier")) {
            startActivity(new Intent(this, CarrierHomeActivity.class));
        } else {
            startActivity(new Intent(this, ConsignorHomeActivity.class));
        }
        // Finishing removes the welcome screen, so Back from the next screen does not return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder stays null when onCreate returned early for a duplicate launch, and this check
        // skips the unbind in that case.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // A screen left before its three seconds opens no next one.
        if (timer != null) {
            timer.cancel();
        }
    }
}
