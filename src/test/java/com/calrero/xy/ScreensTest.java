package com.calrero.xy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;

import com.calrero.xy.request.result.FindApplyInfoResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class ScreensTest extends AppTestCase {

    /**
     * Every activity the manifest declares opens with its layout, views and resources, started with
     * what its host always hands it (the application form's sections get their section form).
     */
    @Test
    public void everyScreenOpens() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The scanner beeps unless the phone is silent; the host has no beep sound to play.
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failed = new ArrayList<String>();
        for (ActivityInfo info : activities) {
            Intent intent = new Intent()
                    .putExtra("xyDetailForm", new FindApplyInfoResult.XyDetailForm())
                    .putExtra("xyOtherDetailForm", new FindApplyInfoResult.XyOtherDetailForm());
            try {
                Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup();
            } catch (Throwable e) {
                failed.add(info.name + ": " + e);
            }
        }
        assertEquals(new ArrayList<String>(), failed);
    }
}
