package com.baidu.lbs.takephoto;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.widget.GFImageView;

import com.baidu.lbs.common.R;
import com.bumptech.glide.i;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.a.b;
import com.bumptech.glide.request.b.e;
import com.bumptech.glide.request.b_2;

/**
 * 图片加载
 */

public class GlideImageLoader implements ImageLoader {


    public GlideImageLoader() {
    }

    @Override
    public void displayImage(Activity activity, String path, final GFImageView imageView, Drawable defaultDrawable, int width, int height) {
        i.a(activity).a("file://" + path).c(defaultDrawable).d(defaultDrawable).b(width, height).b(DiskCacheStrategy.NONE).f().a(new e<b>(imageView) {

            @Override
            protected void setResource(b resource) {
                imageView.setImageDrawable(resource);
            }

            // 请求保存在 View 的 tag 中
            @Override
            public b_2 getRequest() {
                return (b_2) imageView.getTag(R.id.adapter_item_tag_key);
            }

            @Override
            public void setRequest(b_2 request) {
                imageView.setTag(R.id.adapter_item_tag_key, request);
            }
        });

    }


    @Override
    public void clearMemoryCache() {

    }
}
