package com.baidu.lbs.manager;

/**
 * Thrown and caught inside the manager only to print a stack trace.
 */
public class BaseWebActivityTrackManager$WebActivityTrackerExecption extends Exception {
    final BaseWebActivityTrackManager manager;

    BaseWebActivityTrackManager$WebActivityTrackerExecption(BaseWebActivityTrackManager manager, String message) {
        super(message);
        this.manager = manager;
    }
}
