/*
 * Sends recharge-side requests to the stub server and checks their replies and the static lists
 * they fill. Replies are caught by a listener that records each one as "code:message". The local
 * send clears that record, fires the request at a full URL and waits for the first entry. Since
 * replies are gathered afresh for each call, only one request may be in flight at a time.
 */
package com.pelnerel.requestmanager;

import static com.pelnerel.TestServer.logInAs;
import static com.pelnerel.TestServer.params;
import static com.pelnerel.TestServer.url;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.pelnerel.TestServer;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.config.AppConfig;
import com.pelnerel.listener.RequestListener;
import com.pelnerel.model.OperatorBean;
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
    /**
     * Holds the replies of the current send; it is cleared at the start of each one.
     */
    private final List<String> replies = new ArrayList<>();
    /**
     * Any request handed this listener records its code and message in one string, e.g. "SUCCESS:"
     * followed by the body.
     */
    private final RequestListener listener = (code, message) -> replies.add(code + ":" + message);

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

    /** The DTH plan-service URL as DthActivity builds it from the settings' template. */
    private String dthUrl(String template, String number, String custinfo) {
        // Built the same way as the screen builds it: the domain plus the settings template, with
        // the token, number and operator placeholders filled in by regex replacement. Every space
        // then becomes %20.
        return (session.getDomain() + template).replaceAll(AppConfig.MPLAN_TOKEN_R, session.getUSER_API_TOKEN())
                .replaceAll(AppConfig.MPLAN_NO_R, number).replaceAll(AppConfig.MPLAN_OP_R, custinfo)
                .replaceAll(" ", "%20");
    }

    @Test
    public void operatorsOfEveryTypeAreInConstantOp() throws Exception {
        logInAs("retailer1");
        // Constant.OP is static, so it is emptied first; the operators found must then come from
        // this reply.
        Constant.OP = new ArrayList<>();

        String reply = send(AllOperatorBackGroundRequest.getInstance(context), url(session.OPERATORS_LIST_URL()), params());

        assertTrue(reply, reply.startsWith("SUCCESS:"));
        assertTrue(session.getOP().contains("operators"));
        OperatorBean tataPlay = null;
        List<String> types = new ArrayList<>();
        // Collects every provider type and finds the operator whose provider code is "TP" to check
        // its details.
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
        // The same reply also fills Constant.FIELD1_OPTIONS, whose first option is checked here.
        assertEquals("MSEB", Constant.FIELD1_OPTIONS.get(0).getId());
    }

    @Test
    public void rechargeWithRefusedTokenOrNoServerReportsWithoutBean() throws Exception {
        logInAs("retailer1");
        // A token the server does not know is refused with the log-in failure message.
        session.setApiToken("not-a-token");

        assertEquals("FAILED:" + AppConfig.LOGIN_FAILED, TestServer.recharge("9800000003", "AT", "199"));

        // With the server stopped, the request cannot connect and reports the generic error
        // instead.
        StubServer.stop();
        assertEquals("ERROR:" + AppConfig.ERROR, TestServer.recharge("9800000003", "AT", "199"));
    }

    @Test
    public void dthHeavyRefreshReportsDthh() throws Exception {
        logInAs("retailer1");
        // The settings are fetched first because the DTH tariff URL template is read from the
        // stored settings.
        assertTrue(send(SettingsRequest.getInstance(context), url(session.SETTINGS_URL()), params()).startsWith("SET:"));

        // The plan service takes its parameters in the URL, so the body parameters are empty.
        String reply = send(DthHeavyRequest.getInstance(context),
                dthUrl(session.getTariffsURL_DTHHEAVY(), "1012345678", "TataSky"), new HashMap<>());

        assertTrue(reply, reply.startsWith("DTHH:"));
        // The JSON body follows the "DTHH:" prefix and is parsed from just past it.
        JSONObject body = new JSONObject(reply.substring("DTHH:".length()));
        assertEquals("1", body.getString("status"));
        assertTrue(body.getJSONObject("records").getString("desc").contains("Ravi Kumar"));
    }
}
