/*
 * Hosts three tab fragments in one container. Each fragment is created only when first shown, and
 * after that it is hidden and shown, so its state survives tab switches. The tab listener and the
 * SwitchTabEvent subscriber both reach showTab; the event does so by selecting the tab, which
 * keeps the TabLayout indicator in step. The activity registers on the event bus in initViews and
 * unregisters in onDestroy.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.util.bus.BusEvents;
import com.quatetra.thinktanklogistics.common.util.bus.EventBusUtil;
import com.quatetra.thinktanklogistics.fragment.carrier.CarrierHomeFragment;
import com.quatetra.thinktanklogistics.fragment.carrier.CarrierMyInfoFragment;
import com.quatetra.thinktanklogistics.fragment.carrier.LookingForGoosFragment;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** The carrier's home: tabs for the home page, finding goods and "mine"; SwitchTabEvent picks one. */
public class CarrierHomeActivity extends BaseActivity {
    /**
     * Index order matches the tab titles added in initViews; showTab and SwitchTabEvent.index both
     * rely on it.
     */
    final Fragment[] fragments = {new CarrierHomeFragment(), new LookingForGoosFragment(), new CarrierMyInfoFragment()};
    TabLayout tabLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_carrier_home;
    }

    @Override
    public void initViews() {
        EventBusUtil.register(this);
        tabLayout = findViewById(R.id.tablayout);
        for (String title : new String[]{"首页", "找货源", "我的"}) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        // The first addTab already selected tab 0 before the listener existed, so tab 0 has to be
        // shown by hand here.
        showTab(0);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    void showTab(int index) {
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Example for index 1 on first use: fragment 1 is added, fragment 0 (already added) is
            // hidden, and fragment 2 (not yet added) is skipped.
            if (i == index && !fragments[i].isAdded()) transaction.add(R.id.fragment_container, fragments[i]);
            else if (i == index) transaction.show(fragments[i]);
            else if (fragments[i].isAdded()) transaction.hide(fragments[i]);
        }
        // commitNow applies the transaction at once, so isAdded is current when the next switch
        // runs.
        transaction.commitNow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchTab(BusEvents.SwitchTabEvent event) {
        // Selecting an already selected tab only reaches onTabReselected, which does nothing, so
        // the shown fragment stays.
        tabLayout.getTabAt(event.index).select();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }
}
