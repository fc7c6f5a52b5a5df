package com.baidu.speech.speakerrecognition.recorder;

import android.media.AudioRecord;
import android.os.Process;

import com.baidu.speech.speakerrecognition.publicutility.SpeechLogger;
import com.baidu.speech.speakerrecognition.utility.SpeechUtils;

/**
 * A {@link AudioRecord} wrapper. This class is mainly used to provide audio
 * data for speech recognition.
 * {@link SpeechRecorder} will capture audio data in 16kHz, 16-bit mono, and hand
 * them to the listener in audio chunks. All audio data are read asynchronously in a
 * separate thread.
 */
public class SpeechRecorder {
    
	/**
	 * Created nowhere in this class; any use of it depends on assignment from outside.
	 */
	PrivateAudioRecorder audioRecorder;

    public static int maxValue = Integer.MAX_VALUE;

    /**
     * Buffer size for {@link AudioRecord}: 16 kHz, mono, 16-bit PCM, at least the
     * minimum size the device requires.
     */
    private int bufferSize = Math.max(320000, 
    		AudioRecord.getMinBufferSize(16000, 16, 2));
    /**
     * Null until start() and again after release; every access on the record thread holds the
     * recorder's monitor.
     */
    AudioRecord audioRecord = null;
    RecorderListener listener;

    public int lastError = Integer.MIN_VALUE;
    private volatile boolean recording = false;
    private RecordThread recordThread;
    /**
     * Set just before startRecording(); with stopTime it fixes how many bytes a timed stop still
     * delivers.
     */
    long startTime = 0;
    private long stopTime = 0;
    /**
     * Total bytes already handed to the listener. bytesToRead subtracts it to find the remainder
     * after a timed stop.
     */
    int bytesRead = 0;
    /**
     * Set once a short (final) chunk is delivered, so the empty end marker is not sent a second
     * time.
     */
    boolean endSent = false;
    /* package */ volatile boolean stopped = false;
    private volatile boolean discardData = false;

    public static class RecordThread extends Thread {
        final SpeechRecorder recorder;
        private RecorderListener listener;

        public RecordThread(SpeechRecorder recorder, RecorderListener listener) {
            this.recorder = recorder;
            setName("AudioRecordThread");
            this.listener = listener;
        }

        @Override
        public void run() {
            // Reads must keep pace with the hardware buffer, so the thread runs at audio priority.
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);

            // starting recording
            synchronized (recorder) {
                if (recorder.stopped) {
                    // recorder stopped before starting to read.
                    return;
                }
                if (recorder.audioRecord == null
                        || recorder.audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                    // AudioRecord not initialized.
                    SpeechLogger.logE("AudioRecord init failed!");
                    recorder.setRecording(false);
                    if (recorder.audioRecord != null) {
                        recorder.audioRecord.release();
                        recorder.audioRecord = null;
                    }
                    // reset() clears recorder.listener, so a thread started with an older listener
                    // delivers nothing.
                    if (listener != null && listener == recorder.listener) {
                        listener.onStop(recorder, false);
                    }
                    return;
                }
                recorder.startTime = System.currentTimeMillis();
                recorder.audioRecord.startRecording();
            }

            // Read audio data in chunks of 8000 bytes until nothing is left to read.
            byte[] buffer = new byte[8000];
            int bytesToRead;
            // The loop goes on while recording, then drains data up to stopTime after a timed
            // stop. It ends once bytesToRead is zero or negative.
            while ((bytesToRead = recorder.bytesToRead(buffer.length)) > 0) {
                synchronized (recorder) {
                    // release() and reset() interrupt this thread; the check sits under the
                    // monitor so no read follows a release.
                    if (isInterrupted()) {
                        return;
                    }
                    int size = Math.min(bytesToRead, buffer.length);
                    int read = recorder.audioRecord.read(buffer, 0, size);
                    if (read <= 0) {
                        SpeechLogger.logE("read AudioRecord error: " + read);
                        if (listener != null && listener == recorder.listener) {
                            listener.onError(1001);
                        }
                        try {
                            recorder.audioRecord.stop();
                        } catch (IllegalStateException e) {
                            SpeechLogger.logV(e.toString());
                        }
                        recorder.audioRecord.release();
                        recorder.audioRecord = null;
                        // Marks the recorder as released so the final block below skips release().
                        recorder.stopped = true;
                        recorder.setRecording(false);
                        return;
                    }
                    SpeechLogger.logV("read size: " + read);
                    recorder.bytesRead += read;
                    // A full buffer is 8000 bytes; only the tail after a timed stop usually comes
                    // back shorter.
                    boolean isEnd = read < buffer.length;
                    AudioChunk chunk = new AudioChunk(
                            SpeechUtils.copyRange(buffer, 0, read), isEnd);
                    if (isEnd) {
                    	// a short read marks the end of the audio
                        recorder.endSent = true;
                    }
                    if (listener != null && listener == recorder.listener) {
                        listener.onAudioData(recorder, chunk);
                    }
                }
            }

