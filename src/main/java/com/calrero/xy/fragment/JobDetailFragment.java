/*
 * Shows the detail of one job taken from a search result list. The screen is driven by a
 * JobDetailPresenter, which receives clicks on six views and reads and writes the screen through
 * the SearchResultView methods below. The job and its index come in through the two-argument
 * constructor and are also copied into the arguments bundle. onAttach restores them from that
 * bundle when the fields are empty, then creates the presenter once and registers it with the base
 * class. Each resume checks the network, and a reload asks the presenter for the job detail again.
 */
package com.calrero.xy.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrero.swift.net.NetworkUtils;
import com.calrero.xy.BaseFragment;
import com.calrero.xy.LPApplication;
import com.calrero.xy.R;
import com.calrero.xy.apply.JobDetailPresenter;
import com.calrero.xy.mvp.view.SearchResultView;
import com.calrero.xy.request.result.SearchJobResult;
import com.calrero.xy.widget.view.RoundedImageView;

import java.util.List;

/**
 * [职位详情--fragment]
 * 
 * @packageName com.calrero.xy.fragment
 * 
 */
public class JobDetailFragment extends BaseFragment implements SearchResultView {

	private JobDetailPresenter jobDetailPresenter;
	private RelativeLayout addressLayout, companyLayout;
	private RoundedImageView logoImage;
	private Button callButton, applyButton;
	private TextView noticeText, insuranceText;
	/**
	 * Stays null, with position at -1, until the two-argument constructor or onAttach fills it in.
	 */
	private SearchJobResult.SearchJobResultData jobData = null;
	/**
	 * Set to true by onActivityResult when a login or register request returns.
	 */
	private boolean flag = false;
	private int position = -1;

	public JobDetailFragment() {
	}

	/**
	 * The position and the job also go into the arguments, from which onAttach takes them back
	 * when the system recreates this fragment through the no-argument constructor. Here joblist
	 * must be non-null and position must be in range, or get throws.
	 */
	@SuppressLint("ValidFragment")
	public JobDetailFragment(final int position,
			final List<SearchJobResult.SearchJobResultData> joblist) {
		Bundle args = new Bundle();
		this.position = position;
		args.putInt("num", position);
		this.jobData = joblist.get(position);
		args.putSerializable("job", jobData);
		setArguments(args);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 针对登录，注册
		int loginRequestCode = 0x1001;
		int registerRequestCode = 0x1002;
		if (loginRequestCode == requestCode
				|| registerRequestCode == requestCode) {
			flag = true;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onResume() {
		super.onResume();
		checkNetwork();
	}

	/**
	 * 网络监测
	 */
	public void checkNetwork() {
		if (!NetworkUtils.isNetworkAvailable(LPApplication.getContext())) {
			showNoNetwork();
		} else {
			hideView();
		}
	}

	@Override
	protected void onReload() {
		super.onReload();
		if (jobDetailPresenter != null) {
			jobDetailPresenter.requestJobDetail();
		}
	}

	@Override
	public void onAttach(Activity activity) {
		// After the system recreates the fragment, jobData is null and the job is read back from
		// the bundle. An instance built with the two-argument constructor already has its fields
		// set and skips this step.
		if (jobData == null && getArguments() != null) {
			position = getArguments().getInt("num");
			jobData = (SearchJobResult.SearchJobResultData) getArguments().getSerializable("job");
		}
		// The presenter is created once per instance, so a detach followed by an attach reuses it.
		if (jobDetailPresenter == null) {
			jobDetailPresenter = new JobDetailPresenter(this);
		}
		setPresenter(jobDetailPresenter);
		super.onAttach(activity);
	}

	@Override
	public View initUI(LayoutInflater inflater, ViewGroup container) {
		// mView is the base-class field that setTextAt, getTextAt and the other lookups below
		// search. They fail until this method has run.
		mView = inflater
				.inflate(R.layout.fragment_job_detail_layout, container, false);

		callButton = (Button) mView.findViewById(R.id.call_btn);
		applyButton = (Button) mView.findViewById(R.id.apply_btn);
		noticeText = (TextView) mView.findViewById(R.id.notice_btn);
		insuranceText = (TextView) mView.findViewById(R.id.insurance_btn);
		companyLayout = (RelativeLayout) mView.findViewById(R.id.company_rl);
		addressLayout = (RelativeLayout) mView.findViewById(R.id.address_rl);
		logoImage = (RoundedImageView) mView.findViewById(R.id.log_iv);

		// The presenter is a single click listener shared by all six views, and it tells them
		// apart by view id.
		addressLayout.setOnClickListener(jobDetailPresenter);
		companyLayout.setOnClickListener(jobDetailPresenter);
		callButton.setOnClickListener(jobDetailPresenter);
		applyButton.setOnClickListener(jobDetailPresenter);
		noticeText.setOnClickListener(jobDetailPresenter);
		insuranceText.setOnClickListener(jobDetailPresenter);
		return mView;
	}

	@Override
	public void initData() {
	}

	@Override
	public void setTextAt(int id, String text) {
		((TextView) mView.findViewById(id)).setText(text);
	}

	@Override
	public void setEnabledAt(int id, boolean enabled) {
		// Enabled is mapped to visibility, so false removes the view from layout instead of
		// greying it out.
		mView.findViewById(id).setVisibility(enabled ? View.VISIBLE : View.GONE);
	}

	@Override
	public TextView getTextAt(int id) {
		// Returns null for an id that is not in mView, and throws ClassCastException if the view
		// is not a TextView.
		return (TextView) mView.findViewById(id);
	}

	@Override
	public Button getButtonAt(int id) {
		return (Button) mView.findViewById(id);
	}

	@Override
	public RoundedImageView getAvatarView() {
		return logoImage;
	}

	@Override
	public SearchJobResult.SearchJobResultData getJobData() {
		return jobData;
	}

	@Override
	public void refreshView() {
		// A refresh request from the presenter shows the base class's error view.
		showError();
	}

	@Override
	public int getPosition() {
		return position;
	}

}
