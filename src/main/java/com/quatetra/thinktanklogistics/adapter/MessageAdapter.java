/*
 * Binds each message to the shared text row: an unread message (is_read 0) gets a dot before its
 * title, its creation time goes below, and a tap starts MessageDetailActivity with the whole
 * message as the "message" extra.
 */
package com.quatetra.thinktanklogistics.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.MessageListAllBean;
import com.quatetra.thinktanklogistics.ui.MessageDetailActivity;

import java.util.List;

/** Messages, unread ones marked; a tapped message opens in MessageDetailActivity. */
public class MessageAdapter extends BaseQuickAdapter<MessageListAllBean.MessageListBean, BaseViewHolder> {
    public MessageAdapter(List<MessageListAllBean.MessageListBean> data) {
        super(R.layout.item_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MessageListAllBean.MessageListBean item) {
        // Only is_read 0 counts as unread; any other value, such as 1, shows the bare title.
        helper.setText(R.id.tv_title, (item.is_read == 0 ? "● " : "") + item.title);
        helper.setText(R.id.tv_sub, item.create_time);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean can go in the Intent because MessageListBean is Serializable.
                v.getContext().startActivity(new Intent(v.getContext(), MessageDetailActivity.class).putExtra("message", item));
            }
        });
    }
}
