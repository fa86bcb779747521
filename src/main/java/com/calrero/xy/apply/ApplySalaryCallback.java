/*
 * Network callback for a salary application request. A checked response shows a confirmation
 * dialog, whose button is handled by ApplySuccessClickListener, and a failed request shows a
 * toast.
 */
package com.calrero.xy.apply;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.StringUtils;
import com.calrero.xy.LPApplication;
import com.calrero.xy.R;
import com.calrero.xy.request.result.CollarWagesResult;
import com.calrero.xy.util.CustomToast;
import com.calrero.xy.util.CommonDialog.CommonDialogBuilder;

class ApplySalaryCallback implements NetOperate.SimpleRequestCallBack {
      final CollarWagesFragment owner;
      
      ApplySalaryCallback(CollarWagesFragment fragment)
      {
        this.owner = fragment;
      }
      
      /**
       * Nothing is shown when owner.checkResult rejects the result. Otherwise the dialog ignores
       * outside touches, so it closes through its confirm button, whose listener may post a job
       * event and then closes the page.
       */
      public void handleResult(CollarWagesResult result) {
        	if (owner.checkResult(owner.view, result))
        	{
        		new CommonDialogBuilder(owner.getActivity2(owner.view))
        		.setCanceledOnTouchOutside(false)
        		.setTitle(owner.getContext(owner.view).getString(R.string.apply_salay_dialog_title))
        		.setMessage(owner.getContext(owner.view).getString(R.string.apply_salay_dialog_message))
        		.setTitleIcon(R.drawable.ic_apply_success)
        		.setPositiveButton("确定", new ApplySuccessClickListener(this))
        		.show2();
        	}
      }
      
      @Override
      public void onErrorResponse(HttpException error)
      {
    	  // Uses the application context, so the toast does not depend on a live screen; a blank
    	  // error message falls back to a fixed timeout text.
    	  CustomToast.getInstance(LPApplication.getInstance()).showText(StringUtils.isBlank(error.getMessage()) ? "请求超时,请重试" : error.getMessage());
      }

	@Override
	public void onResponse(BaseResult baseResult) {
		// The cast requires the request to be registered with CollarWagesResult as its result
		// type; any other result type throws ClassCastException.
		CollarWagesResult result = (CollarWagesResult) baseResult;
		handleResult(result);
	}
    }
