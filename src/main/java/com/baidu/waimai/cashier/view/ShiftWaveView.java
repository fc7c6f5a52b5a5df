/*
 * Draws nothing until setShowWave(true) is called and the view has a size. Each wave is a closed
 * path that starts at the bottom-left corner, follows one sine period across the full width, and
 * ends at the bottom-right corner, filled with its paint. The behind wave is drawn first so the
 * front wave covers it. The ratio setters redraw only when the value actually changes.
 */
package com.baidu.waimai.cashier.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 收银台头部的波浪: 两条正弦波(前后两种颜色)从底部填充到水位线, WaveHelper 通过属性动画改变
 * waveShiftRatio(水平平移, 0~1 为一个波长)和 amplitudeRatio(振幅占高度的比例)
 */
public class ShiftWaveView extends View {
    private static final float DEFAULT_AMPLITUDE_RATIO = 0.05f;
    /**
     * Share of the height that lies below the water line, so 0.5 puts the line at mid-height.
     */
    private static final float DEFAULT_WATER_LEVEL_RATIO = 0.5f;

    private final Paint mFrontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBehindPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private boolean mShowWave;
    private float mAmplitudeRatio = DEFAULT_AMPLITUDE_RATIO;
    private float mWaterLevelRatio = DEFAULT_WATER_LEVEL_RATIO;
    private float mWaveShiftRatio = 0f;

    public ShiftWaveView(Context context) {
        this(context, null);
    }

    public ShiftWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShiftWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mFrontPaint.setStyle(Paint.Style.FILL);
        mBehindPaint.setStyle(Paint.Style.FILL);
        setWaveColor(Color.parseColor("#28ffffff"), Color.parseColor("#3cffffff"));
    }

    public void setWaveColor(int behindWaveColor, int frontWaveColor) {
        mBehindPaint.setColor(behindWaveColor);
        mFrontPaint.setColor(frontWaveColor);
        invalidate();
    }

    public void setShowWave(boolean showWave) {
        mShowWave = showWave;
        invalidate();
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        if (mWaveShiftRatio != waveShiftRatio) {
            mWaveShiftRatio = waveShiftRatio;
            invalidate();
        }
    }

    public void setAmplitudeRatio(float amplitudeRatio) {
        if (mAmplitudeRatio != amplitudeRatio) {
            mAmplitudeRatio = amplitudeRatio;
            invalidate();
        }
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        if (mWaterLevelRatio != waterLevelRatio) {
            mWaterLevelRatio = waterLevelRatio;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // A zero width would also make the angular frequency infinite.
        if (!mShowWave || width == 0 || height == 0) {
            return;
        }
        // 后面的波浪错开半个波长
        drawWave(canvas, mBehindPaint, width, height, mWaveShiftRatio + 0.5f);
        drawWave(canvas, mFrontPaint, width, height, mWaveShiftRatio);
    }

    private void drawWave(Canvas canvas, Paint paint, int width, int height, float shift) {
        // Example with height 200 and the default ratios: the amplitude is 10 px and the water
        // line sits at y = 100.
        float amplitude = height * mAmplitudeRatio;
        float waterLevel = height * (1f - mWaterLevelRatio);
        // One full sine period spans the view width.
        double angularFrequency = 2.0 * Math.PI / width;
        // shift is measured in wavelengths. With width 400, a shift of 0.25 moves the curve 100
        // px, so at x = 0 the sine is 1 and y is 110. That point is below the line because y grows
        // downward.
        float offset = shift * width;
        // The same path is reused for both waves, so it must be cleared first.
        mPath.reset();
        mPath.moveTo(0, height);
        // There is one step per pixel, including x = width, so the curve reaches the right edge.
        for (int x = 0; x <= width; x++) {
            float y = (float) (waterLevel + amplitude * Math.sin((x + offset) * angularFrequency));
            mPath.lineTo(x, y);
        }
        // Dropping to the bottom-right corner and closing back to the start fills the area under
        // the curve.
        mPath.lineTo(width, height);
        mPath.close();
        canvas.drawPath(mPath, paint);
    }
}
