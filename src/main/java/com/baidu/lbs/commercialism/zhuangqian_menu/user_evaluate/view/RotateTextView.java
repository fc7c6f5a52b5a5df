/*
 * Text view that rotates its canvas by -30 degrees about the view's centre before normal drawing,
 * so its text appears tilted while measuring and layout stay as in the parent class.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.user_evaluate.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class RotateTextView extends AppCompatTextView {

    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // TODO 这里只是适配-30度顺时针旋转，其他角度和方向需要自己扩展。
        canvas.rotate(-30, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        // This comes after the rotate call, so everything the superclass draws goes through the
        // rotated canvas.
        super.onDraw(canvas);
    }
}
