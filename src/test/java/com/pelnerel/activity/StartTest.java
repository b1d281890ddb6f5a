/*
 * Drives the app's start screens under Robolectric against the stub server. Each test builds an
 * activity, clicks its views, then takes the intent that activity started and builds the next
 * screen from that same intent. Server replies arrive asynchronously, so any step that depends on
 * one polls with TestServer.await until the session, a dialog's text or a finishing activity shows
 * the reply. The screens and the assertions share the SessionManager from TestServer.session(), so
 * a language, balance or first-run flag written by a screen can be read back directly. The static
 * helpers at the end do the building, the following of intents and the reading of dialog text.
 */
package com.pelnerel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelnerel.R;
import com.pelnerel.TestServer;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.config.AppConfig;
import com.pelnerel.fragments.DistHomeFragment;
import com.pelnerel.fragments.HomeFragment;
import com.pelnerel.language.LanguageSwitch;
import com.pelnerel.model.MenuTabBean;
import com.pelnerel.requestmanager.GetBalanceRequest;
import com.pelnerel.secure.ForgotMpinActivity;
import com.pelnerel.splash.SplashActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import stubserver.StubServer;

/** The start: launcher, language, welcome, log-in, the home screens, the drawer, password and logout. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Obtained again before every test, so the assertions read the same session the screens write.
     */
    private SessionManager session;

    @Before
    public void setUp() throws Exception {
        // Tests here change state on the server, such as the password and the tokens. Each one
        // therefore restarts it before anything is built.
        TestServer.restart();
        session = TestServer.session();
        // The notification permission is granted before any screen is built, so screens that check
        // for it find it held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @AfterClass
    public static void tearDown() {
        // Runs once after the whole class, not after each test, because setUp restarts the server
        // for every test anyway.
        StubServer.stop();
    }

    @Test
    public void firstRunChoosesTheLanguageAndLogsInToTheHome() throws Exception {
        // With a fresh session the splash's first started screen must be the language choice.
        Intent next = next(build(SplashActivity.class, null));
        assertEquals("LanguageSwitch", name(next));
        LanguageSwitch language = (LanguageSwitch) build(LanguageSwitch.class, next);
        language.findViewById(R.id.button_english).performClick();
        language.findViewById(R.id.next_action_button).performClick();
        // The language is stored only when next is pressed after choosing, so both clicks are
        // needed.
        assertEquals("en", session.getChangelanguage());
        next = next(language);
        assertEquals("WelcomeActivity", name(next));
        Activity welcome = build(WelcomeActivity.class, next);
        welcome.findViewById(R.id.btn_continue).performClick();
        // Continuing on the welcome screen clears the first-run flag. This is what lets the second
        // splash at the end skip straight to the home.
        assertFalse(session.getFirstTimeUser());
        next = next(welcome);
        assertEquals("LoginActivity", name(next));

        // This logIn overload uses the LoginActivity built from the welcome screen's intent, so
        // the whole chain of intents is checked end to end.
        CustomMain main = logIn((LoginActivity) build(LoginActivity.class, next), "retailer1", "pass123");
        assertTrue(fragment(main) instanceof HomeFragment);
        // The name, balance and marquee all come from the server's login reply for retailer1.
        assertEquals("Ravi Kumar", main.name.getText().toString());
        assertEquals("1000.00", session.getUSER_BALANCE());
        assertTrue(main.marqueetext.getText().toString().contains("Welcome to Pelnerel."));
        // later runs go straight to the home
        assertEquals("CustomMain", name(next(build(SplashActivity.class, null))));
    }

    @Test
    public void hindiChosenOnTheLanguageScreenShowsOnTheLogInAndTheDrawer() throws Exception {
        // Skips the checks of the first test and only follows the chain so the Hindi choice
        // reaches the later screens.
        LanguageSwitch language = (LanguageSwitch) build(LanguageSwitch.class, next(build(SplashActivity.class, null)));
        language.findViewById(R.id.button_hindi).performClick();
        language.findViewById(R.id.next_action_button).performClick();
        Activity welcome = build(WelcomeActivity.class, next(language));
        welcome.findViewById(R.id.btn_continue).performClick();
        LoginActivity login = (LoginActivity) build(LoginActivity.class, next(welcome));
        // The log-in screen is built after the language is saved, so its button text is already
        // the Hindi one.
        assertEquals("लॉगिन", ((TextView) login.findViewById(R.id.btn_login)).getText().toString());
        CustomMain main = logIn(login, "retailer1", "pass123");
        main.findViewById(R.id.slide_menu).performClick();
        StringBuilder drawer = new StringBuilder();
        // Each cell is built through the adapter with no recycled view, so the labels can be read
        // without laying out the grid. Every label is followed by a comma, which is why the
        // expected string ends in one.
        for (int i = 0; i < main.gridviewmenu.getCount(); i++) {
            View cell = main.gridviewmenu.getAdapter().getView(i, null, main.gridviewmenu);
            drawer.append(((TextView) cell.findViewById(R.id.menu_name)).getText()).append(',');
        }
        // The entries other than KYC and PIN are in Hindi, which shows the drawer follows the
        // saved language too.
        assertEquals("KYC,अनुबंध,प्रमाणपत्र,भाषा,हमारे बारे में,रीसेट,गोपनीयता नीति,रिफ़ंड नीति,नियम और शर्तें,अंतिम लॉगिन,दोस्त को रेफ़र करें,"
                + "PIN सेट करें,लेनदेन PIN,लॉग आउट,सभी डिवाइस से लॉग आउट,", drawer.toString());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        LoginActivity login = (LoginActivity) build(LoginActivity.class, null);
        // Pressing log-in with both fields empty sets an error on the user name and shows no
        // dialog, so no request is sent.
        login.findViewById(R.id.btn_login).performClick();
        assertNotNull(login.inputUsername.getError());
        assertNull(ShadowDialog.getLatestDialog());

        login.inputUsername.setText("retailer1");
        login.inputPassword.setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        // The refusal comes back asynchronously as a dialog, so the test polls its text rather
        // than asserting once.
        TestServer.await(() -> text(ShadowDialog.getLatestDialog()).contains("Invalid user name or password"));
        // After a refused log-in the screen stays open and starts nothing.
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void homeAndDrawerEntriesOpenTheirScreens() throws Exception {
        CustomMain main = logIn("retailer1", "pass123");
        // The call button's number comes from the settings reply, so the buttons are clicked only
        // once the settings are stored.
        TestServer.await(() -> !session.getSettingString().isEmpty());
        View home = fragment(main).getView();
        Map<String, String> opened = new TreeMap<>();
        // Each click starts one intent, and next(main) takes it off the queue before the next
        // click.
        for (int id : new int[]{R.id.addmoney, R.id.recharge, R.id.reports, R.id.btn_cash, R.id.bbps, R.id.more, R.id.whatsapp, R.id.talk}) {
            home.findViewById(id).performClick();
            // Keys are resource entry names in a TreeMap, so the map prints alphabetically
            // whatever the click order. The talk button's intent has no component, so name() gives
            // its action and data, e.g. "android.intent.action.VIEW tel:9800012345".
            opened.put(main.getResources().getResourceEntryName(id), name(next(main)));
        }
        assertEquals("{addmoney=DirAddMoneyActivity, bbps=BbpsActivity, btn_cash=CashBackActivity, more=DirMoreActivity, "
                + "recharge=DirRechargeActivity, reports=DirBalanceReportsActivity, talk=android.intent.action.VIEW tel:9800012345, "
                + "whatsapp=ChatActivity}", opened.toString());

        // The header image opens the profile and the bell opens the notifications.
        main.headerLayout.findViewById(R.id.imageView).performClick();
        assertEquals("MainProfileActivity", name(next(main)));
        main.findViewById(R.id.notification).performClick();
        assertEquals("NotificationsActivity", name(next(main)));

        main.findViewById(R.id.slide_menu).performClick();
        Map<Integer, String> drawer = new TreeMap<>();
        List<MenuTabBean> entries = main.getMenuList();
        for (int i = 0; i < entries.size(); i++) {
            // Only ids below 12 and id 15 are clicked here. Id 12 logs out and id 13 logs out
            // everywhere, as the logout tests show, and id 14 is checked on its own below.
            if (entries.get(i).getId() < 12 || entries.get(i).getId() == 15) {
                // The item is clicked by its position in the menu list. The id argument just
                // repeats that position.
                main.gridviewmenu.performItemClick(null, i, i);
                // Entry 1 opens a dialog instead of a screen, so its visible text is recorded. Its
                // buttons count as TextViews, hence "Cancel OK" at the end.
                drawer.put(entries.get(i).getId(), entries.get(i).getId() == 1 ? text(ShadowDialog.getLatestDialog()) : name(next(main)));
            }
        }
        assertEquals("{1=APPROVED KYC APPROVED Cancel OK, 2=CertificateViewActivity, 3=CertificateActivity, 4=ChangeLanguage, "
                + "5=PinEnableDisActivity, 6=SettingsActivity, 7=PolicyActivity, 8=PolicyActivity, 9=PolicyActivity, "
                + "10=LoginDeviceActivity, 11=AboutUsActivity, 15=ReferActivity}", drawer.toString());
        // Entry 14 is found by id rather than by position, so reordering the drawer does not break
        // this check.
        main.gridviewmenu.performItemClick(null, position(main, 14), 0);
        assertEquals("ForgotMpinActivity", name(next(main)));
    }

    @Test
    public void onceThePinIsSetTheNextStartOpensTheHomeWithoutAskingForIt() throws Exception {
        // The stored settings for retailer2 make the home ask for a PIN, which the following
        // assertion depends on.
        logIn("retailer2", "pass123");
        TestServer.await(() -> !session.getSettingString().isEmpty());
        // This test logs in directly and never passes the language screen. With the language set
        // here, the splash's next screen is the one built as CustomMain.
        session.setChangelanguage("en");
        // A fresh start through the splash leads to a CustomMain, which immediately starts the PIN
        // screen.
        Intent next = next(build(CustomMain.class, next(build(SplashActivity.class, null))));
        assertEquals("ForgotMpinActivity", name(next));
        ForgotMpinActivity pin = (ForgotMpinActivity) build(ForgotMpinActivity.class, next);
        // The value returned by AccountScreensTest.sendPin for the PIN is typed into the OTP field
        // before verifying.
        pin.input_otp.setText(AccountScreensTest.sendPin(pin, "2468"));
        pin.findViewById(R.id.btn_verify).performClick();
        TestServer.dialogText("Your transaction PIN is set");

        // Once the PIN is set, a second start through the splash opens a home that starts nothing
        // at all.
        assertNull(shadowOf(build(CustomMain.class, next(build(SplashActivity.class, null)))).getNextStartedActivity());
    }

    @Test
    public void aHomeRecreatedFromSavedStateAsksForThePinOnceAndNotOnEachReturn() throws Exception {
        logIn("retailer2", "pass123");
        TestServer.await(() -> !session.getSettingString().isEmpty());
        // Built with a controller rather than with build(), so the same instance can later be
        // recreated and cycled.
        ActivityController<CustomMain> home = Robolectric.buildActivity(CustomMain.class).setup();
        // Clears the PIN prompt started on the first creation, so only prompts after recreation
        // are counted.
        shadowOf(home.get()).clearNextStartedActivities();

        // recreate() saves the state and builds a new instance from it. The pause-to-resume cycle
        // after it stands for leaving the app and coming back.
        home.recreate();
        home.pause().stop().restart().start().resume();
        // Exactly one prompt must be queued after recreating and returning. The second assertion
        // proves there is no further one.
        assertEquals("ForgotMpinActivity", name(next(home.get())));
        assertNull(shadowOf(home.get()).getNextStartedActivity());
    }

    @Test
    public void aDealerGetsTheDealerHomeAndItsEntries() throws Exception {
        CustomMain main = logIn("dealer1", "pass123");
        // The cast fails unless a dealer log-in puts the dealer home fragment in the root layout.
        DistHomeFragment home = (DistHomeFragment) fragment(main);
        assertEquals("Deepak Shah", main.name.getText().toString());
        GridView grid = home.getView().findViewById(R.id.gridviewmenu);
        StringBuilder opened = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each grid cell starts one screen, taken off the queue before the next click. The
            // names are joined with spaces in grid order.
            grid.performItemClick(null, i, i);
            opened.append(name(next(main))).append(' ');
        }
        home.getView().findViewById(R.id.bbps).performClick();
        opened.append(name(next(main)));
        assertEquals("DirUserSummaryActivity PanelActivity DirAddMoneyActivity BankDetailsActivity DirBalanceReportsActivity "
                + "CommActivity DirRechargeActivity", opened.toString());

        home.getView().findViewById(R.id.balance).performClick();
        // The dealer's balance dialog shows the server's 5000.00, not the retailer's 1000.00.
        TestServer.await(() -> text(ShadowDialog.getLatestDialog()).contains("5000.00"));
    }

    @Test
    public void theBalanceCheckShowsTheServersBalance() throws Exception {
        CustomMain main = logIn("retailer1", "pass123");
        // The cached balance is set to 1.00 first, so finding 1000.00 in the dialog proves the
        // value was fetched from the server.
        session.setBalance("1.00");
        fragment(main).getView().findViewById(R.id.btn_check).performClick();
        TestServer.await(() -> text(ShadowDialog.getLatestDialog()).contains("Main Wallet : " + AppConfig.RUPEE_SIGN + "1000.00"));
    }

    @Test
    public void reportsAndMoreOpenTheirScreens() throws Exception {
        logIn("retailer1", "pass123");
        DirBalanceReportsActivity reports = (DirBalanceReportsActivity) build(DirBalanceReportsActivity.class, null);
        // The reports screen loads the offers, and the test waits until they are enabled before
        // rebuilding the screen.
        TestServer.await(() -> session.getPrefEnableOffers().equals("true"));
        // As with the balance check, the cache is set to 1.00 so the refreshed figure must come
        // from the server.
        session.setBalance("1.00");
        reports.findViewById(R.id.btn_refresh).performClick();
        TextView balance = reports.findViewById(R.id.balance);
        // This screen formats the balance with one decimal place, "1000.0", not the "1000.00" used
        // elsewhere.
        TestServer.await(() -> balance.getText().toString().equals(AppConfig.RUPEE_SIGN + "1000.0"));

        // Built after the offers arrived, so its grid includes the entry that opens the Festive
        // Offers dialog, listed by the dialog's title.
        reports = (DirBalanceReportsActivity) build(DirBalanceReportsActivity.class, null);
        assertEquals("TodayReportActivity TransactionActivity HistoryActivity CashBackActivity FundReceivedActivity "
                + "Festive Offers QRechargeActivity ", grid(reports));
        DirMoreActivity more = (DirMoreActivity) build(DirMoreActivity.class, null);
        assertEquals("CommActivity DirBalanceReportsActivity BankDetailsActivity PinEnableDisActivity ReferActivity ", grid(more));
    }

    @Test
    public void changePasswordThenLogInWithTheNewOne() throws Exception {
        CustomMain main = logIn("retailer1", "pass123");
        main.headerLayout.findViewById(R.id.imageView).performClick();
        Activity profile = build(MainProfileActivity.class, next(main));
        // The profile shows the outlet name and balance from retailer1's log-in reply.
        assertEquals("Ravi Mobile Point", ((TextView) profile.findViewById(R.id.outletname)).getText().toString());
        assertEquals(AppConfig.RUPEE_SIGN + "1000.00", ((TextView) profile.findViewById(R.id.balance)).getText().toString());
        profile.findViewById(R.id.change_password).performClick();
        Activity change = build(ChangePasswordActivity.class, next(profile));
        ((EditText) change.findViewById(R.id.input_old)).setText("wrong");
        ((EditText) change.findViewById(R.id.input_new)).setText("newpass99");
        ((EditText) change.findViewById(R.id.input_conf)).setText("newpass99");
        // The save button's id is recharge. A wrong old password is refused with the server's
        // message and the screen stays open.
        change.findViewById(R.id.recharge).performClick();
        TestServer.await(() -> text(ShadowDialog.getLatestDialog()).contains("Old password is not correct"));

        ((EditText) change.findViewById(R.id.input_old)).setText("pass123");
        change.findViewById(R.id.recharge).performClick();
        // A successful change finishes both the change screen and the home beneath it, and sends
        // the user to log-in.
        TestServer.await(change::isFinishing);
        assertTrue(main.isFinishing());
        Intent next = next(change);
        assertEquals("LoginActivity", name(next));
        // The server now refuses the old password; TestServer.logIn reports the refusal with a
        // "FAILED:" prefix.
        assertTrue(TestServer.logIn("retailer1", "pass123").startsWith("FAILED:"));
        // logIn asserts that CustomMain opens, so this line alone proves the new password works.
        logIn((LoginActivity) build(LoginActivity.class, next), "retailer1", "newpass99");
    }

    @Test
    public void logoutReturnsToLoginAndTheOldTokenIsRefused() throws Exception {
        CustomMain main = logIn("retailer1", "pass123");
        // These are the parameters of the session about to be logged out; they are captured before
        // logging out so they can be replayed afterwards.
        Map<String, String> params = TestServer.params();
        main.findViewById(R.id.slide_menu).performClick();
        // Drawer entry 12 logs out. The home finishes once the server has answered.
        main.gridviewmenu.performItemClick(null, position(main, 12), 0);
        TestServer.await(main::isFinishing);
        assertEquals("LoginActivity", name(next(main)));
        // A balance request replayed with the old parameters is refused with the log-in failure,
        // so the token is void on the server too.
        assertEquals("FAILED:" + AppConfig.LOGIN_FAILED,
                TestServer.send(GetBalanceRequest.getInstance(main), AppConfig.GETBALANCE_URL, params));
        // The language is set so the splash does not stop at the language screen. It then goes to
        // log-in, which shows the local session was cleared as well.
        session.setChangelanguage("en");
        assertEquals("LoginActivity", name(next(build(SplashActivity.class, null))));
    }

    @Test
    public void logoutAllRefusesTheOtherDevicesToo() throws Exception {
        // This log-in goes through TestServer rather than a screen and stands for a second device;
        // its parameters are kept for later.
        TestServer.logIn("retailer1", "pass123");
        Map<String, String> otherDevice = TestServer.params();
        CustomMain main = logIn("retailer1", "pass123");
        main.findViewById(R.id.slide_menu).performClick();
        // Drawer entry 13 logs out on every device, so the token of the earlier log-in is refused
        // as well.
        main.gridviewmenu.performItemClick(null, position(main, 13), 0);
        TestServer.await(main::isFinishing);
        assertEquals("LoginActivity", name(next(main)));
        assertEquals("FAILED:" + AppConfig.LOGIN_FAILED,
                TestServer.send(GetBalanceRequest.getInstance(main), AppConfig.GETBALANCE_URL, otherDevice));
    }

    @Test
    public void settingsSaveTheLanguageAndTheNotificationSwitch() throws Exception {
        SettingsActivity settings = (SettingsActivity) build(SettingsActivity.class, null);
        // Each language click saves the language at once and moves the check mark. The mark is
        // read as the presence of a drawable on the chosen row.
        settings.binding.hin.performClick();
        assertEquals("hi", session.getChangelanguage());
        assertNotNull(settings.binding.hinCheck.getDrawable());
        assertNull(settings.binding.engCheck.getDrawable());
        settings.binding.eng.performClick();
        assertEquals("en", session.getChangelanguage());
        // The notification switch stores false here, so it starts out enabled.
        settings.binding.notificationOnoff.performClick();
        assertFalse(session.getNotification());
        // Going back from the settings opens the home rather than just closing the screen.
        settings.onBackPressed();
        assertEquals("CustomMain", name(next(settings)));
    }

    /** Logs in on a fresh LoginActivity and returns the CustomMain it opens. */
    private CustomMain logIn(String user, String password) throws Exception {
        return logIn((LoginActivity) build(LoginActivity.class, null), user, password);
    }

    /**
     * Types the credentials and waits for the log-in screen to finish itself, which happens only
     * after the server accepts them. It then builds the home from the intent that screen started.
     */
    private CustomMain logIn(LoginActivity login, String user, String password) throws Exception {
        login.inputUsername.setText(user);
        login.inputPassword.setText(password);
        login.findViewById(R.id.btn_login).performClick();
        TestServer.await(login::isFinishing);
        Intent next = next(login);
        assertEquals("CustomMain", name(next));
        return (CustomMain) build(CustomMain.class, next);
    }

    /**
     * setup() runs the activity through create, start and resume, so click listeners and the first
     * requests are already in place.
     */
    private static Activity build(Class<? extends Activity> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Both the retailer and the dealer home fragments are placed in the root layout, so callers
     * cast the result to the one they expect.
     */
    private static Fragment fragment(CustomMain main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.rootLayout);
    }

    /**
     * Converts a drawer entry id into its position in the menu list, as performItemClick needs. An
     * id that is not found fails the test with the id in the message.
     */
    private static int position(CustomMain main, int id) {
        List<MenuTabBean> entries = main.getMenuList();
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).getId() == id) {
                return i;
            }
        }
        throw new AssertionError("no drawer entry " + id);
    }

    /** What each entry of the screen's grid opens: the screen's name, or the dialog's title. */
    private static String grid(Activity screen) {
        GridView grid = screen.findViewById(R.id.gridviewmenu);
        StringBuilder opened = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            grid.performItemClick(null, i, i);
            Intent next = shadowOf(screen).getNextStartedActivity();
            // When a click starts nothing, the entry is taken to have opened a dialog, and the
            // title of the latest dialog is used in place of a screen name.
            opened.append(next != null ? name(next) : ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText()).append(' ');
        }
        return opened.toString();
    }

    /** The screen that the activity started, which must be declared in the manifest. */
    private static Intent next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so successive calls walk through
        // the started screens in order.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", next);
        // Implicit intents, such as the dial intent, have no component and are not checked against
        // the manifest.
        if (next.getComponent() != null) {
            assertNotNull(next.getComponent() + " not declared", activity.getPackageManager().resolveActivity(next, 0));
        }
        return next;
    }

    /**
     * A component intent gives its simple class name, e.g. "com.pelnerel.activity.CustomMain"
     * becomes "CustomMain". Any other intent gives its action and data separated by a space.
     */
    private static String name(Intent intent) {
        if (intent.getComponent() == null) {
            return intent.getAction() + " " + intent.getData();
        }
        String name = intent.getComponent().getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    /** Every text of the dialog, one space between. */
    private static String text(Dialog dialog) {
        StringBuilder text = new StringBuilder();
        // A missing or closed dialog gives "", so the await conditions keep polling instead of
        // throwing.
        if (dialog != null && dialog.isShowing()) {
            for (TextView view : TestServer.views(dialog.getWindow().getDecorView(), TextView.class)) {
                // Hidden and empty TextViews are skipped, so only what the user sees is joined,
                // buttons included.
                if (view.getVisibility() == View.VISIBLE && view.getText().length() > 0) {
                    text.append(view.getText()).append(' ');
                }
            }
        }
        return text.toString().trim();
    }
}
