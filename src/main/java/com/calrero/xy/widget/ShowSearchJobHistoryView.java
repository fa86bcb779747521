/*
 * Provides a search bar with a drop-down search history for job searches. Typed queries go to
 * ISearchJobListener and are also prepended to the shown list and appended to a comma-terminated
 * StringBuffer. That buffer is written to preferences when the back icon is pressed, just before
 * the activity finishes. initView loads the stored history newest first, keeps up to ten entries
 * and adds a clear row at the end. The ListView is supplied later through setListView, so the show
 * and hide code in onClick, search and the text watcher checks it for null first.
 */
package com.calrero.xy.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calrero.swift.util.CollectionUtils;
import com.calrero.xy.R;
import com.calrero.xy.adapter.SearchHistoryAdapter;
import com.calrero.xy.util.CommonDialog;
import com.calrero.xy.util.PrefsUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * <br/>应用描述：初始设计应用上
 * <br/>功能模块：输入交互框
 */
public class ShowSearchJobHistoryView extends LinearLayout implements View.OnClickListener,View.OnFocusChangeListener,AdapterView.OnItemClickListener,
        TextView.OnEditorActionListener {
    private EditText mSearchEditText;
  ImageButton clearButton;
    ImageButton searchButton;
    Context mContext;
    SearchHistoryAdapter mAdapter;
    /**搜索记录*/
    List<String> mList = new ArrayList<>();
    /**
     * All stored entries, newest first; only the first ten are copied into mList.
     */
    private List<String> mRils = new ArrayList<>();
    /**
     * The history exactly as saved, oldest first, each entry followed by a comma; it is null when
     * nothing is stored and nothing has been searched yet. mList is what is shown, and buffer is
     * what is saved.
     */
    StringBuffer buffer;

    public SearchHistoryAdapter getmAdapter() {
        return mAdapter;
    }

    /**
     * The history only appears once this is called; it is shown at once when mList has any rows,
     * the clear row included.
     */
    public void setListView(ListView mHistoryListView ) {
        this.mHistoryListView = mHistoryListView;
        if(mList.size() > 0){
            mHistoryListView.setVisibility(View.VISIBLE);
        }
        mHistoryListView.setOnItemClickListener(this);
    }

    ListView mHistoryListView;

    private ISearchJobListener listener;



    public ShowSearchJobHistoryView(Context context) {
        this(context, null);
    }

    public ShowSearchJobHistoryView(Context context,
                                    AttributeSet attr) {
        super(context, attr);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.activity_search_titile_bar, this,true);
        mSearchEditText = (EditText)findViewById(R.id.search_edit);
        mSearchEditText.requestFocus();
        mSearchEditText.setOnClickListener(this);
        mSearchEditText.setOnEditorActionListener(this);
        clearButton = (ImageButton)findViewById(R.id.search_clear_icon);
        searchButton = (ImageButton)findViewById(R.id.search_ck_icon);
        mSearchEditText.addTextChangedListener(mTextWatcher);
        mAdapter = new SearchHistoryAdapter(mContext);
        searchButton.setOnClickListener(this);
        findViewById(R.id.search_back_icon).setOnClickListener(this);
        clearButton.setOnClickListener(this);
        // Example: a stored "java,android," splits into [java, android], since split drops the
        // trailing empty string; reversed, this gives the list [android, java, clear row].
        String userSearchHistory = PrefsUtil.getUserHistory(mContext);
        if(!TextUtils.isEmpty(userSearchHistory)){
            String[] rils = userSearchHistory.split(",");
            // Arrays.asList is fixed-size, so its entries are copied into mRils, which is then
            // reversed in place.
            List<String> tem = Arrays.asList(rils);
            mRils.addAll(tem);
            Collections.reverse(mRils);
            if(tem != null){
                for (int i = 0;i< mRils.size(); i++) {
                    // Caps the shown rows at ten: with 15 stored entries, the 10 newest appear,
                    // while all 15 remain in buffer.
                    if(i < 10) {
                        mList.add(mRils.get(i));
                    }else{
                        break;
                    }
                }
            }
            // The clear entry is the last row. onItemClick treats that row as the clear action.
            mList.add("清空历史搜索");
            // Starts from the stored text so that new searches are appended after the existing
            // entries.
            buffer = new StringBuffer(userSearchHistory);
        }
        mAdapter.setItems(mList);
    }


    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch(v.getId()) {
            case R.id.search_ck_icon:
                search();
                break;
            case R.id.search_edit:
                // Tapping the box re-shows a hidden list and restores the clear row if the last
                // entry isn't it. Example: after a first search with no history, mList is [query],
                // and this makes it [query, clear row].
                if( mHistoryListView != null && mHistoryListView.getVisibility() == View.GONE && mList.size() != 0) {
                    if(!"清空历史搜索".equals(mList.get(mList.size()-1))) {
                        mList.add("清空历史搜索");
                    }
                    mHistoryListView.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.search_clear_icon:
                // setText fires the text watcher first, which shows the list for empty text; the
                // lines below then hide it again, so the list ends up hidden.
                mSearchEditText.setText("");
                if(mHistoryListView != null) {
                    mHistoryListView.setVisibility(View.GONE);
                }
                break;
            case R.id.search_back_icon:
                // Back writes the buffer to preferences and finishes the host activity.
                saveHistory();
                break;

        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Only non-empty input with a listener set is searched. Example: with buffer "android," and
     * mList [android, clear row], searching "java" gives "android,java," and [java, android, clear
     * row].
     */
    public void search(){
        String input = mSearchEditText.getText().toString();
        if(!TextUtils.isEmpty(input)){
            if(listener != null){
                if(mHistoryListView != null) {
                    mHistoryListView.setVisibility(View.GONE);
                }

                // Duplicates are checked against mList only, with an exact, case-sensitive match.
                if(!isHasInList(input)){
                    if(buffer == null) {
                        buffer = new StringBuffer();
                    }
                    buffer.append(input);
                    buffer.append(",");
                    mList.add(0,input);
                }
                // The keyboard is closed before the listener is told.
                closeSoftKeyboard(mContext);
                listener.setSearchParam(input);
            }
        }
    }

    /**
     * The context must be an Activity; the history is saved only when buffer exists, and the
     * activity finishes either way.
     */
    public void saveHistory(){
        if(buffer != null) {
            String searchHistory = buffer.toString();
            PrefsUtil.saveUserHistory(mContext, searchHistory);
        }
        ((Activity)mContext).finish();
    }

    public void setListener(ISearchJobListener listener){
        this.listener = listener;
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s,
                                      int start,
                                      int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s,
                                  int start,
                                  int before,
                                  int count) {
            // Empty text hides the clear icon, switches to the inactive search icon and shows the
            // history when it has rows.
            if(s.length() == 0 && mHistoryListView != null) {
                clearButton.setVisibility(View.GONE);
                searchButton.setBackgroundResource(R.drawable.search_job_icon_no);
                if(mList.size() > 0) {
                    mHistoryListView.setVisibility(View.VISIBLE);
                }
            }else {
                // Non-empty text keeps the history visible and shows the clear icon and the active
                // search icon.
                if(mHistoryListView != null) {
                    if(mHistoryListView.getVisibility() == View.GONE && mList.size() != 0){
                        mHistoryListView.setVisibility(View.VISIBLE);
                    }
                }
                mAdapter.notifyDataSetChanged();
                clearButton.setVisibility(View.VISIBLE);
                searchButton.setBackgroundResource(R.drawable.search_job_icon);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // The last row is the clear entry unless a search on an empty history left it out.
        // Confirming empties the shown list and the stored history.
        if(mList.size() - 1 == position && "清空历史搜索".equals(mList.get(position))){
            new CommonDialog.CommonDialogBuilder(mContext).setCanceledOnTouchOutside(false).setMessage(mContext.getString(R.string.home_search_message))
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mList.clear();
                            PrefsUtil.saveUserHistory(mContext, "");
                            // Dropping the buffer means the next search starts a new history
                            // string instead of appending to the cleared one.
                            buffer = null;
                            mAdapter.notifyDataSetChanged();
                            mHistoryListView.setVisibility(View.GONE);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show2();
        }else{
            // A picked entry is put in the box and sent to the listener directly, not through
            // search(), so it is not added to the list or buffer again.
            String model = (String) parent.getItemAtPosition(position);
            mSearchEditText.setText("");
            mSearchEditText.setText(model);
            if(listener != null){
            listener.setSearchParam(model);
            }
            mHistoryListView.setVisibility(View.GONE);
        }
        closeSoftKeyboard(mContext);
        // Moves the cursor to the end of the text in both branches.
        mSearchEditText.setSelection(mSearchEditText.getText().length());
        NBSEventTraceEngine.onItemClickExit();
    }

    public void closeSoftKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when some view in the activity has focus; the context must be an
        // Activity.
        if (imm != null&&(((Activity)context).getCurrentFocus())!=null) imm.hideSoftInputFromWindow(((Activity)context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public interface ISearchJobListener{
        /**
         * 添加索引条件
         * @param searchParam
         */
        public void setSearchParam(String searchParam);
    }

    /**
     * Keeps the first occurrence of each value and scans j downwards so that removals don't skip
     * entries. Example: [a,b,a,c,b] becomes [a,b,c]. The list must support remove.
     */
    public void  removeDuplicate(List<?> lists){
        for ( int i = 0 ; i < lists.size() - 1 ; i ++ ) {
            for ( int j = lists.size() - 1 ; j > i; j -- ) {
                if (lists.get(j).equals(lists.get(i))) {
                    lists.remove(j);
                }
            }
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()){
            case R.id.search_edit:
                // Shows the history on focus only when it has rows and the ListView has been
                // attached.
                if(hasFocus && !CollectionUtils.isEmpty(mList) &&  mAdapter != null  && mHistoryListView != null ) {
                    mHistoryListView.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

    /**
     * 判断是不是有控制在历史保存中
     * @param str
     * @return
     */
    private boolean isHasInList(String str){
        for (int i = 0;i < mList.size();i++) {
            if(mList.get(i).equals(str)){
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onEditorAction(TextView v,
                                  int actionId,
                                  KeyEvent event) {
        boolean handler = false;
        // The keyboard's search action runs search() and consumes the event; any other action
        // returns false, so the default handling still applies.
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            search();
            handler = true;
        }
        return handler;
    }

}
