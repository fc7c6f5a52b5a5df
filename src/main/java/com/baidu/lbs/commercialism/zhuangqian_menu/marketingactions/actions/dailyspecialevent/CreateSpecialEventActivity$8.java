/*
 * Publishes the event when the user confirms the create dialog. It logs the confirmation, closes
 * the dialog, sends the form converted by transform through
 * NetInterface.createSpecialEventPublish, and shows a loading indicator.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import android.content.DialogInterface;

import com.baidu.lbs.net.http.NetInterface;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CreateSpecialEventActivity$8 implements DialogInterface.OnClickListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   final CreateSpecialEventActivity activity;

   CreateSpecialEventActivity$8(CreateSpecialEventActivity activity) {
      this.activity = activity;
   }

   public void onClick(DialogInterface dialog, int which) {
      if(PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 4085, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 4085, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
      } else {
         StatService.onEvent(this.activity, "create_special_event", "天天特价发布确认");
         this.activity.dismissCreateDialog();
         // The reply goes to mCreateSpecialEventCallback rather than being returned here, and the
         // loading indicator is shown once the request has been issued.
         NetInterface.createSpecialEventPublish(this.activity.transform(this.activity.mSpecialEventCreate), this.activity.mCreateSpecialEventCallback);
         this.activity.showLoading();
      }
   }
}
