/*
 * Opens the search screen for the selected date and records a search-entry event under the
 * order_manage statistics category.
 */
package com.baidu.lbs.commercialism.ordermanage_menu;

import android.view.View;

import com.baidu.mobstat.StatService;

public class SearchClickListener implements View.OnClickListener {

    final ManageOrderFragment fragment;
    
    SearchClickListener(ManageOrderFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        // 开启搜索页面
        fragment.startSearchActivity();
        StatService.onEvent(fragment.mContext, "order_manage", "搜索入口");
    }

}
