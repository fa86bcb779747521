/*
 * Contract for components that build their views and handle forwarded activity results.
 */
package com.calrero.xy.apply;

import android.content.Intent;

public abstract interface ActivityResultHandler {

	public abstract void initViews();

	public abstract void onActivityResult(int requestCode, int resultCode,
			Intent data);
}
