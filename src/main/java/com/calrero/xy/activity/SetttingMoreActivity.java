/*
 * Settings screen that binds its rows to a SettingsPresenter and exposes narrow setters through
 * which the presenter updates them. onCreate creates the presenter only if the inherited
 * mPresenter is still null, binds every view, and only then calls super.onCreate. onResume,
 * onDestroy and onActivityResult are forwarded to the presenter. The change-password, feedback,
 * check-update, about-us and logout views send their clicks to the presenter. checkUpdateText and
 * tipsIcon only receive updates.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.apply.SettingsPresenter;
import com.calrero.xy.mvp.view.OptionView;

/**
 * Passive settings view. SettingsPresenter gets every click, and the setters below act only when
 * the id passed in matches their own view.
 */
public class SetttingMoreActivity extends BaseActivity implements OptionView
{

    private TextView changePasswordView;
    private TextView feedBackView;
    private LinearLayout checkUpdateLayout;
    private TextView checkUpdateText;
    private TextView aboutUsView;
    private ImageView tipsIcon;
    private TextView logoutButton;



    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The layout must be set before bindViews looks up views. All of this runs before
        // super.onCreate, so the presenter and views already exist when the base class runs.
        setContentView(R.layout.activity_setting_more_layout);
        if(mPresenter==null){
            mPresenter = new SettingsPresenter(this);
        }
        bindViews();
        super.onCreate(savedInstanceState);
    }



    @Override
    protected void onResume()
    {
        super.onResume();
        if(mPresenter!=null){
            mPresenter.onResume();
        }
    }

    private void bindViews()
    {
        changePasswordView = (TextView) findViewById(R.id.tv_change_password);
        // The inherited mPresenter must be a SettingsPresenter that implements
        // View.OnClickListener. Any other type throws ClassCastException here.
        changePasswordView.setOnClickListener((SettingsPresenter)mPresenter);
        feedBackView = (TextView) findViewById(R.id.tv_feed_back);
        feedBackView.setOnClickListener((SettingsPresenter)mPresenter);
        checkUpdateLayout = (LinearLayout) findViewById(R.id.ll_check_update);
        checkUpdateLayout.setOnClickListener((SettingsPresenter)mPresenter);
        // Gets no listener of its own: clicks on the update row arrive through checkUpdateLayout.
        checkUpdateText = (TextView) findViewById(R.id.tv_check_update);
        aboutUsView = (TextView) findViewById(R.id.tv_about_us);
        aboutUsView.setOnClickListener((SettingsPresenter)mPresenter);
        logoutButton = (TextView) findViewById(R.id.btn_logout);
        logoutButton.setOnClickListener((SettingsPresenter)mPresenter);
        // tipsIcon changes only through setViewVisibility.
        tipsIcon = (ImageView) findViewById(R.id.iv_tips);
    }

    @Override
    public void setViewText(int backUpdateTextId, String text)
    {
        if(backUpdateTextId==checkUpdateText.getId())
        checkUpdateText.setText(text);
    }

    @Override
    public void setViewClickable(int layoutId, boolean clickable)
    {
        switch (layoutId){
            case R.id.ll_check_update:
                checkUpdateLayout.setClickable(clickable);
                break;
            default:
        }

    }

    @Override
    public void setViewEnabled(int layoutId, boolean focusable)
    {
        // Despite the method name, this changes focusability rather than View.setEnabled, and only
        // for the check-update row.
        switch (layoutId){
            case R.id.ll_check_update:
                checkUpdateLayout.setFocusable(focusable);
                break;
            default:
        }
    }

    @Override
    public void setViewVisibility(int tipsId, int visibility)
    {
        switch (tipsId){
            case R.id.iv_tips:
                tipsIcon.setVisibility(visibility);
                break;
            default:
        }
    }

    @Override
    public void setLoggedIn(boolean enabled)
    {
        // Background, clickability and focusability change together. When logged out, the button
        // shows the disabled shape and ignores taps.
        if(enabled){
            logoutButton.setBackgroundResource(R.drawable.round_green_button_selector);
            logoutButton.setClickable(true);
            logoutButton.setFocusable(true);
        }else{
            logoutButton.setBackgroundResource(R.drawable.enable_shape);
            logoutButton.setClickable(false);
            logoutButton.setFocusable(false);
        }
    }

    @Override
    protected void onDestroy()
    {
        // The presenter is told after the base class teardown has run.
        super.onDestroy();
        if(mPresenter!=null)
            mPresenter.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of activities started from the settings rows go to the presenter. Calling this
        // method requires the SettingsPresenter type.
        if(mPresenter!=null)
            ((SettingsPresenter)mPresenter).onActivityResult(requestCode,resultCode,data);
    }
}
