/*
 * Shows a popup holding a single descending number wheel for picking a validity period, with a
 * cancel button that closes it and an OK button whose listener the caller supplies. The
 * constructor builds the popup, views and adapter at once, so show, dismiss, the setters and the
 * getters can be used straight after construction. The chosen value is converted to and from a
 * wheel row through the adapter's maxValue, because rows run from maxValue downward.
 */
package com.baidu.lbs.commercialism.coupon;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;

import kankan.wheel.widget.WheelView;

public class EffectiveDateWheelWindow {

    private PopupWindow mPopupWindow;
    protected Context mContext;
    protected View mAnchor;
    private WheelView mEffectiveDateView;
    private EffectiveDateWheelAdapter mEffectiveDateAdapter;
    View mClickBg;
    private TextView mTitleView;
    View mCancelView;
    private TextView mOkView;
    private TextView mUnitView;
    private TextView mWheelTitle;

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == mCancelView) {
                EffectiveDateWheelWindow.this.dismiss();
            } else if (v== mClickBg) {
            }
        }
    };

    /**
     * The argument order here is max before min, the reverse of the adapter constructor's order.
     */
    public EffectiveDateWheelWindow(Context context, View anchor, int maxValue, int minValue, String title, String unit){
        mContext = context;
        mAnchor = anchor;

        init(maxValue, minValue, title, unit);
    }

    private void init(int maxValue, int minValue, String title, String unit){
        initUI(maxValue, minValue, title, unit);
    }

    private void initUI(int maxValue, int minValue, String title, String unit) {
        mPopupWindow = new PopupWindow(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // A background drawable is set; together with focusable and outside-touchable, it lets a
        // touch outside the content close the popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x7f000000));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);

        View contentView = View.inflate(mContext, R.layout.coupon_effective_date_wheel_window, null);
        mPopupWindow.setContentView(contentView);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pop_in);
        // The pop_in animation is attached to the content view, so it plays when the popup first
        // draws it.
        contentView.setAnimation(animation);

        mClickBg = contentView.findViewById(R.id.click_bg);
        mClickBg.setOnClickListener(mOnClickListener);

        mTitleView = (TextView)contentView.findViewById(R.id.title);
        // This is only the default title and setTitle can replace it; the title argument labels
        // the wheel instead.
        mTitleView.setText(R.string.select_validate_date);

        mCancelView = contentView.findViewById(R.id.view_popup_time_dialog_cancel_btn);
        mCancelView.setOnClickListener(mOnClickListener);
        mOkView = (TextView)contentView.findViewById(R.id.view_popup_time_dialog_ok_btn);
        mUnitView = (TextView)contentView.findViewById(R.id.unit);
        mUnitView.setText(unit);
        mEffectiveDateView = (WheelView)contentView.findViewById(R.id.effective_date);
        mWheelTitle = (TextView)contentView.findViewById(R.id.effective_date_title);
        mWheelTitle.setText(title);

        // With interval 1 each row is one unit apart, so a row index is simply maxValue minus the
        // value.
        mEffectiveDateAdapter = new EffectiveDateWheelAdapter(mContext, minValue, maxValue, 1);
        mEffectiveDateView.setViewAdapter(mEffectiveDateAdapter);
    }

    public void dismiss() {
       // Any exception from dismissing is printed and swallowed, so callers never see it.
       try{
           mPopupWindow.dismiss();
       }catch (Exception e){
           e.printStackTrace();
       }
    }

    public int getEffectiveDate(){
        // With maxValue 30, row 0 gives 30 and row 5 gives 25.
        return mEffectiveDateAdapter.maxValue - mEffectiveDateView.getCurrentItem();
    }

    public void setEffectiveDate(int date){
        // This is the inverse of getEffectiveDate: date 25 with maxValue 30 selects row 5, so the
        // date should lie within the wheel's range to map to a real row.
        mEffectiveDateView.setCurrentItem(mEffectiveDateAdapter.maxValue - date);
    }

    public void setOkTextColor(int color){
        mOkView.setTextColor(color);
    }

    public void setOnOkClickListener(View.OnClickListener onClickListener){
        mOkView.setOnClickListener(onClickListener);
    }

    public void setTitle(int resId){
        mTitleView.setText(resId);
    }

    public void setTitle(String title){
        mTitleView.setText(title);
    }

    public void setUnit(String unit){
        // A null or empty unit leaves the current unit text unchanged.
        if (!TextUtils.isEmpty(unit)){
            mUnitView.setText(unit);
        }
    }

    public void show() {
        try{
            // The popup is placed in the anchor's window at the left with no offset; exceptions
            // are printed and swallowed.
            mPopupWindow.showAtLocation(mAnchor, Gravity.LEFT, 0, 0);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


}
