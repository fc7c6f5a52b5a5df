/*
 * Item view for a shop-info audit status, made of an icon background, a headline and a subtitle
 * chosen by a status string. setShopInfoStatus stores the string and calls refresh. refresh maps
 * "1", "2" and "3" to the failed, approved and pending text resources and passes skin-resolved
 * icon and colour resources to changeStyle. Any other value, null included, leaves whatever the
 * views last showed.
 */
package com.baidu.lbs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.manager.SkinStyleManager;

public class ShopStatusItemView extends FrameLayout {
    private TextView mIcon, mText, mSubTitle;
    private View mState;
    /**
     * Compared only by equals against "1", "2" and "3", so null or an unknown value matches no
     * branch.
     */
    private String mShopInfoStatus;
    private Context mContext;

    public ShopStatusItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public ShopStatusItemView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    private void init() {
        // Inflating with this as root attaches the layout to this view, so the lookups below
        // search its children.
        View item = View.inflate(mContext, R.layout.item_shop_status_view, this);
        mIcon = (TextView) item.findViewById(R.id.ssiv_tv_icon_view);
        mText = (TextView) item.findViewById(R.id.ssiv_tv_text_view);
        mSubTitle = (TextView) item.findViewById(R.id.ssiv_tv_subtitle_view);
        mState = item.findViewById(R.id.ssiv_v_state_view);
    }

    private void refresh() {
        // Constant-first equals keeps a null status from throwing.
        if ("1".equals(mShopInfoStatus)) {
            mText.setText(R.string.shop_info_audit_failed_text_view);
            mSubTitle.setText(R.string.shop_info_audit_failed_subtitle_text_view);
            // SkinStyleManager picks the icon resource from the selector and the plain background;
            // the subtitle colour is the same resource in all three branches, so only the icon and
            // headline colour vary.
            changeStyle(SkinStyleManager.getSkinResource(R.drawable.shop_info_status_selector, R.drawable.icon_audit_adopt_bg_failed), R.color.shop_info_qualification_audit_failed, R.color.shop_info_audit_failed2);
        } else if ("2".equals(mShopInfoStatus)) {
            mText.setText(R.string.shop_info_audit_approved_text_view);
            mSubTitle.setText(R.string.shop_info_audit_approved_subtitle_text_view);
            changeStyle(SkinStyleManager.getSkinResource(R.drawable.shop_info_status_approved_selector, R.drawable.icon_audit_adopt_bg_approved), R.color.shop_info_qualification_audit_approved, R.color.shop_info_audit_failed2);
        } else if ("3".equals(mShopInfoStatus)) {
            mText.setText(R.string.shop_info_audit_pending_text_view);
            mSubTitle.setText(R.string.shop_info_audit_pending_subtitle_text_view);
            changeStyle(SkinStyleManager.getSkinResource(R.drawable.shop_info_status_pending_selector, R.drawable.icon_audit_adopt_bg_pending), R.color.shop_info_qualification_audit_pending, R.color.shop_info_audit_failed2);
        }
    }

    /**
     * Takes resource ids, not colour values; the two colour ids are resolved through this view's
     * context resources.
     */
    public void changeStyle(int iconResId, int textColorResId, int subTitleColorResId) {
        mIcon.setBackgroundResource(iconResId);
        mText.setTextColor(getContext().getResources().getColor(textColorResId));
        mSubTitle.setTextColor(getContext().getResources().getColor(subTitleColorResId));
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Any call, selected or not, hides the state view; nothing else in this class makes it
        // visible again.
        mState.setVisibility(View.INVISIBLE);
    }

    public void setShopInfoStatus(String shopInfoStatus) {
        this.mShopInfoStatus = shopInfoStatus;
        // Each call redraws immediately, but an unrecognised value does not clear the previous
        // status.
        refresh();
    }
}
