/*
 * Drives the entry and account screens from a fresh start against the test server: welcome
 * consent, password and SMS login, registration, password changes, feedback, messages, the
 * dispatch switch and settings. Each test checks what the user would see, such as toasts, started
 * intents and field texts. It also checks what the server or SecurityPrefs recorded. passwordForm
 * holds the steps that registration and both password-change paths share, and its callers check
 * where each path goes next. Two tests set the app.channel system property to switch to the
 * ldkj_carrier variant before opening screens.
 */
package com.quatetra.thinktanklogistics;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.quatetra.thinktanklogistics.common.util.SecurityPrefs;
import com.quatetra.thinktanklogistics.common.util.constant.ApiConfig;
import com.quatetra.thinktanklogistics.ui.DispatchActivity;
import com.quatetra.thinktanklogistics.ui.FeedbackActivity;
import com.quatetra.thinktanklogistics.ui.LoginActivity;
import com.quatetra.thinktanklogistics.ui.LoginVerificationCodeActivity;
import com.quatetra.thinktanklogistics.ui.MessageActivity;
import com.quatetra.thinktanklogistics.ui.MessageDetailActivity;
import com.quatetra.thinktanklogistics.ui.SetActivity;
import com.quatetra.thinktanklogistics.ui.WelcomeActivity;
import com.quatetra.thinktanklogistics.ui.consignor.ConsignorHomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The entry, account and shared screens, from the start against the replacement server. */
public class EntryTest extends AppTest {
    @Test
    public void welcomeAsksConsentOnceThenOpensLoginOrHome() throws Exception {
        WelcomeActivity welcome = open(WelcomeActivity.class, null);
        // The consent panel ll_p shows on the first start. The privacy link opens a page whose
        // "url" extra is PRIVACY_URL, and accepting leads to login.
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.ll_p).getVisibility());
        click(welcome, R.id.tv_ystk);
        assertEquals(ApiConfig.PRIVACY_URL, started(welcome).getStringExtra("url"));
        click(welcome, R.id.tv_ok);
        assertEquals(LoginActivity.class, next(welcome).getClass());

        // After consent and a login, a new welcome screen hides the panel and goes straight to the
        // consignor home.
        login("13800000001");
        WelcomeActivity again = open(WelcomeActivity.class, null);
        assertEquals(View.GONE, again.findViewById(R.id.ll_p).getVisibility());
        assertEquals(ConsignorHomeActivity.class, next(again).getClass());
    }

    @Test
    public void declinedConsentLeavesAndIsAskedAgain() {
        WelcomeActivity welcome = open(WelcomeActivity.class, null);
        // Declining closes the welcome screen without storing consent, so the next start shows the
        // panel again.
        click(welcome, R.id.tv_no_ok);
        assertTrue(welcome.isFinishing());
        assertEquals(View.VISIBLE, open(WelcomeActivity.class, null).findViewById(R.id.ll_p).getVisibility());
    }

    @Test
    public void passwordLoginRefusesEmptyFieldsAndWrongPassword() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        // The checks run in a fixed order: phone, password, agreement, then the server's answer.
        // noDialogUp confirms that each local refusal shows no dialog.
        click(login, R.id.tv_login);
        waitToast("请输入手机号");
        noDialogUp();
        type(login, R.id.et_phone, "13800000001");
        click(login, R.id.tv_login);
        waitToast("请输入密码");
        noDialogUp();
        type(login, R.id.et_pw, "654321");
        click(login, R.id.tv_login);
        waitToast("请先同意协议");
        noDialogUp();
        ((android.widget.CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login, R.id.tv_login);
        waitToast("密码错误");
        type(login, R.id.et_pw, "123456");
        // The right password opens the consignor home, sets role 1 and stores a token. The phone
        // is then prefilled on the next login screen.
        click(login, R.id.tv_login);
        assertEquals(ConsignorHomeActivity.class, next(login).getClass());
        assertEquals(1, MyApplication.getRole());
        assertNotEquals("", SecurityPrefs.getInstance().getString("token", ""));
        assertEquals("13800000001", text(open(LoginActivity.class, null).getWindow().getDecorView(), R.id.et_phone));
    }

    @Test
    public void ldkjCarrierLoginHasItsLayoutAndDialsTheCarrierServiceNumber() throws Exception {
        // The channel property picks the ldkj layout, whose first child carries its own title and
        // whose service link dials the carrier number.
        System.setProperty("app.channel", "ldkj_carrier");
        LoginActivity login = open(LoginActivity.class, null);
        ViewGroup root = (ViewGroup) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("账号密码登录（ldkj）", ((TextView) root.getChildAt(0)).getText().toString());
        click(login, R.id.tv_contact_customer_service);
        Intent dial = started(login);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1002", dial.getDataString());
    }

    @Test
    public void smsLoginUsesTheCodeTheServerSent() throws Exception {
        LoginVerificationCodeActivity login = open(LoginVerificationCodeActivity.class, null);
        click(login, R.id.tv_get_verification_code);
        waitToast("请输入手机号");
        type(login, R.id.et_phone, "13800000001");
        String label = text(login.getWindow().getDecorView(), R.id.tv_get_verification_code);
        click(login, R.id.tv_get_verification_code);
        // The code is read from server.smsCodes. The button label must change, which shows the
        // countdown began.
        waitFor("sms code", () -> server.smsCodes.containsKey("13800000001"));
        waitFor("countdown", () -> !label.equals(text(login.getWindow().getDecorView(), R.id.tv_get_verification_code)));
        click(login, R.id.tv_login);
        waitToast("请输入验证码");
        noDialogUp();
        // The wrong code is built to differ from the real one: if the server sent "000000" the
        // test types "111111", otherwise "000000".
        type(login, R.id.et_verification_code, "000000".equals(server.smsCodes.get("13800000001")) ? "111111" : "000000");
        click(login, R.id.tv_login);
        waitToast("验证码错误");
        type(login, R.id.et_verification_code, server.smsCodes.get("13800000001"));
        click(login, R.id.tv_login);
        assertEquals(ConsignorHomeActivity.class, next(login).getClass());
    }

    /** Fills the shared phone, SMS code and password form of the register and change-password screens. */
    Activity passwordForm(Activity from, int link, String phone, String password) throws Exception {
        click(from, link);
        Activity screen = next(from);
        fillForm(screen, phone);
        ((ViewGroup) screen.findViewById(R.id.ll_form)).getChildAt(2).performClick();
        waitFor("sms code", () -> server.smsCodes.containsKey(phone));
        // fillForm gets the fields in form order: phone, code, then password. Submitting before
        // the password is given must be refused.
        fillForm(screen, phone, server.smsCodes.get(phone));
        click(screen, R.id.tv_submit);
        waitToast("请输入密码");
        fillForm(screen, phone, server.smsCodes.get(phone), password);
        click(screen, R.id.tv_submit);
        return screen;
    }

    @Test
    public void registeredPhoneLogsInWithItsPassword() throws Exception {
        Activity register = passwordForm(open(LoginActivity.class, null), R.id.tv_to_register, "13700000009", "654321");
        // Registration returns to login, and the new phone then logs in with its password.
        assertEquals(LoginActivity.class, next(register).getClass());
        assertEquals(ConsignorHomeActivity.class, login("13700000009", "654321").getClass());
    }

    @Test
    public void changedPasswordReplacesTheOldOne() throws Exception {
        Activity change = passwordForm(open(LoginActivity.class, null), R.id.tv_change_pw, "13800000001", "abcdef");
        // Changing from the login screen ends with a toast and closes that screen, and the new
        // password must work.
        waitToast("密码已修改，请重新登录");
        assertTrue(change.isFinishing());
        assertEquals(ConsignorHomeActivity.class, login("13800000001", "abcdef").getClass());

        // Changing from settings instead ends by starting the login screen. The one-element array
        // lets the lambda hand out the Intent it found, since a lambda can only capture
        // effectively final locals.
        passwordForm(open(SetActivity.class, null), R.id.rl_chang_pw, "13800000001", "fedcba");
        Intent[] relogin = new Intent[1];
        waitFor("login screen", () -> (relogin[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), relogin[0].getComponent().getClassName());
        assertEquals(ConsignorHomeActivity.class, login("13800000001", "fedcba").getClass());
    }

    @Test
    public void feedbackRefusesEmptyAndSendsText() throws Exception {
        login("13800000001");
        FeedbackActivity feedback = open(FeedbackActivity.class, null);
        click(feedback, R.id.tv_submit);
        waitToast("在这里输入反馈意见");
        type(feedback, R.id.et_feedback, "装货地址希望能保存");
        click(feedback, R.id.tv_submit);
        waitToast("感谢您的反馈");
        assertEquals("13800000001: 装货地址希望能保存", server.feedbacks.get(0));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void openedMessageIsMarkedRead() throws Exception {
        login("13800000001");
        MessageActivity messages = open(MessageActivity.class, null);
        RecyclerView list = messages.findViewById(R.id.recycler);
        waitFor("order messages", () -> list.getAdapter().getItemCount() > 0);
        ((TabLayout) messages.findViewById(R.id.tablayout)).getTabAt(1).select();
        // Unread system messages carry a "● " prefix. After the detail was opened, a new message
        // list shows the same title without it.
        waitFor("system messages", () -> titleAt(list, 0).equals("● 欢迎使用"));
        item(list, 0).performClick();
        Intent detail = started(messages);
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("欢迎使用", text(open(MessageDetailActivity.class, detail).getWindow().getDecorView(), R.id.tv_message_title));
        Thread.sleep(500);
        MessageActivity again = open(MessageActivity.class, null);
        waitFor("order messages again", () -> ((RecyclerView) again.findViewById(R.id.recycler)).getAdapter().getItemCount() > 0);
        ((TabLayout) again.findViewById(R.id.tablayout)).getTabAt(1).select();
        waitFor("read mark gone", () -> titleAt(again.findViewById(R.id.recycler), 0).equals("欢迎使用"));
    }

    @Test
    public void dispatchSwitchTurnsAutoSendOrderOnAndOff() throws Exception {
        // A carrier login under the ldkj channel shows the auto-send row, which starts at "关闭".
        System.setProperty("app.channel", "ldkj_carrier");
        login("13900000003");
        SetActivity set = open(SetActivity.class, null);
        assertEquals(View.VISIBLE, set.findViewById(R.id.ll_auto_send_order).getVisibility());
        assertEquals("关闭", text(set.getWindow().getDecorView(), R.id.tv_auto_send_order));
        click(set, R.id.rl_auto_send_order);
        Activity dispatch = next(set);
        assertEquals(DispatchActivity.class, dispatch.getClass());
        ToggleButton toggle = dispatch.findViewById(R.id.tb);
        toggle.performClick();
        // The two waits use opposite defaults, 0 and 1, so an absent key that returns its default
        // satisfies neither. Only a stored 1, then a stored 0, does.
        waitFor("auto dispatch on", () -> SecurityPrefs.getInstance().getIntValue("app_key_auto_send_order", 0) == 1);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        waitFor("auto dispatch off", () -> SecurityPrefs.getInstance().getIntValue("app_key_auto_send_order", 1) == 0);
    }

    @Test
    public void settingsOpenTheStatementAndAboutPages() throws Exception {
        SetActivity set = open(SetActivity.class, null);
        assertEquals("设置", text(set.getWindow().getDecorView(), R.id.tv_title_bar));
        // With no login and no channel set, the auto-send row is hidden. The statement link passes
        // its URL as the "url" extra, and the about page loads ABOUT_URL in its web view.
        assertEquals(View.GONE, set.findViewById(R.id.ll_auto_send_order).getVisibility());
        click(set, R.id.rl_set_statement_and_terms);
        assertEquals(ApiConfig.STATEMENT_AND_TERMS_URL, started(set).getStringExtra("url"));
        click(set, R.id.rl_set_about);
        Activity about = next(set);
        assertEquals(set.getString(R.string.tv_set_about), text(about.getWindow().getDecorView(), R.id.tv_title_bar));
        assertEquals(ApiConfig.ABOUT_URL, shadowOf((android.webkit.WebView) about.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void signOutForgetsTheUser() throws Exception {
        login("13800000001");
        SetActivity set = open(SetActivity.class, null);
        click(set, R.id.sign_out);
        // The started login screen is read at once, with no wait. The token must be cleared both
        // in MyApplication and in SecurityPrefs.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(null, MyApplication.getLoginInfo().token);
        assertEquals("", SecurityPrefs.getInstance().getString("token", ""));
    }
}
