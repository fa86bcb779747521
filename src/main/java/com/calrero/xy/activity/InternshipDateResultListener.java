/*
 * Takes the year and month picked in a ChooseDateWindow and writes them to the start or end date
 * of the internship edit screen. The start field is the view with id base_edit_rx, and any other
 * view sets the end date. Each date is set both as the text field's label and as the activity's
 * startDate or endDate string.
 */
package com.calrero.xy.activity;

import android.text.TextUtils;
import android.view.View;

import com.calrero.xy.R;
import com.calrero.xy.widget.view.ChooseDateWindow;

class InternshipDateResultListener implements ChooseDateWindow.ResultInter {
    final ResumeinternshipEditActivity activity;
    final View view;

    InternshipDateResultListener(ResumeinternshipEditActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void getResult(String[] values) {
        if (values != null) {
            String str = "";
            // For the end field, a first value of 999999 is shown as 至今 and stored unchanged; the
            // start field never takes this branch.
            if (view.getId() != R.id.base_edit_rx && values[0].equals("999999")) {
                activity.endDateText.setText("至今");
                activity.endDate = "999999";
            } else {
                // Only the first two entries are joined, skipping empty ones; for example, "2015年"
                // and "06月" join to "2015年06月", which the replacements turn into "2015.06".
                for (int i = 0; i < 2; i++) {
                    if (!TextUtils.isEmpty(values[i])) {
                        str += values[i];
                    }
                }
                if (!TextUtils.isEmpty(str)) {
                    str = str.replace("月", "").replace("年", ".");
                    // Shown as "2015.06", kept as "201506": the screen parses and sends yyyyMM.
                    if (view.getId() == R.id.base_edit_rx) {
                        activity.startDateText.setText(str);
                        activity.startDate = str.replace(".", "");
                    } else {
                        activity.endDateText.setText(str);
                        activity.endDate = str.replace(".", "");
                    }
                }

            }

        }
    }
}
