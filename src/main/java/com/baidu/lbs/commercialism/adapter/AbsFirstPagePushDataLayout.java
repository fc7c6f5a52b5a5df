/*
 * Base card view that inflates a shared layout holding a title bar, a content container and a
 * promotion marker into itself, then lets each subclass fill the container. setData copies a
 * non-null item's title and menu flags into the title bar and toggles the promotion marker. It
 * then clears the container and only then calls the subclass's setContentData, so subclasses
 * always start from an empty container. Each method first asks PatchProxy whether
 * changeQuickRedirect supplies a replacement; if it does, the call is handed to accessDispatch and
 * the body below is skipped.
 */
package com.baidu.lbs.commercialism.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.FirstPageDataItem;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class AbsFirstPagePushDataLayout extends LinearLayout {
    /**
     * Patch hook consulted through PatchProxy at the start of every method in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean needInflate;
    protected LinearLayout mContainer;
    protected Context mContext;
    /**
     * Last item accepted by setData; stays null until a non-null item arrives, and a later null
     * item does not clear it.
     */
    protected FirstPageDataItem mData;
    protected View mIsPromotionView;
    protected FirstPagePushdataTitlebarLayout mTitleBar;

    public AbsFirstPagePushDataLayout(Context context) {
        super(context);
        // Must be assigned before init, because init inflates the layout with mContext.
        this.mContext = context;
        init();
    }

    public AbsFirstPagePushDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public AbsFirstPagePushDataLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1048, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1048, new Class[0], Void.TYPE);
            return;
        }
        // Passing this as the root attaches the inflated children directly under this LinearLayout
        // and returns this layout, so the findViewById calls below search those children.
        View view = inflate(this.mContext, R.layout.first_page_pushdata_layout, this);
        this.mTitleBar = (FirstPagePushdataTitlebarLayout) view.findViewById(R.id.title_bar);
        this.mContainer = (LinearLayout) view.findViewById(R.id.first_page_pushdata_container);
        this.mIsPromotionView = view.findViewById(R.id.first_page_pushdata_promotion);
    }

    public FirstPageDataItem getData() {
        return this.mData;
    }

    /**
     * Subclass hook called by setData after the container has been emptied; the implementation
     * must add its own views to mContainer. It is package-private, so only subclasses in this
     * package can implement it.
     */
    abstract void setContentData(FirstPageDataItem firstPageDataItem);

    /**
     * A null item is ignored, leaving the previous title bar, promotion state and content on
     * screen.
     */
    public void setData(FirstPageDataItem data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 1049, new Class[]{FirstPageDataItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 1049, new Class[]{FirstPageDataItem.class}, Void.TYPE);
        } else if (data != null) {
            this.mData = data;
            this.mTitleBar.setTitle(data.title);
            this.mTitleBar.isOnTop(data.isOnTop());
            this.mTitleBar.isTopEnable(data.isCanTop());
            this.mTitleBar.setOnTopIcon();
            this.mTitleBar.isDislikeEnable(data.isCanDislike());
            this.mTitleBar.isJumpEnable(data.isCanJump());
            this.mTitleBar.setMenuIcon();
            setShowPromotion(data.isPromotion());
            // Emptying first lets setContentData re-add a reused child view; adding a view that
            // already has a parent throws an IllegalStateException.
            this.mContainer.removeAllViews();
            setContentData(data);
        }
    }

    /**
     * Forwards to the title bar, which init has already looked up, so this works any time after
     * construction.
     */
    public void setOnMenuClickListener(FirstPagePushdataTitlebarLayout.OnMenuClickListener onMenuClickListener) {
        if (PatchProxy.isSupport(new Object[]{onMenuClickListener}, this, changeQuickRedirect, false, 1051, new Class[]{FirstPagePushdataTitlebarLayout.OnMenuClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onMenuClickListener}, this, changeQuickRedirect, false, 1051, new Class[]{FirstPagePushdataTitlebarLayout.OnMenuClickListener.class}, Void.TYPE);
        } else {
            this.mTitleBar.setOnMenuClickListener(onMenuClickListener);
        }
    }

    /**
     * Public so callers can toggle the marker on its own; setData calls it with the item's
     * promotion flag.
     */
    public void setShowPromotion(boolean isPromotion) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isPromotion ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 1050, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isPromotion ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 1050, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (isPromotion) {
            Util.showView(this.mIsPromotionView);
        } else {
            Util.hideView(this.mIsPromotionView);
        }
    }
}
