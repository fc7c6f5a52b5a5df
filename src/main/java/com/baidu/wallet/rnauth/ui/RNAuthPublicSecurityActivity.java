/*
 * Real-name page that checks the typed name and ID number against the public security record. It
 * builds on the shared auth form and prefills the fields from the repair data in the shared
 * config. The next button submits the check bean only when the config requires it; otherwise it
 * leaves straight through the flow manager. The bean's result returns through handleResponse or
 * handleFailure, and both record it in the config. A failure picks an error dialog, and
 * onPrepareDialog fills it from mDialogMsg.
 */
package com.baidu.wallet.rnauth.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.baidu.wallet.base.stastics.PayStatisticsUtil;
import com.baidu.wallet.base.widget.PromptDialog;
import com.baidu.wallet.core.beans.BeanManager;
import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.core.utils.ResUtils;
import com.baidu.wallet.rnauth.RNAuthSessionCleaner;
import com.baidu.wallet.rnauth.bean.RNAuthBeanFactory;
import com.baidu.wallet.rnauth.bean.RNAuthPublicSecurityBean;
import com.baidu.wallet.rnauth.config.RNAuthConfig;
import com.baidu.wallet.rnauth.datamodel.RNAuthInfoResponse;
import com.baidu.wallet.rnauth.flow.RNAuthFlowManager;
import com.baidu.wallet.rnauth.ui.widget.RNAuthDialog;
import com.baidu.wallet.rnauth.ui.widget.RNAuthInputArea;

public class RNAuthPublicSecurityActivity extends RNAuthUiBaseActivity implements View.OnClickListener {
    /**
     * Does nothing when the info response or its repair_data is null. The name field stays
     * editable unless change_name is 1. When cert_flag is 1, both fields are locked, the ID number
     * is filled in, its tip icon is made invisible (4) and the soft keyboard is kept hidden (input
     * mode 2). Otherwise the ID field stays editable and is wired to the safe keyboard along with
     * the root view, scroll view and next button.
     */
    private void fillRepairData() {
        boolean z = false;
        RNAuthInfoResponse response = RNAuthConfig.getInstance().getInfoResponse();
        if (!(response == null || response.repair_data == null)) {
            this.mRealNameInputArea.setTrueName(response.repair_data.true_name);
            this.mRealNameInputArea.setTrueNameEnable(response.repair_data.change_name != 1);
            if (response.repair_data.cert_flag == 1) {
                this.mRealNameInputArea.setTrueNameEnable(false);
                this.mRealNameInputArea.setIdCardEnable(false);
                this.mRealNameInputArea.setTrueName(response.repair_data.true_name);
                this.mRealNameInputArea.setIdCard(response.repair_data.cert_code);
                this.mRealNameInputArea.getIdTip().setVisibility(4);
                getWindow().setSoftInputMode(2);
            } else {
                this.mRealNameInputArea.setIdCardEnable(true);
                this.mRealNameInputArea.setTrueName(response.repair_data.true_name);
                RNAuthInputArea inputArea = this.mRealNameInputArea;
                if (response.repair_data.change_name != 1) {
                    z = true;
                }
                inputArea.setTrueNameEnable(z);
                this.mRealNameInputArea.getIdEditText().initSafeKeyBoardParams(this.mRootView, this.mScrollView, this.mButtonNext, true);
            }
            this.mRealNameInputArea.setCursorFocus();
        }
    }

    /**
     * Runs on a tap of the next button. The request is sent only when the public security check is
     * required. Otherwise the page leaves at once, checked in this order: callback flow, page
     * flow, then the step flow, each with FLOW_CODE. handleResponse makes the same three-way
     * choice after a successful check.
     */
    private void startAuthFlow() {
        if (RNAuthConfig.getInstance().isPublicSecurityRequired()) {
            submitAuth();
        } else if (RNAuthConfig.getInstance().isCallbackFlow()) {
            RNAuthFlowManager.getInstance().finishWithCallback(RNAuthFlowManager.FLOW_CODE, this);
        } else if (RNAuthConfig.getInstance().isPageFlow()) {
            RNAuthFlowManager.getInstance().openNextPage(getActivity(), RNAuthFlowManager.FLOW_CODE);
        } else {
            RNAuthFlowManager.getInstance().goNextStep(RNAuthFlowManager.FLOW_CODE, this);
        }
    }

