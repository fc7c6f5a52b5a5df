/*
 * Shows a full-width drop-down popup under an anchor view where the user picks one of three shop
 * service statuses, coded "1", "2" and "3". The constructor builds the window once and wires a
 * single click listener to a background view and the three item views. show() restyles the items
 * from the status in the current detail of ShopInfoDetailManager, then drops the window below the
 * anchor. Tapping an item writes its code back to the same manager, records a StatService event
 * and closes the window. Tapping the background view only closes it.
 */
package com.baidu.lbs.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.baidu.lbs.R;
import com.baidu.lbs.comwmlib.SdLog;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.manager.SkinStyleManager;
import com.baidu.lbs.net.type.ShopInfoDetail;
import com.baidu.lbs.widget.ShopStatusItemView;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/** 店铺营业状态pop
 *
 */
public class ShopStatusPopWindow {
    /**
     * Static hook read by the PatchProxy check at the top of each method except the constructor;
     * when it routes a call elsewhere, PatchProxy.accessDispatch runs that call and the body here
     * is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String TAG = ShopStatusPopWindow.class.getName();

    private PopupWindow mPopupWindow;
    private View mContentView;
    /**
     * Area of the layout whose click reaches the listener, matches no item branch and so only
     * dismisses.
     */
    private View mClickBgView;
    private View mAnchor;

    /**
     * The three item views are told their status code in initUI, and the listener identifies them
     * by reference equality.
     */
    ShopStatusItemView mShopStatusServering;
    ShopStatusItemView mShopStatusReset;
    ShopStatusItemView mShopStatusStop;
    Context mContext;

    /**
     * Shared singleton instance: refreshShopInfoStatus reads the current status from it and the
     * click listener writes the chosen status into it.
     */
    ShopInfoDetailManager mShopInfoDetailManager;

