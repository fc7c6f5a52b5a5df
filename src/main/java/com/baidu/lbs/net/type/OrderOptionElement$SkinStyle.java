package com.baidu.lbs.net.type;

/**
 * Holds only the is_show int and is linked to the owning OrderOptionElement.
 */
public class OrderOptionElement$SkinStyle {
    public int is_show;
    final OrderOptionElement this$0;

    public OrderOptionElement$SkinStyle(OrderOptionElement orderOptionElement) {
        this.this$0 = orderOptionElement;
    }
}
