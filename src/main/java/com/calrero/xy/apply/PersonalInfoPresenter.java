/*
 * Drives the personal profile form. onStart reads the user record and the entry source from the
 * launching intent and fills the view. Click handling opens text editors, wheel pickers, a photo
 * source chooser and the finish dialog, and handleActivityResult applies what those screens
 * return. Most edits end in submitInfo, which builds a new save request from the current view
 * contents plus the kept job codes and photo path, so every save sends the full form. The listener
 * and callback classes reach back into the view field, photoUrl and submitInfo, and isFormComplete
 * decides the setLoading flag.
 */
package com.calrero.xy.apply;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.R;
import com.calrero.xy.activity.EditTextActivity;
import com.calrero.xy.activity.HomeActivity;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.mvp.view.ProfileView;
import com.calrero.xy.request.param.PersonalInfoCommitParam;
import com.calrero.xy.request.param.UpLoadPhotoParam;
import com.calrero.xy.request.result.CategorieResult;
import com.calrero.xy.request.result.UpLoadPhotoResult;
import com.calrero.xy.request.result.UserInfoDto;
import com.calrero.xy.session.SessionStore;
import com.calrero.xy.util.CommonDialog;
import com.calrero.xy.util.CommonUtils;
import com.calrero.xy.util.image.ImageLoader;
import com.calrero.xy.widget.view.ChoosePopWindow;
import com.calrero.swift.net.CodecUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for the form rows and as a text watcher. The view is set by the
 * constructor before onStart, and every method reaches the screen through it.
 */
public class PersonalInfoPresenter extends BaseCompanyFragment implements View.OnClickListener, TextWatcher {

    /**
     * Bitmap returned by the crop or read from the returned content URI in request 13; it is
     * compressed into photoBytes before upload.
     */
    private Bitmap photoBitmap;

    private byte[] photoBytes;

    /**
     * Replaced on each submitInfo call, so it always refers to the latest save request.
     */
    private NetOperate<PersonalInfoCommitParam, BaseResult> commitRequest;

    /**
     * Package-visible so the listener and callback classes can read and write form fields through
     * it.
     */
    ProfileView view;

    /**
     * Image URI for the camera flow; it must hold the captured image when request 9 returns,
     * because that case crops it.
     */
    Uri photoUri;

    /**
     * Server path of the avatar, seeded from userInfo.photo and replaced after a successful
     * upload; submitInfo sends it as the photo parameter.
     */
    String photoUrl;
    /**
     * jobWantCode holds the comma-joined codes built in request 112 and is sent on save; cityCode
     * and cityName are set from userInfo and request 111.
     */
    private String jobWantCode, jobWantName, cityCode, cityName;
    /**
     * Entry source from the intent extras "fromtype" and "from"; exitPage reads fromType to decide
     * whether to open the home screen before closing.
     */
    private String fromType, from;
    /**
     * User record passed in the intent; when it is null, only the completeness check at the end of
     * fillForm runs.
     */
    private UserInfoDto userInfo;

    public PersonalInfoPresenter(ProfileView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Used without a null check, so onStart assumes the view is already attached to an
        // activity.
        Activity activity = getActivity2(view);
        Intent intent = activity.getIntent();
        userInfo = (UserInfoDto) intent.getSerializableExtra("userInfo");
        fromType = intent.getStringExtra("fromtype");
        from = intent.getStringExtra("from");
        // fillForm runs on each onStart call and reads the intent's userInfo again each time.
        fillForm();
    }

