package com.calrero.xy.util;

import android.content.DialogInterface;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Calls the builder's positive listener with BUTTON_POSITIVE while the dialog is still
 * showing, then dismisses it. It is attached only when that listener is non-null.
 */
class PositiveClickListener implements View.OnClickListener {
	final CommonDialog.CommonDialogBuilder builder;
	final CommonDialog dialog;

	PositiveClickListener(CommonDialog.CommonDialogBuilder b, CommonDialog d) {
		builder = b;
		dialog = d;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
		dialog.dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}
}
