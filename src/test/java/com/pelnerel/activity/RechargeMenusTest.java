/*
 * Drives the recharge menus under Robolectric against a stub server and checks which cells each
 * grid shows and which intent a tap or click starts. Before each test the server is restarted, a
 * retailer logs in and the operator list is fetched, because the operator screens build their
 * grids from that list. The helpers read cell labels by inflating each adapter view, tap a cell by
 * its position, and chain screens by building the next activity from the intent the previous one
 * recorded. Tests that depend on a server reply poll with TestServer.await before they assert.
 */
package com.pelnerel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnerel.R;
import com.pelnerel.TestServer;
import com.pelnerel.config.AppConfig;
import com.pelnerel.requestmanager.AllOperatorBackGroundRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The recharge menus, the operator lists and the number lookup, as a retailer uses them. */
@RunWith(RobolectricTestRunner.class)
public class RechargeMenusTest {

    @Before
    public void setUp() throws Exception {
        // Restart comes before log-in, so the operator request below is sent with the new
        // session's parameters.
        TestServer.restart();
        TestServer.logInAs("retailer1");
        // As CustomMain does at start: the server's operators into Constant.OP.
        String reply = TestServer.send(AllOperatorBackGroundRequest.getInstance(RuntimeEnvironment.getApplication()),
                TestServer.session().OPERATORS_LIST_URL(), TestServer.params());
        // The reply is the failure message, so a refused fetch stops the test here and shows what
        // the server sent.
        assertTrue(reply, reply.startsWith("SUCCESS:"));
    }

    /**
     * Runs once after the whole class, not after each test; between tests setUp restarts the
     * server instead.
     */
    @AfterClass
    public static void tearDown() {
        StubServer.stop();
    }

