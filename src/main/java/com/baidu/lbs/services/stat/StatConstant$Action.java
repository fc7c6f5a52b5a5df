/*
 * Declares four string constants naming stat actions, such as click or show.
 */
package com.baidu.lbs.services.stat;

public abstract interface StatConstant$Action {
    String STAT_ACT_READY = "ready";
    String STAT_ACT_CLICK = "click";
    String STAT_ACT_SHOW = "show";
    String STAT_ACT_COLLECT = "collect";
}
