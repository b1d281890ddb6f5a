package com.pelnerel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Starts the server stand-in fresh from its data file, and waits for replies on the main looper. */
public final class TestServer {

    public static final int PORT = 8089;

    private TestServer() {
    }

    public static StubServer restart() throws Exception {
        StubServer.stop();
        return StubServer.start(PORT);
    }

    /** Idles the main looper, where Volley delivers, until the condition holds (at most 20 s). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no reply in time", condition.getAsBoolean());
    }
}
