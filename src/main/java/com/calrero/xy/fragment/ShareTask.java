/*
 * Runnable that acts on a share request from the web page according to its type. Types "1", "2"
 * and "3" open WXEntryActivity with the same extras, differing only in the integer type. Type "4"
 * copies the text to the clipboard, and any other type does nothing. The link arrives URL-encoded
 * and is decoded before either path.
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

class ShareTask implements Runnable{
	final MyWorkWebFragment fragment;
	final String encodedUrl;
	final String type;
	final String titleText;
	final String contentText;
	final String iconUrl;
	
	ShareTask(MyWorkWebFragment fragment,String encodedUrl,String type,String titleText,String contentText,String iconUrl){
		super();
		this.fragment = fragment;
		this.encodedUrl = encodedUrl;
		this.type = type;
		this.titleText = titleText;
		this.contentText = contentText;
		this.iconUrl = iconUrl;
	}
	
	@Override
	public void run() {
		String url = "";
		// Decoding follows form rules, so "a%20b+c" becomes "a b c". A null or malformed link
		// leaves url empty, and the share still goes ahead with an empty link.
		try {
			url = URLDecoder.decode(encodedUrl, "utf-8");
		} catch (UnsupportedEncodingException e) {
			LogUtils.error("UnsupportedEncodingException="+e.getMessage());
		} catch (IllegalArgumentException | NullPointerException e) {
			LogUtils.error("URL decode failed="+e.getMessage());
		}
		if ("1".equals(type)) {
			Intent intent = new Intent(fragment.getActivity(), WXEntryActivity.class);
			intent.putExtra("title", titleText);// 标题
			intent.putExtra("content", contentText);// 内容
			intent.putExtra("url", url);// url
			intent.putExtra("iconUrl", iconUrl);
			intent.putExtra("type", 1);
			fragment.startActivity(intent);
		} else if ("2".equals(type)) {
			Intent intent = new Intent(fragment.getActivity(), WXEntryActivity.class);
			intent.putExtra("title", titleText);// 标题
			intent.putExtra("content", contentText);// 内容
			intent.putExtra("url", url);// url
			intent.putExtra("iconUrl", iconUrl);
			intent.putExtra("type", 2);
			fragment.startActivity(intent);
		} else if ("3".equals(type)) {
			Intent intent = new Intent(fragment.getActivity(), WXEntryActivity.class);
			intent.putExtra("title", titleText);// 标题
			intent.putExtra("content", contentText);// 内容
			intent.putExtra("url", url);// url
			intent.putExtra("iconUrl", iconUrl);
			intent.putExtra("type", 3);
			fragment.startActivity(intent);
		} else if ("4".equals(type)) {// 复制到剪贴板
			// The toast appears before the copy. The copied text is the title, content and decoded
			// url joined by single spaces, and a null part appears as the word null.
			Toast.makeText(fragment.getActivity(), "内容已经为您复制到剪贴板", Toast.LENGTH_LONG).show();
			String string = titleText + " " + contentText
					+ " " + url;
			// API levels above 11 use ClipData. Level 11 and below use the older text
			// ClipboardManager.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
				ClipboardManager clip = (ClipboardManager) fragment
						.getActivity()
						.getSystemService(
								Context.CLIPBOARD_SERVICE);
				ClipData copyId = ClipData.newPlainText("jobhub", string);
				clip.setPrimaryClip(copyId);

			} else {
				android.text.ClipboardManager clip = (android.text.ClipboardManager) fragment
						.getActivity()
						.getSystemService(
								Context.CLIPBOARD_SERVICE);
				clip.setText(string);
			}
		}
	}
}
