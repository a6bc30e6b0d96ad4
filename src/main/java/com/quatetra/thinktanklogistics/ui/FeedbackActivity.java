/*
 * Collects free-text feedback and posts it. On success it shows the server's message and closes
 * the screen. On failure it shows the error message and stays open, so the text can be sent again.
 * The back icon simply closes the screen.
 */
package com.quatetra.thinktanklogistics.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.BaseBean;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.constant.ApiEvent;
import com.quatetra.thinktanklogistics.common.util.constant.ApiParams;
import com.quatetra.thinktanklogistics.common.util.constant.RequestManager;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;

    @OnClick({R.id.iv_left, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_submit:
                String content = etFeedback.getText().toString();
                // Only a zero-length string is rejected here; text of three spaces, for example,
                // is not empty and is submitted as is.
                if (content.isEmpty()) {
                    ToastUtil.show("在这里输入反馈意见");
                } else {
                    submitFeedback(content);
                }
                break;
        }
    }

    void submitFeedback(String content) {
        // The activity is passed as the callback, so the reply arrives in onRequestSuccess or
        // onRequestError below.
        RequestManager.getInstance().request(16777238, ApiParams.feedback(content), this);
    }

    @Override
    public void initViews() {
        tvTitleBar.setText(R.string.tv_my_feedback);
    }

    @Override
    public void onRequestError(ApiEvent.ErrorEvent error) {
        super.onRequestError(error);
        ToastUtil.show(error.message);
    }

    @Override
    public void onRequestSuccess(ApiEvent.ResponseEvent response) {
        super.onRequestSuccess(response);
        // Only the generic msg field is read; any reply that reaches this method closes the
        // screen, whatever msg says.
        BaseBean bean = GsonUtils.getGson().fromJson(response.json, BaseBean.class);
        ToastUtil.show(bean.msg);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }
}
