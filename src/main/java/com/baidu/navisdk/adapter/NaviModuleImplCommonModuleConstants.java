package com.baidu.navisdk.adapter;

/** 导航模块类型 */
public interface NaviModuleImplCommonModuleConstants {
	/** 路线规划详情 */
	public static final int ROUTE_GUIDE_MODULE = 0x00;
}
