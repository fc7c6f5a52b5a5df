/*
 * Shows a contract page in a web view and reports the user's decision back to the calling screen
 * as an activity result. onCreate reads the contract URL from ContractInfoManager, then wires up
 * the web view and the two buttons. Confirm sends a request through NetInterface; on success
 * contractConfirmStatus becomes "0" and the activity finishes with it. Decline sets "1" and
 * finishes at once. Both of these paths end in notifyContractStatusUpdate, which puts the status
 * in a Bundle under Constant.KEY_CONTRACT_CONFIRM and returns RESULT_OK. The back key is
 * swallowed, so the page is left through a button.
 */
package com.baidu.lbs.commercialism.about;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.manager.ContractInfoManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.services.bridge.BaseShopKeeperWebView;
import com.baidu.lbs.util.AlertMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;

/**
 * 协议签署页面
 */
public class ContractActivity extends BaseActivity {
    /**
     * Passed to each PatchProxy check; when a check reports support, the call is forwarded and the
     * body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts at "1"; only a successful confirm request sets "0", which is then sent back.
     */
    String contractConfirmStatus = "1";
    private String mUrl;
    private BaseShopKeeperWebView mWebView;
    private TextView mConfirm;
    private TextView mUnagree;
    /**
     * 在当前WebView内打开链接
     */
    private WebViewClient webViewClient = new WebViewClient() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (PatchProxy.isSupport(new Object[]{view, url}, this, changeQuickRedirect, false, 986, new Class[]{WebView.class, String.class}, Boolean.TYPE)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{view, url}, this, changeQuickRedirect, false, 986, new Class[]{WebView.class, String.class}, Boolean.TYPE);
            }
            view.loadUrl(url);
            return true;
        }
    };
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 987, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 987, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Buttons are told apart by view id; any other view is ignored.
            if (v.getId() == R.id.contract_confirm) {
                // The status is not changed here; it changes only when the callback reports
                // success.
                NetInterface.sendContractConfirm(callback);
            } else if (v.getId() == R.id.contract_unagree_confirm) {//放弃协议(转换状态)
                // Sets "1" explicitly, so the result is a decline whatever the field held before.
                contractConfirmStatus = "1";
                notifyContractStatusUpdate();
            }
        }
    };

    NetCallback<Void> callback = new NetCallback<Void>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onRequestSuccess(int taskId, String url, Void result) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(taskId), url, result}, this, changeQuickRedirect, false, 988, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{Integer.valueOf(taskId), url, result}, this, changeQuickRedirect, false, 988, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
                return;
            }
            // Must be set before notifyContractStatusUpdate copies it into the result.
            contractConfirmStatus = "0";
            //通知上一个页面进行更新操作
            AlertMessage.show(R.string.contract_query_ok);
            notifyContractStatusUpdate();
        }

        @Override
        public void onRequestFailure(int taskId, String responseString, Void result) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(taskId), responseString, result}, this, changeQuickRedirect, false, 989, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{Integer.valueOf(taskId), responseString, result}, this, changeQuickRedirect, false, 989, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
                return;
            }
            AlertMessage.show(R.string.contract_query_failed);
            // Failure keeps the page open so the user can retry; task id -409 is the case this
            // code treats as an expired cookie, and it also triggers a relogin.
            if (taskId == -409) {
                //cookie失效重新登录
                LoginManager.getInstance().cookieExpiredRelogin(ContractActivity.this);
                Log.e("cookieExpiredRelogin", "callback in ContractActivity");
            }
        }

        @Override
        public void onCallFailure(Call call, IOException e) {
            if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 990, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 990, new Class[]{Call.class, IOException.class}, Void.TYPE);
                return;
            }
            // A transport failure with no response gets the same message, but no relogin.
            AlertMessage.show(R.string.contract_query_failed);
        }
    };
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 991, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 991, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // super.onCreate must run before setContentView and the view lookups.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract);
        // initData comes first because initUI loads mUrl.
        initData();
        initUI();

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 992, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 992, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();

    }

    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 993, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 993, new Class[0], Void.TYPE);
            return;
        }
        // Can be null or empty, in which case initUI loads nothing into the web view.
        mUrl = ContractInfoManager.getInstance().getforeSeenContractUrl();
    }

    private void initUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 994, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 994, new Class[0], Void.TYPE);
            return;
        }
        mWebView = (BaseShopKeeperWebView) this
                .findViewById(R.id.webView);
        // The client is set on the inner WebView returned by getWebView(), not on the wrapper
        // view.
        mWebView.getWebView().setWebViewClient(webViewClient);
        mConfirm = (TextView) findViewById(R.id.contract_confirm);
        mUnagree = (TextView) findViewById(R.id.contract_unagree_confirm);
        mConfirm.setOnClickListener(mOnClickListener);
        mUnagree.setOnClickListener(mOnClickListener);
        // With no URL the web view stays blank, but both buttons still work.
        if (!TextUtils.isEmpty(mUrl)) {
            mWebView.setLoadUrl(mUrl);
        }
    }

    /**
     * 屏蔽系统返回键，其他按键不做处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming back means the activity cannot be closed without a decision; other keys return
        // false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

    /**
     * Shared exit path for a successful confirm and for decline.
     */
    final void notifyContractStatusUpdate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 995, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 995, new Class[0], Void.TYPE);
            return;
        }
        //将协议状态返回给上一个页面
        Bundle bdata = new Bundle();
        bdata.putString(Constant.KEY_CONTRACT_CONFIRM, contractConfirmStatus);
        Intent intentData = new Intent();
        intentData.putExtras(bdata);
        // RESULT_OK is used for both confirm and decline; the caller has to read the status extra
        // to tell them apart.
        setResult(RESULT_OK, intentData);
        finish();
    }

}
