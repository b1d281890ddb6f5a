/*
 * Sends account-level requests to the stub server after a log-in and checks what each one stores.
 * Some requests are given a null listener. For those the test polls the SessionManager until the
 * stored result appears, which proves the request saves its reply itself. Other requests go
 * through TestServer.send, which returns the reply code and message for checking alongside the
 * session.
 */
package com.pelnerel.requestmanager;

import static com.pelnerel.TestServer.logInAs;
import static com.pelnerel.TestServer.params;
import static com.pelnerel.TestServer.send;
import static com.pelnerel.TestServer.url;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.pelnerel.TestServer;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.config.AppConfig;
import com.pelnerel.utils.Constant;

import java.util.ArrayList;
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
public class AccountRequestsTest {

    private Context context;
    private SessionManager session;

    @Before
    public void setUp() throws Exception {
        // Restarted for each test, so the log-in in each test starts from the same server state.
        TestServer.restart();
        context = RuntimeEnvironment.getApplication();
        // A separate SessionManager on the same application context reads what the requests store.
        session = new SessionManager(context);
    }

    @AfterClass
    public static void tearDown() {
        StubServer.stop();
    }

    @Test
    public void autoSettingsWithoutListenerKeepsTheSettings() throws Exception {
        logInAs("retailer1", "pass123");

        // No listener is given, so the only sign of the reply is the settings string written into
        // the session.
        AutoSettingsRequest.getInstance(context).serverRequest(null, url(session.SETTINGS_URL()), params());
        TestServer.await(() -> !session.getSettingString().isEmpty());

        // The stored settings are parsed back through SETTINGS_RESPONSE, so these values check
        // both what was saved and how it is read.
        assertEquals(6, session.SETTINGS_RESPONSE().getStarttime());
        assertEquals(23, session.SETTINGS_RESPONSE().getEndtime());
        assertTrue(session.SETTINGS_RESPONSE().getEnablepin());
        assertEquals("9800012345", session.SETTINGS_RESPONSE().getSupportcallbuttonnumber());
    }

    @Test
    public void providerTypesAreKept() throws Exception {
        logInAs("retailer1", "pass123");

        String reply = send(ProviderTypesRequest.getInstance(context), AppConfig.PROVIDERTYPES_URL, params());

        assertTrue(reply, reply.startsWith("SUCCESS:"));
        // The stored provider types are raw JSON, so the array is re-parsed and must include DTH.
        assertTrue(new JSONObject(session.getProvider_Types()).getJSONArray("providertypes").toString()
                .contains(AppConfig.DTH));
    }

    @Test
    public void sliderReports899WithTheBanners() throws Exception {
        logInAs("retailer1", "pass123");
        // Constant.BANNER is static and outlives a single test, so it is replaced with an empty
        // list first; otherwise banners from earlier runs would be counted.
        Constant.BANNER = new ArrayList<>();

        String reply = send(SliderImageRequest.getInstance(context), session.USER_GETSLIDER_URL(), params());

        // The slider request reports success with code 899 instead of "SUCCESS".
        assertTrue(reply, reply.startsWith("899:"));
        assertEquals(3, Constant.BANNER.size());
        assertEquals("http://127.0.0.1:8089/files/banners/recharge.png", Constant.BANNER.get(0).getBannerurl());
        // Besides filling the list, the request also stores the slider data in the session.
        assertTrue(session.getSlider1().contains("banners"));
    }

    @Test
    public void offersWithoutListenerAreKept() throws Exception {
        logInAs("retailer1", "pass123");

        // As with the settings, there is no listener, so the test waits for the stored offer
        // title.
        OffersRequest.getInstance(context).serverRequest(null, url(session.OFFERDATA_URL()), params());
        TestServer.await(() -> !session.getPrefTitle().isEmpty());

        assertEquals("Festive Offers", session.getPrefTitle());
        assertEquals("true", session.getPrefEnableOffers());
        assertTrue(session.getPrefContent().contains("cashback"));
    }

    @Test
    public void callMeReportsSuccess() throws Exception {
        logInAs("retailer1", "pass123");

        String reply = send(CallMeRequest.getInstance(context), session.CALLME_URL(), params());

        // The reply must succeed and carry the number the call request returns.
        assertTrue(reply, reply.startsWith("SUCCESS:") && reply.contains("9800000003"));
    }
}
