/*
 * Dialog button handler that only closes the dialog; the owner it stores is never read.
 */
package com.calrero.xy.adapter;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
  final WorkingAdapter owner;

  DismissClickListener(WorkingAdapter owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int id) {
    dialog.dismiss();
  }
}
