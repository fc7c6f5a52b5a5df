package com.baidu.navisdk.adapter;

/**
 * 算路偏好相关配置类
 * 
 */
public interface BaiduNaviManagerRoutePlanPreference {
	/** 推荐 */
    public static final int ROUTE_PLAN_MOD_RECOMMEND = 0x01;
    /** 最少耗时 */
    public static final int ROUTE_PLAN_MOD_MIN_TIME = 0x02;
    /** 最短路程 */
    public static final int ROUTE_PLAN_MOD_MIN_DIST = 0x04;
    /** 无高速 */
    public static final int ROUTE_PLAN_MOD_MIN_TOLL = 0x08;
    /** 躲避拥堵 */
    public static final int ROUTE_PLAN_MOD_AVOID_TAFFICJAM = 0x10;
}
