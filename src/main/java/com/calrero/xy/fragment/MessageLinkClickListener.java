/*
 * Opens the target of a message's link when its clickable text is tapped: the wallet screen for
 * the value my_asset, a web page for any other non-empty link, and nothing when the link is empty
 * or null.
 */
package com.calrero.xy.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.calrero.xy.activity.CommonWebCanBackViewActivity;
import com.calrero.xy.activity.WalletActicity;
import com.calrero.xy.request.result.CommonMessageResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MessageLinkClickListener implements View.OnClickListener {
    final WorkMessageFragment fragment;
    final CommonMessageResult.CommonMessageResultData item;

    MessageLinkClickListener(WorkMessageFragment workmessagefragment, CommonMessageResult.CommonMessageResultData commonmessageresultdata)
    {
        this.fragment = workmessagefragment;
        this.item = commonmessageresultdata;
    }

    @Override
    public void onClick(View view) {
        // Enter and exit bracket the handler for click tracing; no branch returns early, so exit
        // runs after every handled click.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        if(!TextUtils.isEmpty(item.link))
        {
            if("my_asset".equals(item.link))
            {
                Intent intent = new Intent(fragment.getActivity(), WalletActicity.class);
                fragment.getActivity().startActivity(intent);
            } else
            {
                Intent intent1 = new Intent(fragment.getActivity(), CommonWebCanBackViewActivity.class);
                intent1.putExtra("url", item.link);
                // Tags the web screen as opened from a message.
                intent1.putExtra("from", "message");
                fragment.getActivity().startActivity(intent1);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
