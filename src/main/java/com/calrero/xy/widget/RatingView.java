/*
 * Turns four child ImageViews into a tap-to-rate control with ratings 0 to 3, where the rating is
 * the number of filled stars minus one and the first star stays filled. The stars are looked up in
 * onFinishInflate, so the layout must supply the four ids and setStep can only run after
 * inflation. Each tap updates the star images and the three selection flags together, then reports
 * the new value through the optional OnRatingSelecter. setStep replays a tap with performClick, so
 * it follows the same toggle rules as a user tap.
 */
package com.calrero.xy.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calrero.xy.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class RatingView extends LinearLayout implements View.OnClickListener {

    private ImageView star1;

    private ImageView star2;

    private ImageView star3;

    private ImageView star4;

    public interface OnRatingSelecter {
        /**
         * Receives 0 to 3 after each tap or setStep call; the value is reported even when it
         * equals the previous one.
         */
        void onRatingResult(int rating);
    }

    private OnRatingSelecter onRatingSelecter;

    public RatingView(Context context) {
        super(context);
    }

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public RatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RatingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public OnRatingSelecter getOnRatingSelecter() {
        return onRatingSelecter;
    }

    public void setOnRatingSelecter(OnRatingSelecter onRatingSelecter) {
        this.onRatingSelecter = onRatingSelecter;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        star1 = (ImageView) findViewById(R.id.ratting_img1);
        star2 = (ImageView) findViewById(R.id.ratting_img2);
        star3 = (ImageView) findViewById(R.id.ratting_img3);
        star4 = (ImageView) findViewById(R.id.ratting_img4);
        // The first star starts filled and no tap empties it, so the lowest rating still shows one
        // star.
        star1.setImageResource(R.drawable.ratingbar_full_filled);
        star1.setOnClickListener(this);
        star2.setOnClickListener(this);
        star3.setOnClickListener(this);
        star4.setOnClickListener(this);
    }

    //是否2选中
    private boolean isStar1Select2 = false;

    //是否3选中
    private boolean isStar1Select3 = false;

    //是否4选中
    private boolean isStar1Select4 = false;



    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Each case sets the flags to match the images it draws, so the flags record which of
        // stars 2 to 4 are filled.
        switch (view.getId()) {
            // Tapping the first star clears stars 2 to 4 and reports 0.
            case R.id.ratting_img1: {
                    star2.setImageResource(R.drawable.ratingbar_full_empty);
                    star3.setImageResource(R.drawable.ratingbar_full_empty);
                    star4.setImageResource(R.drawable.ratingbar_full_empty);
                    isStar1Select2 = false;
                    isStar1Select3 = false;
                    isStar1Select4 = false;
                    ratting(0);
                    star1.setImageResource(R.drawable.ratingbar_full_filled);
                break;
            }
            case R.id.ratting_img2: {
                // A tap on a filled second star clears it and every star above it: with all four
                // filled, tapping star 2 drops the rating from 3 to 0, not to 1.
                if (!isStar1Select2) {
                    star1.setImageResource(R.drawable.ratingbar_full_filled);
                    star2.setImageResource(R.drawable.ratingbar_full_filled);
                    isStar1Select2 = true;
                    ratting(1);
                } else {
                    star2.setImageResource(R.drawable.ratingbar_full_empty);
                    star3.setImageResource(R.drawable.ratingbar_full_empty);
                    star4.setImageResource(R.drawable.ratingbar_full_empty);
                    isStar1Select2 = false;
                    isStar1Select3 = false;
                    isStar1Select4 = false;
                    ratting(0);
                }
                break;
            }
            case R.id.ratting_img3: {
                // Unfilled: fills stars 1 to 3 and reports 2; star 4 is filled only when star 3
                // is, so it is empty here and stays empty.
                if (!isStar1Select3) {
                    star1.setImageResource(R.drawable.ratingbar_full_filled);
                    star2.setImageResource(R.drawable.ratingbar_full_filled);
                    isStar1Select2 = true;
                    star3.setImageResource(R.drawable.ratingbar_full_filled);
                    isStar1Select3 = true;
                    ratting(2);
                } else {
                    star3.setImageResource(R.drawable.ratingbar_full_empty);
                    star4.setImageResource(R.drawable.ratingbar_full_empty);
                    isStar1Select3 = false;
                    isStar1Select4 = false;
                    ratting(1);
                }
                break;
            }

            case R.id.ratting_img4: {
                if (!isStar1Select4) {
                    star1.setImageResource(R.drawable.ratingbar_full_filled);
                    star2.setImageResource(R.drawable.ratingbar_full_filled);
                    isStar1Select2 = true;
                    star3.setImageResource(R.drawable.ratingbar_full_filled);
                    isStar1Select3 = true;
                    star4.setImageResource(R.drawable.ratingbar_full_filled);
                    isStar1Select4 = true;
                    ratting(3);
                } else {
                    // Tapping a filled fourth star removes only that star, taking the rating from
                    // 3 down to 2.
                    star4.setImageResource(R.drawable.ratingbar_full_empty);
                    isStar1Select4 = false;
                    ratting(2);
                }
                break;
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }



    /**
     * Because performClick toggles, calling setStep(1) twice reports 1 and then 0; values outside
     * 0 to 3 do nothing.
     */
    public void setStep(int step) {
        switch (step) {
            case 0:{
                star1.performClick();
                break;
            }
            case 1:{
                star2.performClick();
                break;
            }
            case 2:{
                star3.performClick();
                break;
            }
            case 3:{
                star4.performClick();
                break;
            }
        }
    }

    /**
     * Skips the report when no listener is set.
     */
    private void ratting(int rating) {
        if (onRatingSelecter != null) {
            onRatingSelecter.onRatingResult(rating);
        }
    }
}
