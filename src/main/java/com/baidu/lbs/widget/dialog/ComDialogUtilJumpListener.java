/*
 * Handles the OK button of the dialog from ComDialogUtil.showCookTimeDialog by opening
 * HomeActivity on a fixed page and then closing the dialog. The cookTime field holds that dialog
 * itself.
 */
package com.baidu.lbs.widget.dialog;

import android.content.DialogInterface;

import com.baidu.lbs.uilib.dialog.ComDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ComDialogUtilJumpListener implements
		android.content.DialogInterface.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final ComDialog cookTime;
	ComDialogUtilJumpListener(ComDialog cookTime){
		this.cookTime=cookTime;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (PatchProxy.isSupport(new Object[] { dialog, which }, this,
				changeQuickRedirect, false, 7143, new Class[] {
						DialogInterface.class, int.class }, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { dialog, which }, this,
					changeQuickRedirect, false, 7143, new Class[] {
							DialogInterface.class, int.class }, Void.TYPE);
			return;
		}
		// The page number 3 is passed unchanged as the KEY_PAGE_NO extra, and the dialog is
		// dismissed only after the activity start has been requested.
		ComDialogUtil.jumpToFragment(3);
		cookTime.dismiss();
	}

}
