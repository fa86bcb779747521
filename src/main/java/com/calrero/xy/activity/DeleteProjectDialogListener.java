/*
 * Dialog button handler that passes the project id captured at construction to
 * AppLy4NetProjectActivity.deleteProject on click, whichever button it is attached to.
 */
package com.calrero.xy.activity;

import android.content.DialogInterface;

class DeleteProjectDialogListener implements android.content.DialogInterface.OnClickListener {

    final AppLy4NetProjectActivity activity;
    final long projectId;

    DeleteProjectDialogListener(AppLy4NetProjectActivity projectActivity, long id) {
        activity = projectActivity;
        projectId = id;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteProject(projectId);
    }
}