    public ShopStatusPopWindow(Context context, View anchor) {
        this.mContext = context;
        this.mAnchor = anchor;

        // Builds the window and all view fields here, so show() and dismiss() can rely on them
        // being set.
        init();

    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5925, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5925, new Class[0], Void.TYPE);
            return;
        }
        // The manager is fetched before any click can happen, because the listener dereferences it
        // without a null check.
        mShopInfoDetailManager = ShopInfoDetailManager.getInstance();
        initUI();
    }

    private void initUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5926, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5926, new Class[0], Void.TYPE);
            return;
        }
        mPopupWindow = new PopupWindow(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // Setting a background drawable, together with focusable and outside-touchable, lets a tap
        // outside the content or the back key close the popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(mContext
                .getResources().getColor(R.color.transparent)));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);

        mContentView = View.inflate(mContext, R.layout.pop_shop_status, null);
        mPopupWindow.setContentView(mContentView);

        mClickBgView = mContentView.findViewById(R.id.shop_pop_window_click_view);
        mClickBgView.setOnClickListener(mOnClickListener);

        mShopStatusServering = (ShopStatusItemView) mContentView.findViewById(R.id.shop_status_servering);
        // The codes "1", "2" and "3" given to the items match the ones the listener writes and the
        // ones refreshShopInfoStatus compares against.
        mShopStatusServering.setShopInfoStatus("1");
        mShopStatusServering.setOnClickListener(mOnClickListener);
        mShopStatusReset = (ShopStatusItemView) mContentView.findViewById(R.id.shop_status_reset);
        mShopStatusReset.setShopInfoStatus("2");
        mShopStatusReset.setOnClickListener(mOnClickListener);
        mShopStatusStop = (ShopStatusItemView) mContentView.findViewById(R.id.shop_status_stop);
        mShopStatusStop.setShopInfoStatus("3");
        mShopStatusStop.setOnClickListener(mOnClickListener);
    }

    /**
     * Any exception from closing, for example when the window is not attached, is logged under TAG
     * rather than thrown.
     */
    final void dismiss(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5927, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5927, new Class[0], Void.TYPE);
            return;
        }
        try {
            mPopupWindow.dismiss();
        } catch (Exception e) {
            SdLog.e(TAG, e.getLocalizedMessage());
        }
    }

    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5924, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5924, new Class[0], Void.TYPE);
            return;
        }
        try {
            // Restyling before each show keeps the highlighted item in line with the manager's
            // latest status, including changes made elsewhere since the last time the popup
            // opened.
            refreshShopInfoStatus();
            // Offsets of 0 and 0 place the popup directly below the anchor's bottom-left corner;
            // failures are logged and swallowed.
            mPopupWindow.showAsDropDown(mAnchor, 0, 0);
        } catch (Exception e) {
            SdLog.e(TAG, e.getLocalizedMessage());
        }
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5923, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 5923, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Items are matched by identity. A click on the background view matches no branch, so
            // the status stays unchanged and no event is sent.
            if (v == mShopStatusServering) {
                mShopInfoDetailManager.setShopInfoStatus("1");
                StatService.onEvent(mContext, "order_to_handle", "正常营业");
            } else if (v == mShopStatusReset) {
                mShopInfoDetailManager.setShopInfoStatus("2");
                StatService.onEvent(mContext, "order_to_handle", "临时休息");
            } else if (v == mShopStatusStop) {
                mShopInfoDetailManager.setShopInfoStatus("3");
                StatService.onEvent(mContext, "order_to_handle", "暂停营业");
            }
            // Every click closes the window, whichever view was tapped.
            dismiss();
        }

    };

    private void refreshShopInfoStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5928, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5928, new Class[0], Void.TYPE);
            return;
        }
        // Status stays "" when the detail or its shopBasic is null. A null serv_status also
        // matches no branch, because "1".equals(null) is false. In both cases the items keep
        // whatever style they had before.
        String status = "";
        ShopInfoDetail detail = mShopInfoDetailManager.getShopInfoDetail();
        if (detail != null && detail.shopBasic != null) {
            status = detail.shopBasic.serv_status;
        }
        // For status "1", the first item gets its selected drawable and coupon_text_green, while
        // the other two get normal drawables and font_color_main_l. In each branch the last color
        // argument is font_color_main_m, and getSkinResource picks between the plain drawable and
        // its skin variant.
        if ("1".equals(status)) {
            mShopStatusServering.changeStyle(SkinStyleManager.getSkinResource(R.drawable.shop_status_servering_selected,
                            R.drawable.shop_status_servering_skin),
                    R.color.coupon_text_green,
                    R.color.font_color_main_m);
            mShopStatusReset.changeStyle(SkinStyleManager.getSkinResource(R.drawable.shop_status_reset_normal,
                            R.drawable.shop_status_reset_skin),
                    R.color.font_color_main_l,
                    R.color.font_color_main_m);
            mShopStatusStop.changeStyle(SkinStyleManager.getSkinResource(R.drawable.shop_status_stop_normal,
                            R.drawable.shop_status_stop_skin),
                    R.color.font_color_main_l,
                    R.color.font_color_main_m);

        } else if ("2".equals(status)) {
            // For status "2", only the second item is highlighted, using its selected drawable and
            // coupon_text_yellow.
            mShopStatusServering.changeStyle(SkinStyleManager.getSkinResource(R.drawable.shop_status_servering_normal,
                            R.drawable.shop_status_servering_skin),
                    R.color.font_color_main_l,
                    R.color.font_color_main_m);
            mShopStatusReset.changeStyle(SkinStyleManager.getSkinResource(R.drawable.shop_status_reset_selected,
                            R.drawable.shop_status_reset_skin),
                    R.color.coupon_text_yellow,
                    R.color.font_color_main_m);
            mShopStatusStop.changeStyle(SkinStyleManager.getSkinResource(R.drawable.shop_status_stop_normal,
                            R.drawable.shop_status_stop_skin),
                    R.color.font_color_main_l,
                    R.color.font_color_main_m);
        } else if ("3".equals(status)) {
            // For status "3", only the third item is highlighted, using its selected drawable and
            // coupon_text_red.
            mShopStatusServering.changeStyle(SkinStyleManager.getSkinResource(R.drawable.shop_status_servering_normal,
                            R.drawable.shop_status_servering_skin),
                    R.color.font_color_main_l,
                    R.color.font_color_main_m);
            mShopStatusReset.changeStyle(SkinStyleManager.getSkinResource(R.drawable.shop_status_reset_normal,
                            R.drawable.shop_status_reset_skin),
                    R.color.font_color_main_l,
                    R.color.font_color_main_m);
            mShopStatusStop.changeStyle(SkinStyleManager.getSkinResource(R.drawable.shop_status_stop_selected,
                            R.drawable.shop_status_stop_skin),
                    R.color.coupon_text_red,
                    R.color.font_color_main_m);
        }
    }


}
