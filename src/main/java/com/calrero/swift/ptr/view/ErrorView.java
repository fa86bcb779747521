/*
 * Error panel that inflates a layout holding an image, a message text and a bottom button. At
 * construction it reads an optional text color, message and image from XML attributes and applies
 * only the ones that are set. A click on the bottom button calls the registered reload listener,
 * if there is one, and setters change the message, color, image and button text later on.
 */
package com.calrero.swift.ptr.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrero.swift.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class ErrorView extends LinearLayout implements View.OnClickListener {
    private OnReloadListener reloadListener;
    private ImageView titleImage;
    private TextView messageText;
    private TextView bottomButton;

    private int errorTextColor;
    private String errorMessage;
    private int errorImageRes;


    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {

        // The attributes are read into this array and it is recycled right after, so no attribute
        // may be read from it once recycle has run.
        final TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ErrorLayout, 0, 0);
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.ptr_status_layout, this, true);
        titleImage = (ImageView) findViewById(R.id.iv_title_image);
        messageText = (TextView) findViewById(R.id.tv_message);
        bottomButton = (TextView) findViewById(R.id.iv_setting);

        // 0 serves as the unset value, so a color attribute that is itself 0 is also left
        // unapplied.
        errorTextColor = typedArray.getColor(R.styleable.ErrorLayout_tv_error_msg_color, 0);
        errorMessage = typedArray.getString(R.styleable.ErrorLayout_tv_error_msg);
        // -1 marks a missing image attribute, and the check below then keeps the layout's own
        // image.
        errorImageRes = typedArray.getResourceId(R.styleable.ErrorLayout_iv_error_image, -1);
        typedArray.recycle();

        if (errorTextColor != 0) {
            setErrorTextColor(errorTextColor);
        }
        // A missing message attribute yields null, which setErrorMessage skips, so the layout's
        // own text stays.
        setErrorMessage(errorMessage);
        if (errorImageRes != -1) {
            setImageResource(errorImageRes);
        }

        bottomButton.setOnClickListener(this);
    }

    public void setErrorMessage(String errorMessage) {

        // Null or empty text is ignored rather than clearing the message.
        if (!TextUtils.isEmpty(errorMessage)) {
            messageText.setText(errorMessage);
        }
    }

    public void setErrorTextColor(int color) {

        messageText.setTextColor(color);
    }

    public void setImageResource(int resId) {

        titleImage.setImageResource(resId);
    }

    public void setOnReloadListener(OnReloadListener listener) {

        this.reloadListener = listener;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);

        int id = v.getId();

        // Acts only on the bottom button's id, the only view that gets this listener here.
        if (bottomButton.getId() == id) {

            // With no listener registered, a click does nothing beyond the tracing calls.
            if (reloadListener != null)
                reloadListener.onReload();
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Unlike setErrorMessage, this applies the text as given, with no empty check.
     */
    public void setBottomBTText(String bottomBTText) {

        bottomButton.setText(bottomBTText);
    }

    public interface OnReloadListener {

        void onReload();
    }
}
