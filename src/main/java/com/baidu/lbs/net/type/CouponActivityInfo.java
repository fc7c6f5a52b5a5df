/*
 * Serializable coupon activity record holding ids, the activity and QR links, and a state kept as
 * a numeric string.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class CouponActivityInfo implements Serializable {

    public String coupon_type_id;
    
    public String hongbao_activity_id;
    
    public String activity_url;
    
    //定义5个状态
    //1：可推广
    //2：修改仅影响下次发放
    //3：取消
    //4：创建
    //5：停止发放
    public String activity_state;
    
    public String qr_url;
}
