/*
 * Shows a two-tab filter bar, one tab for job categories and one for sort orders, whose tabs open
 * a shared drop-down list. A tab click sets isType or isSort. It then either shows that tab's
 * cached list or starts a server request, and the request's callback fills the list and opens the
 * popup. A row click stores the chosen code and position and sets hasSelected. On dismissal,
 * onDismiss reports the result for the active tab through OnSelectListener and resets the flags.
 * The popup and its adapter are built lazily on the first successful response, and both tabs share
 * them.
 */
package com.calrero.xy.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.StringUtils;
import com.calrero.xy.R;
import com.calrero.xy.adapter.SearchPopuAdapter;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.request.param.SearchJobWithTypeParam;
import com.calrero.xy.request.result.SearchJobWithSortResult;
import com.calrero.xy.request.result.SearchJobWithTypeResult;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.CommonDialog;
import com.calrero.xy.util.CustomToast;
import com.calrero.xy.util.PrefsUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * <br/>应用描述：初始设计应用上
 * <br/>功能模块：公用显示类型等级类
 */
public class ShowPopuView extends LinearLayout implements View.OnClickListener,AdapterView.OnItemClickListener, PopupWindow.OnDismissListener{
    /**职位类型布局*/
    private RelativeLayout mTypeLayout;
    /**职位排序布局*/
    private RelativeLayout mSortLayout;
    /**类型文本*/
    private TextView mTypeView;
    /**排序文本*/
    private TextView mSortView;
    /**
     * Field initializers run after the LinearLayout constructor returns, so getContext() already
     * holds the constructor's context here, before the constructor body calls initView().
     */
    Context mContext = getContext();
    /**类型图标*/
    ImageView mTypeImage;
    /**排序图标*/
    ImageView mSortImage;
    /**类型列表集合*/
    List<SearchJobWithTypeResult.SearchJobWithCommonData>  mTypeList = new ArrayList<>();
    /**构建PopWIndow*/
    private ListPopuWindow mPopuWindow;
    /**是不是类型*/
    private boolean isType = false;
    /**是不排序*/
    private boolean isSort = false;
    /**是否有被选择*/
    private boolean hasSelected = false;
    /**
     * Created together with mPopuWindow in showPopuWindowForThisView, so it stays null until a
     * first list has loaded; the type and sort lists take turns in it via setItems.
     */
    SearchPopuAdapter mAdapter;
    /**
     * Row index last chosen in each list, re-applied to the adapter every time that list is shown;
     * both start at the first row.
     */
    int typePosition = 0;
    int sortPosition = 0;
    /**等级列表集合*/
    List<SearchJobWithTypeResult.SearchJobWithCommonData>  mSortList = new ArrayList<>();
    /**选择类型*/
    private String typeSelect;
    /**排序类型*/
    private int sortSelct;
    /**监听类型等级类*/
    private OnSelectListener listener;


    /**
     * 构造类型初始化
     * @param context 上下文
     */
    public ShowPopuView(Context context) {
        // Delegates with no attributes, so either constructor runs initView exactly once.
        this(context, null);
    }

    /**
     * 构造类型初始化
     * @param context 上下文
     * @param attr 属性
     */
    public ShowPopuView(Context context,
                        AttributeSet attr) {
        super(context, attr);
        initView();
    }

