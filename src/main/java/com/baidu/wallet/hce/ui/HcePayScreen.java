/*
 * Shows a payment panel as a system-level overlay window anchored to the bottom of the screen, and
 * switches it among password entry, tap-to-POS prompt, loading, success and error views.
 * HcePayScreenHandler drives it on the main thread. Each command first calls attachView, which
 * inflates and adds the window when needed, then one of the show methods, and the handler records
 * the command in screenState. The show methods only toggle visibility of views looked up once
 * during inflation, so calling them before attachView would hit null fields. The panel closes
 * through dismiss, either directly or through delayed handler messages.
 */
package com.baidu.wallet.hce.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.wallet.WalletManager;
import com.baidu.wallet.base.widget.NetImageView;
import com.baidu.wallet.core.utils.DisplayUtils;
import com.baidu.wallet.core.utils.ResUtils;
import com.baidu.wallet.hce.card.HceCardSession;
import com.baidu.wallet.hce.ui.widget.HCESafeKeyBoardEditText;
import com.baidu.wallet.hce.ui.widget.HCESafeScrollView;
import com.baidu.wallet.hce.ui.widget.HCESixNumberPwdView;
import com.baidu.wallet.paysdk.datamodel.O2OBankInfo;

public class HcePayScreen implements View.OnClickListener {
    /**
     * Last command code handled by HcePayScreenHandler. It starts at 3, which equals CMD_WAITING,
     * so the first CMD_SCHEDULE_DISMISS reschedules instead of closing.
     */
    int screenState = 3;

    /**
     * Bound to the main looper, so messages posted from any thread update views on the UI thread.
     */
    private final Handler handler = new HcePayScreenHandler(this,Looper.getMainLooper());

    private Context context;

    /**
     * Null until attachView inflates the layout, and set back to null by dismiss, so the next
     * attach inflates a fresh view tree.
     */
    private View rootView;
    private WindowManager windowManager;
    private HCESafeScrollView scrollView;
    private HCESafeKeyBoardEditText keyboardEdit;
    private LinearLayout rootViewLayout;
    private HCESixNumberPwdView.SixNumberPwdChangedListener pwdChangedListener;
    private LinearLayout errorTipsLayout;
    private LinearLayout payTypeLayout;
    private LinearLayout posTipsLayout;
    private LinearLayout pwdLayout;
    private RelativeLayout nearPosLayout;
    private LinearLayout pwdContainer;

    private ImageView closeButton;
    private HCESixNumberPwdView pwdView;
    private TextView errorTipText;
    private TextView errorTipsText;
    private Button errorTipsButton;
    private TextView bankInfoText;
    private NetImageView bankIcon;
    private ImageView posTipsImage;
    private ImageView phoneTipsImage;
    private ProgressBar loadingProgress;
    private ImageView statusImage;
    private TextView statusText;

    private O2OBankInfo bankInfo;
    /**
     * Resource ids and text resolved by name once, when the layout is first inflated.
     */
    private int amountLackRes;
    private int waitingRes;
    private int loginTipsRes;
    private int nearPosTipsRes;
    private int posTipsAnimRes;
    private int posOkIconRes;
    private int rmbIconRes;
    private String connPosSuccText;


    public HcePayScreen(Context context, HCESixNumberPwdView.SixNumberPwdChangedListener changedListener) {
        this.context = context;
        this.pwdChangedListener = changedListener;
    }

