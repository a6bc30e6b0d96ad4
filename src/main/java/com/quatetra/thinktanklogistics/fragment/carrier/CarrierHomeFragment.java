/*
 * Builds the carrier home screen. When the view is set up, it requests news for the banner,
 * prepares an empty order list and asks for location permission; once that is granted it starts a
 * single location fix. A successful fix stops and destroys the location client, then requests
 * orders for the fix's area code with radius 3. Replies come back through onRequestSuccess, which matches each request code
 * and sends news to the banner and orders to the adapter. Users with role 99 are sent to login on
 * any click. Other users whose carrier verify status is not 2 may get the verification dialog
 * instead of the action they tapped.
 */
package com.quatetra.thinktanklogistics.fragment.carrier;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.adapter.carrier.ConsignorOrderSearchAdapter;
import com.quatetra.thinktanklogistics.common.bean.JNewListBean;
import com.quatetra.thinktanklogistics.common.bean.JconsignorOrderListBean;
import com.quatetra.thinktanklogistics.common.fragment.BaseFragment;
import com.quatetra.thinktanklogistics.common.util.bus.BusEvents;
import com.quatetra.thinktanklogistics.common.util.constant.ApiEvent;
import com.quatetra.thinktanklogistics.common.util.constant.ApiParams;
import com.quatetra.thinktanklogistics.common.util.constant.RequestManager;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ImageUtil.BannerImageLoader;
import com.quatetra.thinktanklogistics.ui.BaseWebActivity;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierConsignorOrderDetailActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CarrierHomeFragment extends BaseFragment {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rl_hint_view)
    RelativeLayout rlHintView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    private ConsignorOrderSearchAdapter orderAdapter;
    @Override
    public void initViews() {

        rlHintView.setVisibility(MyApplication.getRole() == 99 ? View.VISIBLE : View.GONE);
        requestNews();
        // This must run before any order reply arrives, because onRequestSuccess calls setNewData
        // on orderAdapter. Orders are only requested from the location callback, which comes after
        // this call.
        initOrderList();
        // initLocation runs once the permission is granted: at once when it is already held, or
        // after the user allows it at the prompt.
        requestLocationPermission();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_carrier_home;
    }

    @Override
    public void onStart() {
        super.onStart();

    }



    /**
     * A new client is created on each initLocation call; the listener destroys it after its fix,
     * and onDestroy releases one still waiting for it.
     */
    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;
    /**
     * Holds the area code of the last successful fix; the listener fills it and passes it straight
     * to requestOrders.
     */
    String adCode;

    void initLocation() {

        //初始化client
        locationClient = new AMapLocationClient(activity.getApplicationContext());
        locationOption = new AMapLocationClientOption();

        //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode
                .Battery_Saving);
        // Single-fix mode, with the latest fix preferred, means the listener is expected to fire
        // once. The 1000 ms interval only matters for continuous mode.
        locationOption.setOnceLocation(true);
        locationOption.setOnceLocationLatest(true);
        locationOption.setInterval(1000);//可选，设置定位间隔
        locationOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息
        locationOption.setMockEnable(true);//可选，设置是否允许模拟位置
        locationOption.setHttpTimeOut(8000);//可选，设置网络请求超时时间
        locationOption.setLocationCacheEnable(false);//可选，设置是否使用缓存定位

        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();

    }


    /**
     * A null location is ignored. Only an error code of 0 counts as success: the client is then
     * stopped and destroyed, and orders are requested once for that area code. On failure the
     * client is stopped and destroyed too, the error is logged and no order request is made, so the
     * list stays empty.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                if (location.getErrorCode() == 0) {
                    adCode = location.getAdCode();
                    locationClient.stopLocation();
                    locationClient.onDestroy();
                    requestOrders(adCode, 3);
                } else {
                    //定位失败
                    locationClient.stopLocation();
                    locationClient.onDestroy();
                    Log.e("AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        }
    };



    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null) locationClient.onDestroy();
    }

    void requestOrders(String adCode, int radius) {
        // The same numeric code is the case label in onRequestSuccess that parses the order list.
        // The three empty strings fill the remaining parameters of getOrderList.
        RequestManager.getInstance().request(16777233,
                ApiParams.getOrderList(adCode, radius, "", "", ""), this);
    }

    void requestNews() {
        // Its reply is matched in onRequestSuccess by this same code and passed to showBanner.
        RequestManager.getInstance().request(16777232, ApiParams.getNews(), this);
    }



    @OnClick({R.id.rl_my_verify, R.id.contacts, R.id.iv_start_Looking_goods, R.id.tv_more})
    public void onViewClicked(View view) {
        // A role of 99 always goes to login and skips the rest. Otherwise the switch runs when the
        // carrier verify status is 2 or the tapped view is rl_my_verify. In any other case,
        // isCurrentRoleVerified() returning true shows the verify dialog, and false falls through
        // to the same switch.
        if(MyApplication.getRole() == 99){
            startLoginActivity(activity, 3);
            return;
        }
        if(MyApplication.getCarrierVerifyStatus() == 2 || view.getId() == R.id.rl_my_verify){
            // The switch only acts for iv_start_Looking_goods and tv_more, where it posts
            // SwitchTabEvent(1); any other id does nothing.
            switch (view.getId()) {

                case R.id.iv_start_Looking_goods:
                case R.id.tv_more:
                    EventBus.getDefault().post(new BusEvents.SwitchTabEvent(1));
                    break;
            }
        }else{
            if (isCurrentRoleVerified()) {
                showVerifyDialog();
            }else{
                switch (view.getId()) {

                    case R.id.iv_start_Looking_goods:
                    case R.id.tv_more:
                        EventBus.getDefault().post(new BusEvents.SwitchTabEvent(1));
                        break;
                }
            }
        }

    }

    @Override
    public void onRequestSuccess(ApiEvent.ResponseEvent event) {
        super.onRequestSuccess(event);
        // The event code tells which request this reply belongs to, and each branch parses
        // event.json into the bean type for that request.
        switch (event.requestCode) {

            // 新闻列表
            case 16777232:

                JNewListBean jNewListBean = GsonUtils.getGson().fromJson(event.json, JNewListBean.class);
                showBanner(jNewListBean.news_list);
                break;
            // 订单列表
            case 16777233:

                JconsignorOrderListBean jconsignorOrderListBean = GsonUtils.getGson().fromJson(event.json, JconsignorOrderListBean.class);
                // setNewData replaces the adapter's whole list rather than appending to it.
                orderAdapter.setNewData(jconsignorOrderListBean.consignor_order_list);
                break;
        }
    }

    @Override
    public void onRequestError(ApiEvent.ErrorEvent event) {
        super.onRequestError(event);
    }

    /**
     * Image URLs are added in the same order as newsList, so a clicked banner position is also the
     * index in newsList used for the title and url extras. The loader and indicator style are set
     * again on every call.
     */
    void showBanner(final List<JNewListBean.NewsListBean> newsList) {

        final List<Object> listBeans = new ArrayList<>();
        BannerImageLoader bannerImageLoader = new BannerImageLoader();
        banner.setImageLoader(bannerImageLoader).setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        listBeans.clear();
        // A null or empty news list leaves the image list empty, so the banner is started with no
        // images.
        if (newsList != null && newsList.size() > 0) {
            for (JNewListBean.NewsListBean data : newsList) {
                listBeans.add(data.image);
            }
        }
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(activity, BaseWebActivity.class);
                intent.putExtra("title", newsList.get(position).title);
                intent.putExtra("url", newsList.get(position).url);
                startActivity(intent);

            }
        });
        // 设置图片集合
        banner.setImages(listBeans)
                .start();
    }

    void initOrderList() {

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data; the first order reply fills it through setNewData.
        orderAdapter = new ConsignorOrderSearchAdapter(null);
        orderAdapter.openLoadAnimation();
        recyclerView.smoothScrollToPosition(0);
        recyclerView.setAdapter(orderAdapter);
        // This listener handles clicks on child views inside a row, as registered by the adapter,
        // not clicks on the row itself.
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                final JconsignorOrderListBean.ConsignorOrderListBean item = (JconsignorOrderListBean.ConsignorOrderListBean) adapter.getItem(position);
                if(MyApplication.getRole() == 99){
                    startLoginActivity(activity, 3);
                }else{
                    // 判断是否认证成功
                    if (MyApplication.getCarrierVerifyStatus() != 2) {
                        // When the verify status is not 2, a true result from
                        // isCurrentRoleVerified() shows the dialog. A false result still opens the
                        // detail, so only the first case blocks it.
                        if (isCurrentRoleVerified()) {
                            showVerifyDialog();
                        } else {
                            openOrderDetail(item.id);
                        }
                    } else {
                        openOrderDetail(item.id);
                    }
                }

            }

        });

    }

    /**
     * The order id goes into the "id" extra of the detail activity.
     */
    void openOrderDetail(String orderId) {
        Intent intent = new Intent(activity, CarrierConsignorOrderDetailActivity.class);
        intent.putExtra("id", orderId);
        startActivity(intent);
    }

    /**
     * Both permissions are requested together, and RxPermissions emits one combined Boolean that
     * is true only if all of them are granted. A false value shows the settings prompt. Errors and
     * completion are ignored.
     */
    void requestLocationPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (!aBoolean) {
                            showPermissionDeniedDialog();
                        } else {
                            initLocation();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    void showPermissionDeniedDialog() {

        // The positive button opens the system app-details settings page for this app's package,
        // built from a "package" URI. The negative button only closes the dialog.
        new android.support.v7.app.AlertDialog.Builder(getActivity())
                .setMessage("需要开启定位权限才能使用此功能")
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create()
                .show();
    }
}
