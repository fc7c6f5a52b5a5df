/*
 * Builds a popup with a scrolling number wheel so the user can pick a count, then reports the pick
 * through an OK button. The constructor does all setup at once: it inflates the layout, grabs its
 * views and gives the wheel an adapter built from the given top count. Because of that, show(),
 * dismiss() and the setters can be called right after construction. The cancel button and the
 * backing area both close the popup through one shared click listener, while OK does nothing until
 * a caller attaches a listener. Most methods first ask PatchProxy whether a patch replaces them
 * and, if so, run that instead of their own body.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import kankan.wheel.widget.WheelView;

public class DailyShoppingTopCountWheelWindow {
    /**
     * Hook read by PatchProxy.isSupport in each guarded method below; nothing in this class
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private WheelView mDailyShoppingTopCountSelectView;
    /**
     * Cancel button and backing view; the shared listener tells them apart by reference, and both
     * close the popup.
     */
    View mCancelView;
    View mClickBg;
    private PopupWindow mPopupWindow;
    /**
     * Used only by show(), as the view whose window hosts the popup.
     */
    protected View mAnchor;
    private TextView mTitleView;
    private TextView mOkView;
    protected Context mContext;
    private DailyShoppingMaxCountAdapter mDailyShoppingMaxCountAdapter;

    /**
     * One listener serves both closing controls; a click from any other view falls through with no
     * effect.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onClick(View v) {
            // If a patch is installed for this method, the patch runs in place of the body and the
            // method returns early.
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4134,
                    new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4134,
                        new Class[]{View.class}, Void.TYPE);
                return;
            }
            if (v == mCancelView) {
                dismiss();
            } else if (v == mClickBg) {
                dismiss();
            }
        }
    };

    /**
     * Builds the whole popup immediately; title and subTitle fill the header text views once,
     * while setTitle later writes to a different view.
     */
    public DailyShoppingTopCountWheelWindow(Context context, View anchor, int topCount, String title, String subTitle) {
        this.mContext = context;
        this.mAnchor = anchor;
        init(topCount, title, subTitle);
    }

    private void init(int top, String title, String subTitle) {
        if (PatchProxy.isSupport(new Object[]{top, title, subTitle}, this, changeQuickRedirect, false, 4143,
                new Class[]{int.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{top, title, subTitle}, this, changeQuickRedirect, false, 4143,
                    new Class[]{int.class, String.class, String.class}, Void.TYPE);
            return;
        }

        initUI(top, title, subTitle);
    }

    private void initUI(int top, String title, String subTitle) {
        if (PatchProxy.isSupport(new Object[]{top, title, subTitle}, this, changeQuickRedirect, false, 4144,
                new Class[]{int.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{top, title, subTitle}, this, changeQuickRedirect, false, 4144,
                    new Class[]{int.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // Full width, with the height of its content. A background drawable, together with
        // focusable and outside-touchable, lets a tap outside the content or the back key dismiss
        // the popup.
        mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x7f000000));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        final View view = View.inflate(mContext, R.layout.view_event_top_count_select, null);
        mPopupWindow.setContentView(view);
        view.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_in));
        // The backing area is clickable and closes the popup just as cancel does.
        mClickBg = view.findViewById(R.id.view_event_top_count_select_handle_bg);
        mClickBg.setOnClickListener(mOnClickListener);
        mTitleView = (TextView) view.findViewById(R.id.view_popwin_title);
        mCancelView = view.findViewById(R.id.view_select_time_cancel);
        mCancelView.setOnClickListener(mOnClickListener);
        // OK has no click listener until one of the setOnOkClickListener overloads is called.
        mOkView = (TextView) view.findViewById(R.id.view_select_time_ok);

		/* titlebar */
        TextView titleTxt = (TextView) view.findViewById(R.id.view_select_top_count_title);
        titleTxt.setText(title);
        TextView subTitleTxt = (TextView) view.findViewById(R.id.view_select_top_count_subtitle);
        subTitleTxt.setText(subTitle);

		/* top count wheel */
        mDailyShoppingTopCountSelectView = (WheelView) view.findViewById(R.id.view_id_select_top_count_wheelview);
        // The constructor's topCount reaches the wheel only through this adapter.
        mDailyShoppingMaxCountAdapter = new DailyShoppingMaxCountAdapter(mContext, 1, top, 1);
        mDailyShoppingTopCountSelectView.setViewAdapter(mDailyShoppingMaxCountAdapter);
    }

    /**
     * Any exception while dismissing is printed and swallowed, so callers such as the cancel
     * listener never see it.
     */
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4136, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4136, new Class[0], Void.TYPE);
            return;
        }
        try {
            mPopupWindow.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the raw wheel position, not the chosen value; the OnOkClickListener overload adds 1
     * to it.
     */
    public int getCurrentItem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4138, new Class[0], Integer.TYPE))
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4138,
                    new Class[0], Integer.TYPE)).intValue();
        return mDailyShoppingTopCountSelectView.getCurrentItem();
    }

    /**
     * Takes a wheel position, so preselecting value 5 means passing 4, matching the +1 applied on
     * OK.
     */
    public void setCurrentItem(int currentItem) {
        if (PatchProxy.isSupport(new Object[]{currentItem}, this, changeQuickRedirect, false, 4137,
                new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{currentItem}, this, changeQuickRedirect, false, 4137,
                    new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        mDailyShoppingTopCountSelectView.setCurrentItem(currentItem);
    }

    public void setOkTextColor(int color) {
        if (PatchProxy.isSupport(new Object[]{color}, this, changeQuickRedirect, false, 4141, new Class[]{int.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{color}, this, changeQuickRedirect, false, 4141,
                    new Class[]{int.class}, Void.TYPE);
            return;
        }
        mOkView.setTextColor(color);
    }

    /**
     * Raw listener on OK: it receives the view, not the value, and replaces any listener set
     * earlier by either overload.
     */
    public void setOnOkClickListener(View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 4142,
                new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 4142,
                    new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        mOkView.setOnClickListener(listener);
    }

    /**
     * OK 回调，带出选中的数值：滚轮第 position 项即数值 position + 1（最后一项"任意"同理）。
     */
    public interface OnOkClickListener {
        void onClick(int cur);
    }

    /**
     * Wraps the callback so it receives the value. The wheel is read at tap time, so position 2
     * reports 3. Both overloads call mOkView.setOnClickListener, so whichever is called last is
     * the one that fires.
     */
    public void setOnOkClickListener(final OnOkClickListener listener) {
        mOkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(getCurrentItem() + 1);
            }
        });
    }

    /**
     * Writes to view_popwin_title, not to the header that was filled from the constructor's title.
     */
    public void setTitle(int resId) {
        if (PatchProxy.isSupport(new Object[]{resId}, this, changeQuickRedirect, false, 4139, new Class[]{int.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{resId}, this, changeQuickRedirect, false, 4139,
                    new Class[]{int.class}, Void.TYPE);
            return;
        }
        mTitleView.setText(resId);
    }

    public void setTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, 4140, new Class[]{String.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, 4140,
                    new Class[]{String.class}, Void.TYPE);
            return;
        }
        mTitleView.setText(title);
    }

    /**
     * Places the popup at the left of the anchor's window. Any exception from showAtLocation is
     * printed and swallowed, so the popup simply does not appear and show() does not throw.
     */
    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4135, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4135, new Class[0], Void.TYPE);
            return;
        }
        try {
            mPopupWindow.showAtLocation(mAnchor, Gravity.LEFT, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
