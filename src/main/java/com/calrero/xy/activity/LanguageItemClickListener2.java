/*
 * Opens the language editor for the tapped row of the language list, inside NBSEventTraceEngine
 * enter and exit calls for event tracing. It copies the row's id and language name into the
 * activity, then its degree exams, and then calls showLanguageEdit.
 */
package com.calrero.xy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.calrero.xy.request.result.FindResumeResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class LanguageItemClickListener2 implements AdapterView.OnItemClickListener {
    final ResumeLanDetailActivity activity;

    LanguageItemClickListener2(ResumeLanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // Both return paths call onItemClickExit, which balances the enter call made above.
        if (activity.adapter.isEmpty()) {
            NBSEventTraceEngine.onItemClickExit();
            return;
        }
        // As with delete, the list position is one ahead of the adapter index.
        FindResumeResult.LanguageAbilityDtos model = activity.adapter.getItem(position - 1);
        // With exactly one exam, only degreeExam is set and degreeExamList keeps its previous
        // value; with any other count, only degreeExamList is set and degreeExam keeps its
        // previous value.
        if (model.getXylaDegreeexamList().size() == 1) {
            activity.languageId = model.getXyla_id();
            activity.languageName = model.getXyla_language();
            activity.degreeExam = model.getXylaDegreeexamList().get(0).getDegree_exam();
            activity.showLanguageEdit();
        } else {
            activity.languageId = model.getXyla_id();
            activity.languageName = model.getXyla_language();
            activity.degreeExamList = model.getXylaDegreeexamList();
            activity.showLanguageEdit();
        }
        NBSEventTraceEngine.onItemClickExit();
    }
}
