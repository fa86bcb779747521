/*
 * An image view whose shape comes from the shapeimageview library. Each constructor passes
 * straight to ShaderImageView, and createImageViewHelper supplies a RoundedShader to draw the
 * image rounded.
 */
package com.calrero.xy.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.siyamed.shapeimageview.ShaderImageView;
import com.github.siyamed.shapeimageview.shader.RoundedShader;
import com.github.siyamed.shapeimageview.shader.ShaderHelper;

public class RoundedImageView extends ShaderImageView {

	public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public RoundedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RoundedImageView(Context context) {
		super(context);
	}

	@Override
	public ShaderHelper createImageViewHelper() {
		return new RoundedShader();
	}
}
