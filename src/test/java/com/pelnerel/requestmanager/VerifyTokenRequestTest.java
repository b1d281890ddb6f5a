package com.pelnerel.requestmanager;

import static org.junit.Assert.assertEquals;

import com.pelnerel.TestServer;
import com.pelnerel.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VerifyTokenRequestTest {

    @Test
    public void refusedConnectionReportsError() throws Exception {
        TestServer.restart();
        StubServer.stop();

        assertEquals("ERROR:" + AppConfig.ERROR, TestServer.logIn("retailer1", "pass123"));
    }
}
