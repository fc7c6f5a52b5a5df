/*
 * Serializable wrapper holding an array of AccountInfo entries under account_info.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class AccountInfoList implements Serializable {
    private static final long serialVersionUID = 1L;

    public AccountInfo[] account_info;

}
