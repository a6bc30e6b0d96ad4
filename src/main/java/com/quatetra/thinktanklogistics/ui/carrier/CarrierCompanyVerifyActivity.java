package com.quatetra.thinktanklogistics.ui.carrier;

import com.quatetra.thinktanklogistics.ui.consignor.VerifyInformationActivity;

/** 企业认证: the verification form of this carrier role. */
public class CarrierCompanyVerifyActivity extends VerifyInformationActivity {
    @Override
    protected String[] labels() {
        return new String[]{"企业认证", "企业名称", "统一社会信用代码"};
    }
}
