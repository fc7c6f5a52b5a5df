/*
 * Header for the cashier screen that shows the shop name, the price and a payment countdown, and
 * drives a wave animation. setPayLeftTime starts a CountDownTimer that rewrites the remaining time
 * as mm:ss every second. When the timer ends, or when the given time is already zero or less, a
 * timeout dialog appears whose button finishes the activity. currentLeftTime is shared by the
 * timer, stopCountDown and hasPayTimeout. startAnimation and stopAnimation delegate to one lazily
 * created WaveHelper.
 */
package com.baidu.waimai.cashier.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.waimai.cashier.R;
import com.baidu.waimai.cashier.util.DialogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CashierHeaderView extends LinearLayout {
    Activity mActivity;
    TextView mLeftTimeView;
    private TextView mPayPriceView;
    private TextView mShopNameView;
    private WaveHelper mWaveHelper;
    private ShiftWaveView mWaveView;
    private AnyShapeImageView mMoveImg;
    private CountDownTimer mCountDownTimer;
    long currentLeftTime = -1;//-1表示 未获取到时间

    public CashierHeaderView(Activity activity) {
        super(activity);
        mActivity = activity;
        initView();
    }

    /**
     * Formats the count as a time of day, so hours are dropped. In a time zone with a whole-hour
     * offset, 125000 ms gives 02:05 and 3725000 ms also gives 02:05. Any exception yields an empty
     * string.
     */
    public static String formatMMss(long millisecond) {
        String mmss = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
            mmss = sdf.format(new Date(millisecond));
        } catch (Exception e) {
        }
        return mmss;
    }

    private void initView() {
        inflate(mActivity, R.layout.waimai_cashier_header, this);
        mWaveView = (ShiftWaveView) findViewById(R.id.shit_wave_view);
        mLeftTimeView = (TextView) findViewById(R.id.cashier_left_time);
        mShopNameView = (TextView) findViewById(R.id.cashier_shop_name);
        mPayPriceView = (TextView) findViewById(R.id.cashier_pay_price);
        mMoveImg = (AnyShapeImageView) findViewById(R.id.wode_move);
    }

    private void startCountDown(int seconds) {
        try {
            // seconds * 1000 is computed in int, so values above 2147483 seconds overflow. Ticks
            // arrive every 1000 ms.
            mCountDownTimer = new CountDownTimer(seconds * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    currentLeftTime = millisUntilFinished;
                    mLeftTimeView.setText(formatMMss(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // stopCountDown sets currentLeftTime to 0, so hasPayTimeout already reports
                    // true before the dialog appears.
                    stopCountDown();
                    showTimeoutAlert();
                }
            };
            mCountDownTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
            stopCountDown();
        }
    }

    public boolean hasPayTimeout(){
        // Only stopCountDown sets 0, so this is true after the timer finishes or after any
        // explicit stop. The initial -1 and running values give false.
        return  currentLeftTime == 0 ;
    }

    public void setPayLeftTime(int seconds) {
        if (seconds <= 0) {
            showTimeoutAlert();
        } else {
            startCountDown(seconds);
        }

    }

    public void setPayPrice(String price) {
        if (mPayPriceView != null && !TextUtils.isEmpty(price)) {
            // A null or empty price is ignored and the old text stays; 12.5 shows as 12.5元.
            mPayPriceView.setText(price + "元");
        }
    }

    public void setShopName(String shopName) {
        if (mShopNameView != null && !TextUtils.isEmpty(shopName)) {
            mShopNameView.setText(shopName);
        }
    }

    public void showTimeoutAlert() {
        try {
            mLeftTimeView.setText(formatMMss(0));
            DialogUtil.showTips(mActivity, "您在15分钟内未完成支付，订单已取消", "我知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // Confirming dismisses the dialog and finishes the hosting activity.
                    dialog.dismiss();
                    mActivity.finish();
                }
            }, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startAnimation() {
        if (mWaveHelper == null) {
            // Created once with the wave and image views and then reused, so its running state
            // carries across calls.
            mWaveHelper = new WaveHelper(mWaveView, mMoveImg);
        }
        // Does nothing while an animation is already running; otherwise the water level and
        // colours are reset before each start.
        if (mWaveView != null && !mWaveHelper.isAnimRunning()) {
            mWaveView.setWaterLevelRatio(0.1f);
            mWaveView.setWaveColor(Color.parseColor("#ff96a5"), Color.parseColor("#ffffff"));
            mWaveHelper.startAnimSmoothly();
        }
    }

    public void stopAnimation() {
        if (mWaveHelper != null) {
            // Does nothing if startAnimation was never called.
            mWaveHelper.stopAnimSmoothly();
        }
    }

    public void stopCountDown() {
        try {
            currentLeftTime = 0;
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
