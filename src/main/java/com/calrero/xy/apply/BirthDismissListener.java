/*
 * Receives the age picked in the popup wheel, shows it with the 岁 suffix, updates the loading
 * state from form completeness, and then saves the whole form through the presenter.
 */
package com.calrero.xy.apply;

import com.calrero.xy.R;
import com.calrero.xy.widget.view.ChoosePopWindow;

class BirthDismissListener implements ChoosePopWindow.DismissListener {
    final PersonalInfoPresenter presenter;

    BirthDismissListener(PersonalInfoPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void getResult(int resultInt, String resultStr) {
        presenter.view.setTextAt(R.id.tv_born, resultStr + "岁");
        if (!presenter.isFormComplete()) {
            presenter.view.setLoading(false);
        } else {
            presenter.view.setLoading(true);
        }
        // 提交修改信息
        presenter.submitInfo();
    }
}
