/*
 * Shows a coupon explanation layout in a window that fills the screen area, centred over the
 * anchor's window. The window closes through its close icon, through the back key, or through
 * touches outside. The constructor stores the context and anchor and calls init, which inflates
 * the layout, wraps it in the window and wires the close icon to dismiss. After that, show and
 * dismiss may be called as needed, and both print any exception instead of throwing it.
 */
package com.baidu.lbs.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.baidu.lbs.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 优惠券说明弹窗
 *
 */
public class CouponReadMeNewPopWindow  {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PopupWindow mPopupWindow;
    private Context mContext;
    private View mAnchor;
    private View mContentView;
    private ImageView close;

    public CouponReadMeNewPopWindow(Context context, View anchor) {
        mContext = context;
        mAnchor = anchor;
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5846, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5846, new Class[0], Void.TYPE);
            return;
        }
        mContentView = View.inflate(mContext, R.layout.coupon_readme_new, null);
        // Here the content view goes straight into the PopupWindow constructor, with both
        // dimensions MATCH_PARENT.
        mPopupWindow = new PopupWindow(mContentView,LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);
        // The background set here lets outside-touchable take effect. Its alpha byte 0x7f dims
        // whatever lies behind the window.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x7f000000));
        mPopupWindow.setOutsideTouchable(true);
        close = (ImageView) mContentView.findViewById(R.id.couponreadme_close);
        // The anonymous listener calls the outer dismiss, so a tap on the close icon goes through
        // the same exception handling.
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5845, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 5845, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                dismiss();
            }
        });
    }

    /**
     * 显示弹窗
     */
    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5847, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5847, new Class[0], Void.TYPE);
            return;
        }
        try {
            // Gravity.CENTER with zero offsets places the window centred in the anchor's window.
            mPopupWindow.showAtLocation(mAnchor, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏弹窗
     */
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5848, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5848, new Class[0], Void.TYPE);
            return;
        }
        try {
            mPopupWindow.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
