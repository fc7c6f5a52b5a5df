/*
 * Circular countdown ring drawn on an ImageButton. startPrograssBar sets progress to 100 and
 * starts a ProgressCountDownTimer of 60 seconds with 1-second ticks. The timer lowers progress
 * through setProgress and, on finish, calls progressRefreshListener. onDraw paints the remaining
 * share in circleProgressColor and the rest in circleColor, both arcs starting at the top. The
 * timer is cancelled by stopCountDown or when the view is detached from its window.
 */
package com.baidu.wallet.scancode.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.baidu.wallet.core.utils.ResUtils;

public class ShapeProgressBar extends ImageButton {
    private int circleColor;
    private int circleProgressColor;
    private CountDownTimer countDownTimer;
    ShapeProgressBar$ProgressRefreshListener progressRefreshListener;
    private Paint paint;
    private int progress;
    private float roundWidth;
    private RectF arcRect;

    public ShapeProgressBar(Context context) {
        this(context, null);
    }

    public ShapeProgressBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ShapeProgressBar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.paint = new Paint();
        this.circleColor = ResUtils.getColor(context, "wallet_scancode_widget_shapeprogressbar_roudcolor");
        this.circleProgressColor = ResUtils.getColor(context, "wallet_scancode_widget_shapeprogressbar_roudprogresscolor");
        // The stroke width starts at 0, which Paint draws as a hairline, so use setRoundWidth for
        // a thicker ring.
        this.roundWidth = 0.0f;
        this.arcRect = new RectF();
    }

    private void startCountDown() {
        // Cancels any running timer first, so only one timer updates progress at a time.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
        this.countDownTimer = new ProgressCountDownTimer(this, 60000, 1000);
        this.countDownTimer.start();
    }

    /**
     * Synchronized because the timer and startPrograssBar both write progress. Values below 0
     * throw, and values above 100 are clamped to 100. postInvalidate allows calls from off the UI
     * thread.
     */
    final synchronized void setProgress(int i) {
        if (i < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (i > 100) {
            i = 100;
        }
        if (i <= 100) {
            this.progress = i;
            postInvalidate();
        }
    }

    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer so it does not keep updating a view that has left its window.
        stopCountDown();
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() / 2;
        // Uses half the width as the center on both axes and pulls the radius in by half the
        // stroke, so the ring stays inside the view. For example, width 200 with roundWidth 10
        // gives center 100 and radius 95.
        int radius = (int) (((float) width) - (this.roundWidth / 2.0f));
        this.paint.setStrokeWidth(this.roundWidth);
        this.paint.setColor(this.circleColor);
        this.paint.setAntiAlias(true);
        this.arcRect.set((float) (width - radius), (float) (width - radius), (float) (width + radius), (float) (width + radius));
        this.paint.setStyle(Paint.Style.STROKE);
        // Starts at 270° (the top). This arc sweeps counterclockwise over the elapsed share, and
        // the next arc sweeps clockwise over the remaining share. At progress 25, the sweeps are
        // -270° and +90°.
        canvas.drawArc(this.arcRect, 270.0f, (float) ((-360 * (100 - this.progress)) / 100), false, this.paint);
        this.paint.setColor(this.circleProgressColor);
        canvas.drawArc(this.arcRect, 270.0f, (float) ((this.progress * 360) / 100), false, this.paint);
    }

    public void setCricleColor(int i) {
        this.circleColor = i;
    }

    public void setCricleProgressColor(int i) {
        this.circleProgressColor = i;
    }

    public void setProgressRefreshListener(ShapeProgressBar$ProgressRefreshListener listener) {
        this.progressRefreshListener = listener;
    }

    public void setRoundWidth(float f) {
        this.roundWidth = f;
    }

    public synchronized void startPrograssBar() {
        this.progress = 100;
        postInvalidate();
        startCountDown();
    }

    public void stopCountDown() {
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
    }
}
