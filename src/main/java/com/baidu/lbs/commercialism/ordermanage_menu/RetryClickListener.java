/*
 * A tap on retry in the error view reloads page 1 of the current tab through refreshData.
 */
package com.baidu.lbs.commercialism.ordermanage_menu;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {
        
    final ManageOrderFragment fragment;
    
    RetryClickListener(ManageOrderFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        fragment.refreshData();
    }

}
