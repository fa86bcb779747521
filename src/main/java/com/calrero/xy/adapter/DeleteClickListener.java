/*
 * Attached by DragListAdapter.getView to each row's delete button, carrying that row's position.
 * The listener keeps the adapter's shared items list, its numbering and its ItemListener in step.
 */
package com.calrero.xy.adapter;

import android.view.View;

import com.calrero.xy.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Deletes one row. The listener first gets the row's position, then the new count after
 * renumbering.
 */
class DeleteClickListener implements View.OnClickListener {
  final DragListAdapter adapter;
  final int position;

  DeleteClickListener(DragListAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    LogUtils.info("Apply4NetMyWishActivity getViewonClick position=" + position);
    if (adapter.listener != null) {
      // This is called before removal, so the listener can still read the item at that position.
      adapter.listener.onItemRemoved(position);
    }
    adapter.items.remove(position);
    // Rewrites each remaining label to its new 1-based index and refreshes the list; for example,
    // deleting the second of three rows leaves two rows numbered 1 and 2.
    adapter.renumberItems();
    if (adapter.listener != null) {
      adapter.listener.onCountChanged(adapter.items.size());
    }
    NBSEventTraceEngine.onClickEventExit();
  }
}
