/*
 * Turns fingerprint bean ids into new bean objects through one shared factory. getBean builds a
 * fresh bean on every call and gives null for any id outside 0x300 to 0x303.
 */
package com.baidu.wallet.fido.fingerprint.bean;

import android.content.Context;

import com.baidu.wallet.core.beans.BaseBean;
import com.baidu.wallet.core.beans.IBeanFactory;

/**
 * Creates the fingerprint beans by bean id.
 */
public final class FidoBeanFactory implements IBeanFactory {
    private FidoBeanFactory() {
    }

    /**
     * initialization on demand-static inner classes
     */
    private static class InstanceHolder {
        private static FidoBeanFactory instance = new FidoBeanFactory();
    }

    public static FidoBeanFactory getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public BaseBean getBean(Context context, int beanId, String className) {
        // Stays null when beanId matches no case, so callers must check the result before use.
        BaseBean baseBean = null;
        switch (beanId) {
            // 0x300 gives a RegisterBean and 0x301 a RegisterVerifyBean, each built with the
            // caller's context.
            case BEAN_ID_FINGERPRINT_CHANLLENGE:
                baseBean = new RegisterBean(context);
                break;
            case BEAN_ID_FINGERPRINT_REGISTER:
                baseBean = new RegisterVerifyBean(context);
                break;
            case BEAN_ID_FINGERPRINT_UNREGISTER:
                baseBean = new UnregisterBean(context);
                break;
            case BEAN_ID_FINGERPRINT_STATUS:
                baseBean = new StatusBean(context);
                break;
        }
        return baseBean;
    }

    /**
     * The ids run in order from 0x300. A new bean type needs both a constant here and a case in
     * getBean, or getBean returns null for it.
     */
    public static final int BEAN_ID_FINGERPRINT_CHANLLENGE = 0x300;
    public static final int BEAN_ID_FINGERPRINT_REGISTER = 0x301;
    public static final int BEAN_ID_FINGERPRINT_UNREGISTER = 0x302;
    public static final int BEAN_ID_FINGERPRINT_STATUS = 0x303;
}
