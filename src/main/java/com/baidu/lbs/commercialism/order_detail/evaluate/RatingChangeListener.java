/*
 * Keeps the submit button and the tag group in step with the star rating, as RiderEvaluateActivity
 * registers this listener on its rating bar.
 */
package com.baidu.lbs.commercialism.order_detail.evaluate;

import android.view.View;
import android.widget.RatingBar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final RiderEvaluateActivity owner;

    RatingChangeListener(final RiderEvaluateActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onRatingChanged(final RatingBar ratingBar, final float rating, final boolean fromUser) {
        if (PatchProxy.isSupport(new Object[]{ratingBar, Float.valueOf(rating), new Byte(fromUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1766, new Class[]{RatingBar.class, Float.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ratingBar, Float.valueOf(rating), new Byte(fromUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1766, new Class[]{RatingBar.class, Float.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Below one star submit is disabled; from one to two stars inclusive the tags appear and
        // checkSubmitData then demands at least one, e.g. 1.5 shows them while 2.5 hides them and
        // makes tags unnecessary.
        if (rating >= 1) {
            owner.mSubmitBt.setEnabled(true);
            if (rating <= 2) {
                owner.mTagGroup.setVisibility(View.VISIBLE);
            } else {
                owner.mTagGroup.setVisibility(View.GONE);
            }
        } else {
            owner.mSubmitBt.setEnabled(false);
            owner.mTagGroup.setVisibility(View.GONE);
        }
    }
}
