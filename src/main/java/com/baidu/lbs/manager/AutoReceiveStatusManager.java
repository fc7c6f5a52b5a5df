/*
 * Tracks whether automatic order acceptance is on and whether it covers only the current day,
 * storing both per shop in shared preferences under keys formed from the shop id plus a fixed
 * suffix. Turning it on sends a server request, and local state changes only when
 * mAutoReceiveStatusOpenCallback reports success, which also sets the deadline to the start of the
 * next day. Turning it off updates local state at once and can also send a request to the server.
 * checkAutoStatus compares the clock with that deadline and switches a today-only setting off once
 * it has passed. Listeners are told of each change along with the current flags, a status code and
 * a message, and each method first defers to PatchProxy.accessDispatch when PatchProxy.isSupport
 * returns true.
 */
package com.baidu.lbs.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * @描述 自动接单状态管理器
 */
public class AutoReceiveStatusManager {
	public static ChangeQuickRedirect changeQuickRedirect;
    private static AutoReceiveStatusManager instance;
    /**
     * Handles the reply to the switch-on request sent by setAutoReceive(true, ...).
     */
    NetCallback<Void> mAutoReceiveStatusOpenCallback = new NetCallback<Void>() {
		public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onRequestSuccess(int request, String message, Void results) {
            if (PatchProxy.isSupport(new Object[]{new Integer(request), message, results}, this, changeQuickRedirect, false, 5191, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(request), message, results}, this, changeQuickRedirect, false, 5191, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
            } else {
                // On success it sets the flag, moves the deadline to the next day's start and
                // stores the flag under the shop-scoped key (for shop id "123" the key is
                // "123is_auto") before telling listeners, so listeners read the new state.
                isAuto = true;
                setUpLimitMillTime();
                SharedPrefManager.saveBooleanInSharePref(mSharedPreferences, LoginManager.getInstance().getShopId() + KEY_IS_AUTO, true);
                notifyStatusChangeListeners(request, message);
            }
        }

        @Override
        public void onRequestFailure(int request, String errMsg, Void results) {
            if (PatchProxy.isSupport(new Object[]{new Integer(request), errMsg, results}, this, changeQuickRedirect, false, 5192, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(request), errMsg, results}, this, changeQuickRedirect, false, 5192, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
            } else {
                // A refused request leaves all state unchanged and passes the server's code and
                // message on.
                notifyStatusChangeListeners(request, errMsg);
            }
        }

        @Override
        public void onCallFailure(Call call, IOException e) {
            if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 5193, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 5193, new Class[]{Call.class, IOException.class}, Void.TYPE);
            } else {
                // A transport failure is reported to listeners as status 1 with an empty message.
                super.onCallFailure(call, e);
                notifyStatusChangeListeners(1, "");
            }
        }
    };
	/**
	 * Replies to the switch-off request are ignored, because local state is already off before
	 * that request is sent.
	 */
	NetCallback<Void> mAutoReceiveStatusCloseCallback = new NetCallback<Void>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onRequestSuccess(int request, String message, Void results) {
        }

        @Override
        public void onRequestFailure(int request, String errMsg, Void results) {
        }
    };
	/** 
	 * 是否是自动接单 
	 */
	boolean isAuto = false;
	/** 
	 * 0 只接受当天订单
	 * 1 接受所有订单
	 */
	private int autoWay = 0;
	/**
	 * Deadline in epoch milliseconds for today-only acceptance. Zero means it has not been loaded
	 * yet, and getUpLimitMillTime fills it in.
	 */
	private long upLimitMillTime = 0;
	private Context mContext;
	/**
	 * Package-private so the callbacks above can write to it.
	 */
	SharedPreferences mSharedPreferences;
	private List<AutoReceiveStatusChangeListener> mStatusChangeListeners;
    public static final String KEY_AUTO_WAY = "auto_way";
    public static final String KEY_IS_AUTO = "is_auto";
	private static final String KEY_AUTO_RECEIVE_END_TIME = "auto_end_time";

	/** 只接收当天订单 */
	public final static int TODAY_ONLY = 0;
	/** 每天接收订单 */
	public final static int EVERY_DAY = 1;

	public interface AutoReceiveStatusChangeListener {
		public void notifyStatusChanged(boolean isAuto, int autoWay, int status, String message);
	}
	
	/**
	 * The constructor reads is_auto and auto_way without the shop-id prefix. Later calls to
	 * isAuto() and getAutoWay() reload both fields from the shop-scoped keys.
	 */
	private AutoReceiveStatusManager() {
        mContext = DuApp.getAppContext();
        mSharedPreferences = SharedPrefManager.getSystemSharedPref(mContext);
        isAuto = SharedPrefManager.getBoolean(mSharedPreferences, KEY_IS_AUTO, false);
        autoWay = SharedPrefManager.getInt(mSharedPreferences, KEY_AUTO_WAY, TODAY_ONLY);
        mStatusChangeListeners = new ArrayList<AutoReceiveStatusChangeListener>();
	}
	
	/**
	 * Created lazily, with no locking.
	 */
	public static AutoReceiveStatusManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5194, new Class[0], AutoReceiveStatusManager.class)) {
            return (AutoReceiveStatusManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5194, new Class[0], AutoReceiveStatusManager.class);
        } else if (instance == null) {
            instance = new AutoReceiveStatusManager();
        }
		return instance;
	}
	
	public void addStatusChangeListener(AutoReceiveStatusChangeListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 5195, new Class[]{AutoReceiveStatusChangeListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 5195, new Class[]{AutoReceiveStatusChangeListener.class}, Void.TYPE);
        } else {
            // Adds with no duplicate check, so a listener registered twice is notified twice per
            // change.
            mStatusChangeListeners.add(listener);
        }
	}
	
	public void removeStatusChangeListener(AutoReceiveStatusChangeListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 5196, new Class[]{AutoReceiveStatusChangeListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 5196, new Class[]{AutoReceiveStatusChangeListener.class}, Void.TYPE);
        } else if (mStatusChangeListeners.contains(listener)) {
            mStatusChangeListeners.remove(listener);
        }
	}

	public void clearAllListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5197, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5197, new Class[0], Void.TYPE);
        } else {
            mStatusChangeListeners.clear();
        }
	}
	
	public void checkAutoStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5198, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5198, new Class[0], Void.TYPE);
        } else if (isAuto() && getAutoWay() == TODAY_ONLY && System.currentTimeMillis() > getUpLimitMillTime()) {
            // 只接受当天订单且接单时间过期的情况下，自动关闭自动接单状态
            setAutoReceive(false, false);
        }
	}
	
	public boolean isAuto() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5199, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5199, new Class[0], Boolean.TYPE);
        }
		// Reloads the field from the shop-scoped key on every call, so the value follows whichever
		// shop LoginManager reports now.
		isAuto = SharedPrefManager.getBoolean(mSharedPreferences, LoginManager.getInstance().getShopId() + KEY_IS_AUTO, false);
		return isAuto;
	}

	public int getAutoWay() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5200, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5200, new Class[0], Integer.TYPE);
        }
		// Reloads autoWay from the shop-scoped key, with TODAY_ONLY as the default.
		autoWay = SharedPrefManager.getInt(mSharedPreferences, LoginManager.getInstance().getShopId() + KEY_AUTO_WAY, TODAY_ONLY);
		return autoWay;
	}

	public void reset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5205, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5205, new Class[0], Void.TYPE);
        } else {
            // Clears only the in-memory fields and listeners. Stored preferences are kept, so the
            // next isAuto() or getAutoWay() call reloads them.
            upLimitMillTime = 0l;
            isAuto = false;
            autoWay = TODAY_ONLY;
            clearAllListeners();
        }
	}

	public void saveChanges(int autoWay) {
        if (PatchProxy.isSupport(new Object[]{new Integer(autoWay)}, this, changeQuickRedirect, false, 5206, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(autoWay)}, this, changeQuickRedirect, false, 5206, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            setReceiveWay(autoWay);
        }
	}

	/**
	 * 保存设置状态
	 * @param isAuto 是否开启自动接单
	 * @param haveFailed 关闭时是否同时通知服务端
	 */
	public void setAutoReceive(boolean isAuto, boolean haveFailed) {
        // Boolean arguments are packed as Byte values of 1 or 0 for the PatchProxy calls.
        if (PatchProxy.isSupport(new Object[]{new Byte(isAuto ? (byte) 1 : (byte) 0), new Byte(haveFailed ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5203, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isAuto ? (byte) 1 : (byte) 0), new Byte(haveFailed ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5203, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
        } else if (isAuto) {
            // 发送请求给服务端
            NetInterface.updateIsAutoreceive("1", mAutoReceiveStatusOpenCallback);
        } else {
            // Switching off is applied and stored before listeners hear status 0. The server
            // request "0" is sent only when haveFailed is true.
            this.isAuto = false;
            SharedPrefManager.saveBooleanInSharePref(mSharedPreferences, LoginManager.getInstance().getShopId() + KEY_IS_AUTO, false);
            notifyStatusChangeListeners(0, "");
            if (haveFailed) {
                NetInterface.updateIsAutoreceive("0", mAutoReceiveStatusCloseCallback);
            }
        }
	}

	/**
	 * 保存
	 * 0 只接收当天订单
	 * 1 接收所有订单
	 */
	public void setReceiveWay(int autoWay) {
        if (PatchProxy.isSupport(new Object[]{new Integer(autoWay)}, this, changeQuickRedirect, false, 5204, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(autoWay)}, this, changeQuickRedirect, false, 5204, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // getAutoWay() must run before the new way is stored, because it rereads the stored
            // value. The deadline is refreshed only when switching from every-day to today-only
            // while auto is on, so an old deadline from an earlier switch-on does not close the
            // setting on the next checkAutoStatus.
            if (autoWay == TODAY_ONLY && getAutoWay() != TODAY_ONLY && isAuto()) {
                setUpLimitMillTime();
            }
            this.autoWay = autoWay;
            SharedPrefManager.saveIntInSharePref(mSharedPreferences, LoginManager.getInstance().getShopId() + KEY_AUTO_WAY, autoWay);
        }
	}

	/**
	 * 获取自动接单截止时间戳，未存储时取当前时间
	 */
	private long getUpLimitMillTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5202, new Class[0], Long.TYPE)) {
            return (Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5202, new Class[0], Long.TYPE);
        } else if (upLimitMillTime != 0) {
            return upLimitMillTime;
        } else {
            upLimitMillTime = SharedPrefManager.getLong(mSharedPreferences, LoginManager.getInstance().getShopId() + KEY_AUTO_RECEIVE_END_TIME, System.currentTimeMillis());
            return upLimitMillTime;
        }
	}

	/**
	 * 将截止时间设为次日零点并存储
	 */
	final void setUpLimitMillTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5201, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5201, new Class[0], Void.TYPE);
        } else {
            // The start of the current day plus one day: a switch-on at any time today lasts until
            // the next day begins.
            upLimitMillTime = Util.getCurDayStartTime() + Util.day2msTime(1);
            SharedPrefManager.saveLong(mSharedPreferences, LoginManager.getInstance().getShopId() + KEY_AUTO_RECEIVE_END_TIME, upLimitMillTime);
        }
	}

	final void notifyStatusChangeListeners(int rspcode, String message) {
        if (PatchProxy.isSupport(new Object[]{new Integer(rspcode), message}, this, changeQuickRedirect, false, 5207, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(rspcode), message}, this, changeQuickRedirect, false, 5207, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
        } else {
            // Sends the fields as they stand, not freshly read values; the status code is the
            // request code from a reply, 0 for a local switch-off, or 1 for a transport failure.
            for (AutoReceiveStatusChangeListener listener : mStatusChangeListeners) {
                listener.notifyStatusChanged(isAuto, autoWay, rspcode, message);
            }
        }
	}
}
