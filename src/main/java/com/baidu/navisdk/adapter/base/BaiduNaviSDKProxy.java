/*
 * Connects the host app to a navigation SDK that is loaded at runtime. BaiduNaviSDKLoader loads
 * the SDK and its class loader. initBaiduNaviSDKStub then loads the stub class into
 * mBaiduNaviManagerImpl, and most calls after that run as static methods on that class through
 * reflection. Each Method that is found is cached in the shared mMethods map, so a signature is
 * resolved once. init must run first; until the stub class is loaded, the reflective calls return
 * early with null, false or an empty version string. Reflection failures are caught and logged,
 * and init also reports them to BaiduNaviManager through its non-public initFailed method.
 */
package com.baidu.navisdk.adapter.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.baidu.navisdk.adapter.BNOuterLogUtil;
import com.baidu.navisdk.adapter.BNOuterTTSPlayerCallback;
import com.baidu.navisdk.adapter.BNRouteGuideManager.CustomizedLayerItem;
import com.baidu.navisdk.adapter.BNRouteGuideManager.OnNavigationListener;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BNaviCommonModuleController.SDKListenerMatchingException;
import com.baidu.navisdk.adapter.BaiduNaviCommonModule;
import com.baidu.navisdk.adapter.BaiduNaviManager.NavEventListener;
import com.baidu.navisdk.adapter.PackageUtil;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaiduNaviSDKProxy {

    /**
     * Holds the TTS callback passed to the most recent init call; it is stored before loading
     * starts, so it is set even when init fails.
     */
    private static BNOuterTTSPlayerCallback mTTSCallback = null ;
    /**
     * Receives the callbacks forwarded by notifyOtherAction and onNaviGuideEnd; both do nothing
     * while it is null.
     */
    private static OnNavigationListener navigationlistener = null ;
    private static final String TAG = "BaiduNaviSDKProxy";
    /**
     * Fully qualified name of the stub class, loaded through the SDK class loader in
     * initBaiduNaviSDKStub.
     */
    private static final String BAIDUNAVIMANAGERSTUB_CLASS = "com.baidu.navisdk.adapter.impl.BaiduNaviSDKStub";
    /**
     * Holds the loaded stub Class, typed as Object and cast back at each use; null means the SDK
     * is not ready, and most proxy calls then return early.
     */
    private static Object mBaiduNaviManagerImpl = null;
    /**
     * Cache of resolved stub methods. Hand-written lookups use the bare method name as key, while
     * reflectWithParams uses the name plus an underscore and the argument count, such as
     * setHudState_1. The two kinds of key therefore never collide.
     */
    private static Map<String, Object> mMethods = new HashMap<String, Object>();
    
    public static String getCurrentVersion() {
        String version = null;
        // Returns an empty string before the stub is loaded, but null if the lookup or the call
        // below fails.
        if (mBaiduNaviManagerImpl == null) {
            version = "";
        } else {
            try {
                Method method = ((Class<?>) mBaiduNaviManagerImpl).getMethod("getCurrentVersion");
                if (method != null) {
                    // getCurrentVersion is static on the stub, so the target object is null.
                    version = (String) method.invoke(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return version;
    }
    
    public static String getCurResPath() {
        return PackageUtil.getCurResPath();
    }
    
    public static String getSDCardResPath() {
        return PackageUtil.getSDCardResPath();
    }
    
    public static String getNewResPath() {
        return PackageUtil.getNewResPath();
    }
    
    public static void setNewResFlag(Boolean isNewRes) {
        PackageUtil.setNewResFlag(isNewRes);
    }
    
    public static boolean isNaviSoLoadSuccess() {
        // reflectWithParams returns null both when the stub is missing and when the call fails, so
        // either case reads as false here.
        Object object = reflectWithParams("isNaviSoLoadSuccess", true);
        if (object == null) {
            BNOuterLogUtil.d(TAG, "refect error:" + "isNaviSoLoadSuccess()");
            return false;
        } else {
            return ((Boolean) object).booleanValue();
        }
    }
    
    public static void init(Activity activity, String appFolderName, String strAuthKey,
            String provider, String pkgName, BNOuterTTSPlayerCallback ttsCallback) {
        // Delegates to the full init with a null settings handler.
        init(activity, appFolderName, strAuthKey, provider, pkgName, ttsCallback, null);
    }
    
    /**
     * Finds the BaiduNaviManager singleton by class name and calls its non-public initFailed
     * method, which setAccessible makes callable; any failure here is only logged.
     */
    private static void naviManagerInitFailed() {
        try {
            Class<?> naviManagerClass = Class.forName("com.baidu.navisdk.adapter.BaiduNaviManager");
            if (naviManagerClass != null) {
                Object baiduNaviManagerInstance = naviManagerClass.getMethod("getInstance").invoke(null);
                Method method = naviManagerClass.getDeclaredMethod("initFailed");
                method.setAccessible(true);
                method.invoke(baiduNaviManagerInstance);
            }
        } catch (Exception e) {
            e.printStackTrace();
            BNOuterLogUtil.d(TAG, e.toString());
        }
    }
    
    /**
     * Same reflective path as naviManagerInitFailed, but it calls initSuccess on the singleton.
     */
    private static void naviManagerInitSuccess() {
        try {
            Class<?> naviManagerClass = Class.forName("com.baidu.navisdk.adapter.BaiduNaviManager");
            if (naviManagerClass != null) {
                Object baiduNaviManagerInstance = naviManagerClass.getMethod("getInstance").invoke(null);
                Method method = naviManagerClass.getDeclaredMethod("initSuccess");
                method.setAccessible(true);
                method.invoke(baiduNaviManagerInstance);
            }
        } catch (Exception e) {
            e.printStackTrace();
            BNOuterLogUtil.d(TAG, e.toString());
        }
    }
    
    /**
     * Returns false in two cases: when there is no SDK class loader, the field is left as it was;
     * when loading throws, the field is reset to null.
     */
    public static boolean initBaiduNaviSDKStub() {
        boolean bSuccess = false;
        if (BaiduNaviSDKLoader.getSDKClassLoader() != null) {
            try {
                mBaiduNaviManagerImpl = BaiduNaviSDKLoader.getSDKClassLoader().loadClass(BAIDUNAVIMANAGERSTUB_CLASS);
            } catch (Exception e) {
                mBaiduNaviManagerImpl = null;
                BNOuterLogUtil.d(TAG, e.toString());
            }
            
            if (mBaiduNaviManagerImpl != null) {
                bSuccess = true;
            }
        }

        return bSuccess;
    }
    
    /**
     * The steps run in a fixed order: load the SDK, load the stub class, configure the stub, then
     * call the stub's init. Each failure path logs, calls naviManagerInitFailed and returns.
     */
    public static void init(Activity activity, String appFolderName, String strAuthKey,
            String provider, String pkgName, BNOuterTTSPlayerCallback ttsCallback, Handler settingHandler) {
        mTTSCallback = ttsCallback;
        if (BaiduNaviSDKLoader.load(activity) == false) {
            BNOuterLogUtil.d(TAG, "load sdk jar : false");
            naviManagerInitFailed();
            return;
        }
        if (initBaiduNaviSDKStub() == false) {
            BNOuterLogUtil.d(TAG, "load class BaiduNaviSDKStub : false");
            naviManagerInitFailed();
            return;
        }
        // Both calls go through reflectWithParams, which needs mBaiduNaviManagerImpl, so they must
        // follow the stub load; both run before the stub's own init.
        setIsUsingOldShell();
        setLogSwitcher(BNOuterLogUtil.getLogSwitcher());

        // init takes nine parameters, more than reflectWithParams supports, so it is resolved and
        // cached by hand under the bare key init.
        Method method = (Method)mMethods.get("init");
        if (method == null) {
            try {
                // Boolean.class means the stub declares a boxed Boolean; the false and true
                // literals passed below autobox to match it.
                method = ((Class<?>)mBaiduNaviManagerImpl).getMethod("init",
                        ClassLoader.class, Activity.class, String.class, String.class,
                        String.class, String.class,ClassLoader.class, Boolean.class, Handler.class);
                if (method != null) {
                    mMethods.put("init", method);
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                BNOuterLogUtil.d(TAG, e.toString());
                naviManagerInitFailed();
                return;
            }
        }
        
        if (method == null) {
            BNOuterLogUtil.d(TAG, "can not find method init() in the class BaiduNaviSDKStub");
            naviManagerInitFailed();
            return;
        }
        try {
            // Without a TTS callback, the stub gets false and the settings handler. With a
            // callback, it gets true and null in place of the handler. In both cases it receives
            // this proxy's class loader and the SDK loader.
            if (ttsCallback == null) {
                method.invoke(null, BaiduNaviSDKProxy.class.getClassLoader(), activity,
                        appFolderName, strAuthKey, provider, pkgName, BaiduNaviSDKLoader.clsLoader, false, settingHandler);
            } else {
                    method.invoke(null, BaiduNaviSDKProxy.class.getClassLoader(), activity,
                            appFolderName, strAuthKey, provider, pkgName, BaiduNaviSDKLoader.clsLoader, true, null);
            }
        } catch (Exception e) {
            // Exceptions thrown inside the stub's init arrive wrapped in InvocationTargetException
            // and are also reported as an init failure.
            e.printStackTrace();
            BNOuterLogUtil.d(TAG, e.toString());
            naviManagerInitFailed();
            return;
        }
    }
    
    /**
     * The lookup uses the Bundle's runtime class, so it is resolved under the key
     * setNaviSdkParam_1.
     */
    public static void setNaviSdkParam(Bundle cfg) {
        reflectWithParams("setNaviSdkParam", false, cfg);
    }
    
    public static boolean launchNavigator(Activity activity, List<BNRoutePlanNode> list, int countType, boolean isGPSNav) {
        return launchNavigator(activity, list, countType, isGPSNav, null);
    }

    public static boolean launchNavigator(Activity activity, List<BNRoutePlanNode> list, int countType, boolean isGPSNav, NavEventListener listener) {
        boolean bSuccess = false; 
        // A route needs at least two nodes. A list of two proceeds; a null, empty or single-node
        // list returns false before any reflection.
        if (list == null || list.size() <= 1) {
            return false;
        }
        if(mBaiduNaviManagerImpl == null){
            return false;
		}
        // The listener is not forwarded to the stub; a non-null listener only switches the stub
        // into old launch mode before the launch.
        if (listener != null) {
            setIsOldLaunch();
        }
        Method method = (Method)mMethods.get("launchNavigator");
        if (method == null) {
            try {
                // The Integer and Boolean parameter types match the autoboxed countType and
                // isGPSNav passed in the invoke below.
                method = ((Class<?>)mBaiduNaviManagerImpl).getMethod("launchNavigator", ClassLoader.class, List.class, Activity.class, Integer.class, Boolean.class);
                if (method != null) {
                    mMethods.put("launchNavigator", method);
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                BNOuterLogUtil.d(TAG, e.toString());
                return false;
            }
        }
        
        try {
            if (method != null) {
                // The loader that defined BNRoutePlanNode is passed ahead of the list, and the
                // stub's Boolean result is unboxed into bSuccess.
                bSuccess = (Boolean) method.invoke(null, BNRoutePlanNode.class.getClassLoader(), list, activity, countType, isGPSNav);
            }
        } catch (Exception e) {
            e.printStackTrace();
            BNOuterLogUtil.d(TAG, e.toString());
            bSuccess = false;
        }
        return bSuccess;
    }
    
    public static void setHudState(boolean arg0) {
        // The boolean autoboxes to Boolean, so the lookup is setHudState(Boolean) under the key
        // setHudState_1. A stub that declares a primitive boolean would not match, and the failure
        // would only be logged.
        reflectWithParams("setHudState", false, arg0);
    }
    
    public static void setIsAutoQuitWhenArrived(boolean arg0) {
        reflectWithParams("setIsAutoQuitWhenArrived", false, arg0);
    }
    
    public static boolean isNaviInited() {
        // As with isNaviSoLoadSuccess, a null result means either no stub or a failed call, and
        // both give false.
        Object object = reflectWithParams("isNaviInited", true);
        if (object == null) {
            BNOuterLogUtil.d(TAG, "refect error:" + "isNaviInited()");
            return false;
        } else {
            return ((Boolean) object).booleanValue();
        }
    }
    
    public static void notifyOtherAction(Integer actionType, Integer x, Integer y, Object msg) {
        if (navigationlistener != null) {
            navigationlistener.notifyOtherAction(actionType, x, y, msg);
        }
    }
    
    public static void onNaviGuideEnd() {
        if (navigationlistener != null) {
            navigationlistener.onNaviGuideEnd();
        }
    }
    
    public static View onCreate(Activity act, Integer viewId) {
        // The cache is read before the null check; the entry is used only once the stub is loaded.
        Method method = (Method)mMethods.get("onCreate");
        View object = null;
        // Returns a null View when the stub is not loaded, the lookup fails or the invocation
        // throws.
        if (mBaiduNaviManagerImpl == null) {
        } else {
            if (method == null) {
                try {
                    method = ((Class<?>)mBaiduNaviManagerImpl).getMethod("onCreate", Activity.class, Integer.class);
                    if (method != null) {
                        mMethods.put("onCreate", method);
                    }
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    BNOuterLogUtil.d(TAG, e.toString());
                    return object;
                }
            }
            try {
                if (method != null) {
                    object = (View) method.invoke(null, act, viewId);
                }
            } catch (Exception e) {
                e.printStackTrace();
                BNOuterLogUtil.d(TAG, e.toString());
            }
        }
        return object;
    }
    
    public static void onStart(Integer paramID) {
        // The lifecycle forwarders pass the page id as one Integer, so each resolves under a key
        // such as onStart_1.
        reflectWithParams("onStart", false, paramID);
    }
    
    public static void onResume(Integer paramID) {
        reflectWithParams("onResume", false, paramID);
    }
    
    public static void onPause(Integer paramID) {
        reflectWithParams("onPause", false, paramID);
    }
    
    public static void onStop(Integer paramID) {
        reflectWithParams("onStop", false, paramID);
    }
    
    public static void onDestroy(Integer paramID) {
        reflectWithParams("onDestroy", false, paramID);
    }
    
    public static Object onCommonMessageBack(Integer arg0, Integer arg1, Integer arg2, Integer arg3, Bundle arg4) throws SDKListenerMatchingException {
        // Handled by BaiduNaviCommonModule directly, without reflection;
        // SDKListenerMatchingException propagates to the caller.
        return BaiduNaviCommonModule.onCommonMessageBack(arg0, arg1, arg2, arg3, arg4);
    }
    
    public static void onBackPressed(Integer paramID) {
        // Calls the stub method named onBackPress with one Integer, which is not the same stub
        // method as the two-argument onBackPressed below.
        reflectWithParams("onBackPress", false, paramID);
    }
    
    public static void onBackPressed(Integer pageID, Boolean isStopUsGPS) {
        reflectWithParams("onBackPressed", false, pageID, isStopUsGPS);
    }
    
    public static void onConfigurationChanged(Integer paramID, Configuration newConfig) {
        // Resolved under onConfigurationChanged_2, using the runtime classes of both arguments.
        reflectWithParams("onConfigurationChanged", false, paramID, newConfig);
    }
    
    public static void setShowTotalRoadConditionBar(Integer arg0) {
        reflectWithParams("setShowTotalRoadConditionBar", false, arg0);
    }
    
    public static void setPowerSaveMode(Integer arg0) {
        reflectWithParams("setPowerSaveMode", false, arg0);
    }
    
    public static void setRealRoadCondition(Integer arg0) {
        reflectWithParams("setRealRoadCondition", false, arg0);
    }
    
    public static void setDayNightMode(Integer dayNightMode) {
        reflectWithParams("setDayNightMode", false, dayNightMode);
    }
    
    public static void setVoiceMode(Integer arg0) {
        reflectWithParams("setVoiceMode", false, arg0);
    }
    
    public static void setModuleParams(Integer arg0, Integer arg1, Bundle arg2) {
        reflectWithParams("setModuleParams", false, arg0, arg1, arg2);
    }
    
    public static Object getModuleInfo(Integer arg0, Integer arg1, Bundle arg2) {
        // This returns the stub's result as is; null covers no stub, a failed lookup and a failed
        // call alike.
        return reflectWithParams("getModuleInfo", true, arg0, arg1, arg2);
    }
    
    public static void routeGuideSetVoiceModeInNavi(Integer arg0) {
        reflectWithParams("routeGuideSetVoiceModeInNavi", false, arg0);
    }
    
    public static void routeGuideShowCustomizedLayer(Boolean arg0) {
        reflectWithParams("routeGuideShowCustomizedLayer", false, arg0);
    }
    
    // Looked-up methods are cached under "name_paramCount"; parameter types come from the runtime classes of the arguments.
    private static Object reflectWithParams(String methodName, Boolean isNeedResult, Object... params) {
        Object object = null;
        if (mBaiduNaviManagerImpl == null) {
        } else {
            // At most three arguments are supported; with more, null is returned before any
            // lookup.
            if (params.length > 3) {
                return object;
            }
            // Example: onPause(5) looks up the key onPause_1.
            Method method = (Method)mMethods.get(methodName + "_" + params.length);
            if (method == null) {
                try {
                    switch (params.length) {
                    case 0:
                        method = ((Class<?>)mBaiduNaviManagerImpl).getMethod(methodName);
                    break;
                    
                    case 1:
                        // getMethod matches parameter types exactly against the runtime classes,
                        // so an Integer argument finds only a method declared with Integer.
                        method = ((Class<?>)mBaiduNaviManagerImpl).getMethod(methodName, params[0].getClass());
                    break;
                    
                    case 2:
                        method = ((Class<?>)mBaiduNaviManagerImpl).getMethod(methodName, params[0].getClass(), params[1].getClass());
                    break;
                    
                    case 3:
                        method = ((Class<?>)mBaiduNaviManagerImpl).getMethod(methodName, params[0].getClass(), params[1].getClass(), params[2].getClass());
                    break;
                    
                    default:
                    break;
                    }
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    BNOuterLogUtil.d(TAG, e.toString());
                    // A failed lookup is not cached, so the same lookup runs again on the next
                    // call.
                    return object;
                }
                if (method != null) {
                    mMethods.put(methodName + "_" + params.length, method);
                }
            }
            
            try {
                if (method != null) {
                    switch (params.length) {
                    case 0:
                        // When no result is wanted, the return value is discarded and the method
                        // returns null.
                        if (isNeedResult) {
                            object = method.invoke(null);
                        } else{
                            method.invoke(null);
                        }
                    break;
                    
                    case 1:
                        if (isNeedResult) {
                            object = method.invoke(null, params[0]);
                        } else{
                            method.invoke(null, params[0]);
                        }
                    break;
                    
                    case 2:
                        if (isNeedResult) {
                            object = method.invoke(null, params[0], params[1]);
                        } else{
                            method.invoke(null, params[0], params[1]);
                        }
                    break;
                    
                    case 3:
                        if (isNeedResult) {
                            object = method.invoke(null, params[0], params[1], params[2]);
                        } else{
                            method.invoke(null, params[0], params[1], params[2]);
                        }
                    break;
                    
                    default:
                        BNOuterLogUtil.d(TAG, "use reflectWithoutParam method with more than 3 params error");
                    break;
                    }
                } else {
                    BNOuterLogUtil.d(TAG, "SDK has no such Method exception");
                }

            } catch (Exception e) {
                // Exceptions thrown by the stub arrive wrapped in InvocationTargetException; they
                // are logged, and the result stays null.
                e.printStackTrace();
                BNOuterLogUtil.d(TAG, e.toString());
            }
        }
        
        return object;
    }
    
    public static void routeGuideForceQuitNaviWithoutDialog() {
        // With no arguments, the method is cached under routeGuideForceQuitNaviWithoutDialog_0.
        reflectWithParams("routeGuideForceQuitNaviWithoutDialog", false);
    }
    
    /**
     * The stub signature takes a class loader and an Object rather than a BNRoutePlanNode. False
     * is returned when the stub is missing, the lookup fails or the call throws.
     */
    public static boolean routeGuideResetEndNodeInNavi(BNRoutePlanNode arg0) {
        boolean bSuccess = false;
        Method method = (Method)mMethods.get("routeGuideResetEndNodeInNavi");
        if (mBaiduNaviManagerImpl == null) {
            return bSuccess;
        }
        if (method == null) {
            try {
                method = ((Class<?>)mBaiduNaviManagerImpl).getMethod("routeGuideResetEndNodeInNavi", ClassLoader.class, Object.class);
                if (method != null) {
                    mMethods.put("routeGuideResetEndNodeInNavi", method);
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                BNOuterLogUtil.d(TAG, e.toString());
                return bSuccess;
            }
        }
        
        try {
            if (method != null) {
                bSuccess = (Boolean) method.invoke(null, BNRoutePlanNode.class.getClassLoader(), arg0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            BNOuterLogUtil.d(TAG, e.toString());
        }
        return bSuccess;
    }
    
    public static void uninit() {
        // Only the stub's uninit is called; mBaiduNaviManagerImpl and the method cache keep their
        // contents.
        reflectWithParams("uninit", false);
    }
    
    public static void setLogSwitcher(Boolean flag) {
        // init calls this with BNOuterLogUtil's current switch; it resolves
        // setLogSwitcher(Boolean) under setLogSwitcher_1.
        reflectWithParams("setLogSwitcher", false, flag);
    }
    
    public static void setIsUsingOldShell() {
        reflectWithParams("setIsUsingOldShell", false);
    }
    
    public static void setIsOldLaunch() {
        // Called by launchNavigator when a listener is supplied.
        reflectWithParams("setIsOldLaunch", false);
    }
    
    /**
     * In the stub's signature the List comes first and the class loader second, the reverse of the
     * other hand-written lookups; nothing happens when the stub is not loaded.
     */
    public static void routeGuideSetCustomizedLayerItems(List<CustomizedLayerItem> items) {
        Method method = (Method)mMethods.get("routeGuideSetCustomizedLayerItems");
        if (mBaiduNaviManagerImpl == null) {
        } else {
            if (method == null) {
                try {
                    method = ((Class<?>)mBaiduNaviManagerImpl).getMethod("routeGuideSetCustomizedLayerItems", List.class, ClassLoader.class);
                    if (method != null) {
                        mMethods.put("routeGuideSetCustomizedLayerItems", method);
                    }
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    BNOuterLogUtil.d(TAG, e.toString());
                    return;
                }
            }
            try {
                if (method != null) {
                    // The loader that defined CustomizedLayerItem is passed along with the items.
                    method.invoke(null, items, CustomizedLayerItem.class.getClassLoader());
                }
            } catch (Exception e) {
                e.printStackTrace();
                BNOuterLogUtil.d(TAG, e.toString());
            }
        }
    }
}
