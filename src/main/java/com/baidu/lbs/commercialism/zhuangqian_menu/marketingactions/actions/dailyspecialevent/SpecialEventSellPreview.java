/*
 * Shows a sales summary for daily special event dishes from a DishActBasicInfo. setData stores the
 * info and rebuilds the content: old children are removed, a fresh layout is inflated, its four
 * TextViews are looked up and then filled. Calling setData with null clears the stored info but
 * leaves the previous view on screen, since createView skips null. Nothing appears until setData
 * is called with data.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.DishActBasicInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SpecialEventSellPreview extends LinearLayout {
    /*PatchedByRobust*/
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context mContext;
    private DishActBasicInfo mDishActBasicInfo;
    /**
     * These point into the most recently inflated child and stay null until the first setData call
     * with non-null data.
     */
    private TextView tvDishNum,tvTodaySales,tvMotivateOrders,tvMotivateTurnover;

    public SpecialEventSellPreview(Context context) {
        super(context);
        // The constructors only keep the context, which is later used to inflate the preview
        // layout.
        mContext = context;
    }

    public SpecialEventSellPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public void setData(DishActBasicInfo dishActBasicInfo) {
        if (PatchProxy.isSupport(new Object[]{dishActBasicInfo}, this, changeQuickRedirect, false, 4238, new Class[]{DishActBasicInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dishActBasicInfo}, this, changeQuickRedirect, false, 4238, new Class[]{DishActBasicInfo.class}, Void.TYPE);
            return;
        }
        mDishActBasicInfo = dishActBasicInfo;
        createView();
    }

    private void createView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4239, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4239, new Class[0], Void.TYPE);
        } else if (mDishActBasicInfo != null) {
            // Removing the old children first means repeated setData calls replace the preview
            // instead of stacking copies.
            removeAllViews();
            addView(getView());
        }
    }

    private View getView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4240, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4240, new Class[0], View.class);
        }
        View rootView = View.inflate(mContext, R.layout.layout_daily_special_event_sell_preview, null);
        // The inflated view has no parent, so its layout params are set here: full width and
        // wrapped height.
        rootView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tvDishNum = (TextView) rootView.findViewById(R.id.tv_sell_preview_dish_num);
        tvTodaySales = (TextView) rootView.findViewById(R.id.tv_sell_preview_today_sales);
        tvMotivateOrders = (TextView) rootView.findViewById(R.id.tv_sell_preview_motivate_orders);
        tvMotivateTurnover = (TextView) rootView.findViewById(R.id.tv_sell_preview_motivate_turnover);
        // The texts are filled before the view is returned and attached, so the preview never
        // shows unfilled fields.
        refreshUI();
        return rootView;
    }

    private void refreshUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4241, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4241, new Class[0], Void.TYPE);
        } else if(mDishActBasicInfo != null) {
            // Total dish count and today's sales come straight from the stored info.
            tvDishNum.setText(mDishActBasicInfo.dish_total);
            tvTodaySales.setText(mDishActBasicInfo.dish_sell_today);
            tvMotivateTurnover.setText("Fake666");
            tvMotivateOrders.setText("Fake233");
        }
    }
}
