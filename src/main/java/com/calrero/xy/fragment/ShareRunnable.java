/*
 * Carries out a share request from the page on the UI thread. The link is URL-decoded first, then
 * shareType picks the action. "1", "2" and "3" open the share entry activity with the same extras
 * and a type of 1, 2 or 3. "4" shows a toast and copies the title, content and link to the
 * clipboard.
 */
package com.calrero.xy.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.calrero.xy.util.LogUtils;
import com.calrero.xy.wxapi.WXEntryActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

class ShareRunnable implements Runnable
{
	/**
	 * Still URL-encoded as received from the page; only the decoded copy is sent on.
	 */
	final String encodedLinkUrl;
	final String shareType;
	final String title;
	final String content;
	final String iconUrl;
	final WebViewFragment fragment;
	ShareRunnable(WebViewFragment fragment,String encodedLinkUrl,String shareType,String  title,String content,String iconUrl)
	{
		this.fragment = fragment;
		this.encodedLinkUrl = encodedLinkUrl;
		this.shareType = shareType;
		this.title = title;
		this.content = content;
		this.iconUrl = iconUrl;
	}

	@Override
	public void run()
	{
		String linkUrl = "";
		try
		{
			// The link arrives URL-encoded. If decoding fails, linkUrl stays empty.
			linkUrl = URLDecoder.decode(encodedLinkUrl, "utf-8");
		} catch (UnsupportedEncodingException e1)
		{
			LogUtils.error("UnsupportedEncodingException=" + e1.getMessage());
		} catch (IllegalArgumentException | NullPointerException e1)
		{
			LogUtils.error("URL decode failed=" + e1.getMessage());
		}
		// Compared as "1".equals(...), so a null or unknown shareType falls through every branch
		// and nothing happens.
		if ("1".equals(shareType))
		{
			Intent intent = new Intent(fragment.getActivity(), WXEntryActivity.class);
			intent.putExtra("title", title);
			intent.putExtra("content", content);
			intent.putExtra("url", linkUrl);
			intent.putExtra("iconUrl", iconUrl);
			intent.putExtra("type", 1);
			fragment.startActivity(intent);
		} else if ("2".equals(shareType))
		{
			Intent intent = new Intent(fragment.getActivity(), WXEntryActivity.class);
			intent.putExtra("title", title);
			intent.putExtra("content", content);
			intent.putExtra("url", linkUrl);
			intent.putExtra("iconUrl", iconUrl);
			intent.putExtra("type", 2);
			fragment.startActivity(intent);

		} else if ("3".equals(shareType))
		{
			Intent intent = new Intent(fragment.getActivity(), WXEntryActivity.class);
			intent.putExtra("title", title);
			intent.putExtra("content", content);
			intent.putExtra("url", linkUrl);
			intent.putExtra("iconUrl", iconUrl);
			intent.putExtra("type", 3);
			fragment.startActivity(intent);
		} else if ("4".equals(shareType))
		{
			// The toast is shown before the copy is made.
			Toast.makeText(fragment.getActivity(), "\u5185\u5bb9\u5df2\u7ecf\u4e3a\u60a8\u590d\u5236\u5230\u526a\u8d34\u677f", Toast.LENGTH_LONG).show();
			// Joined with single spaces, so title "A", content "B" and link "c" give "A B c"; a
			// failed decode leaves a trailing space.
			String content = title + " " + this.content + " " + linkUrl;
			// On API levels above 11, a plain-text ClipData labelled "campusjobs" goes to the
			// content clipboard; at 11 and below, the older text clipboard is used.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB)
			{
				ClipboardManager cmb = (ClipboardManager) fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
				ClipData clip = ClipData.newPlainText("campusjobs", content);
				cmb.setPrimaryClip(clip);
			} else
			{
				android.text.ClipboardManager cmb = (android.text.ClipboardManager) fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
				cmb.setText(content);
			}
		}
	}
}
