/*
 * Shows a full-screen, transparent popup with two linked wheels. The first wheel lists the root
 * entries of a GetCitysResult, and the second lists the children of whichever root is selected.
 * setData must run before the wheels are scrolled, because it builds both adapters and the change
 * listeners read citys. As either wheel changes, the listeners update the shared currTxt and
 * currcode fields and re-highlight the matching rows through setTextviewSize. Confirm hands the
 * two names and two codes to ResultInter and closes the window; cancel, or a release above or
 * below date_layout, only closes it.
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
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 三级联动选择
 *
 */
public class ChooseCodeDataWindow extends PopupWindow {

	/**
	 * The inflated layout. It stays null when the DateView constructor is used, because that init
	 * only sets the view as content, so setTitle then does nothing.
	 */
	View view;
	ResultInter resultInter;
	Context mContext;
	LeftAdapter leftAdapter;

	/**选中的地址*/
	private WheelView wheelView1;
	WheelView wheelView2;
	private WheelView wheelView3;
	/**当前提供内*/
	GetCitysResult.NameValRoot currProvience;
	/**当前地区*/
	GetCitysResult.NameVal currCity;
	/** 文字大小设置*/
	int maxTextSize = 20;
	/**
	 * Both sizes start as dp values. The id and ResultInter constructors convert them to pixels,
	 * but the DateView constructor leaves them unconverted.
	 */
	int minTextSize = 16;
	MyAdapter adapter2;
	GetCitysResult citys;

	/**
	 * Names and codes of the current selection, handed to ResultInter on confirm. currTxt2 is
	 * empty and currcode2 is null when the chosen root has no children.
	 */
	String currTxt1,currTxt2,currcode1,currcode2;

	public ResultInter getResultInter() {
		return resultInter;
	}

	public void setResultInter(ResultInter resultInter) {
		this.resultInter = resultInter;
	}

	public ChooseCodeDataWindow(Context context, int id) {
		super(context);
		mContext=context;
		setFocusable(true);
		maxTextSize = AppUtil.dp2px(mContext,maxTextSize);
		minTextSize = AppUtil.dp2px(mContext,minTextSize);
		init(id);
	}

	/**
	 * Wraps a ready DateView instead of inflating a layout, so no wheels or buttons are found.
	 * setData must not be called on a window built this way, since the wheel fields stay null.
	 */
	public ChooseCodeDataWindow(Context context, DateView view) {
		super(context);
		mContext=context;
		setFocusable(true);
		init(view);
	}

	public ChooseCodeDataWindow(Context context, ResultInter resultInter) {
		super(context);
		this.resultInter = resultInter;
		mContext=context;
		setFocusable(true);
		maxTextSize = AppUtil.dp2px(mContext,maxTextSize);
		minTextSize = AppUtil.dp2px(mContext,minTextSize);
		init(R.layout.dialog_choose_data_w);
	}

	/***
	 * 设置数据
	 * */
	public void setData(GetCitysResult citys){
		// Expects citys.data.values to hold at least one root whose children list has at least one
		// entry, since index 0 of both is read directly. Both wheels start at index 0, so the
		// initial codes and texts come from the first root and its first child.
		this.citys=citys;

		leftAdapter = new LeftAdapter(mContext, citys.data.values, 0, maxTextSize, minTextSize);
		wheelView1.setViewAdapter(leftAdapter);
		adapter2 = new MyAdapter(mContext, citys.data.values.get(0).children,0, maxTextSize, minTextSize);
		wheelView2.setViewAdapter(adapter2);
		currcode1 = citys.data.values.get(0).val;
		currcode2 = citys.data.values.get(0).children.get(0).val;

		setCurrDate(citys.data.values.get(0).name,citys.data.values.get(0).children.get(0).name,"");
	}
	/**
	 * 省、市、区
	 * */
	public void setTag(String item,String item1,String item2){

	}

	/**
	 * Stores the first two names and restyles the rows whose text equals them. item and item1 must
	 * not be null, because setTextviewSize calls equals on them; item2 is only logged.
	 */
	public void setCurrDate(String item,String item1,String item2){
		LogUtils.error("setCurrDate item="+item+",item1="+item1+",item2"+item2);
		currTxt1=item;
		currTxt2=item1;

		setTextviewSize(currTxt1, leftAdapter);
		setTextviewSize(currTxt2, adapter2);
	}

