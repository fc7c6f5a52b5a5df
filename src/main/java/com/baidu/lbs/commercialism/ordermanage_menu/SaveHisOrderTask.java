/*
 * Writes the fragment's day snapshot to the cache file on the background executor, reading
 * mHisOrderInfo when the task runs rather than when it was queued.
 */
package com.baidu.lbs.commercialism.ordermanage_menu;

import android.os.AsyncTask;

import com.baidu.lbs.commercialism.app.AppEnv;
import com.baidu.lbs.comwmlib.ObjectStore;

public class SaveHisOrderTask extends AsyncTask<Void, Void, Void> {
    
    final ManageOrderFragment fragment;
    
    SaveHisOrderTask(ManageOrderFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public Void doInBackground(Void... params) {
        ObjectStore.writeObject(AppEnv.getCacheFileDir(), "/his_order.cache", fragment.mHisOrderInfo);

        return null;
    }

}
