/*
 * Entry point for fingerprint (FIDO) support. It checks once whether the device supports the
 * service, then runs status query, registration and unregistration as server requests from the
 * bean factory, and a callback class in this package finishes each one. Registration goes through
 * a password check, a challenge request, a worker thread that hands the challenge to appSdk, and a
 * verify request. Unregistration sends one request directly. The flags registered, enabled and
 * hasPassword live here and are written both by the update methods and directly by those
 * callbacks. Each public operation starts with init, and an unsupported device gets
 * CODE_FP_NOT_SUPPORT without any request being sent.
 */
package com.baidu.wallet.fido.fingerprint;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.baidu.wallet.base.controllers.PasswordController;
import com.baidu.wallet.core.NoProguard;
import com.baidu.wallet.core.beans.BaseBean;
import com.baidu.wallet.core.utils.LogUtil;
import com.baidu.wallet.fido.fingerprint.bean.FidoBeanFactory;
import com.baidu.wallet.fido.fingerprint.bean.RegisterBean;
import com.baidu.wallet.fido.fingerprint.bean.UnregisterBean;
import com.baidu.wallet.paysdk.ui.FingerprintSwitchActivity;
import com.lenovo.appsdk.util.AppSDKFIDOStatus;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * 
 * 指纹核心操作类(业务层)
 *
 */
public class FidoAndroid implements NoProguard {
    
    /**
     * Log tag shared by the callbacks and the worker thread in this package.
     */
    final static String logTag = FidoAndroid.class.getSimpleName();

    public static String STAT_FP_REGISTER = "fingerprint_register";
    public static String STAT_FP_UNREGISTER = "fingerprint_unregister";
    public static String STAT_FP_PAY = "fingerprint_pay";

    // 设备不支持
    public static int CODE_FP_NOT_SUPPORT = 1000;

    // 检查注册状态，无网络
    public static int CODE_FP_NO_NEWWORK = 1001;

    // 注册成功
    public static int CODE_FP_REG_OK = 1002;

    // 注册失败
    public static int CODE_FP_REG_FAIL = 1003;

    // 取消注册: 取消了指纹录入，或者取消了输入密码
    public static int CODE_FP_REG_CANCEL = 1004;

    // 注销成功
    public static int CODE_FP_UNREG_OK = 1005;

    // 注销失败
    public static int CODE_FP_UNREG_FAIL = 1006;

    /**
     * Only init sets this to true, and only when appSdk reports INSTALLED. Because init runs its
     * checks once, a false result stays for the life of the instance.
     */
    private boolean fidoSupported = false;

    // core flag in memory: if user has registered
    boolean registered = false;

    // core flag in memory: if fingerprint is enabled
    boolean enabled = false;
    
    // core flag in memory: if user has password
    boolean hasPassword = false;

    /**
     * The callback classes use this when a caller passes a null FidoCallback, so results are
     * logged instead of null being dereferenced.
     */
    FidoCallback defaultCallback = new FidoDummyCallback(this);

    /**
     * 初始化标志位
     */
    private boolean initialized = false;

    /**
     * appSDK接口
     */
    final com.lenovo.appsdk.b appSdk = com.lenovo.appsdk.b.a();

    /**
     * Bean工厂对象
     */
    final FidoBeanFactory beanFactory = FidoBeanFactory.getInstance();

    /**
     * 构造方法,将fido支持标志默认为false
     */
    FidoAndroid() {
        fidoSupported = false;
    }

    /**
     * 
     * 发送注册请求
     * 
     * 在用户密码校验成功之后调用。
     * 
     * @param password 用户密码 （经过加密处理）
     * @param seed 加密后的seed
     * @param pwProxy SafePay的pwProxy
     * @param callback 结果回调
     */
    final void sendRegisterRequest(Context context, String password, String seed, String pwProxy, FidoCallback callback) {

        // The factory's bean for id 768 is cast to RegisterBean. Its reply goes to
        // RegisterChallengeCallback, which starts the challenge half of registration.
        BaseBean bean = beanFactory.getBean(context, 768, null);

        ((RegisterBean) bean).setParams(password, seed, pwProxy);

        bean.setResponseCallback(new RegisterChallengeCallback(this, bean, context, callback));

        bean.execBean();
    }

