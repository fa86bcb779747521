/*
 * Shows a full-screen popup with one wheel of strings, using the WheelView from the widget
 * package, and reports the chosen index and text. The wheel's selection listener writes into the
 * public fields currItemId and currItemString. The yclick view passes both to the DismissListener
 * and dismisses, while nclick only dismisses. setWheelDatas and setWheelItemId only reach the
 * wheel once init has bound it.
 */
package com.calrero.xy.widget.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calrero.xy.R;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.widget.WheelView;

import java.util.List;

public class ChoosePopWindow extends PopupWindow {
	private WheelView wheelView;
	View view;

	Context mContext;
	/**
	 * 当前选中的文字
	 */
	public String currItemString;
	/**
	 * 当前选中的item的id
	 */
	public int currItemId;

	DismissListener listener;

	public void setDismissListener(DismissListener listener) {
		this.listener = listener;
	}

	public void setTitle(String title) {
		if (view != null) {
			View t = view.findViewById(R.id.title);
			if (t instanceof TextView) {
				((TextView) t).setText(title);
			}
		}
	}

	/**
	 * Precondition: titles must have at least one entry, because get(0) runs before the null
	 * check. currItemId is not reset here.
	 */
	public void setWheelDatas(List<String> titles) {
		currItemString = titles.get(0);
		if (wheelView != null) {
			wheelView.setItems(titles);
		}
	}

	/**
	 * Moves the wheel and then reads the text at index id + 1 of the wheel's items. If that read
	 * throws, the stack trace is printed and currItemString keeps its old value. currItemId is not
	 * changed here.
	 */
	public void setWheelItemId(int id) {
		if (wheelView != null) {
			wheelView.setSeletion(id);
			try {
				currItemString = wheelView.getItems().get(id + 1);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public View getView() {
		return view;
	}

	public void setView(View view) {
		this.view = view;
	}

	public ChoosePopWindow(Context context) {
		super(context);
		mContext = context;
		setFocusable(true);
		init(R.layout.choose_pop);
	}

	public ChoosePopWindow(Context context, int layoutId) {
		super(context);
		mContext = context;
		setFocusable(true);
		init(layoutId);
	}

	/**
	 * The context must be an Activity for the keyboard cast. The layout must contain
	 * R.id.wheel_view, because its listener is set without a null check.
	 */
	protected void init(int layout) {
		AppUtil.hideKeyboard((Activity) mContext);

		LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
		view = mInflater.inflate(layout, null);
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		setBackgroundDrawable(dw);

		wheelView = (WheelView) view.findViewById(R.id.wheel_view);

		wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
			@Override
			public void onSelected(int selectedIndex, String item) {
				currItemString = item;
				currItemId = selectedIndex;
			}
		});

		TextView click = (TextView) view.findViewById(R.id.yclick);
		if (click != null)
			click.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null)
						listener.getResult(currItemId, currItemString);
					dismiss();
				}
			});

		TextView nclick = (TextView) view.findViewById(R.id.nclick);
		if (nclick != null)
			nclick.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dismiss();
				}
			});

	}

	public interface DismissListener {
		public void getResult(int currItemId, String currItemString);
	}
}
