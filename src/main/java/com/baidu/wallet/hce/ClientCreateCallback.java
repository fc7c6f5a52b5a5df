/*
 * When loading finishes, replaces the manager's cpsClient with the result of d.a called with the
 * manager's context and the manager itself.
 */
package com.baidu.wallet.hce;

import com.baidu.wallet.hce.HceManager.LoadCallback;

class ClientCreateCallback implements LoadCallback {
    final HceManager manager;
    
    ClientCreateCallback(HceManager manager) {
        this.manager = manager;
    }
    
    @Override
    public void onLoadDone() {
        manager.cpsClient = com.gieseckedevrient.android.hceclient.d.a(manager.context, manager);
    }
}
