/*
 * Rewinds a media player to its start when playback completes, so a later start plays from the
 * beginning.
 */
package com.calrero.xy.activity;

import android.media.MediaPlayer;

class BeepCompletionListener implements android.media.MediaPlayer.OnCompletionListener {
    final CaptureActivity activity;

    BeepCompletionListener(CaptureActivity captureactivity) {
        activity = captureactivity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaplayer) {
        mediaplayer.seekTo(0);
    }
}
