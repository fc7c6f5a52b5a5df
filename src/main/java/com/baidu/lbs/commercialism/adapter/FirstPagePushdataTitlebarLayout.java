package com.baidu.lbs.commercialism.adapter;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Title bar with a title, a jump button, a pinned icon and a menu button that opens
 * FirstPageMenuPopWindow. The menu flags are read each time the popup shows, so setters only need
 * to run before the tap.
 */
public class FirstPagePushdataTitlebarLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean hasDislikeBtn;
    private boolean hasTopBtn;
    private boolean hasTopCancelBtn;
    private boolean mIsDislikeEnable;
    private boolean mIsJumpEnable;
    boolean mIsOnTop;
    private boolean mIsTopEnable;
    private View mJumpBtn;
    /**
     * Set by each new FirstPageMenuPopWindow. It is null until the menu first opens, and
     * setMenuContent does nothing while it is null.
     */
    LinearLayout mMenuContainer;
    private View mMenuView;
    Context mContext;
    /**
     * May be null; the popup checks it before every callback.
     */
    FirstPagePushdataTitlebarLayout$OnMenuClickListener mOnMenuClickListener;
    private View mOnTopView;
    private TextView mTitleView;

    public FirstPagePushdataTitlebarLayout(Context context) {
        super(context);
        this.mContext = context;
        // init inflates with mContext, so every constructor assigns it first.
        init();
    }

    public FirstPagePushdataTitlebarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public FirstPagePushdataTitlebarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        // When a Robust patch is installed for this method, the patched body runs instead and the
        // rest is skipped. The same guard opens every method below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1102, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1102, new Class[0], Void.TYPE);
            return;
        }
        // Passing this as root attaches the inflated children to this layout, so the lookups below
        // find them.
        View view = inflate(this.mContext, R.layout.first_page_push_titlebar, this);
        this.mTitleView = (TextView) view.findViewById(R.id.titlebar_title);
        this.mJumpBtn = view.findViewById(R.id.titlebar_jump_view);
        this.mOnTopView = view.findViewById(R.id.image_top);
        this.mMenuView = view.findViewById(R.id.image_menu);
        this.mMenuView.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View menuView) {
                if (PatchProxy.isSupport(new Object[]{menuView}, this, changeQuickRedirect, false, 1093, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{menuView}, this, changeQuickRedirect, false, 1093, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Screen position of the menu icon; its y sets the popup's top margin. A new popup
                // is built on every tap.
                int[] location = new int[2];
                menuView.getLocationOnScreen(location);
                new FirstPagePushdataTitlebarLayout$FirstPageMenuPopWindow(FirstPagePushdataTitlebarLayout.this,
                        FirstPagePushdataTitlebarLayout.this.mContext, menuView.getRootView(), location).show();
            }
        });
    }

    /**
     * Decides which menu rows show. Pinned with pinning enabled shows only the cancel row. Not
     * pinned with pinning enabled shows only the pin row. Pinning disabled shows neither. The
     * dislike row follows hasDislikeBtn.
     */
    final void setMenuContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1107, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1107, new Class[0], Void.TYPE);
        } else if (this.mMenuContainer != null) {
            if (this.mIsOnTop) {
                if (this.mIsTopEnable) {
                    this.hasTopCancelBtn = true;
                    this.hasTopBtn = false;
                } else {
                    this.hasTopCancelBtn = false;
                    this.hasTopBtn = false;
                }
            } else if (this.mIsTopEnable) {
                this.hasTopCancelBtn = false;
                this.hasTopBtn = true;
            } else {
                this.hasTopCancelBtn = false;
                this.hasTopBtn = false;
            }
            // Menu children: top, cancel top, divider, dislike
            if (this.mMenuContainer.getChildCount() == 4) {
                // Child order is fixed by initMenuContainer; any other child count leaves
                // visibility unchanged.
                TextView topView = (TextView) this.mMenuContainer.getChildAt(0);
                TextView cancelTopView = (TextView) this.mMenuContainer.getChildAt(1);
                View dividerView = this.mMenuContainer.getChildAt(2);
                TextView dislikeView = (TextView) this.mMenuContainer.getChildAt(3);
                if (this.hasTopBtn) {
                    Util.showView(topView);
                } else {
                    Util.hideView(topView);
                }
                if (this.hasTopCancelBtn) {
                    Util.showView(cancelTopView);
                } else {
                    Util.hideView(cancelTopView);
                }
                if (this.hasDislikeBtn) {
                    Util.showView(dislikeView);
                } else {
                    Util.hideView(dislikeView);
                }
                // The divider separates two groups, so it shows only when a pin row and the
                // dislike row are both visible.
                if ((this.hasTopBtn || this.hasTopCancelBtn) && this.hasDislikeBtn) {
                    Util.showView(dividerView);
                } else {
                    Util.hideView(dividerView);
                }
            }
        }
    }

    /**
     * Stores the flag only; call setOnTopIcon and setMenuIcon afterwards to refresh the icons.
     */
    public void isOnTop(boolean onTop) {
        this.mIsOnTop = onTop;
    }

    public void isTopEnable(boolean topEnable) {
        this.mIsTopEnable = topEnable;
    }

    /**
     * Drives both the menu icon and the dislike row.
     */
    public void isDislikeEnable(boolean dislikeEnable) {
        this.mIsDislikeEnable = dislikeEnable;
        this.hasDislikeBtn = dislikeEnable;
    }

    /**
     * Unlike the other setters, this updates the jump button at once.
     */
    public void isJumpEnable(boolean jumpEnable) {
        if (PatchProxy.isSupport(new Object[]{new Byte(jumpEnable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1105, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(jumpEnable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1105, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.mIsJumpEnable = jumpEnable;
        if (this.mIsJumpEnable) {
            Util.showView(this.mJumpBtn);
        } else {
            Util.hideView(this.mJumpBtn);
        }
    }

    /**
     * The pinned icon shows only when the bar is pinned and pinning is enabled.
     */
    public void setOnTopIcon() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1103, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1103, new Class[0], Void.TYPE);
        } else if (this.mIsOnTop && this.mIsTopEnable) {
            Util.showView(this.mOnTopView);
        } else {
            Util.hideView(this.mOnTopView);
        }
    }

    /**
     * With neither pin nor dislike enabled the menu would be empty, so its icon is hidden.
     */
    public void setMenuIcon() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1106, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1106, new Class[0], Void.TYPE);
        } else if (!this.mIsTopEnable && !this.mIsDislikeEnable) {
            Util.hideView(this.mMenuView);
        } else {
            Util.showView(this.mMenuView);
        }
    }

    public void setTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, 1104, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, 1104, new Class[]{String.class}, Void.TYPE);
        } else {
            this.mTitleView.setText(title);
        }
    }

    public void setOnMenuClickListener(FirstPagePushdataTitlebarLayout$OnMenuClickListener onMenuClickListener) {
        this.mOnMenuClickListener = onMenuClickListener;
    }
}
