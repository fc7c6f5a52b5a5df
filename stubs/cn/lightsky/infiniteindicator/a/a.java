/*
 * Stand-in for the banner library's cn.lightsky.infiniteindicator.loader.ImageLoader (named a.a in the
 * calling code); the library is not served by any registry. Loads one page's picture.
 */
package cn.lightsky.infiniteindicator.a;

import android.content.Context;
import android.widget.ImageView;

public interface a {
    void initLoader(Context context);

    void load(Context context, ImageView imageView, Object data);
}
