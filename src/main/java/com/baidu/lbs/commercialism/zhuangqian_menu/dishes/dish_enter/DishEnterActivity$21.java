/*
 * Confirms the week popup: when it exists, the selected weeks are passed to the presenter's
 * chooseWeek and the popup is dismissed.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

import android.view.View;

import com.baidu.lbs.model.Week;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class DishEnterActivity$21
  implements View.OnClickListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final DishEnterActivity activity;
  
  DishEnterActivity$21(DishEnterActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    if (PatchProxy.isSupport(new Object[] { view }, this, changeQuickRedirect, false, 2890, new Class[] { View.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { view }, this, changeQuickRedirect, false, 2890, new Class[] { View.class }, Void.TYPE);
      return;
    }
    // Without a created popup, the click does nothing.
    if (this.activity.mWeekPopWindow != null)
    {
      // Unlike the category confirm, there is no empty check here, so an empty or null list goes
      // to chooseWeek as it is.
      List<Week> selectedWeeks = this.activity.mWeekPopWindow.getSelectedWeeks();
      this.activity.mPresenter.chooseWeek(selectedWeeks);
      this.activity.mWeekPopWindow.dismiss();
    }
  }
}
