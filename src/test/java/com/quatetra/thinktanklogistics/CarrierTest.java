package com.quatetra.thinktanklogistics;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.quatetra.thinktanklogistics.adapter.carrier.ConsignorOrderSearchAdapter;
import com.quatetra.thinktanklogistics.fragment.carrier.CarrierMyInfoFragment;
import com.quatetra.thinktanklogistics.fragment.carrier.LookingForGoosFragment;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierCompanyVerifyActivity;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierConsignorOrderDetailActivity;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierHomeActivity;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierVerifyCaptainActivity;
import com.quatetra.thinktanklogistics.ui.carrier.DriverVerifyActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The carrier's side: orders near its fix, finding goods along a frequent route, its figures, records and avatar. */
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
    public void homeListsOrdersNearTheFixAndOneIsTakenThenLoaded() throws Exception {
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
        ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(2).select();
        click(home, R.id.rl_my_carrier_driver);
        Activity drivers = next(home);
        RecyclerView list = drivers.findViewById(R.id.recyclerView);
        waitFor("taken order to load", () -> textAt(list, 0, R.id.tv_btn).equals("装车"));
        item(list, 0).findViewById(R.id.tv_btn).performClick();
        waitFor("loaded, to unload", () -> textAt(list, 0, R.id.tv_btn).equals("卸货"));
    }

    @Test
    public void newsInTheBannerOpensItsPage() throws Exception {
        Activity home = login("13900000003");
        ViewGroup banner = home.findViewById(R.id.banner);
        waitFor("news pages", () -> banner.getChildCount() == 2);
        banner.getChildAt(0).performClick();
        Activity page = next(home);
        assertEquals("平台上线常跑路线找货", text(page.getWindow().getDecorView(), R.id.tv_title_bar));
        assertTrue(shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("/page/news?id=1"));
    }

    @Test
    public void unverifiedDriverIsVerifiedBeforeAnOrderOpens() throws Exception {
        Activity home = login("13900000006");
        locate();
        View row = item(home.findViewById(R.id.recyclerView), 0);
        row.findViewById(R.id.tv_btn).performClick();
        android.support.v7.app.AlertDialog prompt = dialog();
        assertEquals("您当前尚未认证，请前去认证!", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity verify = next(home);
        assertEquals(DriverVerifyActivity.class, verify.getClass());
        fillForm(verify, "孙六", "110105194912310021");
        click(verify, R.id.tv_submit);
        Activity fail = next(verify);
        assertEquals("身份证号码校验不通过", text(fail.getWindow().getDecorView(), R.id.tv_add_consignor_user));
        Activity again = open(DriverVerifyActivity.class, null);
        fillForm(again, "孙六", "11010519491231002X");
        click(again, R.id.tv_submit);
        waitToast("认证成功");
        row.findViewById(R.id.tv_btn).performClick();
        assertEquals(CarrierConsignorOrderDetailActivity.class, next(home).getClass());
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

    /** Opens the find-goods tab from the carrier home and waits for the goods near the fix. */
    static RecyclerView goodsNearTheFix(Activity home) throws Exception {
        click(home, R.id.tv_more);
        locate();
        RecyclerView list = findGoodsList(home);
        waitFor("goods near the fix", () -> titleAt(list, 0).startsWith("江苏省 苏州市 昆山市"));
        return list;
    }

    @Test
    public void goodsSearchFollowsTheRegionPicked() throws Exception {
        Activity home = login("13900000005");
        RecyclerView list = goodsNearTheFix(home);
        click(home, R.id.tv_receipt);
        waitFor("city picker", () -> home.findViewById(R.id.tv_finish) != null);
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(home.getWindow().getDecorView(), wheels);
        wheels.get(2).setValue(1);
        click(home, R.id.tv_finish);
        assertEquals("闵行区", text(home.getWindow().getDecorView(), R.id.tv_receipt));
        waitFor("no goods to Minhang", () -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void scannedOrderCodeOpensThatOrder() throws Exception {
        Activity home = login("13900000005");
        RecyclerView list = goodsNearTheFix(home);
        String id = ((ConsignorOrderSearchAdapter) list.getAdapter()).getItem(0).id;
        tab(home, LookingForGoosFragment.class).findViewById(R.id.iv_right).performClick();
        Activity scan = next(home);
        click(scan, R.id.tv_submit);
        waitToast("请输入货单码");
        fillForm(scan, id);
        click(scan, R.id.tv_submit);
        Activity detail = next(scan);
        waitFor("order shown", () -> text(detail.getWindow().getDecorView(), R.id.tv_status).startsWith("货单号"));
    }

    static void collectWheels(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) wheels.add((NumberPicker) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectWheels(((ViewGroup) view).getChildAt(i), wheels);
        }
    }

    /** A tab's own views: the carrier home's tabs hold views under some of the same ids. */
    static View tab(Activity home, Class<?> type) {
        for (android.support.v4.app.Fragment tab : ((android.support.v4.app.FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(tab)) return tab.getView();
        }
        throw new AssertionError("no " + type.getSimpleName() + " tab");
    }

    static RecyclerView findGoodsList(Activity home) {
        return tab(home, LookingForGoosFragment.class).findViewById(R.id.recyclerView);
    }

    /** Logs the carrier in and shows its my-info tab once its figures have arrived. */
    static Activity myInfo(String phone, String name) throws Exception {
        Activity home = login(phone);
        ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(2).select();
        waitFor("figures", () -> name.equals(text(home.getWindow().getDecorView(), R.id.tv_my_title_name)));
        return home;
    }

    @Test
    public void myInfoShowsTheCarriersFiguresAndItsRolesVerification() throws Exception {
        Activity home = myInfo("13900000003", "顺达物流有限公司");
        assertEquals("LV1", text(home.getWindow().getDecorView(), R.id.tv_lv));
        tab(home, CarrierMyInfoFragment.class).findViewById(R.id.rl_my_verify).performClick();
        assertEquals(CarrierCompanyVerifyActivity.class.getName(), started(home).getComponent().getClassName());
        Activity captain = myInfo("13900000004", "王队长");
        tab(captain, CarrierMyInfoFragment.class).findViewById(R.id.rl_my_verify).performClick();
        assertEquals(CarrierVerifyCaptainActivity.class.getName(), started(captain).getComponent().getClassName());
    }

    @Test
    public void frequentRouteIsDeletedOnceConfirmed() throws Exception {
        Activity home = myInfo("13900000005", "赵师傅");
        tab(home, CarrierMyInfoFragment.class).findViewById(R.id.rl_my_frequent).performClick();
        RecyclerView outer = next(home).findViewById(R.id.recyclerView);
        waitFor("one route", () -> textAt(outer, 1, R.id.tv).equals("- 还可以添加9条 -"));
        item((RecyclerView) item(outer, 0).findViewById(R.id.recyclerView), 0).performLongClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("route deleted", () -> textAt(outer, 1, R.id.tv).equals("- 还可以添加10条 -"));
    }

    @Test
    public void captainSeesTheDriversItRecommended() throws Exception {
        Activity home = myInfo("13900000004", "王队长");
        click(home, R.id.rl_my_recommender_list);
        RecyclerView list = next(home).findViewById(R.id.recyclerView);
        waitFor("recommended driver", () -> titleAt(list, 0).equals("赵师傅"));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void vehicleDeletedFromTheListIsGone() throws Exception {
        Activity home = myInfo("13900000003", "顺达物流有限公司");
        click(home, R.id.rl_my_carrier_vehicle);
        RecyclerView list = next(home).findViewById(R.id.recyclerView);
        waitFor("two vehicles", () -> textAt(list, 1, R.id.vehicle_number).equals("沪A67890"));
        item(list, 0).findViewById(R.id.tv2).performClick();
        waitFor("one vehicle left", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("沪A67890", textAt(list, 0, R.id.vehicle_number));
    }

    @Test
    public void bankAccountIsCheckedThenSaved() throws Exception {
        Activity home = myInfo("13900000003", "顺达物流有限公司");
        click(home, R.id.rl_bank_account);
        Activity bank = next(home);
        waitFor("no account yet", () -> text(bank.getWindow().getDecorView(), R.id.tv_status).equals("尚未绑定银行账户"));
        fillForm(bank, "招商银行");
        click(bank, R.id.tv_submit);
        waitToast("请填写开户银行和银行卡号");
        fillForm(bank, "招商银行", "6225");
        click(bank, R.id.tv_submit);
        waitToast("银行卡号应为12到19位数字");
        fillForm(bank, "招商银行", "6225880112345678");
        click(bank, R.id.tv_submit);
        waitFor("account saved", () -> text(bank.getWindow().getDecorView(), R.id.tv_status).equals("当前账户：招商银行 6225880112345678"));
    }

    @Test
    public void avatarPickedFromTheAlbumIsUploadedAndShown() throws Exception {
        Activity home = myInfo("13900000003", "顺达物流有限公司");
        ImageView avatar = home.findViewById(R.id.iv_avatar_bg);
        Drawable before = avatar.getDrawable();
        avatar.performClick();
        avatar.performClick();
        ShadowLooper.idleMainLooper();
        ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("从手机相册选择", ((TextView) sheet.getChildAt(1)).getText().toString());
        sheet.getChildAt(1).performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(home.getCacheDir(), "me.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor("uploaded avatar shown", () -> avatar.getDrawable() != before);
    }
}
