/*
 * Creates one VoiceprintController when the class is first initialized and keeps it in a
 * package-visible static field.
 */
package com.baidu.wallet.voice.controller;

public class VoiceprintControllerHolder {
    static VoiceprintController controller = null;
    static {
        controller = new VoiceprintController();
    }
}
