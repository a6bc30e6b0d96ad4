/*
 * Lists a dispatcher's consignors and adds new ones from three inputs. Code 1 loads the list into
 * an inline two-line adapter. Code 2 saves a consignor from the tv_right button, and its success
 * reloads the list so the new entry appears. A failure of either request only shows a toast.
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
import com.quatetra.thinktanklogistics.common.bean.JConsignorLstBean;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.StringUtil;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.constant.ApiEvent;
import com.quatetra.thinktanklogistics.common.util.constant.ApiParams;
import com.quatetra.thinktanklogistics.common.util.constant.RequestManager;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

/** The consignors a dispatcher (role 2) ships for, and a form to add one. */
public class ConsignorListActivity extends BaseActivity {
    BaseQuickAdapter<JConsignorLstBean.ConsignorListBean, BaseViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void initViews() {
        setTitleBar("货主管理");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The row title is the consignor name; the subtitle joins contact, phone and a
        // certification mark.
        adapter = new BaseQuickAdapter<JConsignorLstBean.ConsignorListBean, BaseViewHolder>(R.layout.item_text, null) {
            @Override
            protected void convert(BaseViewHolder helper, JConsignorLstBean.ConsignorListBean item) {
                helper.setText(R.id.tv_title, item.consignor_name);
                // verify_status 2 shows 已认证 and any other value shows 未认证; for contact A, phone
                // 123 and status 1 the subtitle reads "A 123 未认证".
                helper.setText(R.id.tv_sub, item.contact + " " + item.contact_phone + (item.verify_status == 2 ? " 已认证" : " 未认证"));
            }
        };
        recyclerView.setAdapter(adapter);
        // The three inputs come from addInput in this order under the list; they are final so the
        // click listener can read them.
        final EditText name = addInput("货主名称"), contact = addInput("联系人"), phone = addInput("联系电话");
        TextView tvRight = findViewById(R.id.tv_right);
        tvRight.setText("新增");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three fields must be non-empty; if any is empty, a toast shows and no
                // request is sent.
                if (StringUtil.isEmpty(name.getText()) || StringUtil.isEmpty(contact.getText()) || StringUtil.isEmpty(phone.getText())) {
                    ToastUtil.show("请填写完整的货主信息");
                    return;
                }
                // Field text is sent as typed, without trimming, and the fields keep their text
                // after the save.
                RequestManager.getInstance().request(2, ApiParams.saveConsignor(name.getText().toString(),
                        contact.getText().toString(), phone.getText().toString()), ConsignorListActivity.this);
            }
        });
        RequestManager.getInstance().request(1, ApiParams.consignorList(), this);
    }

    @Override
    public void onRequestSuccess(ApiEvent.ResponseEvent response) {
        if (response.requestCode == 1) {
            adapter.setNewData(GsonUtils.getGson().fromJson(response.json, JConsignorLstBean.class).consignor_list);
        } else {
            // A code 2 reply is not parsed; a successful save only starts a reload.
            RequestManager.getInstance().request(1, ApiParams.consignorList(), this);
        }
    }

    @Override
    public void onRequestError(ApiEvent.ErrorEvent error) {
        ToastUtil.show(error.message);
    }
}
