package com.baidu.navisdk.adapter;

import android.os.Bundle;

/**
 * 导航事件回调接口
 * 
 */
public interface BaiduNaviManager$NavEventListener extends BNaviBaseCallback {
    /**
     * 导航发生的通用事件
     * 
     * @param eventType
     *            事件类型
     * @param arg0
     *            通用参数1
     * @param arg1
     *            通用参数2
     * @param bundle
     *            通用对象
     */
    void onCommonEventCall(int eventType, int arg0, int arg1, Bundle bundle);
}
