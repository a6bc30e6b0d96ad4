/*
 * Settings screen with a back arrow, entries for password change, two web pages, dispatch and
 * sign-out, plus an auto-send-order row that is shown and filled only for the "ldkj_carrier"
 * channel. initViews sets up the title bar and hides or shows that row. onStart refreshes the row's
 * label from stored preferences each time the screen becomes visible. onViewClicked routes every
 * bound tap by view id.
 */
package com.quatetra.thinktanklogistics.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.util.AppChannel;
import com.quatetra.thinktanklogistics.common.util.SecurityPrefs;
import com.quatetra.thinktanklogistics.common.util.constant.ApiConfig;

public class SetActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.ll_auto_send_order)
    LinearLayout ll_auto_send_order;
    @BindView(R.id.tv_auto_send_order)
    TextView tv_auto_send_order;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    public void initViews() {
        ivLeft.setImageResource(R.mipmap.iv_back);
        ivLeft.setVisibility(View.VISIBLE);
        // This channel check and the one in onStart use the same string, so on other channels the
        // row stays GONE and its label is never read.
        ll_auto_send_order.setVisibility(AppChannel.getChannel().equals("ldkj_carrier") ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (AppChannel.getChannel().equals("ldkj_carrier")) {
            // The flag defaults to 0 when it was never stored, so a fresh install shows the closed
            // label and any non-zero value shows the open label. It is read in onStart rather than
            // initViews, so a value changed while another screen was on top shows on return.
            int isOpen = SecurityPrefs.getInstance().getIntValue("app_key_auto_send_order", 0);
            tv_auto_send_order.setText(isOpen == 0 ? "关闭" : "开启");
        }
    }

    @OnClick({R.id.iv_left, R.id.rl_chang_pw, R.id.rl_set_statement_and_terms, R.id.rl_set_about, R.id.sign_out, R.id.rl_auto_send_order})
    public void onViewClicked(View view) {
        // Only ids listed in @OnClick reach this switch, and each listed id has its own case here.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_chang_pw:
                startActivity(new Intent(this, ChangePwActivity.class));
                break;
            case R.id.rl_set_statement_and_terms:
                openWebPage(ApiConfig.STATEMENT_AND_TERMS_URL, MyApplication.getStringRes(R.string.tv_set_statement_and_terms));
                break;
            case R.id.rl_set_about:
                openWebPage(ApiConfig.ABOUT_URL, MyApplication.getStringRes(R.string.tv_set_about));
                break;
            case R.id.sign_out:
                SignOutHelper.signOut();
                break;
            case R.id.rl_auto_send_order:
                startActivity(new Intent(this, DispatchActivity.class));
                break;
        }
    }

    /**
     * Both web entries share BaseWebActivity, which gets the page title and address under the
     * "title" and "url" extras.
     */
    void openWebPage(String url, String title) {
        Intent intent = new Intent(SetActivity.this, BaseWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }
}
