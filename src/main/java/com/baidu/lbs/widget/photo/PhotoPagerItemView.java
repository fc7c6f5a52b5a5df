/*
 * Shows one photo as a pager page with pinch zoom, double-tap zoom and tap-to-click. setData
 * stores the path and callback, then createView wraps a new PhotoView in a PhotoViewAttacher,
 * hooks the photo-tap and double-tap listeners, and calls fit to load the image from a web address
 * or a file. When fit returns true the photo is placed inside a ScrollView; otherwise it is added
 * straight to this layout. A tap on the drawn photo or on the layout itself ends in the caller's
 * PhotoItemViewCallback.onClick.
 */
package com.baidu.lbs.widget.photo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import cn.finalteam.galleryfinal.widget.zoonview.PhotoView;
import cn.finalteam.galleryfinal.widget.zoonview.PhotoViewAttacher;
import cn.finalteam.galleryfinal.widget.zoonview.PhotoViewAttacher.OnPhotoTapListener;

import com.baidu.lbs.R;
import com.baidu.lbs.util.ImageUtil;

@SuppressLint("ViewConstructor")
public class PhotoPagerItemView extends RelativeLayout {
	private PhotoView imageView;
	/**
	 * Image source handed to fit: an http prefix selects loading from the address, anything else
	 * is read as a file path. Set only by setData.
	 */
	private String path;
	private PhotoViewAttacher attacher;
	private MyOnDoubleTapListener onDoubleTapListener;
	private Context context;
	
	public interface PhotoItemViewCallback {
		void onClick();
	}
	
	/**
	 * Called by both mOnClickListener and onPhotoTapListener; setData assigns it before those
	 * listeners are attached.
	 */
	PhotoItemViewCallback callback;

	public PhotoPagerItemView(Context context) {
		super(context);
		this.context = context;
	}

	private void init() {
		View view = View.inflate(getContext(), R.layout.photoview_pager_item, this);
		imageView = view.findViewById(R.id.photoView_image);
		attacher = new PhotoViewAttacher(imageView);
		attacher.setOnPhotoTapListener(onPhotoTapListener);
		onDoubleTapListener = new MyOnDoubleTapListener(attacher);
		attacher.setOnDoubleTapListener(onDoubleTapListener);
		attacher.update();
		fit(path);
		setOnClickListener(mOnClickListener);
	}
	
	/**
	 * imageView must exist before fit runs, because fit sets its scale type and image. The
	 * photo-tap listener is set before MyOnDoubleTapListener is built, so the inner class finds it
	 * later through getOnPhotoTapListener.
	 */
	private void createView() {
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		imageView = new PhotoView(context);
		attacher = new PhotoViewAttacher(imageView);
		attacher.setOnPhotoTapListener(onPhotoTapListener);
		
		onDoubleTapListener = new MyOnDoubleTapListener(attacher);
		attacher.setOnDoubleTapListener(onDoubleTapListener);
		attacher.update();
		imageView.setLayoutParams(lp);
		// fit's result chooses the container: true puts the photo in a ScrollView, false adds it
		// directly to this layout.
		boolean isGif = fit(path);
		if (isGif) {
			ScrollView scrollView = new ScrollView(getContext());
			addView(scrollView);
			scrollView.addView(imageView);
		} else {
			addView(imageView);
		}
		setOnClickListener(mOnClickListener);
	}

	/**
	 * 根据文件路径适配图片尺寸
	 */
	public boolean fit(String url) {
		// A null url returns false and leaves the image empty; a web address returns false while
		// Glide fills imageView after this method returns. Only a file path can return true, and
		// only when ImageUtil.adjustImgSizeByWidth does.
		if (url != null && url.startsWith("http")) {
			// an address the photo line has not downloaded to a file yet: shown from the address
			imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			com.bumptech.glide.Glide.with(context).load(url).into(imageView);
			return false;
		}
		if (url != null) {
			// A false result switches to CENTER_INSIDE; a true result keeps the current scale
			// type. The file is decoded in full on the calling thread, and if decoding fails the
			// image is set to a null bitmap.
			boolean adjustresult = ImageUtil.adjustImgSizeByWidth(url);
			if (!adjustresult) {
				imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			}
			imageView.setImageBitmap(BitmapFactory.decodeFile(url));
			return adjustresult;
		}
		return false;
	}

