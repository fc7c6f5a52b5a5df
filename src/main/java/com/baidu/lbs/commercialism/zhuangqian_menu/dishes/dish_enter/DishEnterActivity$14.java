/*
 * Passes the index of the checked tab straight to the presenter's setSaleTime. There is no range
 * check here, so the presenter decides what each index means.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

import com.baidu.lbs.widget.TitleTabView.OnTabCheckListener;
import com.baidu.lbs.widget.TitleTabView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DishEnterActivity$14
  implements TitleTabView.OnTabCheckListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final DishEnterActivity activity;
  
  DishEnterActivity$14(DishEnterActivity activity)
  {
    this.activity = activity;
  }
  
  public void onCheck(int index)
  {
    // When a Robust patch is installed for this method it handles the call, and setSaleTime is not
    // called here.
    if (PatchProxy.isSupport(new Object[] { new Integer(index) }, this, changeQuickRedirect, false, 2878, new Class[] { Integer.TYPE }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { new Integer(index) }, this, changeQuickRedirect, false, 2878, new Class[] { Integer.TYPE }, Void.TYPE);
      return;
    }
    this.activity.mPresenter.setSaleTime(index);
  }
}
