package com.calrero.xy.util;

import android.content.DialogInterface;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Calls the builder's negative listener with BUTTON_NEGATIVE while the dialog is still
 * showing, then dismisses it. It is attached only when that listener is non-null.
 */
class NegativeClickListener implements View.OnClickListener {
	final CommonDialog.CommonDialogBuilder builder;
	final CommonDialog dialog;

	NegativeClickListener(CommonDialog.CommonDialogBuilder b, CommonDialog d) {
		builder = b;
		dialog = d;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
		dialog.dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}
}
