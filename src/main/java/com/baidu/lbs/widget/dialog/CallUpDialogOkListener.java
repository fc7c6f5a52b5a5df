/*
 * Handles the OK button of CallUpDialog by closing the dialog and then dialing the number the
 * dialog currently holds. The number is read from dialog.mPhoneNum at click time, not at
 * construction, so later setPhoneNum calls take effect.
 */
package com.baidu.lbs.widget.dialog;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CallUpDialogOkListener implements DialogInterface.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final CallUpDialog dialog;

	CallUpDialogOkListener(CallUpDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		if (PatchProxy.isSupport(new Object[] { dialogInterface, Integer.valueOf(i) }, this,
				changeQuickRedirect, false, 7131, new Class[] { DialogInterface.class,
						Integer.TYPE }, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { dialogInterface, Integer.valueOf(i) }, this,
					changeQuickRedirect, false, 7131,
					new Class[] { DialogInterface.class, Integer.TYPE }, Void.TYPE);
			return;
		}
		// Dismissing first closes the dialog even when callUp returns early on an empty number or
		// only logs a failed start.
		dialog.dismiss();
		dialog.callUp(dialog.mPhoneNum);
	}
}
