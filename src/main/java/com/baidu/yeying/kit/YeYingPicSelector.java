/*
 * Drives a picture picker overlay: build wires the overlay and its album, camera and cancel
 * buttons, each of which hides the overlay after acting. gallery and camera launch activities for
 * result through holder with request codes 1 and 2; camera first prepares a timestamped file path
 * and hands the camera app a FileProvider URI for it. getBase64Pic, given the result's request
 * code and intent, finds the image path, scales the image to fit 720x1024, and returns its JPEG
 * bytes as Base64. picturePath is shared between createImageFile and getBase64Pic, so a camera
 * result is read from the last path camera prepared.
 */
package com.baidu.yeying.kit;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

public class YeYingPicSelector {

	private Activity holder;
	private RelativeLayout picSelector;
	private static final int PHOTO_REQUEST_GALLERY = 1;
	private static final int PHOTO_REQUEST_CAMERA = 2;
	private String picturePath;

	public YeYingPicSelector(RelativeLayout picSelector, Activity holder) {
		this.picSelector = picSelector;
		this.holder = holder;
	}

	final void camera() {
		Intent takePictureIntent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		try {
			// Proceeds only if some app can handle the capture intent and a target file could be
			// prepared; otherwise nothing is launched and no result arrives.
			if (takePictureIntent.resolveActivity(holder.getPackageManager()) != null) {
				File photoFile = createImageFile();
				if (photoFile != null) {
					// The authority is the package name plus .fileprovider, which must match the
					// provider declared for the app; the write-grant flag lets the camera app
					// write into that file.
					Uri photoURI = FileProvider.getUriForFile(holder,
							holder.getPackageName() + ".fileprovider", photoFile);
					takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
							photoURI);
					takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
					holder.startActivityForResult(takePictureIntent,
							PHOTO_REQUEST_CAMERA);
				}
			}

		} catch (Exception e) {
			Log.e("camera error", e.getMessage());
		}

	}

	final void cancelSelect() {
		if (picSelector != null)
			picSelector.setVisibility(View.GONE);
	}

	/**
	 * Decodes at a coarse sample size, which BitmapFactory rounds down to a power of two, then
	 * scales exactly to fit inside w x h keeping the aspect ratio. With 720x1024, a 3000x4000
	 * photo gives ratios 4.17 and 3.91, so inSampleSize is 4 and it decodes at 750x1000; scale
	 * min(0.96, 1.024) = 0.96 then gives 720x960. A 500x600 image leaves both ratios 0, decodes at
	 * full size, and scale 1.44 enlarges it to 720x864.
	 */
	private Bitmap convertToBitmap(String path, int w, int h) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// 设置为true,表示解析Bitmap对象，该对象不占内存
		opts.inJustDecodeBounds = true;
		opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
		// With inJustDecodeBounds set, this call only fills outWidth and outHeight.
		BitmapFactory.decodeFile(path, opts);
		// 取出图片的宽和高
		int srcWidth = opts.outWidth;
		int srcHeight = opts.outHeight;
		float scaleWidth = 0;
		float scaleHeight = 0;

		if (srcWidth > w || srcHeight > h) {
			// 计算缩放比
			 scaleWidth = ((float) srcWidth) / w;
			 scaleHeight = ((float) srcHeight) / h;
		}
		// 设置为false,解析Bitmap对象加入到内存中
		opts.inJustDecodeBounds = false;
		opts.inSampleSize = (int) Math.max(scaleWidth, scaleHeight);
		WeakReference<Bitmap> weak = new WeakReference<Bitmap>(
				BitmapFactory.decodeFile(path, opts));
		// A null here, as for an unreadable file, throws on the next line, and getBase64Pic then
		// returns an empty string.
		Bitmap decoded = weak.get();
		float scale = Math.min((float) w / decoded.getWidth(),
				(float) h / decoded.getHeight());
		return Bitmap.createScaledBitmap(decoded,
				Math.max(1, Math.round(decoded.getWidth() * scale)),
				Math.max(1, Math.round(decoded.getHeight() * scale)), true);
	}

	/**
	 * Only builds a path under the app's external Pictures directory, creating the directory if
	 * missing; no file is written here. Returns null when that storage is unavailable, and stores
	 * the path in picturePath for the later camera result.
	 */
	private File createImageFile() {
		File image=null;
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
		String date = dateFormat.format(new Date());
		String imageFileName = "BDYY_" + date + ".jpg";
		File storageDir = holder
				.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		if (storageDir != null && (storageDir.exists() || storageDir.mkdir())) {
			try {
				picturePath = storageDir.getPath() + File.separator
						+ imageFileName;
				image = new File(picturePath);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return image;
	}

	final void gallery() {
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		try {
			holder.startActivityForResult(intent, PHOTO_REQUEST_GALLERY);

		} catch (Exception e) {
			Log.e("gallery error", e.getMessage());
		}
	}

	/**
	 * Resolves a content URI to a filesystem path through the DATA column; returns null when the
	 * query yields no cursor, no row or no such column.
	 */
	private String getGalleryPicturePath(Intent data) {
		Uri myUri = data.getData();
		String[] filePathColumn = { MediaStore.Images.Media.DATA };
		Cursor cursor = holder.getContentResolver().query(myUri,
				filePathColumn, null, null, null);
		if (cursor == null)
			return null;
		String picturePath = null;
		try {
			if (cursor.moveToFirst()) {
				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				if (columnIndex >= 0)
					picturePath = cursor.getString(columnIndex);
			}
		} finally {
			cursor.close();
		}
		return picturePath;
	}

	public void build() {
		// Tapping the overlay itself, outside the buttons, dismisses it.
		picSelector.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cancelSelect();

			}
		});
		// Button ids are looked up by name at runtime, so the overlay layout must contain
		// album_button, cammera_button and cancel_button, or findViewById returns null and wiring
		// the listener fails.
		Button album_button = (Button) picSelector.findViewById(holder
				.getResources().getIdentifier("album_button", "id",
						holder.getPackageName()));
		album_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				gallery();
				cancelSelect();
			}
		});
		Button cammera_button = (Button) picSelector.findViewById(holder
				.getResources().getIdentifier("cammera_button", "id",
						holder.getPackageName()));
		cammera_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				camera();
				cancelSelect();
			}
		});
		Button cancel_button = (Button) picSelector.findViewById(holder
				.getResources().getIdentifier("cancel_button", "id",
						holder.getPackageName()));
		cancel_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cancelSelect();
			}
		});
	}

	public String getBase64Pic(int requestCode, Intent data) {
		try {
			// For a gallery result the path comes from the returned URI; for any other request
			// code the path left by createImageFile is used.
			if (requestCode == PHOTO_REQUEST_GALLERY && data != null) {
				picturePath = getGalleryPicturePath(data);
			}
			if (picturePath != null && !picturePath.trim().equals("")) {
				Bitmap bitmap = convertToBitmap(picturePath, 720, 1024);

				ByteArrayOutputStream bout = null;
				bout = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bout);
				byte[] bitmapBytes = bout.toByteArray();
				String picBase64 = Base64.encodeToString(bitmapBytes,
						Base64.DEFAULT);
				return picBase64;
			}
		} catch (Exception e) {
		}
		// Empty string on any failure or when no path is known.
		return "";
	}

}
