package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.home;

/**
 * 此折叠View的状态监听器
 *
 */
public interface ToggleArrowView$OnStateChageListener {
    /**
     * Called after each toggle, with isOn as the new state.
     */
    void onStateChange(boolean isOn);
}
