package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.specialeventnew;

/**
 * The presenter switches pages and closes the screen through this.
 */
public interface SpecialEventContract$ISpecialEventView {

    void onCreateSuccess();
    void showCreateBackDialog();
    void showCreateFragment();
    void showSelectFragment();
}
