/*
 * Loads the frequent route list, wraps it in two rows for FrequentAdapter, and deletes a route
 * when a DeleteFrequentEvent arrives. Code 1 parses the list into frequentBean and builds a new
 * adapter. Code 2 is the delete, after which the list is requested again. The event handler turns
 * the event's position into a route id, so it depends on frequentBean from the last load.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.adapter.carrier.FrequentAdapter;
import com.quatetra.thinktanklogistics.common.bean.JDriverFrequentBean;
import com.quatetra.thinktanklogistics.common.bean.Multipleitem;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.bus.BusEvents;
import com.quatetra.thinktanklogistics.common.util.bus.EventBusUtil;
import com.quatetra.thinktanklogistics.common.util.constant.ApiEvent;
import com.quatetra.thinktanklogistics.common.util.constant.ApiParams;
import com.quatetra.thinktanklogistics.common.util.constant.RequestManager;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The driver's frequent routes. Opened with "type" 1 it is a chooser: a tapped route goes back to
 * the goods search. A long tap deletes a route.
 */
public class DriverFrequentListActivity extends BaseActivity {
    RecyclerView recyclerView;
    /**
     * Set only by a code 1 reply; it is null until then, and each reload replaces it with the
     * fresh list.
     */
    JDriverFrequentBean frequentBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void initViews() {
        setTitleBar("常跑路线");
        // Registered here and unregistered in onDestroy, so delete events reach this screen only
        // while it exists.
        EventBusUtil.register(this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RequestManager.getInstance().request(1, ApiParams.frequentList(), this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteFrequent(BusEvents.DeleteFrequentEvent event) {
        // event.position indexes frequent_list from the last load, so the id sent is that of the
        // route at that position when the list was fetched.
        RequestManager.getInstance().request(2, ApiParams.deleteFrequent(frequentBean.frequent_list.get(event.position).id), this);
    }

    @Override
    public void onRequestSuccess(ApiEvent.ResponseEvent response) {
        if (response.requestCode == 1) {
            frequentBean = GsonUtils.getGson().fromJson(response.json, JDriverFrequentBean.class);
            List<Multipleitem> items = new ArrayList<>();
            // The row of type 0 carries the whole bean; the second row, of type -1, carries no
            // data.
            items.add(new Multipleitem(0, frequentBean));
            items.add(new Multipleitem(-1, null));
            // A new adapter is built on each load and is given the intent's type extra, which is 0
            // when absent.
            recyclerView.setAdapter(new FrequentAdapter(this, items, frequentBean, getIntent().getIntExtra("type", 0)));
        } else {
            // Delete replies are not parsed; success only reloads the list.
            RequestManager.getInstance().request(1, ApiParams.frequentList(), this);
        }
    }

    @Override
    public void onRequestError(ApiEvent.ErrorEvent error) {
        ToastUtil.show(error.message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }
}