    /**
     * 初始视图类
     */
    public void initView(){
        // Inflating with attachToRoot true makes the layout's views children of this view, so the
        // findViewById calls below search this view.
        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.homework_show_popu_view, this,true);
        mTypeLayout = (RelativeLayout)findViewById(R.id.fl_type);
        mSortLayout = (RelativeLayout)findViewById(R.id.fl_sort);
        mTypeView = (TextView)findViewById(R.id.tv_type);
        mSortView = (TextView)findViewById(R.id.tv_sort);
        mTypeImage = (ImageView)findViewById(R.id.im_type);
        mSortImage = (ImageView)findViewById(R.id.im_sort);
        mTypeLayout.setOnClickListener(this);
        mSortLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // A tab click while the popup is open is ignored, so switching tabs needs a dismissal
        // first; the trace exit must still be called on this early return to pair with the enter
        // above.
        if(mPopuWindow != null && mPopuWindow.isShowing()){
            NBSEventTraceEngine.onClickEventExit();
            return;
        }
        // Fired on every accepted tab click, before the list is known to load, so the listener is
        // also told when the request later fails.
        if(listener != null) {
            listener.onShowListener();
        }
        switch (view.getId()){
            case R.id.fl_type:
                // Cancels the sort request object, if one was ever made, and greys the sort label
                // so that only the type tab is active.
                if(mSortOperate != null){
                    mSortOperate.cancel();
                    isSort = false;
                    mSortView.setTextColor(mContext.getResources().getColor(R.color.text_666));
                }
                isType = true;
                mTypeView.setTextColor(mContext.getResources().getColor(R.color.color_app_theme));
                // The cached list is reused only when a popup also exists; the popup is created by
                // the first successful response, so with an empty cache this falls through to a
                // request.
                if(mTypeList.size() > 0 && mPopuWindow != null){
                    mTypeImage.setBackgroundResource(R.drawable.indicate_up);
                    mAdapter.setItems(mTypeList);
                    mPopuWindow.showAsDropDown(this);
                    mAdapter.setSelected(typePosition);
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // Clears mTypeList and requests categories; tCallBack opens the popup once they
                // arrive.
                getTypeWithServer();
                break;
            case R.id.fl_sort:
                // Mirror of the type branch: drops the type request object and greys the type
                // label before sort becomes active.
                if(mTypeOperate != null){
                    mTypeOperate.cancel();
                    isType = false;
                    mTypeView.setTextColor(mContext.getResources().getColor(R.color.text_666));
                }
                isSort = true;
                mSortView.setTextColor(mContext.getResources().getColor(R.color.color_app_theme));
                if(mSortList.size() > 0 && mPopuWindow != null){
                    mSortImage.setBackgroundResource(R.drawable.indicate_up);
                    mAdapter.setItems(mSortList);
                    mPopuWindow.showAsDropDown(this);
                    mAdapter.setSelected(sortPosition);
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                getSortWithServer();
                break;
            default:
                    break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 获取类型设置类型文本
     * @param text
     */
    private void setTypeText(String text){
        // A null view or an empty text is ignored, so a blank value never replaces the current
        // label.
        if(mTypeView == null|| TextUtils.isEmpty(text)){
            return;
        }
        mTypeView.setText(text);
    }

    /**
     * 设置排序文本
     * @param text 文本
     */
    public void setSortText(String text){
        // Same guard as setTypeText: empty text leaves the sort label unchanged.
        if(mSortView == null || TextUtils.isEmpty(text)){
            return;
        }
        mSortView.setText(text);
    }
    /**
     * 显示windows
     * @param searchPopuDatas 首页popu类
     */
    final void showPopuWindowForThisView(List<SearchJobWithTypeResult.SearchJobWithCommonData> searchPopuDatas){
        // The first call builds the adapter and the popup, passing this view, and registers the
        // dismiss listener; later calls only swap the data. Both callbacks call
        // mAdapter.setSelected right after this, which relies on this method having created
        // mAdapter.
        if(mPopuWindow == null){
            mAdapter = new SearchPopuAdapter(mContext);
            mPopuWindow = new ListPopuWindow(mContext,mAdapter,this);
            mPopuWindow.setData(searchPopuDatas);
            mPopuWindow.showAsDropDown(this);
            mPopuWindow.setPopuDismissListener(this);
        }else{
            mPopuWindow.setData(searchPopuDatas);
            mPopuWindow.showAsDropDown(this);
        }
    }

    @Override
    public void onDismiss() {
        // Only the active tab's flag is true here. Its arrow and colour are reset, and the
        // listener gets hasSelected together with typeSelect or sortSelct, which keep their old
        // value when nothing new was picked. Example: a category row picked sends (true, its
        // code); closing without a pick sends (false, previous code).
        if(isType){
            mTypeImage.setBackgroundResource(R.drawable.indicate_down);
            mTypeView.setTextColor(mContext.getResources().getColor(R.color.text_666));
            isType = false;
            if(listener != null){
                listener.onTypeFinishSelected(hasSelected,typeSelect);
            }
        }
        if(isSort){
            mSortImage.setBackgroundResource(R.drawable.indicate_down);
            mSortView.setTextColor(mContext.getResources().getColor(R.color.text_666));
            isSort = false;
            if(listener != null){
                listener.onSortFinishSelected(hasSelected,sortSelct);
            }
        }
        // Cleared last so that the next opening starts out unselected.
        hasSelected = false;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // Both lists hold SearchJobWithCommonData items, so the cast holds for either tab.
        SearchJobWithTypeResult.SearchJobWithCommonData selectData = (SearchJobWithTypeResult.SearchJobWithCommonData) parent.getItemAtPosition(position);
        if(isType) {
            // The choice is stored only when a listener is set; without one, the row is still
            // highlighted and the popup still closes.
            if (listener != null) {
                typePosition = position;
                typeSelect = selectData.code;
                mTypeView.setText(selectData.name);
                hasSelected = true;
            }
        }
        if(isSort) {
            if (listener != null) {
                //控制用户没有定位的时候使用定位服务
                if(position == 1 && !isLocation()) {
                    // For the second sort row with no stored location, this offers the system
                    // location settings and returns before setSelected and dismiss, so the popup
                    // stays open and the sort choice is left unchanged.
                    new CommonDialog.CommonDialogBuilder(mContext).setCanceledOnTouchOutside(false).setMessage(mContext.getString(R.string.home_location_setting))
                            .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // The context is cast to FragmentActivity to start the
                                    // settings screen with request code 0; this view must be
                                    // hosted in a FragmentActivity for the cast to succeed.
                                    Intent callGPSSettingIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    ((FragmentActivity)mContext).startActivityForResult(callGPSSettingIntent, 0);
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).show2();
                    NBSEventTraceEngine.onItemClickExit();
                    return;
                }else {
                    // Records the row index, the visible name and the integer code that onDismiss
                    // later passes as sortSelect.
                    sortPosition = position;
                    mSortView.setText(selectData.name);
                    sortSelct = selectData.intCode;
                    hasSelected = true;
                }
            }
        }
        // The listener is not told here; the result is reported from onDismiss using the values
        // stored above.
        mAdapter.setSelected(position);
        mPopuWindow.dismiss();
        NBSEventTraceEngine.onItemClickExit();
    }


    public int getTypePosition() {
        return typePosition;
    }

    /**
     * Lets a caller preset which row is highlighted the next time the type list is shown.
     */
    public void setTypePosition(int typePosition) {
        this.typePosition = typePosition;
    }

    public int getSortPosition() {
        return sortPosition;
    }

    public void setSortPosition(int sortPosition) {
        this.sortPosition = sortPosition;
    }

    /**
     * Lets a caller mark a selection so that the next onDismiss reports true.
     */
    public void setHasSelected(boolean hasSelected) {
        this.hasSelected = hasSelected;
    }

    /**
     * 设置监听
     * @param listener
     */
    public void setOnSelectListener(OnSelectListener listener){
        this.listener = listener;
    }

    /**
     * On each accepted tab click, onShowListener comes first; each dismissal then brings one
     * finish callback for the tab that was active.
     */
    public interface OnSelectListener {
        /**
         * 点击的时候显示
         */
        public void onShowListener();

        /**
         * 完成选择
         *@param  hasSelected 是否有被选中
         * @param typeSelect
         */
        public void onTypeFinishSelected(boolean hasSelected,String typeSelect);

        /**
         * 完成选择
         *@param  hasSelected 是否有被选中
         * @param sortSelect 排序类型
         */
        public void onSortFinishSelected(boolean hasSelected,int sortSelect);
    }


    /**职位排序成功码返回*/
    private NetOperate.SimpleRequestCallBack<SearchJobWithSortResult> sCallBack = new NetOperate.SimpleRequestCallBack<SearchJobWithSortResult>(){
        @Override
        public void onResponse(SearchJobWithSortResult response) {
            // On a failed check, the sort tab is deactivated and no popup opens; mSortList stays
            // empty, because getSortWithServer cleared it.
            if(!AppUtil.checkResponse(mContext, response)) {
                isSort = false;
                mSortView.setTextColor(mContext.getResources().getColor(R.color.text_666));
            }else{
                // Replaces the cache with the server's orders, opens the popup and restores the
                // earlier highlight, which needs mAdapter from showPopuWindowForThisView.
                mSortList.clear();
                mSortList.addAll(response.data.orders);
                showPopuWindowForThisView(mSortList);
                mAdapter.setSelected(sortPosition);
                mSortImage.setBackgroundResource(R.drawable.indicate_up);
            }
        }

        @Override
        public void onErrorResponse(HttpException exception) {
            isSort = false;
            mSortView.setTextColor(mContext.getResources().getColor(R.color.text_666));
            // A blank exception message falls back to a fixed timeout prompt.
            CustomToast.getInstance(mContext).showText(StringUtils.isBlank(exception.getMessage()) ? "请求超时,请重试" : exception.getMessage());
        }

    };

    /**职位类型成功码返回*/
    private NetOperate.SimpleRequestCallBack<SearchJobWithTypeResult> tCallBack = new NetOperate.SimpleRequestCallBack<SearchJobWithTypeResult>(){
        @Override
        public void onResponse(SearchJobWithTypeResult response) {
            // Same handling as the sort callback, with the categories from the response filling
            // mTypeList.
            if(!AppUtil.checkResponse(mContext, response)) {
                isType = false;
                mTypeView.setTextColor(mContext.getResources().getColor(R.color.text_666));
            }else{
                mTypeList.clear();
                mTypeList.addAll(response.data.categories);
                showPopuWindowForThisView(mTypeList);
                mAdapter.setSelected(typePosition);
                mTypeImage.setBackgroundResource(R.drawable.indicate_up);
            }
        }

        @Override
        public void onErrorResponse(HttpException exception) {
            // The request failed, so the type tab is deactivated and greyed, and the same message
            // fallback applies.
            isType = false;
            mTypeView.setTextColor(mContext.getResources().getColor(R.color.text_666));
            CustomToast.getInstance(mContext).showText(StringUtils.isBlank(exception.getMessage()) ? "请求超时,请重试" : exception.getMessage());
        }

    };


    /**职位请求操作类*/
    private NetOperate<BaseBean,SearchJobWithSortResult> mSortOperate;
    /**职位类型请求操作类*/
    private NetOperate<BaseBean,SearchJobWithTypeResult> mTypeOperate;


    /**
     * onClick has cancelled a pending type request, so a late type response cannot open its list
     * while sort is active. Clearing mSortList keeps the reuse path in onClick from showing old
     * entries before the reply arrives.
     */
    private void getSortWithServer() {
        mSortList.clear();
        // A fresh request object is made each time and kept in the field, so the type branch of
        // onClick can cancel it.
        mSortOperate = new NetOperate<BaseBean, SearchJobWithSortResult>(mContext).url(ApiEndpoints.jobSearchOrdersUrl).callBack(sCallBack, SearchJobWithSortResult.class);
        // An empty anonymous BaseBean is the parameter; it adds no fields of its own.
        BaseBean param = new BaseBean() {
        };
        mSortOperate.param(param);
        mSortOperate.doRequest();
    }

    /**
     * 获取类型从服务器
     */
    private void getTypeWithServer() {
        // Clearing the cache means a repeat click before the reply arrives goes to the server
        // again instead of showing stale entries.
        mTypeList.clear();
        mTypeOperate = new NetOperate<BaseBean, SearchJobWithTypeResult>(mContext).url(ApiEndpoints.jobCategoriesUrl).callBack(tCallBack, SearchJobWithTypeResult.class);
        SearchJobWithTypeParam param = new SearchJobWithTypeParam();
        param.limited = 0;
        mTypeOperate.param(param);
        mTypeOperate.doRequest();
    }

    /**
     * 检测是不是有定位服务
     * @return
     */
    public boolean isLocation(){
        // Any non-empty stored "location" string counts as having a location; a missing key yields
        // the empty default, which gives false.
        String location = PrefsUtil.getString4("location","");
        return !TextUtils.isEmpty(location);
    }



}
