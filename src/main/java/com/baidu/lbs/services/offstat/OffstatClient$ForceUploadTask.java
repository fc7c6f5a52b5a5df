package com.baidu.lbs.services.offstat;

import android.os.AsyncTask;

class OffstatClient$ForceUploadTask extends AsyncTask<Void, Void, Void> {
    final OffstatClient client;

    OffstatClient$ForceUploadTask(OffstatClient client) {
        this.client = client;
    }

    /**
     * Only starts the file upload. Stats still in the cache are not flushed first.
     */
    protected Void doInBackground(Void[] params) {
        client.mFileManager.startUpload();
        return null;
    }
}
