/*
 * Forwards a tap on a row's delete icon to the OnDelClickListener set on that row, passing the row
 * itself. If no listener has been set, the tap does nothing. EditAttrValueItemView attaches this
 * listener to its delete image.
 */
package com.baidu.lbs.widget.enter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DelButtonClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final EditAttrValueItemView itemView ;
    DelButtonClickListener(EditAttrValueItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7235, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 7235, new Class[]{View.class}, Void.TYPE);
        } else if (itemView.mOnDelClickListener != null) {
            itemView.mOnDelClickListener.onDelClick(itemView);
        }
    }
}
