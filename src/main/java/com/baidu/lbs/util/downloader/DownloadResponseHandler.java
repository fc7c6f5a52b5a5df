/*
 * handleResponseData does the whole transfer in one call: it checks the response, streams the body
 * into a temporary file and renames that file over the target. setInterrupted can stop the read
 * loop at any point, and the partial file is then discarded. The progress timer runs on its own
 * thread and reads the size counters that the read loop updates, which is why those fields are
 * volatile.
 */
package com.baidu.lbs.util.downloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

import de.greenrobot.event.EventBus;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;

/**
 * Writes a download's body to its file and reports through EventBus: progress in percent once a
 * second while the timer runs, then success, or failure with a DownloadListener error code. The
 * body goes to a ".tmp" file first, which replaces the target only when complete.
 */
public class DownloadResponseHandler {
    private static final int BUFFER_SIZE = DownloadTask.HTTP_REQUEST_BLOCK_SIZE;
    private static final long PROGRESS_PERIOD = 1000;

    private final String mFilePath;
    private final DownloadListener mListener;
    private final String mTaskIdentity;
    /**
     * Volatile so that a value set from another thread is seen by the read loop and by the timer
     * thread.
     */
    private volatile boolean mInterrupted = false;
    /**
     * Stays -1 until a response arrives. An unknown content length leaves it zero or negative, and
     * postProgress then posts nothing.
     */
    private volatile long mTotalSize = -1;
    private volatile long mDownloadedSize = 0;
    private Timer mProgressTimer;

    public DownloadResponseHandler(String filePath, DownloadListener listener, String taskIdentity) {
        mFilePath = filePath;
        mListener = listener;
        mTaskIdentity = taskIdentity;
    }

    public void setInterrupted(boolean interrupted) {
        mInterrupted = interrupted;
    }

    /**
     * A read error is thrown so the task can retry; a status other than 200 or a write error ends
     * the download as a failure.
     */
    public void handleResponseData(HttpResponse response) throws IOException {
        // An interrupt that comes before any data ends the call quietly, with no failure event.
        if (mInterrupted) {
            return;
        }
        if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
            onFailure(DownloadListener.ERROR_NETWORK);
            return;
        }
        HttpEntity entity = response.getEntity();
        if (entity == null) {
            onFailure(DownloadListener.ERROR_NETWORK);
            return;
        }
        mTotalSize = entity.getContentLength();
        mDownloadedSize = 0;
        File target = new File(mFilePath);
        // Writing to a side file keeps any existing target intact until the new body is complete.
        File tmp = new File(mFilePath + ".tmp");
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            onFailure(DownloadListener.ERROR_DISK);
            return;
        }
        InputStream in = entity.getContent();
        FileOutputStream out;
        try {
            // The input stream is already open at this point, so it is closed before the disk
            // error is reported.
            out = new FileOutputStream(tmp);
        } catch (IOException e) {
            in.close();
            onFailure(DownloadListener.ERROR_DISK);
            return;
        }
        try {
            byte[] buffer = new byte[BUFFER_SIZE];
            int n;
            // The interrupt flag is checked before every read, so a stop takes effect within one
            // block. An IOException from read propagates once the finally block has closed both
            // streams.
            while (!mInterrupted && (n = in.read(buffer)) != -1) {
                try {
                    out.write(buffer, 0, n);
                } catch (IOException e) {
                    onFailure(DownloadListener.ERROR_DISK);
                    return;
                }
                mDownloadedSize += n;
            }
        } finally {
            try {
                out.close();
            } catch (IOException ignored) {
            }
            in.close();
        }
        // An interrupted download leaves no partial file behind and posts no event.
        if (mInterrupted) {
            tmp.delete();
            return;
        }
        // Clears the destination so that the rename can put the new file in its place.
        if (target.exists()) {
            target.delete();
        }
        if (!tmp.renameTo(target)) {
            onFailure(DownloadListener.ERROR_DISK);
            return;
        }
        // A final progress event goes out before success, so listeners see 100 whenever the length
        // was known and fully read.
        postProgress();
        DownloadSuccessEvent event = new DownloadSuccessEvent();
        event.setTaskIdentity(mTaskIdentity);
        EventBus.getDefault().post(event);
    }

    public void onFailure(int reason) {
        DownloadFailureEvent event = new DownloadFailureEvent();
        event.setTaskIdentity(mTaskIdentity);
        event.setFailureReason(reason);
        EventBus.getDefault().post(event);
    }

    private void postProgress() {
        if (mTotalSize <= 0) {
            return;
        }
        DownloadProgressEvent event = new DownloadProgressEvent();
        event.setTaskIdentity(mTaskIdentity);
        // Multiplying before dividing keeps integer precision: 524288 bytes of 2097152 gives
        // 524288 * 100 / 2097152 = 25.
        event.setProgress((int) (mDownloadedSize * 100 / mTotalSize));
        EventBus.getDefault().post(event);
    }

    public synchronized void startProgressTimer() {
        // Cancels any earlier timer, so repeated starts never leave two timers posting.
        stopProgressTimer();
        // A daemon timer thread, which does not keep the process alive. The first tick comes one
        // period after start, then one every period.
        mProgressTimer = new Timer("DownloadProgress", true);
        mProgressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                postProgress();
            }
        }, PROGRESS_PERIOD, PROGRESS_PERIOD);
    }

    public synchronized void stopProgressTimer() {
        if (mProgressTimer != null) {
            mProgressTimer.cancel();
            mProgressTimer = null;
        }
    }
}
