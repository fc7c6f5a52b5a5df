/*
 * Two Strings describing an order cancellation. Nothing here checks the status value.
 */
package com.baidu.lbs.net.type;

public class OrderCancelInfo {

    /**
     * 取消原因
     */
    public String cancel_reason;

    /**
     * 取消原因主动取消 用户取消
     */
    public String cancel_reason_status;
}
