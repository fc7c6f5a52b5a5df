package com.baidu.navisdk.adapter;

/**
 * 引擎初始化监听接口
 * 
 * 
 */
public interface BaiduNaviManager$NaviInitListener extends BNaviBaseCallback {

    /**
     * 引擎开始初始化
     */
    public void initStart();

    /**
     * 引擎初始化成功
     */
    public void initSuccess();

    /**
     * 引擎初始化失败
     */
    public void initFailed();

    /**
     * 引擎鉴权结果
     * 
     * @param status
     *            鉴权状态
     */
    void onAuthResult(int status, String msg);
}
