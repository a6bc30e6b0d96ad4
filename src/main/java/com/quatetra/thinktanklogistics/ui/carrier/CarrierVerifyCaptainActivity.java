package com.quatetra.thinktanklogistics.ui.carrier;

import com.quatetra.thinktanklogistics.ui.consignor.VerifyInformationActivity;

/** 车队队长认证: the verification form of this carrier role. */
public class CarrierVerifyCaptainActivity extends VerifyInformationActivity {
    @Override
    protected String[] labels() {
        return new String[]{"车队队长认证", "真实姓名", "身份证号"};
    }
}
