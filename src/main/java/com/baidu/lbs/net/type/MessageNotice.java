/*
 * Carries one int flag, ivr_notice, as Serializable data.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class MessageNotice implements Serializable {
    public int ivr_notice;

}
