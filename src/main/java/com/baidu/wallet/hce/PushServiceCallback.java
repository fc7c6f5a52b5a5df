/*
 * After both libraries are loaded, starts the push service and takes a fresh client from
 * getCpsClient. It then runs ClientInitThread, which initializes that client in the background or
 * reports it ready at once.
 */
package com.baidu.wallet.hce;

import android.content.Intent;

import com.baidu.wallet.hce.HceManager.ClientInitThread;
import com.baidu.wallet.hce.HceManager.LoadCallback;
import com.gieseckedevrient.android.pushclient.HcePushService;

class PushServiceCallback implements LoadCallback {
    final HceManager manager;
    PushServiceCallback(HceManager manager) {
        this.manager = manager;
    }
    @Override
    public void onLoadDone() {
        Intent intent = new Intent(manager.context, HcePushService.class);            
        manager.context.startService(intent);
        manager.cpsClient = manager.getCpsClient();
        new ClientInitThread(manager).start();
    }
}
