/*
 * TextView that, after each normal draw, shrinks its font one pixel at a time until the current
 * text fits the width left inside the padding. onDraw measures and writes the fitted size back
 * with setTextSize, so fitting happens while drawing rather than when the text or width changes.
 * Each pass starts from getTextSize and only decrements, so the size never grows back, even if the
 * text later gets shorter.
 */
package com.baidu.lbs.commercialism.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AutoFitTextView extends TextView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Paint mTextPaint;
    private float mTextSize;

    public AutoFitTextView(Context context) {
        super(context);
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The textWidth argument is only checked to be positive; the width that is actually fitted
     * against is recomputed from the view and its padding.
     */
    private void refitText(String text, int textWidth) {
        if (PatchProxy.isSupport(new Object[]{text, new Integer(textWidth)}, this, changeQuickRedirect, false, 1054, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text, new Integer(textWidth)}, this, changeQuickRedirect, false, 1054, new Class[]{String.class, Integer.TYPE}, Void.TYPE);
        } else if (text != null && textWidth > 0) {
            this.mTextPaint = new Paint();
            this.mTextPaint.set(getPaint());
            int threshold = (getWidth() - getPaddingLeft()) - getPaddingRight();
            float[] widths = new float[text.length()];
            Rect bounds = new Rect();
            // The first measurement uses getTextBounds, the drawn bounds, while later passes use
            // measureText, the advance width, so the two can differ slightly.
            this.mTextPaint.getTextBounds(text, 0, text.length(), bounds);
            int textWidth2 = bounds.width();
            this.mTextSize = getTextSize();
            // Example: inner width 200px and text measuring 230px at 40px; the loop tries 39, 38
            // and so on, and stops at the first size measuring 200 or less, or at 1px. A zero or
            // negative inner width skips the loop.
            while (threshold > 0 && textWidth2 > threshold && this.mTextSize > 1.0f) {
                this.mTextSize = (float) (((double) this.mTextSize) - 1.0d);
                this.mTextPaint.setTextSize(this.mTextSize);
                textWidth2 = (int) Math.ceil(this.mTextPaint.measureText(text));
            }
            // COMPLEX_UNIT_PX is the same unit getTextSize returns.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, this.mTextSize);
        }
    }

    @Override // android.widget.TextView, android.view.View
    public void onDraw(Canvas c) {
        if (PatchProxy.isSupport(new Object[]{c}, this, changeQuickRedirect, false, 1055, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{c}, this, changeQuickRedirect, false, 1055, new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        super.onDraw(c);
        // Passes the full view width only to satisfy the positive-width check in refitText.
        refitText(getText().toString(), getWidth());
    }
}
