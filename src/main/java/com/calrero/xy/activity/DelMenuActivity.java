package com.calrero.xy.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.calrero.xy.R;

public class DelMenuActivity extends Activity{
	private int selectedIndex;//item选中项
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.del_menu);
		selectedIndex = getIntent().getIntExtra("index", -1);
		// Leaving with back answers like a touch outside the menu: nothing is deleted.
		setResult(-1);
	}
	
	
	//当用户弹出菜单后，点击菜单以外区域，关闭菜单
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		setResult(-1);
		finish();
		return true;
	}


	/* ----------点击删除按钮 ---------*/
	public void delete(View view){
		
		setResult(selectedIndex);
		finish();
	}
}
