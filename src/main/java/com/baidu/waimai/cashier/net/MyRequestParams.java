/*
 * Request params that can export the URL params as "key=value" strings.
 */
package com.baidu.waimai.cashier.net;

import com.baidu.lbs.comwmlib.net.RequestParams;

import java.util.Map;

public class MyRequestParams extends RequestParams {

    /**
     * Builds one "key=value" string per URL param, in the map's own iteration order, with no
     * sorting done here; for example {a:1} gives ["a=1"].
     */
    public String[] getSortParams() {
        int index = 0;
        String[] sortedParams = new String[getUrlParams().entrySet().size()];
        for (Map.Entry<String, String> lpentry : getUrlParams().entrySet()) {
            sortedParams[index] = (String) lpentry.getKey() + "=" + (String) lpentry.getValue();
            index++;
        }
        return sortedParams;
    }

}
