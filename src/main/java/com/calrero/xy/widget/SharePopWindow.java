/*
 * Shows a full-width share menu whose four buttons map to share types 1 to 4, with the title,
 * text, link and logo fixed when the window is built. Any tap in the menu, including the empty
 * area, is handled and then dismisses the window. Type 4 copies the title, content and url to the
 * clipboard. Types 1 to 3 hand all four values and the type to WXEntryActivity as intent extras.
 */
package com.calrero.xy.widget;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.calrero.xy.R;
import com.calrero.xy.util.LogUtils;
import com.calrero.xy.wxapi.WXEntryActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 自定义弹出窗内容
 * 实现了OnClickListener接口
 */
public class SharePopWindow extends PopupWindow implements OnClickListener {

	private View mMenuView;

	private View share2weichat;

	private View share2friends;

	private View share2qq;

	private View share2copy;

	private Context mContext;

	private String title;

	private String content;

	private String url;

	private String logoUrl;

	public SharePopWindow(Activity context, String title, String content,
						  String url, String logoUrl) {
		super(context);

		this.title = title;

		this.content = content;

		this.url = url;

		this.logoUrl = logoUrl;

		this.mContext = context;

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// 实例化pop布局
		mMenuView = inflater.inflate(R.layout.share_popwindow, null);
		share2weichat = mMenuView.findViewById(R.id.share2weichat);

		share2friends = mMenuView.findViewById(R.id.share2friends);

		share2qq = mMenuView.findViewById(R.id.share2qq);

		share2copy = mMenuView.findViewById(R.id.share2copy);

		// The empty area shares this click handler; its id falls to the default branch, so a tap
		// there only dismisses.
		mMenuView.findViewById(R.id.empty).setOnClickListener(this);
		share2weichat.setOnClickListener(this);

		share2friends.setOnClickListener(this);

		share2qq.setOnClickListener(this);

		share2copy.setOnClickListener(this);

		// 设置视图
		this.setContentView(mMenuView);
		// 设置宽
		this.setWidth(LayoutParams.MATCH_PARENT);
		// 设置高
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// 设置可获得焦点
		this.setFocusable(true);
		// 设置弹出窗体背景
		this.setBackgroundDrawable(new ColorDrawable(0xb0000000));

	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// Button ids map to share types: 1, 2 and 3 for the first three targets and 4 for copying.
		switch (v.getId()) {
			case R.id.share2weichat:
				share(1);
				break;
			case R.id.share2friends:
				share(2);
				break;
			case R.id.share2qq:
				share(3);
				break;
			case R.id.share2copy:
				share(4);
				break;
			default:
				break;
		}
		// Runs for every id, so the menu closes after any tap.
		dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}

	@SuppressWarnings("deprecation")
	private void share(int type) {

		if (4 == type) {
			LogUtils.error("SharePopWindow type=" + type);

			// The copied text joins the three values with spaces: title A, content B and url C
			// give "A B C".
			String t = title + " " + content + " " + url;

			// Copying happens only above Honeycomb, and the toast is shown before the clip is
			// written.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
				Toast.makeText(mContext, "内容已经为您复制到剪贴板",Toast.LENGTH_LONG).show();
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
					ClipboardManager clipb = (ClipboardManager)  mContext.getSystemService(Context.CLIPBOARD_SERVICE);
					// Stored as a plain-text clip with a fixed label.
					ClipData clipd = ClipData.newPlainText("calrero", t);
					clipb.setPrimaryClip(clipd);
				} else {
					android.text.ClipboardManager clipb = (android.text.ClipboardManager) mContext
							.getSystemService(Context.CLIPBOARD_SERVICE);
					clipb.setText(t);
				}
			}

		} else {

			LogUtils.error("SharePopWindow type=" + type + ","
					+ "/n title=" + title + "," + "/n content=" + content + ","
					+ "/n url=" + url + "," + "/n logoUrl=" + logoUrl + ","
					+ "/n type=" + type);

			// The context is the Activity passed to the constructor, so the new activity starts in
			// the caller's task without extra flags.
			Intent intent = new Intent(mContext, WXEntryActivity.class);

			intent.putExtra("title", title);

			intent.putExtra("content", content);

			intent.putExtra("url", url);

			// The logo url travels under the key iconUrl, while the other keys match the field
			// names.
			intent.putExtra("iconUrl", logoUrl);

			intent.putExtra("type", type);

			mContext.startActivity(intent);
		}
	}
}
