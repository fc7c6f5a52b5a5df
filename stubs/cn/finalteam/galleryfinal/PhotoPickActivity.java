/*
 * Part of the stand-in for the photo picker library cn.finalteam.galleryfinal (not served by any
 * registry): an invisible activity that asks the system for photos (picker or camera), writes each
 * one as a JPEG file in the edit cache folder, crops it to the configured size when asked, and
 * reports the files through GalleryFinal.
 */
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class PhotoPickActivity extends Activity {
    static final String EXTRA_MODE = "galleryfinal_mode";
    static final String EXTRA_PHOTO_PATH = "galleryfinal_photo_path";
    private static final int REQUEST_SYSTEM = 0x6f01;

    private int mMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMode = getIntent().getIntExtra(EXTRA_MODE, GalleryFinal.MODE_GALLERY_SINGLE);
        if (savedInstanceState != null) {
            return;
        }
        if (mMode == GalleryFinal.MODE_CROP) {
            String path = getIntent().getStringExtra(EXTRA_PHOTO_PATH);
            // In crop mode, the stub cuts the centre of the picture with no screen shown, unlike
            // GalleryFinal, whose crop opens an editing screen where the user sets the area.
            finishWith(path == null ? null : BitmapFactory.decodeFile(path));
            return;
        }
        Intent intent;
        if (mMode == GalleryFinal.MODE_CAMERA) {
            // With no EXTRA_OUTPUT the camera hands back only a small thumbnail bitmap in the data
            // extra. So pictures taken here are thumbnails, unlike GalleryFinal, which has the
            // camera write the full photo to a file.
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMode == GalleryFinal.MODE_GALLERY_MUTI);
        }
        try {
            startActivityForResult(intent, REQUEST_SYSTEM);
        } catch (Exception e) {
            GalleryFinal.deliverFailure("no activity to pick a photo");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SYSTEM) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            GalleryFinal.deliverFailure("cancelled");
            finish();
            return;
        }
        List<PhotoInfo> photos = new ArrayList<PhotoInfo>();
        try {
            if (mMode == GalleryFinal.MODE_CAMERA) {
                Bitmap bitmap = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
                if (bitmap == null && data.getData() != null) {
                    bitmap = decode(data.getData());
                }
                addPhoto(photos, bitmap);
            } else {
                List<Uri> uris = new ArrayList<Uri>();
                if (data.getClipData() != null) {
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        uris.add(data.getClipData().getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
                FunctionConfig config = GalleryFinal.getFunctionConfig();
                int max = mMode == GalleryFinal.MODE_GALLERY_MUTI && config != null && config.getMaxSize() > 0
                        ? config.getMaxSize() : 1;
                // The system picker cannot be limited, so pictures beyond the maximum are dropped
                // here without notice, unlike GalleryFinal, whose gallery stops the user at the
                // maximum.
                for (int i = 0; i < uris.size() && i < max; i++) {
                    addPhoto(photos, decode(uris.get(i)));
                }
            }
        } catch (IOException e) {
            GalleryFinal.deliverFailure(e.getMessage());
            finish();
            return;
        }
        if (photos.isEmpty()) {
            GalleryFinal.deliverFailure("no photo");
        } else {
            GalleryFinal.deliverSuccess(photos);
        }
        finish();
    }

    private void finishWith(Bitmap bitmap) {
        List<PhotoInfo> photos = new ArrayList<PhotoInfo>();
        try {
            addPhoto(photos, bitmap);
        } catch (IOException e) {
            photos.clear();
        }
        if (photos.isEmpty()) {
            GalleryFinal.deliverFailure("no photo");
        } else {
            GalleryFinal.deliverSuccess(photos);
        }
        finish();
    }

    private Bitmap decode(Uri uri) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }

    /** Crops the bitmap when the config asks, writes it as a JPEG file and adds it to photos. */
    private void addPhoto(List<PhotoInfo> photos, Bitmap bitmap) throws IOException {
        if (bitmap == null) {
            return;
        }
        FunctionConfig config = GalleryFinal.getFunctionConfig();
        if (mMode == GalleryFinal.MODE_CROP || (config != null && config.isCrop())) {
            bitmap = crop(bitmap, config);
        }
        File folder = GalleryFinal.getCoreConfig().getEditPhotoCacheFolder();
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, "IMG" + System.currentTimeMillis() + "_" + photos.size() + ".jpg");
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        PhotoInfo info = new PhotoInfo();
        info.setPhotoPath(file.getAbsolutePath());
        photos.add(info);
    }

    /**
     * The centre part of the bitmap with the crop's width:height ratio (1:1 when square), scaled
     * down to the crop size when larger.
     */
    static Bitmap crop(Bitmap source, FunctionConfig config) {
        int cropWidth = config == null ? 0 : config.getCropWidth();
        int cropHeight = config == null ? 0 : config.getCropHeight();
        if (config != null && config.isCropSquare()) {
            cropWidth = cropHeight = Math.max(cropWidth, cropHeight);
        }
        if (cropWidth <= 0 || cropHeight <= 0) {
            return source;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int w = width;
        int h = (int) ((long) width * cropHeight / cropWidth);
        if (h > height) {
            h = height;
            w = (int) ((long) height * cropWidth / cropHeight);
        }
        Bitmap cropped = Bitmap.createBitmap(source, (width - w) / 2, (height - h) / 2, Math.max(1, w), Math.max(1, h));
        if (w > cropWidth) {
            cropped = Bitmap.createScaledBitmap(cropped, cropWidth, cropHeight, true);
        }
        return cropped;
    }
}
