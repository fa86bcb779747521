/*
 * Shows a full-screen popup with a transparent background that holds a single wheel of strings,
 * and reports the chosen string and its index. init(int) inflates the layout, binds the wheel and
 * wires the listeners; setData then builds a MyAdapter over the list and sets currTxt to the first
 * entry. Wheel change and scroll-end events keep currTxt and currPosition current and restyle the
 * visible rows through setTextviewSize. The confirm view hands both values to resultInter and
 * dismisses. The DateView constructor instead shows that view as the content and only installs its
 * outside-touch dismissal.
 */
package com.calrero.xy.widget.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calrero.xy.R;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.widget.DateView;
import com.calrero.xy.widget.wheel.AbstractWheelTextAdapter;
import com.calrero.xy.widget.wheel.OnWheelChangedListener;
import com.calrero.xy.widget.wheel.OnWheelScrollListener;
import com.calrero.xy.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.HashMap;

public class ChooseOneItemWindow extends PopupWindow {
	private WheelView wheelView;
	View view;
	ResultInter resultInter;
	String currTxt;
	ArrayList<String> list;
	Context mContext;
	HashMap<String, ArrayList<String>> map;

	private int maxTextSize = 20;
	private int minTextSize = 16;
	/**
	 * True once maxTextSize and minTextSize hold pixels. setData checks it so the AppUtil.dp2px
	 * conversion runs at most once per window: the layout constructor converts up front, while the
	 * ResultInter constructor leaves the conversion to the first setData call.
	 */
	private boolean textSizeInPx;

	public ResultInter getResultInter() {
		return resultInter;
	}

	public void setResultInter(ResultInter resultInter) {
		this.resultInter = resultInter;
	}

	public void setTitle(String title) {
		if (view != null) {
			View t = view.findViewById(R.id.title);
			if (t != null && t instanceof TextView) {
				((TextView) t).setText(title);
			}
		}
	}

	/**
	 * Index of the current selection. Only the wheel listeners set it, so setData resets currTxt
	 * but leaves this at its old value (0 for a new window).
	 */
	int currPosition;

	/**
	 * Must run after init(int) has bound wheelView. Each call replaces the adapter with a new one
	 * that starts at item 0. With a null or empty list, currTxt keeps its previous value.
	 */
	public void setData(ArrayList<String> list) {
		this.list = list;

		if (!textSizeInPx) {
			maxTextSize = AppUtil.dp2px(mContext, maxTextSize);
			minTextSize = AppUtil.dp2px(mContext, minTextSize);
			textSizeInPx = true;
		}

		adapter = new MyAdapter(mContext, list, 0, maxTextSize, minTextSize);

		wheelView.setViewAdapter(adapter);

		if (list != null && !list.isEmpty()) {
			currTxt = list.get(0);
		}

	}

	public void setTag(String y, String m, String d) {
	}

	public void setDayVisable(boolean isDay) {
	}

	public void setView(View view) {
		this.view = view;
	}

	public View getView() {
		return view;
	}

	MyAdapter adapter;

	/**
	 * Converts the default 20 and 16 dp sizes to pixels here, so later setData calls skip that
	 * step.
	 */
	public ChooseOneItemWindow(Context context, int layout) {
		super(context);
		mContext = context;
		setFocusable(true);
		maxTextSize = AppUtil.dp2px(mContext, maxTextSize);
		minTextSize = AppUtil.dp2px(mContext, minTextSize);
		textSizeInPx = true;
		init(layout);
	}

	/**
	 * init wires the confirm and cancel views; the confirm view delivers to resultInter if it is
	 * set by the time of the click, so setResultInter may also be called later.
	 */
	public ChooseOneItemWindow(Context context, ResultInter result) {
		super(context);
		resultInter = result;
		mContext = context;
		setFocusable(true);
		init(R.layout.dialog_choose_ont_item);

	}
	/**
	 * Wraps an OnDataSelectListener in a ResultInter that forwards the chosen text and index
	 * unchanged, then uses the default layout.
	 */
	public ChooseOneItemWindow(Context context, final OnDataSelectListener listener) {
		this(context, new ResultInter() {
			public void getResult(String string, int position) {
				listener.onDataInfoSelected(string, position);
			}
		});
	}

