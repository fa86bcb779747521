/*
 * Read-only profile screen that hands its text fields, job section, tag flow layout and avatar to
 * PersonalInfoPresenter2 through the FlowTagView interface. The presenter is created in onCreate
 * if it is absent, then drives the screen: it writes text by view id through setTagAt, shows or
 * hides the job section through setTagCheckedAt, and receives activity results, back presses and
 * refreshes from this class.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.apply.PersonalInfoPresenter2;
import com.calrero.xy.mvp.view.FlowTagView;
import com.calrero.xy.widget.FlowLayout2;

public class PersonalInformationActivity extends BaseActivity implements
		FlowTagView {

	private ImageView avatarView;
	private TextView nickNameView;
	private TextView mobileView;
	private TextView genderView;
	private TextView ageView;
	private TextView heightView;
	private TextView weightView;
	private TextView majorView;
	private LinearLayout jobLayout;
	private FlowLayout2 tagsLayout;
	private TextView schoolView;
	private TextView degreeView;
	private TextView descView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout and presenter are set and the views bound before super.onCreate, so the base
		// class runs with all three in place.
		setContentView(R.layout.activity_information_personal);
		if (mPresenter == null) {
			mPresenter = new PersonalInfoPresenter2(this);
		}
		initViews();
		super.onCreate(savedInstanceState);
	}

	private void initViews() {
		this.descView = (TextView) this.findViewById(R.id.tv_desc);
		this.degreeView = (TextView) this.findViewById(R.id.tv_degree);
		this.schoolView = (TextView) this.findViewById(R.id.tv_school);
		this.majorView = (TextView) this.findViewById(R.id.tv_major);
		this.avatarView = (ImageView) this.findViewById(R.id.iv_photo);
		this.nickNameView = (TextView) this.findViewById(R.id.tv_nick_name);
		this.mobileView = (TextView) this.findViewById(R.id.tv_mobile_number);
		this.genderView = (TextView) this.findViewById(R.id.tv_gender);
		this.ageView = (TextView) this.findViewById(R.id.tv_age);
		this.heightView = (TextView) this.findViewById(R.id.tv_height);
		this.weightView = (TextView) this.findViewById(R.id.tv_weight);
		this.jobLayout = (LinearLayout) this.findViewById(R.id.ll_job);
		this.tagsLayout = (FlowLayout2) this.findViewById(R.id.fl_tags);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (mPresenter != null) {
			((PersonalInfoPresenter2) mPresenter).onActivityResult(requestCode,
					resultCode, data);
		}
	}

	@Override
	public void setTagAt(int viewId, String text) {
		TextView targetView = null;
		// The caller's id is compared with each field's own view id, and the first match is
		// written; an id that matches none of the ten fields leaves targetView null.
		if (viewId == this.nickNameView.getId()) {
			targetView = this.nickNameView;
		} else if (viewId == this.mobileView.getId()) {
			targetView = this.mobileView;
		} else if (viewId == this.genderView.getId()) {
			targetView = this.genderView;
		} else if (viewId == this.ageView.getId()) {
			targetView = this.ageView;
		} else if (viewId == this.heightView.getId()) {
			targetView = this.heightView;
		} else if (viewId == this.weightView.getId()) {
			targetView = this.weightView;
		} else if (viewId == this.degreeView.getId()) {
			targetView = this.degreeView;
		} else if (viewId == this.schoolView.getId()) {
			targetView = this.schoolView;
		} else if (viewId == this.descView.getId()) {
			targetView = this.descView;
		} else if (viewId == this.majorView.getId()) {
			targetView = this.majorView;
		}
		targetView.setText(text);
	}

	@Override
	public void setTagCheckedAt(int indexStart, boolean b) {
		// Only the jobLayout id has an effect. true shows the section, and false uses GONE, so the
		// section takes no space; any other id is ignored.
		if (indexStart == this.jobLayout.getId()) {
			this.jobLayout.setVisibility(b ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public FlowLayout2 getFlowLayout() {
		return this.tagsLayout;
	}

	@Override
	public ImageView getImageView() {
		return this.avatarView;
	}

	@Override
	public void onBackPressed() {
		// super is not called, so whether the screen closes is left to exitPage.
		if (this.mPresenter != null) {
			((PersonalInfoPresenter2) this.mPresenter).exitPage();
		}
	}

	@Override
	protected void refresh() {
		// The base refresh runs first, then the presenter reloads its data.
		super.refresh();
		if(this.mPresenter != null){
			((PersonalInfoPresenter2)this.mPresenter).reload();
		}
	}

}
