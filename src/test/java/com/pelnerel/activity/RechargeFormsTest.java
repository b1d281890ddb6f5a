/*
 * Robolectric tests of the recharge and bill forms against a local server, with retailer1 starting
 * each test at a balance of 1000.00. setUp logs in and replays the three requests the home screen
 * sends, so the forms find settings, operators and gateway settings in the session. Helpers open a
 * form with the operator-list extras and pay from the wallet through the confirm dialog and the
 * PIN screen, whose keypad is clicked by its digit texts. Another helper switches the stored
 * log-in to a payment mode with separate gateways and taps a sheet row with real touch events.
 * serverBalance rereads the balance, so each successful payment shows as 1000.00 minus its amount.
 */
package com.pelnerel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnerel.R;
import com.pelnerel.TestServer;
import com.pelnerel.config.AppConfig;
import com.pelnerel.payu.PayuPGActivity;
import com.pelnerel.plan.activity.PlanActivity;
import com.pelnerel.requestmanager.AllOperatorBackGroundRequest;
import com.pelnerel.requestmanager.GetBalanceRequest;
import com.pelnerel.requestmanager.GetPgSettingsRequest;
import com.pelnerel.requestmanager.SettingsRequest;
import com.pelnerel.secure.TransactionPinActivity;


import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The recharge and bill forms (PrepaidActivity, DthActivity) as the operator lists open them:
 * plans, the wallet payment through the PIN screen, customer info, dropdown fields, the checks
 * of the form, and a gateway on the payment sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeFormsTest {

    /**
     * The application context serves for intents, the request singletons and the session's shared
     * preferences.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The log-in must come first, since the three requests below take their addresses and
        // parameters from its session.
        TestServer.restart();
        TestServer.logInAs("retailer1");
        // What the home screen loads after log-in.
        TestServer.send(SettingsRequest.getInstance(context), TestServer.session().SETTINGS_URL(), TestServer.params());
        TestServer.send(AllOperatorBackGroundRequest.getInstance(context), TestServer.session().OPERATORS_LIST_URL(), TestServer.params());
        // The gateway settings address is a constant in AppConfig rather than a session value.
        TestServer.send(GetPgSettingsRequest.getInstance(context), AppConfig.GET_PG_SETTINGS_URL, TestServer.params());
    }

    @AfterClass
    public static void tearDown() {
        StubServer.stop();
    }

    /** The form, opened with the extras that the operator lists pass. */
    private <T extends Activity> T form(Class<T> screen, String type, String code, String name) {
        // OPICON is left empty; the type extra chooses the form's mode and the code and name
        // choose the operator.
        Intent intent = new Intent(context, screen)
                .putExtra(AppConfig.SELECTTYPE, type)
                .putExtra(AppConfig.OPCODE, code)
                .putExtra(AppConfig.OPICON, "")
                .putExtra(AppConfig.OPNAME, name)
                .putExtra(AppConfig.MPLAN_CIRCLE, "Select Circle");
        // setup() runs create, start and resume, so the form is ready to take text and clicks.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps Recharge, confirms the wallet payment and enters the PIN; returns the PIN screen. */
    private TransactionPinActivity payFromWallet(Activity screen, String pin) throws InterruptedException {
        // Recharge checks the form first; only a valid form brings up the Continue dialog that
        // confirmWithPin clicks.
        screen.findViewById(R.id.recharge).performClick();
        return confirmWithPin(screen, pin);
    }

    /** Confirms the payment and enters the PIN; returns the PIN screen. */
    private TransactionPinActivity confirmWithPin(Activity screen, String pin) throws InterruptedException {
        // Continue starts the PIN screen, checked by class name below.
        TestServer.clickDialogButton("Continue");
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TransactionPinActivity.class.getName(), next.getComponent().getClassName());
        // The PIN screen is built from the started intent, so it gets the payment's extras, such
        // as the summary text in wrongPinIsRefusedOnThePinScreen.
        TransactionPinActivity pinScreen = Robolectric.buildActivity(TransactionPinActivity.class, next).setup().get();
        // The dialog showing now is remembered so the wait below needs a new one.
        Dialog before = ShadowDialog.getLatestDialog();
        for (char digit : pin.toCharArray()) {
            // Each digit is clicked by its keypad text.
            clickText(pinScreen.binding.getRoot(), String.valueOf(digit));
        }
        // The new dialog that is not a progress dialog is the server's answer to the payment.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != before
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return pinScreen;
    }

    /** Clicks the first view, or the row holding it, whose text is the label. */
    private boolean clickText(View view, String label) {
        // Only exact text matches, so "719" would not match a label "719.00".
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(label)) {
            View target = view;
            // Climbs to the nearest ancestor with a click listener, for a label inside a clickable
            // row or key; if none has one, the root is clicked.
            while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            // performClick returns true only if a listener ran, so a match without a listener
            // yields false.
            return target.performClick();
        }
        // Depth-first through children in order, stopping at the first successful click.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        // false when nothing matched; callers assert it where the click must happen.
        return false;
    }

    /** The wallet balance that the server holds now. */
    private String serverBalance() throws InterruptedException {
        // The balance answer is stored in the session, which is then read.
        TestServer.send(GetBalanceRequest.getInstance(context), AppConfig.GETBALANCE_URL, TestServer.params());
        return TestServer.session().getUSER_BALANCE();
    }

    @Test
    public void mobileRechargeWithAPickedPlanIsPaidFromTheWallet() throws Exception {
        PrepaidActivity screen = form(PrepaidActivity.class, AppConfig.Prepaid, "AT", "Airtel");
        type(screen, R.id.input_prepaidnumber, "9876543210");
        // This operator has plans, so the browse-plan button is shown.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mdi_browseplan).getVisibility());
        screen.findViewById(R.id.mdi_browseplan).performClick();

        PlanActivity plans = Robolectric.buildActivity(PlanActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // The plans load from the server; the pager's adapter is set once they arrive.
        TestServer.await(() -> plans.viewPager.getAdapter() != null);
        assertEquals("Unlimited", plans.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Data", plans.tabLayout.getTabAt(1).getText().toString());
        // RecyclerView creates its rows only during layout, so the pager and then its first list
        // are laid out before searching them.
        layOut(plans.viewPager);
        RecyclerView list = TestServer.views(plans.viewPager, RecyclerView.class).get(0);
        layOut(list);
        // Tapping the price picks the plan, finishes the plan screen and puts its amount into the
        // form.
        assertTrue(clickText(list, AppConfig.RUPEE_SIGN + "719"));
        assertTrue(plans.isFinishing());
        assertEquals("719", screen.inputAmount.getText().toString());

        TransactionPinActivity pin = payFromWallet(screen, "1234");
        // The PIN screen finishes after a successful payment.
        assertTrue(pin.isFinishing());
        String shown = TestServer.dialogText();
        assertTrue(shown, shown.startsWith("SUCCESS\nAirtel recharge of 719.00 for 9876543210 successful."));
        // 1000.00 minus 719.00 leaves 281.00 on the server.
        assertEquals("281.00", serverBalance());
    }

    @Test
    public void operatorWithoutPlansPickedOnTheMobileFormHidesThePlanButtons() {
        PrepaidActivity screen = form(PrepaidActivity.class, AppConfig.Prepaid, "AT", "Airtel");
        // The operator icon opens the operator list, built below from the started intent.
        screen.findViewById(R.id.icon).performClick();
        OperatorsPDActivity operators = Robolectric.buildActivity(OperatorsPDActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // The fifth entry is an operator without plans.
        operators.binding.gridview.performItemClick(null, 4, 4);
        assertEquals("BSNL Special Tariff", screen.selectoperator);
        // Both plan buttons are hidden for it.
        assertEquals(View.GONE, screen.findViewById(R.id.mdi_browseplan).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.mdi_roffer).getVisibility());
    }

    // The mobile form with a bill operator's extra fields, handed to it as an operator list does.

    @Test
    public void mobileFormChecksOnlyTheFieldsItShows() throws Exception {
        // A bill operator's code on the mobile form adds its first extra field, which takes an
        // email.
        PrepaidActivity screen = form(PrepaidActivity.class, AppConfig.Prepaid, "LIC", "Life Insurance Corporation");
        type(screen, R.id.input_prepaidnumber, "123456789");
        type(screen, R.id.input_amount, "100");
        type(screen, R.id.input_field1, "asha@example.com");
        // Only the number, amount and first field are filled, and the payment still passes.
        payFromWallet(screen, "1234");
        assertTrue(TestServer.dialogText().startsWith("SUCCESS\nLife Insurance Corporation recharge of 100.00"));

        // onSelect is called directly as the operator list would; the new operator's fields
        // replace the earlier ones.
        screen.onSelect("HPGAS", "http://127.0.0.1:8089/files/operators/hpgas.png", "HP Gas");
        assertEquals(View.GONE, screen.findViewById(R.id.field1).getVisibility());
    }

    @Test
    public void mobileFormTakesThePickedOperatorsFieldsAndSendsEachFromItsOwnBox() throws Exception {
        PrepaidActivity screen = form(PrepaidActivity.class, AppConfig.Prepaid, "AT", "Airtel");
        // The operator is switched before any typing, so the form shows its fields.
        screen.onSelect("HPGAS", "http://127.0.0.1:8089/files/operators/hpgas.png", "HP Gas");
        type(screen, R.id.input_prepaidnumber, "4455");
        type(screen, R.id.input_amount, "100");
        // The search button opens the dropdown dialog for the first field.
        screen.findViewById(R.id.search).performClick();
        // Delhi, which Indane's list holds too with its own value.
        TestServer.views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).get(0).performItemClick(null, 2, 2);
        // The second field is typed into its own box.
        type(screen, R.id.input_field2, "7788");
        payFromWallet(screen, "1234");
        assertTrue(TestServer.dialogText().startsWith("SUCCESS\nHP Gas recharge of 100.00 for 4455 successful."));
    }

    @Test
    public void dthRechargeShowsTheCustomerInfoAndCreditsTheSubscriber() throws Exception {
        DthActivity screen = form(DthActivity.class, AppConfig.DTH, "TP", "Tata Play");
        type(screen, R.id.input_number, "1012345678");
        // The customer-info button fetches the subscriber's details into the card view.
        screen.findViewById(R.id.mdi_customerinfo).performClick();
        // The card shows before its texts are filled, so the wait needs a non-empty name too.
        TestServer.await(() -> screen.findViewById(R.id.card_view).getVisibility() == View.VISIBLE
                && screen.CustomerName.getText().length() > 0);
        // endsWith because the texts carry a label before the value.
        assertTrue(screen.CustomerName.getText().toString().endsWith("Ravi Kumar"));
        assertTrue(screen.Balance.getText().toString().endsWith("250.00"));

        type(screen, R.id.input_amount, "399");
        payFromWallet(screen, "1234");
        assertTrue(TestServer.dialogText().startsWith("SUCCESS\nTata Play recharge of 399.00 for 1012345678 successful."));
        // 1000.00 minus 399.00 leaves 601.00.
        assertEquals("601.00", serverBalance());

        type(screen, R.id.input_number, "1012345678");
        screen.findViewById(R.id.mdi_customerinfo).performClick();
        // The subscriber's balance grows by the payment: 250.00 plus 399.00 gives 649.00.
        TestServer.await(() -> screen.Balance.getText().toString().endsWith("649.00"));
    }

    /** Taps the form's operator icon and picks the operator from the list it opens. */
    private void pickOperator(DthActivity screen, String name) {
        screen.findViewById(R.id.icon).performClick();
        OperatorsPDActivity operators = Robolectric.buildActivity(OperatorsPDActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // Every entry whose provider name equals the name is clicked.
        for (int i = 0; i < operators.list.size(); i++) {
            if (operators.list.get(i).getProvidername().equals(name)) {
                operators.binding.gridview.performItemClick(null, i, i);
            }
        }
        // Picking an operator finishes the list, so this also fails when no name matched.
        assertTrue(operators.isFinishing());
    }

    @Test
    public void dthOperatorPickedThroughTheIconBringsItsNumberRulesAndCustomerInfo() throws Exception {
        DthActivity screen = form(DthActivity.class, AppConfig.DTH, "TP", "Tata Play");
        // Each operator brings its own number rules; this number has 11 digits.
        pickOperator(screen, "Sun Direct");
        type(screen, R.id.input_number, "41234567890");
        screen.findViewById(R.id.mdi_customerinfo).performClick();
        TestServer.await(() -> screen.CustomerName.getText().toString().endsWith("Meena Iyer"));

        pickOperator(screen, "Airtel Digital TV");
        // This operator takes a 10-digit number.
        type(screen, R.id.input_number, "3012345678");
        screen.findViewById(R.id.mdi_customerinfo).performClick();
        TestServer.await(() -> screen.CustomerName.getText().toString().endsWith("Sunita Patil"));

        pickOperator(screen, "Videocon d2h");
        // This operator offers no customer info, so the button is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.mdi_customerinfo).getVisibility());
    }

    @Test
    public void dthOperatorPickedThroughTheIconIsPaidFromTheWalletRowOfThePaymentSheet() throws Exception {
        DthActivity screen = form(DthActivity.class, AppConfig.DTH, "TP", "Tata Play");
        pickOperator(screen, "Sun Direct");
        type(screen, R.id.input_number, "41234567890");
        type(screen, R.id.input_amount, "220");
        // The gateway row is tapped first, then the wallet row overrides it.
        Dialog sheet = sheetOfASeparateModeRecharge(screen, "PhonePe UPI");
        sheet.findViewById(R.id.wallet).performClick();
        sheet.findViewById(R.id.pay).performClick();

        // The pay button has already brought up the Continue dialog, so confirmWithPin is called
        // rather than payFromWallet.
        confirmWithPin(screen, "1234");
        assertTrue(TestServer.dialogText().startsWith("SUCCESS\nSun Direct recharge of 220.00 for 41234567890 successful."));
        // 1000.00 minus 220.00 leaves 780.00.
        assertEquals("780.00", serverBalance());
    }

    @Test
    public void dthUpiPaymentLeftUnpaidShowsItsStatusAndClearsTheAmountOnTheMainThread() throws Exception {
        DthActivity screen = form(DthActivity.class, AppConfig.DTH, "TP", "Tata Play");
        type(screen, R.id.input_number, "1012345678");
        type(screen, R.id.input_amount, "399");
        // A one-element array, because the anonymous watcher cannot assign a local variable.
        Thread[] clearedOn = new Thread[1];
        // The watcher is added after the amount was typed, so only later changes, the clearing,
        // are recorded.
        screen.inputAmount.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { clearedOn[0] = Thread.currentThread(); }
            public void afterTextChanged(Editable s) { }
        });
        sheetOfASeparateModeRecharge(screen, "PhonePe UPI").findViewById(R.id.pay).performClick();
        TestServer.clickDialogButton("Continue");
        // The UPI link is started for a result once the order answer arrives.
        TestServer.await(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);

        // RESULT_OK sends the screen to ask for the order's status, which is still unpaid.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(TestServer.dialogText("PENDING").contains("Payment not received yet for order " + screen.ORDER_ID));
        TestServer.await(() -> screen.inputAmount.length() == 0);
        // The clearing ran on the main looper's thread, not on the thread that received the status
        // answer.
        assertEquals(Looper.getMainLooper().getThread(), clearedOn[0]);
        // Nothing was taken from the wallet.
        assertEquals("1000.00", serverBalance());
    }

    @Test
    public void billsMandatoryTextFieldIsCheckedThenSent() throws Exception {
        // The insurance type makes the first extra field mandatory.
        DthActivity screen = form(DthActivity.class, AppConfig.Insurance, "LIC", "Life Insurance Corporation");
        type(screen, R.id.input_number, "123456789");
        type(screen, R.id.input_amount, "500");
        screen.findViewById(R.id.recharge).performClick();
        // Without it the form shows the error and sends nothing, so no dialog appears.
        assertEquals("invalid Email ID", screen.errorinputfield1.getText().toString());
        assertEquals(View.VISIBLE, screen.errorinputfield1.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());

        type(screen, R.id.input_field1, "asha@example.com");
        payFromWallet(screen, "1234");
        assertTrue(TestServer.dialogText().startsWith("SUCCESS\nLife Insurance Corporation recharge of 500.00 for 123456789 successful."));
    }

    @Test
    public void billWithAListedFieldAndATypedSecondFieldIsPaid() throws Exception {
        // For this operator the first field is picked from a list and the second is typed.
        DthActivity screen = form(DthActivity.class, AppConfig.LPG_Gas, "HPGAS", "HP Gas");
        type(screen, R.id.input_number, "4455");
        type(screen, R.id.input_amount, "900");
        screen.findViewById(R.id.search).performClick();
        TestServer.views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).get(0).performItemClick(null, 2, 2);
        // The dropdown dialog is closed before Recharge, so later dialog reads see the form's
        // dialogs.
        ShadowDialog.getLatestDialog().dismiss();
        // Indane lists a Delhi too; HP Gas's own value is the one taken
        assertEquals("DL", screen.dropone);
        screen.findViewById(R.id.recharge).performClick();
        // The second field is still empty, so its error shows.
        assertEquals("invalid Distributor ID", screen.errorinputfield2.getText().toString());

        type(screen, R.id.input_field2, "7788");
        payFromWallet(screen, "1234");
        assertTrue(TestServer.dialogText().startsWith("SUCCESS\nHP Gas recharge of 900.00 for 4455 successful."));
        // 1000.00 minus 900.00 leaves 100.00.
        assertEquals("100.00", serverBalance());
    }

    @Test
    public void electricityBillSendsTheBillingUnitPickedFromTheList() throws Exception {
        DthActivity screen = form(DthActivity.class, AppConfig.Electricity, "MSEB", "MSEDCL Maharashtra");
        // This operator's first field is a dropdown, shown as soon as the form opens.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.show_drop_field_one).getVisibility());
        type(screen, R.id.input_number, "123456789012");
        type(screen, R.id.input_amount, "450");
        screen.findViewById(R.id.search).performClick();
        // The units come as the first ListView inside the dialog's window.
        ListView units = TestServer.views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).get(0);
        assertEquals(3, units.getAdapter().getCount());
        units.performItemClick(null, 1, 1);
        // The picked unit's label fills the dropdown field.
        assertEquals("Bhosari (0170)", screen.drop_field_one.getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        payFromWallet(screen, "1234");
        assertTrue(TestServer.dialogText().startsWith("SUCCESS\nMSEDCL Maharashtra recharge of 450.00 for 123456789012 successful."));
        // 1000.00 minus 450.00 leaves 550.00.
        assertEquals("550.00", serverBalance());
    }

    @Test
    public void wrongPinIsRefusedOnThePinScreen() throws Exception {
        PrepaidActivity screen = form(PrepaidActivity.class, AppConfig.Prepaid, "JO", "Jio");
        type(screen, R.id.input_prepaidnumber, "7020123456");
        type(screen, R.id.input_amount, "239");
        // 9999 is not retailer1's PIN; 1234 is.
        TransactionPinActivity pin = payFromWallet(screen, "9999");

        // The PIN screen's summary names the operator, number and amount.
        assertEquals("Operator : Jio\nMobile Number : 7020123456\nAmount " + AppConfig.RUPEE_SIGN + "239",
                pin.binding.rechText.getText().toString());
        assertFalse(pin.isFinishing());
        assertTrue(TestServer.dialogText().contains("Invalid transaction PIN"));
        // The entered code is cleared so the PIN can be typed again.
        assertEquals("", pin.binding.codeView.getCode());
        // A refused PIN leaves the balance at 1000.00.
        assertEquals("1000.00", serverBalance());
    }

    @Test
    public void rechargeBeyondTheBalanceIsRefusedAndLeavesIt() throws Exception {
        PrepaidActivity screen = form(PrepaidActivity.class, AppConfig.Prepaid, "AT", "Airtel");
        type(screen, R.id.input_prepaidnumber, "9876543210");
        type(screen, R.id.input_amount, "2000");
        payFromWallet(screen, "1234");
        // 2000.00 exceeds the 1000.00 available, so the server refuses and names both.
        assertTrue(TestServer.dialogText().startsWith("FAILED\nInsufficient balance: 2000.00 needed, 1000.00 available."));
        assertEquals("1000.00", serverBalance());
    }

    @Test
    public void emptyNumberAndAmountUnderTheMinimumAreRefused() throws Exception {
        PrepaidActivity screen = form(PrepaidActivity.class, AppConfig.Prepaid, "AT", "Airtel");
        type(screen, R.id.input_amount, "100");
        // The number is empty, so its error shows.
        screen.findViewById(R.id.recharge).performClick();
        assertEquals(View.VISIBLE, screen.errorprepaidNumber.getVisibility());
        assertEquals("invalid Mobile Number", screen.errorprepaidNumber.getText().toString());

        type(screen, R.id.input_prepaidnumber, "9876543210");
        type(screen, R.id.input_amount, "5");
        screen.findViewById(R.id.recharge).performClick();
        // Once the number is valid its error is hidden; the amount 5 is then refused.
        assertEquals(View.GONE, screen.errorprepaidNumber.getVisibility());
        assertEquals(View.VISIBLE, screen.errorinputAmount.getVisibility());
        assertEquals("invalid Amount", screen.errorinputAmount.getText().toString());
        // Neither refusal brings up a dialog or starts a screen.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * An Airtel recharge of 150 in a company whose payment mode offers the gateways beside the
     * wallet, with the option of this label tapped on its payment sheet; returns the sheet.
     */
    private Dialog sheetOfASeparateModeRecharge(PrepaidActivity[] screen, String label) throws Exception {
        // The one-element array hands the form back to the caller, while the sheet is the return
        // value.
        screen[0] = form(PrepaidActivity.class, AppConfig.Prepaid, "AT", "Airtel");
        type(screen[0], R.id.input_prepaidnumber, "9876543210");
        type(screen[0], R.id.input_amount, "150");
        return sheetOfASeparateModeRecharge(screen[0], label);
    }

    /**
     * Taps Recharge on the filled form in a company whose payment mode offers the gateways beside
     * the wallet, then the option of this label on its payment sheet; returns the sheet.
     */
    private Dialog sheetOfASeparateModeRecharge(Activity screen, String label) throws Exception {
        // Reads the log-in answer stored by setUp's log-in, so a log-in must have happened first.
        String login = context.getSharedPreferences("pelnerel_session", Context.MODE_PRIVATE).getString("loginresponse", "");
        // The payment mode is added to that answer and stored again, so the next Recharge tap
        // opens the sheet with gateways beside the wallet.
        TestServer.session().setLogin(new JSONObject(login).put("defaultpaymentmode", "walletandgatewayseparate").toString());
        screen.findViewById(R.id.recharge).performClick();

        // The latest dialog after Recharge is the payment sheet.
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView options = sheet.findViewById(R.id.recycler_view);
        // The sheet's rows exist only after layout.
        layOut(options);
        for (int i = 0; i < options.getChildCount(); i++) {
            if (((TextView) options.getChildAt(i).findViewById(R.id.gateway_name)).getText().toString().equals(label)) {
                // The row gets a touch sequence rather than performClick because the sheet reads
                // taps through its touch listener; every row with this label is tapped.
                tap(options, options.getChildAt(i));
            }
        }
        return sheet;
    }

    @Test
    public void gatewayChosenOnThePaymentSheetEndsUnpaid() throws Exception {
        PrepaidActivity[] form = new PrepaidActivity[1];
        Dialog sheet = sheetOfASeparateModeRecharge(form, "PayU Money");
        PrepaidActivity screen = form[0];
        // Tapping the gateway row records it as the form's choice.
        assertEquals("payumoneypg", screen.SELECT_CHECK);
        sheet.findViewById(R.id.pay).performClick();
        TestServer.clickDialogButton("Continue");
        TestServer.await(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PayuPGActivity.class.getName(), next.getComponent().getClassName());
        // The amount extra keeps the text as typed, "150", without decimals.
        assertEquals("150", next.getStringExtra(AppConfig.AMT));
        PayuPGActivity gateway = Robolectric.buildActivity(PayuPGActivity.class, next).setup().get();
        // The gateway screen's page is the first child of its content view.
        String page = ((TextView) ((ViewGroup) gateway.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
        assertTrue(page, page.contains("takes no payment"));
        gateway.onBackPressed();
        // Idling the main looper runs the work posted when the gateway screen closes, so its
        // dialog is showing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestServer.dialogText(), TestServer.dialogText().startsWith("No payment taken\nPayU Money is not available in this app"));
        // No payment was taken, so the balance is unchanged.
        assertEquals("1000.00", serverBalance());
    }

    /** The sheet's PhonePe UPI for that recharge, up to the UPI app chooser; returns the form. */
    private PrepaidActivity upiOrderOfASeparateModeRecharge() throws Exception {
        PrepaidActivity[] form = new PrepaidActivity[1];
        sheetOfASeparateModeRecharge(form, "PhonePe UPI").findViewById(R.id.pay).performClick();
        TestServer.clickDialogButton("Continue");
        // The UPI chooser is started for a result once the order answer arrives.
        TestServer.await(() -> shadowOf(form[0]).peekNextStartedActivityForResult() != null);
        return form[0];
    }

    @Test
    public void upiOnThePaymentSheetHandsTheOrderToAUpiAppAndEndsUnpaid() throws Exception {
        PrepaidActivity screen = upiOrderOfASeparateModeRecharge();

        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        Intent link = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        // tr carries ORDER_ID and am the amount with two decimals: 150 becomes am=150.00.
        assertTrue(link.getDataString(), link.getDataString().contains("tr=" + screen.ORDER_ID + "&am=150.00"));
        // The result goes back with the chooser's intent, as the system would return it.
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        assertTrue(TestServer.dialogText("PENDING").contains("Payment not received yet for order " + screen.ORDER_ID));
        // The OkHttp worker that fetched the status is free again.
        TestServer.awaitOkHttpCallsEnd();
        // No payment was taken.
        assertEquals("1000.00", serverBalance());
    }

    @Test
    public void upiStatusAnswerHoldingNoStatusStillEndsTheWait() throws Exception {
        PrepaidActivity screen = upiOrderOfASeparateModeRecharge();
        // A status address that answers a web page ("Not found") instead of a status.
        screen.CALLBACK_URL = "http://127.0.0.1:" + TestServer.PORT + "/upi/status";
        // onActivityResult is called directly with REQUEST_UPI to start the status check on that
        // address.
        screen.onActivityResult(PrepaidActivity.REQUEST_UPI, Activity.RESULT_OK, null);
        // Passes once the progress dialog is dismissed even though the answer held no status.
        TestServer.await(() -> !screen.pDialog.isShowing());
    }

    @Test
    public void paymentSheetOpenedAgainAfterAGatewayPickPaysFromTheWallet() throws Exception {
        PrepaidActivity[] form = new PrepaidActivity[1];
        // The sheet is closed after the gateway row was tapped.
        sheetOfASeparateModeRecharge(form, "PayU Money").dismiss();
        form[0].findViewById(R.id.recharge).performClick();
        // The reopened sheet's pay button is pressed with no row tapped, and the payment goes to
        // the wallet.
        ShadowDialog.getLatestDialog().findViewById(R.id.pay).performClick();
        confirmWithPin(form[0], "1234");
        assertTrue(TestServer.dialogText().startsWith("SUCCESS\nAirtel recharge of 150.00 for 9876543210 successful."));
    }

    @Test
    public void walletRowOfThePaymentSheetPaysFromTheWallet() throws Exception {
        PrepaidActivity[] form = new PrepaidActivity[1];
        Dialog sheet = sheetOfASeparateModeRecharge(form, "PhonePe UPI");
        sheet.findViewById(R.id.wallet).performClick();
        sheet.findViewById(R.id.pay).performClick();

        confirmWithPin(form[0], "1234");
        assertTrue(TestServer.dialogText().startsWith("SUCCESS\nAirtel recharge of 150.00 for 9876543210 successful."));
        // 1000.00 minus 150.00 leaves 850.00.
        assertEquals("850.00", serverBalance());
    }

    @Test
    public void rechargeRefusedForKycOpensTheKycFormWhichSubmitsIt() throws Exception {
        // retailer2's PIN is 1111, and its account needs a KYC update.
        TestServer.logInAs("retailer2");
        PrepaidActivity screen = form(PrepaidActivity.class, AppConfig.Prepaid, "VI", "Vi");
        type(screen, R.id.input_prepaidnumber, "9820123456");
        type(screen, R.id.input_amount, "100");
        payFromWallet(screen, "1111");
        assertTrue(TestServer.dialogText().startsWith("FAILED\nPlease update your KYC."));
        // OK on the refusal opens the KYC form, built below from the started intent.
        TestServer.clickDialogButton("OK");

        KycPanAadhActivity kyc = Robolectric.buildActivity(KycPanAadhActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // The first click starts the form; the fields are typed after it.
        kyc.findViewById(R.id.btn_begin).performClick();
        type(kyc, R.id.input_pancard, "ABCD1234");
        type(kyc, R.id.input_aadhaar, "234567890123");
        kyc.findViewById(R.id.btn_begin).performClick();
        // "ABCD1234" does not fit the PAN pattern, so its error shows and nothing is sent.
        assertEquals(View.VISIBLE, kyc.verify.errorinputpancard.getVisibility());
        // The lowercase value is accepted, so the check does not depend on letter case.
        type(kyc, R.id.input_pancard, "abcpe1234f");
        kyc.findViewById(R.id.btn_begin).performClick();
        // The status message view exists only after the submit's answer arrives.
        TestServer.await(() -> kyc.findViewById(R.id.status_msg) != null);
        assertEquals("KYC status: PENDING", ((TextView) kyc.findViewById(R.id.title_text)).getText().toString());
        // The submitted KYC is stored as PENDING in the session.
        assertEquals("PENDING", TestServer.session().getKycStatus());
    }

    /** Measures and lays out the view on a phone-sized area, as a frame would. */
    private void layOut(View view) {
        // Exact 480 by 800 measure specs fix the size, whatever the view asks for.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        // Idling the main looper runs work posted during layout, such as row binding.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap on the row, as the payment sheet's touch listener reads it. */
    private void tap(RecyclerView list, View row) {
        // Both events share one down time, as one gesture needs.
        long now = SystemClock.uptimeMillis();
        // The middle of the row, in the list's coordinates, where a finger would land.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // An up 50 ms after the down at the same point reads as a tap rather than a drag or a long
        // press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
