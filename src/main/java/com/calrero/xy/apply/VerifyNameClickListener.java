/*
 * Dialog button handler that opens the name verification screen with the trimmed name from the
 * form. It then finishes the current activity, so the profile page leaves the back stack.
 */
package com.calrero.xy.apply;

import android.content.DialogInterface;
import android.content.Intent;

import com.calrero.xy.R;
import com.calrero.xy.activity.VerifyNameActivity;

class VerifyNameClickListener implements DialogInterface.OnClickListener{

    final PersonalInfoPresenter presenter;

    VerifyNameClickListener(PersonalInfoPresenter presenter){
        this.presenter=presenter;

    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
            Intent intent = new Intent(presenter.getActivity2(presenter.view), VerifyNameActivity.class);
            intent.putExtra("name", presenter.view.getTextAt(R.id.et_name).getText().toString().trim());
            presenter.getActivity2(presenter.view).startActivity(intent);
            presenter.getActivity2(presenter.view).finish();
    }
}
