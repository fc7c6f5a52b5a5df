/*
 * Masks an image with a shape bitmap, optionally lays a stroke bitmap over it, and paints only
 * that composite. The shape, stroke and size come from XML attributes or setters. Each image
 * setter turns its input into a bitmap and calls setBitmaps. setBitmaps scales the shape, image
 * and stroke to one square side and has createImage build the composite, which onDraw paints at
 * the origin. A shape and a nonzero imageSize must be set before any image setter runs after
 * construction, or setBitmaps throws.
 */
package com.baidu.waimai.cashier.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.baidu.waimai.cashier.R;

/**
 *
 中间抠图的bitmap
 */
public class AnyShapeImageView extends ImageView {

    /**
     * Fallback square side in pixels, used while no measured size exists. It stays 0 unless
     * imageSize or setImageSize sets it, and 0 makes setBitmaps throw.
     */
    private int mDefaultSize;
    private Bitmap mStrokeBitmap;
    private Bitmap mShapeBitmap;
    private Bitmap mBitmap;
    private int viewWidth;
    private int viewHeight;

    /**
     * Composite painted by onDraw; while it is null nothing is drawn.
     */
    private Bitmap mFinalBitmap;
    /**
     * Unscaled bitmaps as given to setShapeDrawable and setStrokeDrawable; after setBitmaps runs,
     * mShapeBitmap and mStrokeBitmap hold the scaled copies.
     */
    private Bitmap mShapeSource;
    private Bitmap mStrokeSource;
    /**
     * False until the constructor body finishes. A setImageDrawable call made before then only
     * stores the bitmap and skips setBitmaps, because shape and size are not loaded yet.
     */
    private boolean mInitialized;

    public AnyShapeImageView(Context context) {
        this(context, null);
    }

    public AnyShapeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnyShapeImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (attrs != null) {
            TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.AnyShapeImageView);
            Drawable shapeDrawable = arr.getDrawable(R.styleable.AnyShapeImageView_shapeImage);
            Drawable strokeDrawable = arr.getDrawable(R.styleable.AnyShapeImageView_strokeImage);
            // Without the attribute the size keeps its current value, 0.
            mDefaultSize = arr.getDimensionPixelSize(R.styleable.AnyShapeImageView_imageSize, mDefaultSize);
            // Shape and stroke are loaded before the setBitmaps call below, which needs the shape.
            setShapeDrawable(shapeDrawable);
            setStrokeDrawable(strokeDrawable);
            arr.recycle();
        }
        mInitialized = true;
        // An image stored before construction finished is composited now that shape and size are
        // known. With no image nothing is built, so a missing shape does not throw here.
        if (mBitmap != null) {
            setBitmaps();
        }
    }


    /**
     * 执行效果创建
     */
    private Bitmap createImage() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The canvas takes the full view size (the layer size before measure), but every layer is
        // a size x size square drawn at the origin. For example, a 300x200 view gets a 200x200
        // image at the top left, and the rest stays transparent.
        Bitmap sourceBitmap = Bitmap.createBitmap(viewWidth > 0 ? viewWidth : mShapeBitmap.getWidth(),
                viewHeight > 0 ? viewHeight : mShapeBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(sourceBitmap);
        // 画目标
        cv.drawBitmap(mShapeBitmap, 0, 0, paint);
        // SRC_IN keeps each image pixel only where the shape is opaque and scales its alpha by the
        // shape's alpha, so transparent shape areas cut the image away.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // 画源
        cv.drawBitmap(mBitmap, 0, 0, paint);

        // The stroke, if any, is drawn over the masked image with normal SRC_OVER blending, so the
        // shape does not clip it.
        if (mStrokeBitmap != null) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            cv.drawBitmap(mStrokeBitmap, 0, 0, paint);
        }
        return sourceBitmap;
    }

    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        // Every call, even with a null drawable, also sets the view's scale type to CENTER_CROP.
        super.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (drawable != null) {
            // A BitmapDrawable yields its own bitmap directly; other drawables are rasterised at
            // their intrinsic size.
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            } else {
                try {
                    // Only OutOfMemoryError is caught here and turned into null.
                    // A drawable without its own size, such as a plain colour, is drawn on one pixel.
                    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                    return bitmap;
                } catch (OutOfMemoryError e) {
                    return null;
                }
            }
        }
        return null;
    }

    private Bitmap getBitmapFromResource(int resId) {
        try {
            // Any Exception while decoding gives null.
            return BitmapFactory.decodeResource(getResources(), resId);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Checks run in this order: a missing shape throws, then a zero size throws. A null image
     * clears the composite.
     */
    private void setBitmaps() {
        if (mShapeBitmap == null) {
            throw new IllegalArgumentException(String.format("attr shapeImage must be set or you can use setShapeDrawable()"));
        } else if (mDefaultSize == 0) {
            throw new IllegalArgumentException(String.format("attr imageSize must be set or you can use setImageSize()"));
        } else if (mBitmap != null && mShapeBitmap != null) {
            // Example: a view measured at 300x200 gives 200. Before onMeasure both are 0, so
            // imageSize is used instead.
            int size = Math.min(viewWidth, viewHeight);
            if (size == 0) {
                size = mDefaultSize;
            }
            // The shape and stroke are scaled from the first decoded bitmaps, not from a previous
            // scaled result.
            mShapeBitmap = Bitmap.createScaledBitmap(mShapeSource, size, size, false);
            mBitmap = Bitmap.createScaledBitmap(mBitmap, size, size, false);
            if (mStrokeBitmap != null) {
                mStrokeBitmap = Bitmap.createScaledBitmap(mStrokeSource, size, size, false);
            }
            // createImage relies on the shape, image and stroke all being size x size at this
            // point.
            mFinalBitmap = createImage();
            postInvalidate();
        } else {
            // With a shape and size but no image, the previous composite is dropped and the view
            // paints nothing.
            mFinalBitmap = null;
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the ImageView's own drawable is never painted; only the
        // composite shows, unscaled, at the top left.
        if (mFinalBitmap != null)
            canvas.drawBitmap(mFinalBitmap, 0, 0, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // These are the raw spec sizes, which under AT_MOST are upper bounds rather than the final
        // size. They take effect only at the next setBitmaps call, because measuring does not
        // rebuild the composite.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        mBitmap = bm;
        setBitmaps();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The bitmap is converted before the mInitialized check so the constructor can composite
        // it later.
        mBitmap = getBitmapFromDrawable(drawable);
        if (!mInitialized) {
            return;
        }
        setBitmaps();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // Reads back the drawable the superclass now holds and converts it.
        mBitmap = getBitmapFromDrawable(this.getDrawable());
        setBitmaps();
    }

    public void setImageSize(int size) {
        // The size is only stored; the composite changes at the next image setter call.
        mDefaultSize = size;
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        mBitmap = getBitmapFromDrawable(this.getDrawable());
        setBitmaps();
    }

    public void setShapeDrawable(Drawable shapeDrawable) {
        // A null shape is ignored and the previous one is kept. A failed conversion leaves the
        // shape null, so the next setBitmaps throws. Nothing is rebuilt until an image is set.
        if (shapeDrawable != null) {
            mShapeBitmap = getBitmapFromDrawable(shapeDrawable);
            mShapeSource = mShapeBitmap;
        }
    }

    public void setStrokeDrawable(Drawable strokeDrawable) {
        // Null is ignored, so once a stroke is set this method cannot remove it.
        if (strokeDrawable != null) {
            mStrokeBitmap = getBitmapFromDrawable(strokeDrawable);
            mStrokeSource = mStrokeBitmap;
        }
    }
}
