/*
 * Has a single call that receives one FindResumeResult.ResumeData to display, besides what
 * RequestTarget requires.
 */
package com.calrero.xy.mvp.view;

import com.calrero.swift.lifecycle.target.RequestTarget;
import com.calrero.xy.request.result.FindResumeResult;

public interface ResumeView extends RequestTarget {

    public void showResume(FindResumeResult.ResumeData data);

}
