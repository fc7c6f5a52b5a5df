package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

/**
 * Commission section. serialVersionUID is fixed at 1, so compatible field changes keep stored
 * instances readable. this$0 pulls the owning OrderInfo into serialization.
 */
public class OrderInfo$ExtractCommission implements Serializable {
    private static final long serialVersionUID = 1;
    final OrderInfo this$0;
    public String brief_desc;
    public String commission_total;
    public List<OrderInfo$ExtractCommission$Detail> detail_list;
    public int detail_total;
    public String title;
    public int type;

    public OrderInfo$ExtractCommission(OrderInfo orderInfo) {
        this.this$0 = orderInfo;
    }
}
