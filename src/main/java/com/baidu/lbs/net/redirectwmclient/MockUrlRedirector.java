/*
 * Redirector that lets the MockSettingManager singleton inspect and rewrite each outgoing request
 * URL before RedirectWMHttpClient sends it.
 */
package com.baidu.lbs.net.redirectwmclient;

import com.baidu.lbs.manager.MockSettingManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MockUrlRedirector implements UrlRedirector {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.baidu.lbs.net.redirectwmclient.UrlRedirector
    public StringBuilder redirect(StringBuilder urlBuilder) {
        if (PatchProxy.isSupport(new Object[]{urlBuilder}, this, changeQuickRedirect, false, 5784, new Class[]{StringBuilder.class}, StringBuilder.class)) {
            return (StringBuilder) PatchProxy.accessDispatch(new Object[]{urlBuilder}, this, changeQuickRedirect, false, 5784, new Class[]{StringBuilder.class}, StringBuilder.class);
        }
        // RedirectWMHttpClient ignores this return value, so only changes checkUrl makes in place
        // on urlBuilder take effect.
        return MockSettingManager.getInstance().checkUrl(urlBuilder);
    }
}
