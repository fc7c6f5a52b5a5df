/*
 * A TextWatcher on the topic input. After each edit, it copies the text into
 * mSpecialEventCreate.topic and shows the delete button mInputDelete only while the topic is
 * non-empty.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CreateSpecialEventActivity$2 implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CreateSpecialEventActivity outer;

    CreateSpecialEventActivity$2(CreateSpecialEventActivity activity) {
        this.outer = activity;
    }

    /**
     * Only afterTextChanged does any work. This method and onTextChanged are intentionally empty.
     */
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 4076, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, 4076, new Class[]{Editable.class}, Void.TYPE);
            return;
        }
        // The model is updated on every edit, so it always holds the current text, not just the
        // text from when the field lost focus.
        this.outer.mSpecialEventCreate.topic = s.toString();
        // The constants 8 and 0 are View.GONE and View.VISIBLE. An empty topic hides the delete
        // button, and any character shows it.
        if (TextUtils.isEmpty(this.outer.mSpecialEventCreate.topic)) {
            this.outer.mInputDelete.setVisibility(8);
        } else {
            this.outer.mInputDelete.setVisibility(0);
        }
    }
}
