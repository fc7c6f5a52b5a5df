/*
 * Wraps one upc_name list of strings, null until assigned.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

public class GoodsSugs implements Serializable {
    private static final long serialVersionUID = 1L;

    public List<String> upc_name;
}
