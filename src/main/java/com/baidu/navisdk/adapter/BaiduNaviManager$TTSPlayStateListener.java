package com.baidu.navisdk.adapter;

/**
 * 引擎TTSPlay状态回调接口
 * 
 * 
 */
public interface BaiduNaviManager$TTSPlayStateListener extends BNaviBaseCallback {

    /**
     * TTS开始播放
     */
    public void playStart();

    /**
     * TTS播放结束
     */
    public void playEnd();
}
