/*
 * Groups string constants for stat records. Action holds the verbs collect, ready, click and show,
 * and Src holds source identifiers for home page parts plus a sample test source.
 */
package com.baidu.lbs.stat;

public class StatConstant {

    /**
     * 统计动作
     * 
     */
    public interface Action {
        // 添加
        public static final String STAT_ACT_COLLECT = "collect";
        // 准备
        public static final String STAT_ACT_READY = "ready";
        // 点击
        public static final String STAT_ACT_CLICK = "click";
        // 展示
        public static final String STAT_ACT_SHOW = "show";
    }

    /**
     * 统计Src字符串
     * 
     */
    public interface Src {

        // home page ids
        public static final String ID_HOME_PAGE_FEED = "homepage.feed";
        public static final String ID_HOME_PAGE_MESSAGE = "homepage.message";
        public static final String ID_HOME_PAGE_NEW_FUNCTION = "homepage.newfunction";

        public static final String EXT_HOME_PAGE_ID = "feed_stat_id";

        public static final String STAT_SAMPLE_TEST = "sample.test";
        /**
         * Differs from the id above only by a space and the word offline.
         */
        public static final String STAT_SAMPLE_TEST_OFFLINE = "sample.test offline";
    }
}
