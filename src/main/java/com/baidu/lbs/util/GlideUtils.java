/*
 * Loads remote images into ImageViews through Glide with different placeholder, error, cache and
 * listener options, and clears Glide's disk and memory caches. Every public method first offers
 * the call to PatchProxy, which can run a replacement body through changeQuickRedirect; otherwise
 * it builds the Glide request itself. Failures while building a request are caught so callers
 * never see them. clearImageCache chains the two cache-clearing methods, and each of those chooses
 * its path from whether it runs on the main looper.
 */
package com.baidu.lbs.util;

import android.content.Context;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.signature.StringSignature;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GlideUtils {
    
    public static ChangeQuickRedirect changeQuickRedirect;
    
    /**
     * Each call gets a new time-based signature, which becomes part of Glide's cache key, so an
     * image cached by an earlier call is not matched and the source is fetched again. For example,
     * calls a millisecond apart get signatures differing by 1 and so two separate cache entries.
     * DiskCacheStrategy.SOURCE stores the original downloaded data rather than resized results.
     */
    public static void glideLoaderWithSignature(Context context, String url, int defaultRes, int errorRes, ImageView imageView) {
        // When changeQuickRedirect supports this method, PatchProxy runs that code with the same
        // arguments and the original body is skipped; the same guard recurs in the methods below.
        if (PatchProxy.isSupport(new Object[] {context, url, new Integer(defaultRes), new Integer(errorRes), imageView}, null, changeQuickRedirect, true, 6806, new Class[] {Context.class, String.class, Integer.TYPE, Integer.TYPE, ImageView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {context, url, new Integer(defaultRes), new Integer(errorRes), imageView}, null, changeQuickRedirect, true, 6806, new Class[] {Context.class, String.class, Integer.TYPE, Integer.TYPE, ImageView.class}, Void.TYPE);
            return;
        }
        // Exceptions thrown while the request is built are dropped without logging, so the caller
        // gets no sign that the load never started.
        try {
            Glide.with(context).load(url).signature(new StringSignature(String.valueOf(System.currentTimeMillis()))).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(defaultRes).error(errorRes).into(imageView);
        } catch (Exception e) {
        }
    }
    
    /**
     * Shows defaultRes while loading and errorRes on failure, with Glide's default caching; unlike
     * the other loaders, a thrown exception is printed.
     */
    public static void glideLoader(Context context, String url, int defaultRes, int errorRes, ImageView imageView) {
        if (PatchProxy.isSupport(new Object[] {context, url, new Integer(defaultRes), new Integer(errorRes), imageView}, null, changeQuickRedirect, true, 6804, new Class[] {Context.class, String.class, Integer.TYPE, Integer.TYPE, ImageView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {context, url, new Integer(defaultRes), new Integer(errorRes), imageView}, null, changeQuickRedirect, true, 6804, new Class[] {Context.class, String.class, Integer.TYPE, Integer.TYPE, ImageView.class}, Void.TYPE);
            return;
        }
        try {
            Glide.with(context).load(url).placeholder(defaultRes).error(errorRes).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Bare load with no placeholder or error image, so the view keeps whatever it showed before
     * until the image arrives.
     */
    public static void glideLoader(Context context, String url, ImageView imageView) {
        if (PatchProxy.isSupport(new Object[] {context, url, imageView}, null, changeQuickRedirect, true, 6802, new Class[] {Context.class, String.class, ImageView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {context, url, imageView}, null, changeQuickRedirect, true, 6802, new Class[] {Context.class, String.class, ImageView.class}, Void.TYPE);
            return;
        }
        try {
            Glide.with(context).load(url).into(imageView);
        } catch (Exception e) {
        }
    }
    
    /**
     * dontTransform removes all transformations, so the bitmap is shown without the crop or fit
     * that Glide would otherwise derive from the view's scale type.
     */
    public static void glideLoader(Context context, String url, int errorRes, ImageView imageView) {
        if (PatchProxy.isSupport(new Object[] {context, url, new Integer(errorRes), imageView}, null, changeQuickRedirect, true, 6803, new Class[] {Context.class, String.class, Integer.TYPE, ImageView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {context, url, new Integer(errorRes), imageView}, null, changeQuickRedirect, true, 6803, new Class[] {Context.class, String.class, Integer.TYPE, ImageView.class}, Void.TYPE);
            return;
        }
        try {
            Glide.with(context).load(url).error(errorRes).dontTransform().into(imageView);
        } catch (Exception e) {
        }
    }
    
    /**
     * The RequestListener lets the caller observe success or failure of the load; no placeholder
     * or error drawable is set.
     */
    public static void glideLoader(Context context, String url, ImageView imageView, RequestListener options) {
        if (PatchProxy.isSupport(new Object[] {context, url, imageView, options}, null, changeQuickRedirect, true, 6805, new Class[] {Context.class, String.class, ImageView.class, RequestListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {context, url, imageView, options}, null, changeQuickRedirect, true, 6805, new Class[] {Context.class, String.class, ImageView.class, RequestListener.class}, Void.TYPE);
            return;
        }
        try {
            Glide.with(context).load(url).listener(options).into(imageView);
        } catch (Exception e) {
        }
    }
    
    /**
     * Glide requires disk cache clearing off the main thread, so on the main looper the work moves
     * to a new thread and this method returns at once. From any other thread, including one with
     * no looper (myLooper is null there), it clears synchronously.
     */
    public static void clearDiskCache(final Context context) {
        if (PatchProxy.isSupport(new Object[] {context}, null, changeQuickRedirect, true, 6807, new Class[] {Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {context}, null, changeQuickRedirect, true, 6807, new Class[] {Context.class}, Void.TYPE);
            return;
        }
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    
                    @Override
                    public final void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6801, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6801, new Class[0], Void.TYPE);
                        } else {
                            super.run();
                            Glide.get(context).clearDiskCache();
                        }
                    }
                }.start();
            } else {
                Glide.get(context).clearDiskCache();
            }
        } catch (Exception e) {
            // Only exceptions on the calling thread reach this catch; one thrown inside the
            // spawned thread goes to that thread's uncaught handler instead.
            e.printStackTrace();
        }
    }
    
    public static void clearImageMemoryCache(Context context) {
        if (PatchProxy.isSupport(new Object[] {context}, null, changeQuickRedirect, true, 6808, new Class[] {Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {context}, null, changeQuickRedirect, true, 6808, new Class[] {Context.class}, Void.TYPE);
            return;
        }
        try {
            // Glide clears memory only on the main thread, so a call from any other thread
            // silently does nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public static void clearImageCache(Context context) {
        if (PatchProxy.isSupport(new Object[] {context}, null, changeQuickRedirect, true, 6809, new Class[] {Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {context}, null, changeQuickRedirect, true, 6809, new Class[] {Context.class}, Void.TYPE);
            return;
        }
        // Disk clearing goes first and may still be running on its own thread when memory clearing
        // starts. Called from a background thread, only the disk cache is cleared, because
        // clearImageMemoryCache skips non-main threads.
        clearDiskCache(context);
        clearImageMemoryCache(context);
    }
}
