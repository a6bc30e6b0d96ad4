package com.quatetra.thinktanklogistics.ui.consignor;

/** Verification of a consignor enterprise by its name and credit code. */
public class VerifyEnterpriseActivity extends VerifyInformationActivity {
    @Override
    protected String[] labels() {
        return new String[]{"企业认证", "企业名称", "统一社会信用代码"};
    }
}