            if (!recorder.endSent) {
                // no final chunk was sent yet: notify callback the end of audio
                AudioChunk chunk = new AudioChunk(new byte[0], true);
                if (listener != null && listener == recorder.listener) {
                    listener.onAudioData(recorder, chunk);
                }
            }

            synchronized (recorder) {
                // stopped means release() or the error path already freed audioRecord.
                if (recorder.stopped) {
                    // already released
                    return;
                }
                if (recorder.audioRecord != null) {
                    recorder.release();
                }
            }
        }
    }

    /**
     * Returns how many bytes may still be read; zero or less ends the read loop.
     */
    private int bytesToRead(int bufferLength) {
        int toRead;
        if (!recording) {
            if (stopped) {
                // -1 means stop receiving data
                toRead = -1;
            } else if (stopTime > startTime) {
                // stopped at a certain time point: read the data up to it
                int recordTime = (int) (stopTime - startTime);
                // time to bytes
                toRead = (int) (recordTime * 16000L * 2 / 1000 - bytesRead);
                SpeechLogger.logV("recorded time:" + recordTime
                        + ", bytes to read: " + toRead);
            } else {
                toRead = -1;
            }
        } else {
            toRead = bufferLength;
        }
        return toRead;
    }

    private synchronized void setRecording(boolean recording) {
        this.recording = recording;
    }

    private void createAudioRecord() {
        // voice recognition source, 16 kHz, mono, 16-bit PCM
        audioRecord = new AudioRecord(6, 16000, 16, 2, bufferSize);
    }

    /**
     * Runs at most once per recording; later calls find audioRecord null and return.
     */
    final void release() {
        synchronized (this) {
            if (audioRecord == null) {
                return;
            }
            try {
                audioRecord.stop();
            } catch (IllegalStateException e) {
                SpeechLogger.logV(e.toString());
            }
            audioRecord.release();
            audioRecord = null;
            // Only the first release notifies the listener, and not when the caller asked to
            // discard data.
            if (!stopped) {
                stopped = true;
                if (listener != null && !discardData) {
                    listener.onStop(this, true);
                }
            }
            // Makes the record thread return at its next interrupt check.
            recordThread.interrupt();
        }
    }

    /**
     * Stop recording, clear the listener and reset the recorder state.
     */
    public synchronized void reset() {
        // Cleared first so the running thread's identity check stops its callbacks before the
        // state is reset.
        listener = null;
        recordThread.interrupt();
        if (audioRecord != null) {
            // Has effect only while recording is still true.
            stop(true, false);
        }
        setRecording(false);
        startTime = 0;
        stopTime = 0;
        bytesRead = 0;
        endSent = false;
        stopped = false;
    }

    /**
     * Set {@link RecorderListener} to receive callback while data arrive.
     * @param listener a {@link RecorderListener} instance.
     */
    public void setListener(RecorderListener listener) {
        this.listener = listener;
    }

    /**
     * Stop the recording. If immediate is true, the recorder is released at once.
     * Otherwise the audio recorded up to this time point is still read.
     * 
     * @param immediate
     *            if set true, this method will always stop reading data
     *            immediately.
     * @param discardData
     *            if true, the listener is not notified when the recorder
     *            is released.
     */
    public void stop(boolean immediate, boolean discardData) {
        // Calling it repeatedly or before start() has no effect.
        if (!recording) {
            return;
        }
        recording = false;
        if (immediate) {
            if (discardData) {
                this.discardData = true;
            } else {
                this.discardData = false;
            }
            if (!stopped && audioRecord != null) {
                // Immediate stop releases now; the thread exits on interrupt without reading what
                // is buffered.
                release();
            }
        } else {
            this.discardData = false;
            // Timed stop: the thread keeps reading until the bytes recorded up to this moment are
            // delivered.
            stopTime = System.currentTimeMillis();
        }
    }

    /**
     * Check whether this recorder is accepting data.
     * @return true if the recording is in progress, otherwise return false.
     */
    public synchronized boolean isRecording() {
        return recording;
    }

    /**
     * Start obtaining data from Audio Recorder.
     */
    public void start() {
        // A second start while recording is ignored, so only one record thread exists at a time.
        if (isRecording()) {
            // AudioRecord is already on
            return;
        }

        createAudioRecord();
        setRecording(true);

        // start recording
        recordThread = new RecordThread(this, listener);
        recordThread.start();
    }

}
