/*
 * Writes the degree chosen in the popup wheel into the degree field and immediately saves the
 * whole form through the presenter.
 */
package com.calrero.xy.apply;

import com.calrero.xy.R;
import com.calrero.xy.widget.view.ChoosePopWindow;

class DegreeDismissListener implements ChoosePopWindow.DismissListener {
    final PersonalInfoPresenter presenter;

    DegreeDismissListener(PersonalInfoPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void getResult(int resultInt, String resultStr) {
        presenter.view.setTextAt(R.id.tv_degree, resultStr);
        // 提交修改信息
        presenter.submitInfo();
    }
}
