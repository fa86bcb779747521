/*
 * Shows a full-screen, transparent-backed popup with two linked wheels: a root list and the
 * children of the chosen root, both taken from a GetCitysResult. Moving the first wheel swaps the
 * second wheel's adapter and resets the child selection, while moving the second wheel updates the
 * chosen child. The chosen names and child code are kept in shared fields, highlighted through
 * setTextviewSize, and handed to ResultInter when confirm is tapped. The wheels exist only when
 * the window is built from a layout id, and setData must run before the wheels are used.
 */
package com.calrero.xy.widget.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calrero.xy.R;
import com.calrero.xy.request.result.GetCitysResult;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.LogUtils;
import com.calrero.xy.widget.DateView;
import com.calrero.xy.widget.wheel.AbstractWheelTextAdapter;
import com.calrero.xy.widget.wheel.OnWheelChangedListener;
import com.calrero.xy.widget.wheel.OnWheelScrollListener;
import com.calrero.xy.widget.wheel.WheelView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class ChooseNameCodeDataWindow extends PopupWindow {
	View view;
	private WheelView wheelView1;
	WheelView wheelView2;
	private WheelView wheelView3;
	Context mContext;
	/**
	 * Current root name, child name and child code; confirm reports exactly these three values.
	 */
	String currTxt1,currTxt2,currcode;
	ResultInter resultInter;
	/**
	 * Stays null until the first wheel changes; the second wheel's listener falls back to root 0
	 * in that case.
	 */
	GetCitysResult.NameValRoot currProvience;
	GetCitysResult.NameVal currCity;
	GetCitysResult citys;
	LeftAdapter leftAdapter;
	MyAdapter adapter2;
	/**
	 * These start as dp values and are overwritten in place with converted values, so
	 * sizesConverted records whether that already happened.
	 */
	int maxTextSize=20;
	int minTextSize=16;
	private boolean sizesConverted;
	
	public ChooseNameCodeDataWindow(Context context,int layoutId) {
		super(context);
		this.mContext = context;
		setFocusable(true);
		maxTextSize=AppUtil.dp2px(mContext, maxTextSize);
		minTextSize=AppUtil.dp2px(mContext, minTextSize);
		sizesConverted = true;
		init(layoutId);
	}
	/**
	 * This path shows a caller-supplied DateView, so no wheels or buttons are looked up.
	 */
	public ChooseNameCodeDataWindow(Context context,DateView view) {
		super(context);
		this.mContext = context;
		setFocusable(true);
		init(view);
	}
	public ChooseNameCodeDataWindow(Context context,ResultInter resultInter) {
		super(context);
		this.resultInter = resultInter;
		this.mContext = context;
		setFocusable(true);
		init(R.layout.dialog_choose_data_w);
	}

	/**
	 * The listener gets the root and child names and the child's code; the window has no third
	 * level and no root code, so the four-argument callback is the one called.
	 */
	public ChooseNameCodeDataWindow(Context context, final onDataWindowSelectListener listener) {
		this(context, new ResultInter() {
			public void getResult(String[] data, String code) {
				listener.onWindowInfoChoosed(data[0], "", data[1], code);
			}
		});
	}

	public ResultInter getResultInter() {
		return resultInter;
	}
	public void setResultInter(ResultInter resultInter) {
		this.resultInter = resultInter;
	}
	
	/**
	 * 设置标题
	 */
	public void setTitle(String title) {
		if (view != null) {
			View mTitle = view.findViewById(R.id.title);
			if (mTitle != null) {
				if (mTitle instanceof TextView) {
					((TextView) mTitle).setText(title);
				}
			}
		}
	}
	
	public void setTag(String tag1,String tag2,String tag3){

	}
	/**
	 * 设置数据
	 */
	public void setData(GetCitysResult citys){
		// Assumes at least one root and that the first root has at least one child, because index
		// 0 is read from both lists.
		this.citys = citys;
		// The layout-id constructor converts the sizes up front, but the ResultInter constructor
		// calls init directly, so this flag keeps the conversion to a single time.
		if (!sizesConverted) {
			maxTextSize=AppUtil.dp2px(mContext, maxTextSize);
			minTextSize=AppUtil.dp2px(mContext, minTextSize);
			sizesConverted = true;
		}
		leftAdapter = new LeftAdapter(mContext, citys.data.values,0,maxTextSize,minTextSize);
		wheelView1.setViewAdapter(leftAdapter);
		adapter2 = new MyAdapter(mContext, citys.data.values.get(0).children,0,maxTextSize,minTextSize);
		wheelView2.setViewAdapter(adapter2);
		// Resets the selection to root 0 and its first child, matching the position at which both
		// new adapters start.
		this.setCurrDate(citys.data.values.get(0).name,  citys.data.values.get(0).children.get(0).name, "");
		this.currcode = citys.data.values.get(0).children.get(0).val;
	}

	
	/**
	 * Only the first two arguments are stored and highlighted; item2 is only logged.
	 */
	public void setCurrDate(String item,String item1,String item2){
		LogUtils.error("setCurrDate item="+item+",item1="+item1+",item2"+item2);
		currTxt1 = item;
		currTxt2 = item1;
		setTextviewSize(currTxt1, leftAdapter);
		setTextviewSize(currTxt2, adapter2);

	}
	public View getView() {
		return view;
	}
	public void setView(View view) {
		this.view = view;
	}
	protected void init(DateView view) {
		AppUtil.hideKeyboard((Activity)mContext);
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		// dismiss when a touch is released above or below the visible area
		view.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (view != null) {
					// The DateView reports its own visible band, so touches are compared against
					// that band rather than against a layout child.
					int height = view.getVisableTop();
					int bottom = view.getVisableBottom();
					int y = (int) event.getY();
					if (event.getAction() == MotionEvent.ACTION_UP) {
						if (y < height) {
							dismiss();
						}
						if (y > bottom) {
							dismiss();
						}
					}
				}
				// Returning true consumes every touch on the root, whether or not it dismisses.
				return true;
			}
		});

	}
	protected void init(int layoutId) {		
		// The context is cast to Activity, so this window must be created with an Activity.
		AppUtil.hideKeyboard((Activity)mContext);
		
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(layoutId, null);
		
		// The layout must provide wv_first and wv_second, since listeners are attached to both
		// without a null check.
		wheelView1 = (WheelView)view.findViewById(R.id.wv_first);
		wheelView2 = (WheelView)view.findViewById(R.id.wv_second);
		wheelView3 = (WheelView)view.findViewById(R.id.wv_third);

		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		final View dateLayout = view.findViewById(R.id.date_layout);
		wheelView1.addChangingListener(new OnWheelChangedListener() {
			
		
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Each change rebuilds the child adapter for the new root and selects its first
				// child. For example, moving to root 2 sets currTxt2 and currcode to that root's
				// children.get(0). Every root therefore needs at least one child.
				currProvience=  citys.data.values.get(newValue);
				adapter2 =new MyAdapter(mContext, currProvience.children,0,maxTextSize,minTextSize);
				currTxt1 = currProvience.name;
				currTxt2 = currProvience.children.get(0).name;
				currcode = currProvience.children.get(0).val;
				wheelView2.setViewAdapter(adapter2);
				setTextviewSize(currTxt1, leftAdapter);

			}
		});
		
		wheelView2.addChangingListener(new OnWheelChangedListener() {
			
		
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Covers a second-wheel move that happens before the first wheel ever changed,
				// which is the state setData leaves behind.
				if(TextUtils.isEmpty(currTxt1) || currProvience == null){
					currTxt1 = citys.data.values.get(0).name;
					currProvience=  citys.data.values.get(0);
				}
				currCity=  currProvience.children.get(newValue);
				currTxt2 = currCity.name;
				currcode = currCity.val;
				setTextviewSize(currTxt2, adapter2);
			}
		});
		

		wheelView1.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
			}

			
			// After a fling settles, the text at the centred index is re-highlighted so the size
			// and colour match the final position.
			public void onScrollingFinished(WheelView wheel) {
				String currentText = (String) leftAdapter
						.getItemText(wheel.getCurrentItem());
				setTextviewSize(currentText,leftAdapter);
				
			}
		});
		wheelView2.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
			}

			
			public void onScrollingFinished(WheelView wheel) {
				String currentText = (String) adapter2
						.getItemText(wheel.getCurrentItem());
				setTextviewSize(currentText,adapter2);
				
			}
		});
		

		
		// dismiss when a touch is released outside the date layout
		view.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (view != null&&dateLayout!=null) {
					int height =0,bottom = 0;
					// The release height is compared with dateLayout's top and bottom in window
					// coordinates. For example, with a top of 800 and a height of 400, y=500 or
					// y=1300 dismisses, while y=1000 keeps the window open.
					int y = (int) event.getY();
						int[]loc = new int[2];
						if (dateLayout != null) {
							dateLayout.getLocationInWindow(loc);
							bottom =loc[1]+ dateLayout.getHeight();
							height=loc[1];
						}
						if (event.getAction() == MotionEvent.ACTION_UP) {
							if (y < height) {
								dismiss();
							}
							if (y > bottom) {
								dismiss();
							}
						}
				}
				return true;
			}
		});
		// Buttons are always wired. resultInter is read when confirm is tapped, so one supplied
		// later through setResultInter is used as well.
		{
			TextView clickView = (TextView) view.findViewById(R.id.click);
			if (clickView != null) {
				clickView.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						// data[0] is the root name and data[1] the child name, and code is the
						// child's val. When no ResultInter is set, the window just closes.
						String[] data = new String[] { currTxt1, currTxt2};
						if (resultInter != null)
							resultInter.getResult(data,currcode);
						dismiss();
						NBSEventTraceEngine.onClickEventExit();
					}
				});
			}
			TextView nclickView = (TextView) view.findViewById(R.id.nclick);
			if (nclickView != null) {
				nclickView.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						dismiss();
						NBSEventTraceEngine.onClickEventExit();
					}
				});
			}
		}
	}

	public interface ResultInter {
		public void getResult(String[] data,String code);
	}

	/**
	 * Only the four-argument variant is called from this class, by the listener-based constructor.
	 */
	public interface onDataWindowSelectListener {
		void onWindowInfoChoosed(String provinceStr, String provinceCode, String cityStr, String cityCode, String areaStr, String areaCode);

		void onWindowInfoChoosed(String provinceStr, String provinceCode, String cityStr, String cityCode);
	}

	/**
	 * Supplies child names to the second wheel; getItemText appends "" so a null name shows as
	 * "null".
	 */
	class MyAdapter extends AbstractWheelTextAdapter {
		List<GetCitysResult.NameVal> list;

		/**
		 * Constructor
		 */
		public MyAdapter(Context context,final List<GetCitysResult.NameVal> list,int currentItem,int maxSize,int minSize) {
			super(context, R.layout.item_birth_year, 0,Color.parseColor("#000000"),currentItem,maxSize,minSize);
			this.list = list;
			setItemTextResource(R.id.tempValue);
		}
		
		@Override
		public View getItem(int index, View convertView, ViewGroup parent) {
			View view = super.getItem(index, convertView, parent);
			return view;
		}
		
		@Override
		public int getItemsCount() {
			return list.size();
		}
		
		@Override
		protected CharSequence getItemText(int index) {
		List<GetCitysResult.NameVal> cArrayList = list ;
			return  cArrayList.get(index).name+ "";
		}
	}
	/**
	 * Supplies root names to the first wheel in the same way as MyAdapter, from the root list.
	 */
	class LeftAdapter extends AbstractWheelTextAdapter {
		List<GetCitysResult.NameValRoot> list;

		/**
		 * Constructor
		 */
		public LeftAdapter(Context context,final List<GetCitysResult.NameValRoot> list,int currentItem,int maxSize,int minSize) {
			super(context, R.layout.item_birth_year, 0,Color.parseColor("#000000"),currentItem,maxSize,minSize);
			this.list = list;
			setItemTextResource(R.id.tempValue);
		}
		
		@Override
		public View getItem(int index, View convertView, ViewGroup parent) {
			View view = super.getItem(index, convertView, parent);
			return view;
		}
		
		@Override
		public int getItemsCount() {
			return list.size();
		}
		
		@Override
		protected CharSequence getItemText(int index) {
		List<GetCitysResult.NameValRoot> cArrayList = list ;
			return  cArrayList.get(index).name+ "";
		}
	}
	/**
	 * Matches by text equality across the adapter's current text views. The match gets the
	 * adapter's max size and theme colour, and every other view gets the min size and grey. For
	 * example, with views "A", "B" and "C" and the text "B", only "B" is enlarged, and equal names
	 * would all be enlarged together.
	 */
	public void setTextviewSize(String curriteTxt, AbstractWheelTextAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            String currentText = textvew.getText().toString();
            if (curriteTxt.equals(currentText)) {
                textvew.setTextSize(adapter.getMaxsize());
                textvew.setTextColor(mContext.getResources().getColor(R.color.color_app_theme));
            } else {
                textvew.setTextSize(adapter.getMinsize());
                textvew.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            }
        }
    }
}
