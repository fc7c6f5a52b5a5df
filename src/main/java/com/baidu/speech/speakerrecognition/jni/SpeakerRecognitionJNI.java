/*
 * Loads the baiduSpeaker native library during class initialization and declares one static native
 * method that fills a Vector.
 */
package com.baidu.speech.speakerrecognition.jni;

import java.util.Vector;

public class SpeakerRecognitionJNI {
	
    static {
    	System.loadLibrary("baiduSpeaker");
    }
	
	public static native int generateText(int speakerCode, int groupCode, int secret, int key, String inputString, Vector result);
}