    /**
     * Prints a Base64 SHA-1 digest of the encoded X.509 certificate from the app's first
     * signature, and returns nothing. Lookup and certificate errors are printed as stack traces
     * and otherwise ignored.
     */
    public static void genAPKHash(Context context) {
        try {

            System.out.println("packageInfo:" + context.getPackageName());

            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            Signature signatures[] = packageInfo.signatures;
            Signature sign = signatures[0];
            byte[] signBytes = sign.toByteArray();

            InputStream input = new ByteArrayInputStream(signBytes);
            CertificateFactory cf = CertificateFactory.getInstance("X509");
            X509Certificate c = (X509Certificate) cf.generateCertificate(input);

            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(c.getEncoded());
            // Flags 3 combine Base64.NO_PADDING and Base64.NO_WRAP, which gives a single unpadded
            // line.
            String hashKey = Base64.encodeToString(publicKey, 3);
            System.out.println("android:apk-key-hash:" + hashKey);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取得本类的实例
     * 
     * @return 本类的实例
     */
    public static FidoAndroid getInstance() {
        // The instance is created once, when FidoAndroidHolder is first initialized by the JVM.
        return FidoAndroidHolder.instance;
    }

    /**
     * 是否已录入指纹
     * 
     * @return 支持指纹服务且已录入指纹时为true
     */
    public boolean hasEnrolledFingerprints(Context context) {
        try {
            init(context);
            if (!fidoSupported) {
                return false;
            }
            // Only a return value of exactly 1 counts as enrolled. Any other value, or any
            // exception (including one from init), gives false.
            if (com.lenovo.appsdk.b.b(context) == 1) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 判断当前是否有用户密码
     * 
     * @return 是否有用户密码
     */
    public boolean hasPwd() {
        return hasPassword;
    }

    /**
     * 初始化FIDO组件
     * 
     * @param context
     * @return
     */
    public FidoAndroid init(Context context) {

        // initialized is set before the SDK checks run, so a device found unsupported is never
        // checked again. A null context returns early without setting it, so a later call that has
        // a context can still initialize.
        if (!initialized) {

            if (context != null) {
                initialized = true;
                context = context.getApplicationContext();
            } else {
                return this;
            }

            // 初始化appSDK: 记录Context并设置状态
            com.lenovo.appsdk.a initStatus;
            if (context == null) {
                appSdk.a_3.a(AppSDKFIDOStatus.NOT_PARAMERROR, "");
                initStatus = appSdk.a_3;
            } else {
                appSdk.b_3 = context;
                appSdk.a_3.a(AppSDKFIDOStatus.SUCCESS, "");
                initStatus = appSdk.a_3;
            }

            if (initStatus.a == AppSDKFIDOStatus.SUCCESS) {

                LogUtil.i(logTag, "initFido(//初始化成功)");

                com.lenovo.appsdk.a versionStatus = appSdk.a(context);

                // Only INSTALLED marks the device as supported. Every other status is just logged.
                if (versionStatus.a == AppSDKFIDOStatus.INSTALLED) {
                    LogUtil.i(logTag, "initFido(//支持指纹服务)");
                    fidoSupported = true;
                } else if (versionStatus.a == AppSDKFIDOStatus.NOT_INSTALLED) {
                    LogUtil.i(logTag, "initFido(//不支持指纹服务)");
                } else if (versionStatus.a == AppSDKFIDOStatus.NOT_PARAMERROR) {
                    LogUtil.i(logTag, "initFido(//入参Context为空)");
                } else {
                    LogUtil.i(logTag, "initFido()" + versionStatus.a);
                }

            } else if (initStatus.a == AppSDKFIDOStatus.FAILED) {
                LogUtil.i(logTag, "initFido(//初始化失败)");
            } else if (initStatus.a == AppSDKFIDOStatus.NOT_PARAMERROR) {
                LogUtil.i(logTag, "initFido(//入参Context为空)");
            }

        }

        return this;
    }

    /**
     * 判断指纹功能是否可用(服务端返回的设备支持情况)
     * 
     * @return 指纹功能是否可用
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * 是否已注册
     */
    public boolean isRegistered() {
        return registered;
    }

    /**
     * 
     * 启动指纹设置界面
     * 
     * @param context
     * @return 是否已启动
     */
    public boolean launchConfig(Context context) {
        // enabled holds the server's device_support flag from queryStatus or updateEnabled, so
        // this returns false until one of them has set it. fidoSupported is not checked here.
        if (!isEnabled()) {
            return false;
        }

        if (context == null) {
            return false;
        }

        context.startActivity(new Intent(context, FingerprintSwitchActivity.class));
        return true;
    }

    /**
     * 查询当前状态 (注册/密码/设备支持情况)
     * 
     * @param context
     * @param callback
     */
    public void queryStatus(Context context, FidoCallback callback) {

        init(context);

        // If init has never received a non-null context, fidoSupported is still false and the
        // caller gets CODE_FP_NOT_SUPPORT.
        if (!fidoSupported) {
            if (callback != null) {
                callback.onResult(FidoAndroid$Action.QueryStatus, CODE_FP_NOT_SUPPORT);
            }
            return;
        }

        // The query does not set the session's processing flag, although QueryStatusCallback
        // clears it on failure.
        BaseBean bean = beanFactory.getBean(context, 771, null);
        bean.setResponseCallback(new QueryStatusCallback(this, callback, bean, context));
        bean.execBean();
    }

    /**
     * 
     * 注册
     * 
     * @param context
     * @param callback 注册结果回调
     */
    public void register(Context context, FidoCallback callback) {
        init(context);

        if (!fidoSupported) {
            if (callback != null) {
                callback.onResult(FidoAndroid$Action.Register, CODE_FP_NOT_SUPPORT);
            }
            return;
        }

        // The session holds the context and a processing flag for the whole flow. Each terminal
        // path in the password, challenge, worker and result steps clears the flag again.
        FingerprintSession.getInstance().setContext(context);

        FingerprintSession.getInstance().setProcessing(true);

        // The flow continues only from PasswordCheckListener: onSucceed sends the registration
        // request, and onFail reports a cancel or no-network result.
        PasswordController.getPassWordInstance().checkPwd(context, "from_fingerprint",
                new PasswordCheckListener(this, callback, context));
    }

    /**
     * 直接去注销
     * 
     * @param context
     * @param callback
     */
    public void unregister(Context context, FidoCallback callback) {

        init(context);

        if (!fidoSupported) {
            if (callback != null) {
                callback.onResult(FidoAndroid$Action.Unregister, CODE_FP_NOT_SUPPORT);
            }
            return;

        }

        // No password check is made before unregistering. The request goes out at once, and
        // UnregisterCallback clears the processing flag.
        FingerprintSession.getInstance().setContext(context);

        FingerprintSession.getInstance().setProcessing(true);

        BaseBean bean = beanFactory.getBean(context, 770, null);
        ((UnregisterBean) bean).setResponseCallback(new UnregisterCallback(this, callback, bean, context));
        bean.execBean();
    }

    /**
     * 更新设备支持情况
     * 
     * @param enabled
     */
    public void updateEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * 更新是否有密码
     * 
     * @param hasPassword
     */
    public void updateHasPwd(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    /**
     * 在解绑或者绑定完成后更新当前绑定状态
     * 
     * @param registered
     */
    public void updateRegisterState(boolean registered) {
        // RegisterResultCallback and UnregisterCallback assign this field directly rather than
        // calling this setter, so it changes from both places.
        this.registered = registered;
    }

}
