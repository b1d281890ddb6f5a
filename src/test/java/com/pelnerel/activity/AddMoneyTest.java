/*
 * Robolectric tests that drive the add-money screens against a local server that TestServer
 * restarts before each test. They check the option grid of DirAddMoneyActivity, a UPI payment in
 * which the order link goes to a UPI app registered on the shadow package manager, and the status
 * answers that follow. They also check the amount limits and a payment request recorded for the
 * upline. Every test starts from TestServer.logInAs, which fills the session the screens read. The
 * server field gives the tests a handle to mark orders paid and to read the requests it recorded.
 */
package com.pelnerel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.pelnerel.R;
import com.pelnerel.TestServer;
import com.pelnerel.config.AppConfig;
import com.pelnerel.model.MenuTabBean;
import com.pelnerel.payu.LoadMoneyPActivity;
import com.pelnerel.usingupi.activity.CashFreePgActivity;
import com.pelnerel.usingupi.activity.CcavenuePgActivity;
import com.pelnerel.usingupi.activity.PhonePePgActivity;
import com.pelnerel.usingupi.activity.UsingUPIActivity;
import com.pelnerel.usingupi.activity.UsingUPIAirpayActivity;
import com.pelnerel.usingupi.activity.UsingUPIClareActivity;
import com.pelnerel.usingupi.activity.UsingUPIHdfcActivity;
import com.pelnerel.usingupi.activity.UsingUPIPayuActivity;
import com.pelnerel.usingupi.activity.UsingUPIPhonepeActivity;
import com.pelnerel.usingupi.activity.UsingUPIRazorPayActivity;
import com.pelnerel.usingupi.activity.WorldLinePgActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.Payments;
import stubserver.StubServer;

