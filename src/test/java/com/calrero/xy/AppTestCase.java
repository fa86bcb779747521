package com.calrero.xy;

import com.calrero.swift.net.SharedPrefs;
import com.calrero.xy.util.ActivityStack;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Base of the app's tests. On a phone each run of the app is a new process; here every test is a new
 * run in the same JVM, so the app's process-wide singletons (the event bus, the preferences holder,
 * the activity stack) are reset to the new application before each test, and the requests that a
 * previous test left unanswered are cancelled. The API server replacement is started once.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	@Before
	public void newRun() throws Exception {
		AppTestSupport.server();
		AppTestSupport.newRun();
		staticField(de.greenrobot.event.EventBus.class, "defaultInstance").set(null, null);
		staticField(SharedPrefs.class, "instance").set(null, null);
		SharedPrefs.getInstance(RuntimeEnvironment.getApplication());
		Field activities = ActivityStack.class.getDeclaredField("activities");
		activities.setAccessible(true);
		((List<?>) activities.get(ActivityStack.getInstance())).clear();
	}

	private static Field staticField(Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}
}
