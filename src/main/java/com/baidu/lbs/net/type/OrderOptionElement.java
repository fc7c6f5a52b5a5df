/*
 * Bundles the option lists offered for order actions, each a list of status and text items, plus
 * the SkinStyle flag in templates_holiday. Being Serializable with a fixed serialVersionUID, the
 * whole set can be serialized and read back as one object.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

public class OrderOptionElement implements Serializable {
    private static final long serialVersionUID = 1;
    public List<OrderOptionElementItem> apply_cancel_refuse_reason;
    public List<OrderOptionElementItem> order_cancel_reason;
    public List<OrderOptionElementItem> order_cancel_reason_starbucks;
    public List<OrderOptionElementItem> order_refuse_reason;
    public List<OrderOptionElementItem> order_refuse_reason_starbucks;
    public List<OrderOptionElementItem> remind_reply;
    public List<OrderOptionElementItem> sms_notice;
    public SkinStyle templates_holiday;

    /**
     * 节日皮肤开关
     */
    public class SkinStyle implements Serializable {
        private static final long serialVersionUID = 1;
        public int is_show;
    }
}
