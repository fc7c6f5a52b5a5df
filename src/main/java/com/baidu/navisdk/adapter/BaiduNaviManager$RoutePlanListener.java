package com.baidu.navisdk.adapter;

/**
 * 算路回调监听接口
 * 
 * 
 */
public interface BaiduNaviManager$RoutePlanListener extends BNaviBaseCallback {

    /**
     * 算路成功，跳转导航页
     * 
     * 无入参
     */
    void onJumpToNavigator();

    /**
     * 算路失败通知，需要做失败处理
     * 
     * 无入参
     */
    void onRoutePlanFailed();
    
}
