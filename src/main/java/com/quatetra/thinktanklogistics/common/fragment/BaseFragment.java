/*
 * Base class for fragments that build their view through ButterKnife, show a loading dialog and
 * react to account verification results from the server. onCreateView inflates or reuses the root
 * view, binds it, creates the loading dialog and caches the activity before calling initViews, so
 * subclasses see bound views. Verify responses arrive through onRequestSuccess and onRequestError
 * or through the blocking is...Verified methods. The success paths copy the returned carrier,
 * driver or consignor details into the stored login info. handleVerifyStatus then reads the saved
 * status for codes 257 to 259 and, unless it is 2, showVerifyDialog offers to open the
 * verification screen for the user's role.
 */
package com.quatetra.thinktanklogistics.common.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.CarrierBean;
import com.quatetra.thinktanklogistics.common.bean.ConsignorBean;
import com.quatetra.thinktanklogistics.common.bean.JCarrierVerifyBean;
import com.quatetra.thinktanklogistics.common.bean.JConsignorVerifyBean;
import com.quatetra.thinktanklogistics.common.bean.LoginBean;
import com.quatetra.thinktanklogistics.common.util.AppChannel;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.StringUtil;
import com.quatetra.thinktanklogistics.common.util.constant.ApiCallback;
import com.quatetra.thinktanklogistics.common.util.constant.ApiEvent.ErrorEvent;
import com.quatetra.thinktanklogistics.common.util.constant.ApiEvent.ResponseEvent;
import com.quatetra.thinktanklogistics.common.util.constant.ApiParams;
import com.quatetra.thinktanklogistics.common.util.constant.RequestManager;
import com.quatetra.thinktanklogistics.common.view.CommonDialog;
import com.quatetra.thinktanklogistics.common.view.LoadingDialog;
import com.quatetra.thinktanklogistics.ui.LoginActivity;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierCompanyVerifyActivity;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierVerifyCaptainActivity;
import com.quatetra.thinktanklogistics.ui.carrier.DriverVerifyActivity;
import com.quatetra.thinktanklogistics.ui.consignor.VerifyEnterpriseActivity;
import com.quatetra.thinktanklogistics.ui.consignor.VerifyInformationActivity;

public abstract class BaseFragment extends Fragment implements ApiCallback {

    public Unbinder unbinder;
    /**
     * Kept across view recreation; getRootView returns it by default, so a later onCreateView
     * reuses this view instead of inflating again.
     */
    public View rootView;
    public LayoutInflater inflater;
    public Activity activity;
    /**
     * Created anew in every onCreateView; showLoading uses it without a null check, so it needs
     * the view to have been created first.
     */
    private LoadingDialog loadingDialog;

