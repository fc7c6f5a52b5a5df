package com.baidu.lbs.commercialism.zhuangqian_menu.marketingreport;

import android.util.Log;

import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.type.MarketingAnalysis;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;

/**
 * Callback for the report request. Every outcome ends in refreshUI, which chooses between content
 * and error view by reading mMarketingAnalysis.
 */
public class MarketingAnalysisActivity$3 extends NetCallback<MarketingAnalysis> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MarketingAnalysisActivity this$0;

    MarketingAnalysisActivity$3(MarketingAnalysisActivity this$0) {
        this.this$0 = this$0;
    }

    public void onRequestSuccess(int what, String response, MarketingAnalysis marketingAnalysis) {
        if (PatchProxy.isSupport(new Object[]{new Integer(what), response, marketingAnalysis}, this, changeQuickRedirect, false, 4591, new Class[]{Integer.TYPE, String.class, MarketingAnalysis.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(what), response, marketingAnalysis}, this, changeQuickRedirect, false, 4591, new Class[]{Integer.TYPE, String.class, MarketingAnalysis.class}, Void.TYPE);
            return;
        }
        // Stored before refreshUI because refreshUI reads only this field. A null or malformed
        // report shows the error view.
        this.this$0.mMarketingAnalysis = marketingAnalysis;
        this.this$0.refreshUI();
    }

    public void onRequestFailure(int errorCode, String msg, MarketingAnalysis result) {
        if (PatchProxy.isSupport(new Object[]{new Integer(errorCode), msg, result}, this, changeQuickRedirect, false, 4592, new Class[]{Integer.TYPE, String.class, MarketingAnalysis.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(errorCode), msg, result}, this, changeQuickRedirect, false, 4592, new Class[]{Integer.TYPE, String.class, MarketingAnalysis.class}, Void.TYPE);
            return;
        }
        super.onRequestFailure(errorCode, msg, result);
        // The stored report is left unchanged here, so a report from an earlier success is shown
        // again.
        this.this$0.refreshUI();
        if (errorCode == -409) {
            Log.e("cookieExpiredRelogin", "getMarketingAnalysis");
        }
        // Runs for every failed response, whatever the code. -409 only adds the log line above.
        LoginManager.getInstance().cookieExpiredRelogin(this.this$0);
    }

    public void onCallFailure(Call call, IOException exception) {
        if (PatchProxy.isSupport(new Object[]{call, exception}, this, changeQuickRedirect, false, 4590, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{call, exception}, this, changeQuickRedirect, false, 4590, new Class[]{Call.class, IOException.class}, Void.TYPE);
            return;
        }
        super.onCallFailure(call, exception);
        // Transport failure is handled like a failed response but without the re-login.
        this.this$0.refreshUI();
    }
}
