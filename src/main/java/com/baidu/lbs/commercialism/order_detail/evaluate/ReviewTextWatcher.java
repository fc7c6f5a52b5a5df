/*
 * Updates the character counter under the review field after each edit by calling
 * RiderEvaluateActivity.refreshCountView; the two earlier callbacks of the watcher interface stay
 * empty because only the finished text matters.
 */
package com.baidu.lbs.commercialism.order_detail.evaluate;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReviewTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    final RiderEvaluateActivity owner;

    ReviewTextWatcher(final RiderEvaluateActivity owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, 1768, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, false, 1768, new Class[]{Editable.class}, Void.TYPE);
            return;
        }
        // The activity reads the text from its own field, so the Editable passed in is not used
        // here.
        owner.refreshCountView();
    }
}
