/*
 * Layout that inflates the guest view, passes a guest-seek plan to the embedded ShowGuestLayout,
 * and exposes the create-coupon button's click listener to its owner. Construction caches both
 * children, and after that setData and setOnCreateCouponClickListener only forward to them.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.guestseeker;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.baidu.lbs.net.type.GuestSeekPlan;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShowGuestView extends RelativeLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    private ShowGuestLayout mShowGuestLayout;
    private Button mCreateCouponBtn;
    private Context mContext;

    public ShowGuestView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ShowGuestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public ShowGuestView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    /**
     * Inflated into this layout, so findViewById finds both children directly; each constructor
     * stores mContext first because inflate reads it.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3724, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3724, new Class[0], Void.TYPE);
            return;
        }
        inflate(mContext, R.layout.show_guest_view, this);
        mShowGuestLayout = (ShowGuestLayout) findViewById(R.id.show_guest_layout);
        mCreateCouponBtn = (Button) findViewById(R.id.create_coupon_btn);
    }

    /**
     * A null plan is ignored and leaves whatever the layout showed before; any other plan is
     * rendered by ShowGuestLayout.
     */
    public void setData(GuestSeekPlan plan) {
        if (PatchProxy.isSupport(new Object[]{plan}, this, changeQuickRedirect, false, 3725, new Class[]{GuestSeekPlan.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{plan}, this, changeQuickRedirect, false, 3725, new Class[]{GuestSeekPlan.class}, Void.TYPE);
        } else if (plan != null) {
            mShowGuestLayout.setData(plan);
        }
    }

    /**
     * The button has no behaviour of its own here; the owner decides what a create-coupon click
     * does, and a later call replaces the earlier listener.
     */
    public void setOnCreateCouponClickListener(OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 3726, new Class[]{OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 3726, new Class[]{OnClickListener.class}, Void.TYPE);
        } else {
            mCreateCouponBtn.setOnClickListener(listener);
        }
    }

}
