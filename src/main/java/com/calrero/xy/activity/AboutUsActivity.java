/*
 * Shows the about screen. The version label is filled from RequestSigner.getVersionName. Tapping
 * the protocol text opens CommonWebViewActivity with a fixed policy address under the "url" extra.
 * Tapping the phone view asks AppUtil to show a call dialog.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calrero.swift.httpclient.inters.RequestSigner;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.util.AppUtil;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener {
	
	
	private TextView versionText;
	
	private TextView protocolText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_abount_us);
		
		versionText = findViewById(R.id.tv_version);
		versionText.setText("version " + RequestSigner.getVersionName(this));
		
		protocolText = findViewById(R.id.tv_protocol);
		protocolText.setOnClickListener(this);
		
		findViewById(R.id.phone).setOnClickListener(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The action bar is set up on every resume rather than once in onCreate, so it is applied
		// again each time the screen comes back to the front.
		ActionBarHelper.initActionBar(this, getActionBar(), "关于我们", "", null, true, false,
				R.layout.actionbar_default_layout);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.tv_protocol) {
			Intent intent = new Intent(this, CommonWebViewActivity.class);
			intent.putExtra("url", "https://app.example/user/privacyPolicy");
			openActivity(intent);
		}else if(v.getId() == R.id.phone){
			// The confirm prompt, with a newline appended, and the appeal number string go to
			// AppUtil as separate arguments.
			AppUtil.showCallDialog(this, getString(R.string.make_sure_to_call) + "\n", getString(R.string.common_appeal_telephone));
		}
	}

}
