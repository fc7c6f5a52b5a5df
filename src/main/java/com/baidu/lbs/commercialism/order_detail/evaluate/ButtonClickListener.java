/*
 * Routes clicks on the evaluation screen's back button, submit button and six tag views to
 * RiderEvaluateActivity, which registers one shared instance on all of them in initListeners. Each
 * tag click flips that view's selected state through setTagSelected, so the activity's list of
 * chosen tags follows what the user sees.
 */
package com.baidu.lbs.commercialism.order_detail.evaluate;

import android.view.View;

import com.baidu.lbs.commercialism.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ButtonClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final RiderEvaluateActivity owner;

    ButtonClickListener(final RiderEvaluateActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        // When a patch redirect is set in changeQuickRedirect and claims this method, the call
        // goes to it and the body below is skipped; the same guard opens each method in these
        // files.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1769, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1769, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.top_left_button:
                // The text is trimmed first, so a field holding only spaces closes the screen at
                // once, while any real text asks for confirmation before it is lost.
                if (owner.mEditText.getText().toString().trim().length() != 0) {
                    owner.showExitDialog();
                } else {
                    owner.finish();
                }
                break;
            case R.id.bt_submit:
                owner.checkSubmitData();
                break;
            case R.id.tv_tag_1:
                owner.setTagSelected(owner.mTag1, !owner.mTag1.isSelected());
                break;
            case R.id.tv_tag_2:
                owner.setTagSelected(owner.mTag2, !owner.mTag2.isSelected());
                break;
            case R.id.tv_tag_3:
                owner.setTagSelected(owner.mTag3, !owner.mTag3.isSelected());
                break;
            case R.id.tv_tag_4:
                owner.setTagSelected(owner.mTag4, !owner.mTag4.isSelected());
                break;
            case R.id.tv_tag_5:
                owner.setTagSelected(owner.mTag5, !owner.mTag5.isSelected());
                break;
            case R.id.tv_tag_6:
                owner.setTagSelected(owner.mTag6, !owner.mTag6.isSelected());
                break;
            default:
                break;
        }
    }
}
