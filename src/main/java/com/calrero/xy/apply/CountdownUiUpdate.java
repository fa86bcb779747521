package com.calrero.xy.apply;

import com.calrero.xy.R;

/**
 * At zero it resets the count to 60, enables the code button again and stops. Otherwise it shows the
 * remaining seconds and schedules the next tick, so 60 ticks take about 60 seconds.
 */
class CountdownUiUpdate implements Runnable {
    final CountdownTask task;

    CountdownUiUpdate(CountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.presenter.countdown == 0) {
            task.presenter.countdown = 60;
            task.presenter.view.hideProgress();
            task.presenter.handler.removeCallbacks(task.presenter.countdownTask);
        } else {
            task.presenter.view.setTextAt(R.id.tv_verifycode, task.presenter.countdown + "秒");
            task.presenter.handler.postDelayed(task.presenter.countdownTask, 1000);
        }
    }
}
