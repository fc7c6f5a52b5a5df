/*
 * Inflates coupon_loading_content into itself and shows one CouponEffectItem: an icon loaded
 * through GlideUtils, a title built by Utils.setHightLightText from the item's content and its
 * highlight part, and a tips line. Both constructors call init, so the child views are bound
 * before setData can be called.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.net.type.CouponEffect;
import com.baidu.lbs.util.GlideUtils;
import com.baidu.lbs.util.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CouponLoadContentView extends RelativeLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView imageView;
    private TextView titleTv;
    private TextView contentTv;
    private Context context;

    public CouponLoadContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public CouponLoadContentView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 3886, new Class[]{
        }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 3886, new Class[]{
            }, Void.TYPE);
            return;
        }
        // Inflating with this as the root attaches the layout to this view and returns this, so
        // the lookups below search the inflated children.
        View view = inflate(context, R.layout.coupon_loading_content, this);
        imageView = (ImageView) view.findViewById(R.id.coupon_load_content_img);
        titleTv = (TextView) view.findViewById(R.id.coupon_load_content_title);
        contentTv = (TextView) view.findViewById(R.id.coupon_load_content_content);
    }

    public void setData(CouponEffect.CouponEffectItem couponEffectItem) {
        if (PatchProxy.isSupport(new Object[]{couponEffectItem}, this, changeQuickRedirect, false, 3887, new Class[]{
                CouponEffect.CouponEffectItem.class
        }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{couponEffectItem}, this, changeQuickRedirect, false, 3887, new Class[]{
                    CouponEffect.CouponEffectItem.class
            }, Void.TYPE);
            return;
        }
        // A null item changes nothing and leaves whatever the views showed before.
        if (couponEffectItem != null) {
            GlideUtils.glideLoader(context, couponEffectItem.icon, imageView);
            // The helper receives the whole content string, its content_hl part and two colour
            // resources, the main font colour and main yellow.
            Utils.setHightLightText(context, titleTv, couponEffectItem.content, couponEffectItem.content_hl,
                    R.color.font_color_main_n, R.color.main_yellow);
            contentTv.setText(couponEffectItem.tips);
        }
    }
}
