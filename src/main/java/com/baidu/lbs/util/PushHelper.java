/*
 * Splits a push message id by position: its first character is the message type and its second is
 * the subtype, each returned as a one-character string, or "" when the id is too short.
 */
package com.baidu.lbs.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PushHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    /**
     * A null or empty id gives ""; for "ab12" the result is "a".
     */
    public static String getPushMsgType(String msgId) {
        if (PatchProxy.isSupport(new Object[] {msgId}, null, changeQuickRedirect, true, 6880, new Class[] {String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[] {msgId}, null, changeQuickRedirect, true, 6880, new Class[] {String.class}, String.class);
        }
        String result = "";
        if (msgId != null && msgId.length() > 0) {
            result = "" + msgId.charAt(0);
        }
        return result;
    }
    
    /**
     * Needs at least two characters: null or "a" gives "", while "ab12" gives "b".
     */
    public static String getPushMsgSubType(String msgId) {
        if (PatchProxy.isSupport(new Object[] {msgId}, null, changeQuickRedirect, true, 6881, new Class[] {String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[] {msgId}, null, changeQuickRedirect, true, 6881, new Class[] {String.class}, String.class);
        }
        String result = "";
        if (msgId != null && msgId.length() > 1) {
            result = "" + msgId.charAt(1);
        }
        return result;
    }
}
