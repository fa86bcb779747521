/*
 * Takes the item picked in a one-item window, writes its name into the target text view, then
 * looks up the matching code. For the school view the code comes from the screen's eduList. For
 * the job-name view it comes from the dictionary set's schoolDutys.
 */
package com.calrero.xy.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.calrero.xy.R;
import com.calrero.xy.request.result.GetDectionarySetResult;
import com.calrero.xy.widget.view.ChooseOneItemWindow;

import java.util.List;

class SchoolJobSelectListener implements ChooseOneItemWindow.ResultInter {
    final AppLy4NetTitleEditActivity activity;

    final TextView view;

    SchoolJobSelectListener(AppLy4NetTitleEditActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    public void getResult(String name, int position) {
        // An empty name changes nothing: the text and both stored codes keep their previous
        // values.
        if (!TextUtils.isEmpty(name)) {
            this.view.setText(name);
            int i;
            int size;
            if (this.view.getId() == R.id.school) {
                size = this.activity.eduList.size();
                // The loop does not stop at a match, so with duplicate school names the last one's
                // code wins. With no match, schoolCode keeps its old value.
                for(i = 0; i < size; ++i) {
                    if (name.equals(this.activity.eduList.get(i).xyedu_school)) {
                        this.activity.schoolCode = this.activity.eduList.get(i).xyedu_school_code;
                    }
                }
            } else if (this.view.getId() == R.id.job_name) {
                List<GetDectionarySetResult.NameVal> schoolDutys = this.activity.dictionarySet.data.schoolDutys;
                size = schoolDutys.size();

                // As with schools, the last matching duty name sets dutyCode, and no match leaves
                // it unchanged.
                for(i = 0; i < size; ++i) {
                    if (name.equals(schoolDutys.get(i).name)) {
                        this.activity.dutyCode = schoolDutys.get(i).val;
                    }
                }
            }
        }

    }
}
