/*
 * Lays out a title bar with a title, a jump button, an on-top icon and a menu icon. The menu icon
 * opens a popup with items to pin, unpin or mark as not interesting. Callers set the flags through
 * isOnTop, isTopEnable, isDislikeEnable and isJumpEnable, then call setMenuIcon and setOnTopIcon,
 * which read those flags only when they are called. Each tap on the menu icon builds a new
 * FirstPageMenuPopWindow that fills the shared mMenuContainer with four children, and show then
 * runs setMenuContent to hide or show each child from the same flags. Choosing an item dismisses
 * the popup, updates mIsOnTop for pin and unpin, and reports the choice to the
 * OnMenuClickListener.
 */
package com.baidu.lbs.adapter;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.lbs.util.Util;

/**
 * second title bar
 */
public class FirstPagePushdataTitlebarLayout extends LinearLayout{

    Context mContext;

    /**标题*/
    private TextView mTitleView;
    /**跳转按钮*/
    private View mJumpBtn;
    /**置顶按钮*/
    private View mOnTopView;
    /**下拉按钮*/
    private View mMenuView;

    /**
     * Enable flags set by the public setters. mIsJumpEnable changes the jump button at once; the
     * others take effect only on the next setMenuIcon, setOnTopIcon or menu show.
     */
    private boolean mIsJumpEnable;
    private boolean mIsTopEnable;
    private boolean mIsDislikeEnable;
    /**
     * Derived by setMenuContent from mIsOnTop and mIsTopEnable, except hasDislikeBtn, which
     * mirrors isDislikeEnable.
     */
    private boolean hasTopBtn;
    private boolean hasTopCancelBtn;
    private boolean hasDislikeBtn;
    /**
     * The current pin state. The pin and unpin items write it, so the next popup offers the
     * opposite action.
     */
    boolean mIsOnTop;

    public FirstPagePushdataTitlebarLayout(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);

