/*
 * Serializable pair of a title and its content text for account information.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class AccountInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String content;
    public String title;

}