    /**
     * If the shared request is null the typed values are dropped silently.
     */
    private void applyInputToRequest() {
        String trueName = this.mRealNameInputArea.getTrueName();
        String idCard = this.mRealNameInputArea.getIdCard();
        if (this.mRNAuthRequest != null) {
            this.mRNAuthRequest.mTruename = trueName;
            this.mRNAuthRequest.mCertificate_code = idCard;
        }
    }

    /**
     * Order matters here: input is copied into the request before the bean is built, and loading
     * dialog 0 is shown before execution. Both result handlers dismiss dialog 0 first. The bean is
     * created under the tag RNAuthUiBaseActivity, the tag onDestroy uses to remove beans.
     */
    private void submitAuth() {
        applyInputToRequest();
        GlobalUtils.safeShowDialog(this, 0, "");
        RNAuthPublicSecurityBean bean = (RNAuthPublicSecurityBean) RNAuthBeanFactory.getInstance().getBean(this, 2, "RNAuthUiBaseActivity");
        bean.setResponseCallback(this);
        bean.execBean();
    }

    @Override
    public void handleFailure(int beanId, int errCode, String errorMsg) {
        GlobalUtils.safeDismissDialog(this, 0);
        if (beanId == 2) {
            RNAuthConfig.getInstance().setPublicSecurityResult(0);
            this.mDialogMsg = errorMsg;
            switch (errCode) {
                case 2431:
                case 2435:
                case 5125:
                case 5132:
                    GlobalUtils.safeShowDialog(this, 3, "");
                    return;
                case 5126:
                    GlobalUtils.safeShowDialog(this, 38, "");
                    return;
                case 5131:
                    GlobalUtils.safeShowDialog(this, 49, "");
                    return;
                case 5133:
                case 5135:
                case 5137:
                    GlobalUtils.safeShowDialog(this, 41, "");
                    return;
                case 5136:
                    GlobalUtils.safeShowDialog(this, 48, "");
                    return;
                default:
                    super.handleFailure(beanId, errCode, errorMsg);
                    return;
            }
        }
    }

    @Override
    public void handleResponse(int beanId, Object response, String errorMsg) {
        GlobalUtils.safeDismissDialog(this, 0);
        if (beanId == 2) {
            RNAuthConfig.getInstance().setPublicSecurityResult(1);
            if (RNAuthConfig.getInstance().isCallbackFlow()) {
                RNAuthFlowManager.getInstance().finishWithCallback(RNAuthFlowManager.FLOW_CODE, this);
            } else if (RNAuthConfig.getInstance().isPageFlow()) {
                RNAuthFlowManager.getInstance().openNextPage(getActivity(), RNAuthFlowManager.FLOW_CODE);
            } else {
                RNAuthFlowManager.getInstance().goNextStep(RNAuthFlowManager.FLOW_CODE, this);
            }
        }
    }

    /**
     * Called from onCreate after the base class has found the views, so mRealNameInputArea and the
     * tips view already exist; setting this as the next button's listener makes this class's
     * onClick handle it.
     */
    public void initView() {
        fillRepairData();
        this.mAutoUnbindTips.setVisibility(0);
        this.mButtonNext.setOnClickListener(this);
    }

    @Override
    public boolean isBindCardHeadView() {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        PayStatisticsUtil.onEvent(getActivity(), "Indentify_ClickBack", "");
        RNAuthSessionCleaner.clean(getApplicationContext());
    }

