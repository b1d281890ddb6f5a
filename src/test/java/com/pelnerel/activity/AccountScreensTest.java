/*
 * Tests the drawer's account screens end to end against the stub server. Each test starts from the
 * server's data file, logs in a user, builds a screen with Robolectric and checks what it shows or
 * starts. Waits go through TestServer.await, since replies are delivered on the main looper. The
 * PIN tests press the keypad and read dialogs as a user would, and check the per-service PIN
 * switch through Common.
 */
package com.pelnerel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.pelnerel.R;
import com.pelnerel.TestServer;
import com.pelnerel.config.AppConfig;
import com.pelnerel.config.Common;
import com.pelnerel.requestmanager.SettingsRequest;
import com.pelnerel.secure.ForgotMpinActivity;
import com.pelnerel.secure.PinEnableDisActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import im.crisp.client.external.ChatActivity;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import stubserver.StubServer;

/** The account screens of the drawer against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so changes made by one test, such as a PIN being set or notices
        // cleared, do not carry into the next.
        TestServer.restart();
    }

    @AfterClass
    public static void tearDown() {
        StubServer.stop();
    }

    private String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the PIN's digits on the pad and waits for the answer's dialog. */
    private String enterPin(PinEnableDisActivity screen, String pin, String expected) throws InterruptedException {
        for (char digit : pin.toCharArray()) {
            // digit - '0' turns the character into 0 to 9 to index DIGITS, so the PIN must contain
            // digits only.
            screen.findViewById(PinEnableDisActivity.DIGITS[digit - '0']).performClick();
        }
        TestServer.dialogText(expected);
        // Returns the screen's status line once the dialog shows, which tells whether the PIN is
        // now on or off.
        return text(screen.getWindow().getDecorView(), R.id.rech_text);
    }

    /** Sends the new PIN from the screen; returns the OTP that the server prints. */
    static String sendPin(ForgotMpinActivity screen, String pin) throws InterruptedException {
        // System.out is swapped for a buffer while the PIN is sent, because the OTP is read from
        // what the server prints. The original stream is restored even when the wait fails.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            screen.input_pin.setText(pin);
            screen.findViewById(R.id.btn_forgot).performClick();
            // The OTP field becoming visible shows that the server accepted the new PIN.
            TestServer.await(() -> screen.findViewById(R.id.otp_verify).getVisibility() == View.VISIBLE);
        } finally {
            System.setOut(out);
        }
        // Expects text such as PIN OTP for retailer2 is 123456 and takes the six digits.
        Matcher otp = Pattern.compile("PIN OTP for \\w+ is (\\d{6})").matcher(printed.toString());
        assertTrue(printed.toString(), otp.find());
        return otp.group(1);
    }

    @Test
    public void contactUsShowsTheServersSupportDetails() throws Exception {
        TestServer.logInAs("retailer1");
        View screen = Robolectric.buildActivity(ContactUsActivity.class).setup().get().getWindow().getDecorView();

        // Waits on the first field because the details arrive by a request after setup. The other
        // fields are read once it has been filled.
        TestServer.await(() -> text(screen, R.id.customer_care_no).equals("9800012345"));
        assertEquals("10:00 AM to 7:00 PM, Monday to Saturday", text(screen, R.id.support_hour));
        assertEquals("support@pelnerel.example", text(screen, R.id.support_email));
        assertEquals("1 Support Lane, Pune 411001", text(screen, R.id.support_address));
    }

    @Test
    public void notificationsShowTheLoginsNoticesAndClearThem() throws Exception {
        TestServer.logInAs("retailer1");
        NotificationsActivity screen = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        StickyListHeadersListView list = screen.listView;

        // Both notices come from the log-in reply. Each item is a String array holding the type
        // and then the text.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Scheduled maintenance on Sunday from 1:00 AM to 3:00 AM.", ((String[]) list.getAdapter().getItem(1))[1]);
        assertEquals("warning", ((String[]) list.getAdapter().getItem(1))[0]);

        screen.findViewById(R.id.btn_clear).performClick();
        assertEquals(0, list.getAdapter().getCount());
        // A newly built screen is also empty, so the clear lasted beyond the first screen's
        // adapter.
        assertEquals(0, Robolectric.buildActivity(NotificationsActivity.class).setup().get().listView.getAdapter().getCount());
    }

    @Test
    public void pinIsSetWithTheOtpThenSwitchedOffAndOn() throws Exception {
        TestServer.logInAs("retailer2");
        // This user starts without a PIN, so the log-in reply asks for one to be created.
        assertTrue(TestServer.session().LOGIN_RESPONSE().isCreatepin());
        ForgotMpinActivity screen = Robolectric.buildActivity(ForgotMpinActivity.class).setup().get();
        screen.input_pin.setText("24");
        screen.findViewById(R.id.btn_forgot).performClick();
        // A two-digit PIN shows the error at once, without waiting for any reply.
        assertEquals(View.VISIBLE, screen.errorinputpin.getVisibility());

        String otp = sendPin(screen, "2468");

        // Picks a code that always differs from the real OTP: 111111 if the OTP happens to be
        // 000000, and 000000 otherwise.
        screen.input_otp.setText(otp.equals("000000") ? "111111" : "000000");
        screen.findViewById(R.id.btn_verify).performClick();
        TestServer.dialogText("Invalid OTP");
        screen.input_otp.setText(otp);
        screen.findViewById(R.id.btn_verify).performClick();
        TestServer.dialogText("Your transaction PIN is set");
        // Logging in again refreshes the stored log-in reply, which must no longer ask for a PIN
        // to be created.
        TestServer.logInAs("retailer2");
        assertFalse(TestServer.session().LOGIN_RESPONSE().isCreatepin());

        PinEnableDisActivity pad = Robolectric.buildActivity(PinEnableDisActivity.class).setup().get();
        // Entering the same PIN twice toggles the switch, first off and then on, each time
        // confirmed by its dialog. The setting is read back for Prepaid after switching off and
        // for DTH after switching on.
        assertEquals(pad.getString(R.string.pin_is_off), enterPin(pad, "2468", "Transaction PIN switched off"));
        assertEquals("false", Common.getEnablePinCode(AppConfig.Prepaid));
        assertEquals(pad.getString(R.string.pin_is_on), enterPin(pad, "2468", "Transaction PIN switched on"));
        assertEquals("true", Common.getEnablePinCode(AppConfig.DTH));
    }

    @Test
    public void aWrongPinLeavesThePinOn() throws Exception {
        TestServer.logInAs("retailer1");
        PinEnableDisActivity pad = Robolectric.buildActivity(PinEnableDisActivity.class).setup().get();

        // A wrong PIN leaves the switch on and clears the code that was entered.
        assertEquals(pad.getString(R.string.pin_is_on), enterPin(pad, "9999", "Invalid transaction PIN"));
        assertEquals("true", Common.getEnablePinCode(AppConfig.Prepaid));
        assertEquals("", pad.codeView.getCode());
    }

    @Test
    public void kycHelpRowsOpenTheChatAndTheDialer() throws Exception {
        TestServer.logInAs("retailer1");
        // Loads the settings before the screen opens. The number dialled below is the same support
        // number that the contact test reads.
        TestServer.send(SettingsRequest.getInstance(RuntimeEnvironment.getApplication()), TestServer.session().SETTINGS_URL(), TestServer.params());
        KycPanAadhActivity screen = Robolectric.buildActivity(KycPanAadhActivity.class).setup().get();

        screen.findViewById(R.id.whatsapp).performClick();
        // The chat row starts ChatActivity, and the help row starts a tel: intent.
        assertEquals(ChatActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.help).performClick();
        assertEquals("tel:9800012345", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void referShowsTheStepsNotesAndCode() throws Exception {
        TestServer.logInAs("retailer1");
        ReferActivity screen = Robolectric.buildActivity(ReferActivity.class).setup().get();

        // Waits for the referral code, which arrives after setup. The step and note grids are read
        // only after it has come.
        TestServer.await(() -> screen.refer_code.getText().toString().equals("RETAILER10003"));
        GridView steps = screen.findViewById(R.id.gridviewstep);
        assertEquals(3, steps.getAdapter().getCount());
        assertEquals("Share your referral code with a friend.", steps.getAdapter().getItem(0));
        assertEquals(2, ((GridView) screen.findViewById(R.id.gridviewnotes)).getAdapter().getCount());
        // The copy button puts the code on the system clipboard as the first item of the primary
        // clip.
        screen.findViewById(R.id.refer_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("RETAILER10003", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
