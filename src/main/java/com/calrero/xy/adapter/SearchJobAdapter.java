/*
 * Job search results adapter that mixes three row kinds chosen by each item's itemType: 1 is the
 * filter popup, 2 is an empty-state view, and anything else is a job row. getItemViewType returns
 * itemType and getViewTypeCount reports 3, so the list recycles views only within one kind and
 * each holder cast matches. Job rows combine category, date range, sign-up and remaining counts
 * with the numbers highlighted by a span, and either the salary or a full notice. The filter row
 * is the single ShowPopuView created in the constructor.
 */
package com.calrero.xy.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrero.swift.net.DateUtils;
import com.calrero.xy.R;
import com.calrero.xy.request.result.SearchJobResult.SearchJobResultData;
import com.calrero.xy.util.ColorDrawableFactory;
import com.calrero.xy.widget.ShowPopuView;
import com.calrero.xy.widget.ShowPopuView.OnSelectListener;

import java.util.List;

public class SearchJobAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<SearchJobResultData> items;
	/**
	 * When true, the company line is hidden on job rows.
	 */
	private boolean hideCompany = false;

	private ShowPopuView popup;
	private OnSelectListener selectListener;

	public SearchJobAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// One popup instance serves the whole adapter lifetime; the filter row returns this same
		// view, so its state persists while scrolling.
		this.popup = new ShowPopuView(context);

	}

	public void setItems(List<SearchJobResultData> items) {
		this.items = items;
		this.notifyDataSetChanged();
	}

	public void setOnSelectListener(OnSelectListener selectListener) {
		this.selectListener = selectListener;
	}

	/**
	 * The argument is stored as hideCompany as-is, so passing true hides the company. There is no
	 * notifyDataSetChanged call here, so the change shows on the next bind.
	 */
	public void setHideCompany(boolean showCompany) {
		this.hideCompany = showCompany;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Values must lie in 0 to 2 to fit the 3 view types reported by getViewTypeCount.
		return items.get(position).itemType;
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchJobResultData dto = (SearchJobResultData) getItem(position);
		JobHolder jobHolder = null;
		PopupHolder popHolder = null;
		EmptyHolder emptyHolder = null;
		if (convertView == null) {
			if (dto.itemType == 1) {
				// 筛选条件
				popHolder = new PopupHolder();
				convertView = popup;
				popHolder.popup = popup;
				// The select listener is attached only when the filter row is first created, so
				// setOnSelectListener should be called before the list first binds that row.
				popHolder.popup.setOnSelectListener(selectListener);
				convertView.setTag(popHolder);
			} else if (dto.itemType == 2) {
				// 空视图
				emptyHolder = new EmptyHolder();
				convertView = inflater.inflate(R.layout.fragment_home_empty_view, parent, false);
				emptyHolder.image = (ImageView) convertView.findViewById(R.id.home_image);
				emptyHolder.message = (TextView) convertView.findViewById(R.id.home_message);
				convertView.setTag(emptyHolder);
			} else {// 兼职列表
				convertView = inflater.inflate(R.layout.fragment_homework_listview_item, parent, false);
				jobHolder = new JobHolder();
				jobHolder.title = (TextView) convertView.findViewById(R.id.tv_item_title);
				jobHolder.position = (TextView) convertView.findViewById(R.id.tv_position);
				jobHolder.salary = (TextView) convertView.findViewById(R.id.tv_salary);
				jobHolder.area = (TextView) convertView.findViewById(R.id.tv_area);
				jobHolder.signUp = (TextView) convertView.findViewById(R.id.tv_sign_up);
				jobHolder.company = (TextView) convertView.findViewById(R.id.tv_company);
				jobHolder.distance = (TextView) convertView.findViewById(R.id.tv_distance);
				jobHolder.remain = (TextView) convertView.findViewById(R.id.tv_a_lot);
				convertView.setTag(jobHolder);
			}
		} else {
			if (dto.itemType == 1) {
				popHolder = (PopupHolder) convertView.getTag();
			} else if (dto.itemType == 2) {
				emptyHolder = (EmptyHolder) convertView.getTag();
			} else {
				jobHolder = (JobHolder) convertView.getTag();
			}
		}

		// Job row binding; the category id selects the title background through
		// ColorDrawableFactory.
		if (dto.itemType == 0) {
			String id = dto.jobCategory;
			jobHolder.title.setBackgroundDrawable(ColorDrawableFactory.createColorDrawable(context, id));
			jobHolder.title.setText(dto.jobCategoryName);
			jobHolder.position.setText(dto.jobName);
			// Produces text like "area | start - end", with both dates in the chinese month-day
			// format.
			jobHolder.area.setText(dto.dqCodeName + " | " + formatDate(dto.startDate) + " - " + formatDate(dto.endDate));
			int remaind = dto.laveNum;
			jobHolder.signUp.setText(buildSignUpText(dto.applyNum));
			jobHolder.remain.setText(buildRemainderText(remaind));
			if (dto.fulled) {
				jobHolder.salary.setText(context.getResources().getString(R.string.home_openings_full));
			} else {
				// The salary value is divided by 100 before the currency suffix and salaryUnit are
				// appended.
				jobHolder.salary.setText(dto.salary / 100 + "元" + dto.salaryUnit);
			}
			jobHolder.company.setText(dto.ecmopName);
			jobHolder.distance.setText(dto.distance);
			// Visibility is set in both branches because recycled job rows keep their last value.
			if (hideCompany) {
				jobHolder.company.setVisibility(View.GONE);
			} else {
				jobHolder.company.setVisibility(View.VISIBLE);
			}
		} else if (dto.itemType == 2) {
			// The empty row is given a fixed height from a dimension resource, replacing the
			// layout params it had after inflation.
			convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.y1000)));
			emptyHolder.message.setVisibility(View.VISIBLE);
			emptyHolder.image.setVisibility(View.VISIBLE);
		} else {
			popHolder.popup.setBackgroundResource(R.color.white);
		}

		return convertView;
	}

	public class JobHolder {
		public TextView title;
		public TextView position;
		public TextView salary;
		public TextView area;
		public TextView signUp;
		public TextView remain;
		public TextView company;
		public TextView distance;
	}

	public class PopupHolder {
		public ShowPopuView popup;
	}

	public class EmptyHolder {
		public ImageView image;
		public TextView message;
	}

	/**
	 * Builds the prefix string, then the number, then a unit suffix, and colors only the digits.
	 * For example, with a prefix of length 3 and signUpNum 12, the span covers indices 3 to 5, end
	 * exclusive.
	 */
	private SpannableStringBuilder buildSignUpText(int signUpNum) {
		int colorCyan = context.getResources().getColor(R.color.color_orange);
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorCyan);
		SpannableStringBuilder style = new SpannableStringBuilder();
		String info = context.getResources().getString(R.string.home_already_sign_up);
		style.append(info);
		int start = style.length();
		String value = signUpNum + "";
		style.append(value);
		int end = style.length();
		String unit = "人";
		style.append(unit);
		style.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return style;
	}

	/**
	 * Same construction as buildSignUpText with the remaining-openings prefix; a negative
	 * remainder keeps its minus sign inside the colored span.
	 */
	public SpannableStringBuilder buildRemainderText(int remainder) {
		int colorCyan = context.getResources().getColor(R.color.color_orange);
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorCyan);
		SpannableStringBuilder style = new SpannableStringBuilder();

		String info = context.getResources().getString(R.string.home_remainder_openings);
		style.append(info);
		int start = style.length();
		String value = remainder + "";
		style.append(value);
		int end = style.length();
		String unit = "人";
		style.append(unit);

		style.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return style;
	}

	/**
	 * Converts epoch milliseconds to the month-day pattern used in the area line.
	 */
	private String formatDate(long millis) {
		return DateUtils.formatDate(millis, DateUtils.chineseMonthDayFormat);
	}
}
