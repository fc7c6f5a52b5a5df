package com.baidu.lbs.services.offstat;

import android.os.AsyncTask;

class OffstatClient$ForceFlushToFileTask extends AsyncTask<Void, Void, Void> {
   final OffstatClient client;

    OffstatClient$ForceFlushToFileTask(OffstatClient client) {
        this.client = client;
    }

    /**
     * Runs on the client's single-thread executor, after every put queued before it.
     */
    protected Void doInBackground(Void[] params) {
        client.mCacheManager.forceFlushToFile();
        return null;
    }
}
