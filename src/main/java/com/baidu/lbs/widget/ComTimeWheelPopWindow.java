/*
 * Shows a pop-up window in which a user picks a time on three scrolling wheels for hour, minute
 * and second, preset to the delivery-time title. The constructor inflates the layout once, and
 * every later call works on the views it stored, so the constructor must finish before any getter,
 * setter, show or dismiss is used. Callers preset values with the setters, call show, and read the
 * wheels back with the getters, usually from the listener given to setOnOkClickListener. The
 * cancel button and the background both close the window through a shared DismissClickListener.
 * Each method first asks PatchProxy whether a replacement is registered and, if so, runs that
 * instead of its own body.
 */
package com.baidu.lbs.widget;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.lbs.uilib.wheel.TimeWheelAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import kankan.wheel.widget.WheelView;

public class ComTimeWheelPopWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    View mCancelView;
    View mClickBg;
    /**
     * Built at field initialisation, which runs before the constructor body, so the listener
     * already exists when initUI attaches it to the background and cancel views.
     */
    private View.OnClickListener mOnClickListener = new DismissClickListener(this);
    /**
     * Public so that a caller who hides a wheel can also hide the colon beside it, since the
     * disable methods leave the colons visible.
     */
    public TextView mHourMinuteColon;
    private WheelView mHourView;
    public TextView mMinuteSecoundColon;
    private WheelView mMinuteView;
    private TextView mOkView;
    protected Context mContext;
    private PopupWindow mPopupWindow;
    private WheelView mSecoundView;
    private TextView mTitleView;
    protected View mAnchor;

    public ComTimeWheelPopWindow(Context context, View anchorView) {
        this.mContext = context;
        this.mAnchor = anchorView;
        init();
    }

    /**
     * Kept as a separate step from initUI so that a PatchProxy replacement can take over set-up as
     * a whole; when no replacement is registered it simply runs initUI.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7109, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7109, new Class[0], Void.TYPE);
        } else {
            initUI();
        }
    }

    private void initUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7110, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7110, new Class[0], Void.TYPE);
            return;
        }
        // The window is focusable and touchable outside, so it takes key events and can be closed
        // by touches beyond its content.
        this.mPopupWindow = new PopupWindow(-1, -2);
        this.mPopupWindow.setBackgroundDrawable(new ColorDrawable(2130706432));
        this.mPopupWindow.setFocusable(true);
        this.mPopupWindow.setOutsideTouchable(true);
        View contentView = View.inflate(this.mContext, R.layout.pop_time_wheel, null);
        this.mPopupWindow.setContentView(contentView);
        contentView.setAnimation(AnimationUtils.loadAnimation(this.mContext, R.anim.fade_in_fast));
        // The background and cancel views get the same listener, which tells them apart by
        // identity; the OK view gets no listener here and stays inert until setOnOkClickListener
        // is called.
        this.mClickBg = contentView.findViewById(R.id.fl);
        this.mClickBg.setOnClickListener(this.mOnClickListener);
        this.mTitleView = contentView.findViewById(R.id.title);
        // The title defaults to the delivery-time string; setTitle can replace it after
        // construction.
        this.mTitleView.setText(R.string.select_delivery_time);
        this.mCancelView = contentView.findViewById(R.id.cancel);
        this.mCancelView.setOnClickListener(this.mOnClickListener);
        this.mOkView = contentView.findViewById(R.id.ok);
        this.mHourView = contentView.findViewById(R.id.hour);
        this.mMinuteView = contentView.findViewById(R.id.minute);
        this.mSecoundView = contentView.findViewById(R.id.secound);
        // Hours span 0 to 23, and minutes and seconds 0 to 59, so the item positions on each wheel
        // line up with the numbers the setters and getters pass.
        this.mHourView.setViewAdapter(new TimeWheelAdapter(this.mContext, 0, 23, 0, 1));
        this.mMinuteView.setViewAdapter(new TimeWheelAdapter(this.mContext, 0, 59, 0, 1));
        this.mSecoundView.setViewAdapter(new TimeWheelAdapter(this.mContext, 0, 59, 0, 1));
        this.mHourMinuteColon = contentView.findViewById(R.id.colon1);
        this.mMinuteSecoundColon = contentView.findViewById(R.id.colon2);
    }

    /**
     * Only the hour wheel is hidden; mHourMinuteColon stays visible, and getHour still returns
     * that wheel's current item.
     */
    public void disableHour() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7111, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7111, new Class[0], Void.TYPE);
        } else {
            this.mHourView.setVisibility(View.GONE);
        }
    }

    public void disableMinute() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7112, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7112, new Class[0], Void.TYPE);
        } else {
            this.mMinuteView.setVisibility(View.GONE);
        }
    }

    public void disableSecound() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7113, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7113, new Class[0], Void.TYPE);
        } else {
            this.mSecoundView.setVisibility(View.GONE);
        }
    }

    /**
     * Exceptions from PopupWindow.dismiss are printed and swallowed, so a failed dismiss does not
     * reach the caller.
     */
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7097, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7097, new Class[0], Void.TYPE);
            return;
        }
        try {
            this.mPopupWindow.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the wheel's current item position, which is the last value given to setHour unless
     * the user has scrolled since.
     */
    public int getHour() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7102, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7102, new Class[0], Integer.TYPE)).intValue();
        }
        return this.mHourView.getCurrentItem();
    }

    public int getMinute() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7103, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7103, new Class[0], Integer.TYPE)).intValue();
        }
        return this.mMinuteView.getCurrentItem();
    }

    public int getSecond() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7104, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7104, new Class[0], Integer.TYPE)).intValue();
        }
        return this.mSecoundView.getCurrentItem();
    }

    public boolean isShowing() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7098, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7098, new Class[0], Boolean.TYPE)).booleanValue();
        }
        return this.mPopupWindow.isShowing();
    }

    /**
     * Passes the number straight to the wheel as an item position; the value is not checked
     * against the 0 to 23 range here.
     */
    public void setHour(int hour) {
        if (PatchProxy.isSupport(new Object[]{new Integer(hour)}, this, changeQuickRedirect, false, 7099, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(hour)}, this, changeQuickRedirect, false, 7099, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.mHourView.setCurrentItem(hour);
        }
    }

    public void setMinute(int minute) {
        if (PatchProxy.isSupport(new Object[]{new Integer(minute)}, this, changeQuickRedirect, false, 7100, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(minute)}, this, changeQuickRedirect, false, 7100, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.mMinuteView.setCurrentItem(minute);
        }
    }

    public void setOkTextColor(int color) {
        if (PatchProxy.isSupport(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 7107, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 7107, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.mOkView.setTextColor(color);
        }
    }

    /**
     * The listener replaces any earlier one and does not close the window by itself, so a caller
     * that wants the pop-up gone after OK has to call dismiss from it.
     */
    public void setOnOkClickListener(View.OnClickListener l) {
        if (PatchProxy.isSupport(new Object[]{l}, this, changeQuickRedirect, false, 7108, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{l}, this, changeQuickRedirect, false, 7108, new Class[]{View.OnClickListener.class}, Void.TYPE);
        } else {
            this.mOkView.setOnClickListener(l);
        }
    }

    public void setSecond(int second) {
        if (PatchProxy.isSupport(new Object[]{new Integer(second)}, this, changeQuickRedirect, false, 7101, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(second)}, this, changeQuickRedirect, false, 7101, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.mSecoundView.setCurrentItem(second);
        }
    }

    /**
     * The two setTitle overloads differ only in taking a string resource id or a literal string;
     * both overwrite the default delivery-time title.
     */
    public void setTitle(int resId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 7105, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 7105, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.mTitleView.setText(resId);
        }
    }

    public void setTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, 7106, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, 7106, new Class[]{String.class}, Void.TYPE);
        } else {
            this.mTitleView.setText(title);
        }
    }

    /**
     * The anchor view is used only to find the window to attach to, and the offsets are both 0;
     * exceptions from showAtLocation are printed and swallowed, so show can return without the
     * window appearing.
     */
    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7096, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7096, new Class[0], Void.TYPE);
            return;
        }
        try {
            this.mPopupWindow.showAtLocation(this.mAnchor, 3, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds a reference back to the pop-up so that one listener instance can serve both views that
     * close it.
     */
    public static class DismissClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final ComTimeWheelPopWindow popWindow;

        DismissClickListener(ComTimeWheelPopWindow popWindow) {
            this.popWindow = popWindow;
        }

        @Override
        public void onClick(View v) {
            // Any view other than the cancel view or the background, such as the OK view if it
            // were given this listener, falls through with no effect.
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7095, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 7095, new Class[]{View.class}, Void.TYPE);
            } else if (v == this.popWindow.mCancelView) {
                this.popWindow.dismiss();
            } else if (v == this.popWindow.mClickBg) {
                this.popWindow.dismiss();
            }
        }
    }
}
