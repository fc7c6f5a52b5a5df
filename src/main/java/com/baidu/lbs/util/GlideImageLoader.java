/*
 * Gives GalleryFinal's ImageLoader a Glide-based loader for local image files. Each displayImage
 * call builds one Glide request: the path becomes a file URI, the given drawable serves as both
 * placeholder and error image, the image is sized to the requested width and height, nothing goes
 * into the disk cache, and no transition animation plays. The result is delivered to an anonymous
 * ImageViewTarget. That target keeps its Request on the GFImageView under the
 * R.id.glide_image_request_tag key and sets the loaded drawable on the view.
 */
package com.baidu.lbs.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.widget.GFImageView;

import com.baidu.lbs.commercialism.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GlideImageLoader implements ImageLoader {
    /**
     * Each method passes this to PatchProxy.isSupport; when that reports a replacement, the call
     * goes to accessDispatch instead of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public GlideImageLoader() {
    }

    public void displayImage(Activity activity, String path, final GFImageView imageView, Drawable defaultDrawable, final int width, final int height) {
        if (PatchProxy.isSupport(new Object[]{activity, path, imageView, defaultDrawable, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 6800, new Class[]{Activity.class, String.class, GFImageView.class, Drawable.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, path, imageView, defaultDrawable, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 6800, new Class[]{Activity.class, String.class, GFImageView.class, Drawable.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            Glide.with(activity).load("file://" + path).placeholder(defaultDrawable).error(defaultDrawable).override(width, height).diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate().into(new ImageViewTarget<GlideDrawable>(imageView) {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Glide saves and reads a target's request through setRequest and getRequest so
                // that it can clear an earlier load into the same view. A keyed tag leaves the
                // view's plain tag free for other code.
                public void setRequest(Request request) {
                    if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, 6798, new Class[]{Request.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, 6798, new Class[]{Request.class}, Void.TYPE);
                    } else {
                        imageView.setTag(R.id.glide_image_request_tag, request);
                    }
                }

                // Returns the request saved by setRequest, or null when this view has none stored.
                public Request getRequest() {
                    return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6799, new Class[0], Request.class) ? (Request) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6799, new Class[0], Request.class) : (Request) imageView.getTag(R.id.glide_image_request_tag);
                }

                public void setResource(GlideDrawable resource) {
                    if (PatchProxy.isSupport(new Object[]{resource}, this, changeQuickRedirect, false, 6797, new Class[]{GlideDrawable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{resource}, this, changeQuickRedirect, false, 6797, new Class[]{GlideDrawable.class}, Void.TYPE);
                    } else {
                        // Only a successfully loaded drawable arrives here and is put on the view.
                        imageView.setImageDrawable(resource);
                    }
                }
            });
        }
    }

    /**
     * Required by the ImageLoader interface; it does nothing, so Glide's memory cache is left as
     * it is.
     */
    public void clearMemoryCache() {
    }
}
