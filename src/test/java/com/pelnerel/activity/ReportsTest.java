/*
 * Checks the report screens reached from the reports grid, after recharges placed through
 * TestServer have given the stub server something to return. grid() builds the grid and waits for
 * its offers reply, open() taps an item by its label and builds the activity from the recorded
 * intent, and rows() and lines() poll until an adapter reaches an expected count before they read
 * it. The tests read the screens' fields (adapter, list, inputnumber, funds) directly.
 */
package com.pelnerel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnerel.R;
import com.pelnerel.TestServer;
import com.pelnerel.adapter.StickyRowAdapter;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.model.MenuTabBean;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The report screens over the transactions and entries that the server stand-in records. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    private SessionManager session;

    @Before
    public void setUp() throws Exception {
        TestServer.restart();
        // Taken after the restart, so it is the session this test's requests use.
        session = TestServer.session();
    }

    @AfterClass
    public static void tearDown() {
        StubServer.stop();
    }

    private StickyRowAdapter rows(HistoryActivity screen, int count) throws InterruptedException {
        // The null check means that waiting for 0 rows passes only once an adapter exists, so an
        // empty result is really a loaded reply.
        TestServer.await(() -> screen.adapter != null && screen.adapter.getCount() == count);
        return screen.adapter;
    }

    private List<String> lines(CashBackActivity screen, int count) throws InterruptedException {
        ListView list = screen.list;
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each line is the item's string form: a status or summary line, a newline, then
            // totals or details, as the assertions below expect.
            lines.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return lines;
    }

    /** The reports grid (DirBalanceReportsActivity), once the offers reply that it asks for has arrived. */
    private DirBalanceReportsActivity grid() throws InterruptedException {
        DirBalanceReportsActivity grid = Robolectric.buildActivity(DirBalanceReportsActivity.class).setup().get();
        // equals is called on the stored value, so getPrefEnableOffers must not return null while
        // the wait runs.
        TestServer.await(() -> session.getPrefEnableOffers().equals("true"));
        return grid;
    }

    /** Taps the grid's item with this label; returns the screen it opens. */
    private <T extends Activity> T open(DirBalanceReportsActivity grid, String label, Class<T> screen) {
        for (int i = 0; i < grid.gridviewmenu.getCount(); i++) {
            if (((MenuTabBean) grid.gridviewmenu.getItemAtPosition(i)).getName().equals(label)) {
                // Every item with a matching label is clicked, with a null view. If none matches,
                // nothing starts, next is null and the line after the next one fails.
                grid.gridviewmenu.performItemClick(null, i, i);
            }
        }
        Intent next = shadowOf(grid).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private <T extends Activity> T open(String label, Class<T> screen) throws InterruptedException {
        return open(grid(), label, screen);
    }

    @Test
    public void historyListsTheRechargesByDateAndTheNumberNarrowsThem() throws Exception {
        TestServer.logInAs("retailer1");
        assertEquals("SUCCESS", TestServer.recharge("9800012345", "AT", "10"));
        assertEquals("SUCCESS", TestServer.recharge("9820011111", "VI", "20"));
        HistoryActivity screen = open("All Transactions", HistoryActivity.class);

        StickyRowAdapter adapter = rows(screen, 2);
        // Column 0 is the date heading and column 1 begins with operator name, two spaces and
        // number. The recharge placed last comes first.
        assertEquals(HistoryActivity.date(0), ((String[]) adapter.getItem(0))[0]);
        assertTrue(((String[]) adapter.getItem(0))[1].startsWith("Vi  9820011111"));
        assertEquals("All Transactions", ((TextView) ((ViewGroup) screen.findViewById(R.id.header2)).getChildAt(0)).getText());

        screen.inputnumber.setText("98200");
        screen.findViewById(R.id.icon_search).performClick();
        // A number prefix plus the search icon narrows the list to the one matching row.
        assertTrue(((String[]) rows(screen, 1).getItem(0))[1].startsWith("Vi  9820011111"));

        screen.inputnumber.setText("");
        screen.inputDate1.setText("2020-01-01");
        screen.inputDate2.setText("2020-01-31");
        screen.findViewById(R.id.icon_search).performClick();
        // A date range with no transactions gives a loaded but empty adapter, and no dialog text
        // follows.
        rows(screen, 0);
        assertEquals("", TestServer.dialogText());
    }

    @Test
    public void theSearchButtonOpensTheSearchBarWhichNarrowsTheRows() throws Exception {
        TestServer.logInAs("retailer1");
        TestServer.recharge("9800012345", "AT", "10");
        TestServer.recharge("9820011111", "VI", "20");
        TransactionActivity screen = open("Search Any", TransactionActivity.class);
        rows(screen, 2);

        assertTrue(screen.findViewById(R.id.search_btn).isShown());
        screen.findViewById(R.id.search_btn).performClick();
        // The search field is hidden until the search button is pressed. Typing into it narrows
        // the rows without a further click.
        assertTrue(screen.search_field.isShown());
        screen.search_field.setText("98000");
        assertTrue(((String[]) rows(screen, 1).getItem(0))[1].startsWith("Airtel  9800012345"));
    }

    @Test
    public void aRefusedLoginShowsTheServersMessage() throws Exception {
        TestServer.logInAs("retailer1");
        DirBalanceReportsActivity grid = grid();
        // The token goes stale only after the grid has loaded, so the opened screen's request is
        // the one refused.
        session.setApiToken("stale");
        open(grid, "Search Any", TransactionActivity.class);

        TestServer.dialogText("LOGIN FAILED");
    }

    @Test
    public void todaysReportCountsTheRechargesByStatus() throws Exception {
        TestServer.logInAs("retailer1");
        TestServer.recharge("9800012345", "AT", "10");
        TestServer.recharge("9800012345", "AT", "20");
        // Of the four recharges, the 2000 one fails and the BV one stays pending.
        assertEquals("FAILED", TestServer.recharge("9800012345", "AT", "2000"));
        assertEquals("PENDING", TestServer.recharge("9423012345", "BV", "50"));
        TodayReportActivity screen = open("Detailed Report", TodayReportActivity.class);

        List<String> lines = lines(screen, 4);
        // The two successes add up: 10 + 20 = 30.00. Four lines are loaded but only the first
        // three are checked.
        assertEquals("SUCCESS\n2 transactions, \u20B930.00", lines.get(0));
        assertEquals("FAILED\n1 transactions, \u20B92000.00", lines.get(1));
        assertEquals("PENDING\n1 transactions, \u20B950.00", lines.get(2));
    }

    @Test
    public void aRechargeLeftPendingIsHeld() throws Exception {
        TestServer.logInAs("retailer1");
        assertEquals("PENDING", TestServer.recharge("9423012345", "BV", "50"));
        // After the pending 50, the balance reads 950.00, so the pending amount is already taken
        // from the balance.
        assertEquals("950.00", session.getUSER_BALANCE());
        QRechargeActivity hold = open("Hold Transactions", QRechargeActivity.class);
        assertTrue(((String[]) rows(hold, 1).getItem(0))[1].startsWith("BSNL Special Tariff  9423012345"));
    }

    @Test
    public void dealersFundListsOpenFromTheReportGridAndShowTheServersEntries() throws Exception {
        TestServer.logInAs("dealer1");
        FundReceivedActivity received = open("Fund Received", FundReceivedActivity.class);
        TestServer.await(() -> received.funds.getItemCount() == 1);
        assertEquals("mdealer1  \u20B95000.00", received.funds.shown.get(0)[0]);

        FundTransferActivity sent = open("Fund transfer", FundTransferActivity.class);
        // The dealer has three sent entries; the A-to-Z icon puts retailer1 first.
        TestServer.await(() -> sent.funds.getItemCount() == 3);
        sent.findViewById(R.id.icon_atoz).performClick();
        assertEquals("retailer1  \u20B9400.00", sent.funds.shown.get(0)[0]);
        sent.search_field.setText("retailer2");
        assertEquals(1, sent.funds.getItemCount());
        // The filter narrows funds and the adapter the list view shows to the same single row.
        assertEquals(1, ((RecyclerView) sent.findViewById(R.id.activity_listview)).getAdapter().getItemCount());
    }

    @Test
    public void cashbackListsEachSuccessfulRecharge() throws Exception {
        TestServer.logInAs("retailer1");
        TestServer.recharge("9800012345", "AT", "100");
        TestServer.recharge("7000012345", "JO", "50");
        CashBackActivity screen = open("Cashback", CashBackActivity.class);

        List<String> lines = lines(screen, 2);
        // The rates differ by row: 1.00 cashback on 50 and 2.50 on 100. Only a prefix is compared
        // because each line ends with a date. The later recharge comes first.
        assertTrue(lines.get(0), lines.get(0).startsWith("Jio 7000012345, \u20B950.00\nCashback \u20B91.00 on "));
        assertTrue(lines.get(1), lines.get(1).startsWith("Airtel 9800012345, \u20B9100.00\nCashback \u20B92.50 on "));
    }
}
