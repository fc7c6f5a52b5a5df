/*
 * Shows a small dialog-style screen offering cancel, gallery or camera, and hands the chosen photo
 * file paths to one caller-supplied listener. startPhotoChoose stores the listener in a static
 * field and launches the activity. A button tap configures GalleryFinal through
 * initGalleryFinalConfig and opens the camera or gallery with mTakeImageCallback, which collects
 * the paths, notifies the listener and finishes. onDestroy clears the static listener, so only one
 * chooser's listener is held at a time and a new startPhotoChoose replaces any earlier one. Every
 * method first asks PatchProxy whether a patch takes over the call; if so, the patch runs and the
 * body below is skipped.
 */
package com.baidu.lbs.services.bridge;

import com.baidu.lbs.commercialism.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.baidu.lbs.commercialism.app.AppEnv;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.util.GlideImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片的功能Ecvity
 */
public class ChoosePhotoUtilActivity extends Activity {
	/**
	 * Patch hook passed to every PatchProxy check in this class; each anonymous class below
	 * declares its own hook of the same name.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	private TextView mCancelTv, mPickTv, mTakeTv;
	/**
	 * Both request codes go to GalleryFinal, but mTakeImageCallback never reads the code, so
	 * camera and gallery results share one handler.
	 */
	private final int REQUEST_CODE_CAMERA = 1000;
	private final int REQUEST_CODE_GALLERY = 1001;
	/**
	 * Read once when the activity is constructed and used as the edit-photo cache folder in
	 * initGalleryFinalConfig.
	 */
	private String mImgCameraDir = AppEnv.getImgCameraFileDir();
	/**
	 * Static because startPhotoChoose runs before any instance exists and must hand the listener
	 * over to the activity it launches.
	 */
	private static OnPhotoChosenListener mOnPhotoChosenListener;

	/**
	 * Builds the feature config and also re-initialises GalleryFinal globally on every call, so
	 * the latest call's settings win. The returned config goes with the open call, and
	 * GalleryFinal.init has run before that open call starts.
	 */
	private FunctionConfig initGalleryFinalConfig(boolean isMutiSelect) {
		// When a patch is registered, the boolean is passed boxed as a Byte of 1 or 0 and the
		// patch's result is returned instead of building a config.
		if (PatchProxy.isSupport(new Object[] { new Byte(
						isMutiSelect ? (byte) 1 : (byte) 0) }, this,
						changeQuickRedirect, false, 6110,
						new Class[] { Boolean.TYPE }, FunctionConfig.class)) {
			return (FunctionConfig) PatchProxy.accessDispatch(
					new Object[] { new Byte(isMutiSelect ? (byte) 1 : (byte) 0) },
					this, changeQuickRedirect, false, 6110,
					new Class[] { Boolean.TYPE }, FunctionConfig.class);
		}
		// 主题
		ThemeConfig theme = new ThemeConfig.Builder().build();
		// 图片加载器
		GlideImageLoader imageloader = new GlideImageLoader();
		// 图片缓存目录
		File cacheDir = new File(mImgCameraDir);
		// 其他配置
		FunctionConfig.Builder function = new FunctionConfig.Builder();
		function.setEnablePreview(true);// 是否支持图片预览
		function.setEnableCamera(true);// 是否支持使用摄像头
		// Caps one multi-select session at 8 photos.
		function.setMutiSelectMaxSize(8);// 多选最多选择数量
		FunctionConfig func = function.build();
		// Built on the application context, so the global config does not reference this
		// short-lived activity.
		CoreConfig cc = new CoreConfig.Builder(DuApp.getAppContext(),
				imageloader, theme).setFunctionConfig(func)
				.setEditPhotoCacheFolder(cacheDir).build();
		GalleryFinal.init(cc);
		return func;
	}

	/**
	 * Receives the file paths of the picked photos, one entry per PhotoInfo returned by
	 * GalleryFinal.
	 */
	public static interface OnPhotoChosenListener {
		void OnPhotoChosen(ArrayList<String> photoPaths);
	}

