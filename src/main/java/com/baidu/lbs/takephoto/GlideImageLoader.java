/*
 * Adapts Glide to the gallery library's image-loader interface, showing a local file path in a
 * GFImageView at the requested size.
 */
package com.baidu.lbs.takephoto;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.widget.GFImageView;

import com.baidu.lbs.common.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * 图片加载
 */

public class GlideImageLoader implements ImageLoader {


    public GlideImageLoader() {
    }

    @Override
    public void displayImage(Activity activity, String path, final GFImageView imageView, Drawable defaultDrawable, int width, int height) {
        // The path is loaded as a local file URI. The same default drawable serves as placeholder
        // and error image, and disk caching and animation are turned off.
        Glide.with(activity).load("file://" + path).placeholder(defaultDrawable).error(defaultDrawable).override(width, height).diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate().into(new ImageViewTarget<GlideDrawable>(imageView) {

            @Override
            protected void setResource(GlideDrawable resource) {
                imageView.setImageDrawable(resource);
            }

            // 请求保存在 View 的 tag 中
            @Override
            public Request getRequest() {
                // Glide's request is stored under a keyed tag rather than the view's plain tag,
                // which leaves the plain tag free for other use.
                return (Request) imageView.getTag(R.id.adapter_item_tag_key);
            }

            @Override
            public void setRequest(Request request) {
                imageView.setTag(R.id.adapter_item_tag_key, request);
            }
        });

    }


    @Override
    public void clearMemoryCache() {

    }
}
