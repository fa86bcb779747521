/*
 * One countdown tick: lowers the presenter's countdown, then runs CountdownUiUpdate on the UI
 * thread to show the value and schedule the next tick.
 */
package com.calrero.xy.apply;

class CountdownTask implements Runnable {
    final WithdrawPresenter presenter;

    CountdownTask(WithdrawPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.countdown--;
        presenter.getActivity2(presenter.view).runOnUiThread(new CountdownUiUpdate(this));
    }
}
