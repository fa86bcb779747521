/*
 * Base for request-driven page controllers that resolve their Context, Activity and Intent from a
 * RequestTarget, accept responses only while an Activity is reachable, and start or finish pages
 * with shared transition animations. Its lifecycle hooks are empty, so subclasses override only
 * the ones they use.
 */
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

public abstract class BaseCompanyFragment extends RequestManager {

	/**
	 * Falls back to the application context for a null target or any type other than Activity,
	 * BaseFragment or Fragment. A fragment target yields its host activity, which is null while
	 * the fragment is detached.
	 */
	@Override
	protected Context getContext(RequestTarget requestTarget) {
		Context context;
		if (requestTarget == null)
			context = LPApplication.getInstance();
		else if ((requestTarget instanceof Activity))
			context = (Context) requestTarget;
		else if ((requestTarget instanceof BaseFragment))
			context = ((BaseFragment) requestTarget).getActivity();
		else if ((requestTarget instanceof Fragment))
			context = ((Fragment) requestTarget).getActivity();
		else
			context = LPApplication.getInstance();
		return context;
	}
	
	/**
	 * Unlike getContext, this returns null for a null target, an unknown type, or a fragment
	 * without an activity, so callers must check the result.
	 */
	@Override
	protected Activity getActivity2(RequestTarget requestTarget) {
		Activity activity = null;
		if ((requestTarget instanceof Activity)) {
			activity = (Activity) requestTarget;
		} else if ((requestTarget instanceof BaseFragment)) {
			activity = ((BaseFragment) requestTarget).getActivity();
		} else if ((requestTarget instanceof Fragment)) {
			activity = ((Fragment) requestTarget).getActivity();
		}
		return activity;
	}
	
	/**
	 * Gives the same result as getActivity2 for every target.
	 */
	protected Activity getActivity(RequestTarget requestTarget) {
		return getActivity2(requestTarget);
	}

	/**
	 * Returns the host activity's launch intent, or null for a null or unknown target or for a
	 * fragment that is not attached to an activity.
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
	 * False unless the target resolves to an activity, in which case AppUtil.checkResponse
	 * decides; a detached fragment therefore makes every response count as failed.
	 */
	protected boolean checkResult(RequestTarget requestTarget, BaseResult result) {
		boolean b = false;
		if ((requestTarget != null) && (requestTarget != null)) {
			Activity activity = this.getActivity2(requestTarget);
			if (activity != null) {
				b = AppUtil.checkResponse(activity, result);
			}
		}
		return b;
	}
	
	/**
	 * Gives the same result as checkResult.
	 */
	protected boolean isResultSuccess(RequestTarget requestTarget, BaseResult result) {
		return checkResult(requestTarget, result);
	}

	/**
	 * context must be an Activity, because the transition cast throws otherwise.
	 */
	public void startPage(Context context, Intent intent)
	{
	  context.startActivity(intent);
	  ActivityTransitionUtils.transitionNext((Activity)context);
	}

	/**
	 * Delegates to startPage, so the Activity requirement on context applies here too.
	 */
	public void startActivity(Context context, Intent intent) {
		startPage(context, intent);
	}

	/**
	 * Launches for a result, then applies the forward transition to the launching activity.
	 */
	public void startPageForResult(Activity activity, Intent intent, int requestCode)
	{
	  activity.startActivityForResult(intent, requestCode);
	  ActivityTransitionUtils.transitionNext(activity);
	}

	/**
	 * Finishes the activity when context is one, then applies the back transition to it.
	 */
	public void finishPage(Context context) {
		if ((context instanceof Activity))
			((Activity) context).finish();
		ActivityTransitionUtils.transitionBack((Activity) context);
	}

	/**
	 * Every hook from here down is empty, so an override does not need to call super.
	 */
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
