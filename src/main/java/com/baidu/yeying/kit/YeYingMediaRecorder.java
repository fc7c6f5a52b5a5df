/*
 * Records microphone audio as 8 kHz mono AMR-NB into a fixed cache file for a web page and returns
 * it Base64-encoded. startRecord, callable from JavaScript, posts setup to the WebView's UI
 * thread. There a new MediaRecorder is configured and started, and updateMicStatus begins
 * reporting a loudness level to the bridge every SPACE ms while mRecorder is non-null. stopRecord
 * stops and releases the recorder through clearRecorder, reads the file into a map of format
 * fields plus Base64 data, and deletes the file. mRecorder and mFileName are the shared state, and
 * setContext and setJsBridge must be called before recording.
 */
package com.baidu.yeying.kit;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class YeYingMediaRecorder {

	private static final String LOG_TAG = "AUDIO_RECORD";
	MediaRecorder mRecorder = null;
	private Context context = null;
	String mFileName = "";
	private final Handler mHandler = new Handler();
	private Runnable mUpdateMicStatusTimer = new Runnable() {
		public void run() {
			updateMicStatus();
		}
	};
	private int BASE = 1;
	private int SPACE = 100;
	YeYingJsBridge jsBridge;

	/**
	 * Called right after start: a zero-length file encodes to empty text and is turned into an
	 * IOException, which sends startRecord into its failure path.
	 */
	final void checkFile() throws IOException {
		File file = new File(mFileName);
		byte[] data = loadFile(file);
		String amrStream = Base64.encodeToString(data, Base64.DEFAULT);
		if (amrStream == null || amrStream.trim().length() == 0)
			throw new IOException();
	}

	/**
	 * Release and nulling run even when stop throws, so the updateMicStatus polling chain ends
	 * once mRecorder is null.
	 */
	final void clearRecorder() {
		if (mRecorder != null) {
			try {
				mRecorder.stop();
			} catch (Exception e) {
				Log.e(LOG_TAG, "clear recorder failed");
			} finally {
				mRecorder.release();
				mRecorder = null;
			}
		}
	}

	final void initFileName() {
		try {
			mFileName = new File(context.getCacheDir(), "audiorecord.amr")
					.getAbsolutePath();
		} catch (Exception e) {
			Log.e(LOG_TAG, "init filename failed" + e);
		}
	}

	/**
	 * Reads until the buffer sized from file.length() is full or the stream ends; a short read
	 * throws, so a file that shrank while being read is rejected.
	 */
	private byte[] loadFile(File file) throws IOException {
		InputStream is = new FileInputStream(file);
		byte[] buffer = new byte[(int) file.length()];
		int offset = 0;
		int numRead = 0;
		while (offset < buffer.length
				&& (numRead = is.read(buffer, offset, buffer.length - offset)) >= 0) {
			offset += numRead;
		}
		if (offset < buffer.length) {
			is.close();
			throw new IOException("Could not completely read file "
					+ file.getName());
		}
		is.close();
		return buffer;
	}

	final void updateMicStatus() {
		if (mRecorder != null) {
			double ratio = (double) mRecorder.getMaxAmplitude() / BASE;
			if (ratio > 1) {
				// The cast truncates the logarithm before scaling: amplitude 3000 gives log10
				// 3.48, truncated to 3, then 3*8/5 = 4.
				int powerLevel = (int) Math.log10(ratio) * 8 / 5;
				powerLevel = powerLevel > 9 ? 9 : powerLevel;
				Log.d(LOG_TAG, "powerLevel：" + powerLevel);
				jsBridge.naCallReceiveRecordMeter(powerLevel);
			}

			// Reschedules itself every SPACE (100) ms; the chain stops on the first call after
			// clearRecorder nulls mRecorder.
			mHandler.postDelayed(mUpdateMicStatusTimer, SPACE);
		}
	}

	public Context getContext() {
		return context;
	}

	public YeYingJsBridge getJsBridge() {
		return jsBridge;
	}

	public boolean hasRecordPermission() {
		int p = 0;
		// PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when all three
		// permissions are granted.
		p += context.checkCallingOrSelfPermission("android.permission.RECORD_AUDIO");
		p += context
				.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
		p += context
				.checkCallingOrSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
		return p == PackageManager.PERMISSION_GRANTED;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setJsBridge(YeYingJsBridge jsBridge) {
		this.jsBridge = jsBridge;
	}

	@JavascriptInterface
	public void startRecord() {
		if (!hasRecordPermission()) {
			jsBridge.naCallRecognizeAudio(null);
			return;
		}
		// The Thread object is used only as a Runnable: View.post runs it on the WebView's UI
		// thread, not on a thread of its own.
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				// Any earlier recorder is stopped first so two never write the same file.
				clearRecorder();
				initFileName();
				try {
					mRecorder = new MediaRecorder();
					mRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
					mRecorder
							.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
					mRecorder.setAudioEncodingBitRate(16);
					mRecorder.setAudioSamplingRate(8000);
					mRecorder.setAudioChannels(1);
					mRecorder
							.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
					// Recording stops itself after 60 seconds.
					mRecorder.setMaxDuration(60000);
					mRecorder.setOutputFile(mFileName);
					mRecorder.prepare();
					mRecorder.start();
					Date startDate = new Date();
					Log.i("RECORD_START", "record startTime" + startDate);
					updateMicStatus();
					checkFile();
				} catch (Exception e) {
					Log.e(LOG_TAG, "start mediaRecorder failed" + e);
					clearRecorder();
					jsBridge.naCallRecognizeAudio(null);
				}
			}
		});
		jsBridge.getWebView().post(t);
	}

	public Map<String, String> stopRecord() {

		Map<String, String>resultMap=new HashMap<String,String>();

		// An empty map, also returned when reading fails, tells the caller nothing was recorded.
		if (!hasRecordPermission() || mRecorder == null)
			return resultMap;
		try {
			Thread.sleep(200);
			clearRecorder();
			File file = new File(mFileName);
			byte[] data = loadFile(file);
			String amrStream = Base64.encodeToString(data, Base64.DEFAULT);
			Log.i("RECORD_STOP", "amr length:" + file.length());
			Log.i("RECORD_STOP", "amr data:" + amrStream);
			
			resultMap.put("format", "amr");
			
			resultMap.put("rate", "8000");
			resultMap.put("channel", "1");
			resultMap.put("len", String.valueOf(file.length()));
			resultMap.put("speech", amrStream);
			
			// The cache file is deleted only after a successful read; on failure it stays until
			// the next recording reuses the same path.
			file.delete();
		} catch (Exception e) {
			Log.i("RECORD_STOP", "stop record failed" + e);
		}
		return resultMap;

	}

}
