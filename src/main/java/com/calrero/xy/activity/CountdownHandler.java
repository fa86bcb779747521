/*
 * Drives the countdown on the find-password get-code button by re-posting message 101 to the
 * activity's handler once a second. The activity's codeSending flag gates every step, and
 * countdown holds the seconds left. At zero the handler puts countdown back to 60, clears the flag
 * and makes the button clickable again.
 */
package com.calrero.xy.activity;

import android.os.Handler;
import android.os.Message;

import com.calrero.xy.R;

/**
 * Runs the verify-code button countdown using the activity's codeSending and countdown fields.
 */
class CountdownHandler extends Handler {
    final FindPwdPhoneActivity activity;

    CountdownHandler(FindPwdPhoneActivity activity) {
        this.activity = activity;
    }

    // 100 starts the verify-code countdown, 101 is one tick per second
    @Override
    public void handleMessage(Message message) {
        if (message != null) {
            switch (message.what) {
                case 100:
                    // If codeSending was cleared before message 100 arrives, the button is left as
                    // it is and no tick is scheduled.
                    if (activity.codeSending) {
                        activity.getCodeButton.setText(activity.countdown + "秒");
                        activity.getCodeButton.setBackgroundColor(activity.getResources().getColor(R.color.color_cccccc));
                        activity.getCodeButton.setClickable(false);
                        activity.handler.sendEmptyMessageDelayed(101, 1000);
                    }
                    break;
                case 101:
                    // Example: with countdown at 2, two ticks show 1 and then 0, and the third
                    // tick a second later takes the reset branch. Clearing codeSending mid-way
                    // ends the chain, because no next tick is posted.
                    if (activity.countdown > 0) {
                        if (activity.codeSending) {
                            activity.countdown -= 1;
                            activity.getCodeButton.setText(activity.countdown + "秒");
                            activity.handler.sendEmptyMessageDelayed(101, 1000);
                        }
                    } else {
                        // Putting 60 back here readies the next send, and the clickable flag lets
                        // the user request a new code.
                        activity.countdown = 60;
                        activity.codeSending = false;
                        activity.getCodeButton.setText("");
                        activity.getCodeButton.setClickable(true);
                        activity.getCodeButton.setBackgroundResource(R.drawable.get_verify_again);
                    }
                    break;
            }
        }
    }
}
