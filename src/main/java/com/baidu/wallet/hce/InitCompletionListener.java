/*
 * Ends client initialization. Whatever error and message the library passes in, the manager that
 * started ClientInitThread is told the client is ready.
 */
package com.baidu.wallet.hce;

import com.baidu.wallet.hce.HceManager.ClientInitThread;
import com.gieseckedevrient.android.hceclient.CPSError;

class InitCompletionListener implements com.gieseckedevrient.android.hceclient.c {
    final ClientInitThread initThread;
    
    InitCompletionListener(ClientInitThread clientInitThread) {
        this.initThread = clientInitThread;
    }
    
    public void onInitializeCompleted(CPSError arg0, String arg1) {
        (initThread.manager).onClientReady();
    }
}
