/*
 * Shows a full-width popup with an hour wheel and a minute wheel whose positions map to steps of
 * 15 minutes, for picking a shop's business time. showWithTitle sets the title and presets both
 * wheels from an "HH:mm" string before showing. The confirm button converts the wheel positions
 * back to an hour and minute, hands them to the OnTimeChangeListener if one is set, and closes the
 * popup. Cancel and taps on the content background only close it. show, showWithTitle and dismiss
 * log failures instead of throwing.
 */
package com.baidu.lbs.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.comwmlib.SdLog;
import com.baidu.lbs.widget.timepick.NumericWheelAdapter;
import com.baidu.lbs.widget.timepick.WheelView;

/**
 * 门店营业时间管理-时间选择
 */
public class ShopManagerTimePickPopWindow {

    final String TAG = ShopManagerTimePickPopWindow.class.getName();

    private PopupWindow mPopupWindow;
    private Context mContext;

    private View mAnchor;

    private View mContentView;

    private TextView mTitleView;

    private View mClickBgView;
    private View mCancelView;
    private View mSureView;

    WheelView timePickerHours;      // 时
    WheelView timePickerMius;       // 分

    public ShopManagerTimePickPopWindow(Context context, View anchor) {
        mContext = context;
        mAnchor = anchor;
        init();
    }

    private void init() {
        initUI();
    }

    /**
     * 初始化UI
     */
    private void initUI() {
        mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable dw = new ColorDrawable(mContext.getResources().getColor(2131689805));
        // A background drawable together with focusable and outside-touchable lets a touch outside
        // the popup close it and lets the popup take key input.
        mPopupWindow.setBackgroundDrawable(dw);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);

        mContentView = View.inflate(mContext, R.layout.manager_time_pick_content, null);
        mPopupWindow.setContentView(mContentView);
        mTitleView = (TextView) mContentView.findViewById(R.id.title);
        mClickBgView = mContentView.findViewById(R.id.ll_content_view);
        mCancelView = mContentView.findViewById(R.id.option_cancel);
        mSureView = mContentView.findViewById(R.id.option_submit);

        timePickerHours = (WheelView)mContentView.findViewById(R.id.timePickerHours);
        timePickerMius = (WheelView)mContentView.findViewById(R.id.timePickerMius);

        mClickBgView.setOnClickListener(mOnClickListener);
        mCancelView.setOnClickListener(mOnClickListener);
        mSureView.setOnClickListener(mOnClickListener);

        // For hours, the wheel position equals the hour, from 0 to 23, shown padded to two digits.
        timePickerHours.setViewAdapter(new NumericWheelAdapter(mContext, 0, 23, "%02d"));
        timePickerMius.setViewAdapter(new NumericWheelAdapter(mContext, 0, 59, "%02d", true));
    }

    /**
     * 更新默认时间
     */
    private void updateTimePick(String time){
        // A null or empty time leaves the wheels wherever they were.
        if(!TextUtils.isEmpty(time)){
            // For example, "09:30" splits into 9 and 30, giving hour position 9 and minute
            // position 30 / 15 = 2; minutes that are not multiples of 15 round down, so "10:50"
            // selects minute position 3.
            String[] timeSplit = time.split(":");
            try {
                int hours = Integer.valueOf(timeSplit[0]);
                int mins = Integer.valueOf(timeSplit[1]);
                timePickerHours.setCurrentItem(hours, true);
                timePickerMius.setCurrentItem(mins / 15, true);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 点击事件
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_content_view:      // 点击空白处消失
                case R.id.option_cancel:
                    dismiss();
                    break;
                case R.id.option_submit:
                    int wheelHours = timePickerHours.getCurrentItem();
                    // Reverses the division in updateTimePick, so minute position 2 becomes 30
                    // minutes.
                    int wheelMium  = timePickerMius.getCurrentItem() * 15;
                    SdLog.d(TAG,"time pick--hour="+wheelHours+"--mins="+wheelMium);
                    // Without a listener the pick is discarded and the popup just closes.
                    if(mTimeChangeListner!=null){
                        getmTimeChangeListner().changedTime(wheelHours, wheelMium);
                    }
                    dismiss();
                    break;
            }
        }
    };

    /**
     * 修改门店营业时间返回
     */
    public interface OnTimeChangeListener{
        /**
         * Receives the hour wheel position as the hour and the minute wheel position times 15 as
         * the minute.
         */
        void changedTime(int hour, int temp);
    }

    OnTimeChangeListener mTimeChangeListner;

    public OnTimeChangeListener getmTimeChangeListner() {
        return mTimeChangeListner;
    }

    public void setmTimeChangeListner(OnTimeChangeListener mTimeChangeListner) {
        this.mTimeChangeListner = mTimeChangeListner;
    }

    public void show() {
        try{
            // Placed at the left of the anchor's window with zero offsets; showAtLocation uses the
            // anchor only to find that window.
            mPopupWindow.showAtLocation(mAnchor, Gravity.LEFT, 0, 0);
        }catch (Exception e){
            SdLog.e(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * 显示带标题的PopWindow
     */
    public void showWithTitle(String title, String defaultTime) {
        try{
            mTitleView.setText(title);
            updateTimePick(defaultTime);
            mPopupWindow.showAtLocation(mAnchor, Gravity.LEFT, 0, 0);
        }catch (Exception e){
            SdLog.e(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * Package-visible so the click handler can close the popup; failures are logged rather than
     * thrown.
     */
    final void dismiss() {
        try {
            mPopupWindow.dismiss();
        }catch (Exception e){
            SdLog.e(TAG, e.getLocalizedMessage());
        }
    }
}
