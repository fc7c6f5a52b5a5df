/*
 * Acts as an X509 trust manager that writes certificate details to the Android log. Server chains
 * and the list of accepted issuers come from the platform's default trust manager, which is
 * rebuilt from the system key store on each call instead of being kept.
 */
package com.baidu.waimai.pass.util;

import android.util.Log;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllManager implements X509TrustManager {

    private static final String TAG = "TrustAllManager";

    /**
     * Initialising the factory with a null KeyStore makes it use the default system store. The
     * first X509TrustManager it offers is returned, and a KeyStoreException is thrown if there is
     * none.
     */
    private static X509TrustManager platformTrustManager() throws GeneralSecurityException {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init((KeyStore) null);
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        throw new KeyStoreException("No X509TrustManager available");
    }

    private void print(X509Certificate x509Certificate) {
        // version
        int version = x509Certificate.getVersion();
        // signature name
        String sigName = x509Certificate.getSigAlgName();
        // type
        String type = x509Certificate.getType();
        // algorithm name
        String algorithm = x509Certificate.getPublicKey().getAlgorithm();
        // serial number
        BigInteger serialNum = x509Certificate.getSerialNumber();
        // principal name
        String principalname = x509Certificate.getIssuerDN().getName();

        // The issuer DN is logged under the label principalname, not the certificate's subject.
        Log.i(TAG, "version=" + version + ", sinname=" + sigName + ", type=" + type + ", algorname=" + algorithm
                + ", serialnum=" + serialNum + ", principalname=" + principalname);
    }

    public void checkClientTrusted(X509Certificate[] chain, String authType) {
        if (chain != null) {
            for (int i = 0; i < chain.length; i++) {
                print(chain[i]);
            }
        }
        Log.e(TAG, "checkClientTrusted. authType=" + authType);
    }

    public void checkServerTrusted(X509Certificate[] chain, String authType) {
        try {
            platformTrustManager().checkServerTrusted(chain, authType);
        } catch (GeneralSecurityException e) {
            Log.e(TAG, "checkServerTrusted failed. authType=" + authType);
            // Any failure from the platform check surfaces as an unchecked
            // IllegalArgumentException that carries the original cause, whether the chain was
            // rejected or no trust manager could be built.
            throw new IllegalArgumentException(e);
        }
    }

    public X509Certificate[] getAcceptedIssuers() {
        try {
            return platformTrustManager().getAcceptedIssuers();
        } catch (GeneralSecurityException e) {
            // If the platform trust manager cannot be built, callers get null here rather than an
            // empty array.
            return null;
        }
    }

}
