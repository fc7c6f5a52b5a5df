/*
 * Decodes, samples, crops, rescales and re-encodes Android bitmaps, turns streams and bitmaps into
 * byte arrays, and reports screen size and storage locations. Each public method except
 * getAlbumName and getImageName first asks PatchProxy.isSupport whether the call is redirected,
 * passing the shared static changeQuickRedirect and the method's own number; if it is,
 * accessDispatch supplies the result and the body is skipped. The resizing path first decodes a
 * file into a Bitmap to learn its size. scaleToTargetSize then decodes it again, scales it with a
 * Matrix and writes JPEG over the same file. The sampled decoders read bounds first with
 * inJustDecodeBounds, derive inSampleSize through calculateInSampleSize or the screen size, then
 * decode for real.
 */
package com.baidu.lbs.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.util.DisplayMetrics;

import com.baidu.lbs.commercialism.app.DuApp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片工具类
 *
 */
public class ImageUtil {

    /**
     * The only non-constant static state in the class; every PatchProxy check below reads it to
     * decide whether a method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 内存卡上新建文件夹路径
     */
    public static String getAlbumName() {
        // Also used by getAlbumDir as the name of the folder under the public Pictures directory.
        return "";
    }

    /**
     * Default chunk size in bytes for the one-argument inputStream2ByteArray; each read fills at
     * most this many bytes before they are appended to the output.
     */
    private static final int BUFFER_SIZE = 1024;

    /**
     * 获取缩放到适合的图片大小 默认 800.
     *
     * @param imagePth 图片绝对地址
     */
    public static void adjustImgSize(String imagePth) {
        // Delegates to the three-argument form with an 800x800 bounding box. An image larger than
        // 800 on either side is rewritten in place, and smaller ones are left alone.
        if (PatchProxy.isSupport(new Object[]{imagePth}, null, changeQuickRedirect, true, 6860, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{imagePth}, null, changeQuickRedirect, true, 6860, new Class[]{String.class}, void.class);
        } else {
            adjustImgSize(imagePth, 800, 800);
        }
    }

