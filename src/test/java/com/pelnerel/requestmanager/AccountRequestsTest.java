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
        TestServer.restart();
        context = RuntimeEnvironment.getApplication();
        session = new SessionManager(context);
    }

    @AfterClass
    public static void tearDown() {
        StubServer.stop();
    }

    @Test
    public void autoSettingsWithoutListenerKeepsTheSettings() throws Exception {
        logInAs("retailer1", "pass123");

        AutoSettingsRequest.getInstance(context).serverRequest(null, url(session.SETTINGS_URL()), params());
        TestServer.await(() -> !session.getSettingString().isEmpty());

        assertEquals(6, session.SETTINGS_RESPONSE().getStarttime());
        assertEquals(23, session.SETTINGS_RESPONSE().getEndtime());
        assertTrue(session.SETTINGS_RESPONSE().getEnablepin());
        assertEquals("9800012345", session.SETTINGS_RESPONSE().getSupportcallbuttonnumber());
    }

    @Test
    public void settingsReportsSetWithTheSupportDetails() throws Exception {
        logInAs("retailer1", "pass123");

        String reply = send(SettingsRequest.getInstance(context), session.SETTINGS_URL(), params());

        assertTrue(reply, reply.startsWith("SET:"));
        assertEquals("9800012345", session.getPrefSettingsSupportcontact());
        assertEquals("10:00 AM to 7:00 PM, Monday to Saturday", session.getPrefSettingsSupporthrs());
        assertEquals("support@pelnerel.example", session.getPrefSettingsSupportemail());
        assertEquals("1 Support Lane, Pune 411001", session.getPrefSettingsSupportaddress());
    }

    @Test
    public void providerTypesAreKept() throws Exception {
        logInAs("retailer1", "pass123");

        String reply = send(ProviderTypesRequest.getInstance(context), AppConfig.PROVIDERTYPES_URL, params());

        assertTrue(reply, reply.startsWith("SUCCESS:"));
        assertTrue(new JSONObject(session.getProvider_Types()).getJSONArray("providertypes").toString()
                .contains(AppConfig.DTH));
    }

    @Test
    public void sliderReports899WithTheBanners() throws Exception {
        logInAs("retailer1", "pass123");
        Constant.BANNER = new ArrayList<>();

        String reply = send(SliderImageRequest.getInstance(context), session.USER_GETSLIDER_URL(), params());

        assertTrue(reply, reply.startsWith("899:"));
        assertEquals(3, Constant.BANNER.size());
        assertEquals("http://127.0.0.1:8089/files/banners/recharge.png", Constant.BANNER.get(0).getBannerurl());
        assertTrue(session.getSlider1().contains("banners"));
    }

    @Test
    public void balanceIsInTheSessionOnSuccess() throws Exception {
        logInAs("dealer1", "pass123");
        session.setBalance("0");

        String reply = send(GetBalanceRequest.getInstance(context), AppConfig.GETBALANCE_URL, params());

        assertTrue(reply, reply.startsWith("SUCCESS:"));
        assertEquals("5000.00", session.getUSER_BALANCE());
        assertEquals("0.00", session.getDMRBAL());
    }

    @Test
    public void logoutReports07() throws Exception {
        logInAs("retailer1", "pass123");

        assertEquals("07:Logged out", send(LogoutRequest.getInstance(context), AppConfig.USER_LOGOUT, params()));
    }

    @Test
    public void refusedTokenAfterLogoutAllReportsFailed() throws Exception {
        logInAs("retailer1", "pass123");
        assertTrue(send(LogoutRequest.getInstance(context), AppConfig.USER_LOGOUT_ALL, params()).startsWith("07:"));

        String reply = send(GetBalanceRequest.getInstance(context), AppConfig.GETBALANCE_URL, params());

        assertEquals("FAILED:" + AppConfig.LOGIN_FAILED, reply);
    }

    @Test
    public void offersWithoutListenerAreKept() throws Exception {
        logInAs("retailer1", "pass123");

        OffersRequest.getInstance(context).serverRequest(null, url(session.OFFERDATA_URL()), params());
        TestServer.await(() -> !session.getPrefTitle().isEmpty());

        assertEquals("Festive Offers", session.getPrefTitle());
        assertEquals("true", session.getPrefEnableOffers());
        assertTrue(session.getPrefContent().contains("cashback"));
    }

    @Test
    public void changePasswordTakesTheNewPassword() throws Exception {
        logInAs("retailer2", "pass123");
        Map<String, String> params = params();
        params.put(session.PARAM_OLDPASSWORD(), "pass123");
        params.put(session.PARAM_NEWPASSWORD(), "newpass99");

        String reply = send(ChangePasswordRequest.getInstance(context), session.CHANGEPASSWORD_URL(), params);

        assertTrue(reply, reply.startsWith("SUCCESS:"));
        logInAs("retailer2", "newpass99");
    }

    @Test
    public void callMeReportsSuccess() throws Exception {
        logInAs("retailer1", "pass123");

        String reply = send(CallMeRequest.getInstance(context), session.CALLME_URL(), params());

        assertTrue(reply, reply.startsWith("SUCCESS:") && reply.contains("9800000003"));
    }

    @Test
    public void unknownPathReportsError404() throws Exception {
        logInAs("retailer1", "pass123");

        String reply = send(GetBalanceRequest.getInstance(context), "nosuchservice", params());

        assertEquals("ERROR:" + AppConfig.ERROR404, reply);
    }
}
