/*
 * Shows a list of wishes to choose from. onCreate sends the caller's current job ids to
 * findWishListUrl and hands the answer to FindWishResponseCallback. WishAdapter draws each NameVal
 * by its name and gives each row a WishItemClickListener that carries the adapter and the row's
 * position.
 */
package com.calrero.xy.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.request.param.Apply4NetFindWishListParam;
import com.calrero.xy.request.result.FindWishListResult;
import com.calrero.xy.util.ActionBarHelper;

import java.util.List;

/**
 * ClassName: Apply4NetFindWishActivity
 * @Description: 选择一个志愿：该企业的其他职位（不含extra "jobIds"中已选的），点选后返回 val、name、position
 */
public class Apply4NetFindWishActivity extends BaseActivity {

	View emptyView;
	ListView wishListView;
	WishAdapter wishAdapter;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBarHelper.setupActionBar(this, getActionBar(), "添加志愿", "", null, true, false, R.layout.actionbar_default_layout);
		setContentView(R.layout.activity_apply4net_find_wish);
		emptyView = findViewById(R.id.find_wish_empty);
		wishListView = (ListView) findViewById(R.id.find_wish_list);
		Apply4NetFindWishListParam param = new Apply4NetFindWishListParam();
		// The unchecked cast yields null when the caller passes no "jobIds" extra.
		// Apply4NetMyWishActivity passes a fresh ArrayList of its wish ids in row order.
		param.jobIds = (List<Long>) getIntent().getSerializableExtra("jobIds");
		// Nothing is shown here: the list gets its rows only through FindWishResponseCallback.
		new NetOperate<Apply4NetFindWishListParam, FindWishListResult>(this).url(ApiEndpoints.findWishListUrl)
				.param(param).callBack(new FindWishResponseCallback(this), FindWishListResult.class).doRequest();
	}

	class WishAdapter extends BaseAdapter {

		Context context;
		private List<FindWishListResult.NameVal> wishes;

		WishAdapter(Context context, List<FindWishListResult.NameVal> wishes) {
			this.context = context;
			this.wishes = wishes;
		}

		FindWishListResult.NameVal getWish(int position) {
			return wishes.get(position);
		}

		@Override
		public int getCount() {
			return wishes.size();
		}

		@Override
		public Object getItem(int position) {
			return getWish(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the id, so ids are not stable if the wish list changes.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call and convertView is ignored, so each row gets a
			// listener bound to its current position. The layout is the one used by the city
			// chooser.
			View view = LayoutInflater.from(context).inflate(R.layout.item_choose_city, parent, false);
			((TextView) view.findViewById(R.id.name)).setText(getWish(position).name);
			view.setOnClickListener(new WishItemClickListener(this, position));
			return view;
		}
	}
}
