/*
 * Drives a profile screen: it shows the logged-in or logged-out state, fetches the user's profile
 * summary and binds it, routes menu clicks to login or feature screens, and handles scan, login,
 * settings and photo results. Whether SessionStore holds a user token decides the branch in
 * refreshLoginState and in several click handlers; without one the user is sent to LoginActivity
 * with request code 4098. Profile data flows requestMineInfo → MineCallback → bindResult. A new
 * avatar flows showPhotoPicker → PhotoPickListener → camera (9) or gallery (14) → cropPhoto (13) →
 * uploadPhoto → UploadCallback, with photoUri shared between the picker and the result handler.
 */
package com.calrero.xy.apply;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.calrero.swift.event.EventBus;
import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.LPApplication;
import com.calrero.xy.R;
import com.calrero.xy.activity.CaptureActivity;
import com.calrero.xy.activity.CollectionsActivity;
import com.calrero.xy.activity.CommonWebCanBackViewActivity;
import com.calrero.xy.activity.LoginActivity;
import com.calrero.xy.activity.MyJobInentActivity;
import com.calrero.xy.activity.MyResumeActivity;
import com.calrero.xy.activity.RecordsCompanyActivity;
import com.calrero.xy.activity.SetttingMoreActivity;
import com.calrero.xy.activity.UserRegisterActivity;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.model.EnabledFlag;
import com.calrero.xy.model.VisibleFlag;
import com.calrero.xy.mvp.view.ImageFormView;
import com.calrero.xy.request.param.UpLoadPhotoParam;
import com.calrero.xy.request.result.MineResult;
import com.calrero.xy.request.result.UpLoadPhotoResult;
import com.calrero.xy.session.SessionStore;
import com.calrero.xy.tlog.TLogManager;
import com.calrero.xy.util.ActivityTransitionUtils;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.CommonDialog;
import com.calrero.xy.util.CommonDialog.CommonDialogBuilder;
import com.calrero.xy.util.CommonUtils;
import com.calrero.xy.util.LogUtils;
import com.calrero.xy.util.PrefsUtil;
import com.calrero.xy.util.image.ImageLoader;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.IOException;
import java.util.Locale;

public class MinePresenter extends BaseCompanyFragment implements View.OnClickListener{
    private boolean initialized=true;
    /**
     * Last profile response, written by MineCallback even when it is not bound to the view.
     */
    MineResult mineResult;
    /**
     * Bitmap taken from the crop result for request code 13, then compressed for upload.
     */
    private Bitmap photo;
    /**
     * Compressed bytes of photo, which are Base64-encoded into the upload parameter.
     */
    private byte[] photoBytes;

    /**
     * Media store entry the camera writes into. PhotoPickListener creates it before launching the
     * camera, and it is read back when request code 9 returns, so it must keep its value between
     * those two calls.
     */
    Uri photoUri;
    /**
     * Server address of the uploaded photo, set by UploadCallback and used to reload the avatar.
     */
    String photoUrl;

    /**
     * Most recent profile request; requestMineInfo replaces it on every call.
     */
    private NetOperate<BaseBean, MineResult> request;
    /**
     * The same callback instance answers every profile request, and it holds a reference back to
     * this presenter.
     */
    private NetOperate.SimpleRequestCallBack<MineResult> callback = new MineCallback(this);

    /**
     * Target of all rendering; every activity and context lookup also goes through getActivity2 or
     * getContext on it.
     */
    ImageFormView view;
    public MinePresenter(ImageFormView v){
        view = v;
    }

    /**
     * Registration is guarded by isRegistered, so repeated pauses do not register twice;
     * unregistering is left to onDestroy. Each pause also re-evaluates login state and resets the
     * title.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        refreshLoginState();
        view.setTextAt(R.id.tv_menu_title , "我");
    }

    /**
     * An empty or null token hides the view, disables the unread badge and shows the default
     * photo. Any token shows the view, enables the badge and refetches the profile, whose response
     * then sets the badge's real state in bindResult.
     */
    private void refreshLoginState() {
        if (TextUtils.isEmpty(SessionStore.getUserToken(getActivity2(view)))) {
            view.setVisible(false);

            view.setEnabledAt(R.id.tv_recode_count , false);
            view.getImageView().setImageResource(R.drawable.default_photo);

        } else {
            view.setVisible(true);

            view.setEnabledAt(R.id.tv_recode_count , true);
            requestMineInfo();
        }
    }

