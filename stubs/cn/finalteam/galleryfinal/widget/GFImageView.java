/*
 * Stand-in for the photo picker library's cn.finalteam.galleryfinal.widget.GFImageView (not served by
 * any registry): the image view the picker hands to its ImageLoader.
 */
package cn.finalteam.galleryfinal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GFImageView extends ImageView {
    public GFImageView(Context context) {
        super(context);
    }

    public GFImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
