/*
 * Handles taps on the OK button of ComDrawableDialog. On each tap it looks up the current
 * mOnOkClickListener and calls it with the inner Dialog and button value 0, so replacements made
 * after construction take effect.
 */
package com.baidu.lbs.widget.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ComDrawableDialogOkClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final ComDrawableDialog dialog;

	ComDrawableDialogOkClickListener(ComDrawableDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		if (PatchProxy.isSupport(new Object[] { view }, this, changeQuickRedirect, false, 7149,
				new Class[] { View.class }, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { view }, this, changeQuickRedirect, false,
					7149, new Class[] { View.class }, Void.TYPE);
			return;
		}
		if (dialog.mOnOkClickListener != null) {
			dialog.mOnOkClickListener.onClick(dialog.mDialog, 0);
		}
	}
}
