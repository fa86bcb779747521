/*
 * Edits the basic-information section of an online application. onCreate takes the section from
 * the intent, fills the fixed fields from its saved data, and builds the custom columns through
 * ApplyColumns with DetailPickers. Each tappable field opens its own chooser: a photo source
 * dialog, a two-item sex list, a birth-date window and a city window built from cached JSON.
 * onActivityResult sends camera and gallery images to uploadPhoto, which compresses and
 * Base64-encodes them, and passes other OK results to the columns. saveDetail requires only a name
 * and the columns before posting every field, including addressCode and photoUrl, to the save
 * endpoint.
 */
package com.calrero.xy.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.ToastUtils;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.request.param.Apply4NetDetailParam;
import com.calrero.xy.request.param.UpLoadPhotoParam;
import com.calrero.xy.request.result.FindApplyInfoResult;
import com.calrero.xy.request.result.GetCitysResult;
import com.calrero.xy.request.result.UpLoadPhotoResult;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.util.CommonDialog;
import com.calrero.xy.util.CommonUtils;
import com.calrero.xy.util.PrefsUtil;
import com.calrero.xy.util.image.ImageLoader;
import com.calrero.xy.widget.view.ChooseDateWindow;
import com.calrero.xy.widget.view.ChooseNameCodeDataWindow;
import com.calrero.xy.widget.view.ChooseOneItemWindow;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

/**
 * ClassName: AppLy4NetDetailActivity
 * @Description: 在线申请-基本信息（照片、姓名、性别、出生日期、居住地、手机、邮箱及企业自定义字段）
 * Extras: "jobId" and the section "xyDetailForm". On a successful save it posts FlagHolder and
 * closes.
 */
public class AppLy4NetDetailActivity extends BaseActivity implements View.OnClickListener {

