/*
 * Holds the protocol and host for two server base URLs and builds each URL by joining the two. A
 * single instance is created through a holder class. Setters replace either part directly, and
 * changeProtocol updates the protocol of a host that appears in a server-supplied list. Static
 * public fields carry separate connection settings as a host, a scheme and a port.
 */
package com.baidu.lbs.manager;

import com.baidu.lbs.net.type.EnvironmentProtocolCouple;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class PlatformEnvironmentManager {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The protocol strings carry their own "://" separator, because the getters join protocol and
     * host with nothing in between.
     */
    private String SERVER_URL_CRM_PROTOCOL = "https://";
    private String SERVER_URL_CRM = "host-one.example";

    private String SERVER_URL_COMMIT_PROTOCOL = "https://";
    private String SERVER_URL_COMMIT = "host-two.example";

    /**
     * Mutable static settings; nothing in this class reads them.
     */
    public static String URL_PASS_SDK = "host-three.example";
    public static String URL_PASS_PROTOCOL = "https";
    public static int URL_PASS_SDK_PORT = 443;

    /**
     * The JVM initializes this holder class once, on the first getInstance call, and that creates
     * the instance.
     */
    private static class PlatformEnvironmentHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        static PlatformEnvironmentManager instance = new PlatformEnvironmentManager();
    }

    public static PlatformEnvironmentManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5390,
                new Class[0], PlatformEnvironmentManager.class)) {
            return (PlatformEnvironmentManager) PatchProxy.accessDispatch(new Object[0], null,
                    changeQuickRedirect, true, 5390,
                    new Class[0], PlatformEnvironmentManager.class);
        }

        return PlatformEnvironmentHolder.instance;
    }

    PlatformEnvironmentManager() {
    }

    public String getCRMEnv() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5391,
                new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, 5391, new Class[0],
                    String.class);
        }

        return SERVER_URL_CRM_PROTOCOL + SERVER_URL_CRM;
    }

    public String getCOMMITEnv() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5392,
                new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, 5392, new Class[0],
                    String.class);
        }

        return SERVER_URL_COMMIT_PROTOCOL + SERVER_URL_COMMIT;
    }

    public void setCrmProtocol(String protocol) {
        this.SERVER_URL_CRM_PROTOCOL = protocol;
    }

    public void setCrmDomain(String domain) {
        this.SERVER_URL_CRM = domain;
    }

    /**
     * Replaces the commit protocol as given, with no check; it must include the separator to form
     * a URL.
     */
    public void setCommitProtocal(String protocol) {
        this.SERVER_URL_COMMIT_PROTOCOL = protocol;
    }

    public void setCommitDomain(String domain) {
        this.SERVER_URL_COMMIT = domain;
    }

    /**
     * For each list entry whose domain equals a current host, that host's protocol is replaced;
     * when several entries match, the last one wins. A null list leaves everything unchanged.
     */
    public void changeProtocol(List<EnvironmentProtocolCouple> environmentProtocolCoupleList) {
        if (PatchProxy
                .isSupport(new Object[]{environmentProtocolCoupleList}, this, changeQuickRedirect,
                        false, 5393, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{environmentProtocolCoupleList}, this,
                    changeQuickRedirect,
                    false, 5393, new Class[]{List.class}, void.class);
            return;
        }

        if (environmentProtocolCoupleList != null) {
            for (EnvironmentProtocolCouple protocolDomain : environmentProtocolCoupleList) {
                if (SERVER_URL_COMMIT.equals(protocolDomain.domain)) {
                    this.SERVER_URL_COMMIT_PROTOCOL = protocolDomain.protocol;
                }
                if (SERVER_URL_CRM.equals(protocolDomain.domain)) {
                    this.SERVER_URL_CRM_PROTOCOL = protocolDomain.protocol;
                }
            }
        }
    }
}
