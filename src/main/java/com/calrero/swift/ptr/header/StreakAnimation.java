/*
 * Fades a single line by changing the alpha of its own paint. startWithRange stores the range and
 * starts the animation, each frame interpolates the alpha within that range, and draw paints the
 * line between the two stored points with that paint.
 */
package com.calrero.swift.ptr.header;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.Random;

public class StreakAnimation extends Animation {

    private Paint paint = new Paint();
    private PointF startPoint = new PointF();
    private PointF endPoint = new PointF();

    private float startValue;
    private float endValue;

    public float offset;
    public PointF position;

    /**
     * nextInt gives 0 to maxOffset - 1, so offset falls between 1 and maxOffset; with 10, a draw
     * of 0 gives 10 and a draw of 9 gives 1. nextInt throws if maxOffset is not positive.
     */
    public void randomizeOffset(int maxOffset) {
        Random rn = new Random();
        offset = -rn.nextInt(maxOffset) + maxOffset;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final float value = startValue + ((endValue - startValue) * interpolatedTime);
        setAlpha(value);
    }

    /**
     * The range must be stored before start, because applyTransformation reads it on every frame.
     */
    public void startWithRange(float start, float end) {
        this.startValue = start;
        this.endValue = end;
        super.start();
    }

    public void setAlpha(float value) {
        // Maps the 0 to 1 range onto the paint's 0 to 255 range; for example, 0.5 gives 127.
        int alphaPreservingElements = (int)(value * 255f);
        paint.setAlpha(alphaPreservingElements);
    }

    public void draw(Canvas c) {
        c.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint);
    }
}
