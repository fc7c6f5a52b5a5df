/*
 * Stand-in for the banner library's cn.lightsky.infiniteindicator.indicator.CircleIndicator (not
 * served by any registry): a row of circles, one per page, the current one filled. Method names are
 * the library's where known.
 */
package cn.lightsky.infiniteindicator.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleIndicator extends View {
    private final Paint mPaintPage = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mRadius;
    private boolean mSnap;
    private int mCount;
    private int mCurrentPage;
    private float mPageOffset;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mPaintPage.setStyle(Paint.Style.FILL);
        mPaintPage.setColor(0x00000000);
        mPaintStroke.setStyle(Paint.Style.STROKE);
        mPaintStroke.setColor(0xFFDDDDDD);
        mPaintStroke.setStrokeWidth(density);
        mPaintFill.setStyle(Paint.Style.FILL);
        mPaintFill.setColor(0xFFFFFFFF);
    }

    /** Circle radius, in pixels. */
    public void setRadius(float radius) {
        mRadius = radius;
        requestLayout();
        invalidate();
    }

    /** Snap: the filled circle jumps to the new page instead of following the swipe. */
    public void setSnap() {
        mSnap = true;
        invalidate();
    }

    /** Colour of the current page's circle. */
    public void setFillColor(int fillColor) {
        mPaintFill.setColor(fillColor);
        invalidate();
    }

    /** Colour of the other pages' circles. */
    public void setPageColor(int pageColor) {
        mPaintPage.setColor(pageColor);
        invalidate();
    }

    /** Width of the circles' outline, in pixels (0: no outline). */
    public void setStrokeWidth(float strokeWidth) {
        mPaintStroke.setStrokeWidth(strokeWidth);
        invalidate();
    }

    /** Called by InfiniteIndicator when its pages or position change. */
    public void setPages(int count, int currentPage, float pageOffset) {
        boolean relayout = count != mCount;
        mCount = count;
        mCurrentPage = count == 0 ? 0 : Math.max(0, Math.min(count - 1, currentPage));
        mPageOffset = pageOffset;
        if (relayout) {
            requestLayout();
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (getPaddingLeft() + getPaddingRight() + mCount * 2 * mRadius
                + Math.max(0, mCount - 1) * mRadius + 1);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * mRadius + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCount == 0) {
            return;
        }
        float step = 3 * mRadius;
        float total = mCount * 2 * mRadius + (mCount - 1) * mRadius;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2f + mRadius;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < mCount; i++) {
            float cx = left + i * step;
            if (mPaintPage.getAlpha() > 0) {
                canvas.drawCircle(cx, cy, mRadius, mPaintPage);
            }
            if (mPaintStroke.getStrokeWidth() > 0) {
                canvas.drawCircle(cx, cy, mRadius - mPaintStroke.getStrokeWidth() / 2f, mPaintStroke);
            }
        }
        float offset = mSnap ? 0 : mPageOffset;
        canvas.drawCircle(left + (mCurrentPage + offset) * step, cy, mRadius, mPaintFill);
    }
}
