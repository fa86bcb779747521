/*
 * Drives the resend countdown on the activity's getCodeView button through delayed messages to the
 * activity's countdownHandler. It reads and writes the activity's codeCounting flag and
 * countdownSeconds field. A run starts with message 100 while codeCounting is set, and ends when
 * the count reaches zero or codeCounting is cleared.
 */
package com.calrero.xy.activity;

import android.os.Handler;
import android.os.Message;

import com.calrero.xy.R;

class VerifyCountdownHandler extends Handler {
    final UserRegisterActivity activity;

    VerifyCountdownHandler(UserRegisterActivity userRegisterActivity) {
        this.activity = userRegisterActivity;
    }

    // 100 starts the countdown, 101 ticks it once per second until it resets
    @Override
    public void handleMessage(Message msg) {
        if (msg != null) {
            switch (msg.what) {
                case 100:
                    // Message 100 does nothing unless codeCounting is already set.
                    if (this.activity.codeCounting) {
                        this.activity.getCodeView.setText(this.activity.countdownSeconds + "秒");
                        this.activity.getCodeView.setBackgroundColor(this.activity.getResources().getColor(R.color.color_cccccc));
                        this.activity.getCodeView.setClickable(false);
                        // Each tick reschedules itself, so clearing codeCounting ends the chain at
                        // the next tick.
                        this.activity.countdownHandler.sendEmptyMessageDelayed(101, 1000);
                        return;
                    }
                    return;
                case 101:
                    // Example: starting at 60, message 100 shows "60秒", then ticks about one
                    // second apart show 59, 58 down to 0, and the next tick finds 0 and resets the
                    // button.
                    if (this.activity.countdownSeconds > 0) {
                        if (this.activity.codeCounting) {
                            this.activity.countdownSeconds = this.activity.countdownSeconds - 1;
                            this.activity.getCodeView.setText(this.activity.countdownSeconds + "秒");
                            this.activity.countdownHandler.sendEmptyMessageDelayed(101, 1000);
                            return;
                        }
                        // If codeCounting was cleared in the meantime, the chain stops here
                        // without restoring the button's text, color or clickability.
                        return;
                    }
                    // At zero the count goes back to 60, counting stops, and the button becomes
                    // clickable again with its retry background and no text.
                    this.activity.countdownSeconds = 60;
                    this.activity.codeCounting = false;
                    this.activity.getCodeView.setText("");
                    this.activity.getCodeView.setClickable(true);
                    this.activity.getCodeView.setBackgroundResource(R.drawable.get_verify_again);
                    return;
                default:
                    return;
            }

        }
    }
}
