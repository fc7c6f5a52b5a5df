/*
 * Keeps one BaiduNaviCommonModule per module type in a static map shared by all callers.
 * getNaviCommonModule reuses the cached module or creates one, and runs initModule on every call;
 * getView returns null for a type never requested.
 */
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.view.View;

import java.util.HashMap;

public class NaviModuleImpl {

	private static NaviModuleImpl instance = new NaviModuleImpl();

	public static NaviModuleImpl getInstance() {
		return instance;
	}

	private static HashMap<Integer, BaiduNaviCommonModule> mHashMap = new HashMap<Integer, BaiduNaviCommonModule>();

	public BaiduNaviCommonModule getNaviCommonModule(int moduleType, Activity activity, int initType, BNaviBaseCallback callback) {

		BaiduNaviCommonModule module = null;
		if (mHashMap.containsKey(moduleType)) {
			module = mHashMap.get(moduleType);
		}
		if (module == null) {
			module = new BaiduNaviCommonModule();
			mHashMap.put(moduleType, module);
		}
		// Runs for reused modules too, so each call rebinds the activity and callback.
		module.initModule(moduleType, activity, initType, callback);
		return module;
	}
	
	public View getView(int module){
	    return mHashMap.get(module)==null? null:mHashMap.get(module).getView();
	}
}
