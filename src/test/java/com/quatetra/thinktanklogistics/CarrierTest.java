/*
 * Carrier-side scenarios, run on the carrier channel against the stub server's seeded carriers,
 * each logged in by phone number. A location fix is fed through the shadowed network provider, and
 * views are found through tab() because the home's tabs reuse ids. The tests take orders and
 * follow them to loading, verify a driver, apply routes and regions to the goods search, and check
 * the my-info figures, lists, bank account and avatar upload. Some of them change the server's
 * data mid-test.
 */
package com.quatetra.thinktanklogistics;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.quatetra.thinktanklogistics.adapter.carrier.ConsignorOrderSearchAdapter;
import com.quatetra.thinktanklogistics.fragment.carrier.CarrierHomeFragment;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The carrier's side: orders near its fix, finding goods along a frequent route, its figures, records and avatar. */
public class CarrierTest extends AppTest {
    @Before
    public void carrierChannel() {
        // Runs after AppTest's @Before, so the server is up when the channel switches; the network
        // provider is enabled so the app can get a fix from it.
        System.setProperty("app.channel", "carrier");
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    /** The device's network provider reports a fix in Kunshan. */
    static void locate() {
        locate(31.38, 120.98);
    }

    static void locate(double latitude, double longitude) {
        // Each call pushes a fresh fix, stamped with the current time, to the shadowed
        // LocationManager as the latest location.
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /** Opens the home's only order near the fix given, checks its places and takes it. */
    static void takeTheOnlyOrderNear(Activity home, double latitude, double longitude, String places) throws Exception {
        locate(latitude, longitude);
        // Looked up through the CarrierHomeFragment tab, since other tabs hold recyclerView ids
        // too.
        RecyclerView orders = tab(home, CarrierHomeFragment.class).findViewById(R.id.recyclerView);
        View row = item(orders, 0);
        assertEquals(places, text(row, R.id.tv_title));
        // Exactly one order may be near the given fix.
        assertEquals(1, orders.getAdapter().getItemCount());
        row.findViewById(R.id.tv_btn).performClick();
        Activity detail = next(home);
        assertEquals(CarrierConsignorOrderDetailActivity.class, detail.getClass());
        // tv_status starts with "货单号" once the order has loaded, so the submit tap acts on a
        // loaded order.
        waitFor("order shown", () -> text(detail.getWindow().getDecorView(), R.id.tv_status).startsWith("货单号"));
        click(detail, R.id.tv_submit);
        waitToast("接单成功");
    }

    @Test
    public void homeListsOrdersNearTheFixAndOneIsTakenThenLoaded() throws Exception {
        Activity home = login("13900000005");
        assertEquals(CarrierHomeActivity.class, home.getClass());
        // First a fix near Nanjing, then a fresh home with a fix at Kunshan; each fix must bring
        // up only the order at that place.
        takeTheOnlyOrderNear(home, 31.95, 118.84, "江苏省 南京市 江宁区 → 浙江省 杭州市 余杭区");
        home = open(CarrierHomeActivity.class, null);
        takeTheOnlyOrderNear(home, 31.38, 120.98, "江苏省 苏州市 昆山市 → 上海市 上海市 浦东新区");
        // The Kunshan order is priced per ton from here on; the Nanjing one stays per vehicle.
        server.orders.stream().filter(o -> "1500".equals(o.get("freight_price"))).forEach(o -> o.put("clearing_mode", "1"));
        ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(2).select();
        click(home, R.id.rl_my_carrier_driver);
        Activity drivers = next(home);
        RecyclerView list = drivers.findViewById(R.id.recyclerView);
        // Both taken orders show "装车" until they are loaded.
        waitFor("taken orders to load", () -> textAt(list, 0, R.id.tv_btn).equals("装车") && textAt(list, 1, R.id.tv_btn).equals("装车"));
        // The Kunshan row comes first and is priced per ton after the mode change; the Nanjing row
        // keeps its per-vehicle price.
        assertEquals("1500元/吨", textAt(list, 0, R.id.tv_monetary_amount));
        assertEquals("2600元/车", textAt(list, 1, R.id.tv_monetary_amount));
        // The last fix was at Kunshan, so the Kunshan row is 0 km from its loading place and the
        // Nanjing row 212 km.
        assertEquals("距离装货地0公里，货运距离57公里", textAt(list, 0, R.id.tv_distance));
        assertEquals("距离装货地212公里，货运距离220公里", textAt(list, 1, R.id.tv_distance));
        // Tapping the first row's button moves that order on to "卸货".
        item(list, 0).findViewById(R.id.tv_btn).performClick();
        waitFor("loaded, to unload", () -> textAt(list, 0, R.id.tv_btn).equals("卸货"));
    }

    @Test
    public void homeLocatesOnceLocationIsAllowed() throws Exception {
        String[] location = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        // Both location permissions are denied before login so the home has to ask. The request it
        // made is read back, granted and answered as if the user agreed.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(location);
        Activity home = login("13900000005");
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(location);
        // The result goes straight to the activity, with both entries granted in request order.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The fix arrives only after the grant; orders near Kunshan then show that the home
        // located.
        locate();
        RecyclerView orders = tab(home, CarrierHomeFragment.class).findViewById(R.id.recyclerView);
        waitFor("orders near the fix", () -> titleAt(orders, 0).startsWith("江苏省 苏州市 昆山市"));
    }

    @Test
    public void homeEntriesTakeATapAndALoggedInCarrierSeesNoLoginHint() throws Exception {
        Activity home = login("13900000003");
        View root = home.getWindow().getDecorView();
        // The decor view is measured and laid out as a 720×1280 screen, so the widths checked
        // below are real.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        View tab = tab(home, CarrierHomeFragment.class);
        // A logged-in carrier sees no login hint in the home tab.
        assertEquals(View.GONE, tab.findViewById(R.id.rl_hint_view).getVisibility());
        for (int id : new int[]{R.id.rl_my_verify, R.id.contacts, R.id.iv_start_Looking_goods, R.id.tv_more}) {
            // Each entry must have a width after layout; the message names the failing id.
            assertTrue(home.getResources().getResourceEntryName(id), tab.findViewById(id).getWidth() > 0);
        }
    }

    @Test
    public void unloadedOrderIsViewedAndItsCodeShown() throws Exception {
        Activity home = login("13900000005");
        ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(2).select();
        click(home, R.id.rl_my_carrier_driver);
        Activity drivers = next(home);
        RecyclerView list = drivers.findViewById(R.id.recyclerView);
        // This carrier's first record is an already unloaded order, whose button reads "查看".
        waitFor("unloaded order", () -> textAt(list, 0, R.id.tv_btn).equals("查看"));
        item(list, 0).findViewById(R.id.tv_btn).performClick();
        Activity detail = next(drivers);
        assertEquals(CarrierConsignorOrderDetailActivity.class, detail.getClass());
        waitFor("order shown", () -> text(detail.getWindow().getDecorView(), R.id.tv_status).startsWith("货单号"));
        // The QR icon is tapped on the list row, which is still in place under the detail. The
        // dialog must show the same id the detail received as its "id" extra.
        item(list, 0).findViewById(R.id.iv_green_qr_code).performClick();
        assertEquals(detail.getIntent().getStringExtra("id"), ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void newsInTheBannerOpensItsPage() throws Exception {
        Activity home = login("13900000003");
        ViewGroup banner = home.findViewById(R.id.banner);
        // Once loaded, the banner holds two news pages. The first opens a web page under its news
        // title that loads /page/news?id=1.
        waitFor("news pages", () -> banner.getChildCount() == 2);
        banner.getChildAt(0).performClick();
        Activity page = next(home);
        assertEquals("平台上线常跑路线找货", text(page.getWindow().getDecorView(), R.id.tv_title_bar));
        assertTrue(shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("/page/news?id=1"));
    }

    @Test
    public void unverifiedDriverIsVerifiedBeforeAnOrderOpens() throws Exception {
        // This phone belongs to a driver not yet verified, so tapping an order row prompts before
        // anything opens.
        Activity home = login("13900000006");
        locate();
        View row = item(home.findViewById(R.id.recyclerView), 0);
        row.findViewById(R.id.tv_btn).performClick();
        android.support.v7.app.AlertDialog prompt = dialog();
        assertEquals("您当前尚未认证，请前去认证!", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        // The positive button leads to DriverVerifyActivity.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity verify = next(home);
        assertEquals(DriverVerifyActivity.class, verify.getClass());
        // This first ID number is refused, and the server's reason appears on the fail screen.
        fillForm(verify, "孙六", "110105194912310021");
        click(verify, R.id.tv_submit);
        Activity fail = next(verify);
        assertEquals("身份证号码校验不通过", text(fail.getWindow().getDecorView(), R.id.tv_add_consignor_user));
        // A new verify screen is opened directly, and the number that differs only in its last
        // character is accepted.
        Activity again = open(DriverVerifyActivity.class, null);
        fillForm(again, "孙六", "11010519491231002X");
        click(again, R.id.tv_submit);
        waitToast("认证成功");
        // The same home row, tapped after verification, opens the order detail without a prompt.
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
        // Choosing the third tab of the goods page applies the first frequent route, putting
        // Kunshan into tv_loading.
        tabs.getTabAt(2).select();
        waitFor("first route applied", () -> text(home.getWindow().getDecorView(), R.id.tv_loading).contains("昆山市"));
        // Cleared so the later wait passes only once a route is applied again from the list.
        type(home, R.id.tv_loading, "");
        click(home, R.id.iv_select_lins);
        Activity routes = next(home);
        RecyclerView outer = routes.findViewById(R.id.recyclerView);
        // Routes sit in an inner list inside row 0 of the outer list.
        RecyclerView inner = item(outer, 0).findViewById(R.id.recyclerView);
        View route = item(inner, 0);
        long down = SystemClock.uptimeMillis();
        // A long press is simulated: DOWN, then idling past the system long-press timeout plus 100
        // ms, then UP at the same point.
        route.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        route.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        // The long press asks to delete the route; declining keeps it and leaves the routes screen
        // open.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue("a long press only asks to delete", !routes.isFinishing());
        route.performClick();
        // A plain tap chooses the route and closes the routes screen.
        assertTrue(routes.isFinishing());
        waitFor("route applied", () -> text(home.getWindow().getDecorView(), R.id.tv_loading).contains("昆山市"));
        RecyclerView list = findGoodsList(home);
        // The search then narrows to the single order from Kunshan to Pudong.
        waitFor("only the route's order", () -> list.getAdapter().getItemCount() == 1
                && titleAt(list, 0).equals("江苏省 苏州市 昆山市 → 上海市 上海市 浦东新区"));
    }

    /** Opens the find-goods tab from the carrier home and waits for the goods near the fix. */
    static RecyclerView goodsNearTheFix(Activity home) throws Exception {
        click(home, R.id.tv_more);
        locate();
        RecyclerView list = findGoodsList(home);
        // A first row starting with Kunshan shows that the list has loaded for the fix.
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
        // The wheels are found in layout order. Setting the third one to index 1 and finishing
        // turns the receipt text into "闵行区".
        collectWheels(home.getWindow().getDecorView(), wheels);
        wheels.get(2).setValue(1);
        click(home, R.id.tv_finish);
        assertEquals("闵行区", text(home.getWindow().getDecorView(), R.id.tv_receipt));
        // No seeded goods go to Minhang, so the list empties.
        waitFor("no goods to Minhang", () -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void scannedOrderCodeOpensThatOrder() throws Exception {
        Activity home = login("13900000005");
        RecyclerView list = goodsNearTheFix(home);
        // The id of an order from the search is typed in as the scanned code.
        String id = ((ConsignorOrderSearchAdapter) list.getAdapter()).getItem(0).id;
        tab(home, LookingForGoosFragment.class).findViewById(R.id.iv_right).performClick();
        Activity scan = next(home);
        click(scan, R.id.tv_submit);
        // Submitting without a code only toasts; submitting with the id opens that order.
        waitToast("请输入货单码");
        fillForm(scan, id);
        click(scan, R.id.tv_submit);
        Activity detail = next(scan);
        waitFor("order shown", () -> text(detail.getWindow().getDecorView(), R.id.tv_status).startsWith("货单号"));
    }

    /** A tab's own views: the carrier home's tabs hold views under some of the same ids. */
    static View tab(Activity home, Class<?> type) {
        // Returns the root view of the first attached fragment of the given class, and fails the
        // test if none is attached.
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
        // The header name arrives with the figures, so once it shows, the tab has its data.
        waitFor("figures", () -> name.equals(text(home.getWindow().getDecorView(), R.id.tv_my_title_name)));
        return home;
    }

    @Test
    public void myInfoShowsTheCarriersFiguresAndItsRolesVerification() throws Exception {
        Activity home = myInfo("13900000003", "顺达物流有限公司");
        // For this company carrier the tab shows level LV1 and an unread-messages dot with
        // background colour 0xFFE53935.
        assertEquals("LV1", text(home.getWindow().getDecorView(), R.id.tv_lv));
        View unread = tab(home, CarrierMyInfoFragment.class).findViewById(R.id.view_message_unread);
        assertEquals(View.VISIBLE, unread.getVisibility());
        assertEquals(0xFFE53935, ((ColorDrawable) unread.getBackground()).getColor());
        tab(home, CarrierMyInfoFragment.class).findViewById(R.id.rl_my_verify).performClick();
        // started only reads the intent. The verify entry leads to the company form for this
        // carrier and to the captain form for the captain below.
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
        // With one route saved, the footer at position 1 says nine more can be added.
        waitFor("one route", () -> textAt(outer, 1, R.id.tv).equals("- 还可以添加9条 -"));
        // A long press on the route asks first; the positive button deletes it, and the footer
        // rises to ten.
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
        // Exactly one recommended driver is listed.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void vehicleDeletedFromTheListIsGone() throws Exception {
        Activity home = myInfo("13900000003", "顺达物流有限公司");
        click(home, R.id.rl_my_carrier_vehicle);
        RecyclerView list = next(home).findViewById(R.id.recyclerView);
        // Two vehicles at first. Tapping tv2 on the first row deletes it, and 沪A67890 moves up to
        // row 0.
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
        // Three submits test the checks: a missing card number, then a 4-digit number against the
        // 12-to-19-digit rule, then a 16-digit number that is saved and shown.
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

    /**
     * Native graphics mode makes the app's bitmap decoding, cropping and compression work on real
     * pixels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarPickedFromTheAlbumIsCroppedCompressedUploadedAndShown() throws Exception {
        Activity home = myInfo("13900000003", "顺达物流有限公司");
        ImageView avatar = home.findViewById(R.id.iv_avatar_bg);
        Drawable before = avatar.getDrawable();
        avatar.performClick();
        avatar.performClick();
        ShadowLooper.idleMainLooper();
        // The sheet is the first child of the dialog's content view; its second child is the album
        // choice.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("从手机相册选择", ((TextView) sheet.getChildAt(1)).getText().toString());
        sheet.getChildAt(1).performClick();
        // The album choice starts an ACTION_PICK for a result.
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(home.getCacheDir(), "me.jpg");
        // 2400×1600 pixels of seeded random colour compress poorly, so the JPEG stays large and
        // fits the upload limit only once it is cropped and compressed.
        BufferedImage large = new BufferedImage(2400, 1600, BufferedImage.TYPE_INT_RGB);
        java.util.Random noise = new java.util.Random(1);
        for (int y = 0; y < large.getHeight(); y++) for (int x = 0; x < large.getWidth(); x++) large.setRGB(x, y, noise.nextInt());
        ImageIO.write(large, "jpg", photo);
        // The photo file comes back as the result's data, as an album pick would deliver it.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The new avatar counts as shown once the drawable differs from the one before.
        waitFor("uploaded avatar shown", () -> avatar.getDrawable() != before);
        // The first file the server received whose name starts with "avatar_".
        byte[] uploaded = server.files.entrySet().stream().filter(e -> e.getKey().startsWith("avatar_")).findFirst().get().getValue();
        BufferedImage sent = ImageIO.read(new java.io.ByteArrayInputStream(uploaded));
        // The upload must be 300 by 300 pixels and at most 102400 bytes.
        assertEquals(300, sent.getWidth());
        assertEquals(300, sent.getHeight());
        assertTrue(uploaded.length + " bytes", uploaded.length <= 102400);
    }
}
