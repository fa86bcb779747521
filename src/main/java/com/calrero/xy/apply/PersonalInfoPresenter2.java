/*
 * Shows the signed-in user's profile. onCreate requests it, and PersonalInfoCallback fills the
 * FlowTagView through bindUserInfo. The action bar's right item opens the edit screen once a
 * profile has loaded, starting it for result with code 1111. A RESULT_OK reply from that screen
 * reloads the profile, and reload does the same on demand. The left item sets RESULT_OK and closes
 * the page. loaded and personalInfo are shared with the callback, which writes them.
 */
package com.calrero.xy.apply;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.ArrayUtils;
import com.calrero.xy.R;
import com.calrero.xy.activity.PersonalInformationEditActivity;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.mvp.view.FlowTagView;
import com.calrero.xy.request.result.PersonalInfoResult;
import com.calrero.xy.request.result.UserInfoDto;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.util.FlowLayoutUtils;
import com.calrero.xy.util.image.ImageLoader;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class PersonalInfoPresenter2 extends BaseCompanyFragment implements android.view.View.OnClickListener {

    FlowTagView view;

    /**
     * Rebuilt on every request, replacing the previous operation.
     */
    private NetOperate<BaseBean, PersonalInfoResult> loader;

    private NetOperate.SimpleRequestCallBack<PersonalInfoResult> callback = new PersonalInfoCallback(
            this);

    /**
     * False until a successful reply arrives; onCreate resets it before requesting.
     */
    boolean loaded;

    PersonalInfoResult personalInfo;

    public PersonalInfoPresenter2(FlowTagView view) {
        this.view = view;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        getActivity(view).getIntent();
        loaded = false;
        requestPersonalInfo();
    }

    @Override
    public void initActionBar() {
        super.initActionBar();

        ActionBarHelper.setupActionBar(getActivity(this.view), getActivity(this.view).getActionBar(),
                getActivity(view).getString(R.string.personal_info), getActivity(view).getString(R.string.edit), null,
                true, false, R.layout.actionbar_default_layout);
        // Both custom action-bar items route to onClick. setupActionBar must have installed the
        // custom layout first, or these lookups find nothing.
        TextView tv = ((TextView) getActivity(this.view).getActionBar()
                .getCustomView().findViewById(R.id.tv_menu_right));
        tv.setOnClickListener(this);
        getActivity(this.view).getActionBar().getCustomView()
                .findViewById(R.id.ib_menu_left).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        if (view.getId() == R.id.tv_menu_right) {
            // Taps before the first successful load are ignored. The userInfo extra is added only
            // when the reply carries data.
            if (loaded) {
                Intent it = new Intent(getActivity(this.view),
                        PersonalInformationEditActivity.class);
                if (null != personalInfo && null != personalInfo.data) {
                    it.putExtra("userInfo", personalInfo.data); // 传值
                }
                // onActivityResult matches 1111 to reload the profile after a successful edit.
                getActivity(this.view).startActivityForResult(it, 1111);
            }
        } else if (view.getId() == R.id.ib_menu_left) {
            exitPage();
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void requestPersonalInfo() {
        // The operation gets the shared callback and result class. The locker is attached only
        // when an activity is available.
        loader = new NetOperate<BaseBean, PersonalInfoResult>(getContext(this.view))
                .url(ApiEndpoints.myUserInfoUrl)
                .callBack(callback, PersonalInfoResult.class);

        Activity ct = getActivity(this.view);
        if (ct != null)
            loader.locker(ct);
        if (loader != null)
            loader.doRequest();
    }

    void bindUserInfo(UserInfoDto data) {
        // An empty or null photo falls back to the default drawable. Otherwise the photo name is
        // appended to a fixed image base URL and loaded as a circle, with the default drawable
        // passed for both fallback slots.
        if (!TextUtils.isEmpty(data.photo)) {
            String url = "http://image0.static.example/middle/" + data.photo;
            ImageLoader.loadCircle(getActivity(this.view), url,
                    R.drawable.default_photo, R.drawable.default_photo,
                    view.getImageView());
        } else {
            view.getImageView().setImageResource(R.drawable.default_photo);
        }
        // Each text field shows "--" when its value is null or empty, since TextUtils.isEmpty
        // treats null as empty.
        if (!TextUtils.isEmpty(data.name)) {
            view.setTagAt(R.id.tv_nick_name, data.name);
        } else {
            view.setTagAt(R.id.tv_nick_name, "--");
        }
        if (!TextUtils.isEmpty(data.degree)) {
            view.setTagAt(R.id.tv_degree, data.degree);
        } else {
            view.setTagAt(R.id.tv_degree, "--");
        }
        if (!TextUtils.isEmpty(data.introduction)) {
            view.setTagAt(R.id.tv_desc, data.introduction);
        } else {
            view.setTagAt(R.id.tv_desc, "--");
        }
        if (!TextUtils.isEmpty(data.school)) {
            view.setTagAt(R.id.tv_school, data.school);
        } else {
            view.setTagAt(R.id.tv_school, "--");
        }
        if (!TextUtils.isEmpty(data.name)) {
            view.setTagAt(R.id.tv_nick_name, data.name);
        } else {
            view.setTagAt(R.id.tv_nick_name, "--");
        }
        if (!TextUtils.isEmpty(data.major)) {
            view.setTagAt(R.id.tv_major, data.major);
        } else {
            view.setTagAt(R.id.tv_major, "--");
        }

        // The mobile number keeps its first 3 characters and everything from index 8 on, with five
        // asterisks between them. For example, 12345678901 becomes 123*****901. The code expects
        // at least 8 characters here, and an empty number leaves the field as it was.
        if (!TextUtils.isEmpty(data.mobile)) {
            String mobileS = data.mobile.substring(0, 3);
            String mobileE = data.mobile.substring(8, data.mobile.length());
            String mobile = mobileS + "*****" + mobileE;
            view.setTagAt(R.id.tv_mobile_number, mobile);
        }

        // Gender 1 maps to the male string and 2 to the female string. Any other value, including
        // 0, shows unknown.
        if(data.gender ==1){
            view.setTagAt(R.id.tv_gender,getActivity(this.view).getString(R.string.male));
        }else if(data.gender ==2){
            view.setTagAt(R.id.tv_gender,getActivity(this.view).getString(R.string.female));
        }else {
            view.setTagAt(R.id.tv_gender,getActivity(this.view).getString(R.string.unknow));
        }

        // Age, height and weight are first written with their unit suffix, then overwritten with
        // "--" when the value is 0.
        view.setTagAt(R.id.tv_age, String.valueOf(data.age) + getActivity(this.view).getString(R.string.age_s));
        if (data.age == 0) {
            view.setTagAt(R.id.tv_age, "--");
        }
        view.setTagAt(R.id.tv_height,
                String.valueOf(data.height)
                        + getActivity(this.view).getString(R.string.cm));
        if (data.height == 0) {
            view.setTagAt(R.id.tv_height, "--");
        }
        view.setTagAt(R.id.tv_weight,
                String.valueOf(data.weight)
                        + getActivity(this.view).getString(R.string.kg));
        if (data.weight == 0) {
            view.setTagAt(R.id.tv_weight, "--");
        }

        String sn = data.sn;
        String snString = sn;
        if (!TextUtils.isEmpty(sn)) {
            if (sn.length() == 18) {
                snString = sn.substring(0, 5)
                        + "**********"
                        + sn.substring(sn.length() - 3);
            } else if (sn.length() == 15) {
                snString = sn.substring(0, 5) + "*******"
                        + sn.substring(sn.length() - 3);
            }
        }

        String country = data.cityName;
        if (!TextUtils.isEmpty(country)) {
        }
        String[] jobs = null;
        // jobWantName is split on commas, so "cook,driver" gives two tags. The flow layout is
        // shown only when the split yields a non-empty array, while the job tag is marked checked
        // in every branch.
        if (!TextUtils.isEmpty(data.jobWantName)) {

            jobs = data.jobWantName.split(",");

            if (!ArrayUtils.isEmpty(jobs)) {
                view.setTagCheckedAt(R.id.ll_job, true);
                view.getFlowLayout().setVisibility(View.VISIBLE);
            } else {
                view.setTagCheckedAt(R.id.ll_job, true);
                view.getFlowLayout().setVisibility(View.GONE);
            }
        } else {
            view.setTagCheckedAt(R.id.ll_job, true);
            view.getFlowLayout().setVisibility(View.GONE);
        }

        // Tags are filled even when the layout is hidden, and jobs is still null when jobWantName
        // was empty.
        FlowLayoutUtils.fillTags(getActivity(this.view), view.getFlowLayout(), jobs);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK from the edit screen started with code 1111 triggers a fresh request.
        if (requestCode == 1111 && resultCode == Activity.RESULT_OK) {
            requestPersonalInfo();
        }
    }

    public void exitPage() {
        getActivity(this.view).setResult(Activity.RESULT_OK);
        finishPage(getActivity(this.view));
    }

    /**
     * Repeats the request with a fresh operation; loaded keeps its current value until the reply
     * arrives.
     */
    public void reload() {
        requestPersonalInfo();
    }
}
