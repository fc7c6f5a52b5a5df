/*
 * Groups the string constants used for statistics events: Action holds the verbs recorded for an
 * event (show, click, collect, ready) and Src holds identifiers for the screens, dialogs, tabs and
 * buttons where those events happen.
 */
package com.baidu.lbs.services.offstat;

public class StatConstant {

    /**
     * Fields declared in an interface are implicitly public static final, so these are
     * compile-time constants that need no instance.
     */
    public interface Action {
        String STAT_ACT_SHOW = "show";
        String STAT_ACT_CLICK = "click";
        String STAT_ACT_COLLECT = "collect";
        String STAT_ACT_READY = "ready";
    }

    /**
     * Most identifiers are dotted paths, but a few, such as the sample and order-detail ones,
     * carry extra space-separated words after the dotted part, so the values cannot be treated as
     * single whitespace-free tokens.
     */
    public interface Src {

        //拓展参数id:
        String EXT_HOME_PAGE_ID = "feed_stat_id";

        /**
         * The offline variant is the same identifier followed by a space and "offline", the same
         * ending the two order-detail identifiers use.
         */
        String STAT_SAMPLE_TEST = "sample.test";
        String STAT_SAMPLE_TEST_OFFLINE = "sample.test offline";

        //没接达上限显示
        String ID_ORDER_DETAIL_SCORE_UNREACH_LIMIT = "order.detail.integral.notreached collect offline";
        //达到上限不显示
        String ID_ORDER_DETAIL_SCORE_REACH_LIMIT = "order.detail.integral.reach collect offline";
        //首页弹窗
        String ID_HOME_PAGE_FEED = "homepage.feed";
        String ID_HOME_PAGE_NEW_FUNCTION = "homepage.newfunction";
        //推送弹窗
        String ID_HOME_PAGE_MESSAGE = "homepage.message";
        //500弹窗
        String ID_SYSERROR_DIALOG = "syserrordialog";
        /**
         * The cancel, never and ok identifiers each add one dot-separated segment to the base
         * dialog identifier; the volume dialog below follows the same scheme.
         */
        String ID_SYSERROR_DIALOG_CANCEL = "syserrordialog.cancel";
        String ID_SYSERROR_DIALOG_NEVER = "syserrordialog.never";
        String ID_SYSERROR_DIALOG_OK = "syserrordialog.ok";
        String ID_VOLUME_TOO_SMALL_DIALOG = "volumetoosmalldialog";
        String ID_VOLUME_TOO_SMALL_DIALOG_CANCEL = "volumetoosmalldialog.cancel";
        String ID_VOLUME_TOO_SMALL_DIALOG_OK = "volumetoosmalldialog.ok";

        //评价页
        //已回复 列表 tab统计
        String ID_USER_EVALUATE_TAB_REPLIED_CLICK = "clientevaluate.replied.tagbutton";
        //消极点击 列表 tab统计
        String ID_USER_EVALUATE_TAB_NEGATIVE_CLICK = "clientevaluate.negative.tagbutton";
        //好评 列表 tab统计
        String ID_USER_EVALUATE_TAB_POSITIVE_CLICK = "clientevaluate.good.tagbutton";
        //中评 列表 tab统计
        String ID_USER_EVALUATE_TAB_NEUTRAL_CLICK = "clientevaluate.neutral.tagbutton";
        //未回复 列表 tab统计
        String ID_USER_EVALUATE_TAB_UNREPLY_CLICK = "clientevaluate.noreply.tagbutton";
        //未回复消极 列表 tab统计
        String ID_USER_EVALUATE_TAB_UNREPLY_NEGATIVE_CLICK = "clientevaluate.noreplynegative.tagbutton";
        //可以置顶 列表 tab统计
        String ID_USER_EVALUATE_TAB_CAN_SET_TOP_CLICK = "clientevaluate.cansettop.tagbutton";
        //回复点击 列表按钮统计
        String ID_USER_EVALUATE_REPLY_CLICK = "clientevaluate.cell.replybutton";
        //回复成功 列表按钮统计
        String ID_USER_EVALUATE_REPLY_SUCCESS = "clientevaluate.good.cell.replysuccess";
        //赚钱 列表按钮统计
        String ID_USER_EVALUATE_ZHUANQIAN_SHOW = "zhuanqian.cell.show";
        /**
         * Go by the values, not the names: the value ending in ".click" belongs to ORDER_CLICK,
         * while ZHUANQIAN_CLICK's value ends in "clientevaluate".
         */
        String ID_USER_EVALUATE_ZHUANQIAN_CLICK = "zhuanqian.cell.clientevaluate";
        String ID_USER_EVALUATE_ORDER_CLICK = "zhuanqian.cell.click";
        //取消置顶 列表按钮统计
        String ID_USER_EVALUATE_TAB_UN_SET_TOP_CLICK = "clientevaluate.cell.canceltopbutton";
        //置顶 列表按钮统计
        String ID_USER_EVALUATE_TAB_SET_TOP_CLICK = "clientevaluate.cell.settopbutton";
        //置顶成功 列表按钮统计
        String ID_USER_EVALUATE_SET_TOP_SUCCESS = "clientevaluate.cell.settopsuccess";
    }
}