	final void notifyPhotoChosenListener(ArrayList<String> photoPathList) {
		if (PatchProxy.isSupport(new Object[] { photoPathList }, this,
						changeQuickRedirect, false, 6109,
						new Class[] { ArrayList.class }, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { photoPathList }, this,
			        changeQuickRedirect, false, 6109,
					new Class[] { ArrayList.class }, Void.TYPE);
			return;
		}
		// With no listener, because none was set or onDestroy already cleared it, the paths are
		// dropped without error.
		if (null != mOnPhotoChosenListener) {
			mOnPhotoChosenListener.OnPhotoChosen(photoPathList);
		}
	}

	/**
	 * Static entry point that any component can call to start a photo choice.
	 */
	public static void startPhotoChoose(Context context,
			OnPhotoChosenListener onPhotoChosenListener) {
		if (PatchProxy.isSupport(new Object[] { context,
						onPhotoChosenListener }, null, changeQuickRedirect,
						true, 6108, new Class[] { Context.class,
								OnPhotoChosenListener.class }, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { context,
					onPhotoChosenListener }, null, changeQuickRedirect, true,
					6108, new Class[] { Context.class,
							OnPhotoChosenListener.class }, Void.TYPE);
			return;
		}
		// Overwrites any listener from an earlier call.
		mOnPhotoChosenListener = onPhotoChosenListener;
		Intent intent = new Intent();
		// NEW_TASK lets a non-Activity context, such as a service or the application, start this
		// activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setClass(context, ChoosePhotoUtilActivity.class);
		context.startActivity(intent);
		// overridePendingTransition exists only on Activity, so the dialog animation is applied
		// only when the caller is one.
		if (context instanceof Activity) {
			((Activity) context).overridePendingTransition(R.anim.dialog_view_in_anim,
					R.anim.dialog_view_out_anim);
		}
	}

	/**
	 * Handles results from both camera and gallery. A null or empty result leaves the screen open.
	 * For example, three PhotoInfo items give a list of three paths, the listener receives that
	 * list, and the activity finishes.
	 */
	private GalleryFinal.OnHanlderResultCallback mTakeImageCallback = new GalleryFinal.OnHanlderResultCallback() {
		public static ChangeQuickRedirect changeQuickRedirect;

		@Override
		public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
			if (PatchProxy.isSupport(new Object[] { new Integer(
							reqeustCode), resultList }, this,
							changeQuickRedirect, false, 6104, new Class[] {
									Integer.TYPE, List.class }, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[] { new Integer(
						reqeustCode), resultList }, this, changeQuickRedirect,
						false, 6104, new Class[] { Integer.TYPE, List.class },
						Void.TYPE);
				return;
			}
			// 从相机或相册中选择一张图片成功
			if (resultList != null && resultList.size() != 0) {
				final ArrayList<String> photoPathList = new ArrayList<String>();
				for (int i = 0; i < resultList.size(); i++) {
					PhotoInfo photoInfo = resultList.get(i);
					photoPathList.add(photoInfo.getPhotoPath());
				}
				if (photoPathList.size() > 0) {
					notifyPhotoChosenListener(photoPathList);
				}
				// Finishing after the notify call lets the listener run before onDestroy clears
				// it.
				finish();
			}
		}