	public void setTitle(String title){
		if(view==null){
			return;
		}

		View titleView=view.findViewById(R.id.title);
		if(titleView!=null&&titleView instanceof TextView){
			((TextView)titleView).setText(title);
		}
	}

	/**
	 * Overload used by the DateView constructor. It dismisses on an ACTION_UP whose y lies above
	 * getVisableTop or below getVisableBottom of that DateView, and it returns true, so every
	 * touch on the content is consumed.
	 */
	protected void init(DateView view) {
		AppUtil.hideKeyboard((Activity) mContext);
		this.setContentView(view);
		// 设置宽度
		this.setWidth(LayoutParams.MATCH_PARENT);
		// 设置高度
		this.setHeight(LayoutParams.MATCH_PARENT);
		this.setFocusable(true);

		this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		view.setOnTouchListener(new OnTouchListener(){

			@Override
			public boolean onTouch(View selfView, MotionEvent event) {
				if(view!=null){
					int ht=view.getVisableTop();
					int hb=view.getVisableBottom();
					int y=(int)event.getY();

					if(event.getAction() ==MotionEvent.ACTION_UP){
						if(y<ht)//点在view顶上
							dismiss();
						if(y>hb)//在view底下
							dismiss();
					}

				}

				return true;
			}

		});

	}

