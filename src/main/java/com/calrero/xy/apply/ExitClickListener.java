/*
 * Dialog button handler that leaves the profile page through the presenter's exitPage, whatever
 * button index it receives.
 */
package com.calrero.xy.apply;

import android.content.DialogInterface;

class ExitClickListener implements  DialogInterface.OnClickListener{

    final PersonalInfoPresenter presenter;
    ExitClickListener(PersonalInfoPresenter presenter){

        this.presenter=presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        presenter.exitPage();

    }
}
