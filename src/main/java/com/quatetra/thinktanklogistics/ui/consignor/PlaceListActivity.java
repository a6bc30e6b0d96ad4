/*
 * Shows saved places of one kind, chosen by the type extra, lets the user pick one, and adds new
 * ones. Code 1 loads places of that type into the adapter. Code 2 saves a place of the same type
 * from four inputs, and its success reloads the list. Picking a row posts the selection on the
 * default event bus and closes the screen, so the caller receives the place through its own
 * subscriber.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JPlaceBean;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.StringUtil;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.bus.BusEvents;
import com.quatetra.thinktanklogistics.common.util.constant.ApiEvent;
import com.quatetra.thinktanklogistics.common.util.constant.ApiParams;
import com.quatetra.thinktanklogistics.common.util.constant.RequestManager;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * The consignor's loading ("type" 1) or unloading (2) places; picking one posts
 * PlaceSelectedEvent and closes. A new place can be added with the form under the list.
 */
public class PlaceListActivity extends BaseActivity {
    /**
     * Set once from the intent and 1 when absent; the list request, save request and selection
     * event all send it as is, while the title treats any value other than 1 as unloading.
     */
    int type;
    BaseQuickAdapter<JPlaceBean.PlaceListBean, BaseViewHolder> adapter;
    EditText etArea, etAddress, etContact, etMobile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void initViews() {
        type = getIntent().getIntExtra("type", 1);
        setTitleBar(type == 1 ? "选择装货地" : "选择卸货地");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<JPlaceBean.PlaceListBean, BaseViewHolder>(R.layout.item_text, null) {
            @Override
            protected void convert(BaseViewHolder helper, JPlaceBean.PlaceListBean item) {
                // For area X, address Y, contact Z and mobile 123, a row reads "X Y" above "Z
                // 123".
                helper.setText(R.id.tv_title, item.area + " " + item.address);
                helper.setText(R.id.tv_sub, item.contact + " " + item.mobile);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // The event carries type so a subscriber can tell loading places from unloading
                // ones; it is posted before finish closes the screen.
                EventBus.getDefault().post(new BusEvents.PlaceSelectedEvent(type, adapter.getItem(position)));
                finish();
            }
        });
        // Four inputs are added in this order below the list; all four must be filled before a
        // save.
        etArea = addInput("所在地区（省 市 区）");
        etAddress = addInput("详细地址");
        etContact = addInput("联系人");
        etMobile = addInput("联系电话");
        TextView tvRight = findViewById(R.id.tv_right);
        tvRight.setText("新增");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If any field is empty, a toast shows and nothing is sent.
                if (StringUtil.isEmpty(etArea.getText()) || StringUtil.isEmpty(etAddress.getText())
                        || StringUtil.isEmpty(etContact.getText()) || StringUtil.isEmpty(etMobile.getText())) {
                    ToastUtil.show("请填写完整的地址信息");
                    return;
                }
                // The place is saved under the same type as the list, with the text as typed, and
                // the inputs keep their text afterwards.
                RequestManager.getInstance().request(2, ApiParams.savePlace(type, etArea.getText().toString(), etAddress.getText().toString(),
                        etContact.getText().toString(), etMobile.getText().toString()), PlaceListActivity.this);
            }
        });
        RequestManager.getInstance().request(1, ApiParams.placeList(type), this);
    }

    @Override
    public void onRequestSuccess(ApiEvent.ResponseEvent response) {
        if (response.requestCode == 1) {
            adapter.setNewData(GsonUtils.getGson().fromJson(response.json, JPlaceBean.class).place_list);
        } else {
            // Save replies are not parsed; success only reloads the list for the same type.
            RequestManager.getInstance().request(1, ApiParams.placeList(type), this);
        }
    }

    @Override
    public void onRequestError(ApiEvent.ErrorEvent error) {
        ToastUtil.show(error.message);
    }
}
