/*
 * Alignment span that reports ALIGN_OPPOSITE on every call, so the text it covers is laid against
 * the opposite edge of its layout.
 */
package com.calrero.xy.apply;

import android.text.Layout;
import android.text.style.AlignmentSpan;

class AlignOppositeSpan implements AlignmentSpan {
	final CollarWagesFragment owner;

	AlignOppositeSpan(CollarWagesFragment ownerFactory) {
		this.owner = ownerFactory;
	}

	@Override
	public Layout.Alignment getAlignment() {
		return Layout.Alignment.ALIGN_OPPOSITE;
	}
}
