/*
 * Handles a tap on the add button of an EditAttrValueView by appending one more editable value row
 * to that view's item wrapper. Once the wrapper holds four rows, a hint message is shown instead.
 * Each new row gets the parent's shared delete listener, so DelItemListener can remove it later.
 */
package com.baidu.lbs.widget.enter;

import android.view.View;
import android.widget.LinearLayout;

import com.baidu.lbs.R;
import com.baidu.lbs.util.AlertMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AddClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final EditAttrValueView attrView;
    AddClickListener(EditAttrValueView attrView) {
        this.attrView = attrView;
    }

    @Override
    public void onClick(View v) {
        // When PatchProxy reports a replacement for this method, the replacement runs and the body
        // below is skipped.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7241, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 7241, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Only wrapper rows count toward the limit: with three rows a fourth is added, and with
        // four the hint appears.
        if (attrView.mItemWrapper.getChildCount() >= 4) {
            AlertMessage.show(R.string.attr_value_item_max_hint_message);
            return;
        }

        EditAttrValueItemView itemView = new EditAttrValueItemView(attrView.mContext);
        itemView.setOnDelClickListener(attrView.mOnDelClickListener);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, attrView.mItemHeight);
        attrView.mItemWrapper.addView(itemView, params);
    }
}
