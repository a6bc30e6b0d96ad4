/*
 * Asks for an order code in a single form field and, on submit, opens the order detail screen with
 * the trimmed code as its "id" extra, then closes itself so Back from the detail skips this
 * screen. An empty field shows a toast and opens nothing.
 */
package com.quatetra.thinktanklogistics.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.util.StringUtil;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierConsignorOrderDetailActivity;

/** Takes an order's code, as read from its QR code, and opens that order. */
public class ScanActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_form;
    }

    @Override
    public void initViews() {
        setTitleBar("扫一扫");
        final EditText code = addInput("货单码");
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isEmpty(code.getText())) {
                    ToastUtil.show("请输入货单码");
                    return;
                }
                // "id" is the extra key CarrierConsignorOrderDetailActivity reads.
                startActivity(new Intent(ScanActivity.this, CarrierConsignorOrderDetailActivity.class).putExtra("id", code.getText().toString().trim()));
                finish();
            }
        });
    }
}
