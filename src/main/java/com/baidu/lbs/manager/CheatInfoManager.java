/*
 * Holds the latest anti-spam data map for this device, which CheatInfoHelper fetches
 * asynchronously. The private constructor initialises the helper once with the application
 * context. updateCheatInfo starts a fetch keyed by the device id, and the callback stores the
 * returned map, which getCheatInfo then hands out.
 */
package com.baidu.lbs.manager;

import android.text.TextUtils;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.comwmlib.DeviceInfo;
import com.baidu.lbs.waimai.antispam.CheatInfoHelper;
import com.baidu.lbs.waimai.antispam.CheatInfoHelper.CheatInfoCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class CheatInfoManager {
	 public static ChangeQuickRedirect changeQuickRedirect;

	private static CheatInfoManager mInstance;

	/**
	 * Null until the first fetch completes; each completed fetch replaces the whole map.
	 */
	HashMap<String, String> mCheatInfo;

	private CheatInfoManager() {

		CheatInfoHelper.init(DuApp.getAppContext());
	}

	public static CheatInfoManager getInstance() {
	    if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5253, new Class[0], CheatInfoManager.class)) {
	        return (CheatInfoManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5253, new Class[0], CheatInfoManager.class);
	    }
		if (mInstance == null) {
			mInstance = new CheatInfoManager();
		}
		return mInstance;
	}

	public HashMap<String, String> getCheatInfo() {
		return mCheatInfo;
	}
	
	private CheatInfoCallback mCallback = new CheatInfoCallback() {

		@Override
		public void onComplete(HashMap<String, String> info) {
		    if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, 5252, new Class[]{HashMap.class}, Void.TYPE)) {
		        PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, 5252, new Class[]{HashMap.class}, Void.TYPE);
		    } else {
		        mCheatInfo = info;
		    }
		}
	};

	public void updateCheatInfo() {
	    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5254, new Class[0], Void.TYPE)) {
	        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5254, new Class[0], Void.TYPE);
	    } else {
	        String deviceId = DeviceInfo.getInstance(DuApp.getAppContext()).getDeviceId();
	        // Without a device id no request is made and the previous map stays. An exception
	        // thrown while starting the request is printed and dropped, which also leaves the old
	        // map in place.
	        if (!TextUtils.isEmpty(deviceId)) {
	            try {
	                CheatInfoHelper.getAsyncCheatData(deviceId, mCallback);
	            } catch (Exception e) {
	                e.printStackTrace();
	            }
	        }
	    }

	}
}
