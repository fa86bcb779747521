/*
 * Income-detail list adapter that renders one IncomingDto per row: title, an optional job and
 * company line, time, amount, status in parentheses, and a fee line. The adapter reads the list
 * given to the constructor directly, so the caller makes changes to that list and calls
 * notifyDataSetChanged. Rows are recycled through a private holder, and every field is rewritten
 * on each bind.
 */
package com.calrero.xy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrero.xy.R;
import com.calrero.xy.request.result.IncomeResult;
import com.calrero.xy.request.result.IncomeResult.IncomingDto;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 收入明细的适配器
 */
public class WalletAdapter extends BaseAdapter {

	/**
	 * The constructor replaces this initial empty list, and a null list passed there would fail in
	 * getCount.
	 */
	private List<IncomingDto> items = new ArrayList<IncomeResult.IncomingDto>();
	private Context context;

	@Override
	public Object getItem(int position) {
		return getDto(position);
	}

	public WalletAdapter(Context context, List<IncomingDto> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public IncomingDto getDto(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IncomingDto dto = getDto(position);
		WalletHolder vh;
		if (convertView == null) {
			vh = new WalletHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_wallet, null);
			vh.title = ((TextView) convertView.findViewById(R.id.tv_job_name));
			vh.company = ((TextView) convertView.findViewById(R.id.tv_company_name));
			vh.time = ((TextView) convertView.findViewById(R.id.tv_woking_time));
			vh.income = ((TextView) convertView.findViewById(R.id.tv_income));
			vh.desc = ((LinearLayout) convertView.findViewById(R.id.ll_des));
			vh.state = ((TextView) convertView.findViewById(R.id.tv_job_state));
			vh.charge = ((TextView) convertView.findViewById(R.id.tv_woking_charge));
			convertView.setTag(vh);
		} else {
			vh = (WalletHolder) convertView.getTag();
		}

		vh.title.setText(dto.title);

		// Shown only when jobName is non-empty; for example, job A at company B displays as "A|B".
		if (!TextUtils.isEmpty(dto.jobName)) {
			vh.company.setText(dto.jobName + "|" + dto.compName);
			vh.company.setVisibility(View.VISIBLE);
		} else {
			vh.company.setVisibility(View.GONE);
		}


		vh.time.setText(dto.time);
		// The amount and the fee get a currency suffix, and the fee also gets a prefix label,
		// rendered as "prefix + change + suffix".
		vh.income.setText(dto.money + "元");
		vh.charge.setText("手续费" + dto.change + "元");

		// Status is wrapped in parentheses, for example "(x)". Otherwise the text is cleared so a
		// recycled row drops its old status.
		if (!TextUtils.isEmpty(dto.status)) {
			vh.state.setText("(" + dto.status + ")");
		} else {
			vh.state.setText("");
		}

		// The fee line shows only for a positive change; zero or a negative value hides it,
		// although its text is set either way.
		if (dto.change > 0) {
			vh.charge.setVisibility(View.VISIBLE);
		} else {
			vh.charge.setVisibility(View.GONE);
		}


		// The description block is hidden on every row, whatever the dto holds.
		vh.desc.setVisibility(View.GONE);

		return convertView;
	}

	private class WalletHolder {

		public TextView title;
		public TextView company;
		public TextView time;
		public LinearLayout desc;
		public TextView income;
		public TextView state;
		public TextView charge;
	}
}