/** Adding money: the options, UPI through an installed UPI app, payment requests, the gateway stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AddMoneyTest {

    /**
     * Replaced in every setUp, so markPaid and Payments.paymentRequests only see this test's
     * orders and requests.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test keeps balances repeatable: retailer1 starts each test at the
        // same balance, which the 1500.00 check after a 500 credit relies on.
        server = TestServer.restart();
    }

    @AfterClass
    public static void tearDown() {
        // The static listener outlives the activities, so it is cleared once the class ends and no
        // later test class sees a listener set here.
        AppConfig.ADDMONEYLISTENER = null;
        // Runs once after the last test (@AfterClass), not per test; setUp's restart handles the
        // per-test state.
        StubServer.stop();
    }

    /** The add-money grid's labels, once the payment settings have arrived. */
    private List<String> options(DirAddMoneyActivity screen, int count) throws InterruptedException {
        // The wait polls until the adapter holds exactly count entries and the last one has a
        // non-blank name, because entries can exist before the payment settings fill their labels;
        // a wrong count never satisfies it.
        GridView grid = screen.gridviewmenu;
        // the log-in already turns the options on; their labels come with the payment settings
        TestServer.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == count
                && !((MenuTabBean) grid.getAdapter().getItem(count - 1)).getName().trim().isEmpty());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Labels are trimmed, so the expected lists compare without surrounding spaces.
            names.add(((MenuTabBean) grid.getAdapter().getItem(i)).getName().trim());
        }
        return names;
    }

    /** A UPI app on the device that answers upi://pay links. */
    private void installUpiApp(String packageName) {
        ComponentName app = new ComponentName(packageName, packageName + ".PayActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // Implicit intents resolve only to filters with the default category, so without it the
        // screen would find no UPI app.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("upi");
        // The activity is registered before its filter because the shadow package manager attaches
        // a filter only to an activity it already knows.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    /** Types the amount, taps the first UPI app and waits for the order's link to be handed to it. */
    private ShadowActivity.IntentForResult pay(UsingUPIPhonepeActivity screen, String amount) throws InterruptedException {
        // The amount must be typed first; tapping with an empty field only shows the inline error
        // that upiAmountMissingOrOutsideTheLimitsIsRefused checks.
        screen.input_amount.setText(amount);
        // Position 0 is the first UPI app in the screen's grid, which is the one installed with
        // installUpiApp in these tests.
        screen.gridviewtab_upi.performItemClick(null, 0, 0);
        // The link is started only after the order answer arrives, so the test polls with peek,
        // which leaves the intent in place.
        TestServer.await(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        // get removes the intent, so a second pay call waits for the next order's link rather than
        // returning this one.
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    @Test
    public void addMoneyListsTheOptionsTheSettingsEnableAndOpensOne() throws Exception {
        TestServer.logInAs("retailer1");
        // setup() runs create, start and resume, so the grid begins loading with the logged-in
        // session.
        DirAddMoneyActivity screen = Robolectric.buildActivity(DirAddMoneyActivity.class).setup().get();

        // Order matters: position 3 below relies on the fourth label being the one that opens
        // UsingUPIPhonepeActivity.
        assertEquals(Arrays.asList("PayU UPI", "PayU Money", "CCAvenue", "PhonePe UPI", "Clare UPI"), options(screen, 5));
        // settings that now turn every option off leave the shown entries opening their screens
        TestServer.session().setPgSettings("false", "false", "");
        screen.gridviewmenu.performItemClick(null, 3, 0);
        // getNextStartedActivity returns the intent the click started, so the class name
        // identifies the screen opened.
        assertEquals(UsingUPIPhonepeActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void upiOrderIsReportedUnpaidThenPaidWithTheBalanceCredited() throws Exception {
        TestServer.logInAs("retailer1");
        // After this one install, the screen's grid holds exactly one app, as the next assertion
        // checks.
        installUpiApp("com.phonepe.app");
        UsingUPIPhonepeActivity screen = Robolectric.buildActivity(UsingUPIPhonepeActivity.class).setup().get();
        assertEquals(1, screen.gridviewtab_upi.getAdapter().getCount());

        ShadowActivity.IntentForResult upi = pay(screen, "500");
        // The link names the app's package, so it reaches that app and not a chooser.
        assertEquals("com.phonepe.app", upi.intent.getPackage());
        assertTrue(upi.intent.getDataString(), upi.intent.getDataString().startsWith("upi://pay?"));
        // tr carries the screen's ORDER_ID and am the amount with two decimals: typed "500"
        // becomes am=500.00.
        assertTrue(upi.intent.getDataString().contains("tr=" + screen.ORDER_ID + "&am=500.00"));
        // RESULT_OK from the app is not taken as payment; the screen asks the server, which still
        // reports the order unpaid, hence the PENDING dialog.
        shadowOf(screen).receiveResult(upi.intent, Activity.RESULT_OK, null);
        assertTrue(TestServer.dialogText("PENDING").contains("Payment not received yet for order " + screen.ORDER_ID));
        // The status call must end before the second pay so the two orders' calls do not overlap.
        TestServer.awaitOkHttpCallsEnd();

        // A second order is created; ORDER_ID now holds its id, which markPaid and the dialog text
        // use.
        upi = pay(screen, "500");
        // markPaid returns true only when the server knows the order, so this also proves the
        // order reached it.
        assertTrue(server.markPaid(screen.ORDER_ID));
        shadowOf(screen).receiveResult(upi.intent, Activity.RESULT_OK, null);
        assertTrue(TestServer.dialogText("SUCCESS").contains("Payment of Rs 500.00 received for order " + screen.ORDER_ID));
        // Logging in again reloads the session from the server: 1000.00 plus the 500.00 credit
        // gives 1500.00.
        TestServer.logInAs("retailer1");
        assertEquals("1500.00", TestServer.session().getUSER_BALANCE());
    }

    @Test
    public void upiStatusCheckThatCannotReachTheServerSaysSo() throws Exception {
        TestServer.logInAs("retailer1");
        installUpiApp("com.phonepe.app");
        UsingUPIPhonepeActivity screen = Robolectric.buildActivity(UsingUPIPhonepeActivity.class).setup().get();
        ShadowActivity.IntentForResult upi = pay(screen, "500");
        // The server is stopped after the link is handed out, so only the status check fails.
        StubServer.stop();
        shadowOf(screen).receiveResult(upi.intent, Activity.RESULT_OK, null);

        // The exact toast text is matched; the wait polls until the failure callback has posted
        // it.
        TestServer.await(() -> "failed......".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("failed......", ShadowToast.getTextOfLatestToast());
        // Waits for the failed call to finish so none is still running when the next test restarts
        // the server.
        TestServer.awaitOkHttpCallsEnd();
    }

    @Test
    public void upiAmountMissingOrOutsideTheLimitsIsRefused() throws Exception {
        TestServer.logInAs("retailer1");
        installUpiApp("com.phonepe.app");
        UsingUPIPhonepeActivity screen = Robolectric.buildActivity(UsingUPIPhonepeActivity.class).setup().get();

        // With no amount the tap only shows the inline error; no dialog and no link.
        screen.gridviewtab_upi.performItemClick(null, 0, 0);
        assertEquals(View.VISIBLE, screen.errorinputAmt.getVisibility());

        // 5 is below the 10.00 minimum, so the FAILED dialog names both limits.
        screen.input_amount.setText("5");
        screen.gridviewtab_upi.performItemClick(null, 0, 0);
        assertTrue(TestServer.dialogText("FAILED").contains("Amount must be between 10.00 and 10000.00"));
        // null means no link was started for the refused amount.
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
    }

    @Test
    public void paymentRequestReachesTheUpline() throws Exception {
        // dealer1 has an upline, and its grid holds six options with Payment Request first.
        TestServer.logInAs("dealer1");
        DirAddMoneyActivity menu = Robolectric.buildActivity(DirAddMoneyActivity.class).setup().get();
        assertEquals("Payment Request", options(menu, 6).get(0));
        menu.gridviewmenu.performItemClick(null, 0, 0);
        // The screen is built from the intent the menu started, so it gets the extras the menu
        // passed.
        PaymentRequestActivity screen = Robolectric.buildActivity(PaymentRequestActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        // The bank list comes from the server, so its adapter is set only once the answer arrives.
        TestServer.await(() -> screen.bank.getAdapter() != null);
        assertEquals(2, screen.bank.getAdapter().getCount());

        screen.input_amount.setText("2500");
        // Index 1 is the bank whose account number the recorded request is checked against below.
        screen.bank.setSelection(1);
        // The first submit has no reference, so the field gets an error and nothing is sent.
        screen.findViewById(R.id.btn_submit).performClick();
        assertNotNull(screen.input_reference.getError());
        screen.input_reference.setText("UTR4455");
        screen.findViewById(R.id.btn_submit).performClick();
        // dialogText waits for a dialog whose text holds this title; the amount is shown with two
        // decimals.
        assertTrue(TestServer.dialogText("Payment request of Rs 2500.00 sent to Meena Iyer").contains("Success"));

        // The first recorded request; this test sends only one.
        Map<String, String> request = Payments.paymentRequests(server).get(0);
        assertEquals("mdealer1", request.get("upline"));
        assertEquals("dealer1", request.get("username"));
        // The server stores the amount formatted: typed "2500" is recorded as "2500.00".
        assertEquals("2500.00", request.get("amount"));
        assertEquals("50200012345678", request.get("accountnumber"));
        assertEquals("UTR4455", request.get("reference"));
    }
}
