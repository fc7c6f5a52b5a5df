package com.baidu.lbs.net.type;

//自动接单开关dto
public class AutoReceiveInfo {
    
    /** 
     *是否禁用状态
     *0：开放
     *1：禁用
     */
    public String is_disabled;
    
    /**
     *禁用原因,如果是0则返回""
     */
    public String disabled_reason;
}
