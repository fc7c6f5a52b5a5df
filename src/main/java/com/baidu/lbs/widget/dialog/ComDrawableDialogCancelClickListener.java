/*
 * Handles taps on the cancel button of ComDrawableDialog by turning each tap into a
 * DialogInterface click on the currently stored cancel listener, passing the inner Dialog and 0 as
 * the button value.
 */
package com.baidu.lbs.widget.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ComDrawableDialogCancelClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final ComDrawableDialog dialog;

	ComDrawableDialogCancelClickListener(ComDrawableDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		if (PatchProxy.isSupport(new Object[] { view }, this, changeQuickRedirect, false, 7148,
				new Class[] { View.class }, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { view }, this, changeQuickRedirect, false,
					7148, new Class[] { View.class }, Void.TYPE);
			return;
		}
		// The null check guards the package-visible field; the setter itself never stores null.
		if (dialog.mOnCancelClickListener != null) {
			dialog.mOnCancelClickListener.onClick(dialog.mDialog, 0);
		}
	}
}
