/*
 * Manages the certificate list of an application or of the résumé. The same list lives twice: as
 * applyParam.xyro_certificate for sending, and as rows in certificateLayout and certificateViews
 * for display. addCertificate appends to both, so position i in one is position i in the others.
 * Picker answers arriving in onActivityResult are refused as duplicates, replace the row whose
 * value matched oldval, or are appended. For a job the starting list comes from the intent; for
 * the résumé it is fetched first, and saving stays off until that fetch succeeds.
 */
package com.calrero.xy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.StringUtils;
import com.calrero.swift.net.ToastUtils;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.request.param.Apply4NetCerifivate4ResumeParam;
import com.calrero.xy.request.param.Apply4NetCerifivateParam;
import com.calrero.xy.request.param.Apply4NetValName;
import com.calrero.xy.request.result.FindApplyInfoResult;
import com.calrero.xy.request.result.FindResumeResult;
import com.calrero.xy.util.ActionBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName: AppLy4NetCerificateActivity
 * @Description: 技能证书：从证书列表中添加，点击更换，长按删除，保存
 * Extras: "jobId" and the section's "xySkillCerificateForm" (the certificates saved for the job); with
 * "fromType" "myresume" the résumé's certificates instead, loaded here and, once they have loaded,
 * saved to the résumé as their comma-joined codes. The picker answers under request code 2 with
 * val, name and oldval, the certificate a tapped row held.
 */
public class AppLy4NetCerificateActivity extends BaseActivity implements View.OnClickListener {

