/*
 * Shows the carrier's list of shipper orders across three tabs and lets the user narrow it by
 * loading and receipt area. On start it registers for bus events, builds the tabs and list, and
 * asks for location permission; once that is granted it starts a single location fix whose area
 * code is then sent with each order request. Requests go through RequestManager with a numeric code, and onRequestSuccess
 * dispatches on that code to fill the list, open the three-level area picker, or apply the first
 * saved route. The fields tabIndex, pickTarget, loadingCode and receiptCode carry the current tab
 * and filters between the click handlers, the picker and the requests.
 */
package com.quatetra.thinktanklogistics.fragment.carrier;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.adapter.carrier.ConsignorOrderSearchAdapter;
import com.quatetra.thinktanklogistics.common.bean.CountryBean;
import com.quatetra.thinktanklogistics.common.bean.JDriverFrequentBean;
import com.quatetra.thinktanklogistics.common.bean.JconsignorOrderListBean;
import com.quatetra.thinktanklogistics.common.fragment.BaseFragment;
import com.quatetra.thinktanklogistics.common.util.AppChannel;
import com.quatetra.thinktanklogistics.common.util.DisplayUtils;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.StringUtil;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.constant.ApiEvent;
import com.quatetra.thinktanklogistics.common.util.constant.ApiParams;
import com.quatetra.thinktanklogistics.common.util.constant.RequestManager;
import com.quatetra.thinktanklogistics.common.util.bus.BusEvents;
import com.quatetra.thinktanklogistics.common.util.bus.EventBusUtil;
import com.quatetra.thinktanklogistics.ui.ScanActivity;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierConsignorOrderDetailActivity;
import com.quatetra.thinktanklogistics.ui.carrier.DriverFrequentListActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LookingForGoosFragment extends BaseFragment {

    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.root_title)
    RelativeLayout rootTitle;
    @BindView(R.id.tl_optional_courses_indicator)
    TabLayout tablayout;
    @BindView(R.id.iv_x_to_x)
    ImageView ivXToX;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.tv_receipt)
    TextView tvReceipt;
    @BindView(R.id.iv_select_lins)
    ImageView ivSelectLins;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_hint_view)
    RelativeLayout rlHintView;


    //声明AMapLocationClient类对象
    public AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption locationOption = null;

    /**
     * Area code from the location fix. It is null until a fix succeeds, and it is passed as the
     * city code of every order request.
     */
    String adCode;
    /**
     * Sent as the type argument of every order request. Nothing in this class changes it from 0.
     */
    int loadType = 0;
    /**
     * Position of the selected tab. Tabs 0 and 1 request orders with order type "1" and "2"; tab 2
     * shows saved routes.
     */
    int tabIndex = 0;//tab
    /**
     * Which label the next picker choice fills: 0 for loading, 1 for receipt. It is set just
     * before requestProvinces is called.
     */
    int pickTarget = 0;
    /**
     * Area codes of the chosen loading and receipt places, sent as the send and receipt filters.
     * An empty string means no filter.
     */
    String loadingCode, receiptCode;
    int frequentSelected = 0;

    private ConsignorOrderSearchAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_looking_for_goods;
    }

    @Override
    public void initViews() {
        // Registering delivers any sticky FrequentSelectEvent at once, so a previously chosen
        // route may be applied and requested before initTabs runs.
        EventBusUtil.register(this);

        // The hint view shows only for role 99. That is the same role that every action below
        // sends to the login screen instead.
        rlHintView.setVisibility(MyApplication.getRole() == 99 ? View.VISIBLE : View.GONE);

        ivLeft.setVisibility(View.GONE);
        tvTitleBar.setText("找货源");
        // Only on this channel does the right title icon appear, and onViewClicked uses that icon
        // to open the scanner.
        if (AppChannel.getChannel().equals("ldkj_carrier")) {
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.mipmap.iv_scan);
        }
        initTabs();
        initRecyclerView();
        // Asked last: the grant starts the location, and the location callback, which issues the
        // first order request, must find the adapter already set.
        requestLocationPermission();
    }

    void initTabs() {
        tablayout.removeAllTabs();
        tablayout.addTab(tablayout.newTab().setText("普通货单"));
        tablayout.addTab(tablayout.newTab().setText("定向货单"));
        tablayout.addTab(tablayout.newTab().setText("常跑路线"));

        // The listener is attached after the tabs are added, so the automatic selection of the
        // first tab fires no request. The first load comes from the location callback instead.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Filters are cleared on every tab change, so a place chosen on one tab is never
                // sent with another tab's request.
                loadingCode = "";
                receiptCode = "";
                tvLoading.setText("请选择发货地");
                tvReceipt.setText("请选择收货地");
                tabIndex = tab.getPosition();

                if (tabIndex == 0) {
                    //普通货单
                    ivSelectLins.setVisibility(View.GONE);
                } else if (tabIndex == 1) {
                    //定向货单
                    ivSelectLins.setVisibility(View.GONE);
                } else {
                    //常跑路线
                    ivSelectLins.setVisibility(View.VISIBLE);
                    frequentSelected = 0;
                }

                // Role 99 gets the login screen and no request, although the labels above have
                // already been reset.
                if (MyApplication.getRole() == 99) {
                    startLoginActivity(activity, 3);
                    return;
                }

                // With status 2, the request always runs. Otherwise the channel checked in
                // initViews always requests, and elsewhere a true isCurrentRoleVerified shows the
                // verify dialog instead of loading.
                if (MyApplication.getCarrierVerifyStatus() != 2) {
                    if (AppChannel.getChannel().equals("ldkj_carrier")) {
                        requestByTab();
                    } else {
                        if (isCurrentRoleVerified()) {
                            showVerifyDialog();
                        } else {
                            requestByTab();
                        }
                    }
                } else {
                    requestByTab();
                }


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        DisplayUtils.equalizeTabWidths(tablayout);
    }

    /**
     * Maps tabIndex to a request: 0 sends order type "1" and 1 sends "2". Any other value asks for
     * the saved route list, whose reply then loads orders through applyFrequentRoute.
     */
    void requestByTab() {
        if (tabIndex == 0) {
            //普通货单
            requestOrders(adCode, loadType, "1", loadingCode, receiptCode);
        } else if (tabIndex == 1) {
            //定向货单
            requestOrders(adCode, loadType, "2", loadingCode, receiptCode);
        } else {
            //常跑路线
            requestFrequent();
        }
    }

    /**
     * Opens the detail screen with the order id and a type. The type is 0 from a child-view click
     * and 1 from a whole-row click, as wired in initRecyclerView.
     */
    void openOrderDetail(JconsignorOrderListBean.ConsignorOrderListBean item, int type) {
        Intent goOrderDetail = new Intent(activity, CarrierConsignorOrderDetailActivity.class);
        goOrderDetail.putExtra("id", item.id);
        goOrderDetail.putExtra("type", type);
        startActivity(goOrderDetail);
    }

    void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data; rows arrive through setNewData in onRequestSuccess.
        adapter = new ConsignorOrderSearchAdapter(null);
        adapter.openLoadAnimation();
        recyclerView.smoothScrollToPosition(0);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                onOrderItemClick(adapter, view, position, 0);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onOrderItemClick(adapter, view, position, 1);
            }
        });
    }

    void onOrderItemClick(BaseQuickAdapter adapter, View view, int position, int clickType) {
        // The item is read before the role check, so the position must lie within the adapter's
        // current data.
        JconsignorOrderListBean.ConsignorOrderListBean item = (JconsignorOrderListBean.ConsignorOrderListBean) adapter.getItem(position);
        if (MyApplication.getRole() == 99) {
            startLoginActivity(activity, 3);
            return;
        }

        if (MyApplication.getCarrierVerifyStatus() != 2) {
            // Unlike the tab listener, this gate opens the detail on the checked channel even when
            // isCurrentRoleVerified is true. It shows the dialog only on other channels.
            if (isCurrentRoleVerified() && !AppChannel.getChannel().equals("ldkj_carrier")) {
                showVerifyDialog();
            } else {
                //跳转到货源详情
                openOrderDetail(item, clickType);
            }
        } else {
            openOrderDetail(item, clickType);
        }
    }

    void startLocation() {
        // The application context is used, so the client does not hold the fragment's activity.
        locationClient = new AMapLocationClient(activity.getApplicationContext());
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        //设置定位模式为低功耗模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置只定位一次
        locationOption.setOnceLocation(true);
        //设置获取最新的定位结果
        locationOption.setOnceLocationLatest(true);
        //设置返回地址信息
        locationOption.setNeedAddress(true);
        //设置不允许模拟位置
        locationOption.setMockEnable(false);
        //设置定位请求超时时间
        locationOption.setHttpTimeOut(1000);
        //关闭缓存机制
        locationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
        //启动定位
        locationClient.startLocation();
    }

    /**
     * Handles the single fix. On error code 0 it stores the area code, tears the client down and
     * loads the normal order list. On failure it tears the client down too and logs, so adCode
     * stays null and no request is sent from here.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                if (location.getErrorCode() == 0) {
                    adCode = location.getAdCode();
                    // The client is destroyed after the first fix, so locating again needs a new
                    // client built by startLocation.
                    locationClient.stopLocation();
                    locationClient.onDestroy();

                    // Always loads order type "1" with no place filters, whichever tab is selected
                    // when the fix arrives.
                    requestOrders(adCode, loadType, "1", "", "");
                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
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

    /**
     * Every order list request uses code 16777234, which onRequestSuccess matches to put the reply into
     * the adapter.
     */
    void requestOrders(String cityCode, int type, String orderType, String send, String receipt) {
        RequestManager.getInstance().request(16777234, ApiParams.consignorOrderList(cityCode, type, orderType, send, receipt), this);
    }


    @Override
    public void onRequestSuccess(ApiEvent.ResponseEvent e) {
        super.onRequestSuccess(e);
        switch (e.requestCode) {
            case 16777234:
                JconsignorOrderListBean consignorBean = GsonUtils.getGson().fromJson(e.json, JconsignorOrderListBean.class);
                // Replaces the whole list at once rather than appending.
                adapter.setNewData(consignorBean.consignor_order_list);
                break;
            case 16777296:
                CountryBean countryBean = GsonUtils.getGson().fromJson(e.json, CountryBean.class);
                // Province data builds and shows a new picker each time, and pickTarget decides
                // which label the choice fills.
                showCityPicker(countryBean.province);
                break;
            case 16777298:
                JDriverFrequentBean frequentBean = GsonUtils.getGson().fromJson(e.json, JDriverFrequentBean.class);
                // Only the first saved route is applied. An empty or missing list leaves the
                // current orders unchanged.
                if (frequentBean.frequent_list != null && frequentBean.frequent_list.size() > 0) {
                    applyFrequentRoute(frequentBean.frequent_list.get(0));
                }
                break;
        }
    }

    /**
     * Becomes false after permission is refused, and then onRequestError shows no toast for request
     * errors.
     */
    boolean locationPermitted = true;

    @Override
    public void onRequestError(ApiEvent.ErrorEvent e) {
        super.onRequestError(e);
        if (locationPermitted) {
            ToastUtil.show(e.message);
        }
    }

    @OnClick({R.id.iv_right, R.id.tv_loading, R.id.tv_receipt, R.id.iv_select_lins})
    public void onViewClicked(View view) {
        // The scan icon skips the role and verify checks below.
        if (view.getId() == R.id.iv_right) {
            //扫码找货
            startActivity(new Intent(activity, ScanActivity.class));
            return;
        }

        if (MyApplication.getRole() == 99) {
            startLoginActivity(activity, 3);
            return;
        }

        // With a status other than 2, a true isCurrentRoleVerified shows the verify dialog.
        // Otherwise both branches run the same switch.
        if (MyApplication.getCarrierVerifyStatus() != 2
                && view.getId() != R.id.rl_my_verify) {
            if (isCurrentRoleVerified()) {
                showVerifyDialog();
            } else {
                switch (view.getId()) {
                    case R.id.tv_loading:
                        // On the route tab the places come from a saved route, so the labels do
                        // not open the picker there.
                        if (tabIndex == 2) {
                            break;
                        }
                        pickTarget = 0;
                        requestProvinces();
                        break;
                    case R.id.tv_receipt:
                        if (tabIndex == 2) {
                            break;
                        }
                        pickTarget = 1;
                        requestProvinces();
                        break;
                    case R.id.iv_select_lins:
                        // Opens the saved route list with type 1. A route chosen there reaches
                        // this fragment through onEvsSelectFrequent when a FrequentSelectEvent is
                        // posted.
                        frequentSelected = 1;
                        Intent frequentIntent = new Intent(activity, DriverFrequentListActivity.class);
                        frequentIntent.putExtra("type", 1);
                        startActivity(frequentIntent);
                        break;
                }
            }
        } else {
            switch (view.getId()) {
                case R.id.tv_loading:
                    if (tabIndex == 2) {
                        break;
                    }
                    pickTarget = 0;
                    requestProvinces();
                    break;
                case R.id.tv_receipt:
                    if (tabIndex == 2) {
                        break;
                    }
                    pickTarget = 1;
                    requestProvinces();
                    break;
                case R.id.iv_select_lins:
                    frequentSelected = 1;
                    Intent frequentIntent = new Intent(activity, DriverFrequentListActivity.class);
                    frequentIntent.putExtra("type", 1);
                    startActivity(frequentIntent);
                    break;
            }
        }


    }

    /**
     * The reply arrives in onRequestSuccess under code 16777296 and opens the picker.
     */
    void requestProvinces() {       //获取区域城市列表
        RequestManager.getInstance().request(16777296, ApiParams.countryList(), this);
    }

    /**
     * Held in a field so the custom layout's buttons can dismiss the picker and return its data.
     */
    OptionsPickerView cityPicker;

    private void showCityPicker(List<CountryBean.ProvinceBean> province) {
        cityPicker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {    //条件选择器
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The indexes are the positions of the three wheels. For example, choosing 0, 1, 2
                // reads province 0, its city 1 and that city's county 2, for both the label and
                // the code.
                if (pickTarget == 0) {
                    tvLoading.setText(province.get(options1).city.get(options2).county.get(options3).area);
                    loadingCode = province.get(options1).city.get(options2).county.get(options3).area_code;
                } else {
                    tvReceipt.setText(province.get(options1).city.get(options2).county.get(options3).area);
                    receiptCode = province.get(options1).city.get(options2).county.get(options3).area_code;
                }

                // Only tabs 0 and 1 reload here, because on tab 2 the labels never open the
                // picker.
                if (tabIndex == 0) {
                    //普通货单
                    requestOrders(adCode, loadType, "1", loadingCode, receiptCode);
                } else if (tabIndex == 1) {
                    //定向货单
                    requestOrders(adCode, loadType, "2", loadingCode, receiptCode);
                }
            }
        }).setLayoutRes(R.layout.layout_pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView title = (TextView) v.findViewById(R.id.title);
                TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                title.setText("城市选择");
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cityPicker.dismiss();
                    }
                });

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData fires onOptionsSelect with the current wheel positions before
                        // the picker closes.
                        cityPicker.returnData();
                        cityPicker.dismiss();
                    }
                });
            }
        }).setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        //城市选择器
        provinces.clear();
        // The three lists are rebuilt in parallel. Entry i holds province i and its cities, and
        // counties[i][j] holds the counties of city j, which is the nested shape the linked picker
        // reads.
        cities.clear();
        counties.clear();
        for (CountryBean.ProvinceBean provinceBean : province) {
            provinces.add(provinceBean);
            cities.add(provinceBean.city);
            List<List<CountryBean.CountyBean>> countyBeanList = new ArrayList<>();
            for (CountryBean.CityBean cityBean : provinceBean.city) {
                countyBeanList.add(cityBean.county);
            }
            counties.add(countyBeanList);
        }
        cityPicker.setPicker(provinces, cities, counties);
        cityPicker.show();
    }

    /**
     * These lists are reused across picker openings, and showCityPicker clears them before each
     * fill.
     */
    private List<CountryBean.ProvinceBean> provinces = new ArrayList<>();
    private List<List<CountryBean.CityBean>> cities = new ArrayList<>();
    private List<List<List<CountryBean.CountyBean>>> counties = new ArrayList<>();

    /**
     * Requests the saved route list, which onRequestSuccess answers under code 16777298.
     */
    void requestFrequent() {
        RequestManager.getInstance().request(16777298, ApiParams.frequentList(), this);
    }


    /**
     * Because delivery is sticky, the last posted route event also arrives on registration in
     * initViews.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvsSelectFrequent(BusEvents.FrequentSelectEvent event) {
        applyFrequentRoute(event.frequentBean);
    }

    /**
     * Fills both labels and codes from the route, then reloads with an empty order type, so the
     * result does not follow the type of tab 0 or 1.
     */
    void applyFrequentRoute(JDriverFrequentBean.FrequentListBean route) {
        tvLoading.setText(StringUtil.formatPlace(route.loading_place));
        tvReceipt.setText(StringUtil.formatPlace(route.receipt_place));
        loadingCode = route.loading_code;
        receiptCode = route.receipt_code;

        requestOrders(adCode, loadType, "", loadingCode, receiptCode);
    }


    /**
     * Emits one result covering both permissions. Refusing either one sets locationPermitted to
     * false and offers the settings dialog.
     */
    void requestLocationPermission() {
        new RxPermissions(this).request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Boolean giveOnPermission) {
                        if (giveOnPermission) {
                            locationPermitted = true;
                            startLocation();
                        } else {
                            locationPermitted = false;
                            showPermissionDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The positive button opens this app's system details screen, where the permission can be
     * turned on; cancel does nothing.
     */
    void showPermissionDialog() {
        new AlertDialog.Builder(getActivity())
                .setMessage("需要开启权限才能使用此功能")
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent localIntent = new Intent();
                        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        localIntent.setData(Uri
                                .fromParts("package", getActivity().getPackageName(), null));
                        startActivity(localIntent);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).create()
                .show();
    }
}
