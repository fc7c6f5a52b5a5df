/*
 * Opens the attribute popup for a tapped row of a multi-item view. The popup is created lazily on
 * the first tap and reused afterwards.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

import com.baidu.lbs.widget.enter.EnterMultyView$OnItemTxtClickListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DishEnterActivity$11
  implements EnterMultyView$OnItemTxtClickListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final DishEnterActivity activity;
  
  DishEnterActivity$11(DishEnterActivity activity)
  {
    this.activity = activity;
  }
  
  public void onItemTxtClick(int position)
  {
    if (PatchProxy.isSupport(new Object[] { new Integer(position) }, this, changeQuickRedirect, false, 2875, new Class[] { Integer.TYPE }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { new Integer(position) }, this, changeQuickRedirect, false, 2875, new Class[] { Integer.TYPE }, Void.TYPE);
      return;
    }
    // The popup is built once, anchored to the title's root view and given the presenter. It is
    // cached on the activity, so later taps at any position reuse the same instance.
    if (this.activity.mDishAttributePopWindow == null) {
      this.activity.mDishAttributePopWindow = new DishAttributePopWindow(this.activity, this.activity.mTitle.getRootView(), this.activity.mPresenter);
    }
    // The tapped position is passed through unchanged.
    this.activity.mDishAttributePopWindow.showPopwindow(position);
  }
}
