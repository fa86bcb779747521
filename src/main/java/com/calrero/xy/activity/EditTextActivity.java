/*
 * Lets the user edit one text value and hand it back, with the field set up by the int extra
 * "fromType". onCreate reads that extra first, because setupInputByType switches on it to pick the
 * title, hint, length cap, line count, unit label and, for 3 and 4, a suggestion list. doAutoText
 * keeps a single suggestion request and replaces it on each call. onResume builds the action bar
 * with a save button. onClick acts only while hasDefault is true: for type 6 it posts the text to
 * the server, and for any other type it returns "text" and "code" in the result intent.
 */
package com.calrero.xy.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.adapter.ListItemAdapter;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.request.param.Apply4NetContextFassessParam;
import com.calrero.xy.request.param.AutoTextParam;
import com.calrero.xy.request.result.AutoTextResult;
import com.calrero.xy.util.ActionBarHelper;

/**
 * Edits one profile field, chosen by the int extra "fromType" (0–5; any other value gets a generic
 * field). The save button returns the text and code as the result; for 6, the application form's
 * self-assessment, it saves the text for the extra "jobId" instead.
 */
public class EditTextActivity extends BaseActivity implements OnClickListener {
	

	EditText editText;
	
	private ListView listView;
	
	TextView countTextView;
	private TextView typeTextView;	
	private String hint;
	int maxLength;
	private int lines = 1;
	
	TextView rightMenuText;
	private String title;
	/**
	 * Stays -1 until onCreate reads the extra; -1 and any value outside 0–6 fall to the default
	 * branch, which gives a 200-character generic field.
	 */
	int fromType = -1;
	/**
	 * Gates both the save action and the colour of the save text; this class sets it only when a
	 * non-empty "deflautStr" extra is given.
	 */
	boolean hasDefault = false;
	
	ListItemAdapter adapter;
	NetOperate<AutoTextParam, AutoTextResult> autoTextRequest;
	/**
	 * Sent back as the "code" extra on save; this class never assigns it, so it is null unless
	 * code outside the class sets this package-private field.
	 */
	String code;

