/*
 * Reloads the activity's data on click by calling refreshData, which is its only work apart from
 * the PatchProxy dispatch check.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CreateSpecialEventActivity$4 implements View.OnClickListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   final CreateSpecialEventActivity activity;

   CreateSpecialEventActivity$4(CreateSpecialEventActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      if(PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4081, new Class[]{View.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 4081, new Class[]{View.class}, Void.TYPE);
      } else {
         // No arguments are passed, so everything the reload shows is decided inside refreshData.
         this.activity.refreshData();
      }
   }
}
