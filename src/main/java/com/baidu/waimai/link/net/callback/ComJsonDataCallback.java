/*
 * Sets the JSON field names that JsonDataCallback reads for data, error number and error message
 * to "data", "error_no" and "error_msg".
 */
package com.baidu.waimai.link.net.callback;

import com.baidu.lbs.comwmlib.net.callback.JsonDataCallback;

public abstract class ComJsonDataCallback<T> extends JsonDataCallback<T> {

    @Override
    public String getDataKey() {
        return "data";
    }

    @Override
    public String getErrnoKey() {
        return "error_no";
    }

    @Override
    public String getErrmsgKey() {
        return "error_msg";
    }
}
