/*
 * Copies a tapped suggestion into the edit screen: the item's val becomes the activity's code and
 * its name fills the text field.
 */
package com.calrero.xy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AutoTextItemClickListener implements AdapterView.OnItemClickListener {
    
    final EditTextActivity activity;
    
    AutoTextItemClickListener(EditTextActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        activity.code = activity.adapter.getAutoText(position).val;
        activity.editText.setText(activity.adapter.getAutoText(position).name);
        // Moves the cursor to the end of the new text; the length is read after setText, so it
        // matches the name just written.
        activity.editText.setSelection(activity.editText.getText().toString().length());
        NBSEventTraceEngine.onItemClickExit();
    }
    
}
