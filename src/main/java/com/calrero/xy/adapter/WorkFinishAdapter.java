/*
 * Feeds a ListView with application records. Each row is inflated once, and its five text views
 * are cached in a FinishViewHolder stored as the view's tag. On every bind the row is refilled
 * from the ApplyDto at that position, and applyStatus chooses which label and which timestamp the
 * row shows. Data arrives through addDtos, which appends, and leaves through clearDtos; neither
 * calls notifyDataSetChanged, so callers must do that themselves.
 */
package com.calrero.xy.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calrero.swift.net.DateUtils;
import com.calrero.xy.R;
import com.calrero.xy.request.result.ApplyJobResult.ApplyDto;

import java.util.ArrayList;
import java.util.List;

public class WorkFinishAdapter extends BaseAdapter {

	private Activity activity;
	private List<ApplyDto> dtos = new ArrayList<ApplyDto>();

	public WorkFinishAdapter(Activity activity) {
		this.activity = activity;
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
		// Ids are just positions, so they are not stable across adds or clears.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FinishViewHolder holder = null;
		// A null convertView means there is no recycled row to reuse. Otherwise the holder is read
		// back from the tag, which relies on every row having been built in this branch.
		if (convertView == null) {
			holder = new FinishViewHolder();
			convertView = View.inflate(activity, R.layout.fragment_workfinish_listview_item, null);
			holder.jobNameView = (TextView) convertView.findViewById(R.id.tv_job_name);
			holder.companyView = (TextView) convertView.findViewById(R.id.tv_company);
			holder.timeTipView = (TextView) convertView.findViewById(R.id.tv_time_tip);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			holder.messageView = (TextView) convertView.findViewById(R.id.tv_message);
			convertView.setTag(holder);
		} else {
			holder = (FinishViewHolder) convertView.getTag();
		}
		ApplyDto dto = dtos.get(position);
		holder.jobNameView.setText(dto.jobName);
		holder.companyView.setText(dto.ecompName);
		// applyDesc is trimmed here, so it must be non-null for every dto added to this adapter.
		holder.messageView.setText(dto.applyDesc.trim());
		// Status 30 shows the apply time as a date only. Statuses 31 and 32 show the sign-in time,
		// and 33 and 34 show the sign-out time, both with date and time.
		switch (dto.applyStatus) {
		case 30:
			holder.timeTipView.setText(activity.getString(R.string.working_apply_time));
			holder.timeView.setText(DateUtils.formatDate(dto.applyTime, DateUtils.dateFormat));
			break;
		case 31:
			holder.timeTipView.setText(activity.getString(R.string.working_expect_start_time));
			holder.timeView.setText(DateUtils.formatDate(dto.signInTime, DateUtils.dateTimeSpacedFormat));
			break;
		case 32:
			holder.timeTipView.setText(activity.getString(R.string.working_expect_start_time));
			holder.timeView.setText(DateUtils.formatDate(dto.signInTime, DateUtils.dateTimeSpacedFormat));
			break;
		case 33:
			holder.timeTipView.setText(activity.getString(R.string.working_actual_end_time));
			holder.timeView.setText(DateUtils.formatDate(dto.signOutTime, DateUtils.dateTimeSpacedFormat));
			break;
		case 34:
			holder.timeTipView.setText(activity.getString(R.string.working_actual_end_time));
			holder.timeView.setText(DateUtils.formatDate(dto.signOutTime, DateUtils.dateTimeSpacedFormat));
			break;
		default:
			break;
		}
		return convertView;
	}

	public void addDtos(List<ApplyDto> dtos) {
		if (this.dtos == null)
			this.dtos = new ArrayList<ApplyDto>();
		this.dtos.addAll(dtos);
	}

	public void clearDtos() {
		this.dtos.clear();
	}

	public class FinishViewHolder {
		public TextView jobNameView;
		public TextView companyView;
		public TextView timeTipView;
		public TextView timeView;
		public TextView messageView;
	}

}
