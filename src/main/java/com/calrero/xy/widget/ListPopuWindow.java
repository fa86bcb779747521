/*
 * Wraps a focusable, full-screen PopupWindow whose content is a list inflated from a layout and
 * filled by the adapter and item-click listener passed to the constructor. The constructor builds
 * the whole window through initView, so the show and dismiss methods afterwards act only on that
 * one PopupWindow. Tapping the content outside the list rows dismisses it. The show methods place
 * the window by gravity, below an anchor, or to the left or right of an anchor on screen. setData
 * and setDataWithString push new items only when the adapter is of the matching search adapter
 * type.
 */
package com.calrero.xy.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.calrero.xy.R;
import com.calrero.xy.adapter.SearchHistoryAdapter;
import com.calrero.xy.adapter.SearchPopuAdapter;
import com.calrero.xy.request.result.SearchJobWithTypeResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class ListPopuWindow {

    private Context mContext;

    private BaseAdapter mAdapter;

    private PopupWindow mPopupWindow;

    private AdapterView.OnItemClickListener mListener;

    /**
     * Read only once, when initView creates the window; there is no setter, so the width stays
     * MATCH_PARENT.
     */
    private int mPopWidth = ViewGroup.LayoutParams.MATCH_PARENT;

    public ListPopuWindow(Context context, BaseAdapter adapter, AdapterView.OnItemClickListener listener) {
        this.mContext = context;
        this.mAdapter = adapter;
        this.mListener = listener;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated with no parent, so the root's own layout params are ignored and the sizes given
        // to the PopupWindow below decide the window size.
        View popouView = inflater.inflate(R.layout.popwindow_card_listview, null);
        // Alpha 150 out of 255 makes the root background partly see-through.
        popouView.getBackground().setAlpha(150);
        // The last argument makes the window focusable, so it takes focus while shown.
        mPopupWindow = new PopupWindow(popouView, mPopWidth, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets each touch continue to the window's normal handling instead
                // of being consumed here.
                return false;
            }
        });

        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());// 设置非空背景才起作用
        ListView popLv = (ListView) popouView.findViewById(R.id.pop_lv);
        // A null adapter or listener is allowed; the list is then left empty or its rows do not
        // respond to taps.
        if (mAdapter != null) {
            popLv.setAdapter(mAdapter);
        }
        if (mListener != null) {
            popLv.setOnItemClickListener(mListener);
        }
        // Clicks on the root outside the list rows close the window; row taps go to the list's
        // item listener instead.
        popouView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Skips the call when the window is already showing, so repeated calls do not show it
        // twice; update then applies the window's current attributes.
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(parent, gravity, x, y);
            mPopupWindow.update();
        }
    }

    public void showAsDropDown(View anchor) {
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(anchor);
        }
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(anchor, xoff, yoff);
        }
    }

    /**
     * Shifts left by the measured width of the content view, since getWidth() returns the width
     * given to the PopupWindow, not a measured one.
     */
    public void showAtLocationOfLeft(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        if (mPopupWindow != null) {
            View contentView = mPopupWindow.getContentView();
            // Forcing a measure with unspecified specs gives the content's natural width; for an
            // anchor at x=500 and content measuring 200, the popup's left edge lands at x=300,
            // with its top aligned to the anchor.
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            mPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - contentView.getMeasuredWidth(), location[1]);
        }
    }

    public void showAtLocationOfRight(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        if (mPopupWindow != null) {
            // The left edge sits at the anchor's right edge: an anchor at x=500 with width 80 puts
            // the popup at x=580, with the same top as the anchor.
            mPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchor.getWidth(), location[1]);
        }
    }

    public void setAnimationStyle(int animationStyle) {
        if (mPopupWindow != null) {
            mPopupWindow.setAnimationStyle(animationStyle);
        }
    }
    public void setPopuDismissListener(PopupWindow.OnDismissListener listener) {
        if (mPopupWindow != null) {
            mPopupWindow.setOnDismissListener(listener);
        }
    }
    public boolean isShowing() {
       return mPopupWindow != null ? mPopupWindow.isShowing() : false;
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    public void setData(List<SearchJobWithTypeResult.SearchJobWithCommonData> data) {
        if (data == null) {
            return;
        }
        // Items are ignored unless the adapter is a SearchPopuAdapter; a null list is ignored too,
        // so the old items stay.
        if (mAdapter != null && mAdapter instanceof SearchPopuAdapter) {
            ((SearchPopuAdapter)mAdapter).setItems(data);
        }
    }
    public void setDataWithString (List<String> data) {
        if (data == null) {
            return;
        }
        // Same rule for string items, which only a SearchHistoryAdapter accepts.
        if (mAdapter != null && mAdapter instanceof SearchHistoryAdapter) {
            ((SearchHistoryAdapter)mAdapter).setItems(data);
        }
    }

}
