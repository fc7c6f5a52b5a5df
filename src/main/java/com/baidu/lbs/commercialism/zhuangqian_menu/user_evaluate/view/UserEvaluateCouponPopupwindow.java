/*
 * Full-screen, dimmed popup for choosing one of three coupon amounts for a comment and sending it
 * through the presenter. show stores the comment, resets the choice to the 2 button and opens the
 * window below the status bar. select recolours the three buttons so that one looks chosen, and
 * records it in mChosenOne. OK passes the stored comment and the chosen button's tag to doCoupon.
 * Every network outcome shows a message and dismisses, and dismissing clears the stored comment.
 * Cancel only dismisses.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.user_evaluate.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.zhuangqian_menu.user_evaluate.model.UserEvaluateDataList;
import com.baidu.lbs.commercialism.zhuangqian_menu.user_evaluate.presenter.UserEvaluatePresenter;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.mobstat.StatService;

import java.io.IOException;

import okhttp3.Call;

public class UserEvaluateCouponPopupwindow {
    Context mContext;
    View mAnchor;
    Button mBtn2;
    Button mBtn5;
    Button mBtn10;
    /**
     * The button whose tag, an amount string, is sent when OK is pressed; show and select set it.
     */
    Button mChosenOne;

    Button mBtnOk;
    Button mBtnCancel;
    PopupWindow mPopwindow;
    UserEvaluatePresenter mPresenter;
    /**
     * The comment the coupon is for; show sets it and dismiss clears it.
     */
    UserEvaluateDataList.CommentData mCommonData;

    /**
     * init builds every view here, so the buttons exist before show, select or dismiss can touch
     * them.
     */
    UserEvaluateCouponPopupwindow(Context pContext, View pAnchor, UserEvaluatePresenter pPresenter) {
        mContext = pContext;
        mAnchor = pAnchor;
        mPresenter = pPresenter;
        init();
    }

    /**
     * 获取状态栏的高度
     *
     */
    public static int getStatusHeight() {
        // Falls back to 0 when the platform has no status_bar_height dimension, because
        // getIdentifier then returns 0.
        int statusHeight = 0;
        Resources resources = DuApp.getAppContext().getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            statusHeight = resources.getDimensionPixelSize(resourceId);
        }
        return statusHeight;
    }

    private void init() {
        // Both dimensions are MATCH_PARENT and clipping is off, so the window covers the whole
        // screen and may extend past its edges.
        mPopwindow = new PopupWindow(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mPopwindow.setClippingEnabled(false);
        // Outside touches and focus, together with the background drawable set below, let a tap
        // outside or the back key close the window.
        mPopwindow.setOutsideTouchable(true);
        mPopwindow.setFocusable(true);
        // This ARGB colour is black at alpha 0x7f, about half transparent, and dims the screen
        // behind the dialog.
        mPopwindow.setBackgroundDrawable(new ColorDrawable(0x7f000000));
        View contentView = View.inflate(mContext, R.layout.user_evaluate_coupon, null);
        mPopwindow.setContentView(contentView);
        mBtn2 = (Button) contentView.findViewById(R.id.btn_2);
        // The tags carry the amount as text; OK sends the chosen tag, so after tapping btn_5 the
        // value "5" goes to doCoupon and into the statistics label.
        mBtn2.setTag("2");
        mBtn5 = (Button) contentView.findViewById(R.id.btn_5);
        mBtn5.setTag("5");
        mBtn10 = (Button) contentView.findViewById(R.id.btn_10);
        mBtn10.setTag("10");
        mBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(v);
            }
        });
        mBtn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(v);
            }
        });
        mBtn10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(v);
            }
        });
        mBtnCancel = (Button) contentView.findViewById(R.id.btn_cancel);
        mBtnOk = (Button) contentView.findViewById(R.id.btn_ok);
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mChosenOne is set to mBtn2 by show before the window appears, so a choice always
                // exists when OK is pressed.
                mPresenter.doCoupon(mCommonData, (String) mChosenOne.getTag(), new NetCallback() {
                    @Override
                    public void onCallFailure(Call call, final IOException e) {
                        AlertMessage.show("发送失败，请重试");
                        dismiss();
                    }

                    @Override
                    public void onRequestFailure(final int errno, final String errstr, final Object data) {
                        AlertMessage.show("发送失败，请重试");
                        dismiss();
                    }

                    @Override
                    public void onRequestSuccess(final int errno, final String errstr, final Object data) {
                        AlertMessage.show("发送成功");
                        // The event label is built from the chosen tag; for btn_10 it ends in
                        // "10元".
                        StatService.onEvent(mContext, "user_evaluate", "发放代金券：" + mChosenOne.getTag() + "元");
                        dismiss();
                    }
                });

            }
        });


    }

    public void dismiss() {
        // Drops the comment reference on every close path, including network failures; each show
        // stores a new one.
        mCommonData = null;
        mPopwindow.dismiss();
    }

    public boolean isShowing() {
        return mPopwindow.isShowing();
    }

    public void select(View v) {
        // Each case highlights one button, greys the other two, and records the chosen one. Any
        // other view id leaves both the colours and mChosenOne unchanged.
        switch (v.getId()) {
            case R.id.btn_2:
                mBtn2.setBackground(mContext.getResources().getDrawable(R.drawable.coupon_choosen));
                mBtn2.setTextColor(mContext.getResources().getColor(R.color.red));
                mBtn5.setBackground(mContext.getResources().getDrawable(R.drawable.coupon_nochoosen));
                mBtn5.setTextColor(mContext.getResources().getColor(R.color.white));
                mBtn10.setBackground(mContext.getResources().getDrawable(R.drawable.coupon_nochoosen));
                mBtn10.setTextColor(mContext.getResources().getColor(R.color.white));
                mChosenOne = mBtn2;
                break;
            case R.id.btn_5:
                mBtn5.setBackground(mContext.getResources().getDrawable(R.drawable.coupon_choosen));
                mBtn5.setTextColor(mContext.getResources().getColor(R.color.red));
                mBtn2.setBackground(mContext.getResources().getDrawable(R.drawable.coupon_nochoosen));
                mBtn2.setTextColor(mContext.getResources().getColor(R.color.white));
                mBtn10.setBackground(mContext.getResources().getDrawable(R.drawable.coupon_nochoosen));
                mBtn10.setTextColor(mContext.getResources().getColor(R.color.white));
                mChosenOne = mBtn5;
                break;
            case R.id.btn_10:
                mBtn10.setBackground(mContext.getResources().getDrawable(R.drawable.coupon_choosen));
                mBtn10.setTextColor(mContext.getResources().getColor(R.color.red));
                mBtn5.setBackground(mContext.getResources().getDrawable(R.drawable.coupon_nochoosen));
                mBtn5.setTextColor(mContext.getResources().getColor(R.color.white));
                mBtn2.setBackground(mContext.getResources().getDrawable(R.drawable.coupon_nochoosen));
                mBtn2.setTextColor(mContext.getResources().getColor(R.color.white));
                mChosenOne = mBtn10;
                break;
            default:
                break;
        }
    }

    /**
     * Every opening resets the choice to the 2 button, whatever was picked before. With NO_GRAVITY
     * the y offset is absolute, so a status bar height of 72 px places the window's top 72 px
     * down.
     */
    public void show(UserEvaluateDataList.CommentData data) {
        mCommonData = data;
        mBtn2.setBackground(mContext.getResources().getDrawable(R.drawable.coupon_choosen));
        mBtn2.setTextColor(mContext.getResources().getColor(R.color.red));
        mBtn5.setBackground(mContext.getResources().getDrawable(R.drawable.coupon_nochoosen));
        mBtn5.setTextColor(mContext.getResources().getColor(R.color.white));
        mBtn10.setBackground(mContext.getResources().getDrawable(R.drawable.coupon_nochoosen));
        mBtn10.setTextColor(mContext.getResources().getColor(R.color.white));
        mChosenOne = mBtn2;
        mPopwindow.showAtLocation(mAnchor, Gravity.NO_GRAVITY, 0, getStatusHeight());
    }
}
