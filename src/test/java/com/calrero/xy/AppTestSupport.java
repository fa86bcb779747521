package com.calrero.xy;

import static org.junit.Assert.fail;

import android.os.Looper;

import com.calrero.server.ApiServer;

import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

/**
 * Test harness: the API server replacement and waiting for Volley's answers, which come from background
 * threads and are delivered through the main looper.
 */
public final class AppTestSupport {

	private AppTestSupport() {
	}

	/** The API server replacement, started once per JVM. */
	public static ApiServer server() {
		return ApiServer.ensureStarted();
	}

	/** Idles the main looper until condition holds; fails after 10 s. */
	public static void await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("condition not met within 10 s");
			}
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Runs what is due on the main looper now. */
	public static void idle() {
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}
}
