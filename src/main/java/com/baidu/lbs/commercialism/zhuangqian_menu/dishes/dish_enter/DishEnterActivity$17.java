/*
 * Opens the time popup for a tapped row of a multi-item view by passing that row's position to
 * showTimePopWindow. The add listener calls the same method with -1.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

import com.baidu.lbs.widget.enter.EnterMultyView$OnItemTxtClickListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DishEnterActivity$17
  implements EnterMultyView$OnItemTxtClickListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final DishEnterActivity activity;
  
  DishEnterActivity$17(DishEnterActivity activity)
  {
    this.activity = activity;
  }
  
  public void onItemTxtClick(int position)
  {
    // When a Robust patch handles this call, the popup is not opened here.
    if (PatchProxy.isSupport(new Object[] { new Integer(position) }, this, changeQuickRedirect, false, 2881, new Class[] { Integer.TYPE }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { new Integer(position) }, this, changeQuickRedirect, false, 2881, new Class[] { Integer.TYPE }, Void.TYPE);
      return;
    }
    this.activity.showTimePopWindow(position);
  }
}
