/*
 * When an entry in the activity-description popup is clicked, its list position is stored as the
 * chosen description index. The form is then redrawn and the popup closed.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import android.view.View;
import android.widget.AdapterView;

class CreateSpecialEventActivity$11 implements AdapterView.OnItemClickListener {
    final CreateSpecialEventActivity this$0;

    CreateSpecialEventActivity$11(CreateSpecialEventActivity this$0) {
        this.this$0 = this$0;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
        // The raw position is stored, so it only means something against the order of the entries
        // shown.
        this.this$0.mSpecialEventCreate.activityDescIdx = index;
        this.this$0.refreshUI(false);
        this.this$0.dismissActivityDescWindow();
    }
}