		// Failures are ignored, so the dialog stays open and the user can pick again or cancel.
		@Override
		public void onHanlderFailure(int requestCode, String errorMsg) {
			// 从相机或相册中选择一张图片失败
		}

	};

	final void takeImageFromCamera(boolean isMutiSelect) {
		if (PatchProxy.isSupport(new Object[] { new Byte(
						isMutiSelect ? (byte) 1 : (byte) 0) }, this,
						changeQuickRedirect, false, 6111,
						new Class[] { Boolean.TYPE }, Void.TYPE)) {
			PatchProxy.accessDispatch(
					new Object[] { new Byte(isMutiSelect ? (byte) 1 : (byte) 0) },
					this, changeQuickRedirect, false, 6111,
					new Class[] { Boolean.TYPE }, Void.TYPE);
			return;
		}
		// The config is built inline so GalleryFinal is initialised immediately before the camera
		// opens.
		GalleryFinal.openCamera(REQUEST_CODE_CAMERA,
				initGalleryFinalConfig(isMutiSelect), mTakeImageCallback);
	}

	final void takeImageFromCallery(boolean isMutiSelect) {
		if (PatchProxy.isSupport(new Object[] { new Byte(
						isMutiSelect ? (byte) 1 : (byte) 0) }, this,
						changeQuickRedirect, false, 6112,
						new Class[] { Boolean.TYPE }, Void.TYPE)) {
			PatchProxy.accessDispatch(
					new Object[] { new Byte(isMutiSelect ? (byte) 1 : (byte) 0) },
					this, changeQuickRedirect, false, 6112,
					new Class[] { Boolean.TYPE }, Void.TYPE);
			return;
		}
		// Always opens the multi-select gallery; the pick button passes false for isMutiSelect.
		GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY,
				initGalleryFinalConfig(isMutiSelect), mTakeImageCallback);
	}

	/**
	 * Plays the same dialog animation pair on exit as on entry.
	 */
	@Override
	public void finish() {
		if (PatchProxy.isSupport(new Object[0], this,
						changeQuickRedirect, false, 6106, new Class[0],
						Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
					false, 6106, new Class[0], Void.TYPE);
			return;
		}
		super.finish();
		overridePendingTransition(R.anim.dialog_view_in_anim, R.anim.dialog_view_out_anim);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (PatchProxy.isSupport(new Object[] { savedInstanceState },
						this, changeQuickRedirect, false, 6105,
						new Class[] { Bundle.class }, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { savedInstanceState },
					this, changeQuickRedirect, false, 6105, new Class[] { Bundle.class },
					Void.TYPE);
			return;
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_photo_util);
		mCancelTv = (TextView) findViewById(R.id.cancel_tv);
		mCancelTv.setOnClickListener(new OnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onClick(View v) {
				if (PatchProxy.isSupport(new Object[] { v }, this,
								changeQuickRedirect, false, 6101,
								new Class[] { View.class }, Void.TYPE)) {
					PatchProxy.accessDispatch(new Object[] { v }, this,
							changeQuickRedirect, false, 6101,
							new Class[] { View.class }, Void.TYPE);
					return;
				}
				finish();
			}
		});
		mPickTv = (TextView) findViewById(R.id.pick_tv);
		mPickTv.setOnClickListener(new OnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onClick(View v) {
				if (PatchProxy.isSupport(new Object[] { v }, this,
								changeQuickRedirect, false, 6102,
								new Class[] { View.class }, Void.TYPE)) {
					PatchProxy.accessDispatch(new Object[] { v }, this,
							changeQuickRedirect, false, 6102,
							new Class[] { View.class }, Void.TYPE);
					return;
				}
				takeImageFromCallery(false);
			}
		});
		mTakeTv = (TextView) findViewById(R.id.take_camera_tv);
		mTakeTv.setOnClickListener(new OnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onClick(View v) {
				if (PatchProxy.isSupport(new Object[] { v }, this,
								changeQuickRedirect, false, 6103,
								new Class[] { View.class }, Void.TYPE)) {
					PatchProxy.accessDispatch(new Object[] { v }, this,
							changeQuickRedirect, false, 6103,
							new Class[] { View.class }, Void.TYPE);
					return;
				}
				takeImageFromCamera(false);
			}
		});
		// Touching outside the dialog window also closes the activity.
		setFinishOnTouchOutside(true);
	}

	@Override
	public void onDestroy() {
		if (PatchProxy.isSupport(new Object[0], this,
						changeQuickRedirect, false, 6107, new Class[0],
						Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
					false, 6107, new Class[0], Void.TYPE);
			return;
		}
		// Releases the caller's listener so results arriving later cannot reach it.
		mOnPhotoChosenListener = null;
		super.onDestroy();
	}

}
