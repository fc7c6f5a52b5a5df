/*
 * Shows a popup with three wheels for choosing a time of day as hour, minute and second. The
 * constructor inflates the layout, sets a default title and gives each wheel a zero-based, step-1
 * adapter, so wheel positions equal the values shown. Callers set positions, attach an OK handler,
 * call show, then read positions back; cancel and background clicks close the popup through
 * TimeWheelClickListener, which reads this class's package-private view fields. Most methods first
 * ask PatchProxy whether a Robust redirect should run instead of their own body.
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

public class TimeWheelPopWindow {
    /**
     * PatchProxy reads this on each guarded call; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected Context mContext;
    private PopupWindow mPopupWindow;
    /**
     * Only passed to showAtLocation to reach the window the popup attaches to.
     */
    protected View mAnchor;
    private WheelView mHourView, mMinuteView, mSecondView;
    private TextView mTitleView;
    /**
     * Package-private, like mClickBg, so TimeWheelClickListener can compare clicked views against
     * them.
     */
    View mCancelView;
    private TextView mOkView;
    View mClickBg;

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param anchor  锚点视图
     */
    public TimeWheelPopWindow(Context context, View anchor) {
        mContext = context;
        mAnchor = anchor;
        // All views and adapters exist once the constructor returns, so setters and getters work
        // before show.
        init();
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * initUI attaches it.
     */
    private OnClickListener mOnClickListener = new TimeWheelClickListener(this);

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 641, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 641, new Class[0], Void.TYPE);
        } else {
            initUI();
        }
    }

    private void initUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 642, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 642, new Class[0], Void.TYPE);
            return;
        }
        mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Semi-transparent black drawn behind the content.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x7f000000));
        mPopupWindow.setFocusable(true);
        // Focusable and outside-touchable together let a tap outside the popup close it.
        mPopupWindow.setOutsideTouchable(true);

        View view = View.inflate(mContext, R.layout.wheel_time, null);
        mPopupWindow.setContentView(view);

        // The animation is set on the content view, so it plays when that view is first drawn
        // after show.
        view.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_pull_up));
        mClickBg = view.findViewById(R.id.click_bg);
        mClickBg.setOnClickListener(mOnClickListener);

        mTitleView = (TextView) view.findViewById(R.id.title);
        // Default title; either setTitle overload replaces it.
        mTitleView.setText(R.string.wheel_select_time);

        mCancelView = view.findViewById(R.id.cancel);
        mCancelView.setOnClickListener(mOnClickListener);

        // The OK view has no click handler until setOnOkClickListener is called.
        mOkView = (TextView) view.findViewById(R.id.ok);

        mHourView = (WheelView) view.findViewById(R.id.hour);
        mMinuteView = (WheelView) view.findViewById(R.id.minute);
        mSecondView = (WheelView) view.findViewById(R.id.second);

        // Hours 0 to 23 with step 1: position 9 shows "09".
        TimeWheelAdapter hourTimeAdapter = new TimeWheelAdapter(mContext, 0, 23, 0, 1);

        TimeWheelAdapter minuteTimeAdapter = new TimeWheelAdapter(mContext, 0, 59, 0, 1);

        mHourView.setViewAdapter(hourTimeAdapter);
        mMinuteView.setViewAdapter(minuteTimeAdapter);
        // Seconds use the same 0 to 59 range as minutes, each wheel with its own adapter instance.
        mSecondView.setViewAdapter(new TimeWheelAdapter(mContext, 0, 59, 0, 1));
    }

    /**
     * 隐藏
     */
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 629, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 629, new Class[0], Void.TYPE);
        } else {
            // Exceptions from dismissing are printed and not rethrown.
            try {
                mPopupWindow.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取小时
     *
     * @return 当前小时
     */
    public int getHour() {
        // Returns the wheel position, which is the hour itself because the adapter starts at 0
        // with step 1.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 634, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 634, new Class[0], Integer.TYPE)).intValue() : mHourView.getCurrentItem();
    }

    /**
     * 获取分钟
     *
     * @return 当前分钟
     */
    public int getMinute() {
        // The position is the minute, since the adapter starts at 0 with step 1.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 635, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 635, new Class[0], Integer.TYPE)).intValue() : mMinuteView.getCurrentItem();
    }

    /**
     * 获取秒
     *
     * @return 当前秒
     */
    public int getSecond() {
        // The position is the second, since the adapter starts at 0 with step 1.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 636, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 636, new Class[0], Integer.TYPE)).intValue() : mSecondView.getCurrentItem();
    }

    public boolean isShowing() {
        // Lets callers check whether show actually succeeded, because show swallows its
        // exceptions.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 630, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 630, new Class[0], Boolean.TYPE)).booleanValue() : mPopupWindow.isShowing();
    }

    /**
     * 设置小时
     *
     * @param hour 需要显示的小时
     */
    public void setHour(int hour) {
        if (PatchProxy.isSupport(new Object[]{new Integer(hour)}, this, changeQuickRedirect, false, 631, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(hour)}, this, changeQuickRedirect, false, 631, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Takes a wheel position; with step 1, hour 7 selects "07".
            mHourView.setCurrentItem(hour);
        }
    }

    /**
     * 设置分钟
     *
     * @param minute 需要显示的分钟
     */
    public void setMinute(int minute) {
        if (PatchProxy.isSupport(new Object[]{new Integer(minute)}, this, changeQuickRedirect, false, 632, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(minute)}, this, changeQuickRedirect, false, 632, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Same position rule as setHour, applied to the minute wheel.
            mMinuteView.setCurrentItem(minute);
        }
    }

    /**
     * 设置ok按钮的文字的颜色
     *
     * @param color
     */
    public void setOkTextColor(int color) {
        if (PatchProxy.isSupport(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 639, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 639, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Recolors only the OK text.
            mOkView.setTextColor(color);
        }
    }

    /**
     * 设置ok的点击事件
     *
     * @param l
     */
    public void setOnOkClickListener(OnClickListener l) {
        if (PatchProxy.isSupport(new Object[]{l}, this, changeQuickRedirect, false, 640, new Class[]{OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{l}, this, changeQuickRedirect, false, 640, new Class[]{OnClickListener.class}, Void.TYPE);
        } else {
            // A view holds one click listener, so this replaces any earlier OK handler. Nothing
            // here closes the popup, so the handler must call dismiss itself if it should close.
            mOkView.setOnClickListener(l);
        }
    }

    /**
     * 设置秒
     *
     * @param second：需要显示的秒
     */
    public void setSecond(int second) {
        if (PatchProxy.isSupport(new Object[]{new Integer(second)}, this, changeQuickRedirect, false, 633, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(second)}, this, changeQuickRedirect, false, 633, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Same position rule as setHour, applied to the seconds wheel.
            mSecondView.setCurrentItem(second);
        }
    }

    /**
     * 设置标题
     *
     * @param res
     */
    public void setTitle(int res) {
        if (PatchProxy.isSupport(new Object[]{new Integer(res)}, this, changeQuickRedirect, false, 637, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(res)}, this, changeQuickRedirect, false, 637, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Replaces the default title from initUI.
            mTitleView.setText(res);
        }
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, 638, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, 638, new Class[]{String.class}, Void.TYPE);
        } else {
            mTitleView.setText(title);
        }
    }

    /**
     * 显示
     */
    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 628, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 628, new Class[0], Void.TYPE);
        } else {
            try {
                // The anchor only supplies the window. A failure is printed and not rethrown;
                // isShowing reveals whether the popup appeared.
                mPopupWindow.showAtLocation(mAnchor, Gravity.LEFT, 0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
