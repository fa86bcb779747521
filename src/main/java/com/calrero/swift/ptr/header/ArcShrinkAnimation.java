/*
 * Drives one animation step that slides the ring's start trim from its stored start value to its
 * stored end value, so the arc closes up. Over the same run it turns the ring from its stored
 * rotation up to the next whole step and shrinks the arrow from full size to nothing.
 */
package com.calrero.swift.ptr.header;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Shrinks the arc to its starting start trim and turns the ring on to the next step.
 */
class ArcShrinkAnimation extends Animation {
    final RingProgress header;
    final RingProgress.Ring ring;

    ArcShrinkAnimation(RingProgress header, RingProgress.Ring ring) {
        this.header = header;
        this.ring = ring;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        // The next whole step above the stored rotation, in units of 0.8; for example a stored 0.5
        // gives floor(0.625) + 1 = 1.
        float targetRotation = (float) (Math.floor(ring.getStartingRotation() / 0.8F) + 1f);
        float minProgressArc = ring.getStartingStartTrim() + ((ring.getStartingEndTrim() - ring.getStartingStartTrim()) * interpolatedTime);
        ring.setStartTrim(minProgressArc);
        float startRotation = ring.getStartingRotation();
        float currentRotation = startRotation + ((targetRotation - startRotation) * interpolatedTime);
        ring.setRotation(currentRotation);

        ring.setArrowScale(1.0f - interpolatedTime);
    }
}
