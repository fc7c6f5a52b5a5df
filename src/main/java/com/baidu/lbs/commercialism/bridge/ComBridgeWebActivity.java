package com.baidu.lbs.commercialism.bridge;

import com.baidu.lbs.services.bridge.BaseBridgeWebActivity;
import com.baidu.lbs.services.bridge.JumpByUrlManager;

/**
 * Web page activity whose bridge URLs are handled by JumpByUrlManager (ComBridgeUrlHandler in the older version).
 *
 */
public class ComBridgeWebActivity extends BaseBridgeWebActivity {
    // The current BaseBridgeWebActivity routes every non-bridge URL through JumpByUrlManager (the
    // URL handler of this version) in its WebViewClient; handleUrl gives the same answer.
    final protected boolean handleUrl(String url) {
        // Whether a URL counts as handled is decided entirely by JumpByUrlManager.
        return JumpByUrlManager.jumpByUrl(url, mWebView);
    }
}
