/*
 * A circular progress view that draws an optional filled disc, a track arc from startAngle
 * spanning sweepAngle, and a progress arc covering animatedProgress/maxProgress of that sweep.
 * Attributes are read from ProgressAttrs.styleable in the constructor. setProgress jumps at once.
 * setProgressAnim records a start value and a span, and a later startProgressAnimation call runs
 * ProgressAnimation, which moves animatedProgress toward the target and requests redraws.
 * setProgressNotInUiThread redraws through postInvalidate.
 */
package com.vallavio.game.twentyfortyenght.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import app.ui.ProgressAttrs;
import app.ui.Strings;

public class SplashSkipCircleProgressBar extends View {

    public Paint mPaint;

    /**
     * Arc bounds, recomputed on every draw and reused instead of reallocated.
     */
    public RectF mRectF;

    /**
     * Stroke width of both arcs; half of it insets the arc bounds so the stroke stays inside the
     * view.
     */
    public float circleWidth;

    public int bgColor;
    public int progressColor;

    public int circleProgressBgColor;

    public int maxProgress;

    public int startAngle;

    public int sweepAngle;

    /**
     * Extra length added to the fill disc's diameter before it is halved into the radius.
     */
    public float fillRadiusOffset;

    public int progress;

    public boolean drawCircleBG;
    public int fillColor;
    public float barTextSize;

    // Progress value currently drawn, interpolated while the animation runs
    public float animatedProgress;

    /**
     * previousProgress and progressDelta are the animation's start value and span; both
     * setProgress and setProgressAnim set them.
     */
    public int previousProgress;

    public int progressDelta;

    /**
     * When false, the progress sweep is negated, so the arc grows counter-clockwise from
     * startAngle.
     */
    public boolean clockwise;

    public final DrawFilter drawFilter;

    public final ProgressAnimation progressAnimation;

