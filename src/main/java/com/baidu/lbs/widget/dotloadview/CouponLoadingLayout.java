/*
 * Fills a DotLoadingLayout with one CouponLoadContentView for each entry in a CouponEffect's list.
 * Each entry gets width 0 and weight 1 inside the inherited content container.
 */
package com.baidu.lbs.widget.dotloadview;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon.CouponLoadContentView;
import com.baidu.lbs.net.type.CouponEffect;
import com.baidu.lbs.util.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CouponLoadingLayout extends DotLoadingLayout<CouponEffect> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public CouponLoadingLayout(Context context) {
        super(context);
    }

    public CouponLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override // com.baidu.lbs.widget.dotloadview.DotLoadingLayout
    public void addContent(CouponEffect model) {
        if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 7189, new Class[]{CouponEffect.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{model}, this, changeQuickRedirect, false, 7189, new Class[]{CouponEffect.class}, Void.TYPE);
        } else if (model != null && !Utils.isListEmpty(model.list)) {
            for (int i = 0; i < model.list.size(); i++) {
                CouponLoadContentView view = new CouponLoadContentView(this.context);
                view.setData(model.list.get(i));
                // Width 0 with weight 1 splits the space equally. With three coupons in a
                // horizontal container, each takes one third.
                this.contentView.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }
    }
}
