/*
 * Click listener that hides the soft keyboard for any clicked view except the topic input, so
 * tapping elsewhere on the form closes it.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import android.view.View;

import com.baidu.lbs.util.Util;

class CreateSpecialEventActivity$19 implements View.OnClickListener {
    final CreateSpecialEventActivity this$0;

    CreateSpecialEventActivity$19(CreateSpecialEventActivity this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View v) {
        if (v != this.this$0.mTopic) {
            Util.dismissInputMethod(v);
        }
    }
}
