/*
 * Static helpers that tests call in order: restart before each test, then logIn or logInAs, then
 * send, recharge or screen actions, then await or dialogText to see the result. Requests go
 * through the app's own request singletons, with URLs built from the session's domain and version.
 * Replies come back as callbacks on the main looper, which await idles in a loop. The dialog
 * helpers search the latest dialog's view tree with views.
 */
package com.pelnerel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pelnerel.appsession.SessionManager;
import com.pelnerel.config.AppConfig;
import com.pelnerel.requestmanager.RechargeRequest;
import com.pelnerel.requestmanager.ServerRequest;
import com.pelnerel.requestmanager.VerifyTokenRequest;
import com.pelnerel.utils.OkhttpUtil;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * For the tests: starts the server stand-in fresh from its data file, forgets the request
 * singletons of the previous test, logs in and sends requests, waits for replies on the main
 * looper, and reads and clicks the latest dialog.
 */
public final class TestServer {

    public static final int PORT = 8089;

    private TestServer() {
    }

    /**
     * A fresh server, and every request singleton (mInstance) forgotten: they keep their first
     * context. Also creates Picasso's provider, which a device creates at start from the manifest
     * and Robolectric only on first use.
     */
    public static StubServer restart() throws Exception {
        // Stops any server left over from an earlier test before a fresh one is started at the
        // end.
        StubServer.stop();
        Robolectric.setupContentProvider(PicassoProvider.class, "com.pelnerel.com.squareup.picasso");
        // Finds the request classes by listing these package directories under target/classes.
        // Every class there whose name ends in Request, except ServerRequest, must have a public
        // static mInstance field, or getField throws.
        for (String dir : new String[] {"requestmanager", "plan/requestplan"}) {
            for (String name : new File("target/classes/com/pelnerel/" + dir).list()) {
                if (name.endsWith("Request.class") && !name.equals("ServerRequest.class")) {
                    Class<?> cls = Class.forName("com.pelnerel." + dir.replace('/', '.') + "." + name.replace(".class", ""));
                    // The field is static, so the target passed to set is null, and setting it to
                    // null clears the kept instance.
                    cls.getField("mInstance").set(null, null);
                }
            }
        }
        return StubServer.start(PORT);
    }

    public static SessionManager session() {
        return new SessionManager(RuntimeEnvironment.getApplication());
    }

    public static String url(String path) {
        // The path is appended straight after the session's domain and version, with no separator
        // added.
        return session().getDomain() + session().getV5() + path;
    }

    /** The token and format parameters that every call after log-in sends. */
    public static Map<String, String> params() {
        Map<String, String> params = new HashMap<>();
        params.put(session().PARAM_API(), session().getUSER_API_TOKEN());
        params.put(session().PARAM_FORMAT(), session().PARAM_JSONFILE());
        return params;
    }

    /** Logs in through VerifyTokenRequest, as LoginActivity does; returns "code:message". */
    public static String logIn(String user, String password) throws InterruptedException {
        Map<String, String> params = new HashMap<>();
        params.put("username", user);
        params.put("password", password);
        List<String> replies = new ArrayList<>();
        // The application is the context, not an activity. The callback collects every reply, but
        // only the first one is returned.
        VerifyTokenRequest.getInstance(RuntimeEnvironment.getApplication())
                .serverRequest((code, message) -> replies.add(code + ":" + message), user, url(AppConfig.LOGIN_URL), params);
        await(() -> !replies.isEmpty());
        return replies.get(0);
    }

    /** Logs in with the data file's password; the test fails unless the server accepts it. */
    public static void logInAs(String user) throws InterruptedException {
        logInAs(user, "pass123");
    }

    public static void logInAs(String user, String password) throws InterruptedException {
        String reply = logIn(user, password);
        // The reply is used as the assertion's message, so a failed log-in shows what the server
        // said.
        assertTrue(reply, reply.startsWith("SUCCESS:"));
    }

