/*
 * Lets a shop turn automatic order receiving on or off and pick whether it lasts for today only or
 * every business day. Turning it on goes through a hint dialog, then a Bluetooth printer check,
 * and only then asks the shared status manager to enable it. Turning it off goes straight to that
 * manager. The manager answers through a registered status listener, which shows a message and
 * closes the screen on success. The chosen mode lives in mAutoWay, which is filled from the
 * manager and then updated by the radio group.
 */
package com.baidu.lbs.commercialism.autoreceive;

import com.baidu.lbs.commercialism.R;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.commercialism.print.PrinterSettingBluetoothActivity;
import com.baidu.lbs.manager.AutoReceiveStatusManager;
import com.baidu.lbs.manager.AutoReceiveStatusManager.AutoReceiveStatusChangeListener;
import com.baidu.lbs.manager.BlueToothManager;
import com.baidu.lbs.manager.SettingsManager;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.printer.PrinterUtils;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;

/**
 * The screen content comes from createContentView, and its title comes from getMidText.
 */
public class AutoReceiveSettingActivity extends BaseTitleActivity {


    private TextView mOpenTime;

    private RadioGroup mAutoReceiveDay;

    private RadioButton mChooseEveryDayBtn;

    private Button mOpenAutoReceive;

    private LinearLayout mButtonWrapper;

    private Button mCancelAutoReceive;

    private Button mSaveChange;

    private AutoReceiveStatusManager mAutoReceiveLocalStatusManager;

    private SettingsManager mSettingsManager;

    /**
     * 0代表仅当日接单 1代表每日接单
     */
    int mAutoWay = 0;

    /**
     * Rebuilt on every tap of the open button, and dismissed by checkPrinterConnection whichever
     * way the check goes.
     */
    private ComDialog mHintDialog;

    RadioButton mChooseTodayBtn;

    /**
     * Created only when the printer check fails; its confirm listener dismisses it before moving
     * on.
     */
    ComDialog mCheckDialog;


