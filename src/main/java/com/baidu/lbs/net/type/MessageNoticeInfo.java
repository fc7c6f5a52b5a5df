/*
 * Serializable data for one message notice: a title, content with an H5 variant, a subcontent link
 * and two buttons, each with a description and skip target. All fields are Strings.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class MessageNoticeInfo implements Serializable {
    public String content;
    public String content_h5;
    public String left_button_desc;
    public String left_button_skip;
    public String mid;
    public String message_strategy_type;
    public String message_type;
    public String package_size;
    public String right_button_desc;
    public String right_button_skip;
    public String subcontent;
    public String subcontent_skip;
    public String title;
}
