/*
 * Shows account information plus two entries that open the trade history and trade statement
 * screens. onCreate starts the request through initData and getAccountInfo. Every outcome that
 * mAccountInfoCallback overrides (success, request failure, I/O failure) ends in refresh, which
 * passes mAccountInfos to the AccountInfoView built in createContentView. Only a success with a
 * non-null body replaces that array, so failures redraw whatever was held before, which is null
 * until the first such body. Each method first offers its call to PatchProxy and skips its body
 * when a redirect handles it.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.trade;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.AccountInfo;
import com.baidu.lbs.net.type.AccountInfoList;
import com.baidu.lbs.widget.statement.AccountInfoView;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;

public class AccountStatementActivity extends BaseTitleActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned in createContentView; refresh dereferences it, so it must be set before any
     * callback arrives.
     */
    private AccountInfoView mAccountInfoView;
    /**
     * Last account array received; null until a success with a body, then kept across later
     * failures.
     */
    AccountInfo[] mAccountInfos;
    /**
     * The click listener compares against this field by reference, so it must be the same view
     * instance that received the listener.
     */
    View mTradeHis;
    View mTradeStatement;
    /**
     * One listener serves both entries; a click on any other view does nothing.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4991, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4991, new Class[]{View.class}, Void.TYPE);
            } else if (v == AccountStatementActivity.this.mTradeHis) {
                AccountStatementActivity.this.startTradeHisActivity();
                // Both branches log under the event id "account_statement" and differ only in the
                // label, so each entry is counted separately.
                StatService.onEvent(AccountStatementActivity.this, "account_statement", "交易记录");
            } else if (v == AccountStatementActivity.this.mTradeStatement) {
                AccountStatementActivity.this.startTradeStatementActivity();
                StatService.onEvent(AccountStatementActivity.this, "account_statement", "对账单");
            }
        }
    };
    /**
     * A single callback instance is reused for every getAccountInfo request made by this activity.
     */
    private NetCallback<AccountInfoList> mAccountInfoCallback = new NetCallback<AccountInfoList>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onCallFailure(Call call, IOException e) {
            if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 4992, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 4992, new Class[]{Call.class, IOException.class}, Void.TYPE);
                return;
            }
            super.onCallFailure(call, e);
            // An I/O failure leaves mAccountInfos unchanged, so the view is redrawn with the
            // previous data or null.
            AccountStatementActivity.this.refresh();
        }

        @Override
        public void onRequestSuccess(int statusCode, String message, AccountInfoList response) {
            if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), message, response}, this, changeQuickRedirect, false, 4993, new Class[]{Integer.TYPE, String.class, AccountInfoList.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), message, response}, this, changeQuickRedirect, false, 4993, new Class[]{Integer.TYPE, String.class, AccountInfoList.class}, Void.TYPE);
                return;
            }
            // A null body keeps the previous array; a body whose account_info is null is stored as
            // null.
            if (response != null) {
                AccountStatementActivity.this.mAccountInfos = response.account_info;
            }
            AccountStatementActivity.this.refresh();
        }

        @Override
        public void onRequestFailure(int statusCode, String message, AccountInfoList response) {
            if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), message, response}, this, changeQuickRedirect, false, 4994, new Class[]{Integer.TYPE, String.class, AccountInfoList.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), message, response}, this, changeQuickRedirect, false, 4994, new Class[]{Integer.TYPE, String.class, AccountInfoList.class}, Void.TYPE);
                return;
            }
            super.onRequestFailure(statusCode, message, response);
            // The view is redrawn before the -409 relogin starts, so the old data stays visible
            // while it runs.
            AccountStatementActivity.this.refresh();
            if (statusCode == -409) {
                LoginManager.getInstance().cookieExpiredRelogin(AccountStatementActivity.this);
                Log.e("cookieExpiredRelogin", "mAccountInfoCallback");
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4995, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4995, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The request is sent only after super.onCreate returns.
        initData();
    }

    private void getAccountInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4999, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4999, new Class[0], Void.TYPE);
        } else {
            // The result arrives through mAccountInfoCallback, which always ends in refresh.
            NetInterface.getAccountInfo(this.mAccountInfoCallback);
        }
    }

    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4998, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4998, new Class[0], Void.TYPE);
        } else {
            getAccountInfo();
        }
    }

    final void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5000, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5000, new Class[0], Void.TYPE);
        } else {
            // The array may be null here, both before any success and when the server sent no
            // account_info.
            this.mAccountInfoView.setAccountInfo(this.mAccountInfos);
        }
    }

    @Override
    public String getMidText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4997, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4997, new Class[0], String.class);
        }
        // The title comes from the account_statement string resource.
        return getResources().getString(R.string.account_statement);
    }

    @Override
    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4996, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4996, new Class[0], View.class);
        }
        View view = View.inflate(this, R.layout.cm_activity_statement, null);
        this.mTradeHis = view.findViewById(R.id.trade_his);
        this.mTradeStatement = view.findViewById(R.id.account_statement);
        this.mAccountInfoView = (AccountInfoView) view.findViewById(R.id.account_info_layout);
        // Both entries share one listener, which uses the view identity to pick the target screen.
        this.mTradeHis.setOnClickListener(this.mOnClickListener);
        this.mTradeStatement.setOnClickListener(this.mOnClickListener);
        return view;
    }

    final void startTradeHisActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5001, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5001, new Class[0], Void.TYPE);
            return;
        }
        // An explicit intent with no extras; the history screen gets no data from this one.
        Intent intent = new Intent();
        intent.setClass(this, TradeHisActivity.class);
        startActivity(intent);
    }

    final void startTradeStatementActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5002, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5002, new Class[0], Void.TYPE);
            return;
        }
        // Built the same way as the history intent, also with no extras.
        Intent intent = new Intent();
        intent.setClass(this, TradeStatementActivity.class);
        startActivity(intent);
    }
}
