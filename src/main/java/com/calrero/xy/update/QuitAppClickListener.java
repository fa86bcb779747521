/*
 * Negative button of the non-cancelable update dialog. For a BaseActivity context it finishes all
 * activities through BaseActivity; for any other Activity it finishes only that one; any other
 * context is ignored.
 */
package com.calrero.xy.update;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.calrero.xy.BaseActivity;

final class QuitAppClickListener implements
		DialogInterface.OnClickListener {
    final Context context;

    QuitAppClickListener(Context context) {
        this.context = context;
    }
    @Override
	public void onClick(DialogInterface dialog, int which) {
    	if(context instanceof BaseActivity){
			  BaseActivity b = (BaseActivity) context;
			  if (b != null) {
			  BaseActivity.finishAllActivities();
			  };
		}else if(context instanceof Activity){
				((Activity)context).finish();
		}
	}
}