	/**
	 * Attached to the suggestion list only in the fromType 3 and 4 branches.
	 */
	AdapterView.OnItemClickListener itemClickListener = new AutoTextItemClickListener(this); 

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.activity_edite_layout);		
		editText=(EditText) findViewById(R.id.edittext);
		typeTextView = (TextView) findViewById(R.id.typetv);
		countTextView = (TextView) findViewById(R.id.counttv);
		listView = (ListView) findViewById(R.id.listview);
		fromType = getIntent().getIntExtra("fromType", -1);
		setupInputByType();
		// Added after setupInputByType has put in the default text, so the prefill does not fire
		// the watcher.
		editText.addTextChangedListener(new EditTextWatcher(this));
	}
	
	Handler handler = new Handler();
	
	/**
	 * The first call fixes the url and the callback for the life of the activity, so the url
	 * argument of later calls is ignored. Each later call cancels the request still in flight and
	 * reuses the same NetOperate with a new param.
	 */
	protected void doAutoText(String text, String url) {
		AutoTextParam param = new AutoTextParam(text);
		if (autoTextRequest == null) {
			autoTextRequest = new NetOperate<AutoTextParam, AutoTextResult>(this)
					.url(url)
					.callBack(new AutoTextCallback(this),AutoTextResult.class);
		} else {
			autoTextRequest.cancel();
		}
		autoTextRequest.param(param);
		autoTextRequest.doRequest();
		
		
	}
	
	private void setupInputByType() {
		switch (fromType) {
		case 0:
			title = "姓名";
			hint = "请输入你的真实姓名";
			maxLength = 10;
			break;
		case 1:
			title = "身高";
			hint = "请输入你的身高";
			maxLength = 3;
			editText.setInputType(InputType.TYPE_CLASS_NUMBER);
			typeTextView.setVisibility(View.VISIBLE);
			typeTextView.setText("cm");			
			break;
		case 2:
			title = "体重";
			hint = "请输入你的体重";
			maxLength = 3;
			editText.setInputType(InputType.TYPE_CLASS_NUMBER);
			typeTextView.setVisibility(View.VISIBLE);
			typeTextView.setText("kg");
			break;
		case 3:
			title = "学校";
			hint = "请输入你的学校名称";
			maxLength = 40;
			// With lines at 0, the setLines call below is skipped, so setMaxLines(3) lets the
			// field grow from one line to three.
			lines = 0;
			editText.setMaxLines(3);
			listView.setVisibility(View.VISIBLE);
			adapter = new ListItemAdapter(this);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(itemClickListener);
			break;
		case 4:
			title = "专业";
			hint = "请输入你的专业名称";
			maxLength = 40;
			lines = 0;
			editText.setMaxLines(3);
			listView.setVisibility(View.VISIBLE);
			adapter = new ListItemAdapter(this);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(itemClickListener);
			break;		
		case 5:
			title = "自我介绍";
			hint = "写一段自我介绍吧~";
			maxLength = 50;
			lines = 5;
			countTextView.setVisibility(View.VISIBLE);
			break;
		case 6:
			title = "自我评价";
			hint = "请简要评价自己的能力与特长";
			maxLength = 200;
			lines = 5;
			break;
		default:
			title = "输入";
			hint = "请您输入...";
			maxLength = 200;
			break;
		}	
		editText.setHint(hint);
		
		String deflautStr =getIntent().getStringExtra("deflautStr");
		if(!TextUtils.isEmpty(deflautStr)){
			hasDefault = true;
			editText.setText(deflautStr);
			editText.setSelection(editText.getText().length());
		}
		// Installed after the default text, so a default longer than maxLength stays whole; the
		// cap only limits later typing.
		InputFilter[] childActivities = { new InputFilter.LengthFilter(maxLength) };
		editText.setFilters(childActivities);
		// Types 0–2 and the default case keep lines at 1. Types 3 and 4 set it to 0, and types 5
		// and 6 set it to 5.
		if(lines>0){
			editText.setLines(lines);
		}
		// Counts down from a fixed 50, which matches the 50-character cap of type 5, the only type
		// that shows this label. For example, a 5-character default shows 45 left.
		countTextView.setText("剩余"+(50-editText.getText().length())+"字");
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();	
		ActionBarHelper.setup(this, getActionBar(), title, "", null, true, false, R.layout.actionbar_default_layout);
		rightMenuText = (TextView) getActionBar().getCustomView().findViewById(R.id.tv_menu_right);
		rightMenuText.setText("保存");
		rightMenuText.setVisibility(View.VISIBLE);
		rightMenuText.setOnClickListener(this);
		
		if(hasDefault){
			rightMenuText.setTextColor(Color.WHITE);
		}else{
			rightMenuText.setTextColor(getResources().getColor(R.color.color_119989));
		}
		// Posts ShowKeyboardRunnable after 200 ms on every resume; onPause hides the keyboard
		// again.
		handler.postDelayed(new ShowKeyboardRunnable(this), 200);
	}
	
	

	@Override
	protected void onPause() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		super.onPause();
	}
	
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.tv_menu_right:
			// For type 6 the break skips the result intent, so this screen finishes only if code
			// outside it finishes it.
			if (fromType == 6 && hasDefault) {
				saveContextSelfassess();
				break;
			}
			if(hasDefault){
				Intent intent = new Intent();
				intent.putExtra("text", editText.getText().toString());
				intent.putExtra("code", code);
				// Result code 0 is the value Activity defines as RESULT_CANCELED, so a caller must
				// read the extras rather than test for RESULT_OK.
				setResult(0, intent);
				finishActivity(this);
			}
			break;
	     default:
	    	 break;
		
		}
		
	}	
	
	
	

	/**
	 * 保存申请表的自我评价（fromType 6，extra "jobId"）
	 */
	private void saveContextSelfassess() {
		Apply4NetContextFassessParam param = new Apply4NetContextFassessParam();
		// Falls back to 0 when the caller passed no "jobId".
		param.jobId = getIntent().getLongExtra("jobId", 0);
		// Trimmed here, whereas the result intent for the other types carries the text untrimmed.
		param.xyContextSelfassess = editText.getText().toString().trim();
		new NetOperate<Apply4NetContextFassessParam, BaseResult>(this).url(ApiEndpoints.saveContextSelfassessUrl)
				.param(param).callBack(new EditTextSubmitCallback(this), BaseResult.class).doRequest();
	}
}
