/*
 * List adapter for job applications; each row shows job name, company, apply time and description,
 * plus an action that depends on applyStatus. Rows with status 1 show a cancel button handled by
 * ApplyCancelClickListener, and other rows show a contact icon handled by
 * CallRecruiterClickListener. confirmCancel builds a two-button dialog whose positive button
 * passes the dto to CancelApplyDialogListener. addApplies, clearApplies and removeApply don't call
 * notifyDataSetChanged, so callers must do so. release drops both the activity reference and the
 * data.
 */
package com.calrero.xy.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrero.swift.net.DateUtils;
import com.calrero.xy.R;
import com.calrero.xy.request.result.ApplyJobResult.ApplyDto;
import com.calrero.xy.util.CommonDialog.CommonDialogBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class PreEmployAdapter extends BaseAdapter {

	/**
	 * The synchronized wrapper makes individual calls such as add, get and clear lock the list.
	 */
	private List<ApplyDto> applies = Collections.synchronizedList(new ArrayList<ApplyDto>());
	Activity activity;

	public PreEmployAdapter(Activity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return applies.size();
	}

	@Override
	public Object getItem(int position) {
		return applies.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public class ApplyHolder {
		public TextView jobName;
		public ImageView contactIcon;
		public TextView company;
		public TextView applyTime;
		public TextView message;
		public TextView cancelButton;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ApplyHolder holder;
		if (convertView == null) {
			holder = new ApplyHolder();
			convertView = View.inflate(activity, R.layout.fragment_pre_employ_listview_item, null);

			holder.jobName = (TextView) convertView.findViewById(R.id.tv_job_name);
			holder.contactIcon = (ImageView) convertView.findViewById(R.id.tv_company_contact);
			holder.company = (TextView) convertView.findViewById(R.id.tv_company);
			holder.applyTime = (TextView) convertView.findViewById(R.id.tv_apply_time);
			holder.message = (TextView) convertView.findViewById(R.id.tv_message);
			holder.cancelButton = (TextView) convertView.findViewById(R.id.ib_cancel);
			convertView.setTag(holder);
		} else {
			holder = (ApplyHolder) convertView.getTag();
		}

		ApplyDto dto = applies.get(position);
		holder.jobName.setText(dto.jobName);
		holder.company.setText(dto.ecompName);
		holder.applyTime.setText(DateUtils.formatDate(dto.applyTime, DateUtils.dateFormat));
		// applyDesc must be non-null here, since trim is called on it.
		holder.message.setText(dto.applyDesc.trim());

		holder.cancelButton = (TextView) convertView.findViewById(R.id.ib_cancel);
		// Both branches set the visibility of both views, because a recycled row may come from an
		// application with the other status.
		if (dto.applyStatus == 1) {
			// 可撤销状态
			holder.contactIcon.setVisibility(View.GONE);
			holder.cancelButton.setVisibility(View.VISIBLE);
			holder.cancelButton.setOnClickListener(new ApplyCancelClickListener(this, dto));
		} else {
			holder.contactIcon.setVisibility(View.VISIBLE);
			holder.contactIcon.setOnClickListener(new CallRecruiterClickListener(this, dto));
			holder.cancelButton.setVisibility(View.GONE);
		}

		return convertView;
	}

	public void addApplies(List<ApplyDto> applies) {
		this.applies.addAll(applies);
	}

	public void clearApplies() {
		applies.clear();
	}

	public void removeApply(ApplyDto apply) {
		// Removes only the first element equal to apply and then stops; if no element matches, the
		// list is unchanged.
		for (Iterator<ApplyDto> iter = applies.iterator(); iter.hasNext();) {
			ApplyDto element = iter.next();
			if (apply.equals(element)) {
				iter.remove();
				break;
			}
		}
	}

	public void confirmCancel(final ApplyDto dto) {
		// Skips the dialog when the activity is gone or finishing, for example after release has
		// set it to null.
		if (activity == null || activity.isFinishing()) {
			return;
		}
		CommonDialogBuilder builder = new CommonDialogBuilder(activity);
		builder.setCanceledOnTouchOutside(false).setMessage(activity.getString(R.string.working_message_cancel_apply))
				.setNegativeButton(activity.getString(R.string.bt_cancel), new DismissDialogListener(this))
				.setPositiveButton(activity.getString(R.string.bt_confirm), new CancelApplyDialogListener(this, activity, dto)).show2();
	}

	/**
	 * After release, confirmCancel returns without showing anything and the list is empty.
	 */
	public void release() {
		activity = null;
		clearApplies();
	}
}