    /**
     * Fetches the profile as soon as the action bar is set up, without checking login state.
     */
    @Override
    public void initActionBar() {
        super.initActionBar();
        requestMineInfo();
    }

    /**
     * Builds a fresh request to the profile endpoint on each call, answered through the shared
     * MineCallback. The request is passed to locker only when an activity exists, so a presenter
     * without one still sends it.
     */
    public void requestMineInfo() {
        LogUtils.info("startRequest   -----------");
        request = new NetOperate<BaseBean, MineResult>(getContext(view)).url(ApiEndpoints.myHomeUrl).callBack(callback, MineResult.class);
        Activity activity = getActivity2(view);
        if (null != activity) {
            request.locker(activity);
        }
        if (null != request) {
            request.doRequest();
        }
    }

    /**
     * EventBus handler for any posted object; only EnabledFlag and VisibleFlag are acted on, and
     * anything else is ignored.
     */
    public void onEventMainThread(Object object) {
        if (object instanceof EnabledFlag)
        {
            EnabledFlag flag = (EnabledFlag)object;
            // An EnabledFlag whose enabled field is false does nothing.
            if (null != flag && flag.enabled)
            {
                refreshLoginState();
            }
        }else if(object instanceof VisibleFlag){
            VisibleFlag visibleFlag = (VisibleFlag)object;
            if (null != visibleFlag && visibleFlag.visible)
            {
                refreshLoginState();
            }
            // From here on, the steps run for every VisibleFlag, whether visible is true or false:
            // they clear the device serial and verify_sn, sync cookies and reset the verified
            // flag.
            SessionStore.setDeviceSn(LPApplication.getInstance(), "");
            AppUtil.syncCookies(LPApplication.getInstance());
            PrefsUtil.saveString("verify_sn", "");

            SessionStore.setVerified(LPApplication.getInstance() , false);

            // Refetches the profile even if refreshLoginState above has already done so.
            requestMineInfo();
        }
    }

