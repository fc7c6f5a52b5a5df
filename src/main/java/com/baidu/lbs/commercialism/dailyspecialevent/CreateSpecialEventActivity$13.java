/*
 * When an entry in the conflicting-activity popup is clicked, its list position is stored on the
 * model. The form is then redrawn and the popup closed.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import android.view.View;
import android.widget.AdapterView;

class CreateSpecialEventActivity$13 implements AdapterView.OnItemClickListener {
    final CreateSpecialEventActivity this$0;

    CreateSpecialEventActivity$13(CreateSpecialEventActivity this$0) {
        this.this$0 = this$0;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
        // The index is the row position, so reordering the popup entries changes what is stored.
        this.this$0.mSpecialEventCreate.conflictActivity = index;
        this.this$0.refreshUI(false);
        this.this$0.dismissOtherShoppingLimitWindow();
    }
}
