/*
 * Tinker-based Application that hands app startup to the DuApp delegate class.
 */
package com.baidu.lbs.app;

import com.tencent.tinker.loader.app.TinkerApplication;

public class DuAppProxy extends TinkerApplication {

    public DuAppProxy() {
        super(7, "com.baidu.lbs.app.DuApp");
    }
}
