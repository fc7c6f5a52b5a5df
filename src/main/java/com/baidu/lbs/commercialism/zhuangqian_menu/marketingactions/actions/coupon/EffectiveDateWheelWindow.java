/*
 * A pop-up for picking a number of days from a wheel. The constructor builds a PopupWindow from
 * city_dialog_layout, binds its heading, wheel title, unit label, cancel and OK buttons, and fills
 * the wheel with an EffectiveDateWheelAdapter whose rows count down from max to min.
 * setEffectiveDate and getEffectiveDate convert between a day value and a wheel row, using
 * maxValue minus the row. Callers set the OK listener and then call show. Cancel dismisses the
 * window, but OK does nothing here until a listener is set, and it does not dismiss the window
 * itself.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import kankan.wheel.widget.WheelView;

public class EffectiveDateWheelWindow {

    /**
     * Robust hot-patch hook; each method checks it first, and if a patch is present it runs the
     * patch instead of its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private PopupWindow mPopupWindow;
    private TextView mTitleView;
    private TextView mWheelTitle;
    private TextView mUnitView;
    /**
     * Compared by identity in mOnClickListener to tell a cancel tap from a background tap.
     */
    View mCancelView;
    private TextView mOkView;
    private WheelView mEffectiveDateView;
    private EffectiveDateWheelAdapter mEffectiveDateAdapter;

    /**
     * Used only in show(), as the view whose window the pop-up appears over.
     */
    protected View mAnchor;
    View mClickBg;
    protected Context mContext;

    /**
     * This constructor takes max before min; initUI passes them to the adapter as min then max,
     * matching that constructor's minValue-first order. The title argument goes to the wheel's own
     * heading, while the dialog heading starts as default_title until setTitle is called.
     */
    public EffectiveDateWheelWindow(Context context, View anchor, int max, int min, String title, String unit) {
        mContext = context;
        mAnchor = anchor;

        init(max, min, title, unit);
    }

    private void init(int max, int min, String title, String unit) {
        if (PatchProxy.isSupport(new Object[]{max, min, title, unit}, this, changeQuickRedirect, false, 3962,
                new Class[]{
                        Integer.TYPE, Integer.TYPE, String.class, String.class
                }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{max, min, title, unit}, this, changeQuickRedirect, false, 3962,
                    new Class[]{
                            Integer.TYPE, Integer.TYPE, String.class, String.class
                    }, Void.TYPE);
            return;
        }
        initUI(max, min, title, unit);
    }

    private void initUI(int max, int min, String title, String unit) {
        if (PatchProxy.isSupport(new Object[]{max, min, title, unit}, this, changeQuickRedirect, false, 3963,
                new Class[]{
                        Integer.TYPE, Integer.TYPE, String.class, String.class
                }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{max, min, title, unit}, this, changeQuickRedirect, false, 3963,
                    new Class[]{
                            Integer.TYPE, Integer.TYPE, String.class, String.class
                    }, Void.TYPE);
            return;
        }
        mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The ARGB colour 0x7F000000 is black at about half opacity, drawn behind the content.
        // Setting a background together with focusable and outside-touchable lets a touch outside
        // the window dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x7F000000));

        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        View view = View.inflate(mContext, R.layout.city_dialog_layout, null);
        mPopupWindow.setContentView(view);
        // The animation is set on the content view before it is drawn, so it starts when the view
        // first appears.
        view.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.menu_anim));

        mClickBg = view.findViewById(R.id.menu_click_bg);
        mClickBg.setOnClickListener(mOnClickListener);

        mTitleView = (TextView) view.findViewById(R.id.dialog_title);
        mTitleView.setText(R.string.default_title);

        mCancelView = view.findViewById(R.id.dialog_btn_cancel);
        mCancelView.setOnClickListener(mOnClickListener);

        // OK gets no listener here; setOnOkClickListener supplies it.
        mOkView = (TextView) view.findViewById(R.id.dialog_btn_ok);

        mUnitView = (TextView) view.findViewById(R.id.msg_info);
        mUnitView.setText(unit);

        mEffectiveDateView = (WheelView) view.findViewById(R.id.wheel_date);

        mWheelTitle = (TextView) view.findViewById(R.id.msg_title);
        mWheelTitle.setText(title);
        // Interval 1 gives one row per day, max - min + 1 rows in all; for example, min 1 and max
        // 30 give 30 rows showing 30 down to 1.
        mEffectiveDateAdapter = new EffectiveDateWheelAdapter(mContext, min, max, 1);

        mEffectiveDateView.setViewAdapter(mEffectiveDateAdapter);
    }

    public void dismiss() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 3954, new Class[]{
        }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 3954, new Class[]{
            }, Void.TYPE);
            return;
        }
        // Any exception from dismissing is printed and swallowed, so the caller carries on.
        try {
            mPopupWindow.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getEffectiveDate() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 3956, new Class[]{
        }, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 3956,
                    new Class[]{
                    }, Integer.TYPE);
        }
        // Rows count down from maxValue: with max 30, row 0 returns 30 and row 5 returns 25.
        return (int) (mEffectiveDateAdapter.maxValue - mEffectiveDateView.getCurrentItem());
    }

    public void setEffectiveDate(int days) {
        if (PatchProxy.isSupport(new Object[]{days}, this, changeQuickRedirect, false, 3955, new Class[]{
                Integer.TYPE
        }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{days}, this, changeQuickRedirect, false, 3955, new Class[]{
                    Integer.TYPE
            }, Void.TYPE);
            return;
        }
        // The inverse of getEffectiveDate: with max 30, 7 days selects row 23. A days value above
        // max or below min maps to a row outside 0 to count - 1.
        mEffectiveDateView.setCurrentItem(mEffectiveDateAdapter.maxValue - days);
    }

    public void setOkTextColor(int color) {
        if (PatchProxy.isSupport(new Object[]{color}, this, changeQuickRedirect, false, 3959, new Class[]{
                Integer.TYPE
        }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{color}, this, changeQuickRedirect, false, 3959, new Class[]{
                    Integer.TYPE
            }, Void.TYPE);
            return;
        }
        mOkView.setTextColor(color);
    }

    public void setOnOkClickListener(View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 3960, new Class[]{
                View.OnClickListener.class
        }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 3960, new Class[]{
                    View.OnClickListener.class
            }, Void.TYPE);
            return;
        }
        mOkView.setOnClickListener(listener);
    }

    /**
     * Overload taking a string resource id; both overloads replace the default_title heading set
     * in initUI.
     */
    public void setTitle(int text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 3957, new Class[]{
                Integer.TYPE
        }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, 3957, new Class[]{
                    Integer.TYPE
            }, Void.TYPE);
            return;
        }
        mTitleView.setText(text);
    }

    public void setTitle(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 3958, new Class[]{
                String.class
        }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, 3958, new Class[]{
                    String.class
            }, Void.TYPE);
            return;
        }
        mTitleView.setText(text);
    }

    public void setUnit(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, 3961, new Class[]{
                String.class
        }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, 3961, new Class[]{
                    String.class
            }, Void.TYPE);
            return;
        }
        // A null or empty unit is ignored, which keeps the unit from the constructor or the last
        // non-empty one.
        if (!TextUtils.isEmpty(str)) {
            mUnitView.setText(str);
        }
    }

    public void show() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 3953, new Class[]{
        }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 3953, new Class[]{
            }, Void.TYPE);
            return;
        }
        try {
            // The anchor only supplies the window to show over; the pop-up sits at the left edge
            // with no offset, and any error while showing is printed and swallowed.
            mPopupWindow.showAtLocation(mAnchor, Gravity.LEFT, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by the cancel button and the background area, which are told apart by view identity.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3952, new Class[]{
                    View.class
            }, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3952, new Class[]{
                        View.class
                }, Void.TYPE);
                return;
            }
            if (v == mCancelView) {
                dismiss();
            } else if (v == mClickBg) {
                // taps on the background leave the window open
            }
        }
    };
}
