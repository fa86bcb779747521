/*
 * Registration form for a phone number, password, verification code and an optional numeric invite
 * code. updateRegisterButton sets the register button's look and the canRegister flag from the
 * fields and the agreement box. doRegister rechecks every field before posting a RegisterParam
 * behind a loading dialog. Requesting a code starts a 60-second countdown driven by
 * VerifyCountdownHandler through messages 100 and 101, which resetCountdown cancels. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy, so a CloseEvent can close it
 * while it is open. onRegisterSuccess sends the stored push client id to the server.
 */
package com.calrero.xy.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calrero.swift.event.EventBus;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.event.CloseEvent;
import com.calrero.xy.request.param.PushTokenParam;
import com.calrero.xy.request.param.RegisterParam;
import com.calrero.xy.request.param.VerifyCodeParam;
import com.calrero.xy.request.result.LoginResult;
import com.calrero.xy.request.result.RegisterResult;
import com.calrero.xy.request.result.VerifyCodeResult;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.util.LoadingDialogFactory;
import com.calrero.xy.apply.AlipayBindPresenter;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.PrefsUtil;

public class UserRegisterActivity extends BaseActivity implements View.OnClickListener
{

    EditText phoneEdit;

    private EditText passwordEdit;

    private EditText validateCodeEdit;

    private EditText inviteEdit;

    private ImageView passwordSeeIcon;

    ImageView phoneClearIcon;

    ImageView passwordClearIcon;

    ImageView validateClearIcon;

    ImageView inviteClearIcon;

    private ImageView agreementCheckIcon;

    private Button registerButton;

    TextView getCodeView;

    private TextView agreementView;

    /**
     * Starts true, so the agreement box begins checked, and on a fresh form only the empty fields
     * hold the button back.
     */
    private boolean agreed = true;

    Dialog loadingDialog;

    /**
     * Blocks a second code request while the countdown runs. A request sets it, and only
     * resetCountdown clears it.
     */
    boolean codeCounting = false;

    int countdownSeconds = 60; // 倒计时

    /**
     * Passed on as the "subpage" extra when this page opens LoginActivity.
     */
    boolean subpage = false;

    /**
     * Read from the "only_login" extra. When true, leaving through back or the action-bar back
     * button opens LoginActivity before finishing.
     */
    private boolean onlyLogin = false;
    /**
     * 是否可以注册
     */
    private boolean canRegister = false;

