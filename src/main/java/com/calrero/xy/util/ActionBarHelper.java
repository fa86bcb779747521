package com.calrero.xy.util;

import android.app.ActionBar;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calrero.xy.R;

/**
 * Puts the screens' title bar into the action bar: the layout (actionbar_default_layout) with a
 * back button (ib_menu_left, finishes the page), the title (tv_menu_title) and a right text
 * (tv_menu_right, shown only when given); nothing on a screen without an action bar. initActionBar and
 * setup are the same call.
 */
public class ActionBarHelper {

    public static void setupActionBar(final Activity activity, ActionBar actionBar, String title, String rightText,
            View.OnClickListener rightListener, boolean showBack, boolean showHome, int layoutRes) {
        if (actionBar == null) {
            // A screen without an action bar (the home's tabs) shows its own title bar instead.
            return;
        }
        View view = LayoutInflater.from(activity).inflate(layoutRes, null);
        ((TextView) view.findViewById(R.id.tv_menu_title)).setText(title);
        View back = view.findViewById(R.id.ib_menu_left);
        back.setVisibility(showBack ? View.VISIBLE : View.INVISIBLE);
        back.setOnClickListener(new BackClickListener(activity));
        TextView right = (TextView) view.findViewById(R.id.tv_menu_right);
        right.setText(rightText);
        right.setVisibility(TextUtils.isEmpty(rightText) ? View.GONE : View.VISIBLE);
        right.setOnClickListener(rightListener);
        actionBar.setDisplayShowHomeEnabled(showHome);
        applyCustomView(activity, actionBar, view);
    }

    public static void initActionBar(Activity activity, ActionBar actionBar, String title, String rightText,
            View.OnClickListener rightListener, boolean showBack, boolean showHome, int layoutRes) {
        setupActionBar(activity, actionBar, title, rightText, rightListener, showBack, showHome, layoutRes);
    }

    public static void setup(Activity activity, ActionBar actionBar, String title, String rightText,
            View.OnClickListener rightListener, boolean showBack, boolean showHome, int layoutRes) {
        setupActionBar(activity, actionBar, title, rightText, rightListener, showBack, showHome, layoutRes);
    }

    /**
     * Shows the given view as the whole action bar.
     */
    public static void applyCustomView(Activity activity, ActionBar actionBar, View view) {
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT));
    }
}
