/*
 * Builds one resume section card: a title, an edit control, an add hint and a vertical container
 * that the update methods fill with rows inflated from item layouts. The child views come from
 * onFinishInflate, so init and the update methods need a layout that supplies the card ids and
 * must run after inflation. init wires both the edit control and the hint to the same
 * EditClickListener. Adding any row hides the hint and clear brings it back. Each update method
 * formats its strings into one row and hands it to addItemView.
 */
package com.calrero.xy.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrero.swift.net.DateUtils;
import com.calrero.xy.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 简历通用卡片视图
 */
public class ResumeCommonCardView extends RelativeLayout {


    protected TextView mTitle;
    private View mEdit;
    private View mEditImg;
	private View mHint;
	private TextView mHintText;
	protected LinearLayout mContain;
	private int mSxItemViewNum = 0;
	private View mSxItemHintView = null;
	private View mSxItemHintView2 = null;
	
    public ResumeCommonCardView(Context context) {
        super(context);
    }

    public ResumeCommonCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResumeCommonCardView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mTitle = (TextView) findViewById(R.id.card_layout_title); 
        mEdit = findViewById(R.id.card_layout_edit);
        mEditImg= findViewById(R.id.card_layout_edit_img);
        mHint=findViewById(R.id.card_layout_hint);
        mHintText=(TextView)findViewById(R.id.card_layout_hint_text);
        mContain=(LinearLayout)findViewById(R.id.card_layout_contain);
    }
    /**
     * Read at click time, so init must run before any tap on the edit control or the hint.
     */
    EditClickListener clickListener;
    
	public void init(String title,EditClickListener editClickListener) {
		this.clickListener=editClickListener;
		mTitle.setText(title);
		
		// The hint reads 添加 followed by the title, so a title of 教育经历 gives 添加教育经历.
		mHintText.setText("添加"+title);	
		
		mEdit.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				clickListener.onClick();
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		mHint.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				clickListener.onClick();
				NBSEventTraceEngine.onClickEventExit();
			}
		});
	}
	
	
	
	/**
	 * Item增加方法
	 */
	public void addItemView(View v){
		// The hint is made INVISIBLE rather than GONE, so it keeps its space in the layout.
		mContain.addView(v);
		if(mContain.getChildCount()>0){
			mHint.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * 教育经历
	 */
    public void updateEduItemView(String start, String end,  String school, String major,String edu) {
  
    	View view = LayoutInflater.from(this.getContext()).inflate(
				R.layout.card_layout_edu_item, null);
		
    	TextView timeTv=(TextView)view.findViewById(R.id.card_layout_edu_item_time);
    	TextView value=(TextView)view.findViewById(R.id.card_layout_edu_item_content);
		
		// Dates arrive as yyyyMM and show as yyyy.M: a start of 201509 and an end of 201907 give
		// 2015.9－2019.7.
		timeTv.setText(
				DateUtils.formatDate(DateUtils.parseDate(start,"yyyyMM"),"yyyy.M")
				+ "－"+
				DateUtils.formatDate(DateUtils.parseDate(end,"yyyyMM"),"yyyy.M"));
		// School, major and education level share one line, split by " | ".
		value.setText( school+" | "+major+" | "+edu);
		
		addItemView(view);
    }
    
    public int getmSxItemViewNum() {
		return mSxItemViewNum;
	}

	public void setmSxItemViewNum(int mSxItemViewNum) {
		this.mSxItemViewNum = mSxItemViewNum;
	}

    public void updateSxItemView(String start, String end,  String school, String major,String content) {
    	
    	// Shows the previous row's two marker views before this row's markers are fetched, so a
    	// row's markers are made visible only once another row of this kind follows it.
    	if(mSxItemHintView != null){
    		mSxItemHintView.setVisibility(View.VISIBLE);
    	}
    	if(mSxItemHintView2 != null){
    		mSxItemHintView2.setVisibility(View.VISIBLE);
    	}
    	View view = LayoutInflater.from(this.getContext()).inflate(
				R.layout.card_layout_sx_item, null);
    	TextView timeTv=(TextView)view.findViewById(R.id.card_layout_sx_item_time);
    	TextView valueName1=(TextView)view.findViewById(R.id.card_layout_sx_item_name1);
    	TextView valueName2=(TextView)view.findViewById(R.id.card_layout_sx_item_name2);
    	TextView valueContent=(TextView)view.findViewById(R.id.card_layout_sx_item_content);
    	
    	mSxItemHintView = view.findViewById(R.id.card_layout_edu_item_img);
    	mSxItemHintView2 = view.findViewById(R.id.card_layout_edu_item_img2);
    	// Only a row added while the counter is zero hides its img1 marker.
    	if(mSxItemViewNum==0){
    		View view_hint=view.findViewById(R.id.card_layout_edu_item_img1);
    		view_hint.setVisibility(View.GONE);
    	}
		
		String str_end = "";
		// An end of 999999 marks an entry that is still ongoing and shows 至今 in place of a date,
		// so 201806 to 999999 gives 2018.6－至今.
		if ("999999".equals(end)) {
			str_end = "至今";
		} else {
			str_end = DateUtils.formatDate(DateUtils.parseDate(end, "yyyyMM"),"yyyy.M");
		}
    	
		timeTv.setText(
				DateUtils.formatDate(DateUtils.parseDate(start,"yyyyMM"),"yyyy.M")
				+ "－"+
				 str_end);
		valueName1.setText(school);
		valueName2.setText("/"+major);
		valueContent.setText(content);
		addItemView(view);
		
		// Counted only here; clear resets neither this count nor the stored marker views, and the
		// count can be set back through setmSxItemViewNum.
		mSxItemViewNum++;
    }
    
    public void updateLanItemView(String language, String team) {
  
    	View view = LayoutInflater.from(this.getContext()).inflate(
				R.layout.card_layout_lan_item, null);
    	TextView valueValue=(TextView)view.findViewById(R.id.card_layout_lan_item_content);
	
		// An empty or null team shows as 无, so language 英语 with no team gives 英语 | 无.
		if(TextUtils.isEmpty(team)){
			valueValue.setText( language+" | 无");
		}else{
			valueValue.setText( language+" | "+team);
		}
		addItemView(view);
    }
    
    public void updateRatingItemView(String content) {
  
    	View view = LayoutInflater.from(this.getContext()).inflate(
				R.layout.card_layout_lan_item2, null);
    	TextView valueContent = (TextView) view
    			.findViewById(R.id.card_layout_lan_item_content);
		// Turns literal backslash-n pairs in the text into real line breaks; content must be
		// non-null.
		valueContent.setText(content.replace("\\n", "\n"));

		addItemView(view);
    }
    
    public interface EditClickListener{
    	public abstract void onClick();
    }

	public void clear() {
		// Removes every row and shows the hint again.
		mContain.removeAllViews();
		mHint.setVisibility(View.VISIBLE);
	}
}
