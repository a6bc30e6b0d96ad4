/*
 * Shows one message passed in the "message" intent extra as a serialized MessageListBean, filling
 * in its title, time and content. It then posts a read-mark request with the message id as soon as
 * the views are set up. No reply handlers are overridden here, so the base activity's handling
 * applies to that request.
 */
package com.quatetra.thinktanklogistics.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.MessageListAllBean;
import com.quatetra.thinktanklogistics.common.util.constant.ApiParams;
import com.quatetra.thinktanklogistics.common.util.constant.RequestManager;

import org.xutils.http.HttpMethod;

public class MessageDetailActivity extends BaseActivity {


    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_message_title)
    TextView tvMessageTitle;
    @BindView(R.id.tv_message_time)
    TextView tvMessageTime;
    @BindView(R.id.tv_message_content)
    TextView tvMessageContent;

    @Override
    public void initViews() {
        tvTitleBar.setText(R.string.tv_message_detail);
        // The back icon and its visibility are set in code here rather than taken from the layout.
        ivLeft.setImageResource(R.mipmap.iv_back);
        ivLeft.setVisibility(View.VISIBLE);
        // The extra must be present and of this type; a missing extra leaves message null and the
        // lines below throw.
        MessageListAllBean.MessageListBean message = (MessageListAllBean.MessageListBean) getIntent().getSerializableExtra("message");
        tvMessageTitle.setText(message.title);
        tvMessageTime.setText(message.create_time);
        tvMessageContent.setText(message.content);
        // The message is marked read as soon as the screen is set up, without any user action,
        // using an explicit POST.
        RequestManager.getInstance().requestByMethod(HttpMethod.POST, 16777248, ApiParams.readMessage(message.id), this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }
}
