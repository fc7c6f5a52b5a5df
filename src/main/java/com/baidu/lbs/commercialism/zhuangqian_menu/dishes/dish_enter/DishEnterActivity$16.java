/*
 * Forwards a delete tap on a row of a multi-item view to the presenter's deleteTime, passing the
 * row position unchanged. It mirrors the attribute delete listener but calls a different presenter
 * method.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

import com.baidu.lbs.widget.enter.EnterMultyView$OnItemDelListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DishEnterActivity$16
  implements EnterMultyView$OnItemDelListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final DishEnterActivity activity;
  
  DishEnterActivity$16(DishEnterActivity activity)
  {
    this.activity = activity;
  }
  
  public void onItemDel(int position)
  {
    // When a Robust patch is installed for this method it handles the call, and deleteTime is then
    // not reached.
    if (PatchProxy.isSupport(new Object[] { new Integer(position) }, this, changeQuickRedirect, false, 2880, new Class[] { Integer.TYPE }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { new Integer(position) }, this, changeQuickRedirect, false, 2880, new Class[] { Integer.TYPE }, Void.TYPE);
      return;
    }
    this.activity.mPresenter.deleteTime(position);
  }
}
