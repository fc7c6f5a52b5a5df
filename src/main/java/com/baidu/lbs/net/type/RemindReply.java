/*
 * Serializable record of one reply to a reminder; every field is a String, so reply_type codes
 * arrive as text such as "1", not ints.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

/**
 * 提醒回复
 */
public class RemindReply implements Serializable {

    private static final long serialVersionUID = 1L;
    public String order_id;
    public String create_time;
    public String reply_msg;
    /** 回复类型， 1：申请延长时间；2：正常出品；3：延迟配送； */
    public String reply_type;
    public String reply_time;
}
