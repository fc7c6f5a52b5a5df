/*
 * Shows a popup with four wheels for choosing a start time and an end time, each as an hour and a
 * minute. The constructor inflates the layout and wires the title, the wheels, the cancel view and
 * the background. Callers then set the wheel positions, attach an OK handler, call show, and read
 * the chosen positions back through the getters. Cancel and background clicks close the popup
 * through TimeBucketClickListener, which compares the clicked view with this class's
 * package-private view fields. Most methods first ask PatchProxy whether a Robust redirect should
 * run instead of their own body.
 */
package com.baidu.lbs.uilib.wheel;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.lbs.uilib.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import kankan.wheel.widget.WheelView;

/**
 * 时间段 2点11分-1点
 */
public class TimeBucketWheelPopWindow {

    /**
     * PatchProxy reads this on every guarded call to decide whether a redirect exists; nothing in
     * this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    protected Context mContext;
    private PopupWindow mPopupWindow;
    /**
     * Only passed to showAtLocation, which needs it to reach the window the popup attaches to.
     */
    protected View mAnchor;

    /**
     * 起始时间
     */
    private WheelView mFromHourView, mFromMinuteView;

    /**
     * 结束时间
     */
    private WheelView mToHourView, mToMinuteView;

    private TextView mTitleView;
    /**
     * Package-private, like mClickBg, so TimeBucketClickListener can tell a cancel click from a
     * background click by identity.
     */
    View mCancelView;
    private TextView mOkView;
    View mClickBg;

