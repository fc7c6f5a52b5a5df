/*
 * Item listener for the share-or-not popup opened from CreateCouponActivity$3; it maps the picked
 * row to the is_conflict_activity flag, refreshes the creation info and header, and closes the
 * popup.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import android.view.View;
import android.widget.AdapterView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CreateCouponActivity$4
  implements AdapterView.OnItemClickListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final CreateCouponActivity activity;
  
  CreateCouponActivity$4(CreateCouponActivity activity)
  {
    this.activity = activity;
  }
  
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    if (PatchProxy.isSupport(new Object[] { parent, view, new Integer(position), new Long(id) }, this, changeQuickRedirect, false, 3912, new Class[] { AdapterView.class, View.class, Integer.TYPE, Long.TYPE }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { parent, view, new Integer(position), new Long(id) }, this, changeQuickRedirect, false, 3912, new Class[] { AdapterView.class, View.class, Integer.TYPE, Long.TYPE }, Void.TYPE);
    } else {
      // Row 0 sets the flag to 0 and row 1 sets it to 1; any other position leaves the flag
      // unchanged but still refreshes and dismisses.
      if (position == 0) {
        this.activity.mCouponCreate.is_conflict_activity = 0;
      } else if (position == 1) {
        this.activity.mCouponCreate.is_conflict_activity = 1;
      }
      // Refreshes run before dismissal, so the screen already shows the new choice when the popup
      // closes.
      this.activity.refreshCreateInfo();
      this.activity.refreshHeader();
      this.activity.dismissShareOrNotPopWindow();
    }
  }
}
