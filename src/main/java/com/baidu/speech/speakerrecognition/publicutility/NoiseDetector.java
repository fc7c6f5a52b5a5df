package com.baidu.speech.speakerrecognition.publicutility;

import com.baidu.speech.speakerrecognition.recorder.AudioChunk;
import com.baidu.speech.speakerrecognition.recorder.RecorderListener;
import com.baidu.speech.speakerrecognition.recorder.SpeechRecorder;
import com.baidu.speech.speakerrecognition.utility.SpeechUtils;

/**
 * Records a short piece of audio and reports whether there is too much
 * noise in the environment.
 */
public class NoiseDetector {
    /**
     * Error Code when detection is started after the detector was cancelled or has completed
     */
    public final static int ERROR_DETECTOR_OUT_OF_DATE = -101;
    /**
     * Error Code when the AudioRecord of the recorder could not be initialized.
     */
    public final static int ERROR_RECORDER_INIT_FAILED = -100;
    NoiseDetectorListener listener;

    volatile boolean cancelled = false;
    byte[] pcmBuffer;
    int sampleCount = 0;
    /**
     * Compared in decibels: 10·log10 of the mean squared sample value.
     */
    private int threshold = 65; // when level < threshold, it's silence
    SpeechRecorder recorder;

    /**
     * 
     * @param pcmSamples
     *            audio data sample
     * 
     * @return -1 if there are too few samples, 0 if the background is quiet,
     *         1 if the background level reaches the threshold.
     */
    final int detectNoise(short[] pcmSamples) {
        // Needs 16000 samples, one second at 16 kHz; fewer gives -1.
        if (pcmSamples == null || pcmSamples.length < 16000) {
            return -1;
        }
        // Only samples 8000 to 15999, the second half-second, count toward the level.
        int startIndex = 8000;
        // 统计后半段采样电平平方平均累加和。
        float sum = 0;
        for (int i = startIndex; i < 16000; i++) {
            // Each square is at most 32768² = 2^30 and fits an int; the float holds the running
            // sum.
            sum += pcmSamples[i] * pcmSamples[i];
        }
        // Example: amplitude 100 gives mean square 10000, i.e. 40 dB → silence. Amplitude 2000
        // gives 4,000,000, about 66 dB → noise. An all-zero signal gives -Infinity, i.e. silence.
        float avg = (float) (Math.log10(sum / (16000 - startIndex)) * 10);
        if (avg < threshold) {
            // silence
            return 0;
        } else {
            // not silence
            return 1;
        }
    }

    private void initRecorder() {
        recorder = new SpeechRecorder();
        recorder.setListener(new DetectorCallback(this));
        sampleCount = 0;
        pcmBuffer = null;
    }

    /**
     * Cancel the current detection and stop recording immediately.
     */
    public void cancel() {
        // Set before stopping so callbacks already under way drop their data.
        cancelled = true;
        if (recorder != null) {
            recorder.stop(true, true);
        }
    }

    /**
     * Start recording and detect the noise level. The result is returned
     * with the value in {@link NoiseDetectorListener#onComplete(int)}
     */
    public void performNoiseDetection() {
        // A detector is single-use: once cancelled, or after a result is reported, it only reports
        // out-of-date.
        if (cancelled) {
            listener.onComplete(ERROR_DETECTOR_OUT_OF_DATE);
        } else {
            // Each run gets a new recorder and an empty buffer.
            initRecorder();
            recorder.start();
        }
    }

    public void setNoiseDetectorListener(NoiseDetectorListener listener) {
        this.listener = listener;
    }

    public void setNoiseThreshold(int threshold) {
        this.threshold = threshold;
    }

    /**
     * Listener class for {@link SpeechRecorder#setListener}. This class is
     * used to analyze pcm data read by {@link SpeechRecorder}. 
     */
    public static class DetectorCallback implements RecorderListener {

        final NoiseDetector detector;

        DetectorCallback(NoiseDetector detector) {
            this.detector = detector;
        }

        @Override
        public void onError(int errorCode) {
            detector.listener.onComplete(errorCode);
        }

        @Override
        public void onStart(SpeechRecorder recorder) {
            // do nothing
        }

        @Override
        public void onAudioData(SpeechRecorder recorder, AudioChunk chunk) {
            if (detector.cancelled) {
                return;
            }
            SpeechLogger.logV("call back size: " + chunk.data.length);
            // Counts bytes, not samples; 32000 bytes are the 16000 samples detectNoise needs.
            detector.sampleCount += chunk.data.length;
            detector.pcmBuffer = SpeechUtils.concat(detector.pcmBuffer, chunk.data);
            if (detector.sampleCount >= 32000 && detector.sampleCount - chunk.data.length < 32000) {
                // enough data: stop recording and analyze it
                detector.recorder.stop(true, false);
                new DetectionThread(this).start();
            }
        }

        @Override
        public void onStop(SpeechRecorder recorder, boolean success) {
            // false comes only from an AudioRecord that failed to initialize.
            if (!success) {
                detector.listener.onComplete(ERROR_RECORDER_INIT_FAILED);
            }
        }

        public static class DetectionThread extends Thread {
            final DetectorCallback callback;

            DetectionThread(DetectorCallback callback) {
                this.callback = callback;
            }

            @Override
            public void run() {
                short[] pcmSamples = SpeechUtils.toShorts(callback.detector.pcmBuffer);
                int noise = callback.detector.detectNoise(pcmSamples);
                if (!callback.detector.cancelled && callback.detector.listener != null) {
                    // Marked before reporting so the result is delivered once and later starts
                    // report out-of-date.
                    callback.detector.cancelled = true;
                    callback.detector.listener.onComplete(noise);
                }
            }
        }
    }

}
