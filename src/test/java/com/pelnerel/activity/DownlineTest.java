/*
 * Robolectric tests of the downline screens with dealer1 logged in, whose three children are
 * retailer1, retailer2 and the inactive retailer3. Screens fetch their lists and counts from the
 * server, so helpers wait for the answer before reading views. rows renders each adapter row to
 * read its user name, and dialogText skips the progress dialog to reach the server's answer.
 * fillPanel fills the user form that the creation tests submit, and one test logs in as the users
 * it creates. setUp restarts the server each time, so users created in one test are gone in the
 * next.
 */
package com.pelnerel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelnerel.R;
import com.pelnerel.TestServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import stubserver.StubServer;

/** The downline screens as dealer1 (parent of retailer1, retailer2 and the inactive retailer3). */
@RunWith(RobolectricTestRunner.class)
public class DownlineTest {

    @Before
    public void setUp() throws Exception {
        // A fresh server per test, so kiran1 and the users made by the role loop never appear in
        // another test's lists.
        TestServer.restart();
        // Every screen here reads dealer1's session; the role loop logs in again as dealer1 for
        // each role, after logging in as the new user.
        TestServer.logInAs("dealer1");
    }

    @AfterClass
    public static void tearDown() {
        // Runs once after the class; per-test state is reset by setUp's restart.
        StubServer.stop();
    }

    private Intent withRole(Class<?> screen, String role) {
        // The role extra is keyed by the session's PARAM_ROLE(), the key the list screens read.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(TestServer.session().PARAM_ROLE(), role);
    }

