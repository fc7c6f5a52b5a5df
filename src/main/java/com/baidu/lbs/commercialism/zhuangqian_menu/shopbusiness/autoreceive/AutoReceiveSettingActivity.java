/*
 * Shows the auto-accept-orders setting page. The page has a radio pair that chooses today-only
 * (mode 0) or every-day (mode 1). It also shows either an open button or a cancel/save pair,
 * depending on whether auto-accept is already on. Opening goes through a hint dialog, then a
 * Bluetooth printer check, and only then asks the shared AutoReceiveStatusManager to switch on; a
 * failed check offers a jump to the Bluetooth printer settings instead. The result of switching on
 * or off comes back through the registered status listener, which hides loading and closes the
 * page on status 0. The chosen mode is kept in mAutoWay, seeded from the manager and updated by
 * the radio listener, and it is what open and save hand back to the manager.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.autoreceive;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.commercialism.print.PrinterSettingBluetoothActivity;
import com.baidu.lbs.commercialism.print.printer.PrinterUtils;
import com.baidu.lbs.manager.AutoConfirmManager;
import com.baidu.lbs.manager.AutoReceiveStatusManager;
import com.baidu.lbs.manager.BlueToothManager;
import com.baidu.lbs.manager.SettingsManager;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 自动接单设置页面
 */
public class AutoReceiveSettingActivity extends BaseTitleActivity {
    /**
     * Stays null unless a Robust patch assigns it; while it is null, each PatchProxy.isSupport
     * check below is false and the method bodies run as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Button mOpenAutoReceive;
    /**
     * Shown in place of mOpenAutoReceive when the manager reports auto-accept on, and hidden
     * otherwise (see refreshUI).
     */
    private LinearLayout mButtonWrapper;
    private Button mCancelAutoReceive;
    private Button mSaveChange;
    /**
     * Shared singleton assigned in createContentView, so every method that uses it needs
     * createContentView to have run first.
     */
    private AutoReceiveStatusManager mAutoReceiveLocalStatusManager;
    /**
     * Created anew by each showHint call; checkPrinterConnection dismisses it, so that method must
     * only run after showHint has assigned it.
     */
    private ComDialog mHintDialog;
    /**
     * Assigned in showCheckPrinter and dismissed by mCheckConfirmListener before the printer page
     * opens.
     */
    ComDialog mCheckDialog;
    private TextView mOpenTime;
    private RadioGroup mAutoReceiveDay;
    RadioButton mChooseTodayBtn;
    private RadioButton mChooseEveryDayBtn;
    /**
     * Taken from BlueToothManager in createContentView; openAutoReceive writes the printer_share
     * flag through it.
     */
    private SettingsManager mSettingsManager;
    // 0: 仅今日开启, 1: 每日开启
    int mAutoWay = 0;

    /**
     * Maps the checked radio id to mAutoWay, and also logs a stat event on each change.
     */
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // When a patch is installed, the call is forwarded to it and the body below is
            // skipped.
            if (PatchProxy.isSupport(new Object[]{group, checkedId}, this, changeQuickRedirect, false, 4663,
                    new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{group, checkedId}, this, changeQuickRedirect, false, 4663,
                        new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE);
                return;
            }

