package com.calrero.xy.apply;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the wage input of the claim page: the confirm button is enabled only while the input holds a whole
 * number of yuan that the page can read (at most nine digits).
 */
class CollarWagesTextWatcher implements TextWatcher {
    final CollarWagesFragment owner;

    CollarWagesTextWatcher(CollarWagesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        owner.view.setEnabled(s.toString().matches("[0-9]{1,9}"));
    }
}