    final void attachView() {
        // Does work only when there is no view, the view is detached, or no WindowManager is known
        // yet. An already shown screen is left untouched, which makes repeated attach calls cheap.
        if (rootView == null || rootView.getParent() == null || windowManager == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // The panel is full width and 399dp high. TYPE_SYSTEM_ERROR places it above other
            // windows, which on Android needs the system alert window permission, and
            // FLAG_LAYOUT_IN_SCREEN lets it lay out against the whole screen.
            WindowManager.LayoutParams initParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                    DisplayUtils.dip2px(context, 399f),
                    WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.RGBA_8888);
            initParams.gravity = Gravity.BOTTOM;
            initParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

            if (windowManager == null) {
                windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            }

            if (rootView == null) {
                // All view lookups and listener wiring happen only here, so they run once per
                // inflated view tree rather than on every attach.
                rootView = inflater.inflate(ResUtils.layout(context, "wallet_base_hcepay_layout"), null);
                rootViewLayout = (LinearLayout) rootView.findViewById(ResUtils.id(context, "root_view"));
            
                scrollView = (HCESafeScrollView) rootView.findViewById(ResUtils.id(context, "scrollview"));
                pwdContainer = (LinearLayout) rootView.findViewById(ResUtils.id(context, "bd_wallet_pwd_layout"));
                errorTipText = (TextView) rootView.findViewById(ResUtils.id(context, "error_tip"));
                closeButton = (ImageView) rootView.findViewById(ResUtils.id(context, "hce_close_screen"));
                closeButton.setOnClickListener(this);
                pwdView = (HCESixNumberPwdView) rootView.findViewById(ResUtils.id(context, "pwd_input_box"));
                // The password box is told to show its input method and reports each change to the
                // listener given in the constructor.
                pwdView.setShowInputMethod(true);
                pwdView.addSixNumberPwdChangedListenter(pwdChangedListener);

                keyboardEdit = (HCESafeKeyBoardEditText) pwdView.findViewById(ResUtils.id(context, "pwd_input"));
                // The secure keyboard receives the root, scroll and password container views so it
                // can position itself relative to them; showPwdInput repeats this call each time
                // entry is shown.
                keyboardEdit.initSafeKeyBoardParams(rootViewLayout, scrollView, pwdContainer, true);
                keyboardEdit.setGap(20);

                payTypeLayout = (LinearLayout) rootView.findViewById(ResUtils.id(context, "wallet_hce_pay_type_layout"));

                errorTipsLayout = (LinearLayout) rootView.findViewById(ResUtils.id(context, "wallet_hce_user_status_error_tips_layout"));
                errorTipsText = (TextView) rootView.findViewById(ResUtils.id(context, "error_tips_text"));
                errorTipsButton = (Button) rootView.findViewById(ResUtils.id(context, "error_tips_btn"));
                errorTipsButton.setOnClickListener(this);

                bankInfoText = (TextView) rootView.findViewById(ResUtils.id(context, "bd_bank_info"));
                bankIcon = (NetImageView) rootView.findViewById(ResUtils.id(context, "bd_wallet_auth_my_bank_card_icon"));
                posTipsLayout = (LinearLayout) rootView.findViewById(ResUtils.id(context, "pay_pos_tips_anim_layout"));
                nearPosLayout = (RelativeLayout) rootView.findViewById(ResUtils.id(context, "pos_pay_near_pos_ll"));
                posTipsImage = (ImageView) rootView.findViewById(ResUtils.id(context, "pay_pos_tips_anim_image"));

                posTipsAnimRes = ResUtils.anim(context, "wallet_hce_pay_phone_anim");

                phoneTipsImage = (ImageView) rootView.findViewById(ResUtils.id(context, "pay_phone_tips_anim_image"));

                // Uses the same view id as pwdContainer, so both fields refer to the same layout.
                pwdLayout = (LinearLayout) rootView.findViewById(ResUtils.id(context, "bd_wallet_pwd_layout"));

                loadingProgress = (ProgressBar) rootView.findViewById(ResUtils.id(context, "loading_progress"));
                statusImage = (ImageView) rootView.findViewById(ResUtils.id(context, "status_image"));
                statusText = (TextView) rootView.findViewById(ResUtils.id(context, "status_text"));
                amountLackRes = ResUtils.string(context, "wallet_hce_amount_lack");
                waitingRes = ResUtils.string(context, "wallet_hce_waiting");
                loginTipsRes = ResUtils.string(context, "wallet_hce_login_tips");
                nearPosTipsRes = ResUtils.string(context, "wallet_hce_near_pos_tips");
                connPosSuccText = ResUtils.getString(context, "wallet_hce_conn_pos_succ");
                posOkIconRes = ResUtils.drawable(context, "wallet_hce_icon_pos_pay_ok");
                rmbIconRes = ResUtils.drawable(context, "wallet_hce_icon_rmb");
            }

            // Adds the window only when the view has no parent; if addView throws, the error is
            // printed and the bank info below is still refreshed.
            if (rootView.getParent() == null) {
                try {
                    windowManager.addView(rootView, initParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            refreshBankInfo();
        }
    }
    public Handler getHandler() {
        return handler;
    }

    /**
     * Every error state hides the tap-to-POS section and makes the pay-type row invisible, so it
     * keeps its space, before the message is chosen. The case labels are HcePayScreenHandler
     * command codes. For example, CMD_ERROR_LOGIN shows a login prompt with a visible button,
     * while CMD_ERROR_TOKEN_EXE hides the button. An unmatched code still toggles the layouts but
     * leaves the old text.
     */
    public void showErrorState(int state) {
        errorTipsLayout.setVisibility(View.VISIBLE);
        posTipsLayout.setVisibility(View.GONE);
        payTypeLayout.setVisibility(View.INVISIBLE);
        switch (state) {
            case HcePayScreenHandler.CMD_ERROR_LOGIN:
                errorTipsText.setText("你尚未登录星云钱包，请登录后享用云闪付");
                errorTipsButton.setText("马上登录");
                errorTipsButton.setVisibility(View.VISIBLE);
                break;
            case HcePayScreenHandler.CMD_ERROR_CARD_CHANGED:
                errorTipsText.setText("数据异常，请重新打开钱包APP开启云闪付");
                errorTipsButton.setText("立即打开");
                errorTipsButton.setVisibility(View.VISIBLE);
                break;
            case HcePayScreenHandler.CMD_ERROR_TOKEN_EXE:
                errorTipsText.setText("服务器异常，我们在努力修复中…");
                errorTipsButton.setVisibility(View.GONE);

                break;
            case HcePayScreenHandler.CMD_FINISH:
                errorTipsText.setText("正在更新数据，请联网重试");
                errorTipsButton.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * The success view reuses the POS tips section, with the spinner hidden and the OK icon shown.
     */
    public void showPaySuccess(String price) {
        errorTipsLayout.setVisibility(View.GONE);
        pwdLayout.setVisibility(View.GONE);
        posTipsLayout.setVisibility(View.VISIBLE);
        nearPosLayout.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.GONE);
        statusImage.setVisibility(View.VISIBLE);
        statusImage.setImageResource(posOkIconRes);

        // With price "12.50", the status reads the connected-to-POS text, two spaces, then the
        // amount-due label with the currency sign and "12.50". A null or empty price shows the
        // connected text alone.
        if (!TextUtils.isEmpty(price)) {
            String showText = connPosSuccText + "  需支付￥" + price;
            statusText.setText(showText);
        } else {
            statusText.setText(connPosSuccText);
        }

        // Queues CMD_DISMISS after 4000 ms so the success view closes on its own; showPwdInput
        // removes this pending message if entry is shown again first.
        Message message = Message.obtain();
        message.what = HcePayScreenHandler.CMD_DISMISS;
        handler.sendMessageDelayed(message, 4000);
        keyboardEdit.dismissKeyBorad();
    }

    /**
     * The flag is passed straight to the password view; the handler passes true on CMD_PWD_CHANGE,
     * while the screen's own calls pass false.
     */
    public void resetPwd(boolean error) {
        pwdView.resetPwd(error);
    }

    public String getPwd() {
        return pwdView.getPwd();
    }

    public void showError(String errMsg) {
        errorTipText.setVisibility(View.VISIBLE);
        errorTipText.setText(errMsg);
    }

    /**
     * Reads the card currently selected in HceCardSession and shows its bank. Without bank info
     * the pay-type row becomes INVISIBLE, keeping the layout height stable. A card with an empty
     * bank_url falls back to a local drawable instead of a network image.
     */
    public void refreshBankInfo() {
        int cardId = HceCardSession.getInstance().getCurrentCardId();
        bankInfo = HceCardSession.getInstance().getBankInfo(cardId);
        if (bankInfo != null) {
            payTypeLayout.setVisibility(View.VISIBLE);
            String bankUrl = bankInfo.bank_url;
            if (!TextUtils.isEmpty(bankUrl)) {
                bankIcon.setImageUrl(bankUrl);
            } else {
                bankIcon.setImageDrawable(ResUtils.getDrawable(context, "ebpay_pwd_balance_type"));
            }
            bankInfoText.setText(bankInfo.display_name);
        } else {
            payTypeLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Switches to the prompt to hold the phone near a POS terminal, clears any typed password
     * without the error flag, and closes the secure keyboard.
     */
    public void showNearPos() {
        errorTipsLayout.setVisibility(View.GONE);
        pwdLayout.setVisibility(View.GONE);
        posTipsLayout.setVisibility(View.VISIBLE);
        nearPosLayout.setVisibility(View.VISIBLE);
        loadingProgress.setVisibility(View.GONE);
        statusImage.setVisibility(View.GONE);
        statusText.setText("请靠近POS机支付");
        resetPwd(false);
        keyboardEdit.dismissKeyBorad();

        if (posTipsImage != null) {
            posTipsImage.setImageResource(posTipsAnimRes);
            // The cast relies on the anim resource being a frame animation; starting only when it
            // is not running avoids restarting it on repeated commands.
            final AnimationDrawable animationDrawable = (AnimationDrawable) posTipsImage.getDrawable();
            if (!animationDrawable.isRunning()) {
                animationDrawable.start();
            }
            // Tilts the phone image for 3000 ms per pass. It repeats forever and reverses each
            // time, so it swings from 0 to 40 degrees and back.
            HcePosRotateAnimation rotateAnimation = new HcePosRotateAnimation(this);
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setRepeatMode(Animation.REVERSE);
            phoneTipsImage.startAnimation(rotateAnimation);
        }
    }

    public void showPwdInput() {
        // Code 5 is CMD_DISMISS, so a pending auto-close queued by showPaySuccess cannot close the
        // panel while the user is typing.
        handler.removeMessages(5);
        errorTipsLayout.setVisibility(View.GONE);
        pwdLayout.setVisibility(View.VISIBLE);
        posTipsLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        keyboardEdit.initSafeKeyBoardParams(rootViewLayout, scrollView, pwdContainer, true);
    }

    public void showLoading() {
        errorTipsLayout.setVisibility(View.GONE);
        pwdLayout.setVisibility(View.GONE);
        posTipsLayout.setVisibility(View.VISIBLE);
        nearPosLayout.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.VISIBLE);
        statusImage.setVisibility(View.GONE);
        // Passes the string resource id resolved at inflation, so the view looks up the text
        // itself.
        statusText.setText(waitingRes);
        keyboardEdit.dismissKeyBorad();
    }

    /**
     * Posts CMD_SCHEDULE_DISMISS 4000 ms later, and only while the view is on screen. The handler
     * then either calls this again or dismisses, depending on screenState.
     */
    public void scheduleDismiss() {
        if (rootView != null && rootView != null && windowManager != null) {
            if (rootView.isShown()) {
                getHandler().sendEmptyMessageDelayed(HcePayScreenHandler.CMD_SCHEDULE_DISMISS, 4000);
            }
        }
    }

    public void dismiss() {
        if (rootView != null && windowManager != null) {
            // Removal happens only when the view is shown. Clearing rootView afterwards makes the
            // next attachView build and add a new window.
            if (rootView.isShown()) {
                windowManager.removeView(rootView);
                rootView = null;
                resetPwd(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            dismiss();
        } else if (v == errorTipsButton) {
            // The error button closes the overlay before opening the wallet, so the panel does not
            // stay over the wallet screen.
            dismiss();
            WalletManager.getInstance().openWallet(context);
        }
    }
}