    private RadioGroup.OnCheckedChangeListener mOnCheckedChangedListener =
            new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Any checked id other than the today button counts as every day, so mAutoWay
                    // is only ever 0 or 1.
                    if (checkedId == mChooseTodayBtn.getId()) {
                        mAutoWay = 0;
                        StatService.onEvent(AutoReceiveSettingActivity.this, "shop_business", "自动接单仅当日接单");
                    } else {
                        mAutoWay = 1;
                        StatService.onEvent(AutoReceiveSettingActivity.this, "shop_business", "自动接单每日接单");
                    }
                }
            };

    private DialogInterface.OnClickListener mHintConfirmListener =
            new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Confirming the hint does not enable anything yet; enabling waits on the
                    // printer check that follows.
                    checkPrinterConnection();
                    StatService.onEvent(AutoReceiveSettingActivity.this, "shop_business",  "自动接单二次弹窗确认");
                }
            };



    private DialogInterface.OnClickListener mCheckConfirmListener =
            new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mCheckDialog.dismiss();
                    // Sends the user to the Bluetooth printer settings instead of enabling, and
                    // records the failed check as a statistics event.
                    Intent intent = new Intent(AutoReceiveSettingActivity.this,
                            PrinterSettingBluetoothActivity.class);
                    startActivity(intent);
                    StatService.onEvent(AutoReceiveSettingActivity.this, "shop_business",  "自动接单检查打印机失败");
                }
            };



    /**
     * Both branches dismiss the hint first, so only one dialog is left open: either none, when it
     * goes on to openAutoReceive, or the printer warning.
     */
    final void checkPrinterConnection() {
        if (PrinterUtils.isBlueToothConnected()) {
            mHintDialog.dismiss();
            openAutoReceive();
        } else {
            mHintDialog.dismiss();
            showCheckPrinter();
        }
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.open_auto_receive:
                    showHint();
                    break;
                case R.id.cancel_auto_receive:
                    closeAutoReceive();
                    break;
                case R.id.save_change:
                    saveChange();
                    break;
            }
        }
    };



    /**
     * Unlike openAutoReceive, no loading indicator is shown here, and the screen closes only when
     * the status listener reports success.
     */
    final void closeAutoReceive() {
        //关闭自动接单
        mAutoReceiveLocalStatusManager.setAutoReceive(false, true);

        StatService.onEvent(AutoReceiveSettingActivity.this, "shop_business", "自动接单关闭");

    }

    /**
     * The loading indicator shown here is hidden in notifyStatusChanged, whatever the error code.
     */
    private void openAutoReceive() {
        showLoading();
        //打开自动接单，同时在本地开启打印共享设置
        mSettingsManager.putBoolean("printer_share", true);
        // The mode is passed first so that the manager already holds it when the enable request is
        // made.
        mAutoReceiveLocalStatusManager.setReceiveWay(mAutoWay);
        mAutoReceiveLocalStatusManager.setAutoReceive(true, true);

        StatService.onEvent(AutoReceiveSettingActivity.this, "shop_business", "自动接单开启");
    }


    /**
     * Reads the views and the manager that createContentView sets up, so it has to run after they
     * exist. Calling setChecked here also fires the radio listener, which sets mAutoWay to the
     * stored mode again.
     */
    private void refreshUI() {
        if (mAutoReceiveLocalStatusManager.getAutoWay() == 0) {
            mChooseTodayBtn.setChecked(true);
        } else {
            mChooseEveryDayBtn.setChecked(true);
        }
        // When auto receive is on, the cancel and save buttons replace the single open button.
        if (mAutoReceiveLocalStatusManager.isAuto()) {
            Util.showView(mButtonWrapper);
            Util.hideView(mOpenAutoReceive);
        } else {
            Util.showView(mOpenAutoReceive);
            Util.hideView(mButtonWrapper);
        }
    }



    /**
     * Finishes as soon as the manager's saveChanges returns, without waiting for the status
     * listener; only the mode is saved here, not the on or off state.
     */
    final void saveChange() {
        mAutoReceiveLocalStatusManager.saveChanges(mAutoWay);
        AlertMessage.show("修改成功");
        StatService.onEvent(this, "shop_business", "自动接单保存更改");
        finish();
    }


    private void showCheckPrinter() {
        mCheckDialog = new ComDialog(this);
        mCheckDialog.getContentView().setText("打印机连接异常，无法打开自动接单功能");
        mCheckDialog.getOkView().setText("检查打印机");
        mCheckDialog.setOkClickListener(mCheckConfirmListener);
        mCheckDialog.show();
    }



    final void showHint() {
        mHintDialog = new ComDialog(this);
        mHintDialog.setTitleText("提示");
        mHintDialog.getContentView().setText("请确认打开小度掌柜、连接打印机、手机不锁屏才能自动接单，否则仍需手动确认订单");
        mHintDialog.setOkClickListener(mHintConfirmListener);
        mHintDialog.show();
    }

    @Override
    public View createContentView() {
        // The radio listener is attached before the manager is fetched; it only touches mAutoWay
        // and the statistics service, so it does not need the manager.
        final View view = View.inflate(this, R.layout.activity_auto_receive_setting, null);
        mOpenTime = (TextView) view.findViewById(R.id.open_time);
        mAutoReceiveDay = (RadioGroup) view.findViewById(R.id.auto_receive_day);
        mChooseTodayBtn = (RadioButton) view.findViewById(R.id.choose_today);
        mChooseEveryDayBtn = (RadioButton) view.findViewById(R.id.choose_everyday);
        mAutoReceiveDay.setOnCheckedChangeListener(mOnCheckedChangedListener);
        // Turns 16 and 12 density-independent pixels into pixels for the two text sizes.
        int sp16 = Util.dip2px(this, 16);
        int sp12 = Util.dip2px(this, 12);
        ForegroundColorSpan blackSpan = new ForegroundColorSpan(0xff333333);
        AbsoluteSizeSpan sizeSpan16 = new AbsoluteSizeSpan(sp16);
        ForegroundColorSpan greySpan = new ForegroundColorSpan(0xff999999);
        AbsoluteSizeSpan sizeSpan12 = new AbsoluteSizeSpan(sp12);
        String unSelectText = "仅今日开启\n仅今日打开，下个营业日关闭";
        SpannableString ss = new SpannableString(unSelectText);
        // "仅今日开启\n" has 6 characters, the newline included. So characters 0 to 5 get the dark 16
        // size style, and character 6 to the end gets the grey 12 size style.
        ss.setSpan(blackSpan, 0, "仅今日开启\n".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(sizeSpan16, 0, "仅今日开启\n".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(greySpan, "仅今日开启\n".length(), unSelectText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(sizeSpan12, "仅今日开启\n".length(), unSelectText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mChooseTodayBtn.setText(ss);
        String selectText = "每日开启\n每个营业日自动开启，帮您接下新订单";
        ss = new SpannableString(selectText);
        // The same split is used for the every-day button, where the first line with its newline
        // is 5 characters long.
        ss.setSpan(blackSpan, 0, "每日开启\n".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(sizeSpan16, 0, "每日开启\n".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(greySpan, "每日开启\n".length(), selectText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(sizeSpan12, "每日开启\n".length(), selectText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mChooseEveryDayBtn.setText(ss);
        mOpenAutoReceive = (Button) view.findViewById(R.id.open_auto_receive);
        mButtonWrapper = (LinearLayout) view.findViewById(R.id.button_wrapper);
        mCancelAutoReceive = (Button) view.findViewById(R.id.cancel_auto_receive);
        mSaveChange = (Button) view.findViewById(R.id.save_change);
        mOpenAutoReceive.setOnClickListener(mOnClickListener);
        mCancelAutoReceive.setOnClickListener(mOnClickListener);
        mSaveChange.setOnClickListener(mOnClickListener);

        mAutoReceiveLocalStatusManager = AutoReceiveStatusManager.getInstance();
        // The manager is shared, so this listener stays registered until onDestroy removes it.
        mAutoReceiveLocalStatusManager.addStatusChangeListener(mAutoStatusChangeListener);

        mSettingsManager = BlueToothManager.getInstance().getSettingsMangager();
        // The mode starts from the manager's stored value, so saving without touching the radio
        // group keeps the current mode.
        mAutoWay = mAutoReceiveLocalStatusManager.getAutoWay();
        // Opening hours are shown only when shop details have been loaded; otherwise the text view
        // keeps its layout text.
        if (ShopInfoDetailManager.getInstance().getShopInfoDetail() != null) {
            mOpenTime.setText(ShopInfoDetailManager.getInstance()
                    .getShopInfoDetail().shopTrade.takeoutOpenTime.value);
        }
        return view;
    }

    AutoReceiveStatusChangeListener mAutoStatusChangeListener = new AutoReceiveStatusChangeListener() {
        @Override
        public void notifyStatusChanged(boolean isAuto,
                                        int receiveWay, int errorCode, String errorMsg) {

            // Runs for both enable and disable results. When the error code is not zero, the
            // screen stays open with no message from here.
            hideLoading();
            if (errorCode == 0) {
                if (isAuto) {
                    AlertMessage.show("自动接单已开启");
                    finish();
                } else {
                    AlertMessage.show("自动接单已关闭");
                    finish();
                }
            }
        }
    };

    @Override
    public String getMidText() {
        return "自动接单设置";
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshUI();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is removed after the parent cleanup, so the shared manager does not keep
        // calling into a finished activity.
        mAutoReceiveLocalStatusManager.removeStatusChangeListener(mAutoStatusChangeListener);
    }
}
