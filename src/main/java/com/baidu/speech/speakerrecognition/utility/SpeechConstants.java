package com.baidu.speech.speakerrecognition.utility;

/**
 * Some constants for internal components.
 */
public class SpeechConstants {

    /**
     * Starts as null; this class never assigns it.
     */
    public static String logTag = null; 
}