    /** The user names the screen's sticky list shows, once the server's list has arrived. */
    private List<String> rows(android.app.Activity screen) throws InterruptedException {
        StickyListHeadersListView list = screen.findViewById(R.id.activity_stickylistheaders_listview);
        // The adapter is set only after the server's list arrives, so this wait marks the answer.
        TestServer.await(() -> list.getAdapter() != null);
        // The sticky list's adapter is read through the ListAdapter interface so rows can be built
        // and counted.
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter inflate a fresh row; the wrapped ListView
            // serves as its parent.
            View row = adapter.getView(i, null, list.getWrappedList());
            // Called again after a search, the adapter is already set, so the wait passes at once
            // and the rows reflect the current filter.
            names.add(((TextView) row.findViewById(R.id.username)).getText().toString());
        }
        return names;
    }

    /** Every text in the latest dialog, once one other than the progress dialog shows. */
    private String dialogText() throws InterruptedException {
        // The progress dialog shows while the request runs; waiting for any showing dialog would
        // read it instead of the answer.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        // TestServer.dialogText then reads every text of that dialog.
        return TestServer.dialogText();
    }

    private PanelActivity fillPanel(String userName, String mobile) {
        // The role spinner is left at its default, and nothing is submitted; an empty mobile is
        // passed through as typed.
        PanelActivity panel = Robolectric.buildActivity(PanelActivity.class).setup().get();
        ((EditText) panel.findViewById(R.id.input_first)).setText("Kiran Rao");
        ((EditText) panel.findViewById(R.id.input_username)).setText(userName);
        ((EditText) panel.findViewById(R.id.input_number)).setText(mobile);
        ((EditText) panel.findViewById(R.id.input_email)).setText("kiran@example.com");
        ((EditText) panel.findViewById(R.id.input_address)).setText("3 Park Street, Pune");
        return panel;
    }

    @Test
    public void summaryShowsTheServersCounts() throws Exception {
        // The counts 3, 2 and 1 are dealer1's three children with retailer3 inactive.
        DirUserSummaryActivity summary = Robolectric.buildActivity(DirUserSummaryActivity.class).setup().get();
        TextView total = summary.findViewById(R.id.total_down_line);
        // The total is filled only after the answer, so the wait is on it; active and inactive are
        // then read directly.
        TestServer.await(() -> total.getText().toString().equals("3"));
        assertEquals("2", ((TextView) summary.findViewById(R.id.active)).getText().toString());
        assertEquals("1", ((TextView) summary.findViewById(R.id.inactive)).getText().toString());

        summary.findViewById(R.id.btn_list).performClick();
        Intent next = shadowOf(summary).getNextStartedActivity();
        assertEquals(UserListActivity.class.getName(), next.getComponent().getClassName());
        // The list button opens UserListActivity with role "Vendor".
        assertEquals("Vendor", next.getStringExtra(TestServer.session().PARAM_ROLE()));
    }

    @Test
    public void activeListShowsTheActiveUsersAndTheSearchNarrowsThem() throws Exception {
        DirDownlineUserActiveInActivity screen = Robolectric.buildActivity(DirDownlineUserActiveInActivity.class,
                withRole(DirDownlineUserActiveInActivity.class, "ACTIVE")).setup().get();
        // The ACTIVE role leaves out the inactive retailer3.
        assertEquals(Arrays.asList("retailer1", "retailer2"), rows(screen));

        screen.findViewById(R.id.search_btn).performClick();
        // The search button shows the search bar before any text is typed.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.search_bar).getVisibility());
        ((EditText) screen.findViewById(R.id.search_field)).setText("Sunita");
        // The search text matches retailer2 by something other than its user name, so the filter
        // reaches beyond the username column.
        assertEquals(Arrays.asList("retailer2"), rows(screen));
    }

    @Test
    public void listOpenedWithoutARoleShowsTheListTitleAndNoLastingProgress() throws Exception {
        // Only a "from" extra is passed, with no role.
        DirDownlineUserActiveInActivity screen = Robolectric.buildActivity(DirDownlineUserActiveInActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DirDownlineUserActiveInActivity.class).putExtra("from", "home")).setup().get();
        // Without a role the title falls back to the view_list string.
        assertEquals(screen.getString(R.string.view_list), screen.toolbar.getTitle().toString());
        // The progress dialog is not left showing after setup without a role.
        assertFalse(screen.pDialog.isShowing());
    }

    @Test
    public void userListListsTheRetailers() throws Exception {
        UserListActivity screen = Robolectric.buildActivity(UserListActivity.class,
                withRole(UserListActivity.class, "Vendor")).setup().get();
        // The Vendor role lists all three children, the inactive retailer3 included.
        assertEquals(Arrays.asList("retailer1", "retailer2", "retailer3"), rows(screen));
    }

    @Test
    public void panelCreatesAUserWhoThenAppearsInTheActiveList() throws Exception {
        PanelActivity panel = fillPanel("kiran1", "9811112222");
        // Member is the spinner's default, and fillPanel keeps it.
        assertEquals("Member", ((Spinner) panel.findViewById(R.id.role)).getSelectedItem());
        panel.findViewById(R.id.btn_add).performClick();
        // The helper waits past the progress dialog to the server's answer.
        assertTrue(dialogText().contains("User kiran1 created"));

        DirDownlineUserActiveInActivity screen = Robolectric.buildActivity(DirDownlineUserActiveInActivity.class,
                withRole(DirDownlineUserActiveInActivity.class, "ACTIVE")).setup().get();
        // The new user is listed after the two existing active ones.
        assertEquals(Arrays.asList("retailer1", "retailer2", "kiran1"), rows(screen));
    }

    @Test
    public void aMemberAndAVendorMadeInThePanelLogInWithTheirPassword() throws Exception {
        for (String role : new String[]{"Member", "Vendor"}) {
            // The previous pass logged in as the user it made, so dealer1 is logged in again
            // before creating the next.
            TestServer.logInAs("dealer1");
            // The user names differ per pass, while the mobile number is the same in both.
            PanelActivity panel = fillPanel("new" + role, "9811112222");
            Spinner roles = panel.findViewById(R.id.role);
            // The role is chosen by its label's position in the spinner's adapter.
            roles.setSelection(((ArrayAdapter<String>) roles.getAdapter()).getPosition(role));
            panel.findViewById(R.id.btn_add).performClick();
            // Waits for the dialog holding this text, which carries the password the server made.
            String shown = TestServer.dialogText("User new" + role + " created; password ");
            // The password runs from just after "password " (9 characters) to the first newline:
            // in "...password ab12\nOK" it is "ab12".
            String password = shown.substring(shown.indexOf("password ") + 9).split("\n")[0];
            TestServer.logInAs("new" + role, password);
            // The role the server stored comes back in the logged-in session.
            assertEquals(role, TestServer.session().getUSER_ROLE());
        }
    }

    @Test
    public void panelRefusesAnEmptyMobileNumber() throws Exception {
        // Everything but the mobile number is valid.
        PanelActivity panel = fillPanel("kiran1", "");
        panel.findViewById(R.id.btn_add).performClick();
        TextView error = panel.findViewById(R.id.errorinputMobile);
        // Only the mobile error shows; the user-name error stays hidden.
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(panel.getString(R.string.enter_valid_mobile_number), error.getText().toString());
        assertEquals(View.GONE, panel.findViewById(R.id.errorinputUserName).getVisibility());
        // Nothing is sent: no progress dialog, no answer.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void panelRefusesATakenUserName() throws Exception {
        // retailer2 already exists under dealer1, so the server refuses it.
        PanelActivity panel = fillPanel("retailer2", "9811112222");
        panel.findViewById(R.id.btn_add).performClick();
        assertTrue(dialogText().contains("User name retailer2 already exists"));
        // A refusal leaves the panel open.
        assertFalse(panel.isFinishing());
    }
}
