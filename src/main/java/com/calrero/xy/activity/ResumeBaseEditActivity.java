/*
 * Edits the basic part of a resume: name, gender, birth date, residence, phone and email. onCreate
 * shows a loading dialog and requests the stored user info. showUserInfo fills the views and
 * copies sex, birth date and residence code into fields. The gender, date and city popups each
 * update a view and its field. The action bar's save click runs saveBaseInfo, which validates the
 * input and sends a SaveInfoParam to userUpdateOrAddUrl.
 */
package com.calrero.xy.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.DateUtils;
import com.calrero.swift.net.ToastUtils;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.request.param.SaveInfoParam;
import com.calrero.xy.request.result.DeleteResult;
import com.calrero.xy.request.result.FindResumeResult;
import com.calrero.xy.request.result.FindUserInfoResult;
import com.calrero.xy.request.result.GetCitysResult;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.util.LoadingDialogFactory;
import com.calrero.xy.util.CommonUtils;
import com.calrero.xy.util.PrefsUtil;
import com.calrero.xy.widget.view.ChooseDateWindow;
import com.calrero.xy.widget.view.ChooseNameCodeDataWindow;
import com.calrero.xy.widget.view.ChooseOneItemWindow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;

public class ResumeBaseEditActivity extends BaseActivity implements View.OnClickListener{

    EditText nameEdit,phoneEdit,emailEdit;
    TextView sexView,birthView,addressView;
    /**
     * These are the values sent on save: sex as 男 or 女, birthDate as yyyyMMdd and dqCode as an
     * area or city code. They start null and are set by showUserInfo or by the pickers.
     */
    String sex,birthDate,dqCode;
    /**
     * Created once in onCreate and shown before both the load request and the save request.
     */
    Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resize mode shrinks the layout when the keyboard opens instead of letting the keyboard
        // cover the form.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE); //使输入法不会占满

        setContentView(R.layout.activity_resume_base_edit);
        nameEdit = (EditText)this.findViewById(R.id.base_edit_name);
        phoneEdit = (EditText)this.findViewById(R.id.base_edit_phone);
        emailEdit = (EditText)this.findViewById(R.id.base_edit_email);
        sexView = (TextView)this.findViewById(R.id.base_edit_sex);
        birthView = (TextView)this.findViewById(R.id.base_edit_birth);
        addressView = (TextView)this.findViewById(R.id.base_edit_address);
        sexView.setOnClickListener(this);
        birthView.setOnClickListener(this);
        addressView.setOnClickListener(this);

        sexView.requestFocus();

        loadingDialog = LoadingDialogFactory.createLoadingDialog(this);

