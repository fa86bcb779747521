/*
 * Drives one text input: reports its maximum length, takes plain or spanned text, registers a
 * TextWatcher, switches enabled state, and sets hint, error and helper text.
 */
package com.calrero.xy.mvp.view;

import android.text.SpannedString;
import android.text.TextWatcher;

import com.calrero.swift.lifecycle.target.RequestTarget;

public interface TextInputView extends RequestTarget{

    public int getMaxLength();
    public void setSpannedText(SpannedString spannedString);
    public void addTextWatcher(TextWatcher textWatcher);
    public void setText(String text);
    public void setEnabled(boolean enabled);
    public void setHint(String hint);
    public void setError(String error);
    public void setHelperText(String text);
}
