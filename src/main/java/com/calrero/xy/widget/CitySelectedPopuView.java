/*
 * Full-screen city picker popup shown over the current screen. A translucent backdrop holds a grid
 * of cities fed by the given adapter, the last located city read from preferences, and a
 * current-city row that opens SelectCityActivity. Callers must set the fragment with setmFragment,
 * and may pass the city list with setCityData, before that row is clicked. Tapping the backdrop or
 * the row dismisses the popup, and grid taps go to the listener passed in.
 */
package com.calrero.xy.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calrero.xy.R;
import com.calrero.xy.adapter.CityGridAdapter;
import com.calrero.xy.activity.SelectCityActivity;
import com.calrero.xy.request.result.CityListResult;
import com.calrero.xy.request.result.CityResultDataChildren;
import com.calrero.xy.util.ActivityTransitionUtils;
import com.calrero.xy.util.LogUtils;
import com.calrero.xy.util.PrefsUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;
import java.util.List;

public class CitySelectedPopuView {
    Context mContext;
    private PopupWindow mPopupWindow;
    private int mPopWidth = LinearLayout.LayoutParams.MATCH_PARENT;
    private CityGridAdapter mAdapter;
    Fragment mFragment;
    private AdapterView.OnItemClickListener mListener;
    private TextView mSelectCity;
    CityListResult.CityResultParent cityResultParent;
    private TextView mLocationView;


    /**
     * Everything is built in the constructor; a null adapter or listener just leaves the grid
     * without one.
     */
    public CitySelectedPopuView(Context context, CityGridAdapter adapter, AdapterView.OnItemClickListener listener) {
        this.mContext = context;
        this.mAdapter = adapter;
        this.mListener = listener;

        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_home_selected_city_view, null);
        // The inflated root must have a background drawable. Alpha 150 of 255 leaves it about 59%
        // opaque, so the screen behind shows through.
        view.getBackground().setAlpha(150);

        // Width and height fill the window, and the true flag makes the popup focusable, so it
        // takes key input while shown.
        mPopupWindow = new PopupWindow(view, mPopWidth, WindowManager.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets every touch continue to the popup's normal handling.
                return false;
            }
        });
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        GridView gridView = (GridView) view.findViewById(R.id.gv_home);
        if (mAdapter != null) {
            gridView.setAdapter(mAdapter);
        }
        if (mListener != null) {
            gridView.setOnItemClickListener(mListener);
        }

        mSelectCity = (TextView) view.findViewById(R.id.home_show_city);
        mLocationView = (TextView) view.findViewById(R.id.home_location_city);
        // Shows whatever was last stored under the locationCity key, or empty text if none;
        // setLocation can replace it later.
        String locationCity = PrefsUtil.getString4("locationCity", "");
        LogUtils.info("locationCity          1 locCity=" + locationCity);
        mLocationView.setText(locationCity);

        view.findViewById(R.id.home_show_rlayout).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent();
                // The city list is sent only when setCityData was given a parent with cities, and
                // the list object must be serializable for the cast to hold.
                if (cityResultParent != null && cityResultParent.cities != null) {
                    intent.putExtra("cityList", (Serializable) cityResultParent.cities);
                }
                intent.setClass(mContext, SelectCityActivity.class);
                // mFragment must already be set, and its onActivityResult gets request code 20.
                // mContext must be an Activity for the transition call.
                mFragment.startActivityForResult(intent, 20);
                ActivityTransitionUtils.transitionNext((Activity) mContext);

                // The popup closes as soon as the picker starts.
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Taps that reach the root itself, outside the rows and grid that handle their own clicks,
        // close the popup.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }


    public void setmFragment(Fragment mFragment) {
        this.mFragment = mFragment;
    }

    public void showAtLocation(View parentView, int gravity, int x, int y) {
        // Calls made while the popup is already showing are ignored; the drop-down variants
        // instead pass every call to the platform.
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(parentView, gravity, x, y);
            mPopupWindow.update();
        }
    }


    public void showAsDropDown(View parentView) {
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(parentView);
        }
    }


    public void showAsDropDown(View view, int x, int y) {
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(view, x, y);
        }
    }


    public void showAtLocationOfLeft(View parentView) {
        int[] l = new int[2];
        parentView.getLocationOnScreen(l);
        if (mPopupWindow != null) {
            // Places the popup left of parentView, shifted by the measured width of its content
            // (getWidth() is the MATCH_PARENT constant) and level with its top.
            View contentView = mPopupWindow.getContentView();
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            mPopupWindow.showAtLocation(parentView, Gravity.NO_GRAVITY, l[0] - contentView.getMeasuredWidth(), l[1]);
        }
    }


    public void showAtLocationOfRight(View parentView) {
        int[] l = new int[2];
        parentView.getLocationOnScreen(l);
        if (mPopupWindow != null) {
            // In screen coordinates, the popup's left edge sits on the anchor's right edge, level
            // with its top.
            mPopupWindow.showAtLocation(parentView, Gravity.NO_GRAVITY, l[0] + parentView.getWidth(), l[1]);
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

    public void setData(List<CityResultDataChildren> cityResultDataChildren) {
        if (cityResultDataChildren != null && mAdapter != null) {
            // A null list is ignored rather than clearing the grid.
            mAdapter.setChildren(cityResultDataChildren);
        }
    }

    public void setCityText(String cityName) {
        if (mSelectCity != null && !TextUtils.isEmpty(cityName)) {
            // The prefix string is joined to the name with nothing in between; an empty name keeps
            // the old text.
            mSelectCity.setText(mContext.getResources().getString(R.string.home_current_city) + cityName);
        }
    }

    public void setCityData(CityListResult.CityResultParent cityResultParent) {
        // Stored only for the next click on the current-city row; null is allowed and sends no
        // list.
        this.cityResultParent = cityResultParent;
    }

    public void setLocation(String locCity) {
        if (!TextUtils.isEmpty(locCity)) {
            mLocationView.setText(locCity);
        }
    }
}