    @Override
    @Nullable
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        rootView = getRootView();
        // A subclass may supply its own view by overriding getRootView; otherwise inflation
        // happens only when no view is cached yet and getLayoutId() is positive.
        if (rootView == null && getLayoutId() > 0) {
            rootView = inflater.inflate(getLayoutId(), null);
        }
        // Binding runs before initViews so the annotated view fields are already set when
        // subclasses use them.
        unbinder = ButterKnife.bind(this, rootView);
        loadingDialog = new LoadingDialog(getContext());
        // Cached for later use by dialogs and intents, such as the button listener in
        // showVerifyDialog.
        activity = getActivity();
        initViews();
        return rootView;
    }

    public View getRootView() {
        return rootView;
    }

    public LoadingDialog getLoadingDialog() {
        return loadingDialog;
    }
    @Override
    public void showLoading() {
        loadingDialog.show(getResources().getString(R.string.dialog_loading), true);
    }

    @Override
    public void hideLoading() {
        // The null check lets hideLoading run even before onCreateView has created the dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onFinishing runs only when the fragment is leaving for good, not on every pause.
        if (isActivityInvalid()) {
            onFinishing();
        }
    }

    @Override
    public boolean isActivityInvalid() {
        final FragmentActivity fragmentActivity = getActivity();
        // A missing activity alone does not count; the result is true only when the activity
        // exists and is finishing, or when the fragment is detached.
        if ((fragmentActivity == null ? false : fragmentActivity.isFinishing()) || this.isDetached()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Empty hook for subclasses to release work when isActivityInvalid reports true during
     * onPause.
     */
    public void onFinishing() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    // Request codes: 258/262 carrier, 259/263 driver, 257/261 consignor
    @Override
    public void onRequestSuccess(ResponseEvent response) {
        if (response.requestCode == 258 || response.requestCode == 262){
            JCarrierVerifyBean verifyBean = GsonUtils.getGson().fromJson(response.json, JCarrierVerifyBean.class);
            // With no carrier in the body nothing is saved and only the previously saved status is
            // checked.
            if (verifyBean.carrier == null) {
                handleVerifyStatus(response.requestCode);
            } else {
                LoginBean loginBean = MyApplication.getLoginInfo();
                // The stored carrier is replaced only when none is stored, its id is empty, or the
                // ids match, so a response about a different carrier leaves the login info
                // untouched.
                if (loginBean.carrier == null || StringUtil.isEmpty(loginBean.carrier.id) || loginBean.carrier.id.equals(verifyBean.carrier.id)) {
                    CarrierBean carrier = new CarrierBean();
                    carrier.id = verifyBean.carrier.id;
                    // carrier_name is filled from the contact field, so it holds the same value as
                    // contact.
                    carrier.carrier_name = verifyBean.carrier.contact;
                    carrier.contact = verifyBean.carrier.contact;
                    carrier.contact_phone = verifyBean.carrier.contact_phone;
                    carrier.verify_status = verifyBean.carrier.verify_status;
                    loginBean.carrier = carrier;
                    MyApplication.saveLoginInfo(loginBean);
                }
                // handleVerifyStatus acts only on 257, 258 and 259, so for 262 the details are
                // saved but no dialog appears.
                handleVerifyStatus(response.requestCode);
            }
        }else if (response.requestCode == 259 ||  response.requestCode == 263){
            // Driver responses parse the same bean type but read its driver part, and the result
            // is stored as the login's carrier.
            JCarrierVerifyBean driverBean = GsonUtils.getGson().fromJson(response.json, JCarrierVerifyBean.class);
            if (driverBean.driver == null){
                handleVerifyStatus(response.requestCode);
            }else {
                LoginBean loginBean = MyApplication.getLoginInfo();
                if (loginBean.carrier == null || StringUtil.isEmpty(loginBean.carrier.id) || loginBean.carrier.id.equals(driverBean.driver.id)) {
                    CarrierBean carrier = new CarrierBean();
                    carrier.id = driverBean.driver.id;
                    // realname supplies both the name and the contact, and mobile becomes the
                    // contact phone.
                    carrier.carrier_name = driverBean.driver.realname;
                    carrier.contact = driverBean.driver.realname;
                    carrier.contact_phone = driverBean.driver.mobile;
                    carrier.verify_status = driverBean.driver.verify_status;
                    loginBean.carrier = carrier;
                    MyApplication.saveLoginInfo(loginBean);
                }
                handleVerifyStatus(response.requestCode);
            }
        }else if (response.requestCode == 257 ||  response.requestCode == 261){
            JConsignorVerifyBean companyBean = GsonUtils.getGson().fromJson(response.json, JConsignorVerifyBean.class);
            if (companyBean.consignor == null){
                handleVerifyStatus(response.requestCode);
            }else {
                LoginBean loginBean = MyApplication.getLoginInfo();
                // Same id rule as for carriers: a consignor with another id does not overwrite the
                // stored one.
                if (loginBean.consignor == null || StringUtil.isEmpty(loginBean.consignor.id) || loginBean.consignor.id.equals(companyBean.consignor.id)) {
                    ConsignorBean consignor = new ConsignorBean();
                    consignor.id = companyBean.consignor.id;
                    consignor.consignor_name = companyBean.consignor.consignor_name;
                    consignor.contact = companyBean.consignor.contact;
                    consignor.contact_phone = companyBean.consignor.contact_phone;
                    consignor.verify_status = companyBean.consignor.verify_status;
                    loginBean.consignor = consignor;
                    MyApplication.saveLoginInfo(loginBean);
                }
                handleVerifyStatus(response.requestCode);
            }
        }
        // Runs after every success, including codes that none of the branches above handle.
        onVerifyFinished();
    }

    /**
     * Empty hook called at the end of every success or error callback.
     */
    public void onVerifyFinished() {

    }

    @Override
    public void onRequestError(ErrorEvent error) {
        // Only 257, 258 and 259 show a dialog on error, decided by the status saved earlier; 261
        // to 263 go straight to onVerifyFinished.
        if (error.requestCode == 258){
            handleVerifyStatus(error.requestCode);
        }else if (error.requestCode == 259){
            handleVerifyStatus(error.requestCode);
        }else if (error.requestCode == 257){
            handleVerifyStatus(error.requestCode);
        }
        onVerifyFinished();
    }

    public void startLoginActivity(Activity activity, int tabPos) {
        // Uses the passed activity rather than the cached field; the tab index travels under the
        // extra key tabPos.
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("tabPos", tabPos);
        activity.startActivity(intent);
    }


    public void showVerifyDialog() {
        String content;
        String btnStr;
        int verifyStatus;
        // The status source follows the build channel: a channel ending in carrier reads the
        // carrier status, any other the consignor status.
        if (AppChannel.getChannel().endsWith("carrier")) {
            verifyStatus = MyApplication.getCarrierVerifyStatus();
        } else {
            verifyStatus = MyApplication.getConsignorVerifyStatus();
        }
        // Statuses 0, 1 and 3 each get their own message and button label; any other value, such
        // as 2, leaves the message empty and keeps the label of case 0.
        switch (verifyStatus) {
            case 0:
                content = "您当前尚未认证，请前去认证!";
                btnStr = "去认证";
                break;
            case 1:
                content = "您当前处于认证中，请前去查看认证信息!";
                btnStr = "查看";
                break;
            case 3:
                content = "您当前认证失败，请前去重新认证!";
                btnStr = "重新认证";
                break;
            default:
                content = "";
                btnStr = "去认证";
        }

        CommonDialog dialog = new CommonDialog.CommonDialogBuilder(activity)
                .setTitle("提示")
                .setMessage(content)
                .setPositiveButton(btnStr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The target screen is chosen by role, not by the channel used above:
                        // roles 1 and 2 open the consignor screens, 3 to 5 the carrier company,
                        // captain and driver screens, and any other role keeps the carrier company
                        // default.
                        Class<?> nextActivityClass = CarrierCompanyVerifyActivity.class;
                        switch (MyApplication.getRole()) {
                            case 1:
                                nextActivityClass = VerifyEnterpriseActivity.class;
                                break;
                            case 2:
                                nextActivityClass = VerifyInformationActivity.class;
                                break;
                            case 3:
                                nextActivityClass = CarrierCompanyVerifyActivity.class;
                                break;
                            case 4:
                                nextActivityClass = CarrierVerifyCaptainActivity.class;
                                break;
                            case 5:
                                nextActivityClass = DriverVerifyActivity.class;
                                break;
                        }
                        Intent intent = new Intent(BaseFragment.this.activity, nextActivityClass);
                        BaseFragment.this.activity.startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.tv_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .build();
        // Not cancelable, so the dialog closes only through one of its two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    // Shows the verify dialog unless the status is 2
    void handleVerifyStatus(int responseCode){
        // For example, code 258 with a saved carrier status of 3 shows the failure message, while
        // status 2 shows nothing; codes other than 257, 258 and 259 are ignored.
        if (responseCode == 257) {
            if (MyApplication.getConsignorVerifyStatus() != 2)
                showVerifyDialog();
        }
        else if (responseCode == 258 || responseCode == 259) {
            if (MyApplication.getCarrierVerifyStatus() != 2)
                showVerifyDialog();
        }
    }

    public boolean isConsignorVerified(){
        // Shows the loading dialog, then blocks the calling thread in join until the worker has
        // posted the request and saved any result, so the status read afterwards reflects this
        // response.
        showLoading();
        // A one-element array lets the anonymous Runnable hand back the response; it starts empty,
        // so if the request throws, Gson parses an empty string, returns null and nothing is
        // saved.
        final String[] responseStrHolder = {""};
        Thread th = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    responseStrHolder[0] = RequestManager.getInstance().getRequestBuilder().
                            postSync(ApiParams
                                            .consignorVerify(MyApplication.getLoginInfo().consignor != null? MyApplication.getLoginInfo().consignor.id:""),
                                    String.class);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // Runs whether or not the request succeeded, before the response is parsed.
                hideLoading();
                JConsignorVerifyBean consignorVerifyBean = GsonUtils.getGson().fromJson(responseStrHolder[0], JConsignorVerifyBean.class);
                if (consignorVerifyBean != null && consignorVerifyBean.consignor != null) {
                    LoginBean loginBean = MyApplication.getLoginInfo();
                    // Same id rule as in onRequestSuccess: only an absent, empty or matching
                    // stored id is overwritten.
                    if (loginBean.consignor == null || StringUtil.isEmpty(loginBean.consignor.id) || loginBean.consignor.id.equals(consignorVerifyBean.consignor.id)) {
                        ConsignorBean consignor = new ConsignorBean();
                        consignor.id = consignorVerifyBean.consignor.id;
                        consignor.consignor_name = consignorVerifyBean.consignor.consignor_name;
                        consignor.contact = consignorVerifyBean.consignor.contact;
                        consignor.contact_phone = consignorVerifyBean.consignor.contact_phone;
                        consignor.verify_status = consignorVerifyBean.consignor.verify_status;
                        loginBean.consignor = consignor;
                        MyApplication.saveLoginInfo(loginBean);
                    }
                }
            }
        });
        th.start();
        try {
            th.join();
            int verifyStatus = MyApplication.getConsignorVerifyStatus();
            // True whenever the saved status differs from 2, which is the same case in which
            // handleVerifyStatus would show the dialog.
            return verifyStatus != 2;
        } catch (InterruptedException e) {
            e.printStackTrace();
            // An interrupt while waiting returns false without reading the status.
            return false;
        }
    }

    /**
     * Same blocking flow as isConsignorVerified, but it posts the driver verify request for the
     * stored carrier id and copies the driver part into the login's carrier.
     */
    public boolean isCarrierVerified(){
        showLoading();
        final String[] responseStrHolder = {""};
        Thread th = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    responseStrHolder[0] = RequestManager.getInstance().getRequestBuilder().
                            postSync(ApiParams
                                            .driverVerify(MyApplication.getLoginInfo().carrier != null? MyApplication.getLoginInfo().carrier.id:""),
                                    String.class);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                hideLoading();
                JCarrierVerifyBean verifyBean = GsonUtils.getGson().fromJson(responseStrHolder[0], JCarrierVerifyBean.class);
                if (verifyBean != null && verifyBean.driver != null) {
                    LoginBean loginBean = MyApplication.getLoginInfo();
                    if (loginBean.carrier == null || StringUtil.isEmpty(loginBean.carrier.id) || loginBean.carrier.id.equals(verifyBean.driver.id)) {
                        CarrierBean carrier = new CarrierBean();
                        carrier.id = verifyBean.driver.id;
                        carrier.carrier_name = verifyBean.driver.realname;
                        carrier.contact = verifyBean.driver.realname;
                        carrier.contact_phone =verifyBean.driver.mobile;
                        carrier.verify_status = verifyBean.driver.verify_status;
                        loginBean.carrier = carrier;
                        MyApplication.saveLoginInfo(loginBean);
                    }
                }
            }
        });
        th.start();
        try {
            th.join();
            int verifyStatus = MyApplication.getCarrierVerifyStatus();
            return verifyStatus != 2;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same blocking flow with the carrier verify request; carrier_name again takes the contact
     * value.
     */
    public boolean isCarrierCompanyVerified(){
        showLoading();
        final String[] responseStrHolder = {""};
        Thread th = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    responseStrHolder[0] = RequestManager.getInstance().getRequestBuilder().
                            postSync(ApiParams
                                            .carrierVerify(MyApplication.getLoginInfo().carrier != null? MyApplication.getLoginInfo().carrier.id:""),
                                    String.class);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                hideLoading();
                JCarrierVerifyBean verifyBean = GsonUtils.getGson().fromJson(responseStrHolder[0], JCarrierVerifyBean.class);
                if (verifyBean != null && verifyBean.carrier != null) {
                    LoginBean loginBean = MyApplication.getLoginInfo();
                    if (loginBean.carrier == null || StringUtil.isEmpty(loginBean.carrier.id) || loginBean.carrier.id.equals(verifyBean.carrier.id)) {
                        CarrierBean carrier = new CarrierBean();
                        carrier.id = verifyBean.carrier.id;
                        carrier.carrier_name = verifyBean.carrier.contact;
                        carrier.contact = verifyBean.carrier.contact;
                        carrier.contact_phone = verifyBean.carrier.contact_phone;
                        carrier.verify_status = verifyBean.carrier.verify_status;
                        loginBean.carrier = carrier;
                        MyApplication.saveLoginInfo(loginBean);
                    }
                }
            }
        });
        th.start();
        try {
            th.join();
            int verifyStatus = MyApplication.getCarrierVerifyStatus();
            return verifyStatus != 2;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return false;
        }
    }
    public boolean isCurrentRoleVerified(){
        // Role 5 uses the driver check; every other role uses the carrier company check.
        if (MyApplication.getRole() == 5){
            return isCarrierVerified();
        }else {
            return isCarrierCompanyVerified();
        }
    }
}