        loadUserInfo();
        // Runs 100 ms later on the main thread, after onCreate has returned. It toggles the soft
        // keyboard with HIDE_NOT_ALWAYS as the hide flag.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) ResumeBaseEditActivity.this
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }

        }, 100);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This activity is passed as the action bar listener, so the save click reaches onClick as
        // tv_menu_right.
        ActionBarHelper.setupActionBar(this, this.getActionBar(),
                "基本信息", "保存", ResumeBaseEditActivity.this, true, false, R.layout.actionbar_default_layout);
    }

    private void loadUserInfo()
    {
        // The dialog is shown before the request is sent; ResumeBaseUserInfoCallback receives the
        // FindUserInfoResult.
        loadingDialog.show();

        NetOperate<BaseBean, FindUserInfoResult> request = new NetOperate<BaseBean, FindUserInfoResult>(this);
        ResumeBaseUserInfoCallback response =new ResumeBaseUserInfoCallback(this);
        request.callBack(response, FindUserInfoResult.class);

        ResumeBaseRequestHelper params = new ResumeBaseRequestHelper(this);
        request.param(params).url(ApiEndpoints.findUserInfoUrl);
        request.doRequest();
    }

    /**
     * Package-private, so other classes in this package can call it. Each view is set only when
     * the server value is non-empty, so blank values leave the view as it was. The three fields
     * are then copied even when empty, and saveBaseInfo then reports them as missing.
     */
    void showUserInfo(FindResumeResult.UserInfo info)
    {
        if(!TextUtils.isEmpty(info.getUser_name())) nameEdit.setText(info.getUser_name());
        if(!TextUtils.isEmpty(info.getUser_sex())) sexView.setText(info.getUser_sex());
        if(!TextUtils.isEmpty(info.getUser_birth_date()))
        {
            // Converts the stored form for display: 19950101 is parsed as yyyyMMdd and shown as
            // 1995年01月01日.
            Date birthD = DateUtils.parseDate(info.getUser_birth_date(), "yyyyMMdd");
            String birth = DateUtils.formatDate(birthD, "yyyy年MM月dd日");
            birthView.setText(birth);
        }

        if(!TextUtils.isEmpty(info.getUser_dq_name())) addressView.setText(info.getUser_dq_name());
        if(!TextUtils.isEmpty(info.getUser_tel())) phoneEdit.setText(info.getUser_tel());
        if(!TextUtils.isEmpty(info.getUser_email())) emailEdit.setText(info.getUser_email());
        // When user_tel_flag is false, the phone number cannot be edited.
        if(!info.isUser_tel_flag()) phoneEdit.setEnabled(false);

        sex = info.getUser_sex();
        birthDate = info.getUser_birth_date();
        dqCode = info.getUser_dq();
    }
    /**
     * Checks run in order and stop at the first failure. Sex, birth date and residence are read
     * from the fields set by the pickers or fillUserInfo, not from the views. The email must pass
     * CommonUtils.isEmail.
     */
    private void saveBaseInfo()
    {
        // The name must be non-empty with every char a CJK ideograph, then at least two chars
        // long. There is no upper length limit here.
        String name = nameEdit.getText().toString();
        if(TextUtils.isEmpty(name) || !isChineseText(name))
        {
            ToastUtils.showToast(this, "请输入真实姓名");
        }
        else if(name.length() == 1)
        {
            ToastUtils.showToast(this, "请输入最少两位姓名");
        }
        else if(TextUtils.isEmpty(sex))
        {
            ToastUtils.showToast(this, "请选择性别");
        }
        else if(TextUtils.isEmpty(birthDate))
        {
            ToastUtils.showToast(this, "请选择出生日期");
        }
        else if(TextUtils.isEmpty(dqCode))
        {
            ToastUtils.showToast(this, "请选择居住地");
        }
        else if(TextUtils.isEmpty(phoneEdit.getText().toString()))
        {
            ToastUtils.showToast(this, "请输入手机号码");
        }
        else if(TextUtils.isEmpty(emailEdit.getText().toString()))
        {
            ToastUtils.showToast(this, "请输入邮箱");
        }
        else if(!CommonUtils.isEmail(emailEdit.getText().toString()))
        {
            ToastUtils.showToast(this, "邮箱格式不正确");
        }
        else if(!CommonUtils.isEmail(emailEdit.getText().toString()))
        {
            ToastUtils.showToast(this, "请输入正确邮箱格式");
        }
        else
        {
            // ResumeBaseDeleteCallback handles the DeleteResult reply. Name, phone and email are
            // read from the views again when SaveInfoParam is built.
            loadingDialog.show();
            // 请求保存基本信息接口
            NetOperate<BaseBean, DeleteResult> request = new NetOperate<BaseBean, DeleteResult>(ResumeBaseEditActivity.this);
            ResumeBaseDeleteCallback response = new ResumeBaseDeleteCallback(ResumeBaseEditActivity.this);
            request.callBack(response, DeleteResult.class);

            SaveInfoParam params = new SaveInfoParam(nameEdit.getText().toString(), sex, birthDate, dqCode, phoneEdit.getText().toString(),emailEdit.getText().toString());
            request.param(params).url(ApiEndpoints.userUpdateOrAddUrl);
            request.doRequest();
        }
    }

    /**
     * 判断是否为中文汉字
     *
     * @param c
     *            字符
     * @return 是true，不是false
     */
    public boolean isChineseChar(char c) {
        // True when the char lies in one of five CJK ideograph blocks: unified, extension A,
        // extension B, compatibility and compatibility supplement. Example: 张 gives true; a or a
        // space gives false.
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        if (ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否为全是中文汉字
     *
     * @param stringg
     *            字符串
     * @return 是true，不是false
     */
    public boolean isChineseText(String stringg) {
        // Returns false at the first char that isChineseChar rejects, so 王a fails at index 1. An
        // empty string skips the loop and returns true, which is why saveBaseInfo tests for empty
        // first.
        boolean flag = true;
        boolean isChinese = false;
        for (int i = 0; i < stringg.length(); i++) {
            char c = stringg.charAt(i);
            isChinese = isChineseChar(c);
            if (!isChinese) {

                flag = false;
                return flag;
            }
        }
        return flag;

    }

    public void showBirthPicker()
    {
        ChooseDateWindow  mStartTimeWindow = new ChooseDateWindow(this, new ChooseDateWindow.onCalanderWindowSelectListener() {
            @Override
            public void onWindowInfoSelected(String year, String month, String day, String hour) {
                // The view shows the values as given, while birthDate pads month and day to two
                // digits. Year 1995, month 3 and day 7 give 1995年3月7日 on screen and 19950307 in
                // birthDate, the yyyyMMdd form that showUserInfo parses.
                birthView.setText(year+"年"+month+"月"+day+"日");
                String mounthString = month;
                if(month.length() == 1) mounthString = "0"+month;
                String dayString = day;
                if(day.length() == 1) dayString = "0"+day;
                birthDate = year+mounthString+dayString;
            }
        });

        // The picker always opens at 1995-01-01, whatever date was loaded.
        mStartTimeWindow.setDate("1995", "01", "01", "00");
        mStartTimeWindow.setTitle("请选择出生日期");

        mStartTimeWindow.setTag("年", "月", "日");
        mStartTimeWindow.showAtLocation(this.getWindow().getDecorView().getRootView(),
                Gravity.BOTTOM, 0, 0);
    }

    public void showGenderPicker()
    {
        // The picked text itself, 男 or 女, becomes sex; the index is ignored.
        ChooseOneItemWindow mStartTimeWindow = new ChooseOneItemWindow(this, new ChooseOneItemWindow.OnDataSelectListener() {
            @Override
            public void onDataInfoSelected(String info, int index) {
                sexView.setText(info);
                sex = info;
            }
        });

        ArrayList<String> dataList = new ArrayList<String>();
        dataList.add("男");
        dataList.add("女");
        mStartTimeWindow.setData(dataList);
        mStartTimeWindow.setTitle("请选择性别");
        mStartTimeWindow.showAtLocation(this.getWindow().getDecorView().getRootView(),
                Gravity.BOTTOM, 0, 0);
    }

    public void showCityPicker()
    {
        // A three-level pick stores the area code and a two-level pick stores the city code.
        // Either way the view gets the names joined with hyphens.
        ChooseNameCodeDataWindow addressDataWindow = new ChooseNameCodeDataWindow(ResumeBaseEditActivity.this, new ChooseNameCodeDataWindow.onDataWindowSelectListener() {

            @Override
            public void onWindowInfoChoosed(String provinceStr, String provinceCode, String cityStr, String cityCode, String areaStr, String areaCode) {
                addressView.setText(provinceStr + "-" + cityStr + "-" + areaStr);
                dqCode = areaCode;
            }

            @Override
            public void onWindowInfoChoosed(String provinceStr, String provinceCode, String cityStr, String cityCode) {
                addressView.setText(provinceStr + "-" + cityStr);
                dqCode = cityCode;
            }
        });
        // City data comes from the GET_CITYS preference and is parsed with Gson on each opening.
        // Title and data are set only when that JSON is non-empty; otherwise the window opens
        // without either.
        String json = PrefsUtil.getString("GET_CITYS", "");
        if(!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            Type type = new TypeToken<GetCitysResult>() {
            }.getType();
            GetCitysResult result = gson.fromJson(json, type);
            addressDataWindow.setTitle("请选择目前居住地");
            addressDataWindow.setData(result);
        }

        addressDataWindow.showAtLocation(this.getWindow().getDecorView().getRootView(),
                Gravity.BOTTOM,0, 0);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_menu_right:// 确认保存信息
                saveBaseInfo();
                break;
            case R.id.base_edit_sex:// 性别
                showGenderPicker();
                break;
            case R.id.base_edit_birth:// 出生日期
                showBirthPicker();
                break;
            case R.id.base_edit_address:// 居住地
                showCityPicker();
                break;
            default:
                break;
        }
    }
}
