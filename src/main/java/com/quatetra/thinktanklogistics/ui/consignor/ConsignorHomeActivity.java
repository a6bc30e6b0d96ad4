/*
 * Adds FahuoFragment as the only content, wires five entries to their screens, and listens on the
 * event bus for order status and refresh events. Both events call setUserVisibleHint(true) on the
 * fragment again, the same call initViews makes right after adding it. Registration happens in
 * initViews and is undone in onDestroy.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.content.Intent;
import android.view.View;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.bus.BusEvents;
import com.quatetra.thinktanklogistics.common.util.bus.EventBusUtil;
import com.quatetra.thinktanklogistics.fragment.FahuoFragment;
import com.quatetra.thinktanklogistics.ui.BaseActivity;
import com.quatetra.thinktanklogistics.ui.MessageActivity;
import com.quatetra.thinktanklogistics.ui.MyWalletActivity;
import com.quatetra.thinktanklogistics.ui.SetActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The consignor's home: the order form (FahuoFragment) with entries to paid orders, settlement,
 * wallet, messages and settings. After an order is paid or settled the form checks again for an
 * unpaid order.
 */
public class ConsignorHomeActivity extends BaseActivity implements View.OnClickListener {
    FahuoFragment fahuoFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_consignor_home;
    }

    @Override
    public void initViews() {
        EventBusUtil.register(this);
        fahuoFragment = new FahuoFragment();
        // commitNow attaches the fragment synchronously, so it is already added when the
        // visibility hint is set on the next line.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fahuoFragment).commitNow();
        fahuoFragment.setUserVisibleHint(true);
        // All five ids share this activity as their listener; onClick tells them apart by view id.
        for (int id : new int[]{R.id.tv_paid_order, R.id.tv_settlement, R.id.tv_wallet, R.id.tv_message, R.id.tv_set}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // The chain ends in SetActivity, so tv_set, and any id not matched earlier, opens
        // settings.
        Class<?> next = v.getId() == R.id.tv_paid_order ? PaidOrderActivity.class
                : v.getId() == R.id.tv_settlement ? SettlementDetailsBatchActivity.class
                : v.getId() == R.id.tv_wallet ? MyWalletActivity.class
                : v.getId() == R.id.tv_message ? MessageActivity.class : SetActivity.class;
        startActivity(new Intent(this, next));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderStatus(BusEvents.OrderStatusEvent event) {
        // Only status 2 gets a toast; every status, 2 or not, refreshes the fragment.
        if (event.status == 2) ToastUtil.show("运费已冻结，货单已发布");
        fahuoFragment.setUserVisibleHint(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(BusEvents.RefreshEvent event) {
        fahuoFragment.setUserVisibleHint(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }
}
