package com.pelnerel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnerel.R;
import com.pelnerel.TestServer;
import com.pelnerel.adapter.StickyRowAdapter;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.model.MenuTabBean;
import com.pelnerel.requestmanager.RechargeRequest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** The report screens over the transactions and entries that the server stand-in records. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    private SessionManager session;

    @Before
    public void setUp() throws Exception {
        TestServer.restart();
        session = TestServer.session();
    }

    @AfterClass
    public static void tearDown() {
        StubServer.stop();
    }

    /** A recharge sent as PrepaidActivity sends it; returns the recorded status. */
    private String recharge(String number, String code, String amount) throws InterruptedException {
        Map<String, String> params = TestServer.params();
        params.put(session.PARAM_MOBILE_NUMBER(), number);
        params.put(session.PARAM_CODE(), code);
        params.put(session.PARAM_AMOUNT(), amount);
        params.put(session.PARAM_REQID(), session.getUSER_API_TOKEN() + "_" + System.nanoTime());
        List<String> status = new ArrayList<>();
        RechargeRequest.getInstance(RuntimeEnvironment.getApplication()).serverRequest(
                (code2, message, bean) -> status.add(bean == null ? code2 : bean.status), TestServer.url(session.RECHARGE_URL()), params);
        TestServer.await(() -> !status.isEmpty());
        return status.get(0);
    }

    private StickyRowAdapter rows(HistoryActivity screen, int count) throws InterruptedException {
        TestServer.await(() -> screen.adapter != null && screen.adapter.getCount() == count);
        return screen.adapter;
    }

    private List<String> lines(CashBackActivity screen, int count) throws InterruptedException {
        ListView list = screen.list;
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            lines.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return lines;
    }

    @Test
    public void historyListsTheRechargesByDateAndTheNumberNarrowsThem() throws Exception {
        TestServer.logInAs("retailer1");
        assertEquals("SUCCESS", recharge("9800012345", "AT", "10"));
        assertEquals("SUCCESS", recharge("9820011111", "VI", "20"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class)
                .putExtra(session.PARAM_TYPE(), session.HISTORY_URL()).putExtra(session.PARAM_TITLE(), "All Transactions");
        HistoryActivity screen = Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();

        StickyRowAdapter adapter = rows(screen, 2);
        assertEquals(HistoryActivity.date(0), ((String[]) adapter.getItem(0))[0]);
        assertTrue(((String[]) adapter.getItem(0))[1].startsWith("Vi  9820011111"));
        assertEquals("All Transactions", ((TextView) ((ViewGroup) screen.findViewById(R.id.header2)).getChildAt(0)).getText());

        screen.inputnumber.setText("98200");
        screen.findViewById(R.id.icon_search).performClick();
        assertTrue(((String[]) rows(screen, 1).getItem(0))[1].startsWith("Vi  9820011111"));

        screen.inputnumber.setText("");
        screen.inputDate1.setText("2020-01-01");
        screen.inputDate2.setText("2020-01-31");
        screen.findViewById(R.id.icon_search).performClick();
        rows(screen, 0);
        assertEquals("", TestServer.dialogText());
    }

    @Test
    public void theSearchButtonOpensTheSearchBarWhichNarrowsTheRows() throws Exception {
        TestServer.logInAs("retailer1");
        recharge("9800012345", "AT", "10");
        recharge("9820011111", "VI", "20");
        TransactionActivity screen = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        rows(screen, 2);

        assertTrue(screen.findViewById(R.id.search_btn).isShown());
        screen.findViewById(R.id.search_btn).performClick();
        assertTrue(screen.search_field.isShown());
        screen.search_field.setText("98000");
        assertTrue(((String[]) rows(screen, 1).getItem(0))[1].startsWith("Airtel  9800012345"));
    }

    @Test
    public void aRefusedLoginShowsTheServersMessage() throws Exception {
        TestServer.logInAs("retailer1");
        session.setApiToken("stale");
        Robolectric.buildActivity(TransactionActivity.class).setup();

        TestServer.dialogText("LOGIN FAILED");
    }

    @Test
    public void todaysReportCountsTheRechargesByStatus() throws Exception {
        TestServer.logInAs("retailer1");
        recharge("9800012345", "AT", "10");
        recharge("9800012345", "AT", "20");
        assertEquals("FAILED", recharge("9800012345", "AT", "2000"));
        TodayReportActivity screen = Robolectric.buildActivity(TodayReportActivity.class).setup().get();

        List<String> lines = lines(screen, 4);
        assertEquals("SUCCESS\n2 transactions, \u20B930.00", lines.get(0));
        assertEquals("FAILED\n1 transactions, \u20B92000.00", lines.get(1));
        assertEquals("PENDING\n0 transactions, \u20B90.00", lines.get(2));
    }

    /** Taps the item of DirBalanceReportsActivity's grid with this label; returns the screen it opens. */
    private <T extends Activity> T openFromGrid(DirBalanceReportsActivity grid, String label, Class<T> screen) {
        for (int i = 0; i < grid.gridviewmenu.getCount(); i++) {
            if (((MenuTabBean) grid.gridviewmenu.getItemAtPosition(i)).getName().equals(label)) {
                grid.gridviewmenu.performItemClick(null, i, i);
            }
        }
        Intent next = shadowOf(grid).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void dealersFundListsOpenFromTheReportGridAndShowTheServersEntries() throws Exception {
        TestServer.logInAs("dealer1");
        DirBalanceReportsActivity grid = Robolectric.buildActivity(DirBalanceReportsActivity.class).setup().get();
        FundReceivedActivity received = openFromGrid(grid, "Fund Received", FundReceivedActivity.class);
        TestServer.await(() -> received.funds.getItemCount() == 1);
        assertEquals("mdealer1  \u20B95000.00", received.funds.shown.get(0)[0]);

        FundTransferActivity sent = openFromGrid(grid, "Fund transfer", FundTransferActivity.class);
        TestServer.await(() -> sent.funds.getItemCount() == 3);
        sent.findViewById(R.id.icon_atoz).performClick();
        assertEquals("retailer1  \u20B9400.00", sent.funds.shown.get(0)[0]);
        sent.search_field.setText("retailer2");
        assertEquals(1, sent.funds.getItemCount());
        assertEquals(1, ((RecyclerView) sent.findViewById(R.id.activity_listview)).getAdapter().getItemCount());
    }

    @Test
    public void cashbackListsEachSuccessfulRecharge() throws Exception {
        TestServer.logInAs("retailer1");
        recharge("9800012345", "AT", "100");
        recharge("7000012345", "JO", "50");
        CashBackActivity screen = Robolectric.buildActivity(CashBackActivity.class).setup().get();

        List<String> lines = lines(screen, 2);
        assertTrue(lines.get(0), lines.get(0).startsWith("Jio 7000012345, \u20B950.00\nCashback \u20B91.00 on "));
        assertTrue(lines.get(1), lines.get(1).startsWith("Airtel 9800012345, \u20B9100.00\nCashback \u20B92.50 on "));
    }

    @Test
    public void banksAndCommissionAreListed() throws Exception {
        TestServer.logInAs("retailer1");
        List<String> banks = lines(Robolectric.buildActivity(BankDetailsActivity.class).setup().get(), 2);
        assertEquals("State Bank of India\nPelnerel Services Pvt Ltd\nA/c 30123456789, IFSC SBIN0001234\nPune Main Branch", banks.get(0));
        List<String> commission = lines(Robolectric.buildActivity(CommActivity.class).setup().get(), 7);
        assertEquals("Airtel (Prepaid)\n2.50% commission", commission.get(0));
    }

    @Test
    public void downlineReportShowsTheDownlinesTransactionsOfTheStatus() throws Exception {
        TestServer.logInAs("retailer1");
        recharge("9800012345", "AT", "10");
        recharge("9800012345", "AT", "2000");
        TestServer.logInAs("dealer1");
        DownActivity screen = Robolectric.buildActivity(DownActivity.class).setup().get();
        rows(screen, 2);

        screen.status.setSelection(2);
        screen.findViewById(R.id.icon_search).performClick();
        assertTrue(((String[]) rows(screen, 1).getItem(0))[2].startsWith("retailer1  FAILED"));
    }

    @Test
    public void anEmptyListShowsNoRecordsWithoutError() throws Exception {
        TestServer.logInAs("retailer2");
        QRechargeActivity screen = Robolectric.buildActivity(QRechargeActivity.class).setup().get();
        rows(screen, 0);
        CashBackActivity cashback = Robolectric.buildActivity(CashBackActivity.class).setup().get();
        lines(cashback, 0);

        assertEquals(View.VISIBLE, cashback.findViewById(R.id.empty).getVisibility());
        assertEquals("", TestServer.dialogText());
    }
}
