package com.calrero.xy.activity;

import com.calrero.xy.apply.PersonalInfoPresenter;
import com.calrero.xy.widget.view.ChooseDateWindow;

/**
 * Receives the date picked in the personal info editor and refreshes the text and the submit
 * button state.
 */
class PersonalInfoDateResultListener implements ChooseDateWindow.ResultInter {

    final PersonalInformationEditActivity activity;

    PersonalInfoDateResultListener(PersonalInformationEditActivity param) {
        activity = param;
    }

    @Override // com.calrero.xy.widget.view.ChooseDateWindow.ResultInter
    public void getResult(String[] strArr) {
        // Only a four-part result is shown. The text is year, month and day with their unit
        // labels, such as "1990年06月15日", which showBirthDatePicker reads back.
        if (strArr != null && strArr.length == 4) {
            activity.birthField.setText(strArr[0] + strArr[1] + strArr[2]);
            if (((PersonalInfoPresenter) activity.mPresenter).isFormComplete()) {
                activity.setLoading(true);
            } else {
                activity.setLoading(false);
            }
        }
        // The submit runs on every callback, including a null or wrong-length result that skipped
        // the update above.
        if (activity.mPresenter != null) {
            ((PersonalInfoPresenter) activity.mPresenter).submitInfo();
        }
    }
}
