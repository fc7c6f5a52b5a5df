/*
 * Checks the server for a newer app version and plugin updates, stores the reply's data, passes it
 * on to the upgrade and plugin managers, then tells every registered listener. A check starts on
 * an explicit checkNewVersionRequest call or on each screen-on event. Screen-on checks only begin
 * once getInstance has built the singleton, because the constructor is what registers the screen
 * listener. The reply data in mContent and the list of listeners are the state shared between the
 * network callback and callers; listeners read the result from the callback argument or from
 * getCheckNewVersionContent.
 */
package com.baidu.lbs.manager;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.comwmlib.DeviceInfo;
import com.baidu.lbs.comwmlib.net.callback.JsonFullCallback;
import com.baidu.lbs.manager.ScreenManager.ScreenActionListener;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.CheckNewVersionContent;
import com.baidu.lbs.net.type.CheckNewVersionResponse;
import com.baidu.waimai.websdk.plugin.WebPluginManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CheckNewVersionManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static CheckNewVersionManager instance;

    /**
     * Field initializers run before this constructor body, so mScreenManager and
     * mScreenActionListener are already set when init registers the listener.
     */
    private CheckNewVersionManager() {
        init();
    }

    /**
     * Lazy singleton: the first call builds the instance, which also registers for screen events.
     */
    public static CheckNewVersionManager getInstance() {
        // If PatchProxy reports a replacement for this method, the call is handed to it and the
        // code below is skipped; the same guard opens the other methods.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5258, new Class[0], CheckNewVersionManager.class)) {
            return (CheckNewVersionManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5258, new Class[0], CheckNewVersionManager.class);
        }
        if (instance == null) {
            instance = new CheckNewVersionManager();
        }
        return instance;
    }

    /**
     * Holds no nulls and no duplicates because addListener filters both, so each listener is
     * called once per result.
     */
    private List<CheckNewVersionListener> mListeners = new ArrayList<>();
    private ScreenManager mScreenManager = ScreenManager.getInstance();
    /**
     * Each screen-on starts a new version check; screen-off is ignored.
     */
    private ScreenActionListener mScreenActionListener = new ScreenActionListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onScreenOn() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5255, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5255, new Class[0], Void.TYPE);
            } else {
                checkNewVersionRequest();
            }
        }

        @Override
        public void onScreenOff() {
        }
    };

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5262, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5262, new Class[0], Void.TYPE);
        } else {
            mScreenManager.addListener(mScreenActionListener);
        }
    }

    public CheckNewVersionContent getCheckNewVersionContent() {
        return mContent;
    }

    /**
     * Null until the first non-null reply. A failed call or a null reply leaves the previous
     * value, but a reply whose data is null sets it back to null.
     */
    CheckNewVersionContent mContent;

    private JsonFullCallback<CheckNewVersionResponse> mNetCallback = new JsonFullCallback<CheckNewVersionResponse>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onCallFailure(Call call, IOException e) {
            if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 5257, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 5257, new Class[]{Call.class, IOException.class}, Void.TYPE);
            } else {
                // Listeners are still told on failure, and receive whatever mContent held from an
                // earlier reply.
                notifyCheckResult();
            }
        }

        @Override
        public void onRequestComplete(CheckNewVersionResponse response) {
            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 5256, new Class[]{CheckNewVersionResponse.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 5256, new Class[]{CheckNewVersionResponse.class}, Void.TYPE);
                return;
            }
            // mContent must be updated before the two process steps, which read it, and
            // notification comes last so listeners run after the upgrade settings are applied.
            if (response != null) {
                mContent = response.data;
            }
            processAppUpgrade();
            processPluginUpgrade();
            notifyCheckResult();
        }

        @Override
        public void onCallCancel(Call call) {
        }

    };

    final void notifyCheckResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5263, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5263, new Class[0], Void.TYPE);
            return;
        }
        // Listeners may receive a null mContent, for example on a failure before any reply has
        // arrived.
        for (int i = 0; i < mListeners.size(); i++) {
            CheckNewVersionListener listener = mListeners.get(i);
            if (listener != null) {
                listener.onCheckCallback(mContent);
            }
        }
    }

    final void processAppUpgrade() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5264, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5264, new Class[0], Void.TYPE);
            return;
        }
        // Only the app_upgrade part is passed on; without it SmallFlowManager keeps its earlier
        // url, tag and fallback flag.
        if (mContent != null && mContent.app_upgrade != null) {
            SmallFlowManager.getInstance().setUrl(mContent.app_upgrade.url);
            SmallFlowManager.getInstance().setTag(mContent.app_upgrade.tag);
            SmallFlowManager.getInstance().setIsFallback(mContent.app_upgrade.is_fallback);
        }
    }

    final void processPluginUpgrade() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5265, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5265, new Class[0], Void.TYPE);
            return;
        }
        if (mContent != null && mContent.plugins != null) {
            // WebPluginManager is given the application context before startUpdate receives the
            // plugin list.
            WebPluginManager.getInstance().init(DuApp.getAppContext());
            WebPluginManager.getInstance().startUpdate(mContent.plugins);
        }
    }

    public void addListener(CheckNewVersionListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 5259, new Class[]{CheckNewVersionListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 5259, new Class[]{CheckNewVersionListener.class}, Void.TYPE);
            return;
        }
        if (listener == null) {
            return;
        }
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(CheckNewVersionListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 5260, new Class[]{CheckNewVersionListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 5260, new Class[]{CheckNewVersionListener.class}, Void.TYPE);
            return;
        }
        if (listener == null) {
            return;
        }
        // Removing a listener that was never added changes nothing.
        mListeners.remove(listener);
    }

    public void checkNewVersionRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5261, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5261, new Class[0], Void.TYPE);
        } else {
            // Sends the installed version name from DeviceInfo; the reply or failure arrives on
            // mNetCallback.
            NetInterface.checkNewVersionApp(DeviceInfo.getInstance(DuApp.getAppContext()).getAppVersionName(), mNetCallback);
        }
    }

    /**
     * Implementations must accept a null argument, since content may be missing when they are
     * called.
     */
    public interface CheckNewVersionListener {
        void onCheckCallback(CheckNewVersionContent mContent);
    }

}
