/*
 * Forwards a delete tap on a row of a multi-item view to the presenter's deleteAttr, passing the
 * row position unchanged. There is no range check here.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

import com.baidu.lbs.widget.enter.EnterMultyView$OnItemDelListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DishEnterActivity$10
  implements EnterMultyView$OnItemDelListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final DishEnterActivity activity;
  
  DishEnterActivity$10(DishEnterActivity activity)
  {
    this.activity = activity;
  }
  
  public void onItemDel(int position)
  {
    // A Robust patch installed for this method handles the call, and deleteAttr is then not
    // reached.
    if (PatchProxy.isSupport(new Object[] { new Integer(position) }, this, changeQuickRedirect, false, 2874, new Class[] { Integer.TYPE }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { new Integer(position) }, this, changeQuickRedirect, false, 2874, new Class[] { Integer.TYPE }, Void.TYPE);
      return;
    }
    this.activity.mPresenter.deleteAttr(position);
  }
}