    /**
     * 获取缩放到适合的图片大小.
     *
     * @param imagePth  图片绝对地址
     * @param maxWidth  缩放到最宽的宽度
     * @param maxHeight 缩放到最长的高度
     */
    public static void adjustImgSize(String imagePth, int maxWidth, int maxHeight) {
        if (PatchProxy.isSupport(new Object[]{imagePth, new Integer(maxWidth), new Integer(maxHeight)}, null, changeQuickRedirect, true, 6861, new Class[]{String.class, int.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{imagePth, new Integer(maxWidth), new Integer(maxHeight)}, null, changeQuickRedirect, true, 6861, new Class[]{String.class, int.class, int.class}, void.class);
        } else if (imagePth != null) {
            // The full image is decoded here only to read its width and height; scaleToTargetSize
            // decodes the file again itself before writing.
            Bitmap bitmap = BitmapFactory.decodeFile(imagePth);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Images already within both limits are not rewritten and keep their original
            // encoding; only oversized images are re-encoded as JPEG.
            if (width > maxWidth || height > maxHeight) {
                // Both branches pass a float, so the double overload of scaleToTargetSize is
                // chosen. The side with the larger ratio to its limit is set to that limit and the
                // other side follows the aspect ratio, e.g. 2000x3000 with 800x800 becomes 533x800.
                if ((float) width / maxWidth > (float) height / maxHeight) {
                    // 缩放图片，比例按width/maxWidth计算 width-maxWidth，height-height * (maxWidth/width)
                    scaleToTargetSize(imagePth, maxWidth, height * ((float) maxWidth / width));
                } else {
                    // Ties also land here: a 1600x1600 image gives 2.0 against 2.0, so the height
                    // is set to 800 and the width to 1600*(800/1600)=800.
                    scaleToTargetSize(imagePth, width * ((float) maxHeight / height), maxHeight);
                }

                width = bitmap.getWidth();
                height = bitmap.getHeight();
                // The first decode is recycled only after scaling, so it and scaleToTargetSize's
                // own decode of the same file are in memory together.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
    }

    /**
     * 重置图片尺寸，将图片宽等比例缩小至屏幕宽度范围以内，长大于屏幕 则返回true，否则false。
     *
     * @param imagePath 图片绝对地址
     * @return 长大于屏幕范围返回true，否则false
     */
    public static boolean adjustImgSizeByWidth(String imagePath) {
        // Always rescales the file so its width equals the screen width, enlarging narrow images
        // as well as shrinking wide ones, with the height scaled by the same factor. The return
        // value says whether that scaled height exceeds the screen height. Screen sizes come from
        // the application context.
        if (PatchProxy.isSupport(new Object[]{imagePath}, null, changeQuickRedirect, true, 6862, new Class[]{String.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{imagePath}, null, changeQuickRedirect, true, 6862, new Class[]{String.class}, boolean.class);
        }
        // A null path returns false without touching any file.
        if (imagePath == null) {
            return false;
        }
        boolean isLong = false;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int screenWidth = ImageUtil.getScreenWidth(DuApp.getAppContext());
        int screenHeight = ImageUtil.getScreenHeight(DuApp.getAppContext());
        // 缩放图片，比例按width/maxWidth计算 width-maxWidth，height-height * (maxWidth/width)
        float scale = (float) screenWidth / (float) width;
        // screenWidth is an int but height*scale is a float, so the double overload of
        // scaleToTargetSize is chosen. Example: a 720x2000 image on a 1080x1920 screen gives scale
        // 1.5 and a 1080x3000 result.
        scaleToTargetSize(imagePath, screenWidth, height * scale);
        // Continuing the example, 3000 > 1920 so the image is reported as long. A 1440x1920 image
        // on the same screen scales by 0.75 to 1080x1440 and returns false.
        if (height * scale > screenHeight) {
            isLong = true;
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return isLong;
    }

    /**
     * 将Bitmap转换成字节数组
     *
     * @param bm 要转换的bitmap
     * @return null：失败
     */
    public static byte[] bitmap2Bytes(Bitmap bm) {
        // Encodes the bitmap as PNG into memory. The quality argument of 100 has no effect for
        // lossless PNG, so the bytes hold the full image at its original size. Returns null only
        // for a null bitmap.
        if (PatchProxy.isSupport(new Object[]{bm}, null, changeQuickRedirect, true, 6845, new Class[]{Bitmap.class}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{bm}, null, changeQuickRedirect, true, 6845, new Class[]{Bitmap.class}, byte[].class);
        }
        if (bm == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] array = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return array;
    }

    /**
     * 计算缩放大小。
     *
     * @param options   配置inJustDecodeBounds属性并解码出来的options
     * @param reqWidth  这里一定要将其设置成你想要的 大小 直接影响缩放效果
     * @param reqHeight 这里一定要将其设置成你想要的大小 直接影响缩放效果
     * @return 1：失败
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Picks an integer subsample factor. Each side's size is divided by its requested size and
        // rounded to the nearest integer, and the smaller of the two factors is kept. Example with
        // getSmallBitmap's 360x600: a 2000x3000 image gives round(5.0)=5 for height and
        // round(5.56)=6 for width, so 5.
        if (PatchProxy.isSupport(new Object[]{options, new Integer(reqWidth), new Integer(reqHeight)}, null, changeQuickRedirect, true, 6836, new Class[]{BitmapFactory.Options.class, int.class, int.class}, int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{options, new Integer(reqWidth), new Integer(reqHeight)},
                    null, changeQuickRedirect, true, 6836, new Class[]{BitmapFactory.Options.class, int.class, int.class}, int.class);
        }
        int inSampleSize = 1;
        int height = options.outHeight;
        int width = options.outWidth;
        // An image within both requested sizes keeps 1, meaning a full-resolution decode.
        if (height > reqHeight || width > reqWidth) {
            inSampleSize = Math.round((float) height / (float) reqHeight);
            int widthSample = Math.round((float) width / (float) reqWidth);
            // When one side is far under its target the result can drop to 0. For example,
            // 1000x100 against 800x800 gives round(1.25)=1 and round(0.125)=0. BitmapFactory
            // treats any inSampleSize below 1 as 1.
            inSampleSize = (inSampleSize >= widthSample) ? widthSample : inSampleSize;
        }

        return inSampleSize;
    }

    /**
     * 计算缩放大小。
     *
     * @param reqWidth  这里一定要将其设置成你想要的 大小 直接影响缩放效果
     * @param reqHeight 这里一定要将其设置成你想要的大小 直接影响缩放效果
     * @return 1：失败
     */
    public static int calculateInSampleSize(int outWidth, int outHeight, int reqWidth, int reqHeight) {
        // Same rounding and smaller-factor rule as the Options overload, but on plain sizes, so
        // callers can pass screen dimensions. Example: a 3000x4000 image against 1080x1920 gives
        // round(2.08)=2 for height and round(2.78)=3 for width, so 2.
        if (PatchProxy.isSupport(new Object[]{new Integer(outWidth), new Integer(outHeight), new Integer(reqWidth), new Integer(reqHeight)}, null, changeQuickRedirect, true, 6844, new Class[]{int.class, int.class, int.class, int.class}, int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(outWidth), new Integer(outHeight), new Integer(reqWidth), new Integer(reqHeight)},
                    null, changeQuickRedirect, true, 6844, new Class[]{int.class, int.class, int.class, int.class}, int.class);
        }
        int inSampleSize = 1;
        // Non-positive limits leave the factor at 1. Without this check a zero limit would make
        // the float division yield infinity, and Math.round would return Integer.MAX_VALUE.
        if (reqWidth > 0 && reqHeight > 0) {
            if (outHeight > reqHeight || outWidth > reqWidth) {
                float widthScale = (float) outWidth / reqWidth;
                float heightScale = (float) outHeight / reqHeight;
                inSampleSize = Math.round(heightScale);
                // Keeps whichever rounded factor is smaller; Math.round(widthScale) is evaluated
                // twice with the same value.
                inSampleSize = inSampleSize >= Math.round(widthScale) ? Math.round(widthScale) : inSampleSize;
            }
        }

        return inSampleSize;
    }

    /**
     * 中心裁剪
     *
     * @param orign
     * @param width
     * @param height
     */
    public static Bitmap centerCrop(Bitmap orign, int width, int height) {
        // Cuts a width by height window from the middle of orign. On any side where the window is
        // larger than the source, it is shrunk to the source size. Returns null for a null source
        // or a non-positive size.
        if (PatchProxy.isSupport(new Object[]{orign, new Integer(width), new Integer(height)}, null, changeQuickRedirect, true, 6841, new Class[]{Bitmap.class, int.class, int.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{orign, new Integer(width), new Integer(height)}, null, changeQuickRedirect, true, 6841, new Class[]{Bitmap.class, int.class, int.class}, Bitmap.class);
        }
        if (orign == null || width <= 0 || height <= 0) {
            return null;
        }

        int originWidth = orign.getWidth();
        int originHeight = orign.getHeight();

        // Clamping keeps the crop rectangle inside the source; Bitmap.createBitmap throws when x
        // plus width exceeds the source width.
        if (width > originWidth) {
            width = originWidth;
        }

        if (height > originHeight) {
            height = originHeight;
        }

        // Example: a 1000x800 source with a 400x400 window gives samplX=500-200=300 and
        // samplY=400-200=200. After clamping, both offsets stay at or above 0 and the rectangle
        // ends inside the source.
        int samplY = (originHeight / 2 - height / 2);
        int samplX = (originWidth / 2 - width / 2);
        Bitmap scaledBitmap = Bitmap.createBitmap(orign, samplX, samplY, width, height);

        return scaledBitmap;
    }

    /**
     * 通过缩放
     *
     * @param context
     * @param path
     * @return Bitmap
     */
    public static Bitmap compressBitmapByPath(Context context, String path) {
        // Decodes the file subsampled to roughly screen size. Images wider than tall divide their
        // width by the screen width only. Other images go through calculateInSampleSize against
        // the screen width and height. Example: a 4000x3000 photo on a 1080-wide screen gives
        // round(3.70)=4.
        if (PatchProxy.isSupport(new Object[]{context, path}, null, changeQuickRedirect, true, 6840, new Class[]{Context.class, String.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{context, path}, null, changeQuickRedirect, true, 6840, new Class[]{Context.class, String.class}, Bitmap.class);
        }
        Bitmap bitmap = null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;//不去真的解析图片，只是获取图片的头部信息，包含宽高等；

        // With inJustDecodeBounds set, this call only fills outWidth and outHeight in options; its
        // null Bitmap result is ignored.
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth > options.outHeight) {
            options.inSampleSize = Math.round((float) options.outWidth / ImageUtil.getScreenWidth(context));
        } else {
            // Example: a 1000x1500 portrait on a 1080x1920 screen fits both limits, so the factor
            // stays 1.
            options.inSampleSize = ImageUtil.calculateInSampleSize(options.outWidth, options.outHeight,
                    ImageUtil.getScreenWidth(context), ImageUtil.getScreenHeight(context));
        }

        // Must be cleared before the second decode, or BitmapFactory would again return only
        // bounds and the method would yield null.
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(path, options);

        return bitmap;
    }

    /**
     * 通过质量压缩
     *
     * @param bmp
     * @param file
     */
    public static void compressBmpToFile(Bitmap bmp, File file, int quality) {
        // Re-encodes bmp as JPEG, starting at quality and lowering it by 20 on each pass while the
        // output is above PIC_MAX_SIZE (5000) thousand bytes. The final bytes are then written to
        // file. Example: starting at 90, passes use 90, then 70, then 50, and stop at the first
        // result that is small enough.
        if (PatchProxy.isSupport(new Object[]{bmp, file, new Integer(quality)}, null, changeQuickRedirect, true, 6839, new Class[]{Bitmap.class, File.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{bmp, file, new Integer(quality)}, null, changeQuickRedirect, true, 6839, new Class[]{Bitmap.class, File.class, int.class}, void.class);
        } else {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = quality;
            bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
            int length = baos.toByteArray().length;
            // length/1000 is integer division, so 5,000,999 bytes counts as 5000 and ends the
            // loop.
            while (length / 1000 > PIC_MAX_SIZE) {
                baos.reset();
                options -= 20;
                bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
                length = baos.toByteArray().length;
            }
            // Write errors are printed and swallowed, so callers get no signal that the file was
            // not written.
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                fos.write(baos.toByteArray());
                fos.flush();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Both closes share one try. If the FileOutputStream could not be opened, fos is
                // null and the resulting exception is caught and printed here.
                try {
                    baos.close();
                    fos.close();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }

    }

    /**
     * 提交图片最大值
     */
    public static final int PIC_MAX_SIZE = 5000;

    /**
     * 解析流中的数据到Bitmap并进行缩放
     *
     * @param stream
     * @param width
     * @param height
     * @return Bitmap
     */
    public static Bitmap decodeBitmapBySize(InputStream stream, int width, int height) {
        // Buffers the whole stream into memory first, because sampled decoding makes two passes
        // over the same data. The stream is closed by inputStream2ByteArray. A null or failed
        // stream gives null bytes, which the byte overload turns into a null result.
        if (PatchProxy.isSupport(new Object[]{stream, new Integer(width), new Integer(height)}, null, changeQuickRedirect, true, 6842, new Class[]{InputStream.class, int.class, int.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{stream, new Integer(width), new Integer(height)}, null, changeQuickRedirect, true, 6842, new Class[]{InputStream.class, int.class, int.class}, Bitmap.class);
        }
        return decodeBitmapBySize(inputStream2ByteArray(stream), width, height);
    }

    /**
     * 从字节数组解析Bitmap并进行缩放
     *
     * @param bytes
     * @param width
     * @param height
     * @return Bitmap
     */
    public static Bitmap decodeBitmapBySize(byte[] bytes, int width, int height) {
        // Two-pass decode. The first pass reads only the header sizes, and calculateInSampleSize
        // turns them and the requested width and height into a factor. The second pass decodes at
        // that reduced resolution. Null bytes, or a non-positive width or height, skip decoding
        // and return null.
        if (PatchProxy.isSupport(new Object[]{bytes, new Integer(width), new Integer(height)}, null, changeQuickRedirect, true, 6843, new Class[]{byte[].class, int.class, int.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{bytes, new Integer(width), new Integer(height)}, null, changeQuickRedirect, true, 6843, new Class[]{byte[].class, int.class, int.class}, Bitmap.class);
        }
        Bitmap bitmap = null;

        if (bytes != null && width > 0 && height > 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;//不去真的解析图片，只是获取图片的头部信息，包含宽高等；

            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            // Example: 4000x3000 bytes requested at 200x200 give round(15)=15 for height and
            // round(20)=20 for width, so the factor is 15.
            options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, width, height);

            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        }

        return bitmap;
    }

    /**
     * 删除临时文件。
     *
     * @param ImagePathTemp 图片绝对路径
     */
    public static void deleteTempFile(String ImagePathTemp) {
        // Deletes the file if it exists; a missing path is a no-op. The boolean from delete is
        // ignored, so a failed deletion is silent.
        if (PatchProxy.isSupport(new Object[]{ImagePathTemp}, null, changeQuickRedirect, true, 6846, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{ImagePathTemp}, null, changeQuickRedirect, true, 6846, new Class[]{String.class}, void.class);
        } else {
            File file = new File(ImagePathTemp);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * 获取相册路径。
     */
    public static File getAlbumDir() {
        // Builds the album folder under the shared public Pictures directory, creating it and any
        // missing parents on first use. The mkdirs result is not checked, so the returned File may
        // not exist if creation failed.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 6847, new Class[0], File.class)) {
            return (File) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 6847, new Class[0], File.class);
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), getAlbumName());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Returns the external storage root followed by a separator, ready for a file name such as
     * getImageName to be appended; context is not used.
     */
    public static String getImagePath(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 6852, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 6852, new Class[]{Context.class}, String.class);
        }
        String path = Environment.getExternalStorageDirectory() + File.separator;
        return path;
    }

    /**
     * Returns the app-specific external cache directory plus a separator, in contrast to the
     * shared root used by getImagePath.
     */
    public static String getImageInternPath(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 6853, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 6853, new Class[]{Context.class}, String.class);
        }
        String path = context.getExternalCacheDir() + File.separator;
        return path;
    }

    /**
     * 图片名称
     */
    public static String getImageName() {
        // Fixed name, so two saves into the same directory under this name write to the same file.
        return "image.jpg";
    }

    /**
     * 读取运行时内存信息
     */
    public static void getMemoryInfo() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 6851, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 6851, new Class[0], void.class);
        } else {
            long maxMemory = Runtime.getRuntime().maxMemory();
            long totalMemory = Runtime.getRuntime().totalMemory();
            long freeMemory = Runtime.getRuntime().freeMemory();
        }
    }

    /**
     * 获取屏幕高度。
     *
     * @param context
     */
    public static int getScreenHeight(Context context) {
        // Reads heightPixels from the context's current display metrics and returns 0 when the
        // context has no Resources.
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 6850, new Class[]{Context.class}, int.class)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 6850, new Class[]{Context.class}, int.class)).intValue();
        }
        int screenHeight = 0;
        if (context.getResources() != null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();

            screenHeight = dm.heightPixels;
        }

        return screenHeight;
    }

    /**
     * 获取屏幕宽度。
     *
     * @param context
     */
    public static int getScreenWidth(Context context) {
        // Width counterpart of getScreenHeight, read from widthPixels. These pixel sizes follow
        // the current orientation, so width and height swap when the screen rotates.
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 6849, new Class[]{Context.class}, int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 6849, new Class[]{Context.class}, int.class);
        }
        int screenWidth = 0;
        if (context.getResources() != null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            screenWidth = dm.widthPixels;
        }

        return screenWidth;
    }

    /**
     * 压缩图片
     *
     * @param filePath
     */
    public static Bitmap getSmallBitmap(String filePath) {
        // Decodes the file subsampled to about 360 wide by 600 high, using the Options overload of
        // calculateInSampleSize. Because of its rounding rule, the result can be somewhat larger
        // or smaller than that box.
        if (PatchProxy.isSupport(new Object[]{filePath}, null, changeQuickRedirect, true, 6837, new Class[]{String.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{filePath}, null, changeQuickRedirect, true, 6837, new Class[]{String.class}, Bitmap.class);
        }
        Bitmap bitmap = null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;//不去真的解析图片，只是获取图片的头部信息，包含宽高等；

        BitmapFactory.decodeFile(filePath, options);
        // The options were filled by the bounds-only decode just above, so outWidth and outHeight
        // hold the file's real size here.
        options.inSampleSize = calculateInSampleSize(options, 360, 600);

        options.inJustDecodeBounds = false;
        // Returns null when the file is missing or not an image, since decodeFile reports failure
        // that way.
        bitmap = BitmapFactory.decodeFile(filePath, options);
        return bitmap;
    }

    /**
     * 判断是否存在SD卡
     */
    public static boolean hasSdCard() {
        // True only when the external storage state is exactly MEDIA_MOUNTED; read-only mounts and
        // every other state give false.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 6848, new Class[0], boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 6848, new Class[0], boolean.class);
        }
        boolean sdState = true;
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            sdState = false;
        }
        return sdState;
    }

    /**
     * 将输入流转换成字节数组
     *
     * @param inStream
     * @return null：失败
     */
    public static byte[] inputStream2ByteArray(InputStream inStream) {
        // Uses the 1024-byte default buffer; the two-argument form sets the closing and failure
        // rules.
        if (PatchProxy.isSupport(new Object[]{inStream}, null, changeQuickRedirect, true, 6854, new Class[]{InputStream.class}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{inStream}, null, changeQuickRedirect, true, 6854, new Class[]{InputStream.class}, byte[].class);
        }
        return inputStream2ByteArray(inStream, BUFFER_SIZE);
    }

    /**
     * 将输入流转换成字节数组
     *
     * @param inStream
     * @return null：失败
     */
    public static byte[] inputStream2ByteArray(InputStream inStream, int bufferSize) {
        // Copies the whole stream into memory and closes inStream on success and on read failure
        // alike, so the caller must not use it afterwards. A null stream returns null.
        if (PatchProxy.isSupport(new Object[]{inStream, new Integer(bufferSize)}, null, changeQuickRedirect, true, 6855, new Class[]{InputStream.class, int.class}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{inStream, new Integer(bufferSize)}, null, changeQuickRedirect, true, 6855, new Class[]{InputStream.class, int.class}, byte[].class);
        }
        if (inStream == null) {
            return null;
        }
        // A zero or negative size falls back to 1, reading one byte per call. With a zero-length
        // buffer, read would return 0 forever and never reach end of stream.
        int size = bufferSize > 0 ? bufferSize : 1;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[size];
        int len;
        try {
            // Reads until end of stream. After an IOException, null is returned.
            while ((len = inStream.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
        } catch (IOException e) {
            // On a read error the bytes gathered so far are discarded, and finally still closes
            // both streams before null is returned.
            e.printStackTrace();
            return null;
        } finally {
            try {
                bos.close();
                inStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        byte[] array = bos.toByteArray();

        return array;
    }

    /**
     * 保存图片
     *
     * @param bitmap
     */
    public static void saveBitmapToFile(Bitmap bitmap, String path, String fName) {
        // Writes bitmap as lossless PNG to the file fName inside path, creating a directory first.
        // Any failure, including a null bitmap or a path without a separator, is printed and
        // swallowed, so nothing tells the caller the save failed.
        if (PatchProxy.isSupport(new Object[]{bitmap, path, fName}, null, changeQuickRedirect, true, 6838, new Class[]{Bitmap.class, String.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{bitmap, path, fName}, null, changeQuickRedirect, true, 6838, new Class[]{Bitmap.class, String.class, String.class}, void.class);
        } else {
            BufferedOutputStream os = null;
            try {
                File file = new File(path, fName);
                // The folder made is the part of path before its last separator. For example, a
                // path ending in a separator, such as /sdcard/pics/, gives /sdcard/pics itself.
                String fileName = path.substring(0, path.lastIndexOf(File.separator));

                File dirFile = new File(fileName);
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }
                // createNewFile leaves an existing file in place. The FileOutputStream below then
                // truncates it, so an older image with the same name is replaced.
                file.createNewFile();

                os = new BufferedOutputStream(new FileOutputStream(file));
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (os != null) {
                    try {
                        os.close();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }

    }

    /**
     * 通过精细调正图片至指定尺寸
     *
     * @param path 文件路径
     * @param newWidth 新图的宽
     * @param newHeight 新图的高
     */
    public static void scaleToTargetSize(String path, double newWidth, double newHeight) {
        // Decodes path and stretches it to newWidth by newHeight with separate horizontal and
        // vertical factors, so the aspect ratio is kept only if the caller keeps it. The result is
        // written as JPEG quality 90 over the same file, whatever its earlier format or extension.
        if (PatchProxy.isSupport(new Object[]{path, new Double(newWidth), new Double(newHeight)}, null, changeQuickRedirect, true, 6859, new Class[]{String.class, double.class, double.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{path, new Double(newWidth), new Double(newHeight)}, null, changeQuickRedirect, true, 6859, new Class[]{String.class, double.class, double.class}, void.class);
        } else {
            // 获得图片
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            // 取得图片大小
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // 计算缩放比例
            float scaleWidth = (float) newWidth / width;
            // Example: 2000x3000 to 533.3x800 gives about 0.2667 on both axes, so the shape is
            // kept. 2000x3000 to 800x800 would give 0.4 and 0.2667 and distort it.
            float scaleHeight = (float) newHeight / height;
            // 取得想要缩放的matrix参数
            Matrix matrix = new Matrix();
            // The true flag in the createBitmap call below turns on filtering, which smooths the
            // image as it is scaled.
            matrix.postScale(scaleWidth, scaleHeight);
            // 得到新的图片

            Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
                    matrix, true);
            FileOutputStream fos = null;
            try {
                // Opening the output truncates the source file; this works because the image was
                // fully decoded into memory above.
                fos = new FileOutputStream(new File(path));
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }

    }

    /**
     * 通过精细调正图片至指定尺寸
     *
     * @param path 文件路径
     * @param newWidth 新图的宽
     * @param newHeight 新图的高
     */
    public static void scaleToTargetSize(String path, int newWidth, int newHeight) {
        // Int-size variant with the same steps: decode, stretch per axis, then JPEG quality 90
        // over the same path. Calls with float or double sizes, as in adjustImgSize and
        // adjustImgSizeByWidth, land on the double overload instead.
        if (PatchProxy.isSupport(new Object[]{path, new Integer(newWidth), new Integer(newHeight)}, null, changeQuickRedirect, true, 6858, new Class[]{String.class, int.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{path, new Integer(newWidth), new Integer(newHeight)}, null, changeQuickRedirect, true, 6858, new Class[]{String.class, int.class, int.class}, void.class);
        } else {
            // 获得图片
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            // 取得图片大小
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // 计算缩放比例
            float scaleWidth = (float) newWidth / width;
            // Casting to float before dividing keeps the fraction; integer division would give 0
            // for any shrink, such as 800/2000.
            float scaleHeight = (float) newHeight / height;
            // 取得想要缩放的matrix参数
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            // 得到新的图片

            Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
                    matrix, true);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(new File(path));
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }

    }

    /**
     * Writes bitmap as JPEG quality 80 to path and returns whether the encoder reported success.
     * attempts counts encodes already made, so a call starting at 0 encodes at most three times
     * (attempts 0, 1 and 2) before returning false. A missing directory or another I/O error
     * returns false without retrying.
     */
    public static boolean convertToJpg(Bitmap bitmap, String path, int attempts) {
        if (PatchProxy.isSupport(new Object[]{bitmap, path, new Integer(attempts)}, null, changeQuickRedirect, true, 6857, new Class[]{Bitmap.class, String.class, int.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{bitmap, path, new Integer(attempts)}, null, changeQuickRedirect, true, 6857, new Class[]{Bitmap.class, String.class, int.class}, boolean.class);
        }
        BufferedOutputStream bos = null;
        try {
            // FileOutputStream creates or truncates the file at path, so a failed encode can leave
            // an empty or partial file behind.
            bos = new BufferedOutputStream(new FileOutputStream(path));
            boolean success = bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            if (success) {
                bos.flush();
                bos.close();

                return true;
            }
            // Closing before the retry releases the file so the next attempt can reopen and
            // truncate it.
            bos.close();

            // If the encoder reports failure, the call repeats with attempts raised by one, while
            // fewer than three attempts have been made.
            return attempts + 1 < 3 && convertToJpg(bitmap, path, attempts + 1);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Decodes fromPath and hands the bitmap to the Bitmap overload, which writes JPEG at toPath.
     * fromPath may be in any format BitmapFactory reads and may equal toPath, since the image is
     * fully decoded before writing. attempts of 3 or more return false without reading anything.
     */
    public static boolean convertToJpg(String fromPath, String toPath, int attempts) {
        if (PatchProxy.isSupport(new Object[]{fromPath, toPath, new Integer(attempts)}, null, changeQuickRedirect, true, 6856, new Class[]{String.class, String.class, int.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{fromPath, toPath, new Integer(attempts)}, null, changeQuickRedirect, true, 6856, new Class[]{String.class, String.class, int.class}, boolean.class);
        }
        if (attempts < 3) {
            Bitmap bitmap = BitmapFactory.decodeFile(fromPath);
            // decodeFile returns null for a missing or undecodable file. The method then stops
            // without retrying, because retries cover only encoding.
            if (bitmap == null) {
                return false;
            }
            return convertToJpg(bitmap, toPath, attempts);
        }
        return false;
    }
}
