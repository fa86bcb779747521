package com.calrero.xy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * Guide background: draws the drawable of the current page and fades into the next one as the
 * pager scrolls (mDegree runs from 0 to 1 between page mPosition and page mPosition + 1).
 */
public class AlphaImage extends View {

	private List<Drawable> mDrawableLists;
	private float mDegree;
	private int mPosition;

	public AlphaImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setmDrawableLists(List<Drawable> drawables) {
		this.mDrawableLists = drawables;
		invalidate();
	}

	public void setmDegree(float degree) {
		this.mDegree = degree;
	}

	public void setmPosition(int position) {
		this.mPosition = position;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mDrawableLists == null || mPosition >= mDrawableLists.size()) {
			return;
		}
		drawWithAlpha(canvas, mDrawableLists.get(mPosition), 1 - mDegree);
		if (mPosition + 1 < mDrawableLists.size()) {
			drawWithAlpha(canvas, mDrawableLists.get(mPosition + 1), mDegree);
		}
	}

	private void drawWithAlpha(Canvas canvas, Drawable drawable, float alpha) {
		drawable.setBounds(0, 0, getWidth(), getHeight());
		drawable.setAlpha((int) (alpha * 255));
		drawable.draw(canvas);
	}
}
