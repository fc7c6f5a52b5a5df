package com.baidu.lbs.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片加载
 */
public class ImageLoader {

    public static void displayImage(Context context, String url, ImageView imageView) {
        GlideUtils.glideLoader(context, url, imageView);
    }
}
