/*
 * A horizontal row of dot indicators in which at most one dot is drawn lit. init creates the dots,
 * setDotId chooses the lit and unlit drawables, and setLampLight lights one dot and dims the
 * others. New dots have no background until setDotId or setLampLight runs.
 */
package com.calrero.xy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calrero.xy.R;

/**
 * 通用底部指示灯
 * 
 */
public class WidgetPilotLamp extends LinearLayout {

	/**
	 * Dot count from the last init; setLampLight accepts only indices from 0 up to this value
	 * minus one.
	 */
	private int mLampCount = 0;
	private int mUpId = R.drawable.product_image_reddot_shape;;
	private int mDownId = R.drawable.product_image_graydot_shape;
	private int mCurrentLamp = 0;
	private Context mContext;

	public WidgetPilotLamp(Context context) {
		super(context);
		mContext = context;
	}
	
	public WidgetPilotLamp(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	/**
	 * 初始化
	 */
	public void init(int nLampCount) {
		mLampCount = nLampCount;
		setOrientation(HORIZONTAL);

		ViewGroup.MarginLayoutParams mMarginLP = new ViewGroup.MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		mMarginLP.leftMargin = 8;
		mMarginLP.rightMargin = 8;

		// Clearing first lets init run again with a new count without keeping old dots. The params
		// replaced at index 0 are reused for every later dot, so each dot gets only an 8-pixel
		// right margin.
		removeAllViews();
		for (int i = 0; i < mLampCount; i++) {
			if (i == 0) {
				mMarginLP = new ViewGroup.MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				mMarginLP.rightMargin = 8;
			}

			ImageView mImage = new ImageView(mContext);
			addView(mImage, new LinearLayout.LayoutParams(mMarginLP));
		}
	}

	/**
	 * 设置点的样式
	 *
	 * @param nUpId
	 * @param nDownId
	 */
	public void setDotId(int nUpId, int nDownId) {
		// Repaints every existing dot as unlit; setLampLight must run again to show the lit one.
		mDownId = nDownId;
		mUpId = nUpId;

		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			getChildAt(i).setBackgroundResource(mDownId);
		}
	}

	public void setLampLight(int nIndex) {
		// An out-of-range index, including any index when the count is 0, leaves the dots and
		// mCurrentLamp unchanged.
		if (nIndex < 0 || nIndex >= mLampCount) {
			return;
		}

		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			if (i == nIndex) {
				getChildAt(i).setBackgroundResource(mUpId);
			} else {
				getChildAt(i).setBackgroundResource(mDownId);
			}
		}

		mCurrentLamp = nIndex;
	}

	public int getCurrentLamp() {
		return mCurrentLamp;
	}

	public int getLampCount() {
		return mLampCount;
	}
}
