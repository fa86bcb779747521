/*
 * Shows a full-screen, transparent popup around a DateView and returns the picked date as a String
 * array through ResultInter. Most setters look up date_view in the inflated layout and forward to
 * the DateView, and they do nothing when no layout was inflated. Confirm sends getYMD, the
 * currenttime button sends the single value "999999", and cancel, or a release above or below
 * date_layout, only closes the window.
 */
package com.calrero.xy.widget.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calrero.xy.R;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.widget.DateView;

/**
 * 空缺时间选择器
 *
 */
public class ChooseDateWindow extends PopupWindow {
	
	/**
	 * Stays null when the window is built from a DateView. The setters then return early and
	 * getDateView returns null.
	 */
	View view;
	ResultInter resultInter;
	Context mContext;
	public ResultInter getResultInter() {
		return resultInter;
	}

	public void setResultInter(ResultInter resultInter) {
		this.resultInter = resultInter;
	}
	
	public ChooseDateWindow(Context context, ResultInter resultInter) {
		super(context);
		this.resultInter=resultInter;
		mContext=context;
		setFocusable(true);
		init(R.layout.window_data_view);
	}
	
	/**
	 * The values reach the listener without their unit text ("1995", "03", "07"); "至今" gives
	 * year "999999" and empty month, day and hour.
	 */
	public ChooseDateWindow(Context context, final onCalanderWindowSelectListener listener) {
		this(context, new ResultInter() {
			public void getResult(String[] d) {
				// Non-digit characters are removed from the first three values only. The fourth is
				// passed unchanged, and missing positions become empty strings.
				listener.onWindowInfoSelected(d[0].replaceAll("\\D", ""), d.length > 1 ? d[1].replaceAll("\\D", "") : "",
						d.length > 2 ? d[2].replaceAll("\\D", "") : "", d.length > 3 ? d[3] : "");
			}
		});
	}

	public ChooseDateWindow(Context context, int id) {
		super(context);
		mContext=context;
		setFocusable(true);
		init(id);
		
	}

	/**
	 * Uses the given DateView directly as content; the view field is not set.
	 */
	public ChooseDateWindow(Context context, DateView view) {
		super(context);
		mContext=context;
		setFocusable(true);
		init(view);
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
	 * 描述：设置日期选择器文本.
	 */
	public void setTag(String unit0,String unit1,String unit2){

		if(view==null){
			return;
		}

		View dateView=view.findViewById(R.id.date_view);
		if(dateView!=null&&dateView instanceof DateView){
			((DateView)dateView).setTag(unit0,unit1,unit2);
		}
	}
	
	/**
	 * 描述：设置是否显示日.
	 */
	public void setDayVisable(boolean tag){

		if(view==null){
			return;
		}

		// true selects DateView type 0 and false selects type 1.
		View dateView=view.findViewById(R.id.date_view);
		if(dateView!=null&&dateView instanceof DateView){
			((DateView)dateView).setType(tag==true?0:1);
		}
	}
	
	
	/**
	 * 选中时间不能选择 今天
	 * */
	public void setIsNotMaxToday() {
		if(view==null){
			return;
		}

		View dateView=view.findViewById(R.id.date_view);
		if(dateView!=null&&dateView instanceof DateView){
			((DateView)dateView).setIsNotMaxToday();
		}
	}
	
	public void setMaxY() {
		if(view==null){
			return;
		}

		View dateView=view.findViewById(R.id.date_view);
		if(dateView!=null&&dateView instanceof DateView){
			((DateView)dateView).setMaxY();
		}
	}
	
	public void setDate(String year,String month,String day,String maxdate) {
		if(view==null){
			return;
		}

		View dateView=view.findViewById(R.id.date_view);
		if(dateView!=null&&dateView instanceof DateView){
			((DateView)dateView).setDate(year, month, day,maxdate);
		}
	}
	
	/**
	 * 获取日期控件
	 * @return
	 */
	public DateView getDateView() {
		if(view==null){
			return null;
		}

		View dateView=view.findViewById(R.id.date_view);
		if(dateView!=null&&dateView instanceof DateView){
			return (DateView)dateView;
		}
		return null;
	}
	
	/**
	 * Shows the currenttime button in place of the title. It requires an inflated layout, because
	 * view is used without a null check.
	 */
	public void showCurentTime(){
		view.findViewById(R.id.currenttime).setVisibility(View.VISIBLE);
		view.findViewById(R.id.title).setVisibility(View.GONE);
	}
	
    /**
     * Dismisses on ACTION_UP above the DateView's getVisableTop or below its getVisableBottom, and
     * consumes every touch. mContext must be an Activity for hideKeyboard.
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
     * The layout must contain currenttime, whose listener is set without a null check.
     */
    protected void init(int id) {
    	AppUtil.hideKeyboard((Activity) mContext);
		view = ((LayoutInflater) mContext
		        .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
		        .inflate(id, null);
		this.setContentView(view);
		// 设置宽度
        this.setWidth(LayoutParams.MATCH_PARENT);
        // 设置高度
        this.setHeight(LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        
        final View dateLayout = view.findViewById(R.id.date_layout);

        // Confirm and cancel are always wired; confirm reads the callback when tapped, so one set
        // later through setResultInter is used as well. Confirm requires date_view to be a DateView.
        {
			TextView clickView=(TextView)view.findViewById(R.id.click);
			View dateView=view.findViewById(R.id.date_view);
			if(dateView!=null&&dateView instanceof DateView){
				if(clickView!=null){
					clickView.setOnClickListener(new OnClickListener(){
						@Override
						public void onClick(View v) {
							// Read at tap time, so the result reflects the DateView's state when
							// confirm is pressed.
							String[] date=((DateView)dateView).getYMD();
							if(resultInter!=null){
								resultInter.getResult(date);
							}
							dismiss();
						}});
				}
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
        
        // A release above date_layout's top in the window, or below top plus height, dismisses.
        // For example, with the layout at 600 and height 500, releases from 600 to 1100 keep the
        // window open.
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
    	});
        
        //今天
        view.findViewById(R.id.currenttime).setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				// Only one element is sent, so a receiver must check the array length before
				// reading month, day or hour.
				String[] date={"999999"};
				if(resultInter!=null){
					resultInter.getResult(date);
				}
				dismiss();
			}});
	}

	public View getView() {
		return view;
	}

	public void setView(View view) {
		this.view = view;
	}

	/**
	 * Receives the array from getYMD on confirm, or the single-element array from currenttime.
	 */
	public interface ResultInter{
		void getResult(String[] date);
	}

	/**
	 * Receives the four values produced by the listener-adapting constructor.
	 */
	public interface onCalanderWindowSelectListener {
		void onWindowInfoSelected(String year, String month, String day, String hour);
	}
}
