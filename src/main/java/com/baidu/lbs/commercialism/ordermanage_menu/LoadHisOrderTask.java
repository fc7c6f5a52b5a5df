/*
 * Reads the cached day snapshot from the cache file into the fragment on the background executor,
 * then redraws on the main thread so that a tab that failed to load can fall back to it.
 */
package com.baidu.lbs.commercialism.ordermanage_menu;

import android.os.AsyncTask;

import com.baidu.lbs.commercialism.app.AppEnv;
import com.baidu.lbs.comwmlib.ObjectStore;
import com.baidu.lbs.model.HisOrderInfo;

public class LoadHisOrderTask extends AsyncTask<Void, Void, Void> {
    
    final ManageOrderFragment fragment;
    
    LoadHisOrderTask(ManageOrderFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public Void doInBackground(Void... params) {
        Object obj = ObjectStore.readObject(AppEnv.getCacheFileDir(), "/his_order.cache");
        // A missing cache leaves mHisOrderInfo unchanged.
        if (obj != null)
            fragment.mHisOrderInfo = (HisOrderInfo) obj;

        return null;
    }
    
    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        fragment.refresh(false);
    }
}
