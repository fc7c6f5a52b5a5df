/*
 * Turns integer commands into calls on one HcePayScreen, on the looper passed in (HcePayScreen
 * passes the main looper). CMD_SCHEDULE_DISMISS is handled apart and never attaches the view.
 * Every other code attaches the window first, shows the matching state, and dismisses on unknown
 * codes. After each message the code is stored in screen.screenState, which the next
 * CMD_SCHEDULE_DISMISS reads.
 */
package com.baidu.wallet.hce.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.wallet.core.utils.LogUtil;

public class HcePayScreenHandler extends Handler{
    public static final int CMD_SCHEDULE_DISMISS = 12;
    public static final int CMD_FINISH = 11;
    public static final int CMD_ERROR_TOKEN_EXE = 10;
    public static final int CMD_ERROR_CARD_CHANGED = 9;
    public static final int CMD_ERROR_LOGIN = 8;
    public static final int CMD_ERROR = 7;
    public static final int CMD_PWD_CHANGE = 6;
    public static final int CMD_DISMISS = 5;
    public static final int CMD_SUCCESS = 4;
    public static final int CMD_WAITING = 3;
    public static final int CMD_NEAR_POS = 2;
    public static final int CMD_PWD = 1;

    private static final String TAG = "HcePayScreen";

    final HcePayScreen screen;

    HcePayScreenHandler(HcePayScreen screen, Looper looper) {
        super(looper);
        this.screen = screen;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        LogUtil.i(TAG, "showScreen cmd is:" + msg.what);
        if (msg.what == CMD_SCHEDULE_DISMISS) {
            // while waiting keep rescheduling; once already scheduled or dismissed, close the screen
            if (screen.screenState == CMD_WAITING || screen.screenState == CMD_ERROR_TOKEN_EXE) {
                screen.scheduleDismiss();
            } else if (screen.screenState == CMD_DISMISS || screen.screenState == CMD_SCHEDULE_DISMISS) {
                screen.dismiss();
            }
            screen.screenState = msg.what;
        } else {
            // Attaching before every command means any command, including CMD_DISMISS, reattaches
            // a detached screen first.
            screen.attachView();
            switch (msg.what) {
                case CMD_PWD:
                    screen.showPwdInput();
                    break;
                case CMD_NEAR_POS:
                    screen.showNearPos();
                    break;
                case CMD_WAITING:
                    screen.showLoading();
                    break;
                case CMD_SUCCESS:
                    // The price and error text come from the message Bundle under "price" and
                    // "err_msg"; a missing key yields null, which showPaySuccess turns into the
                    // plain success text.
                    String price = msg.getData().getString("price");
                    screen.showPaySuccess(price);
                    break;
                case CMD_DISMISS:
                    screen.dismiss();
                    break;
                case CMD_PWD_CHANGE:
                    screen.resetPwd(true);
                    break;
                case CMD_ERROR:
                    String errMsg = msg.getData().getString("err_msg");
                    screen.showError(errMsg);
                    break;
                case CMD_ERROR_LOGIN:
                case CMD_ERROR_CARD_CHANGED:
                case CMD_ERROR_TOKEN_EXE:
                case CMD_FINISH:
                    screen.showErrorState(msg.what);
                    break;
                default:
                    screen.dismiss();
                    break;
            }
            screen.screenState = msg.what;
        }
    }
}
