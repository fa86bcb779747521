/*
 * Status panel that inflates a shared status layout with an icon, a message and a bottom button.
 * It then applies an optional message text, text color and image taken from the ErrorLayout XML
 * attributes. Setters let callers change each part later. A tap on the bottom button calls the
 * registered reload listener, if there is one.
 */
package com.calrero.xy.pulltorefresh.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrero.xy.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class ErrorView extends LinearLayout implements View.OnClickListener {
    private int imageResId;
    private String errorText;
    private int textColor;

    private ImageView iconView;
    private TextView messageView;
    private TextView settingView;
    private OnReloadListener reloadListener;

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }


    private void initAttributes(AttributeSet attrs) {
        // Attributes are read with no default style attribute or resource, so only the tag's own
        // values and the theme apply; the array is recycled once read.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ErrorLayout, 0, 0);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflation must come before the findViewById calls; attaching to this adds the inflated
        // views as children.
        inflater.inflate(R.layout.common_status_layout, this, true);//common_status_layout
        iconView = (ImageView) findViewById(R.id.iv_title_image);
        messageView = (TextView) findViewById(R.id.tv_message);
        settingView = (TextView) findViewById(R.id.iv_setting);

        // The 0 default never reaches the view, because the color is applied only when the
        // attribute is present.
        textColor = typedArray.getColor(R.styleable.ErrorLayout_tv_error_msg_color, 0);
        errorText = typedArray.getString(R.styleable.ErrorLayout_tv_error_msg);
        imageResId = typedArray.getResourceId(R.styleable.ErrorLayout_iv_error_image, View.NO_ID);
        if (typedArray.hasValue(R.styleable.ErrorLayout_tv_error_msg_color)) {
            setErrorTextColor(textColor);
        }
        // A missing or empty message leaves the layout's own text in place, since setErrorMessage
        // skips empty strings.
        setErrorMessage(errorText);
        // View.NO_ID marks a missing image attribute, so the layout's default icon stays.
        if (imageResId != View.NO_ID) {
            setImageResource(imageResId);
        }
        typedArray.recycle();
        settingView.setOnClickListener(this);
    }

    public void setErrorMessage(String message) {
        if(!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }

    }

    public void setErrorTextColor(int color) {
        messageView.setTextColor(color);
    }

    public void setImageResource(int resId) {
        iconView.setImageResource(resId);
    }

    public void setIconVisibility(int visibility) {
        iconView.setVisibility(visibility);
    }

    public void setOnReloadListener(OnReloadListener listener) {
        reloadListener = listener;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        int id = v.getId();
        // The id check ignores clicks from any view other than the bottom button.
        if(settingView.getId() == id) {
            if(reloadListener != null) {
                reloadListener.onReload();
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public void setBottomButtonVisibility(int visibility){
        settingView.setVisibility(visibility);
    }

    public  void  setBottomBTText(String text){
        settingView.setText(text);
    }

    public interface OnReloadListener {
        void onReload();
    }
}
