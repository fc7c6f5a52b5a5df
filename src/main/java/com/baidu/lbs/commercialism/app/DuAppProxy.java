/*
 * Hands the TinkerApplication base the number 7 and the DuApp class name, and logs an error line
 * on low memory.
 */
package com.baidu.lbs.commercialism.app;

import android.util.Log;

import com.tencent.tinker.loader.app.TinkerApplication;

public class DuAppProxy extends TinkerApplication {

    public DuAppProxy() {
        super(7, "com.baidu.lbs.commercialism.app.DuApp");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Log.e("issue", "DuAppProxy onLowMemory");
    }

}
