/*
 * Adapts application records for a ListView and wires each row's actions. getView caches eight
 * views in a WorkingViewHolder. Based on applyStatus, it picks the time label and decides whether
 * a left button, a right button or neither appears, attaching listeners that hold this adapter and
 * the row's dto. Those listeners call back into showCancelDialog and startCollarWagesActivity,
 * which use the activity and the ApplyPendingFragment passed in. release drops both references and
 * empties the list.
 */
package com.calrero.xy.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrero.swift.net.DateUtils;
import com.calrero.xy.R;
import com.calrero.xy.activity.CollarWagesActivity;
import com.calrero.xy.apply.ApplyPendingFragment;
import com.calrero.xy.request.result.ApplyJobResult.ApplyDto;
import com.calrero.xy.util.CommonDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WorkingAdapter extends BaseAdapter {

	Activity activity;
	private ApplyPendingFragment navigator;
	private List<ApplyDto> dtos = new ArrayList<ApplyDto>();

	public WorkingAdapter(Activity activity, ApplyPendingFragment na) {
		this.activity = activity;
		this.navigator=na;
	}

	@Override
	public int getCount() {
		return dtos.size();
	}

	@Override
	public Object getItem(int position) {
		return dtos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WorkingViewHolder holder = null;
		if (convertView == null) {
			holder = new WorkingViewHolder();
			convertView = View.inflate(activity, R.layout.fragment_working_listview_item, null);
			holder.jobNameView = (TextView) convertView.findViewById(R.id.tv_job_name);
			holder.contactView=(ImageView)convertView.findViewById(R.id.tv_company_contact);
			holder.companyView = (TextView) convertView.findViewById(R.id.tv_company);
			holder.timeTipView = (TextView) convertView.findViewById(R.id.tv_time_tip);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			holder.messageView = (TextView) convertView.findViewById(R.id.tv_message);
			holder.leftButton = (TextView) convertView.findViewById(R.id.ib_left);
			holder.rightButton = (TextView) convertView.findViewById(R.id.ib_right);
			convertView.setTag(holder);
		} else {
			holder = (WorkingViewHolder) convertView.getTag();
		}
		ApplyDto dto = dtos.get(position);
		holder.jobNameView.setText(dto.jobName);
		// A new listener is created on every bind, so a recycled row never acts on the previous
		// item's dto.
		holder.contactView.setOnClickListener(new WorkingCallRecruiterClickListener(this,dto));
		holder.companyView.setText(dto.ecompName);
		holder.messageView.setText(dto.applyDesc.trim());
		switch (dto.applyStatus) {
		// Status 10 shows the expected start as a date only, with a single left button that opens
		// the cancel dialog.
		case 10:
			holder.timeTipView.setText(activity.getString(R.string.working_expect_start_time));
			holder.timeView.setText(DateUtils.formatDate(dto.signInTime, DateUtils.dateFormat));
			// The button is re-enabled explicitly because a recycled row may have been disabled by
			// status 21.
			holder.leftButton.setEnabled(true);
			holder.leftButton.setText("去不了了");
			holder.leftButton.setOnClickListener(new WorkingCancelClickListener(this,dto));
			holder.leftButton.setVisibility(View.VISIBLE);
			holder.rightButton.setVisibility(View.GONE);
			break;
		// Status 11 shows the actual start time and no buttons.
		case 11:
			holder.timeTipView.setText(activity.getString(R.string.working_actual_start_time));
			holder.timeView.setText(DateUtils.formatDate(dto.signInTime, DateUtils.dateTimeSpacedFormat));
			holder.leftButton.setVisibility(View.GONE);
			holder.rightButton.setVisibility(View.GONE);
			break;
		// Status 20 shows a left button that starts the wage claim page through
		// WorkingWagesClickListener.
		case 20:
			holder.timeTipView.setText(activity.getString(R.string.working_actual_end_time));
			holder.timeView.setText(DateUtils.formatDate(dto.signOutTime, DateUtils.dateTimeSpacedFormat));
			holder.leftButton.setEnabled(true);
			holder.leftButton.setText("申领工资");
			holder.leftButton.setOnClickListener(new WorkingWagesClickListener(this,dto));
			holder.leftButton.setVisibility(View.VISIBLE);
			holder.rightButton.setVisibility(View.GONE);
			break;
		// Status 21 shows the left button disabled and clears its listener, so the button only
		// displays a claim-in-progress label.
		case 21:
			holder.timeTipView.setText(activity.getString(R.string.working_actual_end_time));
			holder.timeView.setText(DateUtils.formatDate(dto.signOutTime, DateUtils.dateTimeSpacedFormat));
			holder.leftButton.setEnabled(false);
			holder.leftButton.setOnClickListener(null);
			holder.leftButton.setText("申领中");
			holder.leftButton.setVisibility(View.VISIBLE);
			holder.rightButton.setVisibility(View.GONE);
			break;
		// Status 22 shows both buttons: the left one gets a CollarWagesClickListener and the right
		// one a CallPhoneClickListener.
		case 22:
			holder.timeTipView.setText(activity.getString(R.string.working_actual_end_time));
			holder.timeView.setText(DateUtils.formatDate(dto.signOutTime, DateUtils.dateTimeSpacedFormat));
			holder.leftButton.setEnabled(true);
			holder.leftButton.setText("再次申领");
			holder.rightButton.setEnabled(true);
			holder.rightButton.setText("申诉");
			holder.leftButton.setVisibility(View.VISIBLE);
			holder.rightButton.setVisibility(View.VISIBLE);
			holder.leftButton.setOnClickListener(new CollarWagesClickListener(this,dto));
			holder.rightButton.setOnClickListener(new CallPhoneClickListener(this));
			break;
		default:
			break;
		}
		return convertView;
	}

    /**
     * 开始申领工资页面
     */
    protected void startCollarWagesActivity(Context context, ApplyDto dto) {
        // The dto is attached as the applyDto extra and subpage is set to true. The page is
        // launched through the fragment's startPage, so navigator must not have been cleared by
        // release.
        Intent intent = new Intent(context, CollarWagesActivity.class);
        intent.putExtra("subpage", true);
        intent.putExtra("applyDto", dto);
        navigator.startPage(activity, intent);
    }

	public void addDtos(List<ApplyDto> dtos) {
		if (this.dtos == null)
			this.dtos = new ArrayList<ApplyDto>();
		this.dtos.addAll(dtos);
	}
	
	/**
	 * Removes only the first element that equals target, then stops. If target is absent, the list
	 * is left unchanged.
	 */
	public void removeDto(ApplyDto target){
		Iterator<ApplyDto> it = dtos.iterator();
		while(it.hasNext()){
			ApplyDto dto = it.next();
			if(target.equals(dto)){
				it.remove();
				break;
			}
		}
	}

	/**
	 * Returns the live list, so any change the caller makes alters what the adapter shows.
	 */
	public List<ApplyDto> getDtos() {
		return dtos;
	}

	public void clearDtos() {
		this.dtos.clear();
	}
	
	final void showCancelDialog(final ApplyDto dto){
		// Returns without showing anything once release has cleared the activity or while the
		// activity is finishing, because the dialog is built on that activity.
		if(activity==null || activity.isFinishing()) return;
		// Taps outside the dialog do not close it. The negative button gets a
		// DismissClickListener, and the positive button gets a CancelApplyClickListener holding
		// this adapter, the activity and the dto.
		new CommonDialog.CommonDialogBuilder(activity).setCanceledOnTouchOutside(false).setMessage(activity.getString(R.string.working_message_cancel_working)).setNegativeButton(activity.getString(R.string.bt_cancel), new DismissClickListener(this)).setPositiveButton(activity.getString(R.string.bt_confirm), new CancelApplyClickListener(this,activity,dto)).show();
	}
	
	/**
	 * After this call the adapter holds no activity or fragment, and getCount returns 0 until
	 * addDtos is called again.
	 */
	public void release(){
		this.activity=null;
		this.navigator=null;
		this.clearDtos();
	}

	public class WorkingViewHolder {
		public TextView jobNameView;
		public ImageView contactView;
		public TextView companyView;
		public TextView timeTipView;
		public TextView timeView;
		public TextView messageView;
		public TextView leftButton;
		public TextView rightButton;
	}
}
