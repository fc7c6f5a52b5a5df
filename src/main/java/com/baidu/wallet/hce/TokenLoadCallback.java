/*
 * Once both libraries are loaded, stores the given token on the manager. It then starts
 * ClientReadyWaiter, which waits up to 15 seconds before starting the retry poller.
 */
package com.baidu.wallet.hce;

import com.baidu.wallet.hce.HceManager.ClientReadyWaiter;
import com.baidu.wallet.hce.HceManager.LoadCallback;

class TokenLoadCallback implements LoadCallback {
    final HceManager manager;
    
    private final String token;

    TokenLoadCallback(HceManager manager, String token) {
        this.manager = manager;
        this.token = token;
    }

    @Override
    public void onLoadDone() {
        manager.token = this.token;
        new ClientReadyWaiter(manager).start();
    }
}
