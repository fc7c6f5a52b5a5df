/*
 * Entry screen for the cloud quick-pay service. On creation it checks device support and sends
 * query request 3585; a successful query goes straight to HCEPayMainActivity, while the failure
 * code decides whether the entry layout is shown, a blocking prompt is shown, or the screen
 * closes. The turn-on button then takes one of two paths, chosen by resultCode: a password check
 * followed by open request 3590, or a user-info fetch (request 6), then a password check or
 * password setup, card binding, and the open request. Bean callbacks share resultCode and message
 * with the views and dialogs.
 */
package com.baidu.wallet.hce.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.wallet.api.BaiduWallet;
import com.baidu.wallet.base.controllers.PasswordController;
import com.baidu.wallet.base.datamodel.AccountManager;
import com.baidu.wallet.base.stastics.PayStatisticsUtil;
import com.baidu.wallet.base.stastics.StatServiceEvent;
import com.baidu.wallet.base.widget.BdActionBar;
import com.baidu.wallet.base.widget.PromptDialog;
import com.baidu.wallet.core.beans.BeanActivity;
import com.baidu.wallet.core.beans.BeanManager;
import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.core.utils.PassUtil;
import com.baidu.wallet.core.utils.ResUtils;
import com.baidu.wallet.hce.ByteUtils;
import com.baidu.wallet.hce.HceManager;
import com.baidu.wallet.hce.HceUrls;
import com.baidu.wallet.hce.session.HceCardSession;
import com.baidu.wallet.hce.beans.HceOpenBean;
import com.baidu.wallet.hce.beans.HcePayBeanFactory;
import com.baidu.wallet.hce.datamodel.QueryAndOpenResponse;
import com.baidu.wallet.paysdk.api.BaiduPay;
import com.baidu.wallet.paysdk.beans.PayBeanFactory;
import com.baidu.wallet.paysdk.beans.UserInfoBean;
import com.baidu.wallet.paysdk.datamodel.DirectPayContentResponse;
import com.baidu.wallet.paysdk.storage.PayDataCache;
import com.baidu.wallet.paysdk.ui.WebViewActivity;

public class HceEntryActivity extends BeanActivity implements OnClickListener {

    private static final String TAG = HceEntryActivity.class.getSimpleName();

    /**
     * Action codes given to HceEntryPwdListener to choose what follows a successful password
     * check: open the service directly, or bind a card first.
     */
    static int ACTION_OPEN = 1;
    static int ACTION_BIND_CARD = 2;

    /**
     * Replaced in onCreate when the intent has extras; Bundle.getInt returns 0 when the key is
     * absent.
     */
    private int status = 65350;

    /**
     * Holds the last failure code from the query or open request, or 65000 for an unsupported
     * device. It picks the button label, whether the prompt appears, and what the turn-on button
     * does; message holds the prompt's text.
     */
    private int resultCode = 0;
    private String message = "";

    Animation guideAnimation;

    private ImageView guidePosView;
    private ImageView guideHandView;
    private LinearLayout allScreenLayout;

    private Button turnOnButton;

    private RelativeLayout protocolArea;
    private CheckBox protocolCheckBox;
    private TextView protocolText;
    /**
     * Starts true to match the checkbox that initProtocol checks; while it is false, tapping
     * turn-on only shows a toast.
     */
    boolean agreed = true;

    private HceOpenBean openBean;
    private UserInfoBean userInfoBean;

    public static final int DIALOG_PROMPT_HCE_SERVICE_CLOSED = 2083;
    public static final int DIALOG_PROMPT_OPEN_SERVICE_LACK_USER_INFO = 2084;

    void openHelpPage() {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("webview_title",
                "wallet_hce_users_help");
        intent.putExtra("jump_url", HceUrls.USERS_HELP_URL);
        startActivity(intent);
    }

