package com.calrero.xy.apply;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.lifecycle.RequestManager;
import com.calrero.swift.lifecycle.target.RequestTarget;
import com.calrero.xy.BaseFragment;
import com.calrero.xy.LPApplication;
import com.calrero.xy.util.ActivityTransitionUtils;
import com.calrero.xy.util.AppUtil;

/**
 * Shared base for these page controllers. It resolves Context, Activity and Intent from a
 * RequestTarget and adds transitions to page navigation. Lifecycle hooks do nothing by default.
 */
public abstract class BaseCompanyFragment extends RequestManager {

	@Override
	protected Context getContext(RequestTarget paramRequestTarget) {
		Context localObject;
		if (paramRequestTarget == null)
			localObject = LPApplication.getInstance();
		else if ((paramRequestTarget instanceof Activity))
			localObject = (Context) paramRequestTarget;
		else if ((paramRequestTarget instanceof BaseFragment))
			localObject = ((BaseFragment) paramRequestTarget).getActivity();
		else if ((paramRequestTarget instanceof Fragment))
			localObject = ((Fragment) paramRequestTarget).getActivity();
		else
			localObject = LPApplication.getInstance();
		return localObject;
	}
	
	@Override
	protected Activity getActivity2(RequestTarget requestTarget) {
		Activity localObject = null;
		if ((requestTarget instanceof Activity)) {
			localObject = (Activity) requestTarget;
		} else if ((requestTarget instanceof BaseFragment)) {
			localObject = ((BaseFragment) requestTarget).getActivity();
		} else if ((requestTarget instanceof Fragment)) {
			localObject = ((Fragment) requestTarget).getActivity();
		}
		return localObject;
	}
	
	protected Activity getActivity(RequestTarget requestTarget) {
		return getActivity2(requestTarget);
	}

	/**
	 * Returns null when there is no host activity.
	 */
	protected Intent getIntent2(RequestTarget requestTarget) {
		Object obj = null;
		if ((requestTarget instanceof Activity)) {
			obj = ((Activity) requestTarget).getIntent();
		} else if ((requestTarget instanceof BaseFragment)) {
			if (((BaseFragment) requestTarget).getActivity() != null)
				obj = ((BaseFragment) requestTarget).getActivity()
						.getIntent();
		} else if (((requestTarget instanceof Fragment))
				&& (((Fragment) requestTarget).getActivity() != null)) {
			obj = ((Fragment) requestTarget).getActivity().getIntent();
		}
		return (Intent) obj;
	}

	/**
	 * Returns false for a null target or one without an activity, so callers treat a detached page
	 * as a failed response.
	 */
	protected boolean checkResult(RequestTarget paramRequestTarget, BaseResult paramBaseResult) {
		boolean b = false;
		if ((paramRequestTarget != null) && (paramRequestTarget != null)) {
			Activity localActivity = this.getActivity2(paramRequestTarget);
			if (localActivity != null) {
				b = AppUtil.checkResponse(localActivity, paramBaseResult);
			}
		}
		return b;
	}
	
	protected boolean isResultSuccess(RequestTarget paramRequestTarget, BaseResult paramBaseResult) {
		return checkResult(paramRequestTarget, paramBaseResult);
	}

	/**
	 * paramContext must be an Activity, because the transition cast throws otherwise.
	 */
	public void startPage(Context paramContext, Intent paramIntent)
	{
	  paramContext.startActivity(paramIntent);
	  ActivityTransitionUtils.transitionNext((Activity)paramContext);
	}

	public void startActivity(Context paramContext, Intent paramIntent) {
		startPage(paramContext, paramIntent);
	}

	public void startPageForResult(Activity paramActivity, Intent paramIntent, int paramInt)
	{
	  paramActivity.startActivityForResult(paramIntent, paramInt);
	  ActivityTransitionUtils.transitionNext(paramActivity);
	}

	/**
	 * Expects an Activity. The transition call casts regardless of the check above it.
	 */
	public void finishPage(Context paramContext) {
		if ((paramContext instanceof Activity))
			((Activity) paramContext).finish();
		ActivityTransitionUtils.transitionBack((Activity) paramContext);
	}

	public void onCreate() {
	}

	/**
	 * With onPause, the "view ready" hook: hosts call both once their views exist, before
	 * initActionBar.
	 */
	public void onViewCreated() {
	}

	public void onStart() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onResume() {
	}

	public void initActionBar() {
	}

	public void onHide() {
	}

	public void onShow() {
	}

	public void onReload() {
	}

	public void onDestroy() {
	}

	public void onDestroyView() {
	}
}