	/**
	 * The only caller of createView, so the layout has no children until this runs.
	 */
	public void setData(String path, PhotoItemViewCallback callback) {
		this.callback = callback;
		this.path = path;
		createView();
	}

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			callback.onClick();
		}
	};

	private OnPhotoTapListener onPhotoTapListener = new OnPhotoTapListener() {
		
		@Override
		public void onPhotoTap(View view, float x, float y) {
			callback.onClick();
		}
	};

	/**
	 * 双击放大缩小
	 */
	public class MyOnDoubleTapListener implements GestureDetector.OnDoubleTapListener {

		/**
		 * When null, both tap handlers return false without acting.
		 */
		private PhotoViewAttacher photoViewAttacher;

		public MyOnDoubleTapListener(PhotoViewAttacher newPhotoViewAttacher) {
			setPhotoViewAttacher(newPhotoViewAttacher);
		}

		public void setPhotoViewAttacher(PhotoViewAttacher newPhotoViewAttacher) {
			this.photoViewAttacher = newPhotoViewAttacher;
		}

		@Override
		public boolean onDoubleTap(MotionEvent event) {
			// Any scale below the maximum jumps to the maximum, and a scale at or above it drops
			// to the minimum, animated around the tap point. With min 1, medium 2, max 3: scale 1
			// or 2.5 goes to 3, and 3 goes to 1. The tap counts as consumed even when setScale
			// throws ArrayIndexOutOfBoundsException, which is caught.
			if (photoViewAttacher == null) {
				return false;
			}
			try {
				float scale = photoViewAttacher.getScale();
				float x = event.getX();
				float y = event.getY();
				if (scale < photoViewAttacher.getMediumScale()) {
					photoViewAttacher.setScale(photoViewAttacher.getMaximumScale(), x, y, true);
				} else if (scale >= photoViewAttacher.getMediumScale() && scale < photoViewAttacher.getMaximumScale()) {
					photoViewAttacher.setScale(photoViewAttacher.getMaximumScale(), x, y, true);
				} else {
					photoViewAttacher.setScale(photoViewAttacher.getMinimumScale(), x, y, true);
				}
			} catch (ArrayIndexOutOfBoundsException e) {
			}
			return true;
		}

		@Override
		public boolean onDoubleTapEvent(MotionEvent event) {
			return false;
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent event) {
			// A tap inside the drawn picture reaches the photo-tap listener as fractions of its
			// size: with displayRect left 100 and width 400, x 300 gives 0.5. Otherwise the
			// view-tap listener gets raw pixel coordinates and false is returned.
			if (photoViewAttacher == null) {
				return false;
			}

			ImageView imageView = photoViewAttacher.getImageView();

			if (null != photoViewAttacher.getOnPhotoTapListener()) {
				final RectF displayRect = photoViewAttacher.getDisplayRect();
				if (null != displayRect) {
					final float x = event.getX();
					final float y = event.getY();
					if (displayRect.contains(x, y)) {
						float xResult = (x - displayRect.left) / displayRect.width();
						float yResult = (y - displayRect.top) / displayRect.height();
						photoViewAttacher.getOnPhotoTapListener().onPhotoTap(imageView, xResult, yResult);
						return true;
					}
				}
			}
			if (null != photoViewAttacher.getOnViewTapListener()) {
				photoViewAttacher.getOnViewTapListener().onViewTap(imageView, event.getX(), event.getY());
			}
			return false;
		}
	}

}
