/*
 * Waits for the reset animation to end, then moves the ring to its next color, stores its current
 * values as the starting point and hides the arrow. Only after that does it start the header's
 * animation on the header's parent view, so that animation begins from the values just stored.
 */
package com.calrero.swift.ptr.header;

import android.view.animation.Animation;

class ResetAnimationListener implements Animation.AnimationListener {
    final RingProgress header;
    final RingProgress.Ring ring;

    ResetAnimationListener(RingProgress header, RingProgress.Ring ring) {
        this.header = header;
        this.ring = ring;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ring.goToNextColor();
        ring.storeOriginals();
        ring.setShowArrow(false);
        header.parent.startAnimation(header.animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
