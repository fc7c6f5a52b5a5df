package com.baidu.lbs.commercialism.bridge;

import com.baidu.lbs.services.bridge.BaseBridgeWebActivity;

/**
 * Web page activity whose bridge URLs are handled by ComBridgeUrlHandler.
 *
 */
public class ComBridgeWebActivity extends BaseBridgeWebActivity {
    @Override
    final protected boolean handleUrl(String url) {
        // Whether a URL counts as handled is decided entirely by ComBridgeUrlHandler.
        return ComBridgeUrlHandler.handleUrl(url, this);
    }
}
