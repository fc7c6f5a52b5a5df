/*
 * Stand-in for the photo picker library's cn.finalteam.galleryfinal.ImageLoader (not served by any
 * registry): how the picker has a picture shown in one of its image views.
 */
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.widget.GFImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height);

    void clearMemoryCache();
}
