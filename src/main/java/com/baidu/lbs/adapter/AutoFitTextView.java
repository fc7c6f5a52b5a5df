/*
 * A TextView that shrinks its font until the text fits in the view's inner width. After each draw
 * it measures the text bounds with a copy of the current paint and lowers the size one pixel at a
 * time. It stops when the text fits or the size reaches 1, then applies that size.
 */
package com.baidu.lbs.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class AutoFitTextView extends TextView {

    private float mTextSize;
    private Paint mTextPaint;



    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public AutoFitTextView(Context context) {
        super(context);

    }


    /**
     * 计算文字所占据的宽度，根据宽度设定textsize
     * @param text
     * @param textWidth
     */
    private void refitText(String text, int textWidth)
    {

        if (null != text)
        {

            if(textWidth > 0)
            {
                // A copy of the paint is measured so that trial sizes don't change the view's own
                // paint until the final size is chosen.
                mTextPaint = new Paint();
                mTextPaint.set(getPaint());
                // The available width is the view width minus the horizontal padding; textWidth
                // only serves to skip the work while the view has no width.
                int targetWidth = (int) (getWidth() - getPaddingLeft() - getPaddingRight());

                float[] fontWidth = new float[text.length()];
                Rect textBounds = new Rect();

                mTextPaint.getTextBounds(text, 0, text.length(), textBounds);
                int textWidth2 = textBounds.width();
                // The search starts from the current size, so text only shrinks here and never
                // grows back when it gets shorter.
                mTextSize = getTextSize();


                // For example, text 230px wide at size 40px with a 200px target drops one pixel
                // per pass until it measures at most 200. The floor of 1 ends the loop for text
                // that can never fit.
                while (textWidth2 > (int) targetWidth && mTextSize > 1) {
                    mTextSize--;
                    mTextPaint.setTextSize(mTextSize);
                    // Re-measure the pixel width at the new size
                    mTextPaint.getTextBounds(text, 0, text.length(), textBounds);
                    textWidth2 = textBounds.width();
                }

                // COMPLEX_UNIT_PX is used because mTextSize is in pixels, as getTextSize returns
                // it.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);

            }
        }
    }



    /**
     * Override onDraw to resize the text size
     */
    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // The refit runs after drawing, so a new size shows on a later redraw.
        refitText(getText().toString(), getWidth());
    }
}
