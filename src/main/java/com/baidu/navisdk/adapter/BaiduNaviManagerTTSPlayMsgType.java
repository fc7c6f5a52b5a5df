/*
 * Integer codes for the TTS playback start and end messages.
 */
package com.baidu.navisdk.adapter;

/**
 * TTS播放消息类型
 *
 */
public interface BaiduNaviManagerTTSPlayMsgType{
    public static final int PLAY_START_MSG = 0x01;

    public static final int PLAY_END_MSG = 0x02;
}