    public TimeBucketWheelPopWindow(Context context, View anchor) {
        mContext = context;
        mAnchor = anchor;
        // Every view and adapter exists once the constructor returns, so the setters and getters
        // may be called before show.
        init();
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * init() attaches it to the cancel and background views.
     */
    private OnClickListener mOnClickListener = new TimeBucketClickListener(this);

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 624, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 624, new Class[0], Void.TYPE);
        } else {
            initUI();
        }
    }

    private void initUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 625, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 625, new Class[0], Void.TYPE);
            return;
        }
        // Full width, with the height taken from the inflated content.
        mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Semi-transparent black drawn behind the content.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x7f000000));
        mPopupWindow.setFocusable(true);
        // Focusable and outside-touchable together let a tap outside the popup close it.
        mPopupWindow.setOutsideTouchable(true);

        View view = View.inflate(mContext, R.layout.wheel_time_bucket, null);
        mPopupWindow.setContentView(view);

        // The animation is set on the content view, so it plays when that view is first drawn
        // after show.
        view.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_pull_up));

        mClickBg = view.findViewById(R.id.click_bg);
        // A background click dismisses the popup through the shared listener.
        mClickBg.setOnClickListener(mOnClickListener);

        mTitleView = (TextView) view.findViewById(R.id.title);
        // Default title, which either setTitle overload can replace.
        mTitleView.setText(R.string.wheel_select_time_bucket);

        mCancelView = view.findViewById(R.id.cancel);
        mCancelView.setOnClickListener(mOnClickListener);

        // The OK view has no click handler until setOnOkClickListener is called.
        mOkView = (TextView) view.findViewById(R.id.ok);

        mFromHourView = (WheelView) view.findViewById(R.id.from_hour);
        mFromMinuteView = (WheelView) view.findViewById(R.id.from_minute);
        mToHourView = (WheelView) view.findViewById(R.id.to_hour);
        mToMinuteView = (WheelView) view.findViewById(R.id.to_minute);

        // Hours 0 to 23 with step 1, so a wheel position equals the hour shown: position 8 shows
        // "08".
        TimeWheelAdapter hourTimeAdapter = new TimeWheelAdapter(mContext, 0, 23, 0, 1);

        // Minutes 0 to 59 with step 1: position 45 shows "45".
        TimeWheelAdapter minuteTimeAdapter = new TimeWheelAdapter(mContext, 0, 59, 0, 1);

        mFromHourView.setViewAdapter(hourTimeAdapter);
        mFromMinuteView.setViewAdapter(minuteTimeAdapter);

        // The end wheels get their own adapter instances with the same ranges as the start wheels.
        mToHourView.setViewAdapter(new TimeWheelAdapter(mContext, 0, 23, 0, 1));
        mToMinuteView.setViewAdapter(new TimeWheelAdapter(mContext, 0, 59, 0, 1));
    }

    /**
     * 隐藏
     */
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 611, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 611, new Class[0], Void.TYPE);
        } else {
            // Any exception from dismissing is printed and not rethrown, so callers never see a
            // failure here.
            try {
                mPopupWindow.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取from hour
     * 
     * @return
     */
    public int getFromHour() {
        // Returns the wheel position. Because the hour adapter starts at 0 with step 1, that
        // position is the hour itself: 14 means 14:xx.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 616, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 616, new Class[0], Integer.TYPE)).intValue() : mFromHourView.getCurrentItem();
    }

    /**
     * 获取from minute
     * 
     * @return
     */
    public int getFromMinute() {
        // The position is the minute itself, for the same reason as getFromHour.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 617, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 617, new Class[0], Integer.TYPE)).intValue() : mFromMinuteView.getCurrentItem();
    }

    /**
     * 获取to hour
     * 
     * @return
     */
    public int getToHour() {
        // End hour, read the same way as getFromHour.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 618, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 618, new Class[0], Integer.TYPE)).intValue() : mToHourView.getCurrentItem();
    }

    /**
     * 获取to minute
     * 
     * @return
     */
    public int getToMinute() {
        // End minute, read the same way as getFromMinute.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 619, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 619, new Class[0], Integer.TYPE)).intValue() : mToMinuteView.getCurrentItem();
    }

    /**
     * 设置from hour
     * 
     * @param pos：需要显示的时位置
     */
    public void setFromHour(int pos) {
        if (PatchProxy.isSupport(new Object[] { new Integer(pos) }, this, changeQuickRedirect, false, 612, new Class[] { Integer.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { new Integer(pos) }, this, changeQuickRedirect, false, 612, new Class[] { Integer.TYPE }, Void.TYPE);
        } else {
            // Takes a wheel position, not a formatted value; with step 1, passing 9 selects "09".
            mFromHourView.setCurrentItem(pos);
        }
    }

    /**
     * 设置from minute
     * 
     * @param pos：需要显示的分位置
     */
    public void setFromMinute(int pos) {
        if (PatchProxy.isSupport(new Object[] { new Integer(pos) }, this, changeQuickRedirect, false, 613, new Class[] { Integer.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { new Integer(pos) }, this, changeQuickRedirect, false, 613, new Class[] { Integer.TYPE }, Void.TYPE);
        } else {
            // Same position-equals-minute rule as getFromMinute.
            mFromMinuteView.setCurrentItem(pos);
        }
    }

    /**
     * 设置ok的按钮的文字的颜色
     * @param color
     */
    public void setOkTextColor(int color) {
        if (PatchProxy.isSupport(new Object[] { new Integer(color) }, this, changeQuickRedirect, false, 622, new Class[] { Integer.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { new Integer(color) }, this, changeQuickRedirect, false, 622, new Class[] { Integer.TYPE }, Void.TYPE);
        } else {
            // Recolors only the OK text; the cancel view keeps its color.
            mOkView.setTextColor(color);
        }
    }

    /**
     * 设置ok的点击事件
     * @param l
     */
    public void setOnOkClickListener(OnClickListener l) {
        if (PatchProxy.isSupport(new Object[] { l }, this, changeQuickRedirect, false, 623, new Class[] { OnClickListener.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { l }, this, changeQuickRedirect, false, 623, new Class[] { OnClickListener.class }, Void.TYPE);
        } else {
            // A view holds a single click listener, so this replaces any earlier OK handler,
            // including one installed through the onOkClickListener overload.
            mOkView.setOnClickListener(l);
        }
    }

    /**
     * 设置标题
     * @param res
     */
    public void setTitle(int res) {
        if (PatchProxy.isSupport(new Object[] { new Integer(res) }, this, changeQuickRedirect, false, 620, new Class[] { Integer.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { new Integer(res) }, this, changeQuickRedirect, false, 620, new Class[] { Integer.TYPE }, Void.TYPE);
        } else {
            // Replaces the default title set in initUI.
            mTitleView.setText(res);
        }
    }

    /**
     * 设置标题
     * @param title
     */
    public void setTitle(String title) {
        if (PatchProxy.isSupport(new Object[] { title }, this, changeQuickRedirect, false, 621, new Class[] { String.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { title }, this, changeQuickRedirect, false, 621, new Class[] { String.class }, Void.TYPE);
        } else {
            mTitleView.setText(title);
        }
    }

    /**
     * 设置to hour
     * 
     * @param pos：需要显示的时位置
     */
    public void setToHour(int pos) {
        if (PatchProxy.isSupport(new Object[] { new Integer(pos) }, this, changeQuickRedirect, false, 614, new Class[] { Integer.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { new Integer(pos) }, this, changeQuickRedirect, false, 614, new Class[] { Integer.TYPE }, Void.TYPE);
        } else {
            // Same position rule as setFromHour, applied to the end-hour wheel.
            mToHourView.setCurrentItem(pos);
        }
    }

    /**
     * 设置to minute
     * 
     * @param pos：需要显示的分位置
     */
    public void setToMinute(int pos) {
        if (PatchProxy.isSupport(new Object[] { new Integer(pos) }, this, changeQuickRedirect, false, 615, new Class[] { Integer.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { new Integer(pos) }, this, changeQuickRedirect, false, 615, new Class[] { Integer.TYPE }, Void.TYPE);
        } else {
            // Same position rule as setFromMinute, applied to the end-minute wheel.
            mToMinuteView.setCurrentItem(pos);
        }
    }

    /**
     * 显示
     */
    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 610, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 610, new Class[0], Void.TYPE);
        } else {
            try {
                // The anchor only supplies the window. Exceptions from showing are printed and not
                // rethrown, so a failed show leaves the popup hidden without telling the caller.
                mPopupWindow.showAtLocation(mAnchor, Gravity.LEFT, 0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * OK 的回调：点击 OK 先关闭弹窗，再通知调用方（调用方可再次 show）。
     */
    public interface onOkClickListener {
        void onOkClicked();
    }

    /**
     * Wraps the callback in a click listener and hands it to the other overload, which puts it on
     * the OK view. This overload does no PatchProxy check of its own.
     */
    public void setOnOkClickListener(final onOkClickListener l) {
        setOnOkClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // A null l is accepted when registering and fails with NullPointerException only
                // when OK is clicked, after the popup has already closed.
                l.onOkClicked();
            }
        });
    }

}
