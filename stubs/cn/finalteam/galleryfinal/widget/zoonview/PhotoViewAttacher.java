/*
 * Stand-in for the photo picker library's cn.finalteam.galleryfinal.widget.zoonview.PhotoViewAttacher
 * (not served by any registry). Fits the picture in its ImageView, then zooms it with two fingers or
 * setScale, moves it with one finger, and passes taps and double taps to the listeners set on it.
 */
package cn.finalteam.galleryfinal.widget.zoonview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener {
    private static final float DEFAULT_MIN_SCALE = 1.0f;
    private static final float DEFAULT_MID_SCALE = 1.75f;
    private static final float DEFAULT_MAX_SCALE = 3.0f;

    private final ImageView mImageView;
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mDisplayRect = new RectF();
    private final float[] mMatrixValues = new float[9];
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;
    private ImageView.ScaleType mBaseScaleType = ImageView.ScaleType.FIT_CENTER;
    private OnPhotoTapListener mPhotoTapListener;
    private OnViewTapListener mViewTapListener;
    private float mLastX;
    private float mLastY;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        imageView.setOnTouchListener(this);
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener());
        mGestureDetector.setOnDoubleTapListener(new DefaultOnDoubleTapListener());
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float factor = detector.getScaleFactor();
                        float target = getScale() * factor;
                        if (target > DEFAULT_MAX_SCALE || target < DEFAULT_MIN_SCALE) {
                            factor = Math.max(DEFAULT_MIN_SCALE, Math.min(DEFAULT_MAX_SCALE, target)) / getScale();
                        }
                        mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                        applyMatrix();
                        return true;
                    }
                });
        if (imageView instanceof PhotoView) {
            ((PhotoView) imageView).attach(this);
        } else {
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
        }
        update();
    }

    public ImageView getImageView() {
        return mImageView;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    public OnPhotoTapListener getOnPhotoTapListener() {
        return mPhotoTapListener;
    }

    public OnViewTapListener getOnViewTapListener() {
        return mViewTapListener;
    }

    /** Replaces the double tap handling (zoom in and out by default). */
    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        mGestureDetector.setOnDoubleTapListener(listener != null ? listener : new DefaultOnDoubleTapListener());
    }

    /**
     * The three scale limits are fixed at PhotoView's defaults here. PhotoView lets them be
     * changed.
     */
    public float getMinimumScale() {
        return DEFAULT_MIN_SCALE;
    }

    public float getMediumScale() {
        return DEFAULT_MID_SCALE;
    }

    public float getMaximumScale() {
        return DEFAULT_MAX_SCALE;
    }

    /** The zoom on top of the fitted picture (1 when fitted). */
    public float getScale() {
        mSuppMatrix.getValues(mMatrixValues);
        return (float) Math.sqrt(mMatrixValues[Matrix.MSCALE_X] * mMatrixValues[Matrix.MSCALE_X]
                + mMatrixValues[Matrix.MSKEW_Y] * mMatrixValues[Matrix.MSKEW_Y]);
    }

    /** Zooms to scale around the focal point (the change is applied at once). */
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        if (scale < DEFAULT_MIN_SCALE || scale > DEFAULT_MAX_SCALE) {
            throw new IllegalArgumentException("Scale must be within the minimum and maximum scale values");
        }
        // The animate flag is ignored and the zoom jumps at once, unlike PhotoView, which animates
        // the change when it is true.
        float factor = scale / getScale();
        mSuppMatrix.postScale(factor, factor, focalX, focalY);
        applyMatrix();
    }

    /** Where the picture is drawn in the view, or null without a picture. */
    public RectF getDisplayRect() {
        Drawable drawable = mImageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        mDisplayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getDrawMatrix().mapRect(mDisplayRect);
        return mDisplayRect;
    }

    void setBaseScaleType(ImageView.ScaleType scaleType) {
        // A MATRIX scale type is ignored here without notice, unlike PhotoView, which throws
        // IllegalArgumentException for it.
        if (scaleType != null && scaleType != ImageView.ScaleType.MATRIX) {
            mBaseScaleType = scaleType;
            update();
        }
    }

    /** Fits the picture again and drops any zoom. */
    public void update() {
        mSuppMatrix.reset();
        Drawable drawable = mImageView.getDrawable();
        int viewWidth = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
        int viewHeight = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
        mBaseMatrix.reset();
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            float dw = drawable.getIntrinsicWidth();
            float dh = drawable.getIntrinsicHeight();
            float scale;
            if (mBaseScaleType == ImageView.ScaleType.CENTER) {
                scale = 1f;
            } else if (mBaseScaleType == ImageView.ScaleType.CENTER_CROP) {
                scale = Math.max(viewWidth / dw, viewHeight / dh);
            } else if (mBaseScaleType == ImageView.ScaleType.CENTER_INSIDE) {
                scale = Math.min(1f, Math.min(viewWidth / dw, viewHeight / dh));
            } else {
                scale = Math.min(viewWidth / dw, viewHeight / dh);
            }
            mBaseMatrix.postScale(scale, scale);
            mBaseMatrix.postTranslate((viewWidth - dw * scale) / 2f, (viewHeight - dh * scale) / 2f);
        }
        applyMatrix();
    }

    private Matrix getDrawMatrix() {
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        return mDrawMatrix;
    }

    private void applyMatrix() {
        mImageView.setImageMatrix(getDrawMatrix());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mImageView.getDrawable() == null) {
            return false;
        }
        // From touch down to touch up the parent may not take the gesture, so an enclosing pager
        // never gets a swipe that starts on a picture. PhotoView hands the swipe to the parent
        // once the picture's edge is reached.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && v.getParent() != null) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastX = event.getX();
            mLastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !mScaleDetector.isInProgress()
                && event.getPointerCount() == 1) {
            // The move has no bounds here, so a zoomed picture can be dragged out of the view, and
            // a fling does nothing. PhotoView keeps the picture's edges at the view's edges and
            // scrolls on with a fling.
            if (getScale() > DEFAULT_MIN_SCALE) {
                mSuppMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                applyMatrix();
            }
            mLastX = event.getX();
            mLastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && v.getParent() != null) {
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return true;
    }

    /** Double tap steps the zoom up, back to the fit at the top; a single tap goes to the tap listeners. */
    private class DefaultOnDoubleTapListener implements GestureDetector.OnDoubleTapListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            RectF rect = getDisplayRect();
            if (mPhotoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                mPhotoTapListener.onPhotoTap(mImageView, (e.getX() - rect.left) / rect.width(),
                        (e.getY() - rect.top) / rect.height());
                return true;
            }
            if (mViewTapListener != null) {
                mViewTapListener.onViewTap(mImageView, e.getX(), e.getY());
            }
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            float scale = getScale();
            if (scale < getMediumScale()) {
                setScale(getMediumScale(), e.getX(), e.getY(), true);
            } else if (scale < getMaximumScale()) {
                setScale(getMaximumScale(), e.getX(), e.getY(), true);
            } else {
                setScale(getMinimumScale(), e.getX(), e.getY(), true);
            }
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return false;
        }
    }

    public interface OnPhotoTapListener {
        /** x and y are the tap's place in the picture, from 0 to 1. */
        void onPhotoTap(View view, float x, float y);
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }
}
