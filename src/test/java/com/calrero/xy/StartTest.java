/*
 * Checks both ways the splash screen can end, on a paused main looper whose clock idleFor
 * advances, so the splash's timers run without real waiting. Left alone, it starts the guide
 * exactly once and finishes. Left with back before its timers fire, it starts nothing.
 */
package com.calrero.xy;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.calrero.xy.activity.GuideActivity;
import com.calrero.xy.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestCase {

    /** First start: splash, once its timers have run, opens the guide (once) with two pages and three buttons. */
    @Test
    public void firstStartShowsGuide() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds of looper time are enough for the splash timers to fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent intent = app.getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), intent.getComponent().getClassName());
        // A second recorded start would mean the guide was launched more than once.
        assertNull(app.getNextStartedActivity());
        assertTrue(splash.isFinishing());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
        // The guide's pager holds two pages.
        assertEquals(2, ((ViewPager) guide.findViewById(R.id.viewPager)).getAdapter().getCount());
        for (int id : new int[]{R.id.guid_register, R.id.guid_login, R.id.guid_look}) {
            assertEquals(View.VISIBLE, guide.findViewById(id).getVisibility());
        }
    }

    /** Left with back before its timers run, the splash opens nothing afterwards. */
    @Test
    public void backOnSplashOpensNothing() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        // The full teardown after back means any timers still pending belong to a destroyed
        // screen; idling below lets them run if they were kept.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