    /**
     * Each cell is inflated fresh, with no recycled view, from the adapter's current count, so the
     * list follows any filter applied since. An empty adapter gives an empty list.
     */
    private static List<String> names(GridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            names.add(((TextView) cell.findViewById(R.id.menu_name)).getText().toString());
        }
        return names;
    }

    private static void tap(GridView grid, int position) {
        // The position is passed as both position and row id, which fires the grid's item-click
        // listener as a real tap would.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    /** The intent that tapping the named cell of the activity's grid starts. */
    private static Intent open(Activity activity, int gridId, String name) {
        GridView grid = activity.findViewById(gridId);
        // The name must be one of the cells; if it is missing, indexOf gives -1 and that position
        // is tapped.
        tap(grid, names(grid).indexOf(name));
        // getNextStartedActivity consumes the recorded intent, so a second call returns the next
        // intent or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume so that its views and
        // listeners exist. A null intent leaves Robolectric to supply a default launch intent.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void rechargeGridOpensTheMobileOperatorList() {
        DirRechargeActivity menu = start(DirRechargeActivity.class, null);
        assertEquals(Arrays.asList("Mobile", "DTH", "FASTag", "Bill Payment"),
                names(menu.findViewById(R.id.gridviewmenu)));
        Intent next = open(menu, R.id.gridviewmenu, menu.getString(R.string.MOBILE_RECH));
        assertEquals(OperatorsPDActivity.class.getName(), next.getComponent().getClassName());
        // With FROM set to "0", the operator list opens a form; the listener test below uses "LIS"
        // to get the pick-back path.
        assertEquals(AppConfig.Prepaid, next.getStringExtra(AppConfig.SELECTTYPE));
        assertEquals("0", next.getStringExtra(AppConfig.FROM));
    }

    @Test
    public void operatorListShowsTheEnabledOperatorsFiltersAndOpensPrepaid() {
        DirRechargeActivity menu = start(DirRechargeActivity.class, null);
        OperatorsPDActivity list = start(OperatorsPDActivity.class,
                open(menu, R.id.gridviewmenu, menu.getString(R.string.MOBILE_RECH)));
        GridView grid = list.findViewById(R.id.gridview);
        // MTNL Mumbai is disabled at the server.
        assertEquals(Arrays.asList("Airtel", "Jio", "Vi", "BSNL TopUp", "BSNL Special Tariff"), names(grid));
        ((EditText) list.findViewById(R.id.type)).setText("bsnl");
        // Typing into the search field refilters the same adapter at once. The lower-case "bsnl"
        // matching upper-case names shows that the match ignores case.
        assertEquals(Arrays.asList("BSNL TopUp", "BSNL Special Tariff"), names(grid));
        // Position 1 counts within the filtered list, so this taps the second remaining cell, not
        // the second operator overall.
        tap(grid, 1);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(PrepaidActivity.class.getName(), next.getComponent().getClassName());
        // The operator's code, name and icon reach the prepaid form as extras.
        assertEquals("BV", next.getStringExtra(AppConfig.OPCODE));
        assertEquals("BSNL Special Tariff", next.getStringExtra(AppConfig.OPNAME));
        assertEquals("http://127.0.0.1:8089/files/operators/bsnl.png", next.getStringExtra(AppConfig.OPICON));
    }

    @Test
    public void paymentSheetRightAfterLogInListsTheServersOptionsByTheirLabels() throws Exception {
        // The home screen after log-in asks for the settings, not the payment settings.
        Robolectric.buildActivity(CustomMain.class).setup();
        // Building the home screen starts the settings request, so this waits until a non-empty
        // settings string is stored.
        TestServer.await(() -> !TestServer.session().getSettingString().isEmpty());
        // A company whose payment mode offers the gateways beside the wallet.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("pelnerel_session", 0);
        // The stored login reply is read back from the session preferences and given a payment
        // mode that offers gateways beside the wallet. It is written back before any recharge
        // screen is built, so those screens read the changed mode.
        TestServer.session().setLogin(new JSONObject(prefs.getString("loginresponse", ""))
                .put("defaultpaymentmode", "walletandgatewayseparate").toString());
        DirRechargeActivity menu = start(DirRechargeActivity.class, null);
        OperatorsPDActivity list = start(OperatorsPDActivity.class, open(menu, R.id.gridviewmenu, menu.getString(R.string.MOBILE_RECH)));
        PrepaidActivity form = start(PrepaidActivity.class, open(list, R.id.gridview, "Airtel"));
        ((EditText) form.findViewById(R.id.input_prepaidnumber)).setText("9876543210");
        ((EditText) form.findViewById(R.id.input_amount)).setText("150");
        // With a number and an amount filled in, the click opens the payment-options dialog
        // instead of starting an activity.
        form.findViewById(R.id.recharge).performClick();

        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // RecyclerView creates no item views until it is measured and laid out; without these two
        // calls the collected list would be empty.
        options.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 480, 800);
        List<String> shown = new ArrayList<>();
        // Name and description views are collected in layout order, which gives each option's
        // label followed by its description.
        for (TextView text : TestServer.views(options, TextView.class)) {
            if (text.getId() == R.id.gateway_name || text.getId() == R.id.gateway_desc) {
                shown.add(text.getText().toString());
            }
        }
        assertEquals(Arrays.asList("PayU UPI", "Pay from any UPI app through PayU", "PayU Money",
                "Cards, net banking and wallets through PayU", "CCAvenue", "Cards and net banking through CCAvenue",
                "PhonePe UPI", "Pay from any UPI app through PhonePe", "Clare UPI",
                "Pay from any UPI app through Clare Infotech"), shown);
    }

    @Test
    public void operatorPickedForAFormGoesBackThroughTheListener() {
        List<String> picked = new ArrayList<>();
        // The lambda records code and name, so the assertion shows what the list handed back.
        AppConfig.SELECTLISTENER = (code, icon, name) -> picked.add(code + " " + name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OperatorsPDActivity.class)
                .putExtra(AppConfig.SELECTTYPE, AppConfig.DTH).putExtra(AppConfig.FROM, "LIS");
        OperatorsPDActivity list = start(OperatorsPDActivity.class, intent);
        // Tapping the first DTH cell while FROM is "LIS" passes the operator to the listener,
        // finishes the list and starts nothing.
        tap(list.findViewById(R.id.gridview), 0);
        assertEquals(Arrays.asList("TP Tata Play"), picked);
        assertTrue(list.isFinishing());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void dthListCheckOpensTheTollFreeNumbers() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OperatorsPDActivity.class)
                .putExtra(AppConfig.SELECTTYPE, AppConfig.DTH).putExtra(AppConfig.FROM, "0");
        OperatorsPDActivity list = start(OperatorsPDActivity.class, intent);
        // The same check view opens the toll-free screen on the DTH list and the number lookup on
        // the mobile list (see lookupScreen); the target follows SELECTTYPE.
        list.findViewById(R.id.check).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(DthTollfreeActivity.class.getName(), next.getComponent().getClassName());
        DthTollfreeActivity tollFree = start(DthTollfreeActivity.class, next);
        tollFree.findViewById(R.id.tatasky_one).performClick();
        // The tapped entry starts a dial intent whose data is a tel: URI.
        assertEquals("tel:18002086633", shadowOf(tollFree).getNextStartedActivity().getDataString());
    }

    /** From the mobile operator list's check image to the lookup screen. */
    private PrepaidCheckActivity lookupScreen() {
        // Built straight from an intent rather than through the menu, so each lookup test starts
        // one screen from the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OperatorsPDActivity.class)
                .putExtra(AppConfig.SELECTTYPE, AppConfig.Prepaid).putExtra(AppConfig.FROM, "0");
        OperatorsPDActivity list = start(OperatorsPDActivity.class, intent);
        list.findViewById(R.id.check).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(PrepaidCheckActivity.class.getName(), next.getComponent().getClassName());
        return start(PrepaidCheckActivity.class, next);
    }

    @Test
    public void numberFoundByTheLookupOpensPrepaidWithItsOperator() throws Exception {
        PrepaidCheckActivity check = lookupScreen();
        ((EditText) check.findViewById(R.id.input_prepaidnumber)).setText("9800012345");
        // The lookup starts as soon as the text is set, with no button press, and its reply
        // arrives later. peek leaves the intent in place, so the get on the next line still
        // returns it.
        TestServer.await(() -> shadowOf(check).peekNextStartedActivity() != null);
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals(PrepaidActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9800012345", next.getStringExtra(AppConfig.INPUT_NUMBER));
        assertEquals("AT", next.getStringExtra(AppConfig.OPCODE));
        assertEquals("Airtel", next.getStringExtra(AppConfig.OPNAME));
        // The circle extra comes from the lookup reply along with the operator.
        assertEquals("Maharashtra & Goa", next.getStringExtra(AppConfig.MPLAN_CIRCLE));
    }

    @Test
    public void shortNumberIsRefusedWithItsMessage() {
        PrepaidCheckActivity check = lookupScreen();
        ((EditText) check.findViewById(R.id.input_prepaidnumber)).setText("98000");
        TextView error = check.findViewById(R.id.errorprepaidNumber);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(check.getString(R.string.err_msg_vmobile), error.getText().toString());
        assertNull(shadowOf(check).getNextStartedActivity());
    }

    @Test
    public void numberWithNoOperatorFoundLetsTheUserGoOnByHand() throws Exception {
        PrepaidCheckActivity check = lookupScreen();
        ((EditText) check.findViewById(R.id.input_prepaidnumber)).setText("9111012345");
        View recharge = check.findViewById(R.id.recharge);
        // When no operator matches, the reply makes the recharge button visible instead of opening
        // the form.
        TestServer.await(() -> recharge.getVisibility() == View.VISIBLE);
        recharge.performClick();
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals(PrepaidActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9111012345", next.getStringExtra(AppConfig.INPUT_NUMBER));
        // The form opens with the typed number and an empty operator code, leaving the operator to
        // be picked by hand.
        assertEquals("", next.getStringExtra(AppConfig.OPCODE));
    }

    @Test
    public void numberOfAnOperatorSwitchedOffLetsTheUserGoOnByHand() throws Exception {
        PrepaidCheckActivity check = lookupScreen();
        // 9869 is MTNL Mumbai's series, and MTNL Mumbai is disabled at the server.
        ((EditText) check.findViewById(R.id.input_prepaidnumber)).setText("9869012345");
        // A number from a disabled operator gives the same visible recharge button as a number
        // with no match.
        TestServer.await(() -> check.findViewById(R.id.recharge).getVisibility() == View.VISIBLE);
    }

    @Test
    public void electricityFoundByTheBbpsSearchOpensItsBillForm() {
        BbpsActivity bbps = start(BbpsActivity.class, null);
        ((EditText) bbps.findViewById(R.id.type)).setText("elec");
        GridView grid = bbps.findViewById(R.id.gridviewmenu);
        assertEquals(Arrays.asList(bbps.getString(R.string.ELECTRICITY_HOME)), names(grid));
        tap(grid, 0);
        Intent next = shadowOf(bbps).getNextStartedActivity();
        assertEquals(OperatorsListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(AppConfig.Electricity, next.getStringExtra(AppConfig.SELECTTYPE));
        OperatorsListActivity list = start(OperatorsListActivity.class, next);
        // The check view is hidden on the electricity operator list.
        assertEquals(View.GONE, list.findViewById(R.id.check).getVisibility());
        GridView operators = list.findViewById(R.id.gridview);
        assertEquals(Arrays.asList("MSEDCL Maharashtra", "BEST Mumbai", "Tata Power Delhi", "BESCOM Bengaluru"), names(operators));
        tap(operators, 1);
        Intent form = shadowOf(list).getNextStartedActivity();
        // An electricity operator opens DthActivity, and SELECTTYPE passes through so the form
        // knows the category.
        assertEquals(DthActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(AppConfig.Electricity, form.getStringExtra(AppConfig.SELECTTYPE));
        assertEquals("BEST", form.getStringExtra(AppConfig.OPCODE));
        assertEquals("BEST Mumbai", form.getStringExtra(AppConfig.OPNAME));
    }
}
