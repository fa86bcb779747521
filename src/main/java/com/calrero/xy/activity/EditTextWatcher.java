/*
 * Reacts to each edit in the free-text screen by setting hasDefault and colouring the right menu
 * text to match. Then, by the activity's fromType, it requests school suggestions (3) or special
 * suggestions (4), or updates a length counter (5 and 6). Only afterTextChanged does any work.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;

class EditTextWatcher implements TextWatcher {
    
    final EditTextActivity activity;
    
    EditTextWatcher(EditTextActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    
    @Override
    public void afterTextChanged(Editable editable) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("text", editable.toString());
        // hasDefault is true for any non-empty text, including text of spaces only, because
        // isEmpty only checks length.
        activity.hasDefault = !TextUtils.isEmpty(editable);
        if (activity.hasDefault) {
            activity.rightMenuText.setTextColor(Color.WHITE);
        } else {
            activity.rightMenuText.setTextColor(activity.getResources().getColor(R.color.color_119989));
        }
        
        if (3 == activity.fromType) {
            // Clearing the field empties the suggestions instead of sending a lookup with an empty
            // query.
            if (TextUtils.isEmpty(editable.toString())) {
                activity.adapter.clearItems();
            } else {
                
                activity.doAutoText(editable.toString(), ApiEndpoints.lookupSchoolUrl);
            }
        }
        
        if (4 == activity.fromType) {
            if (TextUtils.isEmpty(editable.toString())) {
                activity.adapter.clearItems();
            } else {
                
                activity.doAutoText(editable.toString(), ApiEndpoints.lookupSpecialUrl);
            }
        }
        
        if (5 == activity.fromType || 6 == activity.fromType) {
            // The counter shows current length over maxLength; for example, 12 characters with a
            // limit of 200 shows 12/200.
            activity.countTextView.setText(activity.editText.getText().length() + "/" + activity.maxLength);
        }
    }
    
}
