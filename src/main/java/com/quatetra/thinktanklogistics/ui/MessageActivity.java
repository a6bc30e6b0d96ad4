/*
 * Lists the user's messages under two tabs, order messages and system messages. The selected tab's
 * position is kept in currentTab and sent with each list request. Each reply replaces the
 * adapter's whole data set, so switching tabs reloads the list rather than appending to it.
 */
package com.quatetra.thinktanklogistics.ui;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.adapter.MessageAdapter;
import com.quatetra.thinktanklogistics.common.bean.MessageListAllBean;
import com.quatetra.thinktanklogistics.common.util.DisplayUtils;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.constant.ApiEvent;
import com.quatetra.thinktanklogistics.common.util.constant.ApiParams;
import com.quatetra.thinktanklogistics.common.util.constant.RequestManager;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    public MessageAdapter adapter;

    /**
     * Tab position, where 0 is the order-message tab and 1 the system-message tab; the default 0
     * matches the tab selected when the list first loads.
     */
    public int currentTab = 0;

    @Override
    public void initViews() {
        tvTitleBar.setText("我的消息");
        // The recycler is set up first so the adapter exists before any reply can reach
        // onRequestSuccess.
        setupRecycler();
        setupTabs();
        // The first load is requested explicitly because the listener is attached only after the
        // tabs are added, so selecting the first tab does not fire it.
        requestMessages();
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }

    void setupTabs() {
        // Clearing any tabs declared in the layout keeps exactly these two, at positions 0 and 1.
        tablayout.removeAllTabs();
        tablayout.addTab(tablayout.newTab().setText(R.string.tv_my_order_message));
        tablayout.addTab(tablayout.newTab().setText(R.string.tv_my_system_message));
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only a change of tab refetches; reselecting the current tab does nothing.
                currentTab = tab.getPosition();
                requestMessages();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        DisplayUtils.equalizeTabWidths(tablayout);
    }

    void setupRecycler() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data, and is filled by the first reply.
        adapter = new MessageAdapter(null);
        adapter.openLoadAnimation();
        recyclerView.smoothScrollToPosition(0);
        recyclerView.setAdapter(adapter);
    }

    void requestMessages() {
        RequestManager.getInstance().request(16777241, ApiParams.messageList(currentTab), this);
    }

    @Override
    public void onRequestSuccess(ApiEvent.ResponseEvent response) {
        super.onRequestSuccess(response);
        MessageListAllBean bean = GsonUtils.getGson().fromJson(response.json, MessageListAllBean.class);
        // The new list replaces whatever was shown, including the other tab's messages.
        adapter.setNewData(bean.message_list);
    }

    @Override
    public void onRequestError(ApiEvent.ErrorEvent error) {
        super.onRequestError(error);
        ToastUtil.show(error.message);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }
}
