package com.pelnerel.requestmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.pelnerel.TestServer;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.config.AppConfig;
import com.pelnerel.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VerifyTokenRequestTest {

    private Context context;
    private SessionManager session;
    private final List<String> replies = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestServer.restart();
        context = RuntimeEnvironment.getApplication();
        VerifyTokenRequest.mInstance = null;
        session = new SessionManager(context);
    }

    @AfterClass
    public static void tearDown() {
        StubServer.stop();
    }

    private void send(String url, Map<String, String> params) throws InterruptedException {
        VerifyTokenRequest.getInstance(context).serverRequest((code, message) -> replies.add(code + ":" + message),
                "", url, params);
        TestServer.await(() -> !replies.isEmpty());
    }

    private void logIn(String user, String password) throws InterruptedException {
        Map<String, String> params = new HashMap<>();
        params.put("username", user);
        params.put("password", password);
        send(session.getDomain() + session.getV5() + AppConfig.LOGIN_URL, params);
    }

    @Test
    public void logInWritesTheSessionFromTheServer() throws Exception {
        logIn("retailer1", "pass123");

        assertTrue(replies.get(0), replies.get(0).startsWith("SUCCESS:"));
        assertEquals("retailer1", session.getUSER_NAME());
        assertEquals("1000.00", session.getUSER_BALANCE());
        assertEquals("Vendor", session.getUSER_ROLE());
        assertNotEquals("", session.getUSER_API_TOKEN());
        assertTrue(session.getNotices().contains("message"));
        assertEquals(Constant.NOTICES.size(), new org.json.JSONArray(session.getNotices()).length());

        // the token that the log-in gave is accepted by verifytoken
        replies.clear();
        Map<String, String> params = new HashMap<>();
        params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
        params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
        send(session.getDomain() + session.getV5() + AppConfig.VERIFYTOKE_URL, new HashMap<>(params));
        assertTrue(replies.get(0), replies.get(0).startsWith("SUCCESS:"));
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        logIn("retailer1", "wrong");

        assertEquals("FAILED:Invalid user name or password", replies.get(0));
        assertEquals("", session.getUSER_API_TOKEN());
    }

    @Test
    public void refusedConnectionReportsError() throws Exception {
        StubServer.stop();
        logIn("retailer1", "pass123");

        assertEquals("ERROR:" + AppConfig.ERROR, replies.get(0));
    }
}
