/*
 * An image view that clips everything it draws to a circle and then lets the normal ImageView
 * drawing fill that circle.
 */
package com.baidu.lbs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ImageViewRound extends ImageView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageViewRound(Context context) {
        this(context, null);
    }
    
    public ImageViewRound(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public ImageViewRound(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, 7351, new Class[]{Canvas.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, 7351, new Class[]{Canvas.class}, void.class);
            return;
        }
        Path path = new Path();
        int w = getWidth();
        int h = getHeight();
        int cw = canvas.getWidth();
        int ch = canvas.getHeight();
        
        // 以高度为直径裁剪出圆形
        float r = h/2.0f;
        // With r = h/2 and centre (r, r), a 100x100 view gets a circle of radius 50 centred at
        // (50, 50). A 200x100 view gets the same circle, covering only its left 100 pixels.
        path.addCircle(r, r, r, Path.Direction.CW);
        // The clip is set before super.onDraw, so the image pixels land only inside the circle.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
