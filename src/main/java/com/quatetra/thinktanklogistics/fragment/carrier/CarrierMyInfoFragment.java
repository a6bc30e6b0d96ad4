/*
 * Builds the carrier's "my" page. On each start it asks the server for the carrier index, and the
 * success handler fills in the name, account, level, balance, frozen amount, unread marker and
 * avatar, then writes the verify status back into the saved login info. Taps go through
 * onViewClicked, which sends role 99 to login and gates most entries on verify state before
 * navigateByView opens the matching screen. Tapping the avatar, when oneselfFlag is 1, asks for
 * camera permission; an action sheet then offers camera or album, and the chosen photo is uploaded
 * so the reply's avatar replaces the shown image.
 */
package com.quatetra.thinktanklogistics.fragment.carrier;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.view.RxView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.CarrierBean;
import com.quatetra.thinktanklogistics.common.bean.JAvatarBean;
import com.quatetra.thinktanklogistics.common.bean.JCarrierIndexBean;
import com.quatetra.thinktanklogistics.common.bean.LoginBean;
import com.quatetra.thinktanklogistics.common.fragment.BasePhotoFragment;
import com.quatetra.thinktanklogistics.common.util.AppChannel;
import com.quatetra.thinktanklogistics.common.util.ImageUtil.BannerImageLoader;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.SecurityPrefs;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.constant.ApiEvent;
import com.quatetra.thinktanklogistics.common.util.constant.ApiParams;
import com.quatetra.thinktanklogistics.common.util.constant.RequestManager;
import com.quatetra.thinktanklogistics.common.view.ActionSheetDialog;
import com.quatetra.thinktanklogistics.ui.FeedbackActivity;
import com.quatetra.thinktanklogistics.ui.MessageActivity;
import com.quatetra.thinktanklogistics.ui.MyWalletActivity;
import com.quatetra.thinktanklogistics.ui.SetActivity;
import com.quatetra.thinktanklogistics.ui.carrier.BankAccountActivity;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierCompanyVerifyActivity;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierDriverListActivity;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierVehicleListActivity;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierVerifyCaptainActivity;
import com.quatetra.thinktanklogistics.ui.carrier.DriverFrequentListActivity;
import com.quatetra.thinktanklogistics.ui.carrier.DriverVerifyActivity;
import com.quatetra.thinktanklogistics.ui.carrier.RecommenderListActivity;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/********************************************
 * 功能描述:承运人个人设置
 ********************************************/