    /**
     * Called from initView after setContentView, because these views are looked up in the inflated
     * layout; it reveals the new-user block and starts the hand animation.
     */
    private void initGuideAnimation() {
        this.guideHandView = (ImageView) HceEntryActivity.this
                .findViewById(ResUtils.id(getActivity(), "guid_hand_view"));
        this.guidePosView = (ImageView) HceEntryActivity.this
                .findViewById(ResUtils.id(getActivity(), "guid_pos_view"));
        findViewById(ResUtils.id(getActivity(), "new_user_layout"))
                .setVisibility(View.VISIBLE);
        this.guideAnimation = AnimationUtils.loadAnimation(this,
                ResUtils.anim(this, "wallet_hce_guide_anim"));
        this.guideHandView.startAnimation(this.guideAnimation);
        this.guideHandView.setImageResource(ResUtils.drawable(getActivity(),
                "wallet_hce_hand_move"));
        this.guidePosView.setImageResource(ResUtils.drawable(getActivity(),
                "wallet_hce_pos_2"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PayStatisticsUtil.onEvent(this,StatServiceEvent.EVENT_QUICK_PASS_ENTRY);
        Intent intent = getIntent();
        Bundle bundle = null;
        if (intent != null) {
            bundle = intent.getExtras();
        }
        if (bundle != null) {
            status = bundle.getInt("status");
        }

        // On a supported device the service is first queried silently, and only the response
        // decides whether this screen's layout is ever set. An unsupported device gets the layout
        // at once with code 65000, which makes initView show the prompt with the text below.
        if (ByteUtils.isHceSupported(this)) {
            requestOpenService(false);
        } else {
            //Show prompt dialog.
            resultCode = 65000;
            message = "你的手机尚不支持云闪付";
            initView();
        }
    }

    /**
     * Shows the loading dialog and sends either the query (false) or the real open request (true);
     * the result arrives in handleResponse or handleFailure with the bean id as what. Only a real
     * open starts the timed statistic, which both handlers end for id 3590.
     */
    final void requestOpenService(boolean actualOpen) {
        GlobalUtils.safeShowDialog(this, 0, "");

        if (actualOpen) {
            PayStatisticsUtil.onEventStart(this, StatServiceEvent.EVENT_QUICK_PASS_OPEN,"");
        }

        // Each request gets its own bean, so its id (3590 to open, 3585 to query) matches the
        // open flag.
        this.openBean = (HceOpenBean) HcePayBeanFactory.getInstance()
                .getBean(getActivity(), actualOpen ?
                        3590 : 3585, TAG);
        this.openBean.setOpenFlag(actualOpen);
        this.openBean.setResponseCallback(this);
        this.openBean.execBean();
    }

    @Override
    public void onClick(View v) {
        if (v == turnOnButton) {
            if (agreed) {
                PayStatisticsUtil.onEvent(this, StatServiceEvent.EVENT_QUICK_PASS_CLICK_OPEN,"",""+resultCode);
                // Codes 65231, 65232 and 65238 fetch user info first, which leads to the
                // card-binding path; 65350 checks the password and opens directly. Any other code
                // only logs the click event.
                if (resultCode == 65231
                        || resultCode == 65232
                        || resultCode == 65238) {
                    queryUserInfo();
                } else {
                    if (resultCode == 65350) {
                        checkPwdActivity(this.getActivity(), ACTION_OPEN);
                    }
                }
            } else {
                GlobalUtils.toast(this, ResUtils.getString(this,
                        "bd_wallet_auth_check_xieyi"));
            }
        }
    }

    /**
     * On success HceEntryBindCardCallback sends the real open request; on failure it finishes this
     * screen.
     */
    final void bindCard() {
        BaiduPay.getInstance().doBindCard(this.getActivity(),
                new HceEntryBindCardCallback(this));
    }

    /**
     * The user-info bean (id 6) is created once and reused on later taps; its result arrives under
     * what 6.
     */
    private void queryUserInfo() {
        GlobalUtils.safeShowDialog(this, 0, "");

        if (null == userInfoBean) {
            this.userInfoBean = (UserInfoBean) PayBeanFactory.getInstance()
                    .getBean(getActivity(), 6, TAG);
        }
        this.userInfoBean.setResponseCallback(this);
        this.userInfoBean.execBean();
    }

    /**
     * Runs after a failed query or on an unsupported device, and runs again if a later request
     * fails with one of those codes, which inflates the layout anew.
     */
    private void initView() {
        setContentView(ResUtils
                .layout(getActivity(), "wallet_hce_entry"));

        initActionBar("wallet_hce_title");
        allScreenLayout = (LinearLayout) this.findViewById(ResUtils
                .id(getActivity(), "all_screen_layout"));
        turnOnButton = (Button) findViewById(ResUtils.id(getActivity(),
                "hce_turnon"));
        turnOnButton.setOnClickListener(this);

        // 65350 and 65231 get the plain turn-on label, and 65232 and 65238 the bind-card label;
        // any other code keeps the layout's own text.
        if (resultCode == 65350
                || resultCode == 65231) {
            turnOnButton.setText(ResUtils.string(getActivity(),
                    "wallet_hce_turnon"));
        } else if (resultCode == 65232
                || resultCode == 65238) {
            turnOnButton.setText(ResUtils.string(getActivity(),
                    "wallet_hce_turnon_bindcard"));
        }

        initGuideAnimation();
        protocolArea = (RelativeLayout) findViewById(ResUtils.id(getActivity(),
                "protocol_area"));
        protocolCheckBox = (CheckBox) findViewById(ResUtils.id(getActivity(),
                "ebpay_protocol"));
        protocolText = (TextView) findViewById(ResUtils.id(getActivity(),
                "ebpay_protocol_text"));
        protocolCheckBox.setOnClickListener(this);
        turnOnButton.setVisibility(View.VISIBLE);

        initProtocol();

        // These codes, including 65000 for unsupported devices, still build the layout but cover
        // it with the blocking prompt.
        if (resultCode == 65343
                || resultCode == 65355
                || resultCode == 65000) {
            GlobalUtils.safeShowDialog(this,
                    DIALOG_PROMPT_OPEN_SERVICE_LACK_USER_INFO, "");
        }
    }

    private void initProtocol() {

        protocolArea.setVisibility(View.VISIBLE);

        // The span starts at index 3, just after the two-character verb and the space, so only the
        // bracketed agreement title becomes a link.
        String agreeText = "同意 《示例钱包云闪付用户协议》";

        final SpannableStringBuilder style = new SpannableStringBuilder(
                agreeText);

        style.setSpan(new FreePayAgreementSpan(this), 3, style.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        protocolText.setEnabled(true);
        protocolText.setMovementMethod(LinkMovementMethod.getInstance());
        protocolText.setText(style);

        // The listener is attached after setChecked, so this initial check does not trigger it.
        protocolCheckBox.setChecked(true);
        protocolCheckBox.setOnCheckedChangeListener(new PwdFreeCheckListener(this));
    }
    /**
     * Does nothing until initView has found the button.
     */
    final void updateTurnOnButton() {
        if(turnOnButton!=null){
            turnOnButton.setEnabled(agreed);
        }
    }

    public void checkPwdActivity(Context context, int action) {
        PasswordController.getPassWordInstance().checkPwd(context,
                "from_open_hce_pay", new HceEntryPwdListener(this,action));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // TAG is the class's simple name, the same string as this literal, so this removes the
        // beans created here under TAG.
        BeanManager.getInstance().removeAllBeans("HceEntryActivity");
    }

    private void setPassword() {
        PasswordController.getPassWordInstance().setPasswdByUser(
                this.getActivity(), new HcePwdSetCallback(this));
    }

    /**
     * Runs after user info is stored: with a mobile password on file, the user verifies it and
     * then binds a card; otherwise HcePwdSetCallback handles setting one first.
     */
    private void verifyMobilePwd() {
        if (PayDataCache.getInstance().hasMobilePwd()) {
            checkPwdActivity(this.getActivity(), ACTION_BIND_CARD);
        } else {
            setPassword();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PayStatisticsUtil.onPageStart(getActivity(), "HceEntryActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        PayStatisticsUtil.onPageEnd(getActivity(), "HceEntryActivity");
    }

    @Override
    public void handleFailure(int what, int errorNo, String msg) {
        // The loading dialog is dismissed for every failure, whichever request it came from.
        GlobalUtils.safeDismissDialog(this, 0);
        // Only query and open failures are sorted by code; for an open (3590), the timed statistic
        // from requestOpenService is ended first.
        if (3585 == what || 3590 == what) {
            if(3590 == what){
                PayStatisticsUtil.onEventEnd(this, StatServiceEvent.EVENT_QUICK_PASS_OPEN, String.valueOf(errorNo), "failure");
            }
            switch (errorNo) {
                case 65231:
                case 65238:
                case 65232:
                // Records the code and shows the entry screen, so the turn-on button offers the
                // matching path.
                case 65350:
                    resultCode = errorNo;
                    this.message = msg;
                    initView();
                    break;
                // Shows only the prompt, without building the entry layout; its single button
                // finishes the activity.
                case 65355:
                    resultCode = errorNo;
                    this.message = msg;
                    GlobalUtils.safeShowDialog(this,
                            DIALOG_PROMPT_OPEN_SERVICE_LACK_USER_INFO, "");
                    break;
                // Builds the layout, and initView then adds the prompt for this code as well.
                case 65343:
                    resultCode = errorNo;
                    this.message = msg;
                    initView();
                    break;
                // Logs the account out, reports 5003 to the wallet, and leaves without showing the
                // entry screen.
                case 5003:
                    GlobalUtils.toast(getActivity(), ResUtils.getString(getActivity(), "wallet_base_please_login"));
                    // 执行注销
                    AccountManager.getInstance(this.getActivity()).logout();
                    BaiduWallet.getInstance().handlerWalletError(5003);
                    finishWithoutAnim();
                    break;
                case 100035:
                case 100036:
                    // 100035 becomes block type 1 and 100036 type 2, passed with the server
                    // message; the outcome goes to HceNormalizeCallback.
                    int blockType = 1;
                    if(errorNo == 100036){
                        blockType = 2;
                    }
                    PassUtil.passNormalized(getActivity(), msg,blockType,new HceNormalizeCallback(this));
                    break;
                // Any other code gets the base class's failure handling, and then this screen
                // closes.
                default:
                    super.handleFailure(what, errorNo, msg);
                    finishWithoutAnim();
                    break;
            }
        } else if (6 == what) {
            GlobalUtils.toast(getActivity(), ResUtils.getString(getActivity(),
                    "fp_get_data_fail"));
            finishWithoutAnim();
        }

    }

    @Override
    public void handleResponse(int what, Object response, String msg) {
        GlobalUtils.safeDismissDialog(this, 0);
        // Query and open successes both decrypt the response, save it in the card session, store
        // the acquirer card number, and replace this screen with HCEPayMainActivity; the open path
        // also ends its statistic and shows a toast. A null response leaves this screen as it is.
        if (3585 == what) {
            QueryAndOpenResponse responseData = (QueryAndOpenResponse) response;
            if (responseData != null) {
                responseData.decrypt();
                HceCardSession.getInstance().saveQueryResponse(responseData);
                HceManager.getInstance(this)
                        .setAcquirerCardNo(responseData.acquirer_card_no);
                Intent intent = new Intent(this, HCEPayMainActivity.class);
                startActivity(intent);
                finishWithoutAnim();
            }
            return;
        } else if (3590 == what) {
            PayStatisticsUtil.onEventEnd(this, StatServiceEvent.EVENT_QUICK_PASS_OPEN, "","0");
            QueryAndOpenResponse responseData = (QueryAndOpenResponse) response;
            if (responseData != null) {
                responseData.decrypt();
                GlobalUtils.toast(getActivity(), "开通成功");

                HceCardSession.getInstance().saveQueryResponse(responseData);
                HceManager.getInstance(this)
                        .setAcquirerCardNo(responseData.acquirer_card_no);
                Intent intent = new Intent(this, HCEPayMainActivity.class);
                startActivity(intent);
                finishWithoutAnim();
            }
            return;
        } else if (6 == what) {
            if (what == 6) {
                // The user info is decrypted and stored before verifyMobilePwd decides between a
                // password check and password setup.
                DirectPayContentResponse paramResponse = (DirectPayContentResponse) response;
                paramResponse.user.decrypt();
                paramResponse.pay.easypay.decrypt();
                paramResponse.storeResponse(getActivity());
                verifyMobilePwd();
            }
            return;
        }
    }

    @Override
    public void initActionBar(String title) {
        super.initActionBar(title);

        BdActionBar actionBar = (BdActionBar) findViewById(ResUtils.id(
                getActivity(), "bdactionbar"));

        actionBar.setBottomSeperatorvisible(false);

        actionBar.setRightImgZone2NotifyTextBg(ResUtils.drawable(getActivity(), "wallet_scancode_titlebar_right_up_bg"));

        if (actionBar != null) {
            actionBar.setTitle(ResUtils.string(getActivity(), title));
            actionBar.setLeftZoneOnClickListener(new HceEntryBackClickListener(this));
            actionBar.setRightImgZone2NotifyText("使用说明");
            actionBar.setRightImgZone2OnClickListener(new HceEntryHelpClickListener(this));
        }
    }

    @Override
    public Dialog onCreateDialog(int id) {
        Dialog result = null;
        switch (id) {
            case DIALOG_PROMPT_OPEN_SERVICE_LACK_USER_INFO:
                result = new PromptDialog(getActivity());
                break;
            default:
                result = super.onCreateDialog(id);
                break;
        }
        return result;
    }

    @Override
    public void onPrepareDialog(int id, Dialog dialog) {
        if (id == DIALOG_PROMPT_OPEN_SERVICE_LACK_USER_INFO) {
            PromptDialog pr = (PromptDialog) dialog;
            pr.setMessage(message);
            pr.setCanceledOnTouchOutside(false);
            pr.setNegativeBtn(
                    ResUtils.string(getActivity(), "wallet_hce_i_got_it"),
                    new HceEntryExitClickListener(this));
            pr.setCancelable(false);
            pr.showCloseBtn(false);
            pr.hidePositiveButton();
            pr.show();
        } else {
            super.onPrepareDialog(id, dialog);
        }
    }
}
