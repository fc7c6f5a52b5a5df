/*
 * Text watcher on the topic field that copies each edit into the event model and toggles the
 * clear-input button.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class CreateSpecialEventActivity$2 implements TextWatcher {
    final CreateSpecialEventActivity this$0;

    CreateSpecialEventActivity$2(CreateSpecialEventActivity this$0) {
        this.this$0 = this$0;
    }

    public void afterTextChanged(Editable s) {
        this.this$0.mSpecialEventCreate.topic = s.toString();
        if (!TextUtils.isEmpty(this.this$0.mSpecialEventCreate.topic)) {
            // 0 is View.VISIBLE and 8 is View.GONE. The clear button shows only while the topic
            // has text, and takes no layout space otherwise.
            this.this$0.mInputDelete.setVisibility(0);
        } else {
            this.this$0.mInputDelete.setVisibility(8);
        }
    }

    /**
     * Only the final text is needed, so this hook and the next do nothing.
     */
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