	long jobId;
	private FindApplyInfoResult.XyDetail detail;
	private ApplyColumns columns;
	private EditText nameEdit;
	private EditText telEdit;
	private EditText emailEdit;
	ImageView photoView;
	/**
	 * Shows the chosen sex; its text is sent as xyc_sex.
	 */
	TextView oneItemText;
	/**
	 * Shows the birth date; its text is sent unchanged as xyc_birth_date.
	 */
	TextView dateText;
	TextView addressText;
	/**
	 * Code of the place shown in addressText, sent as xyc_dq; it starts as the saved xyc_dq.
	 */
	String addressCode;
	/**
	 * Photo value sent as xyc_photo; it starts as the saved xyc_photo and is null on a first fill.
	 */
	String photoUrl;
	/**
	 * Read when the camera answers under request code 9, so it must hold the photo's location by
	 * then.
	 */
	Uri photoUri;
	boolean canSubmit = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBarHelper.setupActionBar(this, getActionBar(), "基本信息", "保存", this, true, false, R.layout.actionbar_default_layout);
		setContentView(R.layout.activity_apply4net_detail);
		photoView = (ImageView) findViewById(R.id.detail_photo);
		nameEdit = (EditText) findViewById(R.id.detail_name);
		oneItemText = (TextView) findViewById(R.id.detail_sex);
		dateText = (TextView) findViewById(R.id.detail_birth);
		addressText = (TextView) findViewById(R.id.detail_address);
		telEdit = (EditText) findViewById(R.id.detail_tel);
		emailEdit = (EditText) findViewById(R.id.detail_email);
		findViewById(R.id.detail_photo_layout).setOnClickListener(this);
		oneItemText.setOnClickListener(this);
		dateText.setOnClickListener(this);
		addressText.setOnClickListener(this);
		jobId = getIntent().getLongExtra("jobId", 0);
		FindApplyInfoResult.XyDetailForm form = (FindApplyInfoResult.XyDetailForm) getIntent().getSerializableExtra("xyDetailForm");
		// The extra is required, since form is dereferenced without a check. groupDatas is null on
		// a first fill, which fillForm and the column choice below handle.
		detail = form.groupDatas;
		fillForm();
		// Saved columns are preferred over the form's template columns, extendColumnModels.
		columns = new ApplyColumns((ViewGroup) findViewById(R.id.detail_columns),
				detail != null && detail.columns != null ? detail.columns : form.extendColumnModels, new DetailPickers());
	}

	/**
	 * 填充已保存的信息
	 */
	private void fillForm() {
		if (detail == null) {
			return;
		}
		nameEdit.setText(detail.xyc_name);
		oneItemText.setText(detail.xyc_sex);
		dateText.setText(detail.xyc_birth_date);
		addressText.setText(detail.xyc_dq_name);
		addressCode = detail.xyc_dq;
		telEdit.setText(detail.tel);
		emailEdit.setText(detail.email);
		photoUrl = detail.xyc_photo;
		ImageLoader.loadBitmap(this, photoUrl, photoView, R.drawable.icon);
	}

	/** The three pickers of the custom columns, with request codes 1, 2 and 3. */
	private class DetailPickers implements ApplyColumns.PickerFactory {
		@Override
		public View.OnClickListener create(FindApplyInfoResult.XyColumnForm form, TextView valueView) {
			// MULTI and TREE columns get their own listeners; any other type gets the
			// single-choice one.
			if (ApplyColumns.MULTI.equals(form.type)) {
				return new OpenMoreNameValClickListener(AppLy4NetDetailActivity.this, form, valueView);
			} else if (ApplyColumns.TREE.equals(form.type)) {
				return new FormTreeClickListener(AppLy4NetDetailActivity.this, form);
			}
			return new OpenOneNameValClickListener(AppLy4NetDetailActivity.this, form, valueView);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_menu_right:
			saveDetail();
			break;
		case R.id.detail_photo_layout:
			CommonDialog.createChoiceDialog(this, new String[] { "相机拍照", "从图库选择", "取消" }, new PhotoPickerDialogListener(this));
			break;
		case R.id.detail_sex:
			// The choices are fixed: 男 and 女.
			ChooseOneItemWindow sexWindow = new ChooseOneItemWindow(this, new OneItemPickResultListener(this));
			ArrayList<String> sexes = new ArrayList<String>();
			sexes.add("男");
			sexes.add("女");
			sexWindow.setData(sexes);
			sexWindow.setTitle("请选择性别");
			sexWindow.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);
			break;
		case R.id.detail_birth:
			ChooseDateWindow dateWindow = new ChooseDateWindow(this, new DatePickResultListener(this));
			dateWindow.setTitle("请选择出生日期");
			dateWindow.setTag("年", "月", "日");
			// The window always opens at 1995-01-01, not at a saved birth date.
			dateWindow.setDate("1995", "01", "01", "00");
			dateWindow.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);
			break;
		case R.id.detail_address:
			ChooseNameCodeDataWindow addressWindow = new ChooseNameCodeDataWindow(this, new AddressPickResultListener(this));
			// City data comes only from the "GET_CITYS" preference; if it is empty, the window
			// opens with no title or data.
			String citys = PrefsUtil.getString("GET_CITYS", "");
			if (!TextUtils.isEmpty(citys)) {
				addressWindow.setTitle("请选择目前居住地");
				// CityListCallback is created only for its getType(), which tells Gson what to
				// parse into.
				addressWindow.setData((GetCitysResult) new Gson().fromJson(citys, new CityListCallback(this).getType()));
			}
			addressWindow.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Codes 9 and 14 are tested before the columns, so a column picker using either code would
		// be taken for a photo. The camera answer needs RESULT_OK, while the gallery answer (14)
		// counts whenever it carries a Uri.
		if (requestCode == 9 && resultCode == Activity.RESULT_OK) {
			uploadPhoto(photoUri);
		} else if (requestCode == 14 && data != null && data.getData() != null) {
			uploadPhoto(data.getData());
		} else if (resultCode == Activity.RESULT_OK) {
			columns.onPickerResult(data);
		}
	}

	/**
	 * 上传照片：图片压缩后以Base64发送
	 */
	private void uploadPhoto(Uri uri) {
		Bitmap bitmap;
		try {
			// The full-size bitmap is read; on IOException a toast shows and nothing is uploaded.
			bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
		} catch (IOException e) {
			ToastUtils.showToast(this, "读取照片失败");
			return;
		}
		UpLoadPhotoParam param = new UpLoadPhotoParam();
		// NO_WRAP keeps the Base64 text on one line, without line breaks.
		param.setPhoto(Base64.encodeToString(CommonUtils.compressBitmap(bitmap), Base64.NO_WRAP));
		new NetOperate<UpLoadPhotoParam, UpLoadPhotoResult>(this).url(ApiEndpoints.uploadPhotoUrl).param(param)
				.callBack(new UploadPhotoCallback(this), UpLoadPhotoResult.class).doRequest();
	}

	private void saveDetail() {
		// Only the name is required among the fixed fields; sex, birth date, address, phone and
		// email may be sent empty.
		if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
			ToastUtils.showToast(this, "请输入真实姓名");
			return;
		}
		// The custom columns are checked after the name and before the double-send guard.
		if (columns.showMissing(this)) {
			return;
		}
		if (!canSubmit) {
			return;
		}
		canSubmit = false;
		Apply4NetDetailParam param = new Apply4NetDetailParam();
		// 0 when the section had no saved data.
		param.res_id = detail == null ? 0 : detail.res_id;
		param.jobId = jobId;
		param.columns = columns.toParam();
		param.xyc_name = nameEdit.getText().toString().trim();
		param.xyc_sex = oneItemText.getText().toString();
		// Whatever photoUrl holds now: the saved value, unless it was replaced since.
		param.xyc_photo = photoUrl;
		param.xyc_birth_date = dateText.getText().toString();
		param.xyc_dq = addressCode;
		param.xyc_dq_name = addressText.getText().toString();
		param.tel = telEdit.getText().toString().trim();
		param.email = emailEdit.getText().toString().trim();
		new NetOperate<Apply4NetDetailParam, BaseResult>(this).url(ApiEndpoints.saveDetailUrl)
				.param(param).callBack(new ActivitySubmitCallback(this), BaseResult.class).doRequest();
	}
}
