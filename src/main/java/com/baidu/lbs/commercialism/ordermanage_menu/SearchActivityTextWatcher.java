/*
 * Watches the search box and, after each edit, lets SearchActivity refresh its delete button. The
 * two earlier callbacks are empty, since only afterTextChanged does any work.
 */
package com.baidu.lbs.commercialism.ordermanage_menu;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SearchActivityTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SearchActivity activity;

    SearchActivityTextWatcher(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    public void afterTextChanged(Editable s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 2333, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, 2333, new Class[]{Editable.class}, Void.TYPE);
        } else {
            // Called after every edit, including one that leaves the box empty.
            this.activity.refreshBtnDel();
        }
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
