/*
 * Editable profile form whose clicks and text changes go to PersonalInfoPresenter, which reads and
 * writes the form through the ProfileView methods. onCreate reads the "from" extra to set up the
 * action bar and then binds views before calling the base onCreate. Degree choice runs through
 * SelectDegreeActivity under request code 20 and is handled here; other results go to the
 * presenter. After every result, the presenter's afterTextChanged is called with null. setLoading
 * switches the commit and right-menu buttons between clickable and disabled styles.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.apply.PersonalInfoPresenter;
import com.calrero.xy.mvp.view.ProfileView;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.widget.view.ChooseDateWindow;

/**
 * 个人信息
 */
public class PersonalInformationEditActivity extends BaseActivity implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener, ProfileView {

	/**
	 * The three unit labels come from tv_g, tv_cm and tv_kg; getName returns gramUnitLabel's text,
	 * and reload makes that label visible.
	 */
	private TextView commitButton,gramUnitLabel, cmUnitLabel,kgUnitLabel;
	private ImageView avatarView;
	private TextView photoLabel;
	private TextView nameField;
	private TextView heightField;
	private TextView weightField;
	private TextView jobIntentionField;
	private TextView schoolField;
	private TextView majorField;
	private TextView introductionField;
	private RadioGroup genderGroup;
	TextView birthField;
	private TextView degreeField;
	private RadioButton maleButton, femaleButton;
	/**
	 * When this holds "regist", the action bar flag passed below is false and the right button
	 * reads 完成.
	 */
	private String sourceFrom;

