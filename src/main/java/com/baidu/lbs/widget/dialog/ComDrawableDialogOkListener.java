/*
 * Provides the default OK action of ComDrawableDialog, created by its field initializer: it only
 * dismisses the wrapper and ignores the DialogInterface and button value passed in. Callers that
 * want OK to do more replace it through setOkClickListener.
 */
package com.baidu.lbs.widget.dialog;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ComDrawableDialogOkListener implements DialogInterface.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final ComDrawableDialog dialog;

	ComDrawableDialogOkListener(ComDrawableDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		if (PatchProxy.isSupport(new Object[] { dialogInterface, Integer.valueOf(i) }, this,
				changeQuickRedirect, false, 7151, new Class[] { DialogInterface.class,
						Integer.TYPE }, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { dialogInterface, Integer.valueOf(i) }, this,
					changeQuickRedirect, false, 7151,
					new Class[] { DialogInterface.class, Integer.TYPE }, Void.TYPE);
			return;
		}
		// Going through the wrapper's dismiss leaves a dialog that is not showing untouched.
		dialog.dismiss();
	}
}
