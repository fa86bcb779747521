/*
 * Edits an ordered list of job wishes. onCreate loads the passed wishes through addWish, which
 * appends a display string to wishItems (the list handed to DragListAdapter) and the job id to
 * wishIds at the same index. The add row opens Apply4NetFindWishActivity, and onActivityResult
 * appends what it returns. 保存 posts the adapter's rows to saveWishUrl, pairing each row with
 * wishIds by index. savedIds snapshots the loaded ids so that onBackPressed can tell whether
 * anything changed.
 */
package com.calrero.xy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.adapter.DragListAdapter;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.request.param.Apply4NetMyWhisParam;
import com.calrero.xy.request.result.FindApplyInfoResult;
import com.calrero.xy.util.ActionBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName: Apply4NetMyWishActivity
 * @Description: 在线申请-求职意向：最多5个志愿，可删除、从该企业的其他职位中添加，保存
 * Extras: "whishs" (List of XyWish) and "jobId"; the job applied to can't be removed. Rows read
 * "第N志愿|  title"; wishIds holds the rows' job ids in the same order.
 */
public class Apply4NetMyWishActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * This cap is kept only by hiding the add row once wishIds reaches this size.
	 */
	static final int MAX_WISHES = 5;

	long jobId;
	View addWishView;
	DragListAdapter wishAdapter;
	/**
	 * Entry i must match the adapter's row i, because saveWish pairs them by index; any row move
	 * or delete has to change this list in step.
	 */
	List<Long> wishIds = new ArrayList<Long>();
	private ArrayList<String> wishItems = new ArrayList<String>();
	/**
	 * A copy taken after loading, so the loaded wishes themselves never count as unsaved changes.
	 */
	private List<Long> savedIds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBarHelper.setupActionBar(this, getActionBar(), "求职意向", "保存", this, true, false, R.layout.actionbar_default_layout);
		setContentView(R.layout.activity_apply4net_my_wish);
		// This is 0 when the extra is missing; then only a wish with job_id 0 would be marked
		// undeletable.
		jobId = getIntent().getLongExtra("jobId", 0);
		wishAdapter = new DragListAdapter(this, wishItems);
		@SuppressWarnings("unchecked")
		List<FindApplyInfoResult.XyWish> wishes = (List<FindApplyInfoResult.XyWish>) getIntent().getSerializableExtra("whishs");
		if (wishes != null) {
			for (FindApplyInfoResult.XyWish wish : wishes) {
				addWish(wish.job_id, wish.xyjob_title);
				// The applied-for job's row is marked by its title, not by its position.
				if (wish.job_id == jobId) {
					wishAdapter.setUndeletableItem(wish.xyjob_title);
				}
			}
		}
		savedIds = new ArrayList<Long>(wishIds);
		wishAdapter.setDeleteMode(true);
		wishAdapter.setListener(new WishListChangeListener(this));
		((ListView) findViewById(R.id.wish_list)).setAdapter(wishAdapter);
		addWishView = findViewById(R.id.wish_add);
		addWishView.setOnClickListener(this);
		// For example, if 5 wishes are loaded the add row is gone; if 4 are loaded it shows.
		addWishView.setVisibility(wishIds.size() < MAX_WISHES ? View.VISIBLE : View.GONE);
	}

	private void addWish(long id, String title) {
		// The number comes from the current row count, so the third added wish reads "第3志愿|
		// title". saveWish cuts the title after the "|  " separator.
		wishItems.add("第" + (wishItems.size() + 1) + "志愿|  " + title);
		wishIds.add(id);
		wishAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		// tv_menu_right is the action bar's 保存 button, which gets this activity as its listener.
		if (v.getId() == R.id.tv_menu_right) {
			saveWish();
		} else if (v == addWishView) {
			Intent intent = new Intent(this, Apply4NetFindWishActivity.class);
			// A copy of the ids is sent, together with request code 1, which onActivityResult
			// checks.
			intent.putExtra("jobIds", new ArrayList<Long>(wishIds));
			openActivityForResult(intent, 1);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
			// The "val" extra must be a numeric string, or Long.parseLong throws.
			addWish(Long.parseLong(data.getStringExtra("val")), data.getStringExtra("name"));
			addWishView.setVisibility(wishIds.size() < MAX_WISHES ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * 有未保存的修改时先确认
	 */
	@Override
	public void onBackPressed() {
		// List.equals compares size, order and each id, so a change of order also counts as
		// unsaved.
		if (savedIds.equals(wishIds)) {
			super.onBackPressed();
		} else {
			new AlertDialog.Builder(this).setMessage("志愿还未保存，确定离开吗？")
					.setPositiveButton("离开", new FinishDialogListener(this))
					.setNegativeButton("取消", new MyWishDismissDialogListener(this)).show();
		}
	}

	/**
	 * 按列表顺序保存志愿
	 */
	private void saveWish() {
		Apply4NetMyWhisParam param = new Apply4NetMyWhisParam();
		param.jobId = jobId;
		param.xyWishForms = new ArrayList<Apply4NetMyWhisParam.MyWhis>();
		for (String item : wishAdapter.getItems()) {
			// The title is taken from after the first "|  ": "第2志愿|  Java工程师" gives "Java工程师".
			String title = item.substring(item.indexOf("|  ") + 3);
			// The size before adding is the row index: row 0 gets wishIds.get(0) and order 1, row
			// 1 gets order 2.
			param.xyWishForms.add(new Apply4NetMyWhisParam.MyWhis(wishIds.get(param.xyWishForms.size()), (long) param.xyWishForms.size() + 1, title, null));
		}
		new NetOperate<Apply4NetMyWhisParam, BaseResult>(this).url(ApiEndpoints.saveWishUrl)
				.param(param).callBack(new MyWishSubmitCallback(this), BaseResult.class).doRequest();
	}
}
