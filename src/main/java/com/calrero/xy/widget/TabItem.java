/*
 * A tab view that inflates one layout as its only child and keeps the title and number TextViews
 * found in it, which callers fill through the setters or style through the getters.
 */
package com.calrero.xy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrero.xy.R;

public class TabItem extends RelativeLayout {
	
	private TextView mTextTab;
	private TextView mNumberTab;
	
	private int mlayoutId = R.layout.tabitem_layout;
	
	public TabItem(Context context) {
		this(context, null);
	}
	
	public TabItem(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TabItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}
	
	/**
	 * The two lookups must succeed on the inflated layout before any setter or getter runs, since
	 * every one of them uses these fields directly.
	 */
	private void init(Context context, AttributeSet attrs) {
		View mContainView = View.inflate(context, mlayoutId, null);
		mTextTab = (TextView) mContainView.findViewById(R.id.tv_title);
		mNumberTab = (TextView) mContainView.findViewById(R.id.tv_number);
		addView(mContainView);
	}
	
	public void setTextTabString(String text) {
		mTextTab.setText(text);
	}
	
	/**
	 * Concatenating with an empty string turns the int into text; passing the int straight to
	 * setText would be read as a string resource id.
	 */
	public void setNumberTabString(int number) {
		mNumberTab.setText(number+"");
	}
	
	public TextView getTextTab() {
		return mTextTab;
	}
	
	public TextView getNumberTab() {
		return mNumberTab;
	}
	
}