public class CarrierMyInfoFragment extends BasePhotoFragment {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_my_title_name)
    TextView tvMyTitleName;
    @BindView(R.id.view_message_unread)
    View viewMessageUnread;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_freeze)
    TextView tvFreeze;
    @BindView(R.id.iv_carrier_driver)
    ImageView ivCarrierDriver;
    @BindView(R.id.rl_my_carrier_driver)
    RelativeLayout rlMyCarrierDriver;
    @BindView(R.id.iv_carrier_vehicle)
    ImageView ivCarrierVehicle;
    @BindView(R.id.rl_my_carrier_vehicle)
    RelativeLayout rlMyCarrierVehicle;
    @BindView(R.id.iv_my_frequent)
    ImageView ivMyFrequent;
    @BindView(R.id.rl_my_frequent)
    RelativeLayout rlMyFrequent;
    @BindView(R.id.iv_my_verify)
    ImageView ivMyVerify;
    @BindView(R.id.rl_my_verify)
    RelativeLayout rlMyVerify;
    @BindView(R.id.iv_my_contact_customer_service)
    ImageView ivMyContactCustomerService;
    @BindView(R.id.rl_my_contact_customer_service)
    RelativeLayout rlMyContactCustomerService;
    @BindView(R.id.v_my)
    View vMy;
    @BindView(R.id.iv_my_feedback)
    ImageView ivMyFeedback;
    @BindView(R.id.rl_my_feedback)
    RelativeLayout rlMyFeedback;
    @BindView(R.id.v_my_line)
    View vMyLine;
    @BindView(R.id.tv_login_name)
    TextView tvLoginName;
    @BindView(R.id.iv_verify_status)
    ImageView ivVerifyStatus;
    @BindView(R.id.iv_lv)
    ImageView ivLv;
    @BindView(R.id.tv_lv)
    TextView tvLv;
    @BindView(R.id.rl_lv)
    RelativeLayout rlLv;
    /**
     * Host activity captured in onAttach; createProgressDialog uses it to build the action sheet
     * items and the dialog itself.
     */
    Activity hostActivity;
    @BindView(R.id.tv_verify_role)
    TextView tvVerifyRole;
    @BindView(R.id.iv_avatar_bg)
    RoundedImageView ivAvatarBg;
    /**
     * Gate for changing the avatar: navigateByView starts the permission flow only when this is 1.
     * It is overwritten from the index reply's oneself field only on the ldkj_carrier channel, so
     * on other channels it keeps its initial 1 here.
     */
    int oneselfFlag = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_carrier_my;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = getActivity();
    }

    /**
     * The toolbar gets a message icon on the left and a settings icon on the right, which
     * onViewClicked handles as iv_left and iv_right.
     */
    @Override
    public void initViews() {
        ivLeft.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.mipmap.iv_message);
        ivRight.setImageResource(R.mipmap.iv_set);
        tvTitleBar.setText("我的");
        // Role picks the verify row's label: 5 gets the driver label, while 4 and 3 also reveal
        // the manage-drivers row. Any other role leaves the label and row as the layout defines
        // them.
        if (MyApplication.getRole() == 5) {
            tvVerifyRole.setText("司机认证");
        } else if (MyApplication.getRole() == 4) {
            tvVerifyRole.setText("我的认证");
            rlMyCarrierDriver.setVisibility(View.VISIBLE);
        } else if (MyApplication.getRole() == 3) {
            tvVerifyRole.setText("企业认证");
            rlMyCarrierDriver.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refreshing in onStart rather than once in initViews keeps the balance, unread marker and
     * verify status current each time the page comes back into view.
     */
    @Override
    public void onStart() {
        super.onStart();
        requestIndex();
    }

    /**
     * Results arrive asynchronously through onRequestSuccess or onRequestError, matched by this
     * request code.
     */
    void requestIndex() {
        RequestManager.getInstance().request(16777237, ApiParams.carrierIndex(), this);
    }

    /**
     * The base handler runs first; request codes not listed in the switch are ignored here.
     */
    @Override
    public void onRequestSuccess(ApiEvent.ResponseEvent event) {
        super.onRequestSuccess(event);
        switch (event.requestCode) {
            case 16777237:
                final JCarrierIndexBean bean = GsonUtils.getGson().fromJson(event.json, JCarrierIndexBean.class);
                // Verify status 2 switches the header: the title shows the carrier name, the line
                // below shows "账号：" plus the phone, and the verified badge is visible. Any other
                // status, for example 1, shows the phone as the title, leaves the line below empty
                // and hides the badge.
                tvMyTitleName.setText(bean.verify_status == 2 ? bean.carrier_name : bean.contact_phone);
                tvLoginName.setText(bean.verify_status == 2 ? "账号：" + bean.contact_phone : "");
                ivVerifyStatus.setVisibility(bean.verify_status == 2 ? View.VISIBLE : View.GONE);
                tvLv.setText(bean.level);
                tvBalance.setText(bean.balance);
                tvFreeze.setText(bean.freeze);
                // message_unread only drives a dot: any positive count, such as 3, shows it, while
                // 0 hides it.
                viewMessageUnread.setVisibility(bean.message_unread > 0 ? View.VISIBLE : View.GONE);
                BannerImageLoader.displayImage(bean.avatar, ivAvatarBg);
                LoginBean loginBean = MyApplication.getLoginInfo();
                // Only on this channel are the server's oneself flag and auto_send_order value
                // stored; the latter goes to SecurityPrefs under app_key_auto_send_order.
                if (AppChannel.getChannel().equals("ldkj_carrier")) {
                    oneselfFlag = bean.oneself;
                    SecurityPrefs.getInstance().putInt("app_key_auto_send_order", bean.auto_send_order);
                }
                // The saved login may not have a carrier object yet. In that case one is created
                // holding only the verify status, so the saved login carries this reply's status
                // either way.
                if (loginBean.carrier != null) {
                    loginBean.carrier.verify_status = bean.verify_status;
                } else {
                    CarrierBean carrierBean = new CarrierBean();
                    carrierBean.verify_status = bean.verify_status;
                    loginBean.carrier = carrierBean;
                }
                MyApplication.saveLoginInfo(loginBean);
                break;
            // Reply to the upload started in onTakeSuccess; the returned avatar replaces the image
            // without requesting the index again.
            case 16777321:
                JAvatarBean avatarBean = GsonUtils.getGson().fromJson(event.json, JAvatarBean.class);
                BannerImageLoader.displayImage(avatarBean.avatar, ivAvatarBg);
                break;
        }
    }

    /**
     * Any failed request, whether index or upload, only shows the server's message; the displayed
     * fields keep their previous values.
     */
    @Override
    public void onRequestError(ApiEvent.ErrorEvent event) {
        super.onRequestError(event);
        ToastUtil.showMessage(event.message);
    }

    @OnClick({R.id.iv_left, R.id.iv_right, R.id.rl_bank_account,
            R.id.ll_balance, R.id.ll_freeze, R.id.rl_my_carrier_driver,
            R.id.rl_my_carrier_vehicle, R.id.rl_my_frequent, R.id.rl_my_contact_customer_service,
            R.id.rl_my_verify, R.id.rl_my_feedback, R.id.rl_my_recommender_list, R.id.iv_avatar_bg})
    public void onViewClicked(final View view) {
        // Role 99 goes to login with argument 3 before any other handling, so no entry on this
        // page opens for it.
        if (MyApplication.getRole() == 99) {
            startLoginActivity(activity, 3);
            return;
        }
        // Settings, customer service and verification open without the verify gate; every other
        // entry passes through a gate first.
        switch (view.getId()) {
            case R.id.iv_avatar_bg://个人头像
            case R.id.iv_left://消息中心
            case R.id.ll_balance://余额收支明细
            case R.id.ll_freeze://冻结入账明细
            case R.id.rl_bank_account://银行账户
            case R.id.rl_my_carrier_driver://管理司机
            case R.id.rl_my_feedback://意见反馈

            case R.id.rl_my_frequent://常驾司机
            case R.id.rl_my_recommender_list://推荐列表
                // Entries in this group open directly when the carrier verify status is 2.
                // Otherwise, showVerifyDialog appears when isCurrentRoleVerified() returns true,
                // and the entry still opens when it returns false.
                if (MyApplication.getCarrierVerifyStatus() == 2) {
                    navigateByView(view);
                } else if (isCurrentRoleVerified()) {
                    showVerifyDialog();
                } else {
                    navigateByView(view);
                }
                break;
            case R.id.iv_right://设置
                activity.startActivity(new Intent(activity, SetActivity.class));
                break;
            case R.id.rl_my_carrier_vehicle://管理车辆
                // On the ldkj_carrier channel, vehicle management skips the verify gate entirely;
                // other channels apply the same three-way check as the group above.
                if (AppChannel.getChannel().equals("ldkj_carrier")) {
                    navigateByView(view);
                    return;
                }
                if (MyApplication.getCarrierVerifyStatus() == 2) {
                    navigateByView(view);
                } else if (isCurrentRoleVerified()) {
                    showVerifyDialog();
                } else {
                    navigateByView(view);
                }
                break;
            case R.id.rl_my_contact_customer_service:
                AppChannel.contactService(activity);
                break;
            // The verification screen follows the role: 5 opens driver verification, 4 opens
            // captain verification, and every other role, including 3, opens company verification.
            case R.id.rl_my_verify://认证
                if (MyApplication.getRole() == 5) {//司机认证
                    Intent intent = new Intent(activity, DriverVerifyActivity.class);
                    activity.startActivity(intent);
                } else if (MyApplication.getRole() == 4) {//车队队长认证
                    activity.startActivity(new Intent(activity, CarrierVerifyCaptainActivity.class));
                } else {//企业认证
                    activity.startActivity(new Intent(activity, CarrierCompanyVerifyActivity.class));
                }
                break;
        }
    }

    /**
     * Opens the screen for a tapped entry once onViewClicked has let it through; ids without a
     * case here do nothing. The avatar case starts no screen and only begins the camera permission
     * flow when oneselfFlag is 1.
     */
    void navigateByView(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar_bg://个人头像
                if(oneselfFlag == 1){
                    requestCameraPermission(ivAvatarBg);
                }
                break;
            case R.id.iv_left://消息中心
                activity.startActivity(new Intent(activity, MessageActivity.class));
                break;
            case R.id.ll_balance://余额收支明细
            case R.id.ll_freeze://冻结入账明细
                activity.startActivity(new Intent(activity, MyWalletActivity.class));
                break;
            case R.id.rl_bank_account://银行账户
                activity.startActivity(new Intent(activity, BankAccountActivity.class));
                break;
            case R.id.rl_my_carrier_vehicle://管理车辆
                activity.startActivity(new Intent(activity, CarrierVehicleListActivity.class));
                break;
            case R.id.rl_my_carrier_driver://管理司机
                activity.startActivity(new Intent(activity, CarrierDriverListActivity.class));
                break;
            case R.id.rl_my_frequent://常驾司机
                activity.startActivity(new Intent(activity, DriverFrequentListActivity.class));
                break;

            case R.id.rl_my_feedback://意见反馈
                activity.startActivity(new Intent(activity, FeedbackActivity.class));
                break;
            case R.id.rl_my_recommender_list://推荐列表
                activity.startActivity(new Intent(activity, RecommenderListActivity.class));
                break;
        }
    }

    /**
     * Reads the first image of the result, takes its compressed path and falls back to the
     * original when that is null or empty. It then uploads that file under the request code handled in onRequestSuccess's
     * avatar branch.
     */
    @Override
    public void onTakeSuccess(TResult result) {
        String photoPath = "";
        ArrayList<TImage> list = result.getImages();
        // Only the first entry is used, even if the list holds more.
        if (list != null && list.size() > 0) {
            TImage image = list.get(0);
            photoPath = image.getCompressPath();
            String backupPath = image.getOriginalPath();
            // fall back to the other path when the first one is missing
            if (photoPath == null || TextUtils.isEmpty(photoPath)) {
                photoPath = backupPath;
            }
        }
        File file = new File(photoPath);
        RequestManager.getInstance().request(16777321, ApiParams.uploadAvatar(file), this);
    }

    /**
     * Failure shows a fixed toast; cancelling does nothing and leaves the current avatar in place.
     */
    @Override
    public void onTakeFailed(TResult result, String msg) {
        ToastUtil.show("选择图片失败！");
    }

    @Override
    public void onTakeCancelled() {
    }

    /**
     * Builds the three-item photo sheet: camera, album, and a cancel item set apart by a top
     * spacing of 10. Items are indexed in array order, which onItemClick relies on.
     */
    @Override
    public ActionSheetDialog createProgressDialog() {
        ActionSheetDialog.SheetItem[] sheetItems = {
                ActionSheetDialog.SheetItem.create(hostActivity).setText("拍照"),
                ActionSheetDialog.SheetItem.create(hostActivity).setText("从手机相册选择"),
                ActionSheetDialog.SheetItem.create(hostActivity).setText(MyApplication.getStringRes(R.string.tv_cancel)).setTopSpacing(10)
        };
        return ActionSheetDialog.create(hostActivity, rootView).setItems(sheetItems, new ActionSheetDialog.SheetItemListener() {

            @Override
            public void onItemLongClick(ActionSheetDialog.SheetItem item) {

            }

            @Override
            public void onItemClick(ActionSheetDialog.SheetItem item) {
                // hideProgress runs for every index, so the cancel item at index 2 does only that;
                // 0 opens the camera and 1 picks from the album.
                hideProgress();
                switch (item.getIndex()) {
                    case 0:
                        takeCameraPhoto();
                        break;
                    case 1:
                        pickPhoto(1);
                        break;
                }
            }
        });
    }

    /**
     * Turns the view's clicks into a stream and combines it with RxPermissions(this).ensureEach for
     * the camera, then reacts to each Permission result. A grant calls showProgress, and a denial,
     * with or without the rationale flag, shows the settings dialog. The error and completion
     * callbacks are empty.
     */
    void requestCameraPermission(View view) {
        RxView.clicks(view)
                .compose(new RxPermissions(this).ensureEach(Manifest.permission.CAMERA))
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            showProgress();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            showPermissionDialog();
                        } else {
                            showPermissionDialog();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                }, new Action() {
                    @Override
                    public void run() {

                    }
                });
    }

    /**
     * Offers a jump to this app's system details page, where the user can grant the permission;
     * the cancel button just dismisses the dialog.
     */
    void showPermissionDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setMessage("需要开启权限才能使用此功能")
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // A package-scheme Uri carrying the app's package name is what
                        // ACTION_APPLICATION_DETAILS_SETTINGS uses to open this app's page.
                        intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create();
        alertDialog.show();
    }
}
