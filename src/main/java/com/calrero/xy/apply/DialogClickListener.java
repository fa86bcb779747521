/*
 * Maps a fixed action number, chosen when the listener is built, to what a dialog button does on
 * the job detail screen: dial the job's phone number, open login, or open personal information
 * editing.
 */
package com.calrero.xy.apply;

import android.content.DialogInterface;
import android.content.Intent;

import com.calrero.xy.activity.LoginActivity;
import com.calrero.xy.activity.PersonalInformationEditActivity;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.LogUtils;

/**
 * Responds to a dialog button according to the given action.
 */
class DialogClickListener implements DialogInterface.OnClickListener {
	
	private final int action;
	private final JobDetailPresenter presenter;

	DialogClickListener(JobDetailPresenter presenter, int action){
		this.presenter = presenter;
		this.action = action;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
        Intent intent;
        // Any other action, 3 included, does nothing here. Action 1 reads presenter.jobDetail, so
        // it needs a detail that JobDetailCallback has already stored.
        switch (action) {
        case 1: // 拨打电话
        	AppUtil.dialPhone(presenter.getActivity(presenter.view), presenter.jobDetail.getData().telNum);
            break;
        case 2: // 登录
            LogUtils.info("login onResponse isFromSubPages Constants.FLAG_FROM_SUB_PAGE true");
            intent = new Intent(presenter.getActivity(presenter.view), LoginActivity.class);
            // LoginPresenter reads this subpage extra. After a successful login it sets result
            // 4097 and finishes instead of opening the home screen.
            intent.putExtra("subpage", true);
            presenter.getActivity(presenter.view).startActivityForResult(intent, 4097);
        	break;
        case 4: // 去完善个人信息
            intent = new Intent(presenter.getActivity(presenter.view), PersonalInformationEditActivity.class);
            presenter.startPage(presenter.getActivity(presenter.view), intent);
        	break;
        default:
        	break;
        }
	}
}
