package com.pelnerel.requestmanager;

import static com.pelnerel.TestServer.params;
import static com.pelnerel.TestServer.url;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.pelnerel.TestServer;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.config.AppConfig;
import com.pelnerel.utils.Constant;
import com.pelnerel.utils.OkhttpUtil;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PaymentDownlineRequestsTest {

    private Context context;
    private SessionManager session;
    private StubServer server;
    private final List<String> codes = new ArrayList<>();
    private final List<String> messages = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestServer.restart();
        context = RuntimeEnvironment.getApplication();
        session = new SessionManager(context);
    }

    @AfterClass
    public static void tearDown() {
        StubServer.stop();
    }

    private void logIn(String user) throws InterruptedException {
        TestServer.logInAs(user);
        codes.clear();
        messages.clear();
    }

    private void await() throws InterruptedException {
        TestServer.await(() -> !codes.isEmpty());
    }

    private void record(String code, String message) {
        codes.add(code);
        messages.add(message);
    }

    /** What the UPI screens post to the order's callback URL after the UPI app returns. */
    private JSONObject checkOrder(String callback, String orderId) throws Exception {
        try (Response response = OkhttpUtil.getInstance()
                .RawRequest(callback, new JSONObject().put("orderId", orderId).toString()).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    @Test
    public void upiOrderStaysUnpaidUntilPaidThenCreditsTheBalanceOnce() throws Exception {
        logIn("retailer1");
        Map<String, String> params = params();
        params.put(session.PARAM_AMOUNT(), "500");
        UPIOrderIDRequest.getInstance(context).serverRequest(this::record,
                url(AppConfig.GENERATE_PHONEPE_UPI_PHONEPENEW_URL), params);
        await();

        assertEquals("ORDERID", codes.get(0));
        JSONObject order = new JSONObject(messages.get(0));
        String orderId = order.getString("orderid");
        String callback = order.getString("callback");
        assertTrue(order.getString("deeplink"), order.getString("deeplink").startsWith("upi://pay?"));
        assertTrue(order.getString("deeplink").contains("tr=" + orderId));
        assertTrue(callback, callback.startsWith(session.getDomain()));

        assertEquals("PENDING", checkOrder(callback, orderId).getString("statuscode"));
        assertTrue(server.markPaid(orderId));
        assertEquals("SUCCESS", checkOrder(callback, orderId).getString("statuscode"));
        assertEquals("SUCCESS", checkOrder(callback, orderId).getString("statuscode"));

        logIn("retailer1");
        assertEquals("1500.00", session.getUSER_BALANCE());
    }

    @Test
    public void pgSettingsTurnOnTheOptionsAndTheirLabels() throws Exception {
        logIn("retailer1");

        GetPgSettingsRequest.getInstance(context).serverRequest(this::record,
                url(AppConfig.GET_PG_SETTINGS_URL), params());
        await();

        assertEquals("SETPG", codes.get(0));
        assertEquals("true", session.enableupinative());
        assertEquals("true", session.getPrefenablepg());
        assertTrue(session.upinativeapi("payumoney"));
        assertTrue(session.upinativeapi("ccavenuepg"));
        assertFalse(session.upinativeapi("hdfc"));
        assertEquals("PayU UPI", session.SETTINGS_RESPONSE().getPayumoney());
        assertEquals("PayU Money", session.SETTINGS_RESPONSE().getPayumoneypg());
    }

    @Test
    public void downlineListsFillDownActiveOrReportNoUser() throws Exception {
        logIn("dealer1");
        DownActiveUserListRequest.getInstance(context).serverRequest(this::record,
                url(AppConfig.GET_DOWNLINE_ACTIVE_USER_URL), params());
        await();
        assertEquals("USER", codes.get(0));
        assertEquals(2, Constant.DOWN_ACTIVE.size());
        assertEquals("retailer1", Constant.DOWN_ACTIVE.get(0).username);
        assertEquals("1000.00", Constant.DOWN_ACTIVE.get(0).balance);
        assertEquals("retailer2", Constant.DOWN_ACTIVE.get(1).username);

        codes.clear();
        DownActiveUserListRequest.getInstance(context).serverRequest(this::record,
                url(AppConfig.GET_DOWNLINE_INACTIVE_USER_URL), params());
        await();
        assertEquals("USER", codes.get(0));
        assertEquals(1, Constant.DOWN_ACTIVE.size());
        assertEquals("retailer3", Constant.DOWN_ACTIVE.get(0).username);
        assertFalse(Constant.DOWN_ACTIVE.get(0).active);

        logIn("retailer1");
        DownActiveUserListRequest.getInstance(context).serverRequest(this::record,
                url(AppConfig.GET_DOWNLINE_ACTIVE_USER_URL), params());
        await();
        assertEquals("NOUSER", codes.get(0));
    }

    @Test
    public void downlineSummaryReportsTheCountsAsJson() throws Exception {
        logIn("mdealer1");
        DownlineUserActiveInRequest.getInstance(context).serverRequest(this::record,
                url(AppConfig.GET_DOWNLINE_ACTIVE_INACTIVE_USER_URL), params());
        await();

        assertEquals("DOWN_USERS", codes.get(0));
        JSONObject counts = new JSONObject(messages.get(0));
        assertEquals("4", counts.getString("totaldownline"));
        assertEquals("3", counts.getString("totalactive"));
        assertEquals("1", counts.getString("totalinactive"));
    }
}