    /*
     * 填充表单
     */
    private void fillForm() {
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.photo)) {
                // The stored photo value is appended to the image host's middle-size folder, and
                // the add-photo drawable serves as both the placeholder and the error image.
                ImageLoader.loadCircle(getActivity2(view), "http://image0.static.example/middle/" + userInfo.photo, R.drawable.add_photo,
                        R.drawable.add_photo, view.getAvatarView());
            } else {
                view.getAvatarView().setImageResource(R.drawable.add_photo);
            }
            // 性别
            view.setTitle(userInfo.gender + "");

            // 姓名
            if (!TextUtils.isEmpty(userInfo.name)) {
                view.getTextAt(R.id.et_name).setText(userInfo.name);
            }
            // A verified real-name record disables the name field so it can't be edited.
            if (userInfo.snVerify) {
                view.getTextAt(R.id.et_name).setEnabled(false);
            }

            // 身高
            if (userInfo.height > 0) {
                // Height and weight are shown only when positive, and the cm and kg unit labels
                // are hidden otherwise, so an empty field shows no unit.
                view.getTextAt(R.id.et_height).setText(String.valueOf(userInfo.height));
                view.getTextAt(R.id.tv_cm).setVisibility(View.VISIBLE);
            } else {
                view.getTextAt(R.id.tv_cm).setVisibility(View.GONE);
            }
            // 体重
            if (userInfo.weight > 0) {
                view.getTextAt(R.id.et_weight).setText(String.valueOf(userInfo.weight));
                view.getTextAt(R.id.tv_kg).setVisibility(View.VISIBLE);
            } else {
                view.getTextAt(R.id.tv_kg).setVisibility(View.GONE);
            }
            // 年龄
            if (userInfo.age > 0) {
                // Age is shown as the number plus 岁, e.g. 25 becomes "25岁"; BirthDismissListener
                // uses the same format, and submitInfo strips the suffix off again.
                view.setTextAt(R.id.tv_born, userInfo.age + "岁");
            }
            // 求职意向
            if (!TextUtils.isEmpty(userInfo.jobWantName)) {
                view.setTextAt(R.id.tv_job_intention, userInfo.jobWantName);
            }
            if (!TextUtils.isEmpty(userInfo.introduction)) {
                view.setTextAt(R.id.et_introduction, userInfo.introduction);
            }
            if (!TextUtils.isEmpty(userInfo.school)) {
                view.setTextAt(R.id.et_school, userInfo.school);
            }
            if (!TextUtils.isEmpty(userInfo.major)) {
                view.setTextAt(R.id.et_professionals, userInfo.major);
            }
            if (!TextUtils.isEmpty(userInfo.degree)) {
                view.setTextAt(R.id.tv_degree, userInfo.degree);
            }

            if (userInfo.gender > 0) {
                // Gender code 1 shows 男 and any other positive code shows 女; 0 or below leaves the
                // field unchanged. submitInfo maps 男 back to 1 and 女 to 2.
                view.setTextAt(R.id.tv_g, userInfo.gender == 1 ? "男" : "女");
            }
            // For a verified account the name, gender and age rows are greyed out and lose their
            // compound drawables, which matches onClick ignoring taps on those rows.
            if (SessionStore.isVerified(getActivity2(view))) {
                view.reload();
                view.getTextAt(R.id.tv_g).setTextColor(Color.parseColor("#bbbbbb"));
                view.getTextAt(R.id.et_name).setTextColor(Color.parseColor("#bbbbbb"));
                view.getTextAt(R.id.tv_born).setTextColor(Color.parseColor("#bbbbbb"));
                view.getTextAt(R.id.tv_g).setCompoundDrawables(null, null, null, null);
                view.getTextAt(R.id.et_name).setCompoundDrawables(null, null, null, null);
                view.getTextAt(R.id.tv_born).setCompoundDrawables(null, null, null, null);
            }
            // The codes and the photo path are copied into fields because submitInfo reads them
            // from these fields, not from the view.
            cityCode = userInfo.cityCode;
            jobWantCode = userInfo.jobWantCode;
            photoUrl = userInfo.photo;
        }
        // setLoading is given true only when isFormComplete holds.
        if (!isFormComplete()) {
            view.setLoading(false);
        } else {
            view.setLoading(true);
        }
    }

    public boolean isFormComplete() {
        // Three values must be non-empty: the trimmed name text and the strings returned by
        // view.getName and view.getEmail. A name of only whitespace counts as empty.
        String userName = view.getTextAt(R.id.et_name).getText().toString().trim();
        String age = view.getName();
        String months = view.getEmail();

        return !(TextUtils.isEmpty(userName) || TextUtils.isEmpty(age) || TextUtils.isEmpty(months));
    }

    @Override
    public void onClick(View v) {
        // Each exit from this method must call onClickEventExit to pair with this enter call; the
        // early returns below do so.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (v.getId() == R.id.ib_menu_left) {
            exitPage();

        } else {
            // Commit needs the name, the view.getEmail value and the gender text. If any is empty
            // the tap does nothing; otherwise a dialog asks about accident insurance, where "yes"
            // leads to name verification and "no" exits the page.
            if (v.getId() == R.id.tv_menu_right || v.getId() == R.id.tv_commit) {

                String userName = view.getTextAt(R.id.et_name).getText().toString().trim();
                String age = view.getEmail();
                String gender = view.getTextAt(R.id.tv_g).getText().toString().trim();

                if (!(TextUtils.isEmpty(userName) || TextUtils.isEmpty(age) || TextUtils.isEmpty(gender))) {
                    Activity activity = getActivity2(view);
                    // The dialog can't be dismissed by touching outside it, so one of the two
                    // buttons has to be chosen.
                    new CommonDialog.CommonDialogBuilder(activity).setCanceledOnTouchOutside(false).setTitle("").setMessage("工作期间需要公司为您购买意外保险么?")
                            .setPositiveButton("需要", new VerifyNameClickListener(this)).setNegativeButton("不需要", new ExitClickListener(this)).create().show();
                }

            } else if (v.getId() == R.id.iv_photo || v.getId() == R.id.tv_photo) {

                showPhotoPicker();

            } else if (v.getId() == R.id.tv_job_intention) { // 期望职位：不处理

            }
            // Checked separately from the chain above; the ids differ, so at most one branch acts
            // per tap.
            if (v.getId() == R.id.name_ed_rl) {
                // The name can't be changed after verification, so the tap only closes the trace.
                if (SessionStore.isVerified(getActivity2(view))) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // Each editable row opens EditTextActivity with a fromType index from 0 to 5 and
                // the current text. Request codes 3000 to 3005 are matched in
                // handleActivityResult, which writes the returned text back.
                Intent intent = new Intent(getActivity2(view), EditTextActivity.class);
                intent.putExtra("fromType", 0);
                intent.putExtra("deflautStr", view.getTextAt(R.id.et_name).getText().toString().trim());
                getActivity2(view).startActivityForResult(intent, 3000);

            } else if (v.getId() == R.id.height_ed_rl) {
                Intent intent = new Intent(getActivity2(view), EditTextActivity.class);
                intent.putExtra("fromType", 1);
                intent.putExtra("deflautStr", view.getTextAt(R.id.et_height).getText().toString().trim());
                getActivity2(view).startActivityForResult(intent, 3001);

            } else if (v.getId() == R.id.weight_ed_rl) {
                Intent intent = new Intent(getActivity2(view), EditTextActivity.class);
                intent.putExtra("fromType", 2);
                intent.putExtra("deflautStr", view.getTextAt(R.id.et_weight).getText().toString().trim());
                getActivity2(view).startActivityForResult(intent, 3002);

            } else if (v.getId() == R.id.school_ed_rl) { // 学校
                Intent intent = new Intent(getActivity2(view), EditTextActivity.class);
                intent.putExtra("fromType", 3);
                intent.putExtra("deflautStr", view.getTextAt(R.id.et_school).getText().toString().trim());
                getActivity2(view).startActivityForResult(intent, 3003);

            } else if (v.getId() == R.id.professionals_ed_rl) { // 专业
                Intent intent = new Intent(getActivity2(view), EditTextActivity.class);
                intent.putExtra("fromType", 4);
                intent.putExtra("deflautStr", view.getTextAt(R.id.et_professionals).getText().toString().trim());
                getActivity2(view).startActivityForResult(intent, 3004);

            } else if (v.getId() == R.id.introduction_ed_rl) { // 个人简介
                Intent intent = new Intent(getActivity2(view), EditTextActivity.class);
                intent.putExtra("fromType", 5);
                intent.putExtra("deflautStr", view.getTextAt(R.id.et_introduction).getText().toString().trim());
                getActivity2(view).startActivityForResult(intent, 3005);

            } else if (v.getId() == R.id.gender_rl || v.getId() == R.id.ll_gender) {// 性别
                if (SessionStore.isVerified(getActivity2(view))) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // Wheel index 1 is chosen when the field holds anything other than empty or 男, so
                // an empty field starts on 男.
                ChoosePopWindow popWindow = new ChoosePopWindow(getActivity2(view));
                List<String> genders = new ArrayList<String>();
                genders.add("男");
                genders.add("女");
                popWindow.setWheelDatas(genders);
                popWindow.setTitle("请选择性别");
                try {
                    String gendertStr = view.getTextAt(R.id.tv_g).getText().toString();
                    if (!TextUtils.isEmpty(gendertStr) && !"男".equals(gendertStr)) {
                        popWindow.setWheelItemId(1);
                    } else {
                        popWindow.setWheelItemId(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                popWindow.setDismissListener(new GenderDismissListener(this));
                // The popup is shown at the bottom of the window that holds the school field.
                popWindow.showAtLocation(view.getTextAt(R.id.et_school), Gravity.BOTTOM, 0, 0);
            } else if (v.getId() == R.id.degree_rl) { // 学位
                ChoosePopWindow popWindow = new ChoosePopWindow(getActivity2(view));
                List<String> degreesesList = new ArrayList<String>();
                degreesesList.add("初中");
                degreesesList.add("高中");
                degreesesList.add("中专");
                degreesesList.add("大专");
                degreesesList.add("本科");
                degreesesList.add("硕士");
                degreesesList.add("MBA/EMBA");
                degreesesList.add("博士");
                degreesesList.add("博士后");
                popWindow.setWheelDatas(degreesesList);
                popWindow.setTitle("请选择学历");
                // Selects the entry equal to the view.getCompany value; with no match the wheel
                // keeps its default index, and an exception such as a null value ends the search.
                for (int i = 0; i < degreesesList.size(); i++) {
                    try {
                        if (view.getCompany().equals(degreesesList.get(i))) {
                            popWindow.setWheelItemId(i);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
                popWindow.setDismissListener(new DegreeDismissListener(this));
                popWindow.showAtLocation(view.getTextAt(R.id.et_school), Gravity.BOTTOM, 0, 0);

            } else if (v.getId() == R.id.tv_born) {
                if (SessionStore.isVerified(getActivity2(view))) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                ChoosePopWindow popWindow = new ChoosePopWindow(getActivity2(view));
                List<String> degreesesList = new ArrayList<String>();
                // Ages run from 18 to 60 inclusive, so index i stands for age i + 18; e.g. a shown
                // "25岁" is stripped to 25 and selects index 7.
                for (int i = 18; i < 61; i++) {
                    degreesesList.add(i + "");
                }
                popWindow.setWheelDatas(degreesesList);
                popWindow.setTitle("请选择年龄");
                for (int i = 0; i < degreesesList.size(); i++) {
                    try {
                        // replaceAll on a null value throws, and the catch then ends the search.
                        String tv_bornStr = view.getEmail().replaceAll("岁", "");
                        if ((i + 18 + "").equals(tv_bornStr)) {
                            popWindow.setWheelItemId(i);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
                popWindow.setDismissListener(new BirthDismissListener(this));
                popWindow.showAtLocation(view.getTextAt(R.id.et_school), Gravity.BOTTOM, 0, 0);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Builds a new save request on each call and posts every form value; the activity lock is
     * attached only while the activity still exists.
     */
    public void submitInfo() {

        commitRequest = new NetOperate<PersonalInfoCommitParam, BaseResult>(getContext(view))
                .url(ApiEndpoints.saveMyUserInfoUrl).cat(true).callBack(new CommitCallBack(this), BaseResult.class);

        Activity activity = getActivity2(view);
        if (activity != null) {
            commitRequest.locker(activity);
        }
        if (commitRequest != null) {
            PersonalInfoCommitParam commitParam = new PersonalInfoCommitParam();
            // 姓名
            commitParam.name = view.getTextAt(R.id.et_name).getText().toString().trim();
            // 身高
            String tv_height = view.getTextAt(R.id.et_height).getText().toString().trim();
            // Empty text leaves the parameter at its default; any other text must be digits, since
            // Integer.parseInt throws otherwise.
            if (!TextUtils.isEmpty(tv_height)) {
                commitParam.height = Integer.parseInt(tv_height);
            }
            // 体重
            String tv_weight = view.getTextAt(R.id.et_weight).getText().toString().trim();
            if (!TextUtils.isEmpty(tv_weight)) {
                commitParam.weight = Integer.parseInt(tv_weight);
            }
            // 期望职位
            commitParam.jobWantCode = jobWantCode;

            // 头像
            commitParam.photo = photoUrl;

            // 年龄
            String ageStrTemp = view.getEmail();

            // The 岁 suffix is removed, e.g. "25岁" becomes "25". An empty or null value makes
            // parseInt throw NumberFormatException, and the catch leaves age at its default.
            if (!TextUtils.isEmpty(ageStrTemp)) {

                ageStrTemp = ageStrTemp.replaceAll("岁", "");
            }

            try {
                commitParam.age = Integer.parseInt(ageStrTemp);
            } catch (NumberFormatException e) {
            }

            // 学历
            commitParam.degree = view.getCompany();
            // 学校
            commitParam.school = view.getTextAt(R.id.et_school).getText().toString();
            // 专业
            commitParam.major = view.getTextAt(R.id.et_professionals).getText().toString();

            // 性别
            String genderStr = view.getName();
            // The gender text is mapped back to the codes that fillForm reads: 男 to 1 and 女 to 2;
            // anything else leaves the default.
            if ("男".equals(genderStr)) {
                commitParam.gender = 1;
            } else if ("女".equals(genderStr)) {
                commitParam.gender = 2;
            }
            // 个人简介
            try {
                // The introduction is passed through CodecUtil.encode before sending. If encoding
                // throws, the field stays unset and the save still goes out.
                commitParam.introduction = CodecUtil.encode(view.getTextAt(R.id.et_introduction).getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

            commitRequest.param(commitParam);
            commitRequest.doRequest();
        }
    }

    /*
     * 上传头像请求
     */
    private void uploadPhoto(String url, UpLoadPhotoParam param) {
        // The reply handler casts the result to UpLoadPhotoResult, so the class given here has to
        // match.
        NetOperate upLoadPhotoRequest = new NetOperate(getActivity2(view))
                .url(url).callBack(new UploadPhotoCallBack(this), UpLoadPhotoResult.class);
        upLoadPhotoRequest.param(param);
        upLoadPhotoRequest.doRequest();
    }


    /**
     * Works in two passes. The first switch handles photo, city and job results. Then, whenever
     * data is non-null, the 3000-series editor results are applied and submitInfo runs for any
     * request code.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        String photoStr;
        switch (requestCode) {
            case 9:
                if (resultCode == Activity.RESULT_OK) {
                    // Camera result: the image at photoUri is cropped, and the crop's output comes
                    // back as request 13.
                    cropImage(photoUri);
                }
                break;
            case 13:// 拍照修剪
                if (resultCode == Activity.RESULT_OK) {
                    // The crop returns the bitmap in the "data" extra because return-data is set;
                    // otherwise the bitmap is read from the returned content URI, and a read
                    // failure abandons the upload.
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        photoBitmap = extras.getParcelable("data");

                    } else if (data.getData() != null) {
                        try {
                            photoBitmap = MediaStore.Images.Media.getBitmap(getActivity2(view).getContentResolver(), data.getData());
                        } catch (IOException e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                    photoBytes = CommonUtils.compressBitmap(photoBitmap);

                    // Base64.DEFAULT wraps lines, so every line break is stripped and the photo is
                    // sent as one unbroken string.
                    photoStr = Base64.encodeToString(photoBytes, Base64.DEFAULT);
                    // 去掉回车符
                    photoStr = photoStr.

                            replaceAll("\r\n", "").

                            replaceAll("\r", "").

                            replaceAll("\n", "");
                    Log.i("photoStr", photoStr);
                    UpLoadPhotoParam param = new UpLoadPhotoParam();
                    param.setPhoto(photoStr);
                    uploadPhoto(ApiEndpoints.uploadPhotoUrl, param);
                }
                break;

            case 14:
                // The result code isn't checked here; only a non-null returned URI starts the
                // crop, which again ends in request 13.
                if (data != null && data.getData() != null) {
                    cropImage(data.getData());
                }
                break;

            case 111:
                // The city screen signals success with result code 20 rather than RESULT_OK; empty
                // extras keep the previous values.
                if (resultCode == 20) {
                    String cityNameStr = data.getStringExtra("cityName");
                    if (!TextUtils.isEmpty(cityNameStr)) {
                        cityName = cityNameStr;
                    }
                    String cityCodeStr = data.getStringExtra("cityCode");
                    if (!TextUtils.isEmpty(cityCodeStr)) {
                        cityCode = cityCodeStr;
                    }

                }

                break;

            case 112:
                if (resultCode == Activity.RESULT_OK) {
                    // 每项工作的名字
                    ArrayList<CategorieResult.Categorie> checkedList = (ArrayList<CategorieResult.Categorie>) data.getSerializableExtra("checked_list");
                    StringBuilder work_job_str = new StringBuilder();
                    // 每项工作的id
                    StringBuilder ids = new StringBuilder();
                    // Only checked entries count. Codes and names are joined with commas and the
                    // trailing comma is cut off, e.g. codes 3 and 7 give "3,7"; with no checked
                    // entry the result is an empty string.
                    for (CategorieResult.Categorie cate : checkedList) {
                        if (cate.isCheck) {
                            ids.append(cate.code).append(",");
                            work_job_str.append(cate.name).append(",");
                        }
                    }
                    if (ids.length() > 0) {
                        jobWantCode = ids.toString().substring(0, ids.lastIndexOf(","));
                    } else {
                        jobWantCode = "";
                    }
                    if (work_job_str.length() > 0) {
                        jobWantName = work_job_str.toString().substring(0, work_job_str.lastIndexOf(","));
                    } else {
                        jobWantName = "";
                    }
                    view.setTextAt(R.id.tv_job_intention, jobWantName);
                }
                break;

            default:
                break;
        }
        // Any result that carries data, including photo and job results, triggers a save here; the
        // 3000-series cases first write the editor's "text" extra back.
        if (data != null) {
            String text = data.getStringExtra("text");
            switch (requestCode) {
                case 3000:
                    view.getTextAt(R.id.et_name).setText(text);
                    break;

                case 3001:
                    view.getTextAt(R.id.et_height).setText(String.valueOf(text));
                    // The cm label follows the returned text: shown when it is non-empty, hidden
                    // otherwise.
                    if (TextUtils.isEmpty(text)) {
                        view.getTextAt(R.id.tv_cm).setVisibility(View.GONE);
                    } else {
                        view.getTextAt(R.id.tv_cm).setVisibility(View.VISIBLE);
                    }
                    break;

                case 3002:
                    view.getTextAt(R.id.et_weight).setText(String.valueOf(text));
                    if (TextUtils.isEmpty(text)) {
                        view.getTextAt(R.id.tv_kg).setVisibility(View.GONE);
                    } else {
                        view.getTextAt(R.id.tv_kg).setVisibility(View.VISIBLE);
                    }
                    break;

                case 3003:
                    view.setTextAt(R.id.et_school, text);
                    break;

                case 3004:
                    view.setTextAt(R.id.et_professionals, text);
                    break;

                case 3005:
                    view.setTextAt(R.id.et_introduction, text);
                    break;

            }
            submitInfo();
        } else {
            // Without data, a cancelled height or weight editor hides its unit label, and no save
            // is made.
            if (3001 == requestCode) {
                view.getTextAt(R.id.tv_cm).setVisibility(View.GONE);
            } else if (3002 == requestCode) {
                view.getTextAt(R.id.tv_kg).setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void initActionBar() {
        // 身高
        String tv_height = view.getTextAt(R.id.et_height).getText().toString();
        if (TextUtils.isEmpty(tv_height)) {
            view.getTextAt(R.id.tv_cm).setVisibility(View.GONE);
        } else {
            view.getTextAt(R.id.tv_cm).setVisibility(View.VISIBLE);
        }

        // 体重
        String tv_weight = view.getTextAt(R.id.et_weight).getText().toString();
        if (TextUtils.isEmpty(tv_weight)) {
            view.getTextAt(R.id.tv_kg).setVisibility(View.GONE);
        } else {
            view.getTextAt(R.id.tv_kg).setVisibility(View.VISIBLE);
        }
        super.initActionBar();
    }

    /**
     * 拍照后裁剪
     *
     * @param data 原始图片
     */
    public void cropImage(Uri data) {
        // Uses the system crop action with a 1:1 ratio and a 220x220 output, returned inline as
        // "data", which case 13 reads.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(data, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);// 裁剪比例 1:1
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 220);// 输出图片尺寸
        intent.putExtra("outputY", 220);
        intent.putExtra("return-data", true);
        getActivity2(view).startActivityForResult(intent, 13);
    }

    /**
     * 选择图片源
     */
    public void showPhotoPicker() {
        // list数据
        String[] choiceList = new String[]{"相机拍照", "从图库选择", "取消"};
        // The choices are camera, gallery and cancel; the chosen index goes to
        // ImageSourceListener.
        CommonDialog.createChoiceDialog(getActivity2(view), choiceList, new ImageSourceListener(this));

    }


    public void exitPage() {
        // Only a fromType of "2" opens HomeActivity before closing; "1", an empty value or any
        // other value just closes. In every case RESULT_OK is set before finishPage.
        if (!TextUtils.isEmpty(fromType)) {
            if (!"1".equals(fromType)) {
                if ("2".equals(fromType)) {
                    getActivity2(view).startActivity(new Intent(getActivity2(view), HomeActivity.class));
                }
            }
        }
        getActivity2(view).setResult(Activity.RESULT_OK);
        finishPage(getActivity2(view));
    }

    //--------------------------implements TextWatcher begin----------------------------------------------

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each text change re-runs the completeness check and updates setLoading, the same rule
        // applied after filling and after an age pick.
        if (!isFormComplete()) {
            view.setLoading(false);
        } else {
            view.setLoading(true);
        }
    }
	//---------------------------implements TextWatcher ended----------------------------------------------

}
