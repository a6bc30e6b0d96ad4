package com.quatetra.thinktanklogistics.ui.carrier;

import com.quatetra.thinktanklogistics.ui.consignor.VerifyInformationActivity;

/** 司机认证: the verification form of this carrier role. */
public class DriverVerifyActivity extends VerifyInformationActivity {
    @Override
    protected String[] labels() {
        return new String[]{"司机认证", "真实姓名", "身份证号"};
    }
}