    /** Sends a request and waits for its first reply, returned as "code:message". */
    public static String send(ServerRequest request, String path, Map<String, String> params) throws InterruptedException {
        List<String> replies = new ArrayList<>();
        // Replies go into a list because a lambda can only capture an effectively final holder.
        // Any reply after the first is ignored.
        request.serverRequest((code, message) -> replies.add(code + ":" + message), url(path), params);
        await(() -> !replies.isEmpty());
        return replies.get(0);
    }

    /**
     * A recharge sent as PrepaidActivity and DthActivity send it; returns the recorded status, or
     * "code:message" when the reply holds no transaction.
     */
    public static String recharge(String number, String code, String amount) throws InterruptedException {
        SessionManager session = session();
        Map<String, String> params = params();
        params.put(session.PARAM_MOBILE_NUMBER(), number);
        params.put(session.PARAM_CODE(), code);
        params.put(session.PARAM_AMOUNT(), amount);
        params.put(session.PARAM_FIELD1(), "");
        params.put(session.PARAM_FIELD2(), "");
        // The request id joins the token and the nanosecond clock, for example token_123456789, so
        // repeated recharges in one test get different ids.
        params.put(session.PARAM_REQID(), session.getUSER_API_TOKEN() + "_" + System.nanoTime());
        List<String> replies = new ArrayList<>();
        RechargeRequest.getInstance(RuntimeEnvironment.getApplication()).serverRequest(
                (reply, message, bean) -> replies.add(bean == null ? reply + ":" + message : bean.status), url(session.RECHARGE_URL()), params);
        await(() -> !replies.isEmpty());
        return replies.get(0);
    }

    /** Idles the main looper, where Volley delivers, until the condition holds (at most 20 s). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 20000 ms from now. Each pass idles the looper and then sleeps 10 ms,
        // giving network threads time to post their results.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle after the loop lets work queued by the last delivery run before the check.
        // On timeout the assertion fails with no reply in time.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no reply in time", condition.getAsBoolean());
    }

    /** Idles until the shared OkHttp client runs no call: each payment status check has returned. */
    public static void awaitOkHttpCallsEnd() throws InterruptedException {
        // Reads the count from the same client that getInstance returns, so only calls made
        // through OkhttpUtil are counted. Calls still queued in the dispatcher are not counted as
        // running.
        await(() -> OkhttpUtil.getInstance().client.dispatcher().runningCallsCount() == 0);
    }

    /** The views of the kind under root and root itself, in tree order (a view before its children). */
    public static <V extends View> List<V> views(View root, Class<V> kind) {
        List<V> views = new ArrayList<>();
        // The root is checked before its children are searched recursively, which gives
        // depth-first pre-order.
        if (kind.isInstance(root)) {
            views.add(kind.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views.addAll(views(((ViewGroup) root).getChildAt(i), kind));
            }
        }
        return views;
    }

    /** Every text of the latest dialog while it shows, each followed by a new line; "" when none shows. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder text = new StringBuilder();
        // A latest dialog that has been dismissed counts as none, so text from a closed dialog is
        // never returned.
        if (dialog != null && dialog.isShowing()) {
            for (TextView view : views(dialog.getWindow().getDecorView(), TextView.class)) {
                text.append(view.getText()).append('\n');
            }
        }
        return text.toString();
    }

    /** Waits for the latest dialog to hold the expected text; returns all of its text. */
    public static String dialogText(String expected) throws InterruptedException {
        // Uses contains, not equals, so the expected text may be any part of the joined lines.
        await(() -> dialogText().contains(expected));
        return dialogText();
    }

    /** Clicks the button of the latest dialog whose text is the label. */
    public static void clickDialogButton(String label) {
        // Every button with the label is clicked, not only the first. A latest dialog must exist,
        // or this throws.
        for (Button button : views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class)) {
            if (button.getText().toString().equals(label)) {
                button.performClick();
            }
        }
    }
}
