/*
 * Serializable base for statistic records: subclasses fill the protected jsonObject, and
 * formatToJson renders it as text, adding no keys of its own.
 */
package com.baidu.lbs.commercialism.login.statistic;

import com.baidu.lbs.net.http.SerializeJSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public abstract class StatisticInfo implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final long serialVersionUID = 1L;

    /**
     * Created once per instance and written to by subclass formatToJson calls, so keys persist
     * between calls.
     */
    protected SerializeJSONObject jsonObject = new SerializeJSONObject();

    public String formatToJson() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1622, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1622,
                new Class[0], String.class);
        }
        return jsonObject.toString();
    }
}
