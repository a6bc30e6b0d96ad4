/*
 * initViews builds a two-input form from labels(), shows the saved status of the user's role and
 * sends both inputs when submit is tapped. onRequestSuccess merges the server's verdict into the
 * saved login info, posts ConsignorVerifiedEvent and finishes, opening the fail screen first for a
 * refusal. Subclasses only supply other labels.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JConsignorVerifyBean;
import com.quatetra.thinktanklogistics.common.bean.LoginBean;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.StringUtil;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.bus.BusEvents;
import com.quatetra.thinktanklogistics.common.util.constant.ApiEvent;
import com.quatetra.thinktanklogistics.common.util.constant.ApiParams;
import com.quatetra.thinktanklogistics.common.util.constant.RequestManager;
import com.quatetra.thinktanklogistics.ui.BaseActivity;
import com.quatetra.thinktanklogistics.ui.VerifyFailActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Verification of the user's identity: a name and a certificate number go to the server, whose
 * verdict is kept in the login info. A refusal opens VerifyFailActivity with its reason. The other
 * verification screens differ only in their title and labels.
 */
public class VerifyInformationActivity extends BaseActivity {
    /**
     * Indexed by the saved verify status, so that status must lie in 0 to 3; 3, the last entry, is
     * the refusal value that onRequestSuccess also checks.
     */
    static final String[] STATUS = {"未认证", "认证中", "已认证", "认证失败"};
    EditText etName, etNumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_form;
    }

    /**
     * The title, then the first and second input labels, in that order; initViews reads exactly
     * these three entries.
     */
    protected String[] labels() {
        return new String[]{"身份认证", "真实姓名", "身份证号"};
    }

    @Override
    public void initViews() {
        String[] labels = labels();
        setTitleBar(labels[0]);
        etName = addInput(labels[1]);
        etNumber = addInput(labels[2]);
        // Roles 3 and above read the carrier's saved status and lower roles the consignor's;
        // onRequestSuccess splits on the same threshold.
        int status = MyApplication.getRole() >= 3 ? MyApplication.getCarrierVerifyStatus() : MyApplication.getConsignorVerifyStatus();
        ((TextView) findViewById(R.id.tv_status)).setText("认证状态：" + STATUS[status]);
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both inputs must be non-empty; otherwise a toast is shown and nothing is sent.
                if (StringUtil.isEmpty(etName.getText()) || StringUtil.isEmpty(etNumber.getText())) {
                    ToastUtil.show("请填写完整的认证信息");
                    return;
                }
                RequestManager.getInstance().request(1, ApiParams.submitVerify(etName.getText().toString(), etNumber.getText().toString()), VerifyInformationActivity.this);
            }
        });
    }

    @Override
    public void onRequestSuccess(ApiEvent.ResponseEvent response) {
        JConsignorVerifyBean bean = GsonUtils.getGson().fromJson(response.json, JConsignorVerifyBean.class);
        LoginBean login = MyApplication.getLoginInfo();
        // A carrier role takes only the status and name from the reply's consignor object, copying
        // them onto a carrier record created if absent. A consignor role takes the whole object.
        if (MyApplication.getRole() >= 3) {
            if (login.carrier == null) login.carrier = new com.quatetra.thinktanklogistics.common.bean.CarrierBean();
            login.carrier.verify_status = bean.consignor.verify_status;
            login.carrier.carrier_name = bean.consignor.consignor_name;
        } else {
            login.consignor = bean.consignor;
        }
        // The merged info is saved before the event is posted and before any next screen starts.
        MyApplication.saveLoginInfo(login);
        EventBus.getDefault().post(new BusEvents.ConsignorVerifiedEvent());
        // For example, verify_status 3 opens VerifyFailActivity with the server's msg as "txt",
        // while any other status only toasts msg; the screen finishes in both cases.
        if (bean.consignor.verify_status == 3) {
            startActivity(new Intent(this, VerifyFailActivity.class).putExtra("txt", bean.msg));
        } else {
            ToastUtil.show(bean.msg);
        }
        finish();
    }

    @Override
    public void onRequestError(ApiEvent.ErrorEvent error) {
        ToastUtil.show(error.message);
    }
}