	/**
	 * Shows a DateView as the whole content instead of an inflated layout, so wheelView, list and
	 * adapter stay unset on this path. The context must be an Activity because of the cast used to
	 * hide the keyboard.
	 */
	protected void init(final DateView date) {
		// 获取输入法窗口
		AppUtil.hideKeyboard((Activity) mContext);

		setContentView(date);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		setBackgroundDrawable(dw);
		// 点击可见区域之外时关闭窗口
		date.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (date != null) {
					int vt = date.getVisableTop();// 实际看到的需要判断的窗口的顶部
					int vb = date.getVisableBottom();// 实际看到的需要判断的窗口的底部

					int my = (int) event.getY();

					// Only a release acts: a touch above getVisableTop or below getVisableBottom
					// dismisses the window. Touches between them are consumed with no action,
					// because the listener returns true for every event.
					if (event.getAction() == MotionEvent.ACTION_UP) {

						if (my < vt) {
							dismiss();
						}
						if (my > vb) {
							dismiss();
						}
					}
				}
				return true;
			}
		});
	}



	public ChooseOneItemWindow(Context context, DateView date) {
		super(context);
		mContext = context;
		setFocusable(true);
		init(date);
	}

	/**
	 * The context must be an Activity for the keyboard cast, and the layout must contain
	 * R.id.wheel_view. R.id.title, R.id.date_layout, R.id.click and R.id.nclick are optional.
	 */
	protected void init(int layout) {
		AppUtil.hideKeyboard((Activity) mContext);

		LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
		view = mInflater.inflate(layout, null);

		wheelView = (WheelView) view.findViewById(R.id.wheel_view);

		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		setBackgroundDrawable(dw);

		final View dateLayout = view.findViewById(R.id.date_layout);
		wheelView.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Reads from the list passed to setData, so the wheel must not change before
				// setData has run.
				currTxt = list.get(newValue);
				currPosition = newValue;

				setTextviewSize(currTxt, adapter);
			}
		});
		wheelView.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
			}

			public void onScrollingFinished(WheelView wheel) {
				// At scroll end the text comes from the adapter's item at the wheel's current
				// position, which is the same entry of the list given to setData.
				currTxt = (String) adapter.getItemText(wheel.getCurrentItem());
				currPosition = wheel.getCurrentItem();

				setTextviewSize(currTxt, adapter);
			}
		});

		// 点击日期布局之外时关闭窗口
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Without a date_layout view no touch dismisses the window, though every touch is
				// still consumed.
				if (view != null && dateLayout != null) {
					int my = (int) event.getY();
					int vt = 0, vb = 0;
					if (dateLayout != null) {
						int[] location = new int[2];
						dateLayout.getLocationInWindow(location);

						// Bounds in window coordinates. For example, dateLayout at y 900 with
						// height 600 gives vt 900 and vb 1500; a release at y 400 or 1600
						// dismisses, while one at 1200 does not.
						vb = location[1] + dateLayout.getHeight();
						vt = location[1];
					}

					if (event.getAction() == MotionEvent.ACTION_UP) {
						if (my < vt) {
							dismiss();
						}
						if (my > vb) {
							dismiss();
						}
					}
				}
				return true;
			}
		});

		{
			TextView click = (TextView) view.findViewById(R.id.click);
			if (click != null)
				click.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// If the wheel never moved after setData, this delivers the first list
						// entry together with currPosition as it was before.
						if (resultInter != null)
							resultInter.getResult(currTxt, currPosition);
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
	}

	/**
	 * Restyles every text view the adapter holds. Rows whose text equals currentItemValue get the
	 * adapter's max size and R.color.color_app_theme; all others get the min size and
	 * R.color.color_666666. Duplicate strings are therefore all highlighted, and currentItemValue
	 * must be non-null.
	 */
	public void setTextviewSize(String currentItemValue, MyAdapter adapter) {
		// 设置选中样式
		ArrayList<View> arrayList = adapter.getTestViews();
		int size = arrayList.size();
		for (int i = 0; i < size; i++) {
			TextView textvew = (TextView) arrayList.get(i);

			if (currentItemValue.equals(textvew.getText().toString())) {
				textvew.setTextSize(adapter.getMaxsize());
				textvew.setTextColor(mContext.getResources().getColor(R.color.color_app_theme));
			} else {
				textvew.setTextSize(adapter.getMinsize());
				textvew.setTextColor(mContext.getResources().getColor(R.color.color_666666));

			}

		}

	}

	public interface ResultInter {
		public void getResult(String string, int position);
	}

	public interface OnDataSelectListener {
		void onDataInfoSelected(String info, int index);
	}

	/**
	 * Wheel adapter over a string list. Rows use item_birth_year with text in R.id.tempValue,
	 * black text and item 0 as the current item, and the max and min sizes go to the base class
	 * for styling.
	 */
	class MyAdapter extends AbstractWheelTextAdapter {
		ArrayList<String> list;

		/**
		 * Constructor
		 */
		public MyAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize) {
			super(context, R.layout.item_birth_year, 0, Color.parseColor("#000000"), currentItem, maxsize,
					minsize);
			this.list = list;
			setItemTextResource(R.id.tempValue);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			View view = super.getItem(index, cachedView, parent);
			return view;
		}

		@Override
		public int getItemsCount() {
			return list.size();
		}

		@Override
		protected CharSequence getItemText(int index) {
			return list.get(index);
		}
	}
}
