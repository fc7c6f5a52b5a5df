/*
 * A base view for one first-page push card: a title bar, a promotion icon and a content container,
 * all inflated from one shared layout. setData copies the item's title and its top, dislike and
 * jump flags into the title bar and shows or hides the promotion icon. It then empties the
 * container and lets the subclass fill it through setContentData. Every constructor runs init, so
 * the child views are found before any setter can use them.
 */
package com.baidu.lbs.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.lbs.R;
import com.baidu.lbs.net.type.FirstPageDataItem;
import com.baidu.lbs.util.Util;

public abstract class AbsFirstPagePushDataLayout extends LinearLayout {

    protected Context mContext;

    protected FirstPagePushdataTitlebarLayout mTitleBar;
    protected LinearLayout mContainer;
    protected View mIsPromotionView;
    protected FirstPageDataItem mData;

    public boolean needInflate;

    public AbsFirstPagePushDataLayout(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public AbsFirstPagePushDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public AbsFirstPagePushDataLayout(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    private void init() {
        // Inflating with this as root attaches the layout's children to this LinearLayout and
        // returns this view, so the lookups below search its own children.
        View root = inflate(mContext, R.layout.abs_first_page_data_push_layout, this);
        mTitleBar = (FirstPagePushdataTitlebarLayout) root.findViewById(R.id.first_page_push_titlebar);
        mContainer = (LinearLayout) root.findViewById(R.id.push_data_container);
        mIsPromotionView = root.findViewById(R.id.img_is_promotion_icon);
    }

    public FirstPageDataItem getData() {
        return mData;
    }

    /**
     * A subclass hook. Implementations add their views to mContainer, which setData has already
     * cleared, and may assume the item is not null.
     */
    abstract void setContentData(FirstPageDataItem item);

    public void setData(FirstPageDataItem data) {
        // A null item is ignored, and the previous data and views stay in place.
        if (data != null) {
            mData = data;
            mTitleBar.setTitle(mData.title);
            mTitleBar.isOnTop(mData.isOnTop());
            mTitleBar.isTopEnable(mData.isCanTop());
            mTitleBar.setOnTopIcon();
            mTitleBar.isDislikeEnable(mData.isCanDislike());
            mTitleBar.isJumpEnable(mData.isCanJump());
            mTitleBar.setMenuIcon();

            // The promotion flag comes from the item argument, which is the same object just
            // stored in mData.
            setShowPromotion(data.isPromotion());

            // Clearing first means a repeated setData call replaces the card's content instead of
            // stacking it.
            mContainer.removeAllViews();
            setContentData(data);
        }
    }

    public void setOnMenuClickListener(FirstPagePushdataTitlebarLayout.OnMenuClickListener listener) {
        mTitleBar.setOnMenuClickListener(listener);
    }

    public void setShowPromotion(boolean isPromotion) {
        if (isPromotion) {
            Util.showView(mIsPromotionView);
        } else {
            Util.hideView(mIsPromotionView);
        }
    }

}
