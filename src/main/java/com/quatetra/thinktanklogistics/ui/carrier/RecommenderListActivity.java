/*
 * Fetches the users this carrier recommended and shows each one as a two-line text row. Only one
 * request is ever issued, so the success callback does not check the request code.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.CarrierListAllBean;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.constant.ApiEvent;
import com.quatetra.thinktanklogistics.common.util.constant.ApiParams;
import com.quatetra.thinktanklogistics.common.util.constant.RequestManager;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

/** The users this carrier recommended. */
public class RecommenderListActivity extends BaseActivity {
    /**
     * Inline two-line row adapter: the title is carrier_name and the subtitle is contact_phone.
     */
    BaseQuickAdapter<CarrierListAllBean.CarrierListBean, BaseViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void initViews() {
        setTitleBar("推荐列表");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with null data; rows come only from setNewData once the reply arrives.
        adapter = new BaseQuickAdapter<CarrierListAllBean.CarrierListBean, BaseViewHolder>(R.layout.item_text, null) {
            @Override
            protected void convert(BaseViewHolder helper, CarrierListAllBean.CarrierListBean item) {
                helper.setText(R.id.tv_title, item.carrier_name);
                helper.setText(R.id.tv_sub, item.contact_phone);
            }
        };
        recyclerView.setAdapter(adapter);
        RequestManager.getInstance().request(1, ApiParams.recommenderList(), this);
    }

    @Override
    public void onRequestSuccess(ApiEvent.ResponseEvent response) {
        // Each reply replaces the whole list with carrier_list from the parsed response.
        adapter.setNewData(GsonUtils.getGson().fromJson(response.json, CarrierListAllBean.class).carrier_list);
    }

    @Override
    public void onRequestError(ApiEvent.ErrorEvent error) {
        // A failure only shows a toast; the list stays as it was.
        ToastUtil.show(error.message);
    }
}