    /**
     * Pairs with the registration made in onPause.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    void bindResult(MineResult result){

        if (result != null && result.data != null && result.data != null) {

            view.setTextAt(R.id.user_name , result.data.user_name);

            // The subtitle joins education and school with " | " when both are present, so "A" and
            // "B" give "A | B". It uses whichever one is present alone, and it is cleared when
            // both are empty.
            if(!TextUtils.isEmpty(result.data.education) && !TextUtils.isEmpty(result.data.school)){
                view.setTextAt(R.id.user_content , result.data.education + " | " + result.data.school);
            }else if (!TextUtils.isEmpty(result.data.education) && TextUtils.isEmpty(result.data.school)){
                view.setTextAt(R.id.user_content , result.data.education);
            }else if (TextUtils.isEmpty(result.data.education) && !TextUtils.isEmpty(result.data.school)){
                view.setTextAt(R.id.user_content , result.data.school);
            }else if(TextUtils.isEmpty(result.data.education) && TextUtils.isEmpty(result.data.school)){
                view.setTextAt(R.id.user_content , "");
            }

            // The profile photo URL is loaded into the avatar, with R.drawable.icon passed as the
            // default image.
            ImageLoader.loadBitmap(getActivity2(view),result.data.user_photo, view.getImageView(), R.drawable.icon);

            // The name was already set above; an empty name is overwritten here with a fixed
            // placeholder text.
            if (TextUtils.isEmpty(result.data.user_name)) {
                view.setTextAt(R.id.user_name , "未填写姓名");
            }

            // Unread badge: a count of 0 or less disables it, 1 to 9 shows the number, and
            // anything above 9 shows "9+". For example, 12 becomes "9+".
            if (result.data.apply_noread_num > 0) {
                view.setEnabledAt(R.id.tv_recode_count , true);
                String accStr = result.data.apply_noread_num + "";
                if (result.data.apply_noread_num > 9) {
                    accStr = "9+";
                }
                view.setTextAt(R.id.tv_recode_count , accStr);

            } else {
                view.setEnabledAt(R.id.tv_recode_count , false);
            }

        }
    }


    /**
     * Routes each menu item to its screen. Items that need an account check the user token first.
     * When the token is empty they open LoginActivity with request code 4098, and onActivityResult
     * then refetches the profile. Each early return calls onClickEventExit itself, so the trace
     * enter and exit calls stay paired.
     */
    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_photo:
                TLogManager.logTraceRequest(getActivity2(this.view) , "c" , "C000001039");
                if (TextUtils.isEmpty(SessionStore.getUserToken(getActivity2(this.view)))) {
                    Intent loginIntent = new Intent(getActivity2(this.view), LoginActivity.class);
                    loginIntent.putExtra("subpage", true);
                    getActivity2(this.view).startActivityForResult(loginIntent, 4098);
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                showPhotoPicker();
                break;
            // Login and register both use request code 4098, so returning from either refetches
            // the profile.
            case R.id.tv_login:
                Intent loginIntent = new Intent(getActivity2(this.view), LoginActivity.class);
                loginIntent.putExtra("subpage", true);
                getActivity2(this.view).startActivityForResult(loginIntent, 4098);
                break;
            case R.id.tv_register:
                Intent intent = new Intent(getActivity2(this.view), UserRegisterActivity.class);
                intent.putExtra("subpage", true);
                getActivity2(this.view).startActivityForResult(intent, 4098);
                break;
            case R.id.rl_my_resume:
                if (TextUtils.isEmpty(SessionStore.getUserToken(getActivity2(this.view)))) {
                    Intent intent1 = new Intent(getActivity2(this.view), LoginActivity.class);
                    intent1.putExtra("subpage", true);
                    getActivity2(this.view).startActivityForResult(intent1, 4098);
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                Intent myResumeIntent = new Intent();
                myResumeIntent.setClass(getActivity2(this.view), MyResumeActivity.class);
                startPage(getActivity2(this.view), myResumeIntent);
                break;
            case R.id.rl_my_intent:
                if (TextUtils.isEmpty(SessionStore.getUserToken(getActivity2(this.view)))) {
                    Intent intent1 = new Intent(getActivity2(this.view), LoginActivity.class);
                    intent1.putExtra("subpage", true);
                    getActivity2(this.view).startActivityForResult(intent1, 4098);
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                Intent myJobInentIntent = new Intent(getActivity2(this.view), MyJobInentActivity.class);
                myJobInentIntent.putExtra("subpage", true);
                getActivity2(this.view).startActivity(myJobInentIntent);
                break;
            case R.id.rl_recode:
                if (TextUtils.isEmpty(SessionStore.getUserToken(getActivity2(this.view)))) {
                    Intent intent1 = new Intent(getActivity2(this.view), LoginActivity.class);
                    intent1.putExtra("subpage", true);
                    getActivity2(this.view).startActivityForResult(intent1, 4098);
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                Intent recodeIntent = new Intent(getActivity2(this.view), RecordsCompanyActivity.class);
                recodeIntent.putExtra("subpage", true);
                getActivity2(this.view).startActivity(recodeIntent);
                break;
            case R.id.tv_collections:
                if (TextUtils.isEmpty(SessionStore.getUserToken(getActivity2(this.view)))) {
                    Intent intent1 = new Intent(getActivity2(this.view), LoginActivity.class);
                    intent1.putExtra("subpage", true);
                    getActivity2(this.view).startActivityForResult(intent1, 4098);
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                Intent collectionsIntent = new Intent(getActivity2(this.view), CollectionsActivity.class);
                collectionsIntent.putExtra("subpage", true);
                getActivity2(this.view).startActivity(collectionsIntent);
                break;
            // Scan needs no login; its result returns under request code 1212 and is checked in
            // onActivityResult.
            case R.id.rl_scan:
                Intent intent1 = new Intent(getActivity2(this.view), CaptureActivity.class);
                intent1.putExtra("from" , "more");//标识为更多
                getActivity2(this.view).startActivityForResult(intent1,1212);
                ActivityTransitionUtils.transitionNext(getActivity2(this.view));
                break;
            case R.id.rl_more_setting:
                Intent settingIntent = new Intent();
                settingIntent.setClass(getActivity2(this.view), SetttingMoreActivity.class);
                // Settings returns under request code 1112, which makes onActivityResult re-run
                // refreshLoginState.
                startPageForResult(getActivity2(this.view), settingIntent,1112);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * PhotoPickListener relies on the order of these choices: index 0 is camera, 1 is gallery, and
     * any other index dismisses the dialog.
     */
    public void showPhotoPicker() {
        String[] items = new String[]{"相机拍照", "从图库选择", "取消"};
        CommonDialog.createChoiceDialog(getActivity2(view), items, new PhotoPickListener(this));
    }

    /**
     * Scan, login and settings codes are handled and return first. The photo codes then fall
     * through to the switch.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1212: QR scan result
        if (requestCode == 1212 && data != null) {
            String url = data.getStringExtra("url");

            // Only URLs that pass isCampusIndexUrl open in the in-app web page. Every other scan,
            // including an empty url, shows a prompt whose buttons either rescan or close it.
            if (!TextUtils.isEmpty(url) && isCampusIndexUrl(url)) {
                Intent intent = new Intent(getActivity2(view), CommonWebCanBackViewActivity.class);
                // Appends form=app with "&" when a query already exists, and after "?&" otherwise.
                // So .../index?id=3 becomes .../index?id=3&form=app, and .../index becomes
                // .../index?&form=app.
                if (url.contains("?")) {
                    intent.putExtra("url", url + "&form=app");
                }else {
                    intent.putExtra("url", url + "?&form=app");
                }
                getActivity2(view).startActivity(intent);
                return;
            }

            new CommonDialogBuilder(getActivity2(view)).setCanceledOnTouchOutside(false).setMessage("您访问的二维码不是示例校园的企业或职位，请重新扫描。").setPositiveButton("继续扫描", new ScanRetryListener(this)).setNegativeButton("取消", new DismissListener(this)).show2();

            return;
        } else if (requestCode == 1111 || requestCode == 4098) {
            requestMineInfo();
            return;
        } else if (requestCode == 1112) {
            refreshLoginState();
            return;
        }

        // 9: camera capture, 14: gallery pick, 13: cropped photo
        switch (requestCode) {
            case 9:
                // The camera wrote to photoUri, which was inserted before launch, so data is not
                // read here.
                if (resultCode == Activity.RESULT_OK)
                    cropPhoto(photoUri);
                break;
            case 14:
                // Crops whatever uri the gallery returned; when no uri comes back, nothing
                // happens.
                if (null != data && null != data.getData())
                    cropPhoto(data.getData());
                break;
            case 13:
                if (resultCode == Activity.RESULT_OK) {
                    // The crop returns the bitmap in extras under "data" (return-data) or a
                    // content uri instead. An IOException skips the upload.
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        photo = bundle.getParcelable("data");
                    } else if (data.getData() != null){
                        try{
                            photo = MediaStore.Images.Media.getBitmap(getActivity2(view).getContentResolver(), data.getData());
                        }catch (IOException e){
                            LogUtils.info("crop decode failed: " + e.getMessage());
                            return;
                        }
                    }
                    // Base64.DEFAULT inserts line breaks, so every CR and LF is stripped to send
                    // the photo as one unbroken string.
                    photoBytes = CommonUtils.compressBitmap(photo);
                    String photoStr = Base64.encodeToString(photoBytes, Base64.DEFAULT).replaceAll("\r\n", "").replaceAll("\r", "").replaceAll("\n", "");
                    Log.i("photoStr", photoStr);
                    UpLoadPhotoParam param = new UpLoadPhotoParam();
                    param.setPhoto(photoStr);
                    // The response goes to UploadCallback, which reloads the avatar from the
                    // returned URL.
                    uploadPhoto(ApiEndpoints.uploadPhotoUrl, param);
                }
                break;
        }
    }

    private static boolean isCampusIndexUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String authority = uri.getEncodedAuthority();
        String host = uri.getHost();
        String path = uri.getPath();
        if (scheme == null || authority == null || host == null || path == null) {
            return false;
        }
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return false;
        }
        if (authority.indexOf('@') >= 0 || authority.indexOf('\\') >= 0) {
            return false;
        }
        host = host.toLowerCase(Locale.US);
        return (host.equals("campus-app.example") || host.endsWith(".campus-app.example"))
                && path.startsWith("/index");
    }

    /**
     * Starts the system crop action for a square 220×220 result, asking for the bitmap in the
     * result extras. The result comes back under request code 13.
     */
    public void cropPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 220);
        intent.putExtra("outputY", 220);
        intent.putExtra("return-data", true);
        getActivity2(view).startActivityForResult(intent, 13);
    }

    /**
     * Posts the Base64 photo in param to ApiEndpoints.uploadPhotoUrl; both success and failure go
     * to a new UploadCallback.
     */
    private void uploadPhoto(String url, UpLoadPhotoParam param) {
        NetOperate operate = new NetOperate<BaseBean, UpLoadPhotoResult>(getActivity2(view)).url(ApiEndpoints.uploadPhotoUrl).callBack(new UploadCallback(this), UpLoadPhotoResult.class);
        operate.param(param);
        operate.doRequest();
    }
}