	/**
	 * Inflates the layout, finds the wheels and wires the listeners and buttons. mContext must be
	 * an Activity, because it is cast for hideKeyboard.
	 */
	protected void init(int id) {
		AppUtil.hideKeyboard((Activity) mContext);
		view = ((LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(id, null);
		wheelView1 = (WheelView) view.findViewById(R.id.wv_first);
		wheelView2 = (WheelView) view.findViewById(R.id.wv_second);
		wheelView3 =(WheelView)view.findViewById(R.id.wv_third);
		this.setContentView(view);
		// 设置宽度
		this.setWidth(LayoutParams.MATCH_PARENT);
		// 设置高度
		this.setHeight(LayoutParams.MATCH_PARENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);

		this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		final View dateLayout = view.findViewById(R.id.date_layout);

		//为第一级wheelview 添加change 事件
		wheelView1.addChangingListener(new OnWheelChangedListener(){
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// newValue is the new index in the first wheel. A fresh adapter for that root's
				// children replaces the old one, and the second selection is reset to child 0. For
				// example, moving from index 0 to 2 loads root 2's children and sets currTxt2 and
				// currcode2 from root 2's first child.
				currProvience=citys.data.values.get(newValue);
				adapter2 = new MyAdapter(mContext, currProvience.children,0, maxTextSize, minTextSize);
				currTxt1=currProvience.name;

				//加载市
				if(currProvience.children!=null) {
					currTxt2=currProvience.children.get(0).name;
					currcode2=currProvience.children.get(0).val;
				}else{
					currTxt2="";
					currcode2=null;
				}
				currcode1=currProvience.val;
				wheelView2.setViewAdapter(adapter2);

				setTextviewSize(currTxt1, leftAdapter);
			}

		});

		//为第二级wheelview 添加change 事件
		wheelView2.addChangingListener(new OnWheelChangedListener(){
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// currProvience stays null until the first wheel changes. Selecting in the second
				// wheel right after setData therefore falls back to root 0, which is the root
				// whose children setData loaded.
				if(TextUtils.isEmpty(currTxt1)||currProvience==null) {
					currTxt1=citys.data.values.get(0).name;
					currProvience=citys.data.values.get(0);
				}
				currCity=currProvience.children.get(newValue);
				currTxt2=currCity.name;
				currcode2=currCity.val;

				setTextviewSize(currTxt2, adapter2);
			}
		});

		wheelView1.addScrollingListener(new OnWheelScrollListener(){
			public void onScrollingStarted(WheelView wheel) {

			}
			// Re-applies the highlighting once scrolling stops, using the text at the wheel's
			// current index.
			public void onScrollingFinished(WheelView wheel) {
				String currentText = (String) leftAdapter.getItemText(wheel.getCurrentItem());
				setTextviewSize(currentText, leftAdapter);
			}
		});
		wheelView2.addScrollingListener(new OnWheelScrollListener(){
			public void onScrollingStarted(WheelView wheel) {

			}

			public void onScrollingFinished(WheelView wheel) {
				String currentText = (String) adapter2.getItemText(wheel.getCurrentItem());
				setTextviewSize(currentText, adapter2);
			}
		});


		// Dismisses when a touch is released outside the vertical band of date_layout: its top
		// comes from getLocationInWindow and its bottom is top plus height. For a layout at y 800
		// with height 400, a release at y 500 or 1300 dismisses and one at 1000 does not. Every
		// touch is consumed by returning true.
		view.setOnTouchListener(new OnTouchListener(){
			public boolean onTouch(View selfView, MotionEvent event) {
				if(view!=null&&dateLayout!=null){
					int y = (int) event.getY();
					int[] layout_location = new int[2];
					int top = 0;
					int bottom = 0;
					if (null != dateLayout) {
						dateLayout.getLocationInWindow(layout_location);
						bottom = layout_location[1] + dateLayout.getHeight();
						top = layout_location[1];

					}
					if(event.getAction() ==MotionEvent.ACTION_UP){
						if (y < top) {
							dismiss();
						}
						if (y > bottom) {
							dismiss();
						}
					}
				}
				return true;
			}
		});//view.setOnTouchListener

		// Buttons are always wired. The callback is read when confirm is tapped, so one supplied
		// later through setResultInter is used as well.
		if(view!=null){
			TextView clickView=(TextView)view.findViewById(R.id.click);
			if(clickView!=null){
				clickView.setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v) {
						// Passes the names in wheel order, with the codes as separate arguments.
						// Wheels left untouched since setData report the first root and its first
						// child.
						String[] txts={currTxt1,currTxt2};
						if(resultInter!=null){
							resultInter.getResult(txts,currcode1,currcode2);
						}
						dismiss();
					}});
			}

			TextView nclickView=(TextView)view.findViewById(R.id.nclick);
			if(nclickView!=null){
				nclickView.setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v) {
						dismiss();
					}});
			}
		}


	}

	/**
	 * Adapter for the second wheel. A null children list yields zero rows and empty text, and
	 * name+"" turns a null name into "null".
	 */
	class MyAdapter extends AbstractWheelTextAdapter {
		List<GetCitysResult.NameVal> list;
		public MyAdapter(Context context,List<GetCitysResult.NameVal> list,int currentItem, int maxsize, int minsize) {
			super(context, R.layout.item_birth_year,0,Color.parseColor("#000000"), currentItem, maxsize, minsize);
			this.list=list;
			setItemTextResource(R.id.tempValue);
		}
		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			return super.getItem(index, cachedView, parent);
		}

		@Override
		public int getItemsCount() {
			return list==null?0:list.size();
		}

		@Override
		protected CharSequence getItemText(int index) {
			return list==null?"":list.get(index).name+"";
		}
	}

	/**
	 * Adapter for the first wheel; unlike MyAdapter, it requires a non-null list.
	 */
	class LeftAdapter extends AbstractWheelTextAdapter {
		List<GetCitysResult.NameValRoot> list;
		public LeftAdapter(Context context,List<GetCitysResult.NameValRoot> list,int currentItem, int maxsize, int minsize) {
			super(context, R.layout.item_birth_year,0,Color.parseColor("#000000"), currentItem, maxsize, minsize);
			this.list=list;
			setItemTextResource(R.id.tempValue);
		}
		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			return super.getItem(index, cachedView, parent);
		}

		@Override
		public int getItemsCount() {
			return list.size();
		}

		@Override
		protected CharSequence getItemText(int index) {
			return list.get(index).name+"";
		}
	}

	/**
	 * Walks the row TextViews held by the adapter. Rows whose text equals currentItemText get the
	 * adapter's max size and theme colour; all others get the min size and color_666666. Rows with
	 * duplicate names are all highlighted. currentItemText must not be null.
	 */
	public void setTextviewSize(String currentItemText, AbstractWheelTextAdapter wheelTextAdapter) {
		ArrayList<View> arrayList = wheelTextAdapter.getTestViews();
		int size = arrayList.size();
		String currentText;
		for (int i = 0; i < size; i++) {
			TextView textvew = (TextView) arrayList.get(i);
			currentText = textvew.getText().toString();
			if (currentItemText.equals(currentText)) {
				textvew.setTextSize(wheelTextAdapter.getMaxsize());
				textvew.setTextColor(mContext.getResources().getColor(R.color.color_app_theme));
			} else {
				textvew.setTextSize(wheelTextAdapter.getMinsize());
				textvew.setTextColor(mContext.getResources().getColor(R.color.color_666666));
			}
		}
	}

	public View getView() {
		return view;
	}

	public void setView(View view) {
		this.view = view;
	}

	public interface ResultInter{
		void getResult(String[] txts,String code1,String code2);
	}
}
