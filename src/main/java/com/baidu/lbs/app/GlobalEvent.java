/*
 * Defines app-wide events posted on the default greenrobot EventBus: each static send method
 * builds a GlobalEvent carrying one int code in msg, and only the marketing status event also
 * carries a string in what. Subscribers registered on that same default bus receive the object and
 * tell events apart by comparing msg with these code fields. The codes other than 14 are non-final
 * statics, so reassigning one at runtime changes both what is sent and what subscribers compare
 * against.
 */
package com.baidu.lbs.app;

import de.greenrobot.event.EventBus;

/**
 * 全局事件定义，通过 EventBus 发送
 */
public class GlobalEvent {

    /**
     * The first codes are mutable statics. All must stay distinct so that msg can identify which send
     * method posted the event.
     */
    public static int MSG_MANUAL_LOGIN_FINISH = 0;
    public static int MSG_AUTO_LOGIN_CHECK_LOGIN = 1;
    public static int MSG_FIND_PWD_FINISH = 2;
    public static int MSG_MANAGE_ORDER_REFRESH_DATA = 3; // order manage 页 做数据 刷新
    public static int MSG_MANAGE_ORDER_REFRESH_VIEW = 4;
    public static int MSG_ORDER_DETAIL_FINISH = 5;
    public static int MSG_ORDER_DETAIL_REFRESH_DATA = 6;
    public static int MSG_ORDER_DETAIL_REFRESH_DATA_ALERT = 7;
    public static int MSG_ORDER_DETAIL_REFRESH_VIEW_SCROLL = 8;
    /**
     * The codes are not in numeric order: 13 sits here and the final 14 is declared below, so
     * check every value when adding one.
     */
    public static int MSG_ORDER_DETAIL_REFRESH_TIME_OVER = 13;
    public static int MSG_ORDER_NOTICE_REFRESH_DATA = 9; // 通知消息刷新数据

    public static int MSG_ORDER_CANCEL_DIALOG_ACTIVITY_FINISH = 11;
    public static int MSG_PREPARE_ORDER_REFRESH = 12;
    // constants, so that a switch can name them
    public static final int MSG_MARKETING_ON_STATUS_SELECTED = 14; // 营销活动按状态筛选，状态在 what 中

    /**
     * Both constructors overwrite the -1 default, so every event built here has a real code.
     */
    public int msg = -1;

    /**
     * Package-private, so code outside com.baidu.lbs.app must use the send methods to post events.
     */
    GlobalEvent(int msg) {
        this.msg = msg;
    }

    /**
     * Extra value of the event, e.g. the selected marketing status.
     */
    public String what;

    /**
     * Events from the one-argument constructor leave what null.
     */
    GlobalEvent(int msg, String what) {
        this.msg = msg;
        this.what = what;
    }

    public static void sendMsgManualLoginFinish() {
        EventBus.getDefault().post(new GlobalEvent(MSG_MANUAL_LOGIN_FINISH));
    }

    public static void sendMsgAutoLoginCheckLogin() {
        EventBus.getDefault().post(new GlobalEvent(MSG_AUTO_LOGIN_CHECK_LOGIN));
    }

    public static void sendMsgFindPwdFinish() {
        EventBus.getDefault().post(new GlobalEvent(MSG_FIND_PWD_FINISH));
    }

    public static void sendMsgManageOrderRefreshData() {
        EventBus.getDefault().post(new GlobalEvent(MSG_MANAGE_ORDER_REFRESH_DATA));
    }

    public static void sendMsgManageOrderRefreshView() {
        EventBus.getDefault().post(new GlobalEvent(MSG_MANAGE_ORDER_REFRESH_VIEW));
    }

    public static void sendMsgOrderDetailFinish() {
        EventBus.getDefault().post(new GlobalEvent(MSG_ORDER_DETAIL_FINISH));
    }

    public static void sendMsgOrderDetailRefreshData() {
        EventBus.getDefault().post(new GlobalEvent(MSG_ORDER_DETAIL_REFRESH_DATA));
    }

    public static void sendMsgOrderDetailRefreshDataAlert() {
        EventBus.getDefault().post(new GlobalEvent(MSG_ORDER_DETAIL_REFRESH_DATA_ALERT));
    }

    public static void sendMsgOrderDetailRefreshViewScroll() {
        EventBus.getDefault().post(new GlobalEvent(MSG_ORDER_DETAIL_REFRESH_VIEW_SCROLL));
    }

    public static void sendMsgOrderNoticeRefreshData() {
        EventBus.getDefault().post(new GlobalEvent(MSG_ORDER_NOTICE_REFRESH_DATA));
    }

    public static void sendMsgOrderTimeOver() {
        EventBus.getDefault().post(new GlobalEvent(MSG_ORDER_DETAIL_REFRESH_TIME_OVER));
    }

    public static void sendMsgOrderCancelDialogHide() {
        EventBus.getDefault().post(new GlobalEvent(MSG_ORDER_CANCEL_DIALOG_ACTIVITY_FINISH));
    }

    public static void sendMsgPrepareOrderRefresh() {
        EventBus.getDefault().post(new GlobalEvent((MSG_PREPARE_ORDER_REFRESH)));
    }

    /**
     * status is stored in what unchecked, so a null status reaches subscribers as null.
     */
    public static void sendMsgMarketingOnStatusSelected(String status) {
        EventBus.getDefault().post(new GlobalEvent(MSG_MARKETING_ON_STATUS_SELECTED, status));
    }
}