        this.mContext = context;
        init();
    }

    public FirstPagePushdataTitlebarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.mContext = context;
        init();
    }

    public FirstPagePushdataTitlebarLayout(Context context) {
        super(context);

        this.mContext = context;
        init();
    }

    /**
     * Run by every constructor after mContext is stored. Inflating with this as the root attaches
     * the bar's layout to the layout itself.
     */
    private void init() {

        View view = inflate(mContext, R.layout.first_page_push_titlebar, this);
        mTitleView = (TextView) view.findViewById(R.id.titlebar_title);
        mJumpBtn = view.findViewById(R.id.titlebar_jump_view);
        mOnTopView = view.findViewById(R.id.image_top);
        mMenuView = view.findViewById(R.id.image_menu);

        mMenuView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                // A new popup, with newly built menu items, is created on every tap and anchored
                // to the root view. Only the y value of the icon's screen position is used to
                // place the menu.
                final FirstPageMenuPopWindow menuPopWindow = new FirstPageMenuPopWindow(mContext, v.getRootView(), location);
                menuPopWindow.show();
            }
        });

    }

     /**
      * Shared between the bar and its popups. Each popup overwrites it, and setMenuContent does
      * nothing while it is still null.
      */
     LinearLayout mMenuContainer;

    /**弹出菜单*/
    public class FirstPageMenuPopWindow {

        protected Context mContext;
        protected View mAnchor;
        PopupWindow mPopupWindow;

        /**
         * Builds the whole popup at construction, so mMenuContainer already holds its children
         * before show runs setMenuContent.
         */
        public FirstPageMenuPopWindow(Context context, View anchor, int[] location) {
            mContext = context;
            mAnchor = anchor;
            init(location[0] ,location[1]);
        }

        private void init(int x,int y) {
            // A full-screen, focusable popup that also accepts outside touches, so the menu floats
            // over a backdrop that covers the window.
            mPopupWindow = new PopupWindow(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setTouchable(true);
            mPopupWindow.setOutsideTouchable(true);

            View view = View.inflate(mContext, R.layout.first_page_pushdata_menu, null);
            mMenuContainer = (LinearLayout) view.findViewById(R.id.topsale_filter_container);

            // Taps on the backdrop, outside the menu items, close the popup.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                }
            });

            // Items are added before the margins are set. The container's layout params read below
            // must be FrameLayout.LayoutParams, or the cast fails.
            initMenuContainer();

            mPopupWindow.setContentView(view);

            // 动态配置位置
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mMenuContainer.getLayoutParams();
            // topMargin is the icon's screen y minus Util.dip2px of 12. With y equal to 300 and
            // that call returning 24, the margin is 276.
            params.rightMargin = Util.dip2px(mContext, 50);
            params.topMargin = y - Util.dip2px(mContext, 12);

            view.requestLayout();
        }

        /**初始化按钮*/
        private void initMenuContainer() {
            // Clearing first keeps the container at exactly four children, which is the count
            // setMenuContent checks for.
            mMenuContainer.removeAllViews();

            // The pin item: its click dismisses the popup, sets mIsOnTop, then calls onTopClick if
            // a listener is set.
            TextView submitView = new TextView(mContext);
            submitView.setLayoutParams(new LayoutParams(Util.dip2px(mContext,140), Util.dip2px(mContext, 45)));
            submitView.setText("置顶");
            submitView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            submitView.setTextColor(getResources().getColor(R.color.black));
            submitView.setGravity(Gravity.CENTER);
            submitView.setBackgroundColor(getResources().getColor(R.color.transparent));
            submitView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    mIsOnTop = true;
                    if (mOnMenuClickListener != null) {
                        mOnMenuClickListener.onTopClick(v);
                    }
                }
            });

            // The unpin item works like the pin item but clears mIsOnTop and calls
            // onCancelTopClick.
            TextView selectStoreView = new TextView(mContext);
            selectStoreView.setLayoutParams(new LayoutParams(Util.dip2px(mContext,140), Util.dip2px(mContext, 45)));
            selectStoreView.setText("取消置顶");
            selectStoreView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            selectStoreView.setTextColor(getResources().getColor(R.color.black));
            selectStoreView.setGravity(Gravity.CENTER);
            selectStoreView.setBackgroundColor(getResources().getColor(R.color.transparent));
            selectStoreView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    mIsOnTop = false;
                    if (mOnMenuClickListener != null) {
                        mOnMenuClickListener.onCancelTopClick(v);
                    }
                }
            });
            // A one-pixel divider between the pin items and the dislike item, shown only when both
            // sides are visible.
            View line = new View(mContext);
            LayoutParams lineLp = new LayoutParams(LayoutParams.FILL_PARENT,1);
            line.setLayoutParams(lineLp);
            line.setBackgroundColor(mContext.getResources().getColor(R.color.grey));
            // The dislike item only dismisses the popup and calls onDislikeClick; it changes no
            // flag.
            TextView resetPsdView = new TextView(mContext);
            resetPsdView.setLayoutParams(new LayoutParams(Util.dip2px(mContext,140), Util.dip2px(mContext, 45)));
            resetPsdView.setText("不感兴趣");
            resetPsdView.setSingleLine(true);
            resetPsdView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            resetPsdView.setTextColor(mContext.getResources().getColor(R.color.black));
            resetPsdView.setGravity(Gravity.CENTER);
            resetPsdView.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
            resetPsdView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    if (mOnMenuClickListener != null) {
                        mOnMenuClickListener.onDislikeClick(v);
                    }
                }
            });

            // This order (pin, unpin, divider, dislike) is the index order that setMenuContent
            // relies on.
            mMenuContainer.addView(submitView);
            mMenuContainer.addView(selectStoreView);
            mMenuContainer.addView(line);
            mMenuContainer.addView(resetPsdView);
        }

        public void dismiss() {
            try {
                mPopupWindow.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void show() {
            try {
                // Visibility is refreshed from the current flags right before showing, because the
                // items were built without regard to them.
                setMenuContent();

                // If showing throws, the exception is printed and the popup stays hidden.
                mPopupWindow.showAtLocation(mAnchor, Gravity.LEFT, 0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    /**设置菜单内容*/
    final void setMenuContent() {
        // Pin alone shows when not on top and pin is enabled, unpin alone shows when on top and
        // pin is enabled, and neither shows when pin is disabled. For example, with mIsOnTop and
        // mIsTopEnable both true, unpin is shown and pin is hidden.
        if (mMenuContainer != null) {
            if (mIsOnTop) {
                if (mIsTopEnable) {
                    hasTopCancelBtn = true;
                    hasTopBtn = false;
                } else {
                    hasTopCancelBtn = false;
                    hasTopBtn = false;
                }
            } else {
                if (mIsTopEnable) {
                    hasTopCancelBtn = false;
                    hasTopBtn = true;
                } else {
                    hasTopCancelBtn = false;
                    hasTopBtn = false;
                }
            }

            // Children are fetched by index, so this guard skips the update unless the container
            // holds exactly the four items built by initMenuContainer.
            if (mMenuContainer.getChildCount() == 4) {


                TextView topView = (TextView) mMenuContainer.getChildAt(0);
                TextView cancelTopView = (TextView) mMenuContainer.getChildAt(1);
                View lineView = mMenuContainer.getChildAt(2);
                TextView dislikeView = (TextView) mMenuContainer.getChildAt(3);

                if (hasTopBtn) {
                    Util.showView(topView);
                } else {
                    Util.hideView(topView);
                }
                if (hasTopCancelBtn) {
                    Util.showView(cancelTopView);
                } else {
                    Util.hideView(cancelTopView);
                }
                if (hasDislikeBtn) {
                    Util.showView(dislikeView);
                } else {
                    Util.hideView(dislikeView);
                }
                // For example, with pin enabled, not on top and dislike disabled, only the pin
                // item shows and the divider is hidden.
                if ((hasTopBtn || hasTopCancelBtn) && hasDislikeBtn) {
                    Util.showView(lineView);
                } else {
                    Util.hideView(lineView);
                }

            }
        }
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    /**
     * Stores the flag for the menu icon and copies it into hasDislikeBtn, which setMenuContent
     * reads directly.
     */
    public void isDislikeEnable(boolean isEnable) {
        this.mIsDislikeEnable = isEnable;
        hasDislikeBtn = isEnable;
    }

    /**
     * Unlike the other enable setters, this applies the jump button's visibility immediately.
     */
    public void isJumpEnable(boolean isEnable) {
        this.mIsJumpEnable = isEnable;

        if (mIsJumpEnable) {
            Util.showView(mJumpBtn);
        } else {
            Util.hideView(mJumpBtn);
        }
    }

    public void isOnTop(boolean isTop) {
        this.mIsOnTop = isTop;
    }

    public void isTopEnable(boolean isEnable) {
        mIsTopEnable = isEnable;
    }

    /**
     * The menu icon appears when at least one menu action, pin or dislike, is enabled.
     */
    public void setMenuIcon() {
        if (mIsTopEnable || mIsDislikeEnable) {
            Util.showView(mMenuView);
        } else {
            Util.hideView(mMenuView);
        }
    }

    /**
     * Call this after isOnTop and isTopEnable, since the icon needs both flags to be true.
     */
    public void setOnTopIcon() {
        if (mIsOnTop && mIsTopEnable) {
            Util.showView(mOnTopView);
        } else {
            Util.hideView(mOnTopView);
        }
    }

    OnMenuClickListener mOnMenuClickListener;

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        mOnMenuClickListener = listener;
    }

    /**
     * Receives the menu choice. Each method gets the tapped item view after the popup has been
     * dismissed.
     */
    public interface OnMenuClickListener {
        void onTopClick(View v);
        void onCancelTopClick(View v);
        void onDislikeClick(View v);
    }
}
