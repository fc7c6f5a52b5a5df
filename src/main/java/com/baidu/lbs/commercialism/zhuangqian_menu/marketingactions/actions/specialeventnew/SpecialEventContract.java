package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.specialeventnew;

/**
 * Description: MVP 结构
 */
public interface SpecialEventContract {
}
