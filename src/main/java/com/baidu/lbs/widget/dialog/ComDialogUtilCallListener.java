/*
 * Handles a tap on the content text of the dialog from ComDialogUtil.showCallFailDialog by dialing
 * the stored service number and then closing that dialog. The context, number and dialog are fixed
 * at construction, so one instance serves a single dialog.
 */
package com.baidu.lbs.widget.dialog;

import android.content.Context;
import android.view.View;

import com.baidu.lbs.uilib.dialog.ComDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ComDialogUtilCallListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final Context context;
	final String servicePhone;
	final ComDialog callFailDialog;

	ComDialogUtilCallListener(Context context, String servicePhone, ComDialog callFailDialog) {
		this.context = context;
		this.servicePhone = servicePhone;
		this.callFailDialog = callFailDialog;
	}

	@Override
	public final void onClick(View view) {
		if (PatchProxy.isSupport(new Object[] { view }, this, changeQuickRedirect, false, 7141,
				new Class[] { View.class }, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { view }, this, changeQuickRedirect, false,
					7141, new Class[] { View.class }, Void.TYPE);
			return;
		}
		// callUp catches start failures and skips empty numbers, so the dismiss below still runs
		// when the call cannot be placed.
		ComDialogUtil.callUp(context, servicePhone);
		callFailDialog.dismiss();
	}
}
