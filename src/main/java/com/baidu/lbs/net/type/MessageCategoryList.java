/*
 * Pairs the business and system message categories. Either field is null unless set.
 */
package com.baidu.lbs.net.type;

public class MessageCategoryList {

    public MessageCategory business;
    public MessageCategory system;

}