    @Override
    public void onClick(View view) {
        if (view == this.mButtonNext) {
            startAuthFlow();
        } else if (view == this.mRealNameInputArea.mIdTip) {
            this.mRealNameInputArea.clearIdCard();
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RNAuthInfoResponse response = RNAuthConfig.getInstance().getInfoResponse();
        if (!(response == null || response.auth_result_words == null || TextUtils.isEmpty(response.auth_result_words.nciicauth_title))) {
            setHeadTitle(response.auth_result_words.nciicauth_title);
        }
        if (!(response == null || response.auth_result_words == null || TextUtils.isEmpty(response.auth_result_words.nciicauth_subtitle))) {
            setHeadSubTitle(response.auth_result_words.nciicauth_subtitle);
        }
        initActionBar("wallet_rn_idcard_audit_title");
        setButtonTitle(ResUtils.getString(getActivity(), "wallet_rn_auth_start_auth"));
        initView();
        setHeadImageSrc(ResUtils.drawable(getActivity(), "wallet_rn_auth_ps_title"));
        if (this.mRNAuthRequest == null) {
            RNAuthSessionCleaner.clean(getApplicationContext());
        }
        if (!(response == null || response.pre_pass_info == null)) {
            setStep(0, response.pre_pass_info.getActualTotalStep());
        }
        if (response != null && response.auth_result_words != null && !TextUtils.isEmpty(response.auth_result_words.nciicauth_tips)) {
            setUnBindCardTip(response.auth_result_words.nciicauth_tips);
        }
    }

    @Override
    public Dialog onCreateDialog(int id) {
        Dialog onCreateDialog;
        switch (id) {
            case 38:
                return new RNAuthDialog(getActivity());
            case 41:
            case 48:
            case 49:
                return new PromptDialog(getActivity());
            default:
                onCreateDialog = super.onCreateDialog(id);
                break;
        }
        return onCreateDialog;
    }

    @Override
    public void onDestroy() {
        // Removes all beans registered under the tag that submitAuth uses.
        super.onDestroy();
        BeanManager.getInstance().removeAllBeans("RNAuthUiBaseActivity");
    }

    @Override
    public void onPause() {
        // Ends the page statistics span that onResume starts under the same page name.
        super.onPause();
        PayStatisticsUtil.onPageEnd(this, "RNAuthPublicSecurityActivity");
    }

    @Override
    public void onPrepareDialog(int id, Dialog dialog) {
        switch (id) {
            case 38:
                RNAuthDialog rnAuthDialog = (RNAuthDialog) dialog;
                rnAuthDialog.setContent(this.mRealNameInputArea.getIdCard());
                rnAuthDialog.setContentTip(ResUtils.getString(getActivity(), "wallet_rn_r_u_sure_auth"));
                rnAuthDialog.setCanceledOnTouchOutside(false);
                rnAuthDialog.setNegativeBtn(ResUtils.getString(getActivity(), "ebpay_modify_info"), new DismissDialogListener(this, id));
                rnAuthDialog.setPositiveBtn(ResUtils.getString(getActivity(), "ebpay_choose_confirm"), new PublicSecurityActionListener(this, id));
                return;
            case 41:
                PromptDialog promptDialog = (PromptDialog) dialog;
                promptDialog.setMessage(this.mDialogMsg);
                promptDialog.setPositiveBtn(ResUtils.getString(getActivity(), "ebpay_learn_more"), new FinancialPageOpenListener(this, id));
                promptDialog.setNegativeBtn(ResUtils.getString(getActivity(), "ebpay_cancel"), new CancelDialogListener(this, id));
                return;
            case 48:
                PromptDialog promptDialog2 = (PromptDialog) dialog;
                String servicePhone = "";
                // The text between the brackets is the number to call; a message without brackets is shown as it is
                try {
                    // For the message "Call [12-34] now" this gives servicePhone "12-34" and the
                    // message "Call 12-34 now". With no brackets, indexOf returns -1, substring
                    // throws, and both values stay as they were.
                    servicePhone = this.mDialogMsg.substring(this.mDialogMsg.indexOf("[") + 1, this.mDialogMsg.indexOf("]"));
                    this.mDialogMsg = this.mDialogMsg.replace("[", "").replace("]", "");
                } catch (Exception e) {
                }
                // Hyphens and outer spaces are removed only when a number was found, so "12-34"
                // becomes "1234"; an empty number is passed to the dial listener as it is.
                if (!TextUtils.isEmpty(servicePhone)) {
                    servicePhone = servicePhone.replace("-", "").trim();
                }
                promptDialog2.setMessage(this.mDialogMsg);
                promptDialog2.setPositiveBtn(ResUtils.getString(getActivity(), "ebpay_contact_kefu"), new DialPhoneListener(this, id, servicePhone));
                promptDialog2.setNegativeBtn(ResUtils.getString(getActivity(), "ebpay_cancel"), new CloseDialogListener(this, id));
                return;
            case 49:
                PromptDialog promptDialog3 = (PromptDialog) dialog;
                promptDialog3.setMessage(this.mDialogMsg);
                promptDialog3.setPositiveBtn(ResUtils.getString(getActivity(), "ebpay_learn_more"), new ConfirmFinancialPageListener(this, id));
                promptDialog3.setNegativeBtn(ResUtils.getString(getActivity(), "ebpay_modify_info"), new HideDialogListener(this, id));
            default:
                super.onPrepareDialog(id, dialog);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PayStatisticsUtil.onPageStart(this, "RNAuthPublicSecurityActivity");
    }
}
