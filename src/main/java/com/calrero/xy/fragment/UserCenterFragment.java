/*
 * Shows the user centre page. Depending on setVisible, it shows either the name and profile text
 * or a logged-out layout with login and register buttons, above a set of rows that open further
 * pages. Every click goes to a MinePresenter held in the base class's presenter field, which is
 * created in initUI when the field is still null. The presenter also loads data through
 * refreshData, receives activity results and is told when the fragment is destroyed. It changes
 * the screen only through the ImageFormView methods, which use the views bound in initUI, so they
 * need initUI to have run.
 */
package com.calrero.xy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrero.xy.BaseFragment;
import com.calrero.xy.R;
import com.calrero.xy.apply.MinePresenter;
import com.calrero.xy.mvp.view.ImageFormView;
import com.calrero.xy.tlog.TLogManager;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.widget.view.RoundedImageView;

public class UserCenterFragment extends BaseFragment implements ImageFormView {
    private TextView titleText;
    private TextView recordCountText;
    private RoundedImageView avatarImage;
    private TextView userNameText;
    private TextView userContentText;
    private TextView loginButton;
    private TextView registerButton;
    private LinearLayout loggedOutLayout ;


    @Override
    public View initUI(LayoutInflater inflater, ViewGroup container) {
        // Created only once, so a recreated view rebinds its listeners to the same presenter. The
        // casts below expect the field to hold a MinePresenter.
        if (presenter == null) {
            presenter= new MinePresenter(this);
        }
        View view = inflater.inflate(R.layout.fragment_user_center_layout, container, false);
        avatarImage = (RoundedImageView) view.findViewById(R.id.iv_photo);
        userNameText = (TextView) view.findViewById(R.id.user_name);
        userContentText = (TextView) view.findViewById(R.id.user_content);
        loggedOutLayout = (LinearLayout) view.findViewById(R.id.login_LL);

        view.findViewById(R.id.ib_menu_left).setVisibility(View.GONE);
        recordCountText = (TextView) view.findViewById(R.id.tv_recode_count);
        titleText = (TextView) view.findViewById(R.id.tv_menu_title);
        loginButton = (TextView) view.findViewById(R.id.tv_login);
        // One listener serves every click target, and the presenter tells them apart by view id.
        loginButton.setOnClickListener((MinePresenter)presenter);
        registerButton = (TextView) view.findViewById(R.id.tv_register);
        registerButton.setOnClickListener((MinePresenter)presenter);

        avatarImage.setOnClickListener((MinePresenter)presenter);
        view.findViewById(R.id.rl_my_resume).setOnClickListener((MinePresenter)presenter);
        view.findViewById(R.id.rl_more_setting).setOnClickListener((MinePresenter)presenter);
        view.findViewById(R.id.rl_my_intent).setOnClickListener((MinePresenter)presenter);
        view.findViewById(R.id.rl_recode).setOnClickListener((MinePresenter)presenter);
        /*　收藏　*/
        view.findViewById(R.id.tv_collections).setOnClickListener((MinePresenter)presenter);
        /*　扫一扫　*/
        view.findViewById(R.id.rl_scan).setOnClickListener((MinePresenter)presenter);
        
        //页面日志
        TLogManager.logRequest(getActivity(), "p", "", "P000000408", "");

        return view;
    }

    @Override
    public void initData() {
    }
    
    public void refreshData(){
        // Does nothing before the presenter exists.
        if (presenter != null) {
            ((MinePresenter)presenter).requestMineInfo();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        if (presenter != null) {
            // initActionBar runs first, then the helper sets the default layout with the title 我.
            presenter.initActionBar();
        }
        ActionBarHelper.setupActionBar(getActivity(), getActionBar(), "我",
                null, null, false, false, R.layout.actionbar_default_layout);
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, whatever its request or result code.
        if (presenter != null) {
            ((MinePresenter)presenter).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 个人职业信息配置
     */
    @Override
    public void setTextAt(int id, String text) {
        TextView textView = null;
        // The id is matched against the four bound views, and any other id is ignored. For
        // example, setTextAt(R.id.user_name, text) updates userNameText.
        if (id == userContentText.getId()) {
            textView = userContentText;
        } else if (id == userNameText.getId()) {
            textView = userNameText;
        } else if (id == titleText.getId()) {
            textView = titleText;
        } else if (id == recordCountText.getId()) {
            textView = recordCountText;
        }

        if (textView != null) {
            textView.setText(text);
        }
    }

    @Override
    public void setEnabledAt(int id, boolean enabled) {
        // Only the record count view responds. Hiding it uses GONE, so it also frees its layout
        // space.
        if (id == recordCountText.getId()) {
            recordCountText.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public ImageView getImageView() {
        return avatarImage;
    }

    @Override
    public void setVisible(boolean visible) {
        // The name and profile text are shown or hidden together, always opposite to
        // loggedOutLayout.
        if(visible){
            userNameText.setVisibility(View.VISIBLE);
            userContentText.setVisibility(View.VISIBLE);
            loggedOutLayout.setVisibility(View.GONE);
        }else{
            userNameText.setVisibility(View.GONE);
            userContentText.setVisibility(View.GONE);
            loggedOutLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is told after the base class has finished its own teardown.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

}
