/*
 * Click listener whose only action is to reload the activity's data through refreshData.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import android.view.View;

class CreateSpecialEventActivity$4 implements View.OnClickListener {
    final CreateSpecialEventActivity this$0;

    CreateSpecialEventActivity$4(CreateSpecialEventActivity this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View v) {
        this.this$0.refreshData();
    }
}