            // Only the today button is compared, so every other checked id, including the
            // every-day button, falls to mode 1.
            if (checkedId == mChooseTodayBtn.getId()) {
                mAutoWay = 0;
                StatService.onEvent(AutoReceiveSettingActivity.this, "shop_business", "自动接单仅当日接单");
            } else {
                mAutoWay = 1;
                StatService.onEvent(AutoReceiveSettingActivity.this, "shop_business", "自动接单每日接单");
            }
        }
    };

    /**
     * Routes the three buttons on this page by view id; any id not listed does nothing.
     */
    private View.OnClickListener mOnClickListener =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4666,
                    new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4666,
                        new Class[]{View.class}, Void.TYPE);
                return;
            }

            switch (v.getId()) {
                case R.id.btn_open_auto_receive:
                    // Opening is not immediate: it goes through the hint dialog and then the
                    // printer check before the manager is asked to switch on.
                    showHint();
                    break;
                case R.id.btn_cancel_auto_receive:
                    // Unlike opening, closing shows no loading and needs no printer; the page
                    // closes once the status listener sees status 0.
                    closeAutoReceive();

                    break;
                case R.id.btn_save_autoreceive:
                    // Saving changes only the mode and does not turn auto-accept on or off.
                    saveChange();
                    break;
            }
        }
    };

    /**
     * Registered with the manager in createContentView and removed in onDestroy; it receives the
     * outcome of the setAutoReceive calls made by open and close.
     */
    AutoReceiveStatusManager.AutoReceiveStatusChangeListener
            mAutoStatusChangeListener =
            new AutoReceiveStatusManager.AutoReceiveStatusChangeListener() {
                @Override
                public void notifyStatusChanged(boolean isOn, int type,
                                                int status, String msg) {
                    if (PatchProxy.isSupport(new Object[]{new Byte(isOn ? (byte) 1 : (byte) 0), type, status, msg},
                            this, changeQuickRedirect,
                            false, 4667, new Class[]{boolean.class, int.class, int.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Byte(isOn ? (byte) 1 : (byte) 0), type, status,
                                        msg}, this, changeQuickRedirect,
                                false, 4667, new Class[]{boolean.class, int.class, int.class, String.class}, Void.TYPE);
                        return;
                    }

                    // Loading is hidden for every status, but the page closes only when status is
                    // 0. Any other status keeps the user on this page and shows the message.
                    hideLoading();

                    if (status == 0) {

                        // isOn picks the toast; when switching on, AutoConfirmManager.startConfirm
                        // is also called before the page closes.
                        if (isOn) {
                            AlertMessage.show("自动接单已开启");
                            AutoConfirmManager.getInstance().startConfirm("");
                            finish();
                        } else {
                            AlertMessage.show("自动接单已关闭");
                            finish();
                        }
                    } else if (!TextUtils.isEmpty(msg)) {
                        AlertMessage.show(msg);
                    }
                }
            };

    /**
     * OK on the hint dialog: moves on to the printer check and logs the confirmation.
     */
    private DialogInterface.OnClickListener mHintConfirmListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (PatchProxy.isSupport(new Object[]{dialog, which}, this, changeQuickRedirect, false, 4664,
                    new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dialog, which}, this, changeQuickRedirect, false, 4664,
                        new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                return;
            }

            checkPrinterConnection();
            StatService.onEvent(AutoReceiveSettingActivity.this, "shop_business", "自动接单二次弹窗确认");
        }
    };

    /**
     * OK on the failed-check dialog: closes it and opens the Bluetooth printer settings; this page
     * is not finished, so it stays underneath.
     */
    private DialogInterface.OnClickListener mCheckConfirmListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (PatchProxy.isSupport(new Object[]{dialog, which}, this, changeQuickRedirect, false, 4665,
                    new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dialog, which}, this, changeQuickRedirect, false, 4665,
                        new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                return;
            }

            mCheckDialog.dismiss();
            Intent intent = new Intent(AutoReceiveSettingActivity.this, PrinterSettingBluetoothActivity.class);
            startActivity(intent);
            StatService.onEvent(AutoReceiveSettingActivity.this, "shop_business", "自动接单检查打印机失败");
        }
    };

    @Override
    public String getMidText() {
        return "自动接单设置";
    }

    /**
     * refreshUI needs the views and manager that createContentView assigns, so it must run after
     * they exist; here it runs after super.onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4669,
                new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4669,
                    new Class[]{Bundle.class}, Void.TYPE);
            return;
        }

        super.onCreate(savedInstanceState);

        refreshUI();
    }

    /**
     * Inflates the layout, wires the radio group and buttons, styles both radio labels, registers
     * the status listener and seeds mAutoWay and the open time.
     */
    @Override
    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4668, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4668,
                    new Class[0], View.class);
        }

        View view = View.inflate(this, R.layout.activity_autoreceive, null);

        mOpenTime = (TextView) view.findViewById(R.id.autoreceive_open_time);
        mAutoReceiveDay = (RadioGroup) view.findViewById(R.id.rg_auto_receive_date);
        mChooseTodayBtn = (RadioButton) view.findViewById(R.id.rb_only_today);
        mChooseEveryDayBtn = (RadioButton) view.findViewById(R.id.rb_every_day);
        mAutoReceiveDay.setOnCheckedChangeListener(mOnCheckedChangedListener);

        // Both labels use the same two sizes, 16dp for the title line and 12dp for the
        // description, converted to pixels once here.
        int header16 = Util.dip2px(this, 16);
        int header12 = Util.dip2px(this, 12);
        String star2Str = "仅今日开启\n";
        String star2Str1 = "仅今日打开，下个营业日关闭";
        String str2 = star2Str + star2Str1;
        // star2Str is 6 chars including its newline and str2 is 19, so the title span covers [0,6)
        // (darker, 16dp) and the description span covers [6,19) (lighter, 12dp).
        SpannableString txtSpannable2 = new SpannableString(str2);
        txtSpannable2.setSpan(new ForegroundColorSpan(0xff333333), 0, star2Str.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        txtSpannable2.setSpan(new AbsoluteSizeSpan(header16), 0, star2Str.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        txtSpannable2.setSpan(new ForegroundColorSpan(0xff999999), star2Str.length(), str2.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        txtSpannable2.setSpan(new AbsoluteSizeSpan(header12), star2Str.length(), str2.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mChooseTodayBtn.setText(txtSpannable2);

        final String star3Str = "每日开启\n";
        final String star3Str1 = "每个营业日自动开启，帮您接下新订单";
        final String str3 = star3Str + star3Str1;
        // Same styling as the today label: star3Str is 5 chars and str3 is 22, so the title span
        // is [0,5) and the description span is [5,22).
        final SpannableString txtSpannable3 = new SpannableString(str3);
        txtSpannable3.setSpan(new ForegroundColorSpan(0xff333333), 0, star3Str.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        txtSpannable3.setSpan(new AbsoluteSizeSpan(header16), 0, star3Str.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        txtSpannable3.setSpan(new ForegroundColorSpan(0xff999999), star3Str.length(), str3.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        txtSpannable3.setSpan(new AbsoluteSizeSpan(header12), star3Str.length(), str3.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mChooseEveryDayBtn.setText(txtSpannable3);


        mOpenAutoReceive = (Button) view.findViewById(R.id.btn_open_auto_receive);
        mButtonWrapper = (LinearLayout) view.findViewById(R.id.ll_button_wrapper);
        mCancelAutoReceive = (Button) view.findViewById(R.id.btn_cancel_auto_receive);
        mSaveChange = (Button) view.findViewById(R.id.btn_save_autoreceive);
        // All three buttons share mOnClickListener, which tells them apart by id.
        mOpenAutoReceive.setOnClickListener(mOnClickListener);

        mCancelAutoReceive.setOnClickListener(mOnClickListener);
        mSaveChange.setOnClickListener(mOnClickListener);
        mAutoReceiveLocalStatusManager = AutoReceiveStatusManager.getInstance();
        // Pairs with the removal in onDestroy, so the page stops receiving status callbacks once
        // it is destroyed.
        mAutoReceiveLocalStatusManager.addStatusChangeListener(mAutoStatusChangeListener);
        mSettingsManager = BlueToothManager.getInstance().getSettingsMangager();
        // Seeds the mode from the manager. refreshUI later checks the matching radio button, and
        // because the group listener is already attached, onCheckedChanged then re-derives
        // mAutoWay from that button.
        mAutoWay = mAutoReceiveLocalStatusManager.getAutoWay();
        // The open time is shown only when shop detail has been loaded; otherwise the text view
        // keeps the text it already had.
        if(ShopInfoDetailManager.getInstance().getShopInfoDetail() != null){
            mOpenTime.setText(ShopInfoDetailManager.getInstance().getShopInfoDetail().shopTrade.takeoutOpenTime.value);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4677, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4677, new Class[0], Void.TYPE);
            return;
        }

        super.onDestroy();
        // Undoes the registration made in createContentView.
        mAutoReceiveLocalStatusManager.removeStatusChangeListener(mAutoStatusChangeListener);
    }

    /**
     * 提示框
     */
    final void showHint() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4671, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4671, new Class[0], Void.TYPE);
            return;
        }

        // A fresh dialog is built on each tap; its OK button leads to mHintConfirmListener and so
        // to the printer check.
        mHintDialog = new ComDialog(this);
        mHintDialog.setTitleText("提示");
        String hintString = "请确认打开星选掌柜、连接打印机、手机不锁屏才能自动接单，否则仍需手动确认订单";
        mHintDialog.getContentView().setText(hintString);
        mHintDialog.setOkClickListener(mHintConfirmListener);
        mHintDialog.show();
    }

    /**
     * 检查打印机连接
     */
    final void checkPrinterConnection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4673, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4673, new Class[0], Void.TYPE);
            return;
        }

        // Both branches dismiss the hint first. A connected Bluetooth printer leads straight to
        // openAutoReceive; anything else leads to the failed-check dialog.
        if (PrinterUtils.isBlueToothConnected()) {
            mHintDialog.dismiss();
            openAutoReceive();
        } else {
            mHintDialog.dismiss();
            showCheckPrinter();
        }

    }

    /**
     * 显示检查打印机弹窗
     */
    private void showCheckPrinter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4672, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4672, new Class[0], Void.TYPE);
            return;
        }

        mCheckDialog = new ComDialog(this);
        String hintString = "打印机连接异常，无法打开自动接单功能";
        mCheckDialog.getContentView().setText(hintString);
        mCheckDialog.getOkView().setText("检查打印机");
        mCheckDialog.setOkClickListener(mCheckConfirmListener);
        mCheckDialog.show();
    }

    /**
     * 开启自动接单
     */
    private void openAutoReceive() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4674, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4674, new Class[0], Void.TYPE);
            return;
        }

        // The loading shown here is hidden by the status listener whatever status comes back.
        // setReceiveWay comes before setAutoReceive(true, true), so the mode is already stored
        // when the switch is requested.
        showLoading();
        mSettingsManager.putBoolean("printer_share", true);
        mAutoReceiveLocalStatusManager.setReceiveWay(mAutoWay);
        mAutoReceiveLocalStatusManager.setAutoReceive(true, true);
        StatService.onEvent(AutoReceiveSettingActivity.this, "shop_business", "自动接单开启");
    }

    /**
     * 关闭自动接单
     */
    final void closeAutoReceive() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4675, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4675, new Class[0], Void.TYPE);
            return;
        }

        // No loading is shown here, but the status listener still calls hideLoading when the
        // result arrives.
        mAutoReceiveLocalStatusManager.setAutoReceive(false, true);
        StatService.onEvent(AutoReceiveSettingActivity.this, "shop_business", "自动接单关闭");
    }

    /**
     * 保存改变
     */
    final void saveChange() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4676, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4676, new Class[0], Void.TYPE);
            return;
        }

        // Saves only the mode, with no printer check or loading, and closes the page right after
        // the toast without waiting for the status listener.
        mAutoReceiveLocalStatusManager.saveChanges(mAutoWay);
        AlertMessage.show("修改成功");
        StatService.onEvent(AutoReceiveSettingActivity.this, "shop_business", "自动接单保存更改");
        finish();
    }

    /**
     * Checks the radio button from the manager's mode (0 checks today, any other value checks
     * every-day) and uses isAuto() to show either the open button or the wrapper. For example,
     * mode 1 with auto-accept on checks every-day, shows the wrapper and hides the open button.
     */
    private void refreshUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4670, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4670, new Class[0], Void.TYPE);
            return;
        }

        if (mAutoReceiveLocalStatusManager.getAutoWay() == 0) {
            mChooseTodayBtn.setChecked(true);
        } else {
            mChooseEveryDayBtn.setChecked(true);
        }
        if (mAutoReceiveLocalStatusManager.isAuto()) {
            Util.showView(mButtonWrapper);
            Util.hideView(mOpenAutoReceive);
        } else {
            Util.showView(mOpenAutoReceive);
            Util.hideView(mButtonWrapper);
        }
    }
}
