/*
 * Wraps a full-width popup holding a number wheel, title and description text, and cancel and
 * confirm buttons. The constructor inflates the layout and builds the wheel with a
 * DailyShoppingMaxCountAdapter from 1 to the given maximum in steps of 1. Callers then attach
 * their own confirm handler, may set the start position, and call show. Cancel and taps on the
 * background close the popup through one shared click listener. The caller reads the choice with
 * getCurrentItem, which returns a wheel position rather than the number shown.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;

import kankan.wheel.widget.WheelView;

/**
 * 每日抢购最大量滚轮
 */
public class DailyShoppingTopCountWheelWindow {
    /**
     * 滚轮适配器
     */
    private DailyShoppingMaxCountAdapter mDailyShoppingMaxCountAdapter;
    /**
     * Popupwindow
     */
    private PopupWindow mPopupWindow;
    /**
     * Context
     */
    protected Context mContext;
    /**
     * 弹窗显示时依附的View
     */
    protected View mAnchor;
    /**
     * Package-visible so the shared click listener can compare the clicked view against it.
     */
    View mClickBg;
    /**
     * Cancel按键的View
     */
    View mCancelView;
    /**
     * Created during field initialization, before the constructor body runs, so it already exists
     * when initUI attaches it to the background and cancel views.
     */
    private View.OnClickListener mOnClickListener = new DailyShoppingTopCountWheelWindowClickListener(this);
    /**
     * 滚轮的title
     */
    private TextView mTitleView;
    /**
     * OK 按键的View
     */
    private TextView mOkView;
    /**
     * 滚轮每个值的表示
     */
    private WheelView mDailyShoppingTopCountSelectView;

    /**
     * 构造函数
     * 
     * @param context
     *            Context
     * @param anchor
     *            弹窗显示时依附的View
     * @param maxCount
     *            滚轮最大值
     */
    public DailyShoppingTopCountWheelWindow(Context context, View anchor, int maxCount, String popTitle, String desc) {
        mContext = context;
        mAnchor = anchor;
        init(maxCount, popTitle, desc);
    }

    private void init(int maxCount, String popTitle, String desc) {
        initUI(maxCount, popTitle, desc);
    }

    /**
     * 初始化函数
     * 
     * @param maxCount
     *            滚轮最大值
     */
    private void initUI(int maxCount, String popTitle, String desc) {
        // Width fills the parent and height wraps the inflated content.
        mPopupWindow = new PopupWindow(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Half-transparent black dims the screen behind the panel.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x7F000000));
        // Focusable lets the wheel and buttons take input; together with outside touch, a tap
        // outside the popup dismisses it.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);

        View content = View.inflate(mContext, R.layout.dailyshopping_wheel_window, null);
        mPopupWindow.setContentView(content);
        // The scale animation is attached to the content view, so it plays when the view is first
        // drawn.
        content.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.scale_lessen));

        mClickBg = content.findViewById(R.id.click_bg);
        // 点击背景直接关闭窗口
        mClickBg.setOnClickListener(mOnClickListener);
        mTitleView = (TextView) content.findViewById(R.id.title);

        // 取消按键
        mCancelView = content.findViewById(R.id.cancel);
        mCancelView.setOnClickListener(mOnClickListener);
        // 确定按键
        mOkView = (TextView) content.findViewById(R.id.confirm);

        ((TextView) content.findViewById(R.id.dailyshopping_pop_title)).setText(popTitle);
        ((TextView) content.findViewById(R.id.dailyshopping_pop_desc)).setText(desc);

        mDailyShoppingTopCountSelectView = (WheelView) content.findViewById(R.id.dailyshopping_top_count_select);

        // With step 1 the wheel's upper bound is maxCount itself; item i reads i plus one, and the
        // last item reads 任意.
        mDailyShoppingMaxCountAdapter = new DailyShoppingMaxCountAdapter(mContext, 1, maxCount, 1);
        mDailyShoppingTopCountSelectView.setViewAdapter(mDailyShoppingMaxCountAdapter);
    }

    /**
     * 对popwindow隐藏
     */
    public void dismiss() {
        // An exception from dismiss is printed and swallowed, so it does not reach the caller.
        try {
            mPopupWindow.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获得当前滚轮被选中的值，外部可调用
     * 
     * @return current index
     */
    public int getCurrentItem() {
        // This is a wheel position, not the label: position 0 stands for 1 and the last position
        // for 任意, so the caller must map it back.
        return mDailyShoppingTopCountSelectView.getCurrentItem();
    }

    /**
     * 设置当前滚轮的值
     * 
     * @param index
     *            值所在的index
     */
    public void setCurrentItem(int index) {
        // Expects a position in the same scheme as getCurrentItem, not the displayed count.
        mDailyShoppingTopCountSelectView.setCurrentItem(index);

    }

    /**
     * 设置OK按键的颜色
     * 
     * @param color
     *            颜色值
     */
    public void setOkTextColor(int color) {
        mOkView.setTextColor(color);
    }

    /**
     * OK按键的事件监听设置
     */
    public void setOnOkClickListener(View.OnClickListener l) {
        // initUI gives the confirm button no listener, so it does nothing until this is called.
        mOkView.setOnClickListener(l);
    }

    /**
     * Takes a string resource id; the String overload below sets literal text.
     */
    public void setTitle(int id) {
        mTitleView.setText(id);
    }

    /**
     * 设置Title
     * 
     * @param title
     *            内容
     */
    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    /**
     * 显示Popwindow
     */
    public void show() {
        try {
            // Shown at the left of the anchor's window with no offset; any exception is printed
            // instead of thrown.
            mPopupWindow.showAtLocation(mAnchor, Gravity.LEFT, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
