/*
 * Handles the only visible button of the dialog from showCallFailDialog by closing it. The
 * DialogInterface and button value passed in are ignored.
 */
package com.baidu.lbs.widget.dialog;

import android.content.DialogInterface;

import com.baidu.lbs.uilib.dialog.ComDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ComDialogUtilDismissListener implements DialogInterface.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final ComDialog callFailDialog;

	ComDialogUtilDismissListener(ComDialog callFailDialog) {
		this.callFailDialog = callFailDialog;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		if (PatchProxy.isSupport(new Object[] { dialogInterface, Integer.valueOf(i) }, this,
				changeQuickRedirect, false, 7142, new Class[] { DialogInterface.class,
						Integer.TYPE }, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { dialogInterface, Integer.valueOf(i) }, this,
					changeQuickRedirect, false, 7142,
					new Class[] { DialogInterface.class, Integer.TYPE }, Void.TYPE);
			return;
		}
		// The stored ComDialog is dismissed rather than dialogInterface, so the result does not
		// depend on what the base class passes in.
		callFailDialog.dismiss();
	}
}
