/*
 * Draws its drawable as a circle set inside a slightly larger ring. onDraw turns the current
 * drawable into a bitmap, scales it to a square whose side is the shorter canvas side, and paints
 * it through a BitmapShader over a circle filled with paintBorder. The constructor reads border
 * settings from styled attributes, and setBorderWidth and setBorderColor change the ring and
 * redraw. onMeasure falls back to canvasSize, which only onDraw writes, so it is 0 until a
 * drawable has been drawn.
 */
package com.baidu.lbs.widget.manage;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CircularImageView extends ImageView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Ring thickness in pixels. onDraw subtracts it twice from canvasSize, so a value of half the
     * canvas or more leaves a zero or negative image radius.
     */
    private int borderWidth;
    private int canvasSize;
    private Bitmap image;
    public PaintFlagsDrawFilter mPaintFlagsDrawFilter;
    /**
     * Built by onDrawme on its first call and reused after that, so later size changes do not
     * reshape it.
     */
    Path path;
    private Paint paint;
    private Paint paintBorder;

    public CircularImageView(Context context) {
        this(context, null);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.circularImageViewStyle);
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paintBorder = new Paint();
        this.paintBorder.setAntiAlias(true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularImageView, defStyle, 0);
        // The boolean at index 0 (default true) controls whether the width at index 1 and the
        // color at index 2 are read. The default width is 4dp rounded to pixels, e.g. at density
        // 2.0: 4 × 2.0 + 0.5 = 8.5, which truncates to 8.
        if (a.getBoolean(0, true)) {
            setBorderWidth(a.getDimensionPixelOffset(1, (int) ((4.0f * getContext().getResources().getDisplayMetrics().density) + 0.5f)));
            setBorderColor(a.getColor(2, 0));
        }
        if (a.getBoolean(3, false)) {
            addShadow();
        }
        a.recycle();
        // This runs after the attributes are read, so the border paint ends up white at alpha 50
        // of 255, whatever index 2 held.
        setBorderColor(Color.argb(50, 255, 255, 255));
    }

    public void addShadow() {
    }

    /**
     * Returns null for a null drawable and the drawable's own bitmap for a BitmapDrawable. Any
     * other drawable is drawn into a new ARGB_4444 bitmap at its intrinsic size, or at the view
     * size when an intrinsic dimension is not positive, with a floor of 1 so createBitmap gets a
     * valid size; e.g. a view 0 pixels wide gives width 1.
     */
    public Bitmap drawableToBitmap(Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, false, 7516, new Class[]{Drawable.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, false, 7516, new Class[]{Drawable.class}, Bitmap.class);
        } else if (drawable == null) {
            return null;
        } else {
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(1, getWidth());
            int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(1, getHeight());
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
    }

    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7510, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7510, new Class[0], Void.TYPE);
            return;
        }
        // Replaces paint with a new anti-aliased paint that filters bitmaps, and builds the draw
        // filter that onDrawme applies; a shader set on the old paint is lost.
        this.mPaintFlagsDrawFilter = new PaintFlagsDrawFilter(0, 3);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setFilterBitmap(true);
        this.paint.setColor(-65536);
        this.paintBorder.setColor(-1);
    }

    public void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, 7512, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, 7512, new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        // The bitmap and its scaled copy are rebuilt on every draw, and with no drawable nothing
        // is painted.
        this.image = drawableToBitmap(getDrawable());
        if (this.image != null) {
            this.canvasSize = canvas.getWidth();
            if (canvas.getHeight() < this.canvasSize) {
                this.canvasSize = canvas.getHeight();
            }
            BitmapShader shader = new BitmapShader(Bitmap.createScaledBitmap(this.image, this.canvasSize, this.canvasSize, false), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            this.paint.setShader(shader);
            // Example with a 100×80 canvas and borderWidth 4: canvasSize is 80 and circleCenter =
            // (80 − 8) / 2 + 4 = 40. The ring radius is 36 + 4 − 4 = 36 and the image radius is 36
            // − 4 = 32, leaving a 4-pixel ring. The same value serves as x and y, so the circle
            // sits in the top-left square of side canvasSize.
            int circleCenter = ((this.canvasSize - (this.borderWidth * 2)) / 2) + this.borderWidth;
            canvas.drawCircle((float) circleCenter, (float) circleCenter, ((this.canvasSize - (this.borderWidth * 2)) / 2) + this.borderWidth - 4.0f, this.paintBorder);
            canvas.drawCircle((float) circleCenter, (float) circleCenter, ((this.canvasSize - (this.borderWidth * 2)) / 2) - 4.0f, this.paint);
        }
    }

    public void onDrawme(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, 7511, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, 7511, new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        // The measured size minus 3 pixels sets the area. E.g. 83×63 measured gives 80×60,
        // centered at (40, 30) with half-size 30, so the filled circle has radius 31.5 and the
        // clip path 32.5.
        float measuredHeight = ((float) getMeasuredHeight()) - 3.0f;
        float measuredWidth = ((float) getMeasuredWidth()) - 3.0f;
        if (this.path == null) {
            this.path = new Path();
            this.path.addCircle(measuredWidth / 2.0f, measuredHeight / 2.0f, ((float) Math.min(measuredWidth / 2.0f, measuredHeight / 2.0d)) + 2.5f, Path.Direction.CCW);
            this.path.close();
        }
        canvas.drawCircle(measuredWidth / 2.0f, measuredHeight / 2.0f, Math.min(measuredWidth / 2.0f, measuredHeight / 2.0f) + 1.5f, this.paint);
        // The count is taken before save, so restoreToCount removes the clip set below.
        int saveCount = canvas.getSaveCount();
        canvas.save();
        canvas.setDrawFilter(this.mPaintFlagsDrawFilter);
        canvas.clipPath(this.path, Region.Op.REPLACE);
        canvas.setDrawFilter(this.mPaintFlagsDrawFilter);
        canvas.drawColor(-1);
        canvas.restoreToCount(saveCount);
    }

    private int measureWidth(int measureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(measureSpec)}, this, changeQuickRedirect, false, 7514, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(measureSpec)}, this, changeQuickRedirect, false, 7514, new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        int measureMode = View.MeasureSpec.getMode(measureSpec);
        int measureSize = View.MeasureSpec.getSize(measureSpec);
        // The spec size is used when the mode equals either of the two constants checked here; any
        // other mode falls back to canvasSize.
        if (measureMode == 1073741824 || measureMode == Integer.MIN_VALUE) {
            return measureSize;
        }
        return this.canvasSize;
    }

    private int measureHeight(int measureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(measureSpec)}, this, changeQuickRedirect, false, 7515, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(measureSpec)}, this, changeQuickRedirect, false, 7515, new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        int measureMode = View.MeasureSpec.getMode(measureSpec);
        int measureSize = View.MeasureSpec.getSize(measureSpec);
        // Same rule as measureWidth plus 2 pixels, e.g. a spec size of 120 in either checked mode
        // measures 122 tall while the width stays 120.
        return ((measureMode == 1073741824 || measureMode == Integer.MIN_VALUE) ? measureSize : this.canvasSize) + 2;
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 7513, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 7513, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    public void setBorderWidth(int borderWidth2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(borderWidth2)}, this, changeQuickRedirect, false, 7508, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(borderWidth2)}, this, changeQuickRedirect, false, 7508, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // requestLayout and invalidate make the next pass draw again, and onDraw then recomputes
        // circleCenter and both radii from the new width.
        this.borderWidth = borderWidth2;
        requestLayout();
        invalidate();
    }

    public void setBorderColor(int borderColor2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(borderColor2)}, this, changeQuickRedirect, false, 7509, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(borderColor2)}, this, changeQuickRedirect, false, 7509, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (this.paintBorder != null) {
            this.paintBorder.setColor(borderColor2);
        }
        invalidate();
    }
}
