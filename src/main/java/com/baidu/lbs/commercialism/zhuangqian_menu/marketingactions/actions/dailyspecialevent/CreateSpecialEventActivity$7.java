/*
 * Confirms leaving the form: it dismisses the exit dialog, sets result code 1 for the calling
 * activity and finishes the activity.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CreateSpecialEventActivity$7 implements DialogInterface.OnClickListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   final CreateSpecialEventActivity activity;

   CreateSpecialEventActivity$7(CreateSpecialEventActivity activity) {
      this.activity = activity;
   }

   public void onClick(DialogInterface dialog, int which) {
      if(PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 4084, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 4084, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
      } else {
         // Dismissing before finishing keeps the dialog from staying attached to the window of a
         // closing activity. setResult must come before finish for the caller to receive the code.
         this.activity.dismissExitDialog();
         this.activity.setResult(1);
         this.activity.finish();
      }
   }
}
