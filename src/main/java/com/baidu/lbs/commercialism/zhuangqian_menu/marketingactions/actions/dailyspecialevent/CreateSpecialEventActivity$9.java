/*
 * Handles cancelling the create dialog. It logs the cancellation and closes the dialog without
 * sending a request, and mSpecialEventCreate keeps its values so the form can be edited and
 * submitted again.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import android.content.DialogInterface;

import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CreateSpecialEventActivity$9 implements DialogInterface.OnClickListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   final CreateSpecialEventActivity activity;

   CreateSpecialEventActivity$9(CreateSpecialEventActivity activity) {
      this.activity = activity;
   }

   public void onClick(DialogInterface dialog, int which) {
      if(PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 4086, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 4086, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
      } else {
         StatService.onEvent(this.activity, "create_special_event", "天天特价发布取消");
         // Only the dialog is dismissed, and the activity stays open.
         this.activity.dismissCreateDialog();
      }
   }
}