    /**
     * Receives this activity. resetCountdown is where its pending 100 and 101 messages are
     * removed.
     */
    Handler countdownHandler = new VerifyCountdownHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);//注册页不支持侧滑
        setContentView(R.layout.activity_register);
        subpage = getIntent().getBooleanExtra("subpage", false);
        onlyLogin = getIntent().getBooleanExtra("only_login", false);
        getCodeView = (TextView) findViewById(R.id.register_get_validate_code);
        agreementView = (TextView) findViewById(R.id.agreement_tv);
        getCodeView.setOnClickListener(this);
        agreementView.setOnClickListener(this);

        passwordSeeIcon = (ImageView) findViewById(R.id.iv_password_see);
        phoneClearIcon = (ImageView) findViewById(R.id.iv_phone_clean);
        passwordClearIcon = (ImageView) findViewById(R.id.iv_password_clean);
        validateClearIcon = (ImageView) findViewById(R.id.iv_validate_code_clean);
        inviteClearIcon = (ImageView) findViewById(R.id.iv_invite_clean);
        phoneEdit = (EditText) findViewById(R.id.phone);
        passwordEdit = (EditText) findViewById(R.id.password);
        inviteEdit = (EditText) findViewById(R.id.invite);
        validateCodeEdit = (EditText) findViewById(R.id.validate_code_et);
        registerButton = (Button) findViewById(R.id.btn_register);
        agreementCheckIcon = (ImageView) findViewById(R.id.check_iv);
        agreementCheckIcon.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        passwordSeeIcon.setOnClickListener(this);
        phoneClearIcon.setOnClickListener(this);
        passwordClearIcon.setOnClickListener(this);
        validateClearIcon.setOnClickListener(this);
        inviteClearIcon.setOnClickListener(this);
        findViewById(R.id.act_login).setOnClickListener(this);
        findViewById(R.id.act_look).setOnClickListener(this);

        phoneEdit.addTextChangedListener(new ClearIconWatcherH(this));
        passwordEdit.addTextChangedListener(new ClearIconWatcherI(this));
        validateCodeEdit.addTextChangedListener(new ClearIconWatcherJ(this));
        inviteEdit.addTextChangedListener(new ClearIconWatcherK(this));
        // Registered at the end of onCreate, pairing with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    final void updateRegisterButton()
    {
        // Example: phone and code filled, password empty, box checked gives the disabled shape and
        // canRegister false. One empty field or an unchecked box is enough. Only emptiness is
        // tested here: the phone and password format checks wait for doRegister.
        if (TextUtils.isEmpty(phoneEdit.getText()) || TextUtils.isEmpty(passwordEdit.getText()) || TextUtils.isEmpty(validateCodeEdit.getText())
                || !agreed)
        {
            registerButton.setBackgroundResource(R.drawable.shape_cannot_click);
            canRegister = false;
        } else
        {
            registerButton.setBackgroundResource(R.drawable.round_green_button_selector);
            canRegister = true;
        }
    }

    @Override
    public void onBackPressed()
    {
        // Same routing as the action-bar back button in onClick. With only_login set,
        // LoginActivity opens, carrying subpage only when it is true. The page then finishes in
        // every case.
        if (onlyLogin)
        {
            if (subpage)
            {
                Intent intent = new Intent(UserRegisterActivity.this, LoginActivity.class);
                intent.putExtra("subpage", subpage);
                openActivity(intent);
            } else
            {
                openActivity(new Intent(UserRegisterActivity.this, LoginActivity.class));
            }
        }
        finish();
    }

    @Override
    public void onClick(View v)
    {

        switch (v.getId())
        {
            case R.id.ib_menu_left:
                if (onlyLogin)
                {
                    if (subpage)
                    {
                        Intent intent = new Intent(UserRegisterActivity.this, LoginActivity.class);
                        intent.putExtra("subpage", subpage);
                        openActivity(intent);
                    } else
                    {
                        openActivity(new Intent(UserRegisterActivity.this, LoginActivity.class));
                    }
                }
                finish();
                break;
            case R.id.iv_password_clean:
                passwordEdit.setText("");
                break;
            case R.id.iv_phone_clean:
                phoneEdit.setText("");
                break;
            case R.id.iv_validate_code_clean:
                validateCodeEdit.setText("");
                break;
            case R.id.register_get_validate_code:
                if (TextUtils.isEmpty(phoneEdit.getText()))
                {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    phoneEdit.findFocus();
                    phoneEdit.requestFocus();
                } else if (!AlipayBindPresenter.isPhoneNumber(phoneEdit.getText().toString()))
                {
                    Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
                    phoneEdit.findFocus();
                    phoneEdit.requestFocus();
                } else
                {
                    // While a countdown runs, further taps do nothing. Otherwise the count
                    // restarts at 60 and message 100 is queued before the code request goes out,
                    // so the timer starts before any reply arrives.
                    if (!codeCounting)
                    {
                        codeCounting = true;
                        countdownSeconds = 60;
                        countdownHandler.sendEmptyMessage(100);
                        requestVerifyCode();
                    }
                }

                break;
            case R.id.iv_password_see:
                // Compares with the bare password variation only. A match switches to password
                // variation plus text class; anything else switches back to the bare variation.
                // The eye icon swaps each way.
                if (passwordEdit.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD)
                {
                    passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
                    passwordSeeIcon.setBackgroundResource(R.drawable.pwd_gone);
                } else
                {
                    passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordSeeIcon.setBackgroundResource(R.drawable.pwd_visiable);
                }
                if (TextUtils.isEmpty(passwordEdit.getText()))
                {
                    passwordEdit.setHint("密码(4-16位字母和数字组合)");
                }
                passwordEdit.setSelection(passwordEdit.getText().length()); // 这样密码的光标就不会跑去最前面了
                break;
            case R.id.act_look:
                openActivity(new Intent(this, HomeActivity.class));
                // Result code 201 goes to whatever started this page, before it closes.
                setResult(201);
                finishActivity(this);
                break;
            case R.id.iv_invite_clean:
                inviteEdit.setText("");
                break;
            case R.id.btn_register:
                doRegister();
                break;
            case R.id.check_iv:
                if (agreed)
                {
                    // Flips the agreement flag, then updates the button state and the check icon
                    // to match.
                    agreed = false;
                } else
                {
                    agreed = true;
                }
                updateRegisterButton();
                agreementCheckIcon.setBackgroundResource(agreed ? R.drawable.agreement_check : R.drawable.agreement_uncheck);
                break;
            case R.id.agreement_tv:
                Intent intent = new Intent(this, CommonWebViewActivity.class);
                intent.putExtra("url", "https://privacy.example/user/privacyPolicy");
                openActivity(intent);
                break;
            case R.id.act_login:
                Intent intent1 = new Intent(this, LoginActivity.class);
                intent1.putExtra("subpage", subpage);
                openActivity(intent1);
                break;
            default:
                break;
        }
    }

    final void resetCountdown()
    {
        countdownSeconds = 60;
        codeCounting = false;
        // Returns the code button to its idle state and removes pending 100 and 101 countdown
        // messages, so the next countdown starts with no stale ticks queued.
        getCodeView.setText("");
        getCodeView.setClickable(true);
        getCodeView.setBackgroundResource(R.drawable.register_get_yzm);
        countdownHandler.removeMessages(100);
        countdownHandler.removeMessages(101);
    }

    private void requestVerifyCode()
    {
        // Its one caller, in onClick, has already passed these same phone checks.
        if (TextUtils.isEmpty(phoneEdit.getText()))
        {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            phoneEdit.findFocus();
            phoneEdit.requestFocus();
        } else if (!AlipayBindPresenter.isPhoneNumber(phoneEdit.getText().toString()))
        {
            Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
            phoneEdit.findFocus();
            phoneEdit.requestFocus();
        } else
        {
            // Sends the phone number, with "1" as VerifyCodeParam's second argument. The reply
            // goes to VerifyCodeCallback2.
            VerifyCodeParam param = new VerifyCodeParam(phoneEdit.getText().toString(), "1");
            NetOperate operate = new NetOperate(this).url(ApiEndpoints.requestVerifyCodeUrl).callBack(new VerifyCodeCallback2(this), VerifyCodeResult.class);
            operate.param(param);
            operate.doRequest();
        }
    }

    private void doRegister()
    {
        // When canRegister is false the tap is ignored with no message. Otherwise the checks below
        // catch format errors that updateRegisterButton does not test.
        if (canRegister)
        {
            RegisterParam param = null;
            if (TextUtils.isEmpty(phoneEdit.getText()))
            {
                Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                phoneEdit.findFocus();
                phoneEdit.requestFocus();
                return;
            } else if (!AlipayBindPresenter.isPhoneNumber(phoneEdit.getText().toString()))
            {
                Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
                phoneEdit.findFocus();
                phoneEdit.requestFocus();
                return;
            }
            if (TextUtils.isEmpty(passwordEdit.getText()))
            {
                Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                passwordEdit.findFocus();
                passwordEdit.requestFocus();
                return;
            } else if (!AppUtil.isValidPassword(passwordEdit.getText().toString()))
            {
                // The rule itself lives in AppUtil.isValidPassword. This text only describes it
                // to the user.
                Toast.makeText(this, "请输入4-16位字母或数字组合", Toast.LENGTH_SHORT).show();
                passwordEdit.findFocus();
                passwordEdit.requestFocus();
                return;
            }
            if (TextUtils.isEmpty(validateCodeEdit.getText()))
            {
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                validateCodeEdit.findFocus();
                validateCodeEdit.requestFocus();
                return;
            }
            if (!agreed)
            {
                Toast.makeText(this, "请同意协议", Toast.LENGTH_SHORT).show();
                return;
            }
            try
            {
                param = new RegisterParam(phoneEdit.getText().toString(), passwordEdit.getText().toString(), validateCodeEdit.getText().toString());
                // An empty invite box leaves inviteCode unset. Otherwise the text must parse as a
                // long: "12345" gives 12345, while "12a" throws, is caught below, and ends the
                // method with no request and no toast.
                if (!TextUtils.isEmpty(inviteEdit.getText().toString()))
                {
                    param.inviteCode = Long.parseLong(inviteEdit.getText().toString());
                }
            } catch (Exception e)
            {
                e.printStackTrace();
                return;
            }

            // Shown only after every check has passed, so a rejected form never opens it.
            loadingDialog = LoadingDialogFactory.createLoadingDialog(this);
            loadingDialog.show();
            NetOperate operate = new NetOperate(this).url(ApiEndpoints.registerUrl).callBack(new RegisterCallback(this), RegisterResult.class);
            operate.param(param);
            operate.doRequest();
        }
    }

    final void uploadPushToken()
    {
        // Skips the upload when no push client id is stored. The stored value is read again for
        // the parameter.
        if (!TextUtils.isEmpty(PrefsUtil.getString("getui_cid", "")))
        {
            PushTokenParam param = new PushTokenParam();
            param.pushToken = PrefsUtil.getString("getui_cid", "");
            // The reply is parsed as a LoginResult and handled by SendTokenCallback.
            NetOperate operate = new NetOperate(this).url(ApiEndpoints.registPushTokenUrl).callBack(new SendTokenCallback(this), LoginResult.class);
            operate.param(param);
            operate.doRequest();
        }
    }

    /**
     * After a registration: hands the push client id to the server, as the login does.
     */
    final void onRegisterSuccess()
    {
        uploadPushToken();
    }

    @Override
    public void onResume()
    {
        // The action bar is set up before super.onResume. Its custom back button is routed to the
        // ib_menu_left case in onClick, which fires only through this setup.
        ActionBarHelper.setupActionBar(this, getActionBar(), "注册", "", null, true, false, R.layout.actionbar_default_layout);
        ImageButton backButton = (ImageButton) getActionBar().getCustomView().findViewById(R.id.ib_menu_left);
        backButton.setOnClickListener(this);
        super.onResume();
    }

    /**
     * EventBus calls this on the main thread. Only a CloseEvent with close set finishes the
     * page, and everything else is ignored.
     */
    public void onEventMainThread(Object o)
    {
        if (o instanceof CloseEvent)
        {
            CloseEvent event = (CloseEvent) o;
            if (event != null && event.close)
            {
                try
                {
                    finish();
                } catch (Exception e)
                {
                }
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Unregistered after super.onDestroy, so CloseEvents stop arriving once the page is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return super.onKeyDown(keyCode, event);
    }
}
