/*
 * Robolectric tests that a request reports a failure as one code:message reply: once with the stub
 * server stopped after a restart, once for a path the server doesn't serve.
 */
package com.pelnerel.requestmanager;

import static org.junit.Assert.assertEquals;

import com.pelnerel.TestServer;
import com.pelnerel.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VerifyTokenRequestTest {

    @Test
    public void refusedConnectionReportsError() throws Exception {
        TestServer.restart();
        // Stopping the stub server right after the restart leaves the login nothing to connect to,
        // so it must fail with the general error.
        StubServer.stop();

        assertEquals("ERROR:" + AppConfig.ERROR, TestServer.logIn("retailer1", "pass123"));
    }

    @Test
    public void statusWithABodyReportsOnlyItsOwnMessage() throws Exception {
        TestServer.restart();
        List<String> replies = new ArrayList<>();
        // The callback records each reply as code:message, so the assertion can compare whole
        // strings.
        VerifyTokenRequest.getInstance(RuntimeEnvironment.getApplication()).serverRequest(
                (code, message) -> replies.add(code + ":" + message), "retailer1", TestServer.url("nosuchpath"), TestServer.params());
        TestServer.await(() -> !replies.isEmpty());

        // Comparing the whole list fails if more than one reply has arrived by then, not only if
        // the first reply is wrong.
        assertEquals(List.of("ERROR:" + AppConfig.ERROR404), replies);
    }
}
