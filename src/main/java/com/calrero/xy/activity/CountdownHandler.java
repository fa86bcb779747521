package com.calrero.xy.activity;

import android.os.Handler;
import android.os.Message;

import com.calrero.xy.R;

/**
 * Runs the verify-code button countdown using the activity's counting and secondsLeft fields.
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
                    // Nothing is scheduled unless counting is already true, so callers must set it
                    // before sending 100.
                    if (activity.counting) {
                        activity.verifyButton.setText(activity.secondsLeft + "秒");
                        activity.verifyButton.setBackgroundColor(activity.getResources().getColor(R.color.color_cccccc));
                        activity.verifyButton.setClickable(false);
                        activity.countdownHandler.sendEmptyMessageDelayed(101, 1000);
                    }
                    break;
                case 101:
                    // Each tick lowers secondsLeft by one and schedules the next tick. From 60,
                    // the button reads 59 after one second. At 0, the next tick resets the count
                    // to 60 and re-enables the button.
                    if (activity.secondsLeft > 0) {
                        // If counting is cleared mid-countdown, the tick chain stops and the
                        // button is not reset here.
                        if (activity.counting) {
                            activity.secondsLeft -= 1;
                            activity.verifyButton.setText(activity.secondsLeft + "秒");
                            activity.countdownHandler.sendEmptyMessageDelayed(101, 1000);
                        }
                    } else {
                        activity.secondsLeft = 60;
                        activity.counting = false;
                        activity.verifyButton.setText("");
                        activity.verifyButton.setClickable(true);
                        activity.verifyButton.setBackgroundResource(R.drawable.get_verify_again);
                    }
                    break;
            }
        }
    }
}
