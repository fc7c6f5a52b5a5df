package com.baidu.lbs.services.offstat;

import android.os.AsyncTask;

class OffstatClient$PutStatTask extends AsyncTask<Void, Void, Void> {
    final OffstatClient client;

    private String mStatistic;

    /**
     * The stat string is kept here and added to the cache later, on the executor thread.
     */
    OffstatClient$PutStatTask(OffstatClient client, String stat) {
        this.client = client;
        this.mStatistic = stat;
    }

    protected Void doInBackground(Void[] params) {
        client.mCacheManager.putStat(mStatistic);
        return null;
    }
}
