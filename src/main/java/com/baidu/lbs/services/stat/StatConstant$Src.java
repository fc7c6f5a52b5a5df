/*
 * String constants identifying stat sources, mostly dotted page or dialog ids used as the src of a
 * stat event.
 */
package com.baidu.lbs.services.stat;

public abstract interface StatConstant$Src {
    String ID_HOME_PAGE_MESSAGE = "homepage.message"; // 消息
    String ID_HOME_PAGE_NEW_FUNCTION = "homepage.newfunction"; // 新功能入口
    String ID_HOME_PAGE_FEED = "homepage.feed"; // Feed 首页
    String EXT_HOME_PAGE_ID = "feed_stat_id"; // Feed 首页 stat_id

    String STAT_SAMPLE_TEST = "sample.test"; // 统计样本测试在线src
    /**
     * The space before "offline" makes StatUtils.sendStatistic treat this source as offline and
     * record only "sample.test", while the constant above is sent online.
     */
    String STAT_SAMPLE_TEST_OFFLINE = "sample.test offline"; // 统计样本测试离线src

    // 系统提示对话框
    String ID_SYSERROR_DIALOG = "syserrordialog";
    String ID_SYSERROR_DIALOG_CANCEL = "syserrordialog.cancel";
    String ID_SYSERROR_DIALOG_NEVER = "syserrordialog.never";
    String ID_SYSERROR_DIALOG_OK = "syserrordialog.ok";

    // 音量太小对话框
    String ID_VOLUME_TOO_SMALL_DIALOG = "volumetoosmalldialog";
    String ID_VOLUME_TOO_SMALL_DIALOG_CANCEL = "volumetoosmalldialog.cancel";
    String ID_VOLUME_TOO_SMALL_DIALOG_OK = "volumetoosmalldialog.ok";

}
