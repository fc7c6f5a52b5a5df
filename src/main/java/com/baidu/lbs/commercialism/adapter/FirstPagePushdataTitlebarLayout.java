/*
 * Builds a title bar view with a title, a jump view, an on-top marker and a menu icon whose tap
 * opens a popup with set-on-top, cancel-on-top and not-interested entries. Callers set flags with
 * isOnTop, isTopEnable and isDislikeEnable, then call setOnTopIcon and setMenuIcon, which read
 * those flags, so the setters must come first. Each menu tap creates a new FirstPageMenuPopWindow,
 * which fills its own entry container, stores it in this layout's mMenuContainer, and on show
 * calls setMenuContent to show or hide each entry from the same flags. An entry tap dismisses the
 * popup, updates mIsOnTop for the two top entries, and forwards to the OnMenuClickListener if one
 * is set.
 */
package com.baidu.lbs.commercialism.adapter;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class FirstPagePushdataTitlebarLayout extends LinearLayout {
    /**
     * Patch hook read by every PatchProxy check in this class; when PatchProxy reports support,
     * the redirect runs in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Which popup entries setMenuContent shows: hasDislikeBtn mirrors mIsDislikeEnable, while the
     * two top flags are recomputed on every setMenuContent call.
     */
    private boolean hasDislikeBtn;
    private boolean hasTopBtn;
    private boolean hasTopCancelBtn;
    private boolean mIsDislikeEnable;
    private boolean mIsJumpEnable;
    /**
     * Package-private so the popup's top and cancel-top handlers can flip it directly after a tap.
     */
    boolean mIsOnTop;
    private boolean mIsTopEnable;
    private View mJumpBtn;
    /**
     * Null until the first popup is built; each new FirstPageMenuPopWindow replaces it with its
     * own container, so setMenuContent only reaches the most recently created popup.
     */
    LinearLayout mMenuContainer;
    private View mMenuView;
    Context mContext;
    /**
     * May be null; every entry handler checks it before calling.
     */
    FirstPagePushdataTitlebarLayout.OnMenuClickListener mOnMenuClickListener;
    private View mOnTopView;
    private TextView mTitleView;

    /**
     * Each constructor stores the context before init, because init inflates with mContext.
     */
    public FirstPagePushdataTitlebarLayout(Context context) {
        super(context);
        this.mContext = context;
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

    /**
     * Inflates the layout into this view and caches its children; the returned view is this layout
     * itself, since inflate attaches to this as root.
     */
    private void init() {
        // When PatchProxy reports a redirect for this method it runs that instead and the body
        // below is skipped; the same guard opens the other methods here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1102, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1102, new Class[0], Void.TYPE);
            return;
        }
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
                // Screen position of the tapped icon; the popup uses its y value to set the entry
                // list's top margin.
                int[] location = new int[2];
                menuView.getLocationOnScreen(location);
                // Anchored on the root view, so showAtLocation positions the popup against the
                // whole window rather than the icon.
                new FirstPagePushdataTitlebarLayout.FirstPageMenuPopWindow(FirstPagePushdataTitlebarLayout.this,
                        FirstPagePushdataTitlebarLayout.this.mContext, menuView.getRootView(), location).show();
            }
        });
    }

    /**
     * Works out which entries to show from the current flags; does nothing before the first popup
     * is built, because mMenuContainer is still null then.
     */
    final void setMenuContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1107, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1107, new Class[0], Void.TYPE);
        } else if (this.mMenuContainer != null) {
            // On top and enabled shows cancel-top, not on top and enabled shows top, disabled
            // shows neither; e.g. mIsOnTop=false with mIsTopEnable=true gives hasTopBtn=true and
            // hasTopCancelBtn=false.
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
                // The divider only separates two visible groups; e.g. top enabled with dislike off
                // hides it.
                if ((this.hasTopBtn || this.hasTopCancelBtn) && this.hasDislikeBtn) {
                    Util.showView(dividerView);
                } else {
                    Util.hideView(dividerView);
                }
            }
        }
    }

    /**
     * Only stores the flag; setOnTopIcon and setMenuContent read it later.
     */
    public void isOnTop(boolean onTop) {
        this.mIsOnTop = onTop;
    }

    public void isTopEnable(boolean topEnable) {
        this.mIsTopEnable = topEnable;
    }

    /**
     * Sets hasDislikeBtn at once, since the dislike entry depends on no other flag.
     */
    public void isDislikeEnable(boolean dislikeEnable) {
        this.mIsDislikeEnable = dislikeEnable;
        this.hasDislikeBtn = dislikeEnable;
    }

    /**
     * Unlike the other flag setters, this updates its view immediately.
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
     * Shows the marker only when both flags are true; e.g. on top with top disabled hides it.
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
     * With both actions disabled setMenuContent would hide every entry, so the icon itself is
     * hidden.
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

    /**
     * Replaces any earlier listener; null is allowed because each handler checks for it.
     */
    public void setOnMenuClickListener(FirstPagePushdataTitlebarLayout.OnMenuClickListener onMenuClickListener) {
        this.mOnMenuClickListener = onMenuClickListener;
    }

    /**
     * Popup built in the constructor and opened by show; the title bar keeps no reference to it
     * and builds a fresh one on each tap.
     */
    public static class FirstPageMenuPopWindow {
        public static ChangeQuickRedirect changeQuickRedirect;
        protected Context mContext;
        protected View mAnchor;
        PopupWindow mPopupWindow;

        /**
         * Outer layout whose fields the popup reads and writes, including mMenuContainer and
         * mIsOnTop.
         */
        final FirstPagePushdataTitlebarLayout mTitlebarLayout;

        public FirstPageMenuPopWindow(
                FirstPagePushdataTitlebarLayout layout,
                Context context, View anchor, int[] location) {
            mTitlebarLayout = layout;
            this.mPopupWindow = null;
            this.mContext = context;
            this.mAnchor = anchor;
            // Reads location[0] and location[1], so the array needs at least two items.
            init(location[0], location[1]);
        }

        private void init(int x, int y) {
            if (PatchProxy.isSupport(new Object[] { Integer.valueOf(x), Integer.valueOf(y) },
                    this, changeQuickRedirect, false, 1100, new Class[] { Integer.TYPE, Integer.TYPE },
                    Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[] { Integer.valueOf(x), Integer.valueOf(y) },
                        this, changeQuickRedirect, false, 1100, new Class[] { Integer.TYPE, Integer.TYPE },
                        Void.TYPE);
            } else {
                // Both sizes are -1 (match parent), so the popup covers the window and taps
                // outside the entry list land on contentView.
                mPopupWindow = new PopupWindow(-1, -1);
                // Focusable lets the popup receive key events such as back, which dismisses it.
                mPopupWindow.setFocusable(true);
                mPopupWindow.setTouchable(true);
                mPopupWindow.setOutsideTouchable(true);

                View contentView = View.inflate(mContext, R.layout.first_page_pushdata_menu, null);
                // Shares this popup's container with the outer layout so setMenuContent can reach
                // it, replacing any earlier popup's container.
                mTitlebarLayout.mMenuContainer = ((LinearLayout) contentView.findViewById(R.id.topsale_filter_container));
                // A tap on the content outside the entries dismisses the popup; the entries have
                // their own click listeners, so their taps stop there.
                contentView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[] { view }, this, changeQuickRedirect,
                                false, 1094, new Class[] { View.class }, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[] { view }, this, changeQuickRedirect,
                                    false, 1094, new Class[] { View.class }, Void.TYPE);
                        } else {
                            mPopupWindow.dismiss();
                        }
                    }
                });
                // Must run after mMenuContainer is assigned, since it fills that container.
                initMenuContainer();
                mPopupWindow.setContentView(contentView);
                // The cast assumes the container sits in a FrameLayout in the popup layout; any
                // other parent type throws ClassCastException here.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mTitlebarLayout.mMenuContainer
                        .getLayoutParams();
                layoutParams.rightMargin = Util.dip2px(mContext, 50.0F);
                // Places the list's top 12 dp above the icon's screen y; e.g. if dip2px gives 24
                // for 12 dp, an icon at y=300 yields a top margin of 276.
                layoutParams.topMargin = (y - Util.dip2px(mContext, 12.0F));
                // Needed so the changed margins take effect on the next layout pass.
                contentView.requestLayout();
            }
        }

        /**
         * Rebuilds the four entries in the order setMenuContent expects; removeAllViews first
         * keeps the count at four even if the container already had children.
         */
        private void initMenuContainer() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1101, new Class[0],
                    Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1101, new Class[0],
                        Void.TYPE);
            } else {
                mTitlebarLayout.mMenuContainer.removeAllViews();

                TextView topView = new TextView(mContext);
                topView.setLayoutParams(
                        new LinearLayout.LayoutParams(Util.dip2px(mContext, 140.0F), Util.dip2px(mContext, 45.0F)));
                topView.setText("置顶");
                // The size follows screen density but not the user's font scale.
                topView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0F);
                topView.setTextColor(mTitlebarLayout.getResources().getColor(R.color.black));
                // Centres the text both horizontally and vertically.
                topView.setGravity(Gravity.CENTER);
                topView.setBackgroundColor(mTitlebarLayout.getResources().getColor(R.color.transparent));
                topView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[] { view }, this, changeQuickRedirect,
                                false, 1095, new Class[] { View.class }, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[] { view }, this, changeQuickRedirect,
                                    false, 1095, new Class[] { View.class }, Void.TYPE);
                        } else {
                            mPopupWindow.dismiss();
                            // Set before the listener runs, so a listener reading it sees the new
                            // state; the on-top marker changes only when setOnTopIcon is called
                            // again.
                            mTitlebarLayout.mIsOnTop = true;

                            if (mTitlebarLayout.mOnMenuClickListener != null) {
                                mTitlebarLayout.mOnMenuClickListener.onTopClick(view);
                            }
                        }
                    }
                });
                TextView cancelTopView = new TextView(mContext);
                cancelTopView.setLayoutParams(
                        new LinearLayout.LayoutParams(Util.dip2px(mContext, 140.0F), Util.dip2px(mContext, 45.0F)));
                cancelTopView.setText("取消置顶");
                cancelTopView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0F);
                cancelTopView.setTextColor(mTitlebarLayout.getResources().getColor(R.color.black));
                cancelTopView.setGravity(Gravity.CENTER);
                cancelTopView.setBackgroundColor(mTitlebarLayout.getResources().getColor(R.color.transparent));
                cancelTopView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[] { view }, this, changeQuickRedirect,
                                false, 1096, new Class[] { View.class }, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[] { view }, this, changeQuickRedirect,
                                    false, 1096, new Class[] { View.class }, Void.TYPE);
                        } else {
                            mPopupWindow.dismiss();
                            // Mirrors the top entry: the flag is cleared before the listener is
                            // told.
                            mTitlebarLayout.mIsOnTop = false;

                            if (mTitlebarLayout.mOnMenuClickListener != null) {
                                mTitlebarLayout.mOnMenuClickListener.onCancelTopClick(view);
                            }

                        }
                    }
                });

                View dividerView = new View(mContext);
                // Width -1 fills the container; the height is 1 pixel, not 1 dp.
                dividerView.setLayoutParams(new LinearLayout.LayoutParams(-1, 1));
                dividerView.setBackgroundColor(mContext.getResources().getColor(R.color.grey));
                TextView dislikeView = new TextView(mContext);
                dislikeView.setLayoutParams(
                        new LinearLayout.LayoutParams(Util.dip2px(mContext, 140.0F), Util.dip2px(mContext, 45.0F)));
                dislikeView.setText("不感兴趣");
                // One line keeps the text inside the fixed 45 dp height.
                dislikeView.setSingleLine(true);
                dislikeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0F);
                dislikeView.setTextColor(mContext.getResources().getColor(R.color.black));
                dislikeView.setGravity(Gravity.CENTER);
                dislikeView.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                dislikeView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[] { view }, this, changeQuickRedirect,
                                false, 1097, new Class[] { View.class }, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[] { view }, this, changeQuickRedirect,
                                    false, 1097, new Class[] { View.class }, Void.TYPE);
                        } else {
                            // Unlike the two top entries, this one changes no flag.
                            mPopupWindow.dismiss();

                            if (mTitlebarLayout.mOnMenuClickListener != null) {
                                mTitlebarLayout.mOnMenuClickListener.onDislikeClick(view);
                            }
                        }
                    }
                });
                // These four adds give exactly the child count that setMenuContent checks for.
                mTitlebarLayout.mMenuContainer.addView(topView);
                mTitlebarLayout.mMenuContainer.addView(cancelTopView);
                mTitlebarLayout.mMenuContainer.addView(dividerView);
                mTitlebarLayout.mMenuContainer.addView(dislikeView);
            }
        }

        public void dismiss() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1099, new Class[0],
                    Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1099, new Class[0],
                        Void.TYPE);
            } else {
                // Any exception from dismiss is printed and swallowed, so callers never see it.
                try {
                    mPopupWindow.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        public void show() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1098, new Class[0],
                    Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1098, new Class[0],
                        Void.TYPE);
            } else {
                try {
                    // Entries are shown or hidden from the flags as they stand at this moment,
                    // before the popup appears.
                    mTitlebarLayout.setMenuContent();
                    // Gravity 3 is left; with offsets 0,0 the match-parent popup fills the window
                    // from its top-left corner.
                    mPopupWindow.showAtLocation(mAnchor, 3, 0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Each callback gets the tapped entry view and runs after the popup is dismissed and, for the
     * top entries, after mIsOnTop has changed.
     */
    public interface OnMenuClickListener {
        void onCancelTopClick(View view);

        void onDislikeClick(View view);

        void onTopClick(View view);
    }
}
