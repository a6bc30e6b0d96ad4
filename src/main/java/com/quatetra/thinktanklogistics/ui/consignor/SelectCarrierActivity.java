/*
 * Second step of placing a consignor order: it loads the carrier list, lets the user tick
 * carriers, and submits the order passed in the intent together with the chosen carriers. Row taps
 * and the select-all control both change each bean's isSelect and then recount through
 * updateSelectionState, which keeps selectedCount and the footer in step with the data. When the
 * save succeeds, payment mode "1" leads on to PayDataActivity; any other mode posts an
 * order-status event and closes. A static weak reference lets other screens close this one.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.adapter.SelectCarrierAdapter;
import com.quatetra.thinktanklogistics.common.bean.CarrierListAllBean;
import com.quatetra.thinktanklogistics.common.bean.JConsignorOrderSaveBean;
import com.quatetra.thinktanklogistics.common.bean.JConsignorOrderSaveResultBean;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.StringUtil;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.bus.BusEvents;
import com.quatetra.thinktanklogistics.common.util.constant.ApiEvent;
import com.quatetra.thinktanklogistics.common.util.constant.ApiParams;
import com.quatetra.thinktanklogistics.common.util.constant.RequestManager;
import com.quatetra.thinktanklogistics.ui.BaseActivity;
import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SelectCarrierActivity extends BaseActivity {

    /**
     * Held weakly so this static does not keep a finished activity in memory. finishInstance does
     * nothing before initViews has run or after the activity is collected.
     */
    private static WeakReference<SelectCarrierActivity> instanceRef;


    /**
     * 视图
     */
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.tv_all_tax_amount_hint)
    TextView tvAllTaxAmountHint;
    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;

    /**
     * 适配器
     */
    private SelectCarrierAdapter adapter;

    /**
     * 选中的数目
     */
    private int selectedCount = 0;

    /**
     * 下单参数
     */
    JConsignorOrderSaveBean orderBean;

    /**
     * orderBean is read from the "orderBean" extra here, before any tap can submit it. The adapter
     * is created before the carrier request is sent, so it already exists when onRequestSuccess calls
     * setNewData.
     */
    @Override
    public void initViews() {
        instanceRef = new WeakReference<>(this);
        tvTitleBar.setText("承运方选择");
        orderBean = (JConsignorOrderSaveBean) getIntent().getSerializableExtra("orderBean");
        initRecyclerView();
        RequestManager.getInstance().request(16777367, ApiParams.carrierList(), this);
    }

    /**
     * 初始化适配器
     */
    void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectCarrierAdapter(null);
        adapter.openLoadAnimation();
        recyclerView.smoothScrollToPosition(0);
        // Every position gets the same divider, rebuilt on each call.
        recyclerView.addItemDecoration(new Y_DividerItemDecoration(this) {
            @Override
            public Y_Divider getDivider(int position) {
                return new Y_DividerBuilder()
                        .setBottomSideLine(true,
                                MyApplication.getColorRes(R.color.colorMainbg),
                                0.5f,
                                15,
                                15).create();
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final CarrierListAllBean.CarrierListBean bean = (CarrierListAllBean.CarrierListBean) adapter.getItem(position);
                if (bean.isSelect) {
                    bean.isSelect = false;
                } else {
                    bean.isSelect = true;
                }
                adapter.notifyDataSetChanged();
                updateSelectionState();
            }
        });
    }

    @Override
    public void onRequestError(ApiEvent.ErrorEvent event) {
        super.onRequestError(event);
        ToastUtil.show(event.message);
    }

    @Override
    public void onRequestSuccess(ApiEvent.ResponseEvent event) {
        super.onRequestSuccess(event);
        // Request code 16777367 is the carrier list and 16777366 is the order save. These codes
        // only have meaning inside this screen's own requests.
        switch (event.requestCode) {
            case 16777367:  //承运方列表
                CarrierListAllBean allBean = GsonUtils.getGson().fromJson(event.json, CarrierListAllBean.class);
                adapter.setNewData(allBean.carrier_list);
                break;
            case 16777366:  //保存发货单
                // On a save with an order in the reply, payment_mode "1" opens PayDataActivity
                // with the order and isCarrier true while this screen stays open. Any other mode
                // posts OrderStatusEvent(2) for listeners to refresh and then closes.
                JConsignorOrderSaveResultBean result = GsonUtils.getGson().fromJson(event.json, JConsignorOrderSaveResultBean.class);
                if (result != null && result.consignor_order != null) {
                    if (orderBean.payment_mode.equals("1")) {
                        Intent intent = new Intent(SelectCarrierActivity.this, PayDataActivity.class);
                        intent.putExtra("consignor_order", result.consignor_order);
                        intent.putExtra("isCarrier", true);
                        startActivity(intent);
                    } else {
                        //发送通知界面刷新
                        EventBus.getDefault().post(new BusEvents.OrderStatusEvent(2));
                        finish();
                    }
                } else {
                    ToastUtil.show(result.msg);
                }
                break;
            default:
                break;
        }
    }


    @OnClick({R.id.iv_left, R.id.iv_select_all, R.id.tv_select_all, R.id.tv_apply_for_invoice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_select_all:
            case R.id.tv_select_all:
                // With no rows the tap does nothing. Otherwise, if every row is selected all are
                // cleared, else all are selected. For example, with 2 of 3 ticked a tap selects
                // all 3, and a second tap clears all 3.
                if (adapter.getItemCount() > 0) {
                    if (selectedCount == adapter.getItemCount()) {
                        setAllSelected(false);
                    } else {
                        setAllSelected(true);
                    }
                }
                break;
            case R.id.tv_apply_for_invoice:
                // Only the id and role of each ticked carrier are copied into SelectCarrierList
                // items. The list becomes a JSON string in orderBean.carriers, and the whole
                // orderBean is then serialized into the save request; the reply is handled under
                // 16777366.
                if (selectedCount == 0) {
                    ToastUtil.show("请选择至少一个承运方");
                } else {
                    List<CarrierListAllBean.CarrierListBean> allList = adapter.getData();
                    List<CarrierListAllBean.SelectCarrierList> selectedList = new ArrayList<>();
                    for (CarrierListAllBean.CarrierListBean bean : allList) {
                        if (bean.isSelect) {
                            CarrierListAllBean.SelectCarrierList select = new CarrierListAllBean.SelectCarrierList();
                            select.id = bean.id;
                            select.role = bean.role;
                            selectedList.add(select);
                        }
                    }
                    orderBean.carriers = GsonUtils.getGson().toJson(selectedList);
                    RequestManager.getInstance().request(16777366, ApiParams.saveConsignorOrder(StringUtil.serialize(orderBean)), this);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 设置所有的勾选状态
     */
    void setAllSelected(boolean isSelect) {
        List<CarrierListAllBean.CarrierListBean> list = adapter.getData();
        for (CarrierListAllBean.CarrierListBean bean : list) {
            bean.isSelect = isSelect;
        }
        adapter.notifyDataSetChanged(); //刷新显示
        updateSelectionState();
    }

    /**
     * 更新选择状态和选中数量
     */
    void updateSelectionState() {
        selectedCount = 0;
        List<CarrierListAllBean.CarrierListBean> list = adapter.getData();
        for (CarrierListAllBean.CarrierListBean bean : list) {
            if (bean.isSelect) {
                selectedCount += 1;
            }
        }
        tvAllTaxAmountHint.setText("共选" + selectedCount + "个承运方");
        ivSelectAll.setImageResource(selectedCount == adapter.getItemCount() ? R.mipmap.iv_select_s : R.mipmap.iv_select_n);
        tvSelectAll.setText(selectedCount == adapter.getItemCount() ? "取消" : "全选");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_carrier;
    }

    /**
     * Static so another screen can close this one through the weak reference without holding the
     * activity.
     */
    public static void finishInstance() {
        if (instanceRef != null && instanceRef.get() != null) {
            instanceRef.get().finish();
        }
    }
}
