/*
 * Shows a wage-claim screen whose text views a CollarWagesFragment presenter fills through the
 * TextInputView methods; the presenter also handles the confirm tap. onCreate must build the
 * presenter before initViews, because initViews registers it as the confirm button's click
 * listener. The button starts disabled until setEnabled(true) is called. Several interface methods
 * are reused under unrelated names: setHint writes the price, setError writes the end time and
 * getMaxLength reads the typed wage.
 */
package com.calrero.xy.activity;

import android.app.ActionBar;
import android.os.Bundle;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.apply.CollarWagesFragment;
import com.calrero.xy.mvp.view.TextInputView;
import com.calrero.xy.util.ActionBarHelper;

public class CollarWagesActivity extends BaseActivity implements TextInputView {

	/* ---------------------领工资页主要内容--------------------------------- */

	private TextView jobName;
	private TextView jobPrice;
	private TextView endTime;
	private EditText wagesInput;
	private TextView confirmButton;

	/**
	 * 标题栏文字
	 */
	private String actionBarTitle = "申领工资";

	private CollarWagesFragment presenter;

	private TextView companyName;

	/* ---------------------领工资页主要内容 end--------------------------------- */

	/* ---------------------生命周期--------------------------- */

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		setContentView(R.layout.activity_collar_wages);

		if (presenter == null) {
			presenter = new CollarWagesFragment(CollarWagesActivity.this);
			initPresenter(presenter);
		}

		initViews();

		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		final ActionBar actionBar = getActionBar();
		ActionBarHelper.initActionBar(this, actionBar, actionBarTitle, null, null, true, false,
				R.layout.actionbar_default_layout);
		super.onResume();
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/* ---------------------生命周期	end--------------------------- */

	/* ---------------------页面组件--------------------------------- */

	private void initViews() {

		// 职位名称
		jobName = (TextView) findViewById(R.id.tv_job_name);
		// 公司名称
		companyName = (TextView) findViewById(R.id.tv_company);
		// 职位工资
		jobPrice = (TextView) findViewById(R.id.tv_job_price);
		// 结束时间
		endTime = (TextView) findViewById(R.id.tv_end_time);
		// 用户输入工资
		wagesInput = (EditText) findViewById(R.id.et_wages);
		// 确定按钮，默认不可点击
		confirmButton = (TextView) findViewById(R.id.ib_apply_confirm);
		// Registers the presenter built earlier in onCreate; if initViews ran before it was built,
		// null would be passed here.
		confirmButton.setOnClickListener(presenter);
		// Clickable and enabled are both cleared, so the button neither reacts nor looks active
		// until setEnabled(true) arrives.
		confirmButton.setClickable(false);
		confirmButton.setEnabled(false);

	}

	/* ----------设置职位姓名----------- */
	@Override
	public void setText(String name) {
		jobName.setText(name);
	}

	/* ----------设置职位待遇---------- */
	@Override
	public void setHint(String price) {
		jobPrice.setText(price);
	}

	/* ----------设置任务结束时间---------- */
	@Override
	public void setError(String time) {
		endTime.setText(time);
	}

	/* ----------设置工资输入框提示---------- */
	@Override
	public void setSpannedText(SpannedString string) {
		// The styled text goes into the input's placeholder, not its content, so it vanishes as
		// soon as the user types.
		wagesInput.setHint(string);
	}

	/* ----------读取用户输入的工资---------- */
	@Override
	public int getMaxLength() {
		// Integer.parseInt throws NumberFormatException for an empty field or non-digits, e.g. ""
		// or "12.5", while "300" returns 300, so callers must check the text first or catch the
		// exception.
		return Integer.parseInt(wagesInput.getText().toString());
	}

	/* ----------改变确定按钮的可点点击性---------- */
	@Override
	public void setEnabled(boolean enable) {
		confirmButton.setClickable(enable);
		confirmButton.setEnabled(enable);
	}

	/* ----------设置公司名称---------- */
	@Override
	public void setHelperText(String companyName) {
		this.companyName.setText(companyName);

	}
	
	@Override
	public void addTextWatcher(TextWatcher watcher) {
		// Watchers are added, not replaced, so calling this twice leaves both active.
		wagesInput.addTextChangedListener(watcher);
		
	}

}
