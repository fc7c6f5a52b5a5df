/*
 * An image-and-text view inflated from a layout into this RelativeLayout; callers set its picture
 * by resource id and its message by string. The nested Builder collects both values and produces a
 * new view that applies them and fills its parent.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.home;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DishNetView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both fields are filled by init from R.id.iv and R.id.tv; the setters below only replace
     * these references.
     */
    ImageView iv;
    TextView tv;

    public DishNetView(Context context) {
        super(context);
        // Both constructors inflate, so the child views exist as soon as construction returns.
        init(context);
    }

    public DishNetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 3226, new Class[]{Context.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 3226,
                    new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Inflating with this as root attaches the layout's content to this view, so the lookups
        // below search those children.
        View view = inflate(context, R.layout.view_dish_net, this);
        tv = (TextView) view.findViewById(R.id.tv);
        iv = (ImageView) view.findViewById(R.id.iv);
    }

    public ImageView getIv() {
        return iv;
    }

    public TextView getTv() {
        return tv;
    }

    /**
     * Only swaps the field; the inflated ImageView stays in the layout, and later setShowImage
     * calls act on the new view instead.
     */
    public void setIv(ImageView iv) {
        this.iv = iv;
    }

    public void setShowImage(int res) {
        if (PatchProxy.isSupport(new Object[]{res}, this, changeQuickRedirect, false, 3228, new Class[]{Integer.TYPE},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{res}, this, changeQuickRedirect, false, 3228,
                    new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // A resource id of 0 clears the image instead of being looked up, so a Builder that never
        // called setDrawable yields an empty image.
        iv.setImageDrawable(res == 0 ? null : getResources().getDrawable(res));
    }

    public void setShowText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 3227, new Class[]{String.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, 3227, new Class[]{String.class},
                    Void.TYPE);
            return;
        }
        tv.setText(text);
    }

    public void setTv(TextView tv) {
        this.tv = tv;
    }

    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Defaults to 0, which setShowImage treats as no image; text defaults to null.
         */
        int drawable;
        String text;

        public DishNetView build(Context context) {
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 3225, new Class[]{Context.class},
                    DishNetView.class)) {
                return (DishNetView) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
                        3225, new Class[]{Context.class}, DishNetView.class);
            }
            // Each build creates a fresh view, so one Builder can produce several; text is applied
            // first, then the image, then layout params that match the parent in both directions.
            DishNetView dishNetView = new DishNetView(context);
            dishNetView.setShowText(text);
            dishNetView.setShowImage(drawable);
            dishNetView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return dishNetView;
        }

        public Builder setDrawable(int drawable) {
            this.drawable = drawable;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }
    }
}
