/*
 * Runs the login screen. onStart attaches the username and password watchers, prefills the saved
 * phone number and registers for EventBus events, and onDestroy unregisters. The watchers call
 * updateLoginButton, which restyles the submit button and sets canLogin, and attemptLogin sends
 * nothing unless that flag is true. A login request encrypts the password, shows progressDialog
 * and hands the reply to LoginResponseCallback, which reads fromSubPage, progressDialog and view
 * from this object and calls sendPushToken. An EnabledFlag event with enabled set closes the host
 * activity.
 */
package com.calrero.xy.apply;

import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.Toast;

import com.calrero.swift.event.EventBus;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.R;
import com.calrero.xy.activity.FindPwdPhoneActivity;
import com.calrero.xy.activity.HomeActivity;
import com.calrero.xy.activity.PersonalInformationEditActivity;
import com.calrero.xy.activity.UserRegisterActivity;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.model.EnabledFlag;
import com.calrero.xy.mvp.view.EditFormView;
import com.calrero.xy.request.param.LoginParam;
import com.calrero.xy.request.param.PushTokenParam;
import com.calrero.xy.request.result.LoginResult;
import com.calrero.xy.session.SessionStore;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.util.LoadingDialogFactory;
import com.calrero.xy.util.LogUtils;
import com.calrero.xy.util.DesEncryptor;
import com.calrero.xy.util.PrefsUtil;
import com.calrero.xy.tlog.TLogManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class LoginPresenter extends BaseCompanyFragment implements OnClickListener {

	/**
	 * Set from the subpage intent extra in initActionBar and false until then. It decides whether
	 * a successful login returns to the caller or opens the home screen, and it is passed on to
	 * the forgot-password and register screens.
	 */
	boolean fromSubPage = false;
	/**
	 * Recomputed on every edit by updateLoginButton. It is true only when both fields hold text.
	 */
	boolean canLogin = false;
	EditFormView view;

	/**
	 * Created and shown only when a login request goes out, so LoginResponseCallback can dismiss
	 * it in both outcomes.
	 */
	Dialog progressDialog;

	public LoginPresenter(EditFormView view) {
		this.view = view;
	}

	@Override
	public void onStart() {
		super.onStart();

		view.getFirstEditText().addTextChangedListener(new UsernameTextWatcher(this));
		view.getSecondEditText().addTextChangedListener(new PasswordTextWatcher(this));

		if (!TextUtils.isEmpty(SessionStore.getPhone(getActivity(view)))) {

			view.getFirstEditText().setText(SessionStore.getPhone(getActivity(view)));
		}
		// This registration pairs with the unregister in onDestroy. Without that pairing the
		// instance would keep receiving events after the screen is gone.
		EventBus.getDefault().register(this);

	}

	@Override
	public void onDestroy() {

		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * LoginResponseCallback posts EnabledFlag(true) after a successful login, so this closes the
	 * activity of every registered LoginPresenter, this one included. Any exception from finish is
	 * swallowed.
	 */
	public void onEventMainThread(Object object) {
		if (object instanceof EnabledFlag) {
			EnabledFlag event = (EnabledFlag) object;
			if (event != null && event.enabled) {
				try {
					getActivity(view).finish();
				} catch (Exception e) {

				}
			}
		}
	}

	final void updateLoginButton() {
		if (TextUtils.isEmpty(view.getFirstEditText().getText())
				|| TextUtils.isEmpty(view.getSecondEditText().getText())) {
			view.getSubmitButton().setBackgroundResource(R.drawable.shape_cannot_click);
			canLogin = false;
		} else {
			view.getSubmitButton().setBackgroundResource(R.drawable.round_green_button_selector);
			canLogin = true;
		}
	}

	@Override
	public void initActionBar() {
		super.initActionBar();
		ActionBarHelper.setupActionBar(getActivity(view), getActivity(view).getActionBar(), "登录", "",
				null, true, false, R.layout.actionbar_default_layout);
		((ImageButton) getActivity(view).getActionBar().getCustomView().findViewById(R.id.ib_menu_left))
				.setOnClickListener(this);

		Intent it = getActivity(view).getIntent();
		fromSubPage = it.getBooleanExtra("subpage", false);
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v,this);
		switch (v.getId()) {
		case R.id.ib_menu_left:
			finishPage(getActivity(view));
			break;
		case R.id.iv_username_clean:
			view.setTextAt(R.id.username, "");
			break;
		case R.id.iv_password_clean:
			view.setTextAt(R.id.password, "");
			break;
		case R.id.password:// 密码
			view.getSecondEditText().requestFocus();
			break;
		case R.id.iv_password_see:
			// Flips between the bare password variation and the text class combined with the
			// password variation, and swaps the eye icon to match.
			if (view.getSecondEditText().getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
				view.getSecondEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				view.getImageView().setBackgroundResource(R.drawable.pwd_gone);
			} else {
				view.getSecondEditText().setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
				view.getImageView().setBackgroundResource(R.drawable.pwd_visiable);
			}
			// Moves the cursor back to the end, because changing the input type can reset the
			// selection.
			view.getSecondEditText().setSelection(view.getSecondEditText().getText().length());
			break;
		case R.id.username:// 手机号码
			view.getFirstEditText().requestFocus();
			break;
		case R.id.tv_forget_pwd:// 忘记密码
			Intent intent = new Intent(getActivity(view), FindPwdPhoneActivity.class);
			intent.putExtra("subpage", fromSubPage);
			getActivity(view).startActivityForResult(intent, 4097);
			break;
		case R.id.btn_login:// 登录
			attemptLogin();
			break;
		case R.id.act_login_register:// 注册
			Intent intent2 = new Intent(getActivity(view), UserRegisterActivity.class);
			intent2.putExtra("subpage", fromSubPage);
			// only_login is always the opposite of subpage.
			intent2.putExtra("only_login", !fromSubPage);
			System.out.println("fromSubPage : " + fromSubPage + ",onlyLogin : " + (!fromSubPage));
			startPageForResult(getActivity(view), intent2, 4097);
			break;
		case R.id.act_look:
			startPage(getActivity(view), new Intent(getActivity(view), HomeActivity.class));
			getActivity(view).finish();
			break;
		default:
			break;
		}
		// Checked outside the switch, so it runs in addition to any case that matched.
		if (v.getId() == R.id.tv_menu_right) {
			Intent it = new Intent(getActivity(view), PersonalInformationEditActivity.class);
			startPage(getActivity(view), it);
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	private void attemptLogin() {
		// The trace event is logged on every tap, even when canLogin is false and nothing is sent.
		TLogManager.logTraceRequest(getActivity(view), "c",
				"C000001003");
		LoginParam params;

		// The empty checks below read the fields again in case they changed after the last
		// updateLoginButton call.
		if (canLogin) {
			if (TextUtils.isEmpty(view.getFirstEditText().getText())) {
				Toast.makeText(getActivity(view), "请输入手机号", Toast.LENGTH_SHORT).show();
				view.getFirstEditText().findFocus();
				view.getFirstEditText().requestFocus();
			} else if (TextUtils.isEmpty(view.getSecondEditText().getText())) {
				Toast.makeText(getActivity(view), "请输入密码", Toast.LENGTH_SHORT).show();
				view.getSecondEditText().findFocus();
				view.getSecondEditText().requestFocus();
			} else {
				try {
					String pwd = DesEncryptor.getInstance().encrypt(view.getSecondEditText().getText()
							.toString());
					params = new LoginParam(view.getFirstEditText().getText().toString(), pwd);
				} catch (Exception e) {
					e.printStackTrace();
					LogUtils.logError("login", "login Exception :: " + e.getMessage());
					return;
				}
				progressDialog = LoadingDialogFactory.createLoadingDialog(getActivity(view));
				progressDialog.show();

				LogUtils.error("LPHttpApi.LOGIN - " + ApiEndpoints.loginUrl);

				NetOperate<LoginParam, LoginResult> loginHttpRequest = new NetOperate<LoginParam, LoginResult>(
						getActivity(view)).url(ApiEndpoints.loginUrl).callBack(
						new LoginResponseCallback(this), LoginResult.class);
				loginHttpRequest.param(params);
				loginHttpRequest.doRequest();
			}
		}
	}

	final void sendPushToken() {
		// Sends nothing when no getui_cid value is stored. The reply goes only to
		// PushTokenCallback, which logs it.
		if (!TextUtils.isEmpty(PrefsUtil.getString4("getui_cid", ""))) { // 注册推送token
			PushTokenParam pushTokenParam = new PushTokenParam();
			pushTokenParam.pushToken = PrefsUtil.getString4("getui_cid", "");
			NetOperate<PushTokenParam, LoginResult> loginHttpRequest = new NetOperate<PushTokenParam, LoginResult>(
					getContext(view)).url(ApiEndpoints.registPushTokenUrl).callBack(
					new PushTokenCallback(this), LoginResult.class);
			loginHttpRequest.param(pushTokenParam);
			loginHttpRequest.doRequest();
		}
	}
}
