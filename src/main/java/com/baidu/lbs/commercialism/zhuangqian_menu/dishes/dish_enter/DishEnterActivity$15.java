/*
 * Opens the activity's time popup with position -1. The row-tap listener passes the tapped row's
 * position instead, and showTimePopWindow decides what -1 selects.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DishEnterActivity$15
  implements View.OnClickListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final DishEnterActivity activity;
  
  DishEnterActivity$15(DishEnterActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    if (PatchProxy.isSupport(new Object[] { view }, this, changeQuickRedirect, false, 2879, new Class[] { View.class }, Void.TYPE))
    {
      // A Robust patch, when present, replaces the popup call.
      PatchProxy.accessDispatch(new Object[] { view }, this, changeQuickRedirect, false, 2879, new Class[] { View.class }, Void.TYPE);
      return;
    }
    this.activity.showTimePopWindow(-1);
  }
}
