/*
 * Holds one open timed event's id, label and start time between DurationStartTask and
 * DurationEndTask.
 */
package com.baidu.wallet.base.stastics;

public class DurationRecord {

    String eventId;
    String label;
    long startTime;
    final StatEventDispatcher owner;

    DurationRecord(StatEventDispatcher stateventdispatcher)
    {
        owner = stateventdispatcher;
    }
}
