/*
 * Shows a first-run guide and offers register, log in or browse. initViews inflates one page view
 * for each step and loads a matching drawable into a second list. AlphaImage gets those drawables,
 * and GuidePageChangeListener gets page changes, while GuidePagerAdapter shows the page views with
 * a text background for each position. Register opens UserRegisterActivity with "register" set to
 * true, and login opens LoginActivity; both leave the guide on the back stack. Browse opens
 * HomeActivity and finishes the guide.
 */
package com.calrero.xy.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrero.xy.R;
import com.calrero.xy.widget.AlphaImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用程序引导页面
 */
public class GuideActivity extends Activity implements OnClickListener {

	private ViewPager viewPager;
	private List<View> pageViews;
	private List<Drawable> drawables;
	private TextView registerButton, loginButton,lookButton;
	AlphaImage imageView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to come before setContentView, or Android throws when the feature is requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.guide);
		initViews();
		// Runs after initViews, because the drawables list is only filled there.
		imageView.setmDrawableLists(drawables);
		viewPager.setAdapter(new GuidePagerAdapter());
		viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
	}

	private void initViews() {
		imageView = (AlphaImage) findViewById(R.id.img);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		registerButton = (TextView) findViewById(R.id.guid_register);
		loginButton = (TextView) findViewById(R.id.guid_login);
		lookButton = (TextView) findViewById(R.id.guid_look);
		registerButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		lookButton.setOnClickListener(this);
		pageViews = new ArrayList<View>();
		drawables = new ArrayList<Drawable>();
		// The loop count sets the number of pages; both lists get one entry per pass, so they stay
		// the same length.
		for (int i = 0; i < 2; i++) {
			View view = getLayoutInflater().inflate(R.layout.guid_text_view, null);
			pageViews.add(view);
			switch (i) {
			case 0:
				drawables.add(getResources().getDrawable(R.drawable.guid1));
				break;
			case 1:
				drawables.add(getResources().getDrawable(R.drawable.guid2));
				break;
			case 2:
				drawables.add(getResources().getDrawable(R.drawable.guid3));
				break;
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.guid_register:
			Intent rIntent = new Intent(this,UserRegisterActivity.class);
			rIntent.putExtra("register", true);
			startActivity(rIntent);
			break;
		// Login starts without finishing, so back returns to the guide; only the browse button
		// closes it.
		case R.id.guid_login:
			startActivity(new Intent(this, LoginActivity.class));
			break;
		case R.id.guid_look:
			startActivity(new Intent(this, HomeActivity.class));
			finish();
			break;
		}

	}

	/**
	 * Inner class that reads the activity's pageViews directly, so pageViews must be filled before
	 * the adapter is set.
	 */
	class GuidePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return pageViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page's key is its view itself, so an identity check is enough.
			return view == object;
		}

		/**
		 * Only detaches the view; it stays in pageViews and is added back, not inflated again,
		 * when the page returns.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			((ViewPager) container).removeView(pageViews.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = pageViews.get(position);
			// The background is set again each time a page is instantiated.
			RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.root_view);
			switch (position) {
			case 0:
				rl.setBackgroundResource(R.drawable.guid1_text);
				break;
			case 1:
				rl.setBackgroundResource(R.drawable.guid2_text);
				break;
			case 2:
				rl.setBackgroundResource(R.drawable.guid3_text);
				break;
			}
			((ViewPager) container).addView(view);
			// Returns the view as its own key, which is what isViewFromObject expects.
			return view;
		}

	}
}
