/*
 * Resets the header's rotation count when the animation starts. On each repeat it saves the ring's
 * current values as the new starting point, moves to the next color and makes the start trim equal
 * to the end trim, so the arc begins the next pass with zero length.
 */
package com.calrero.swift.ptr.header;

import android.view.animation.Animation;

class RepeatAnimationListener implements Animation.AnimationListener {
    final RingProgress header;
    final RingProgress.Ring ring;

    RepeatAnimationListener(RingProgress header, RingProgress.Ring ring) {
        this.header = header;
        this.ring = ring;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        header.rotationCount = 0;//Reset to be 0
    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        ring.storeOriginals();
        ring.goToNextColor();
        ring.setStartTrim(ring.getEndTrim());
        // Wraps the count modulo five, so after 4 it returns to 0.
        header.rotationCount = (header.rotationCount + 1) % 5.0F;
    }
}
