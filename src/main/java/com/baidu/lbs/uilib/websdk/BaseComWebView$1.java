package com.baidu.lbs.uilib.websdk;

import android.webkit.ConsoleMessage;

import com.baidu.waimai.websdk.WMBridgeManager.OnBridgeEventListener;
import com.baidu.waimai.websdk.WMBridgeManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Relays bridge events to the owning view and keeps a strong reference to it.
 */
public class BaseComWebView$1 implements WMBridgeManager.OnBridgeEventListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BaseComWebView baseComWebView;

    BaseComWebView$1(BaseComWebView view) {
        this.baseComWebView = view;
    }

    @Override
    public void onBridgeReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 572, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 572, new Class[0], Void.TYPE);
        } else {
            // Fires when the bridge reports it is ready; subclasses decide what follows.
            baseComWebView.dispatchBridgeReadyEvent();
        }
    }

    @Override
    public void onReceiveMessage(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 570, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, 570, new Class[]{String.class}, Void.TYPE);
        } else {
            // The raw message text is passed on as the url argument.
            baseComWebView.dispatchWebViewUrl(message);
        }
    }

    @Override
    public void onReceiveConsole(ConsoleMessage message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 571, new Class[]{ConsoleMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, 571, new Class[]{ConsoleMessage.class}, Void.TYPE);
        } else {
            baseComWebView.dispatchConsoleMessage(message);
        }
    }
}
