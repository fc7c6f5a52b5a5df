/*
 * Loads carousel page images for InfiniteIndicator. When the page data is a String, it is used as
 * the image URL for GlideUtils, with banner_default passed for both drawable arguments and the
 * view stretched to fill. Data of any other type leaves the ImageView unchanged.
 */
package com.baidu.lbs.widget.main;

import android.content.Context;
import android.widget.ImageView;

import cn.lightsky.infiniteindicator.loader.ImageLoader;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.util.GlideUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BannerImageLoader implements ImageLoader {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void load(final Context context, ImageView imageView, Object data) {
        // When PatchProxy reports a replacement for this method, the call is dispatched there and
        // the local loading is skipped.
        if (PatchProxy.isSupport(new Object[]{context, imageView, data}, this, changeQuickRedirect, false, 7473, new Class[]{Context.class, ImageView.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, imageView, data}, this, changeQuickRedirect, false, 7473, new Class[]{Context.class, ImageView.class, Object.class}, Void.TYPE);
        } else if (data instanceof String) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            GlideUtils.glideLoader(context, (String) data, R.drawable.banner_default, R.drawable.banner_default, imageView);
        }
    }

    @Override
    public void initLoader(Context context) {
    }
}
