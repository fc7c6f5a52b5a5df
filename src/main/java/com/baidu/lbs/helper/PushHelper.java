/*
 * Splits a push message type code into its first character, the main type, and its second
 * character, the sub type; for example, "23" gives "2" and "3".
 */
package com.baidu.lbs.helper;

/**
 * 推送消息类型解析
 */
public class PushHelper {

    /**
     * 获取消息类型的大类
     *
     * @param msgType
     * @return
     */
    public static String getPushMsgType(String msgType) {
        String msg = "";
        if (msgType != null && msgType.length() > 0) {
            msg += msgType.charAt(0);
        }
        return msg;
    }

    /**
     * 获取消息类型的小类
     *
     * @param msgType
     * @return
     */
    public static String getPushMsgSubType(String msgType) {
        String msg = "";
        // A null code, or one shorter than two characters, yields an empty string.
        if (msgType != null && msgType.length() > 1) {
            msg += msgType.charAt(1);
        }
        return msg;
    }
}