    /**
     * Over its duration, animatedProgress runs from previousProgress to progress; for example,
     * previous 20, delta 40 and interpolated time 0.5 give 40. At time 1 it is set to progress
     * exactly, so float error cannot leave the arc short.
     */
    public class ProgressAnimation extends Animation {
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            if (interpolatedTime < 1.0f) {
                animatedProgress = (((float) progressDelta) * interpolatedTime) + ((float) previousProgress);
            } else {
                animatedProgress = (float) progress;
            }
            postInvalidate();
        }
    }

    public SplashSkipCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mRectF = new RectF();
        this.mPaint = new Paint();
        this.progress = 0;

        this.progressColor = Color.rgb(40, 130, 250);
        this.circleProgressBgColor = Color.argb(48, 214, 214, 214);

        this.fillColor = 0;

        this.drawCircleBG = true;
        this.barTextSize = 1.01f;
        this.previousProgress = 0;
        this.progressDelta = 0;
        this.clockwise = true;
        this.drawFilter = new PaintFlagsDrawFilter(0, 3);

        // Values are read by position in ProgressAttrs.styleable, so each index must match that
        // array's order; the second argument is the default used when the attribute is absent.
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attrs, ProgressAttrs.styleable);
        this.maxProgress = obtainStyledAttributes.getInt(5, 100);
        this.progress = obtainStyledAttributes.getInt(7, 0);
        this.animatedProgress = (float) this.progress;
        this.circleWidth = obtainStyledAttributes.getDimension(10, 16.0f);
        obtainStyledAttributes.getDimension(8, 12.0f);
        this.bgColor = obtainStyledAttributes.getColor(0, 0);

        this.progressColor = obtainStyledAttributes.getColor(9, Color.rgb(45, 105, 155));

        this.circleProgressBgColor = obtainStyledAttributes.getColor(1, Color.rgb(220, 220, 220));

        this.fillColor = obtainStyledAttributes.getColor(2, getContext().getResources().getColor(android.R.color.white));
        this.drawCircleBG = obtainStyledAttributes.getBoolean(4, false);
        this.startAngle = obtainStyledAttributes.getInt(11, 140);
        this.sweepAngle = obtainStyledAttributes.getInt(12, 260);
        this.fillRadiusOffset = obtainStyledAttributes.getDimension(3, 0.0f);
        obtainStyledAttributes.recycle();
        this.progressAnimation = new ProgressAnimation();
        // One-second default; setAnimationDuration replaces it.
        this.progressAnimation.setDuration(1000);
    }

    public float getBarTextSize() {
        return this.barTextSize;
    }

    public int getBgColor() {
        return this.bgColor;
    }

    public int getCircleProgressBgColor() {
        return this.circleProgressBgColor;
    }

    public int getMaxProgress() {
        return this.maxProgress;
    }

    public int getProgress() {
        return this.progress;
    }

    public int getProgressColor() {
        return this.progressColor;
    }

    public int getStartAngle() {
        return this.startAngle;
    }

    public int getSweepAngle() {
        return this.sweepAngle;
    }

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = (float) getWidth();
        float height = (float) getHeight();
        float f = 0.0f;
        // The circle is fitted to a square of the shorter side. When the view is taller, f shifts
        // it down by two fifths of the extra height; a 100 by 150 view gives f = 20. With
        // circleWidth 16, the arc bounds then run from 8, 28 to 92, 112.
        if (height > width) {
            f = ((height - width) * 2.0f) / 5.0f;
            height = width;
        } else if (width > height) {
            width = height;
        }
        canvas.setDrawFilter(this.drawFilter);
        this.mPaint.setAntiAlias(true);

        this.mPaint.setFilterBitmap(true);

        this.mPaint.setDither(true);

        // bgColor fills the whole canvas, including any space outside the square.
        canvas.drawColor(this.bgColor);
        this.mRectF.left = this.circleWidth / 2.0f;
        this.mRectF.top = (this.circleWidth / 2.0f) + f;
        this.mRectF.right = width - (this.circleWidth / 2.0f);
        this.mRectF.bottom = (height - (this.circleWidth / 2.0f)) + f;
        if (this.drawCircleBG) {
            // Disc center sits at the middle of the stroked circle. Its radius is half the outer
            // diameter plus fillRadiusOffset: in the 100 by 150 example, center 50, 70 and radius
            // 50 with no offset.
            float width2 = (this.mRectF.width() + this.circleWidth) / 2.0f;
            float height2 = ((this.mRectF.height() + this.circleWidth) / 2.0f) + f;
            width = ((this.mRectF.width() + this.circleWidth) + this.fillRadiusOffset) / 2.0f;
            this.mPaint.setStrokeWidth(0.0f);
            this.mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            this.mPaint.setColor(this.fillColor);
            canvas.drawCircle(width2, height2, width, this.mPaint);
        }
        this.mPaint.setStrokeWidth(this.circleWidth);
        this.mPaint.setStyle(Paint.Style.STROKE);
        this.mPaint.setColor(this.circleProgressBgColor);
        canvas.drawArc(this.mRectF, (float) this.startAngle, (float) this.sweepAngle, false, this.mPaint);

        this.mPaint.setColor(this.progressColor);
        // With progress 30 of 100 and a 260-degree sweep, the progress arc spans 78 degrees, or
        // -78 when counter-clockwise.
        float fraction = (this.clockwise ? 1.0f : -1.0f) * 1.0f * this.animatedProgress / (float) this.maxProgress;
        canvas.drawArc(this.mRectF, (float) this.startAngle, ((float) this.sweepAngle) * fraction, false, this.mPaint);
    }

    public void setAnimationDuration(long time) {
        this.progressAnimation.setDuration(time);
    }

    public void setBGCircleWidth(int maxProgress) {
        invalidate();
    }

    public void setBarTextSize(float f) {
        this.barTextSize = f;
    }

    /**
     * Like the other plain setters, the change appears only on the next redraw, as no invalidate
     * is requested here.
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setCircleProgressBgColor(int circleProgressBgColor) {
        this.circleProgressBgColor = circleProgressBgColor;
    }

    public void setCircleWidth(float circleWidth) {
        this.circleWidth = circleWidth;
        invalidate();
    }

    public void setClockwise(boolean clockwise) {
        this.clockwise = clockwise;
    }

    public void setDrawCircleBG(boolean drawCircleBG) {
        this.drawCircleBG = drawCircleBG;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    /**
     * Shows the new value immediately but still records start and span, so a later
     * startProgressAnimation replays the change from the old value.
     */
    public void setProgress(int progress) {
        this.progressDelta = progress - this.progress;
        this.previousProgress = this.progress;
        this.progress = progress;
        this.animatedProgress = (float) this.progress;
        invalidate();
    }

    /**
     * animatedProgress is left alone, so the old value stays on screen until
     * startProgressAnimation is called; call the two in that order.
     */
    public void setProgressAnim(int progress) {
        this.progressDelta = progress - this.progress;
        this.previousProgress = this.progress;
        this.progress = progress;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    /**
     * Negative values throw, and values above maxProgress are clamped, so 150 with a maximum of
     * 100 draws 100. The animation's start and span are not updated, and postInvalidate lets this
     * run off the UI thread.
     */
    public void setProgressNotInUiThread(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException(Strings.orEmpty(""));
        }
        if (progress > this.maxProgress) {
            progress = this.maxProgress;
        }
        if (progress <= this.maxProgress) {
            this.progress = progress;
            this.animatedProgress = (float) progress;
            postInvalidate();
        }
    }

    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
    }

    public void setSweepAngle(int sweepAngle) {
        this.sweepAngle = sweepAngle;
    }

    public void startProgressAnimation() {
        startAnimation(this.progressAnimation);
    }

    /**
     * A no-argument overload, separate from View.startAnimation(Animation), that starts the
     * progress animation.
     */
    public void startAnimation() {
        startProgressAnimation();
    }
}
