/*
 * Starts the wage claim page for one WorkingAdapter row. The click calls
 * owner.startCollarWagesActivity with the adapter's current activity as context and the captured
 * dto, which the page receives as an intent extra.
 */
package com.calrero.xy.adapter;

import android.view.View;

import com.calrero.xy.request.result.ApplyJobResult.ApplyDto;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**申领工资点击事件
 */
class WorkingWagesClickListener implements View.OnClickListener {

        final WorkingAdapter owner ;
        final  ApplyDto dto;
        WorkingWagesClickListener(WorkingAdapter owner ,ApplyDto dto){
            this.owner=owner;
            this.dto=dto;
        }

        @Override
        public void onClick(View v){
            NBSEventTraceEngine.onClickEventEnter(v, this);
            owner.startCollarWagesActivity(owner.activity, dto);
            NBSEventTraceEngine.onClickEventExit();
        }
    }
