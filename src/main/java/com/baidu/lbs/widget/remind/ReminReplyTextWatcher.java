/*
 * Keeps the remaining-character counter of ReminReplyCustomActivity current. After each edit to
 * the reply field it calls refreshCountView, which reads the field again instead of using the
 * Editable passed in. A loaded PatchProxy patch for afterTextChanged runs in place of that call.
 */
package com.baidu.lbs.widget.remind;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReminReplyTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    final ReminReplyCustomActivity activity;
    
    ReminReplyTextWatcher(ReminReplyCustomActivity act) {
        this.activity = act;
    }
    
    /**
     * Left empty because the counter needs only the final text, which afterTextChanged provides
     * once the edit is applied.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }
    
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
    
    @Override
    public void afterTextChanged(Editable editable) {
        if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, 7864, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, false, 7864, new Class[]{Editable.class}, Void.TYPE);
        } else {
            activity.refreshCountView();
        }
    }
}
