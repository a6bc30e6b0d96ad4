package com.quatetra.thinktanklogistics;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.quatetra.thinktanklogistics.common.bean.LoginBean;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.LogUtils;
import com.quatetra.thinktanklogistics.common.util.SecurityPrefs;

import org.xutils.x;

/**
 * Keeps the logged-in user (LoginBean, stored in SecurityPrefs across starts) and gives the app's
 * resources to classes without a context.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        x.Ext.init(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /** A value from the manifest's application meta-data. */
    public static String getMetaData(String name) {
        try {
            ApplicationInfo info = instance.getPackageManager().getApplicationInfo(instance.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The logged-in user's role, 0 when no one is logged in. */
    public static int getRole() {
        return getLoginInfo().role;
    }

    public static LoginBean getLoginInfo() {
        LoginBean bean = GsonUtils.getGson().fromJson(SecurityPrefs.getInstance().getString("login_info", ""), LoginBean.class);
        return bean == null ? new LoginBean() : bean;
    }

    public static void saveLoginInfo(LoginBean loginBean) {
        SecurityPrefs.getInstance().putString("login_info", loginBean == null ? "" : GsonUtils.getGson().toJson(loginBean));
    }

    public static String getStringRes(int id) {
        return instance.getString(id);
    }

    public static int getColorRes(int id) {
        return ContextCompat.getColor(instance, id);
    }

    public static int getConsignorVerifyStatus() {
        LoginBean bean = getLoginInfo();
        return bean.consignor == null ? 0 : bean.consignor.verify_status;
    }

    public static int getCarrierVerifyStatus() {
        LoginBean bean = getLoginInfo();
        return bean.carrier == null ? 0 : bean.carrier.verify_status;
    }

    /** Push registration: its service can't be had here, so only the attempt is logged. */
    public static void initJPush() {
        LogUtils.log("push registration skipped: no push service");
    }
}