	private TextView rightMenuButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_edit_information_personal);
		if (mPresenter == null) {
			mPresenter = new PersonalInfoPresenter(this);
		}

		// 判断本页面从哪个页面过来
		this.sourceFrom = this.getIntent().getStringExtra("from");
		// The fifth argument is true unless the screen was opened with "from" equal to "regist".
		ActionBarHelper.setupActionBar(this, getActionBar(), "个人信息","",null,!"regist".equals(sourceFrom),false,
						R.layout.actionbar_default_layout);
		ImageButton ib_menu_left = (ImageButton) this.getActionBar()
				.getCustomView().findViewById(R.id.ib_menu_left);
		// Both action-bar buttons send their clicks to the presenter, not to this activity's
		// onClick.
		ib_menu_left.setOnClickListener((PersonalInfoPresenter)mPresenter);
		this.rightMenuButton = (TextView) this.getActionBar().getCustomView()
				.findViewById(R.id.tv_menu_right);
		// 如果是从注册页面过来，设置右上角按钮的文字为完成
		if ("regist".equals(sourceFrom)) {
			this.rightMenuButton.setText("完成");
		}
		// The right button is made visible in both cases; only its text depends on the source.
		rightMenuButton.setVisibility(View.VISIBLE);
		rightMenuButton.setOnClickListener((PersonalInfoPresenter)mPresenter);

		initViews();
		super.onCreate(savedInstanceState);
	}

	/**
	 * Every lookup here needs activity_edit_information_personal to have been set; clicks and the
	 * name, height and weight text changes go to the presenter, while genderGroup alone reports to
	 * this activity.
	 */
	private void initViews() {
		this.avatarView = (ImageView) this.findViewById(R.id.iv_photo);
		this.avatarView.setOnClickListener((PersonalInfoPresenter)this.mPresenter);
		this.photoLabel = (TextView) this.findViewById(R.id.tv_photo);
		this.photoLabel.setOnClickListener((PersonalInfoPresenter)this.mPresenter);
		this.nameField = (TextView) this.findViewById(R.id.et_name);
		this.nameField
				.addTextChangedListener((PersonalInfoPresenter)this.mPresenter);
		this.heightField = (TextView) this.findViewById(R.id.et_height);
		this.heightField.addTextChangedListener((PersonalInfoPresenter) this.mPresenter);
		this.weightField = (TextView) this.findViewById(R.id.et_weight);
		this.weightField.addTextChangedListener((PersonalInfoPresenter) this.mPresenter);
		this.jobIntentionField = (TextView) this
				.findViewById(R.id.tv_job_intention);
		this.jobIntentionField.setOnClickListener((PersonalInfoPresenter)this.mPresenter);
		this.findViewById(R.id.ll_gender).setOnClickListener((PersonalInfoPresenter)this.mPresenter);
		this.commitButton = (TextView) findViewById(R.id.tv_commit);
		this.gramUnitLabel = (TextView) findViewById(R.id.tv_g);
		this.cmUnitLabel = (TextView) findViewById(R.id.tv_cm);
		this.kgUnitLabel = (TextView) findViewById(R.id.tv_kg);
		this.commitButton.setOnClickListener((PersonalInfoPresenter) this.mPresenter);
		this.genderGroup = (RadioGroup) findViewById(R.id.rg_gender);
		this.birthField = (TextView) this.findViewById(R.id.tv_born);
		this.degreeField = (TextView) this.findViewById(R.id.tv_degree);
		this.schoolField = (TextView) this.findViewById(R.id.et_school);
		this.majorField = (TextView) this.findViewById(R.id.et_professionals);
		this.introductionField = (TextView) this.findViewById(R.id.et_introduction);

		this.birthField.setOnClickListener((PersonalInfoPresenter) mPresenter);
		this.genderGroup.setOnCheckedChangeListener(this);
		// The first two children of rg_gender are taken as the male and female buttons that
		// setTitle checks.
		this.maleButton = (android.widget.RadioButton) genderGroup
				.getChildAt(0);

		this.femaleButton = (android.widget.RadioButton) genderGroup
				.getChildAt(1);

		findViewById(R.id.name_ed_rl).setOnClickListener(
				(PersonalInfoPresenter) mPresenter);
		findViewById(R.id.height_ed_rl).setOnClickListener(
				(PersonalInfoPresenter) mPresenter);
		findViewById(R.id.weight_ed_rl).setOnClickListener(
				(PersonalInfoPresenter) mPresenter);
		findViewById(R.id.school_ed_rl).setOnClickListener(
				(PersonalInfoPresenter) mPresenter);
		findViewById(R.id.professionals_ed_rl).setOnClickListener(
				(PersonalInfoPresenter) mPresenter);
		findViewById(R.id.introduction_ed_rl).setOnClickListener(
				(PersonalInfoPresenter) mPresenter);
		findViewById(R.id.gender_rl).setOnClickListener(
				(PersonalInfoPresenter) mPresenter);
		findViewById(R.id.degree_rl).setOnClickListener(
				(PersonalInfoPresenter) mPresenter);

	}

	public void showBirthDatePicker() {
		ChooseDateWindow chooseDateWindow = new ChooseDateWindow(
				PersonalInformationEditActivity.this, new PersonalInfoDateResultListener(
						PersonalInformationEditActivity.this));

		// Example: "1990-05-12" gives year "1990", month "05" and day "12", and the hour is fixed
		// at "00". An empty field, or text shorter than ten characters (the substring throws and
		// the exception is caught), starts the picker at 1995-01-01.
		if (TextUtils.isEmpty(this.birthField.getText())) {
			chooseDateWindow.setDate("1995", "01", "01", "00");
		} else {
			String initDate = this.birthField.getText().toString();
			try {
				chooseDateWindow.setDate(initDate.substring(0, 4),
						initDate.substring(5, 7), initDate.substring(8,10), "00");
			} catch (Exception e) {
				chooseDateWindow.setDate("1995", "01", "01", "00");
				e.printStackTrace();
			}
		}

		chooseDateWindow.setTitle("请选择出生日期");
		chooseDateWindow.setTag("年", "月", "日");
		chooseDateWindow.showAtLocation(this.birthField, Gravity.BOTTOM, 0, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 20 is the request code used in onClick for the degree screen. The field changes only if
		// the "selectDegree" extra is non-empty, while the request sent the current value under
		// "degeree".
		if (requestCode == 20) {
			if (data != null) {
				String selectedDegree = data.getStringExtra("selectDegree");
				if (!TextUtils.isEmpty(selectedDegree)) {
					this.degreeField.setText(selectedDegree);
				}
			}
		} else {
			((PersonalInfoPresenter) mPresenter).handleActivityResult(requestCode,
					resultCode, data);
		}
		// This runs for the degree case too, so the presenter is told after every returned result.
		if (mPresenter != null) {
			((PersonalInfoPresenter) mPresenter).afterTextChanged(null);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	public ImageView getAvatarView() {
		return this.avatarView;
	}

	@Override
	public void setTextAt(int viewId, String text) {
		// Null or empty text is ignored, so the field keeps its value; an id matching no listed
		// view is also ignored.
		if (!TextUtils.isEmpty(text)) {
			if (viewId == this.jobIntentionField.getId()) {
				this.jobIntentionField.setText(text);
			} else if (viewId == this.birthField.getId()) {
				this.birthField.setText(text);
			} else if (viewId == this.schoolField.getId()) {
				this.schoolField.setText(text);
			} else if (viewId == this.introductionField.getId()) {
				this.introductionField.setText(text);
			} else if (viewId == this.majorField.getId()) {
				this.majorField.setText(text);
			} else if (viewId == this.degreeField.getId()) {
				this.degreeField.setText(text);
			} else if (viewId == this.gramUnitLabel.getId()) {
				this.gramUnitLabel.setText(text);
			} else if (viewId == this.cmUnitLabel.getId()) {
				this.cmUnitLabel.setText(text);
			} else if (viewId == this.kgUnitLabel.getId()) {
				this.kgUnitLabel.setText(text);
			} else if (viewId == this.introductionField.getId()) {
				this.introductionField.setText(text);
			}
		}
	}

	@Override
	public void setLoading(boolean b) {
		// true gives the green selector, makes both buttons clickable and focusable, and turns the
		// right text white. false uses enable_shape, turns off clicking and focus, and colours the
		// right text color_119989.
		if (b) {
			this.commitButton
					.setBackgroundResource(R.drawable.round_green_button_selector);
			this.commitButton.setClickable(true);
			this.commitButton.setFocusable(true);
			this.rightMenuButton.setClickable(true);
			this.rightMenuButton.setFocusable(true);
			this.rightMenuButton.setTextColor(Color.WHITE);
		} else {
			this.commitButton.setBackgroundResource(R.drawable.enable_shape);
			this.commitButton.setClickable(false);
			this.commitButton.setFocusable(false);
			this.rightMenuButton.setClickable(false);
			this.rightMenuButton.setFocusable(false);
			this.rightMenuButton.setTextColor(this.getResources().getColor(
					R.color.color_119989));
		}
	}

	@Override
	public void onBackPressed() {
		// The presenter's exitPage runs first, then the default back handling closes the screen.
		if (mPresenter != null) {
			((PersonalInfoPresenter) mPresenter).exitPage();
		}
		super.onBackPressed();
	}

	@Override
	public String getName() {
		return this.gramUnitLabel.getText().toString();
	}

	@Override
	public String getEmail() {
		// Null only while birthField is unbound, that is, before initViews has run.
		return this.birthField != null ? this.birthField.getText().toString()
				: null;
	}

	@Override
	public String getCompany() {
		return this.degreeField != null ? this.degreeField.getText().toString()
				: null;
	}

	@Override
	public void onClick(View v) {
		// Opens the date picker for tv_born, or SelectDegreeActivity for tv_degree, sending the
		// current degree and expecting request code 20 back.
		switch (v.getId()) {
		case R.id.tv_born:
			showBirthDatePicker();
			break;
		case R.id.tv_degree:
			Intent degreeIntent = new Intent();
			degreeIntent.setClass(PersonalInformationEditActivity.this,
					SelectDegreeActivity.class);
			degreeIntent.putExtra("degeree", this.degreeField.getText()
					.toString());
			startActivityForResult(degreeIntent, 20);
			break;
		default:
			break;
		}

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Every child is recoloured from its own checked state rather than from checkedId: white
		// if checked, the theme colour if not; this requires every child to be a RadioButton.
		int count = group.getChildCount();
		RadioButton radioButton;
		for (int i = 0; i < count; i++) {
			radioButton = (RadioButton) group.getChildAt(i);
			if (radioButton.isChecked()) {
				radioButton.setTextColor(this.getResources().getColor(
						R.color.white));
			} else {
				radioButton.setTextColor(this.getResources().getColor(
						R.color.color_app_theme));
			}
		}
	}

	/**
	 * 出生年月禁止修改并变灰，姓名禁止修改，隐藏性别选择
	 */
	@Override
	public void reload() {
		this.birthField.setEnabled(false);
		this.birthField.setTextColor(getResources().getColor(
				R.color.color_99999999));
		this.nameField.setEnabled(false);
		this.genderGroup.setVisibility(View.GONE);
		this.gramUnitLabel.setVisibility(View.VISIBLE);
	}

	@Override
	public void setTitle(String gender) {
		// "1" checks male and "2" checks female; null, empty or any other value leaves both
		// unchecked.
		this.maleButton
				.setChecked(!TextUtils.isEmpty(gender) && "1".equals(gender));
		this.femaleButton
				.setChecked(!TextUtils.isEmpty(gender) && "2".equals(gender));
	}

	@Override
	public TextView getTextAt(int id) {
		// Tries ten views in order, and the first whose id equals the argument is returned;
		// degreeField and jobIntentionField are not among them, and an unmatched id returns null.
		return id == this.nameField.getId() ? this.nameField : id == this.schoolField
				.getId() ? this.schoolField : id == this.heightField.getId() ? this.heightField
				: id == this.weightField.getId() ? this.weightField : id == this.majorField
						.getId() ? this.majorField : id == this.introductionField
						.getId() ? this.introductionField : id == this.gramUnitLabel
						.getId() ? this.gramUnitLabel : id == this.cmUnitLabel
						.getId() ? this.cmUnitLabel : id == this.kgUnitLabel.getId() ? this.kgUnitLabel
						: id == this.birthField.getId() ? this.birthField : null;
	}

}
