package com.quatetra.thinktanklogistics.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.quatetra.thinktanklogistics.MyApplication;

/** The build channel: names ending in "carrier" are the carrier side, "ldkj_" ones a partner's. */
public class AppChannel {
    public static String getChannel() {
        String channel = System.getProperty("app.channel");
        if (StringUtil.isEmpty(channel)) channel = MyApplication.getMetaData("app_channel");
        return channel == null ? "" : channel;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Dials the customer service number of this side, as the SystemConfig dictionary gave it. */
    public static void callCustomerService(Activity activity) {
        String phone = SecurityPrefs.getInstance().getString(getChannel().endsWith("carrier") ? "carrier_mobile" : "consignor_mobile", "");
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.show("暂无客服电话");
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void contactService(Activity activity) {
        callCustomerService(activity);
    }
}