	long jobId;
	boolean canSubmit = true;
	/** One row per certificate, in the order of applyParam.xyro_certificate. */
	List<View> certificateViews = new ArrayList<View>();
	ViewGroup certificateLayout;
	/**
	 * Serves both as the list's model and, in the job branch, as the request body, so its list
	 * must match the rows shown.
	 */
	Apply4NetCerifivateParam applyParam = new Apply4NetCerifivateParam();
	private String fromType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBarHelper.setupActionBar(this, getActionBar(), "技能证书", "保存", this, true, false, R.layout.actionbar_default_layout);
		setContentView(R.layout.activity_apply4net_certificate);
		certificateLayout = (ViewGroup) findViewById(R.id.certificate_list);
		TextView addView = (TextView) findViewById(R.id.certificate_add);
		// The add button passes null as the held certificate, where each row passes its own val.
		addView.setOnClickListener(new CertificateTypeClickListener(this, null, addView));
		jobId = getIntent().getLongExtra("jobId", 0);
		fromType = getIntent().getStringExtra("fromType");
		applyParam.jobId = jobId;
		applyParam.xyro_certificate = new ArrayList<Apply4NetValName>();
		if (ApplySections.isResume(fromType)) {
			// Saving is blocked until the résumé's certificates arrive; saving earlier would send
			// an empty code string in place of the saved ones.
			canSubmit = false;
			loadResumeCertificates();
			return;
		}
		FindApplyInfoResult.XySkillCerificate saved = (FindApplyInfoResult.XySkillCerificate) getIntent().getSerializableExtra("xySkillCerificateForm");
		if (saved != null && saved.xyro_certificate != null) {
			for (FindApplyInfoResult.XyValNameForm certificate : saved.xyro_certificate) {
				addCertificate(certificate.val, certificate.name);
			}
		}
	}

	private void loadResumeCertificates() {
		new NetOperate<BaseBean, FindResumeResult>(this).url(ApiEndpoints.findResumeUrl).param(new BaseBean() { })
				.callBack(new NetOperate.SimpleRequestCallBack<FindResumeResult>() {
					public void onResponse(FindResumeResult result) {
						// A flag other than 1 goes to onErrorResponse with the server's msg, and
						// canSubmit stays false, so the screen cannot save.
						if (result.flag != 1) {
							onErrorResponse(new HttpException(result.msg));
							return;
						}
						canSubmit = true;
						FindResumeResult.ResumeData data = result.getData();
						if (data != null && data.xySkillCerificate != null && data.xySkillCerificate.xyro_certificate != null) {
							for (FindResumeResult.NameVal certificate : data.xySkillCerificate.xyro_certificate) {
								addCertificate(certificate.val, certificate.name);
							}
						}
					}

					public void onErrorResponse(HttpException error) {
						// A blank error message is replaced by the generic timeout prompt.
						ToastUtils.showToast(AppLy4NetCerificateActivity.this, StringUtils.isBlank(error.getMessage()) ? "请求超时,请重试" : error.getMessage());
					}
				}, FindResumeResult.class).doRequest();
	}

	/** A row for a certificate: a tap picks another in its place, a long press offers to delete it. */
	private void addCertificate(String val, String name) {
		Apply4NetValName certificate = new Apply4NetValName();
		certificate.val = val;
		certificate.name = name;
		// The model entry is added before the row is created, and both lists only grow here, which
		// keeps their indexes aligned.
		applyParam.xyro_certificate.add(certificate);
		View row = LayoutInflater.from(this).inflate(R.layout.item_apply4net_tag, certificateLayout, false);
		TextView title = (TextView) row.findViewById(R.id.title);
		title.setText(name);
		// The tap listener captures val at this moment, so after a replacement it must be rebuilt
		// (see onActivityResult) to report the new value as oldval.
		row.setOnClickListener(new CertificateTypeClickListener(this, val, title));
		row.setOnLongClickListener(new CertificateLongClickListener(this, title));
		certificateLayout.addView(row);
		certificateViews.add(row);
	}

	/**
	 * Linear search by val over the model list; returns the first match or -1. Example: with vals
	 * [a, b], indexOf("b") is 1 and indexOf("c") is -1.
	 */
	private int indexOf(String val) {
		for (int i = 0; i < applyParam.xyro_certificate.size(); i++) {
			if (applyParam.xyro_certificate.get(i).val.equals(val)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * The delete listener is given the row's name, not its val.
	 */
	void showDeleteDialog(String name) {
		ApplySections.showDeleteDialog(this, new DeleteCertificateListener(this, name), new DismissDialogListener9(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only answers under request code 2 with RESULT_OK are handled; a cancelled pick changes
		// nothing.
		if (requestCode != 2 || resultCode != Activity.RESULT_OK) {
			return;
		}
		String val = data.getStringExtra("val");
		// The duplicate check comes first, even when a row is being replaced. With rows [a, b],
		// tapping b and picking a shows the toast and keeps both rows; picking b again for row b
		// is refused too.
		if (indexOf(val) >= 0) {
			ToastUtils.showToast(this, "已添加该证书");
			return;
		}
		// No oldval, or an oldval no longer in the list, gives -1, and the pick is appended as a
		// new row.
		int old = TextUtils.isEmpty(data.getStringExtra("oldval")) ? -1 : indexOf(data.getStringExtra("oldval"));
		if (old < 0) {
			addCertificate(val, data.getStringExtra("name"));
			return;
		}
		// Replacement keeps the position: the model entry, the title text and the tap listener at
		// index old change together.
		applyParam.xyro_certificate.get(old).val = val;
		applyParam.xyro_certificate.get(old).name = data.getStringExtra("name");
		TextView title = (TextView) certificateViews.get(old).findViewById(R.id.title);
		title.setText(data.getStringExtra("name"));
		certificateViews.get(old).setOnClickListener(new CertificateTypeClickListener(this, val, title));
	}

	@Override
	public void onClick(View v) {
		// Ignores views other than the save button, and does nothing while the résumé is loading
		// or after a request has gone out.
		if (v.getId() != R.id.tv_menu_right || !canSubmit) {
			return;
		}
		canSubmit = false;
		if (!ApplySections.isResume(fromType)) {
			new NetOperate<Apply4NetCerifivateParam, BaseResult>(this).url(ApiEndpoints.saveSkillCerificateUrl).param(applyParam)
					.callBack(new CertificateSubmitCallback(this), BaseResult.class).doRequest();
			return;
		}
		// Only the codes are sent, in list order: vals a and b become "a,b", and an empty list
		// becomes an empty string.
		List<String> codes = new ArrayList<String>();
		for (Apply4NetValName certificate : applyParam.xyro_certificate) {
			codes.add(certificate.val);
		}
		Apply4NetCerifivate4ResumeParam param = new Apply4NetCerifivate4ResumeParam();
		param.xyro_certificate = TextUtils.join(",", codes);
		new NetOperate<Apply4NetCerifivate4ResumeParam, BaseResult>(this).url(ApiEndpoints.xySkillCerificateUpdateOrAddUrl).param(param)
				.callBack(new CertificateSaveCallback(this), BaseResult.class).doRequest();
	}
}
