/*
 * Runs the main spin, advancing every frame from the ring's stored starting values. The end trim
 * and the start trim each move with their own interpolator, the ring's rotation gains a quarter
 * turn per run, and the whole header is rotated by an offset taken from the shared rotation count,
 * which the repeat listener updates.
 */
package com.calrero.swift.ptr.header;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class RingRotateAnimation extends Animation {
    final RingProgress header;
    final RingProgress.Ring ring;

    RingRotateAnimation(RingProgress header, RingProgress.Ring ring) {
        this.header = header;
        this.ring = ring;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        float originRotateDegree = ring.getStrokeWidth();
        // Divides the stroke width by the circumference and passes the result through toRadians;
        // the result shortens the end trim's travel below 0.8.
        float rotateDegree = (float) Math.toRadians(originRotateDegree / (2 * Math.PI * ring.getCenterRadius()));

        float start = ring.getStartingEndTrim();
        float startTrim = ring.getStartingStartTrim();
        float startRotation = ring.getStartingRotation();

        // move the end of the arc
        float endTrim = start + (0.8F - rotateDegree) * RingProgress.END_TRIM_INTERPOLATOR.getInterpolation(interpolatedTime);
        ring.setEndTrim(endTrim);

        // move the start of the arc
        float startPosition = RingProgress.START_TRIM_INTERPOLATOR.getInterpolation(interpolatedTime);
        ring.setStartTrim(startTrim + (0.8F * startPosition));

        // rotate overall
        ring.setRotation(startRotation + 0.25F * interpolatedTime);

        // rotate the whole view
        float groupRotation = 720.0f * (header.rotationCount / 5.0F);
        header.setHeaderRotation(interpolatedTime * 144.0F + groupRotation);
    }
}
