package com.pelnerel.requestmanager;

import static com.pelnerel.TestServer.logInAs;
import static com.pelnerel.TestServer.params;
import static com.pelnerel.TestServer.url;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.pelnerel.TestServer;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.config.AppConfig;
import com.pelnerel.listener.RechargeListener;
import com.pelnerel.listener.RequestListener;
import com.pelnerel.model.OperatorBean;
import com.pelnerel.model.RechargeBean;
import com.pelnerel.plan.requestplan.DthCustInfoTariffsListRequest;
import com.pelnerel.plan.requestplan.DthHeavyRequest;
import com.pelnerel.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RechargeRequestsTest {

    private Context context;
    private SessionManager session;
    private final List<String> replies = new ArrayList<>();
    private final List<RechargeBean> beans = new ArrayList<>();
    private final RequestListener listener = (code, message) -> replies.add(code + ":" + message);
    private final RechargeListener rechargeListener = (code, message, bean) -> {
        replies.add(code + ":" + message);
        beans.add(bean);
    };

    @Before
    public void setUp() throws Exception {
        TestServer.restart();
        context = RuntimeEnvironment.getApplication();
        session = new SessionManager(context);
    }

    @AfterClass
    public static void tearDown() {
        StubServer.stop();
    }

    /** Sends the request to the full URL and waits for its one reply, which it returns. */
    private String send(ServerRequest request, String fullUrl, Map<String, String> params) throws InterruptedException {
        replies.clear();
        request.serverRequest(listener, fullUrl, params);
        TestServer.await(() -> !replies.isEmpty());
        return replies.get(0);
    }

    /** Sends a recharge as PrepaidActivity / DthActivity do and waits for onRecharge. */
    private String recharge(String number, String code, String amount) throws InterruptedException {
        Map<String, String> params = params();
        params.put(session.PARAM_MOBILE_NUMBER(), number);
        params.put(session.PARAM_CODE(), code);
        params.put(session.PARAM_AMOUNT(), amount);
        params.put(session.PARAM_FIELD1(), "");
        params.put(session.PARAM_FIELD2(), "");
        params.put(session.PARAM_REQID(), session.getUSER_API_TOKEN() + "_" + System.nanoTime());
        replies.clear();
        beans.clear();
        RechargeRequest.getInstance(context).serverRequest(rechargeListener, url(session.RECHARGE_URL()), params);
        TestServer.await(() -> !replies.isEmpty());
        return replies.get(0);
    }

    /** The DTH plan-service URL as DthActivity builds it from the settings' template. */
    private String dthUrl(String template, String number, String custinfo) {
        return (session.getDomain() + template).replaceAll(AppConfig.MPLAN_TOKEN_R, session.getUSER_API_TOKEN())
                .replaceAll(AppConfig.MPLAN_NO_R, number).replaceAll(AppConfig.MPLAN_OP_R, custinfo)
                .replaceAll(" ", "%20");
    }

    @Test
    public void operatorsOfEveryTypeAreInConstantOp() throws Exception {
        logInAs("retailer1");
        Constant.OP = new ArrayList<>();

        String reply = send(AllOperatorBackGroundRequest.getInstance(context), url(session.OPERATORS_LIST_URL()), params());

        assertTrue(reply, reply.startsWith("SUCCESS:"));
        assertTrue(session.getOP().contains("operators"));
        OperatorBean tataPlay = null;
        List<String> types = new ArrayList<>();
        for (OperatorBean op : Constant.OP) {
            types.add(op.getProvidertype());
            if (op.getProvidercode().equals("TP")) {
                tataPlay = op;
            }
        }
        assertTrue(types.contains(AppConfig.Prepaid) && types.contains(AppConfig.Electricity) && types.contains(AppConfig.FASTAG));
        assertEquals(AppConfig.DTH, tataPlay.getProvidertype());
        assertEquals("Subscriber ID", tataPlay.getMnlabel());
        assertEquals(100, tataPlay.getMinamt());
        assertEquals("MSEB", Constant.ONE.get(0).getId());
    }

    @Test
    public void lookupReportsOpcodeWithTheOperatorOfTheNumber() throws Exception {
        logInAs("retailer1");
        Map<String, String> params = params();
        params.put(AppConfig.MN, "9820123456");

        String reply = send(AutoLoadOperatorRequest.getInstance(context), url(session.AUTO_LOAD_OPERATORS_URL()), params);

        assertTrue(reply, reply.startsWith("OPCODE:"));
        JSONObject found = new JSONObject(reply.substring("OPCODE:".length()));
        assertEquals("VI", found.getString("opid"));
        assertEquals("Mumbai", found.getString("cname"));

        params.put(AppConfig.MN, "1111111111");
        assertEquals("OPCODE:[]", send(AutoLoadOperatorRequest.getInstance(context), url(session.AUTO_LOAD_OPERATORS_URL()), params));
    }

    @Test
    public void rechargeDebitsTheBalance() throws Exception {
        logInAs("retailer1");

        String reply = recharge("9800000003", "AT", "199");

        assertTrue(reply, reply.startsWith("RECHARGE:"));
        assertEquals("SUCCESS", beans.get(0).getStatus());
        assertEquals("801.00", beans.get(0).getBalance());
        assertEquals("801.00", session.getUSER_BALANCE());
    }

    @Test
    public void rechargeWithTooLittleBalanceFailsAndLeavesTheBalance() throws Exception {
        logInAs("retailer1");

        String reply = recharge("9800000003", "AT", "2000");

        assertTrue(reply, reply.startsWith("RECHARGE:"));
        assertEquals("FAILED", beans.get(0).getStatus());
        assertEquals("1000.00", beans.get(0).getBalance());
        session.setBalance("0");
        logInAs("retailer1");
        assertEquals("1000.00", session.getUSER_BALANCE());
    }

    @Test
    public void rechargeWithRefusedTokenOrNoServerReportsWithoutBean() throws Exception {
        logInAs("retailer1");
        session.setApiToken("not-a-token");

        assertEquals("FAILED:" + AppConfig.LOGIN_FAILED, recharge("9800000003", "AT", "199"));
        assertNull(beans.get(0));

        StubServer.stop();
        assertEquals("ERROR:" + AppConfig.ERROR, recharge("9800000003", "AT", "199"));
    }

    @Test
    public void dthCustomerInfoReportsSuccessWithTheRecord() throws Exception {
        logInAs("retailer1");
        assertTrue(send(SettingsRequest.getInstance(context), url(session.SETTINGS_URL()), params()).startsWith("SET:"));

        String reply = send(DthCustInfoTariffsListRequest.getInstance(context),
                dthUrl(session.getTariffsURL_DTHINFO(), "1012345678", "TataSky"), new HashMap<>());

        assertTrue(reply, reply.startsWith("SUCCESS:"));
        JSONObject body = new JSONObject(reply.substring("SUCCESS:".length()));
        assertEquals("1", body.getString("status"));
        assertEquals("Ravi Kumar", body.getJSONArray("records").getJSONObject(0).getString("customerName"));
        assertTrue(session.getTariffsDTH_OP().contains("TataSky"));
    }

    @Test
    public void dthHeavyRefreshReportsDthh() throws Exception {
        logInAs("retailer1");
        assertTrue(send(SettingsRequest.getInstance(context), url(session.SETTINGS_URL()), params()).startsWith("SET:"));

        String reply = send(DthHeavyRequest.getInstance(context),
                dthUrl(session.getTariffsURL_DTHHEAVY(), "1012345678", "TataSky"), new HashMap<>());

        assertTrue(reply, reply.startsWith("DTHH:"));
        JSONObject body = new JSONObject(reply.substring("DTHH:".length()));
        assertEquals("1", body.getString("status"));
        assertTrue(body.getJSONObject("records").getString("desc").contains("Ravi Kumar"));
    }
}
