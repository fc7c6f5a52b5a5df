/*
 * Stand-in for the banner library's cn.lightsky.infiniteindicator.loader.ImageLoader; the library is
 * not served by any registry. Loads one page's picture.
 */
package cn.lightsky.infiniteindicator.loader;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void initLoader(Context context);

    void load(Context context, ImageView imageView, Object data);
}
