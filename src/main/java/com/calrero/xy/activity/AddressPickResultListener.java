/*
 * Receives the levels picked in the address window, shows the deepest non-empty level in the
 * detail activity's address text, and stores the picked code in addressCode.
 */
package com.calrero.xy.activity;

import android.text.TextUtils;

import com.calrero.xy.widget.view.ChooseNameCodeDataWindow;
import com.calrero.xy.util.LogUtils;

class AddressPickResultListener implements ChooseNameCodeDataWindow.ResultInter
{
	final AppLy4NetDetailActivity activity;
	
	AddressPickResultListener(AppLy4NetDetailActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void getResult(String[] str, String code) 
	{
		if (str != null) 
		{
			LogUtils.error("showAddressDialog str="+str+",code="+code);
			String address = "";
			// the last non-empty level is shown
			for (int i = 0, len = str.length; i < len; i++) 
			{
				if (!TextUtils.isEmpty(str[i])) 
				{
					address = str[i];
				}
			}
			if (!TextUtils.isEmpty(address)) 
			{
				activity.addressText.setText(address);
			}
			// The code is stored even when every level is empty, and the text then keeps its old
			// value; levels {"A","B",""} show "B".
			activity.addressCode = code;
		}
	}
}
