/*
 * Static helpers that decode images from files, content URIs and resources at reduced size,
 * reshape bitmaps (thumbnails, circular and rounded-corner masks, mosaic, brightness,
 * pressed-state selectors), and encode them as JPEG or PNG bytes, Base64 text or files under size
 * limits. Every public method first calls PatchProxy.isSupport with its arguments, parameter types
 * and return type against the shared changeQuickRedirect field. When that call reports support,
 * accessDispatch supplies the result and the local body is skipped. Higher-level methods chain
 * lower ones: getSmallBitmap feeds bitmapToString and compressImage(String,int), adjustBrightness
 * feeds createPressedDrawable and then createSelector, and filterFileImage runs resizeBitmap and
 * then bitmap2Bytes. The shared Canvas, Paint and Rect fields are used only by
 * createBitmapThumbnail, which is synchronized on the class.
 */
package com.baidu.lbs.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Base64;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil
{
  /**
   * Pixel-count ceiling of 1,000,000; the sampling loop in createBitmapByFilePath(String,int)
   * writes the same value as a literal, so changing this field alone does not change that loop.
   */
  private static final int MAX_PIX = 1000000;
  /**
   * Passed to every PatchProxy call in this class; it is public, static and non-final, so code
   * outside the class can set it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * These drawing objects keep their state between calls. createBitmapThumbnail, which holds the
   * class lock, is their only user here; any new user must also synchronize on BitmapUtil.
   */
  private static final Paint sPaint = new Paint();
  private static final Rect sBounds = new Rect();
  private static final Rect sOldBounds = new Rect();
  private static Canvas sCanvas = new Canvas();

  /**
   * Returns a new ARGB_8888 copy with brightness added to each colour channel, or null for a null
   * input or a failed allocation. A negative value darkens the image, and createPressedDrawable
   * passes -50.
   */
  public static Bitmap adjustBrightness(Bitmap bitmap, int brightness)
  {
    Bitmap result = null;
    if (PatchProxy.isSupport(new Object[]{bitmap, new Integer(brightness)}, null, changeQuickRedirect, true, 6754, new Class[]{Bitmap.class, Integer.TYPE}, Bitmap.class))
    {
      result = (Bitmap)PatchProxy.accessDispatch(new Object[]{bitmap, new Integer(brightness)}, null, changeQuickRedirect, true, 6754, new Class[]{Bitmap.class, Integer.TYPE}, Bitmap.class);
    }
    else if (bitmap != null)
    {
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      try
      {
        // If allocation throws, the method returns the still-null result, so callers must handle
        // null.
        result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      }
      catch (Exception e)
      {
        return result;
      }
      for (int x = 0; x < width; x++)
      {
        for (int y = 0; y < height; y++)
        {
          // Reads and writes one pixel at a time, so the cost grows with width times height.
          int pixel = bitmap.getPixel(x, y);
          // fully transparent pixels are left untouched
          if (pixel != 0)
          {
            int alpha = Color.alpha(pixel);
            // Each channel is clamped to 0..255. For example, red 230 with brightness +50 gives
            // 280, which is stored as 255, and red 30 with -50 gives -20, which is stored as 0.
            int red = Color.red(pixel) + brightness;
            red = red > 255 ? 255 : red < 0 ? 0 : red;
            int green = Color.green(pixel) + brightness;
            green = green > 255 ? 255 : green < 0 ? 0 : green;
            int blue = Color.blue(pixel) + brightness;
            if (blue > 255)
              blue = 255;
            else if (blue < 0)
              blue = 0;
            // Alpha is copied unchanged, so only the colour shifts and the edges of translucent
            // pixels keep their coverage.
            result.setPixel(x, y, Color.argb(alpha, red, green, blue));
          }
        }
      }
    }
    return result;
  }

  /**
   * Encodes as JPEG at the given quality (0 to 100) and returns the bytes. JPEG keeps no alpha
   * channel.
   */
  public static byte[] bitmap2Bytes(Bitmap bitmap, int quality)
  {
    byte[] bytes;
    if (PatchProxy.isSupport(new Object[] { bitmap, new Integer(quality) }, null, changeQuickRedirect, true, 6735, new Class[] { Bitmap.class, Integer.TYPE }, byte[].class))
    {
      bytes = (byte[])PatchProxy.accessDispatch(new Object[] { bitmap, new Integer(quality) }, null, changeQuickRedirect, true, 6735, new Class[] { Bitmap.class, Integer.TYPE }, byte[].class);
    }
    else
    {
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
      bytes = stream.toByteArray();
    }
    return bytes;
  }

  /**
   * Encodes once; if the result exceeds maxSize bytes, it re-encodes a single time at a reduced
   * quality. The second result is not checked again, so it can still exceed maxSize.
   */
  public static byte[] bitmap2Bytes(Bitmap bitmap, int quality, int maxSize)
  {
    byte[] bytes;
    if (PatchProxy.isSupport(new Object[] { bitmap, new Integer(quality), new Integer(maxSize) }, null, changeQuickRedirect, true, 6734, new Class[] { Bitmap.class, Integer.TYPE, Integer.TYPE }, byte[].class))
    {
      bytes = (byte[])PatchProxy.accessDispatch(new Object[] { bitmap, new Integer(quality), new Integer(maxSize) }, null, changeQuickRedirect, true, 6734, new Class[] { Bitmap.class, Integer.TYPE, Integer.TYPE }, byte[].class);
    }
    else
    {
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
      byte[] firstPass = stream.toByteArray();
      if (firstPass.length > maxSize)
      {
        // recompress with a quality scaled down to roughly fit the size limit
        stream.reset();
        // Integer arithmetic: quality 90, maxSize 100000 and a first pass of 200000 bytes give 90
        // * 66666 / 200000 = 29. The two-thirds factor aims below the limit, because JPEG size
        // does not fall in proportion to quality.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality * (maxSize * 2 / 3) / firstPass.length, stream);
        stream.toByteArray();
      }
      // The reset stream holds only the second encoding when it ran, otherwise the first.
      bytes = stream.toByteArray();
    }
    return bytes;
  }

  /**
   * Decodes the file bounded to about 480x800 through getSmallBitmap, then encodes it as JPEG at
   * quality 60 and as Base64 text. getSmallBitmap returns null for an unreadable path, and
   * compress is then called on that null.
   */
  public static String bitmapToString(String path)
  {
    String result;
    if (PatchProxy.isSupport(new Object[] { path }, null, changeQuickRedirect, true, 6755, new Class[] { String.class }, String.class))
    {
      result = (String)PatchProxy.accessDispatch(new Object[] { path }, null, changeQuickRedirect, true, 6755, new Class[] { String.class }, String.class);
    }
    else
    {
      Bitmap smallBitmap = getSmallBitmap(path);
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      smallBitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
      result = Base64.encodeToString(stream.toByteArray(), 0);
    }
    return result;
  }

  /**
   * Encodes as PNG, which is lossless, so the quality of 100 has no effect on the output.
   */
  public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle)
  {
    byte[] bytes;
    if (PatchProxy.isSupport(new Object[] { bitmap, new Byte(needRecycle ? (byte)1 : (byte)0) }, null, changeQuickRedirect, true, 6733, new Class[] { Bitmap.class, Boolean.TYPE }, byte[].class))
    {
      bytes = (byte[])PatchProxy.accessDispatch(new Object[] { bitmap, new Byte(needRecycle ? (byte)1 : (byte)0) }, null, changeQuickRedirect, true, 6733, new Class[] { Bitmap.class, Boolean.TYPE }, byte[].class);
    }
    else
    {
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
      // Recycling happens after compress has copied the pixels into the stream; moving it before
      // compress would make compress fail on a recycled bitmap.
      if (needRecycle)
        bitmap.recycle();
      bytes = stream.toByteArray();
      try
      {
        // Closing a ByteArrayOutputStream has no effect, so this catch does not run for that
        // stream.
        stream.close();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    return bytes;
  }

  /**
   * Reads the outWidth and outHeight left by a bounds-only decode and returns a sample size that
   * brings the image near the requested box. It returns 1 when the image already fits.
   */
  public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
  {
    int sampleSize = 1;
    if (PatchProxy.isSupport(new Object[] { options, new Integer(reqWidth), new Integer(reqHeight) }, null, changeQuickRedirect, true, 6756, new Class[] { BitmapFactory.Options.class, Integer.TYPE, Integer.TYPE }, Integer.TYPE))
    {
      sampleSize = ((Integer)PatchProxy.accessDispatch(new Object[] { options, new Integer(reqWidth), new Integer(reqHeight) }, null, changeQuickRedirect, true, 6756, new Class[] { BitmapFactory.Options.class, Integer.TYPE, Integer.TYPE }, Integer.TYPE)).intValue();
    }
    else
    {
      int height = options.outHeight;
      int width = options.outWidth;
      if ((height > reqHeight) || (width > reqWidth))
        sampleSize = Math.min(Math.round((float)height / reqHeight), Math.round((float)width / reqWidth));
    }
    return sampleSize;
  }

  /**
   * Recycles only a non-null bitmap that is not yet recycled, so repeated calls and null input are
   * both no-ops.
   */
  public static void clean(Bitmap bitmap)
  {
    if (PatchProxy.isSupport(new Object[] { bitmap }, null, changeQuickRedirect, true, 6743, new Class[] { Bitmap.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { bitmap }, null, changeQuickRedirect, true, 6743, new Class[] { Bitmap.class }, Void.TYPE);
    }
    else if ((bitmap != null) && (!bitmap.isRecycled()))
    {
      bitmap.recycle();
    }
  }

  /**
   * Re-encodes as JPEG, lowering quality by 10 from 100 until the output is within maxKb or
   * quality reaches 0, then decodes those bytes back into a Bitmap. The returned bitmap's memory
   * still depends on its pixel size, not on maxKb.
   */
  public static Bitmap compressImage(Bitmap bitmap, int maxKb)
  {
    Bitmap result;
    if (PatchProxy.isSupport(new Object[] { bitmap, new Integer(maxKb) }, null, changeQuickRedirect, true, 6759, new Class[] { Bitmap.class, Integer.TYPE }, Bitmap.class))
    {
      result = (Bitmap)PatchProxy.accessDispatch(new Object[] { bitmap, new Integer(maxKb) }, null, changeQuickRedirect, true, 6759, new Class[] { Bitmap.class, Integer.TYPE }, Bitmap.class);
    }
    else
    {
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
      int quality = 100;
      // lower the JPEG quality step by step until the output fits into maxKb
      while (stream.toByteArray().length / 1024 > maxKb && quality > 0)
      {
        stream.reset();
        quality -= 10;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
      }
      result = BitmapFactory.decodeStream(new ByteArrayInputStream(stream.toByteArray()), null, null);
    }
    return result;
  }

  /**
   * Decodes through getSmallBitmap (bounded to about 480x800) and then compresses with the
   * overload above.
   */
  public static Bitmap compressImage(String path, int maxKb)
  {
    Bitmap result;
    if (PatchProxy.isSupport(new Object[] { path, new Integer(maxKb) }, null, changeQuickRedirect, true, 6758, new Class[] { String.class, Integer.TYPE }, Bitmap.class))
      result = (Bitmap)PatchProxy.accessDispatch(new Object[] { path, new Integer(maxKb) }, null, changeQuickRedirect, true, 6758, new Class[] { String.class, Integer.TYPE }, Bitmap.class);
    else
      result = compressImage(getSmallBitmap(path), maxKb);
    return result;
  }

  /**
   * Opens the URI read-only, reads its bounds, and decodes with a sample size equal to the longer
   * side divided by maxSide. It returns null for a null URI or a missing file, and the descriptor
   * is closed in every case.
   */
  public static Bitmap createBitmap(Context context, Uri uri, int maxSide)
  {
    Bitmap result;
    if (PatchProxy.isSupport(new Object[] { context, uri, new Integer(maxSide) }, null, changeQuickRedirect, true, 6742, new Class[] { Context.class, Uri.class, Integer.TYPE }, Bitmap.class))
    {
      result = (Bitmap)PatchProxy.accessDispatch(new Object[] { context, uri, new Integer(maxSide) }, null, changeQuickRedirect, true, 6742, new Class[] { Context.class, Uri.class, Integer.TYPE }, Bitmap.class);
    }
    else
    {
      ContentResolver contentResolver = context.getContentResolver();
      result = null;
      if (uri != null)
      {
        ParcelFileDescriptor descriptor = null;
        try
        {
          descriptor = contentResolver.openFileDescriptor(uri, "r");
          BitmapFactory.Options options = new BitmapFactory.Options();
          options.inPreferredConfig = Bitmap.Config.ARGB_8888;
          options.inDither = false;
          options.inJustDecodeBounds = true;
          BitmapFactory.decodeFileDescriptor(descriptor.getFileDescriptor(), null, options);
          // For a 4000x3000 image and maxSide 1000, the sample size is 4. For 3000x3000 it is 3,
          // which the decoder rounds down to a power of two, 2. Integer division gives 0 when the
          // image is already smaller than maxSide, and the decoder treats that as 1.
          if (options.outWidth > options.outHeight)
            options.inSampleSize = (options.outWidth / maxSide);
          else
            options.inSampleSize = (options.outHeight / maxSide);
          // The bounds-only flag must be cleared before the second decode, or that decode would
          // return no bitmap again.
          options.inJustDecodeBounds = false;
          Bitmap decoded = BitmapFactory.decodeFileDescriptor(descriptor.getFileDescriptor(), null, options);
          if (decoded != null)
          {
            // After the full decode, outWidth and outHeight hold the decoded bitmap's own size, so
            // this scales to those same dimensions.
            result = Bitmap.createScaledBitmap(decoded, options.outWidth, options.outHeight, true);
            // createScaledBitmap can return its input, so recycling only happens when a separate
            // copy was made.
            if (result != decoded)
              decoded.recycle();
          }
        }
        catch (FileNotFoundException e)
        {
          result = null;
        }
        finally
        {
          if (descriptor != null)
          {
            try
            {
              descriptor.close();
            }
            catch (IOException e)
            {
            }
          }
        }
      }
    }
    return result;
  }

  /**
   * Reads the file bounds and chooses the smallest power-of-two sample size that satisfies both
   * limits. It then decodes and scales to a width derived from that sample, keeping the aspect
   * ratio. It returns null for unreadable files, and null from the loop if no sample size
   * qualifies before the shift overflows.
   */
  public static Bitmap createBitmapByFilePath(String path, int outWidth)
  {
    Bitmap bitmap = null;
    if (PatchProxy.isSupport(new Object[] { path, new Integer(outWidth) }, null, changeQuickRedirect, true, 6746, new Class[] { String.class, Integer.TYPE }, Bitmap.class))
    {
      bitmap = (Bitmap)PatchProxy.accessDispatch(new Object[] { path, new Integer(outWidth) }, null, changeQuickRedirect, true, 6746, new Class[] { String.class, Integer.TYPE }, Bitmap.class);
    }
    else
    {
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      try
      {
        BitmapFactory.decodeFile(path, options);
      }
      catch (OutOfMemoryError e)
      {
        Log.e("BitmapUtil", "OOM", e);
        return bitmap;
      }
      if ((options.outWidth > 0) && (options.outHeight > 0))
      {
        int sampleSize = 1;
        do
        {
          // pick the smallest power-of-two sample size that keeps the pixel count and width in bounds
          if ((options.outWidth * options.outHeight <= 1000000 * (sampleSize * sampleSize)) && (options.outWidth <= 2 * (outWidth * sampleSize)))
          {
            // Once sampling is needed, the requested width is replaced by the sampled width. In
            // the 4000x3000 example, outWidth becomes 1000 and outHeight becomes 1000 * 3000 /
            // 4000 = 750. With sample 1 the caller's width is kept: an 800x600 image with outWidth
            // 720 becomes 720x540.
            if (sampleSize != 1)
              outWidth = options.outWidth / sampleSize;
            int outHeight = outWidth * options.outHeight / options.outWidth;
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.outHeight = outHeight;
            decodeOptions.outWidth = outWidth;
            decodeOptions.inJustDecodeBounds = false;
            decodeOptions.inSampleSize = sampleSize;
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap scaled = null;
            try
            {
              bitmap = BitmapFactory.decodeFile(path, decodeOptions);
              if (bitmap == null)
                return null;
              scaled = Bitmap.createScaledBitmap(bitmap, outWidth, outHeight, true);
              if (scaled != bitmap)
                bitmap.recycle();
            }
            catch (OutOfMemoryError e)
            {
              // If the decode succeeded but scaling ran out of memory, the unscaled decode is
              // returned instead of null.
              if (bitmap != null)
                return bitmap;
              Log.e("BitmapUtil", "OOM", e);
            }
            return scaled;
          }
          // Doubling the sample size by a left shift eventually reaches the sign bit, which ends
          // the loop.
          sampleSize <<= 1;
        }
        while (sampleSize > 0);
      }
    }
    return bitmap;
  }

  /**
   * Variant that scales every result to exactly outWidth, keeping the aspect ratio. Images with
   * fewer than 100 pixels have their file deleted: right away while retryCount is below 3,
   * otherwise after the decode. It also deletes the file when decoding or scaling gives null, and
   * returns null on OutOfMemoryError.
   */
  public static Bitmap createBitmapByFilePath(String path, int outWidth, int retryCount)
  {
    Bitmap bitmap = null;
    int sampleSize = 1;
    if (PatchProxy.isSupport(new Object[] { path, new Integer(outWidth), new Integer(retryCount) }, null, changeQuickRedirect, true, 6745, new Class[] { String.class, Integer.TYPE, Integer.TYPE }, Bitmap.class))
    {
      bitmap = (Bitmap)PatchProxy.accessDispatch(new Object[] { path, new Integer(outWidth), new Integer(retryCount) }, null, changeQuickRedirect, true, 6745, new Class[] { String.class, Integer.TYPE, Integer.TYPE }, Bitmap.class);
    }
    else
    {
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      try
      {
        BitmapFactory.decodeFile(path, options);
      }
      catch (OutOfMemoryError e)
      {
        return bitmap;
      }
      if ((options.outWidth <= 0) || (options.outHeight <= 0))
      {
        Log.d("test", "createBitmapByFilePath-jdoe- out size = 0| path=" + path);
        return bitmap;
      }
      // The target height is fixed before sampling. For 4000x3000 with outWidth 720 it is 3000 *
      // 720 / 4000 = 540.
      int outHeight = options.outHeight * outWidth / options.outWidth;
      boolean deleteAfterDecode;
      // tiny images are treated as broken: deleted at once while retries remain, otherwise after this decode
      if (options.outHeight * options.outWidth < 100)
      {
        // For example, a 9x9 image (81 pixels) with retryCount 2 is deleted and null is returned.
        // With retryCount 3 it is decoded, and the file is removed afterwards.
        if (retryCount < 3)
        {
          new File(path).delete();
          return bitmap;
        }
        deleteAfterDecode = true;
      }
      else
      {
        deleteAfterDecode = false;
      }
      do
      {
        // The sampled width may be at most twice the target. For 4000 wide with target 720,
        // samples 1 and 2 fail (4000 and 2000 > 1440), and sample 4 passes (1000), after which the
        // result is scaled down to 720x540.
        if (options.outWidth / sampleSize <= outWidth * 2)
        {
          BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
          decodeOptions.outWidth = outWidth;
          decodeOptions.outHeight = outHeight;
          decodeOptions.inJustDecodeBounds = false;
          decodeOptions.inSampleSize = sampleSize;
          decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
          try
          {
            Bitmap decoded = BitmapFactory.decodeFile(path, decodeOptions);
            if (deleteAfterDecode)
              new File(path).delete();
            if (decoded == null)
            {
              new File(path).delete();
              return null;
            }
            Bitmap scaled = Bitmap.createScaledBitmap(decoded, outWidth, outHeight, true);
            if (scaled != decoded)
              decoded.recycle();
            if (scaled == null)
              new File(path).delete();
            return scaled;
          }
          catch (OutOfMemoryError e)
          {
            return null;
          }
        }
        sampleSize <<= 1;
      }
      while (sampleSize > 0);
    }
    return bitmap;
  }

  /**
   * Centre-crops the source to the target aspect ratio and draws it into a new targetWidth x
   * targetHeight bitmap. It returns the input unchanged for non-positive targets or for non-memory
   * errors during drawing, and null on OutOfMemoryError.
   */
  public static synchronized Bitmap createBitmapThumbnail(Bitmap bitmap, int targetWidth, int targetHeight)
  {
    int offsetX = 0;
    if (PatchProxy.isSupport(new Object[] { bitmap, new Integer(targetWidth), new Integer(targetHeight) }, null, changeQuickRedirect, true, 6738, new Class[] { Bitmap.class, Integer.TYPE, Integer.TYPE }, Bitmap.class))
    {
      bitmap = (Bitmap)PatchProxy.accessDispatch(new Object[] { bitmap, new Integer(targetWidth), new Integer(targetHeight) }, null, changeQuickRedirect, true, 6738, new Class[] { Bitmap.class, Integer.TYPE, Integer.TYPE }, Bitmap.class);
    }
    else if (bitmap != null)
    {
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      int offsetY;
      // crop the source centrally to the target aspect ratio
      if (width * targetHeight > height * targetWidth)
      {
        offsetX = (width - height * targetWidth / targetHeight) / 2;
        offsetY = 0;
      }
      else if (width * targetHeight < height * targetWidth)
      {
        offsetY = (height - width * targetHeight / targetWidth) / 2;
      }
      else
      {
        offsetY = 0;
      }
      if ((targetWidth > 0) && (targetHeight > 0))
      {
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        try
        {
          Bitmap thumbnail = Bitmap.createBitmap(targetWidth, targetHeight, config);
          Canvas canvas = sCanvas;
          Paint paint = sPaint;
          // The shared canvas keeps pointing at the newest thumbnail after the call returns.
          canvas.setBitmap(thumbnail);
          paint.setDither(false);
          paint.setFilterBitmap(true);
          sBounds.set(0, 0, targetWidth, targetHeight);
          sOldBounds.set(offsetX, offsetY, width - offsetX, height - offsetY);
          canvas.drawBitmap(bitmap, sOldBounds, sBounds, paint);
          // Reassigned only after drawing has finished, so an exception thrown during drawing
          // leaves the original bitmap to be returned.
          bitmap = thumbnail;
        }
        catch (OutOfMemoryError e)
        {
          bitmap = null;
        }
        catch (Throwable e)
        {
          e.printStackTrace();
        }
      }
    }
    return bitmap;
  }

  /**
   * Builds a copy darkened by 50 per channel. The drawable must be a BitmapDrawable, or the cast
   * throws. If adjustBrightness returns null, the original drawable is returned.
   */
  public static Drawable createPressedDrawable(Context context, Drawable drawable)
  {
    Drawable result;
    if (PatchProxy.isSupport(new Object[] { context, drawable }, null, changeQuickRedirect, true, 6753, new Class[] { Context.class, Drawable.class }, Drawable.class))
    {
      result = (Drawable)PatchProxy.accessDispatch(new Object[] { context, drawable }, null, changeQuickRedirect, true, 6753, new Class[] { Context.class, Drawable.class }, Drawable.class);
    }
    else
    {
      Bitmap darkened = adjustBrightness(((BitmapDrawable)drawable).getBitmap(), -50);
      if (darkened == null)
        result = drawable;
      else
        result = new BitmapDrawable(context.getResources(), darkened);
    }
    return result;
  }

  /**
   * Builds a selector that shows the darkened copy when pressed or focused, and the original
   * otherwise.
   */
  public static StateListDrawable createSelector(Context context, Drawable drawable)
  {
    StateListDrawable selector;
    if (PatchProxy.isSupport(new Object[] { context, drawable }, null, changeQuickRedirect, true, 6752, new Class[] { Context.class, Drawable.class }, StateListDrawable.class))
    {
      selector = (StateListDrawable)PatchProxy.accessDispatch(new Object[] { context, drawable }, null, changeQuickRedirect, true, 6752, new Class[] { Context.class, Drawable.class }, StateListDrawable.class);
    }
    else
    {
      selector = new StateListDrawable();
      Drawable pressed = createPressedDrawable(context, drawable);
      // Both states share one darkened drawable instance.
      selector.addState(new int[] { android.R.attr.state_pressed }, pressed);
      selector.addState(new int[] { android.R.attr.state_focused }, pressed);
      // StateListDrawable uses the first matching entry, and the empty state set matches
      // everything, so this default must be added last.
      selector.addState(new int[0], drawable);
    }
    return selector;
  }

  /**
   * Returns a same-size ARGB_8888 bitmap in which only a circle of radius half the shorter side,
   * centred on the image, keeps the source pixels; the area outside it stays transparent. For
   * 200x100, the circle has radius 50 and centre (100, 50).
   */
  public static Bitmap drawRound(Bitmap bitmap)
  {
    Bitmap result;
    if (PatchProxy.isSupport(new Object[] { bitmap }, null, changeQuickRedirect, true, 6750, new Class[] { Bitmap.class }, Bitmap.class))
    {
      result = (Bitmap)PatchProxy.accessDispatch(new Object[] { bitmap }, null, changeQuickRedirect, true, 6750, new Class[] { Bitmap.class }, Bitmap.class);
    }
    else
    {
      result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(result);
      Paint paint = new Paint();
      Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
      int radius = rect.height() > rect.width() ? rect.width() / 2 : rect.height() / 2;
      paint.setAntiAlias(true);
      canvas.drawARGB(0, 0, 0, 0);
      paint.setColor(-12434878);
      canvas.drawCircle(rect.centerX(), rect.centerY(), radius, paint);
      // SRC_IN keeps the bitmap's pixels only where the circle was already painted; the circle's
      // colour itself does not show in the result.
      paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
      canvas.drawBitmap(bitmap, rect, rect, paint);
    }
    return result;
  }

  /**
   * Returns a 2*radius square with a circular mask. The whole source is stretched into it, so a
   * non-square source is distorted rather than cropped. The result stays null if the allocation
   * runs out of memory.
   */
  public static Bitmap drawRound(Bitmap bitmap, int radius)
  {
    Bitmap result;
    if (PatchProxy.isSupport(new Object[] { bitmap, new Integer(radius) }, null, changeQuickRedirect, true, 6749, new Class[] { Bitmap.class, Integer.TYPE }, Bitmap.class))
    {
      result = (Bitmap)PatchProxy.accessDispatch(new Object[] { bitmap, new Integer(radius) }, null, changeQuickRedirect, true, 6749, new Class[] { Bitmap.class, Integer.TYPE }, Bitmap.class);
    }
    else
    {
      int size = radius * 2;
      result = null;
      try
      {
        result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Rect srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Paint paint = new Paint();
        Rect dstRect = new Rect(0, 0, size, size);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        canvas.drawCircle(dstRect.centerX(), dstRect.centerY(), radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
      }
      catch (OutOfMemoryError e)
      {
      }
    }
    return result;
  }

  /**
   * If the file is at least maxKb, it decodes the file with sampling, scales the longer side to
   * 600, and re-encodes as JPEG at quality 70 in place of the original. Files below maxKb, and
   * images that fail to decode, are left untouched. The same File is returned either way.
   */
  public static File filterFileImage(String path, int maxKb)
    throws IOException
  {
    File file;
    if (PatchProxy.isSupport(new Object[] { path, new Integer(maxKb) }, null, changeQuickRedirect, true, 6744, new Class[] { String.class, Integer.TYPE }, File.class))
    {
      file = (File)PatchProxy.accessDispatch(new Object[] { path, new Integer(maxKb) }, null, changeQuickRedirect, true, 6744, new Class[] { String.class, Integer.TYPE }, File.class);
    }
    else
    {
      file = new File(path);
      InputStream inputStream = new FileInputStream(file);
      int sizeKb;
      try
      {
        // For a FileInputStream, available() gives the bytes left to read, which at this point is
        // the file length.
        sizeKb = inputStream.available() / 1024;
      }
      finally
      {
        inputStream.close();
      }
      BitmapFactory.Options options = new BitmapFactory.Options();
      if (sizeKb >= maxKb)
      {
        // The sample applies to each side, so the area shrinks by its square. For example, 4000 KB
        // against 500 KB gives sqrt(8) = 2.83, which rounds up to 3. The decoder rounds that down
        // to a power of two, 2.
        options.inSampleSize = ((int)Math.ceil(Math.sqrt((double)sizeKb / maxKb)));
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap != null)
          bitmap = resizeBitmap(bitmap, 600);
        if (bitmap == null)
        {
          inputStream.close();
        }
        else
        {
          byte[] bytes = bitmap2Bytes(bitmap, 70);
          if ((bytes != null) && (bytes.length > 0))
          {
            // The new bytes go to a temporary file first, so the original is only replaced once
            // they have all been written.
            File tmpFile = new File(path + ".tmp");
            FileOutputStream outputStream = new FileOutputStream(tmpFile);
            try
            {
              outputStream.write(bytes);
              outputStream.close();
            }
            catch (IOException e)
            {
              outputStream.close();
              tmpFile.delete();
              throw e;
            }
            file.delete();
            if (!tmpFile.renameTo(file))
              throw new IOException("rename failed: " + tmpFile);
            inputStream.close();
          }
        }
      }
    }
    return file;
  }

  /**
   * Decodes the file sampled to fit roughly within 480x800 using calculateInSampleSize. It returns
   * null when the file cannot be decoded.
   */
  public static Bitmap getSmallBitmap(String path)
  {
    Bitmap bitmap;
    if (PatchProxy.isSupport(new Object[] { path }, null, changeQuickRedirect, true, 6757, new Class[] { String.class }, Bitmap.class))
    {
      bitmap = (Bitmap)PatchProxy.accessDispatch(new Object[] { path }, null, changeQuickRedirect, true, 6757, new Class[] { String.class }, Bitmap.class);
    }
    else
    {
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(path, options);
      options.inSampleSize = calculateInSampleSize(options, 480, 800);
      options.inJustDecodeBounds = false;
      bitmap = BitmapFactory.decodeFile(path, options);
    }
    return bitmap;
  }

  /**
   * Samples landscape images toward a width of 480 and portrait images toward a height of 800,
   * then JPEG-compresses the result to maxKb with compressImage. A square image is never sampled,
   * because neither strict comparison holds.
   */
  public static Bitmap getUploadImage(String path, int maxKb)
  {
    Bitmap bitmap;
    if (PatchProxy.isSupport(new Object[] { path, new Integer(maxKb) }, null, changeQuickRedirect, true, 6760, new Class[] { String.class, Integer.TYPE }, Bitmap.class))
    {
      bitmap = (Bitmap)PatchProxy.accessDispatch(new Object[] { path, new Integer(maxKb) }, null, changeQuickRedirect, true, 6760, new Class[] { String.class, Integer.TYPE }, Bitmap.class);
    }
    else
    {
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(path, options);
      options.inJustDecodeBounds = false;
      int width = options.outWidth;
      int height = options.outHeight;
      int sampleSize;
      // Example: 1920x1080 gives (int)(1920 / 480) = 4. A 1080x1920 portrait gives (int)(1920 /
      // 800) = 2.4, truncated to 2.
      if ((width > height) && (width > 480.0F))
        sampleSize = (int)(options.outWidth / 480.0F);
      else if ((width < height) && (height > 800.0F))
        sampleSize = (int)(options.outHeight / 800.0F);
      else
        sampleSize = 1;
      // Guards against a sample size of 0 or below, for example when the bounds decode failed and
      // left non-positive sizes.
      options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
      bitmap = compressImage(BitmapFactory.decodeFile(path, options), maxKb);
    }
    return bitmap;
  }

  /**
   * Pixelates the image by filling each blockSize square with its top-left pixel and writing the
   * result into a new RGB_565 bitmap, so alpha is dropped. blockSize must be at least 1, because
   * the loop bounds divide by it.
   */
  public static Bitmap mosaic(Bitmap bitmap, int blockSize)
  {
    Bitmap result;
    if (PatchProxy.isSupport(new Object[] { bitmap, new Integer(blockSize) }, null, changeQuickRedirect, true, 6747, new Class[] { Bitmap.class, Integer.TYPE }, Bitmap.class))
    {
      result = (Bitmap)PatchProxy.accessDispatch(new Object[] { bitmap, new Integer(blockSize) }, null, changeQuickRedirect, true, 6747, new Class[] { Bitmap.class, Integer.TYPE }, Bitmap.class);
    }
    else
    {
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      result = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
      int[] pixels = new int[width * height];
      bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
      // The extra row and column cover the partial edge blocks. For a 25x25 image with blockSize
      // 10, the block tops are 0, 10 and 20, and the last block spans rows 20 to 24.
      for (int row = 0; row < 1 + height / blockSize; row++)
      {
        int top = row * blockSize;
        if (top >= height)
          break;
        for (int column = 0; column < 1 + width / blockSize; column++)
        {
          int left = column * blockSize;
          if (left >= width)
            break;
          // fill the whole block with its top-left pixel
          int color = pixels[(left + top * width)];
          for (int x = left; (x < left + blockSize) && (x < width); x++)
            for (int y = top; (y < top + blockSize) && (y < height); y++)
              pixels[(x + y * width)] = color;
        }
      }
      result.setPixels(pixels, 0, width, 0, 0, width, height);
    }
    return result;
  }

  /**
   * Scales uniformly so the longer side equals maxSide; it enlarges smaller images too. For
   * 1200x800 with maxSide 600, scale is 0.5, giving 600x400. A square image uses its height.
   */
  public static Bitmap resizeBitmap(Bitmap bitmap, int maxSide)
  {
    Bitmap result;
    if (PatchProxy.isSupport(new Object[] { bitmap, new Integer(maxSide) }, null, changeQuickRedirect, true, 6737, new Class[] { Bitmap.class, Integer.TYPE }, Bitmap.class))
    {
      result = (Bitmap)PatchProxy.accessDispatch(new Object[] { bitmap, new Integer(maxSide) }, null, changeQuickRedirect, true, 6737, new Class[] { Bitmap.class, Integer.TYPE }, Bitmap.class);
    }
    else
    {
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      float scale;
      if (width > height)
        scale = (float)maxSide / width;
      else
        scale = (float)maxSide / height;
      Matrix matrix = new Matrix();
      matrix.postScale(scale, scale);
      result = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }
    return result;
  }

  /**
   * Scales width and height independently to exactly newWidth x newHeight, so the aspect ratio can
   * change. For 200x100 to 50x50, the scales are 0.25 and 0.5. It returns null for a null bitmap.
   */
  public static Drawable resizeImage(Context context, Bitmap bitmap, int newWidth, int newHeight)
  {
    Drawable drawable;
    if (PatchProxy.isSupport(new Object[] { context, bitmap, new Integer(newWidth), new Integer(newHeight) }, null, changeQuickRedirect, true, 6736, new Class[] { Context.class, Bitmap.class, Integer.TYPE, Integer.TYPE }, Drawable.class))
    {
      drawable = (Drawable)PatchProxy.accessDispatch(new Object[] { context, bitmap, new Integer(newWidth), new Integer(newHeight) }, null, changeQuickRedirect, true, 6736, new Class[] { Context.class, Bitmap.class, Integer.TYPE, Integer.TYPE }, Drawable.class);
    }
    else if (bitmap == null)
    {
      drawable = null;
    }
    else
    {
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      Matrix matrix = new Matrix();
      matrix.postScale((float)newWidth / width, (float)newHeight / height);
      Bitmap resized = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
      drawable = new BitmapDrawable(context.getResources(), resized);
    }
    return drawable;
  }

  /**
   * Returns a size x size ARGB_4444 image with corners rounded by cornerRadius. The source is
   * cropped to a square before drawing.
   */
  public static Bitmap toRoundCorner(Bitmap bitmap, int size, int cornerRadius)
  {
    Bitmap result;
    if (PatchProxy.isSupport(new Object[] { bitmap, new Integer(size), new Integer(cornerRadius) }, null, changeQuickRedirect, true, 6748, new Class[] { Bitmap.class, Integer.TYPE, Integer.TYPE }, Bitmap.class))
    {
      result = (Bitmap)PatchProxy.accessDispatch(new Object[] { bitmap, new Integer(size), new Integer(cornerRadius) }, null, changeQuickRedirect, true, 6748, new Class[] { Bitmap.class, Integer.TYPE, Integer.TYPE }, Bitmap.class);
    }
    else
    {
      result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_4444);
      Canvas canvas = new Canvas(result);
      Paint paint = new Paint();
      Rect dstRect = new Rect(0, 0, size, size);
      RectF dstRectF = new RectF(dstRect);
      float radius = cornerRadius;
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      Rect srcRect;
      // Landscape sources use their centred square: 400x300 gives (50, 0, 350, 300). Other sources
      // use the top square, so 300x400 gives (0, 0, 300, 300).
      if (width > height)
        srcRect = new Rect((width - height) / 2, 0, (width + height) / 2, height);
      else
        srcRect = new Rect(0, 0, width, width);
      paint.setAntiAlias(true);
      canvas.drawARGB(0, 0, 0, 0);
      paint.setColor(-12434878);
      canvas.drawRoundRect(dstRectF, radius, radius, paint);
      paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
      canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
    }
    return result;
  }

  /**
   * Draws text onto a copy of the resource image, at 20 px size, starting at x 0 with its baseline
   * at half the height.
   */
  public static BitmapDrawable writeOnDrawable(Context context, int resId, String text)
  {
    BitmapDrawable drawable;
    if (PatchProxy.isSupport(new Object[] { context, new Integer(resId), text }, null, changeQuickRedirect, true, 6751, new Class[] { Context.class, Integer.TYPE, String.class }, BitmapDrawable.class))
    {
      drawable = (BitmapDrawable)PatchProxy.accessDispatch(new Object[] { context, new Integer(resId), text }, null, changeQuickRedirect, true, 6751, new Class[] { Context.class, Integer.TYPE, String.class }, BitmapDrawable.class);
    }
    else
    {
      // The copy is mutable and ARGB_8888, which a Canvas needs in order to draw on it.
      Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId).copy(Bitmap.Config.ARGB_8888, true);
      Paint paint = new Paint();
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(-16777216);
      paint.setTextSize(20.0F);
      new Canvas(bitmap).drawText(text, 0.0F, bitmap.getHeight() / 2, paint);
      drawable = new BitmapDrawable(context.getResources(), bitmap);
    }
    return drawable;
  }

  /**
   * Creates dirPath if needed, replaces any existing fileName there with a quality-100 JPEG, and
   * returns the written file's length. It returns 0 for a null bitmap, when the file cannot be
   * created, or on an I/O error.
   */
  public static long writeToFile(Bitmap bitmap, String dirPath, String fileName)
  {
    long length;
    if (PatchProxy.isSupport(new Object[] { bitmap, dirPath, fileName }, null, changeQuickRedirect, true, 6741, new Class[] { Bitmap.class, String.class, String.class }, Long.TYPE))
    {
      length = ((Long)PatchProxy.accessDispatch(new Object[] { bitmap, dirPath, fileName }, null, changeQuickRedirect, true, 6741, new Class[] { Bitmap.class, String.class, String.class }, Long.TYPE)).longValue();
    }
    else if (bitmap == null)
    {
      length = 0L;
    }
    else
    {
      length = 0L;
      try
      {
        File dir = new File(dirPath);
        if (!dir.exists())
          dir.mkdirs();
        File file = new File(dirPath, fileName);
        if (file.exists())
          file.delete();
        // createNewFile returns false if the file could not be created, in which case nothing is
        // written and the length stays 0.
        if (file.createNewFile())
        {
          FileOutputStream outputStream = new FileOutputStream(file);
          bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
          outputStream.flush();
          outputStream.close();
          length = file.length();
        }
      }
      catch (FileNotFoundException e)
      {
        Log.w("BitMapUtils", "", e);
      }
      catch (IOException e)
      {
        Log.w("BitMapUtils", "", e);
      }
    }
    return length;
  }

  /**
   * Returns null for a null or recycled bitmap or on any IOException, FileNotFoundException
   * included.
   */
  public static String writeToFile(Bitmap bitmap, String path)
  {
    String result = null;
    if (PatchProxy.isSupport(new Object[] { bitmap, path }, null, changeQuickRedirect, true, 6740, new Class[] { Bitmap.class, String.class }, String.class))
    {
      result = (String)PatchProxy.accessDispatch(new Object[] { bitmap, path }, null, changeQuickRedirect, true, 6740, new Class[] { Bitmap.class, String.class }, String.class);
    }
    else if ((bitmap != null) && (!bitmap.isRecycled()))
    {
      try
      {
        File dir = new File(path);
        if (!dir.exists())
          dir.mkdirs();
        File file = new File(path);
        if (file.exists())
          file.delete();
        // When createNewFile returns false nothing is written, yet execution still reaches the
        // line that returns path.
        if (file.createNewFile())
        {
          FileOutputStream outputStream = new FileOutputStream(file);
          bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
          outputStream.flush();
          outputStream.close();
        }
      }
      catch (FileNotFoundException e)
      {
        e.printStackTrace();
        return result;
      }
      catch (IOException e)
      {
        e.printStackTrace();
        return result;
      }
      // Reached only when no exception was thrown.
      result = path;
    }
    return result;
  }

  /**
   * Like writeToFile(Bitmap,String), but a file larger than maxLength bytes is rewritten once at a
   * quality scaled by how far it exceeds the limit. The second file is not checked, so it may
   * still be larger than maxLength.
   */
  public static String writeToFile(Bitmap bitmap, String path, long maxLength)
  {
    String result = null;
    if (PatchProxy.isSupport(new Object[] { bitmap, path, new Long(maxLength) }, null, changeQuickRedirect, true, 6739, new Class[] { Bitmap.class, String.class, Long.TYPE }, String.class))
    {
      result = (String)PatchProxy.accessDispatch(new Object[] { bitmap, path, new Long(maxLength) }, null, changeQuickRedirect, true, 6739, new Class[] { Bitmap.class, String.class, Long.TYPE }, String.class);
    }
    else if ((bitmap != null) && (!bitmap.isRecycled()))
    {
      try
      {
        File dir = new File(path);
        if (!dir.exists())
          dir.mkdirs();
        File file = new File(path);
        if (file.exists())
          file.delete();
        if (file.createNewFile())
        {
          FileOutputStream outputStream = new FileOutputStream(file);
          bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
          outputStream.flush();
          outputStream.close();
        }
        long length = file.length();
        if (length > maxLength)
        {
          // rewrite with a quality scaled by how far the file exceeds the limit
          file.delete();
          if (file.createNewFile())
          {
            FileOutputStream outputStream = new FileOutputStream(file);
            // Long arithmetic avoids int overflow. For example, maxLength 200000 and a first file
            // of 500000 bytes give 80 * 200000 / 500000 = 32.
            bitmap.compress(Bitmap.CompressFormat.JPEG, (int)(80L * maxLength / length), outputStream);
            outputStream.flush();
            outputStream.close();
          }
        }
      }
      catch (FileNotFoundException e)
      {
        e.printStackTrace();
        return result;
      }
      catch (IOException e)
      {
        e.printStackTrace();
        return result;
      }
      result = path;
    }
    return result;
  }
}
