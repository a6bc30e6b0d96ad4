package com.quatetra.thinktanklogistics;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quatetra.thinktanklogistics.ui.carrier.CarrierConsignorOrderDetailActivity;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The carrier's side: orders near its fix, finding goods along a frequent route, its figures. */
public class CarrierTest extends AppTest {
    @Before
    public void carrierChannelInKunshan() {
        System.setProperty("app.channel", "carrier");
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Address address = new Address(Locale.CHINA);
        Bundle extras = new Bundle();
        extras.putString("adcode", "320583");
        address.setExtras(extras);
        shadowOf(new Geocoder(app)).setFromLocation(Collections.singletonList(address));
    }

    /** The device's network provider reports a fix in Kunshan. */
    static void locate() {
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(31.38);
        fix.setLongitude(120.98);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    @Test
    public void homeListsOrdersNearTheFixAndOneIsTaken() throws Exception {
        Activity home = login("13900000005");
        assertEquals(CarrierHomeActivity.class, home.getClass());
        locate();
        View row = item(home.findViewById(R.id.recyclerView), 0);
        assertEquals("江苏省 苏州市 昆山市 → 上海市 上海市 浦东新区", text(row, R.id.tv_title));
        row.findViewById(R.id.tv_btn).performClick();
        Activity detail = next(home);
        assertEquals(CarrierConsignorOrderDetailActivity.class, detail.getClass());
        waitFor("order shown", () -> text(detail.getWindow().getDecorView(), R.id.tv_status).startsWith("货单号"));
        click(detail, R.id.tv_submit);
        waitToast("接单成功");
    }

    @Test
    public void frequentRouteChosenFiltersTheGoodsSearch() throws Exception {
        Activity home = login("13900000004");
        click(home, R.id.tv_more);
        TabLayout tabs = home.findViewById(R.id.tl_optional_courses_indicator);
        locate();
        assertTrue(tabs.isShown());
        tabs.getTabAt(2).select();
        waitFor("first route applied", () -> text(home.getWindow().getDecorView(), R.id.tv_loading).contains("昆山市"));
        type(home, R.id.tv_loading, "");
        click(home, R.id.iv_select_lins);
        Activity routes = next(home);
        RecyclerView outer = routes.findViewById(R.id.recyclerView);
        RecyclerView inner = item(outer, 0).findViewById(R.id.recyclerView);
        item(inner, 0).performClick();
        assertTrue(routes.isFinishing());
        waitFor("route applied", () -> text(home.getWindow().getDecorView(), R.id.tv_loading).contains("昆山市"));
        View row = item(findGoodsList(home), 0);
        assertEquals("江苏省 苏州市 昆山市 → 上海市 上海市 浦东新区", text(row, R.id.tv_title));
    }

    static RecyclerView findGoodsList(Activity home) {
        return ((android.support.v4.app.FragmentActivity) home).getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void myInfoShowsTheCarriersFigures() throws Exception {
        Activity home = login("13900000003");
        ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(2).select();
        waitFor("figures", () -> "顺达物流有限公司".equals(text(home.getWindow().getDecorView(), R.id.tv_my_title_name)));
        assertEquals("LV1", text(home.getWindow().getDecorView(), R.id.tv_lv));
    }
}
