/*
 * Confirms the category popup's selection. It reads the selected categories and, when none are
 * selected, shows an alert and keeps the popup open. Otherwise it passes the list to
 * modifyCategory and dismisses the popup.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

import android.view.View;

import com.baidu.lbs.net.type.DishCategoryInfo;
import com.baidu.lbs.util.AlertMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class DishEnterActivity$20
  implements View.OnClickListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final DishEnterActivity activity;
  
  DishEnterActivity$20(DishEnterActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    if (PatchProxy.isSupport(new Object[] { view }, this, changeQuickRedirect, false, 2889, new Class[] { View.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { view }, this, changeQuickRedirect, false, 2889, new Class[] { View.class }, Void.TYPE);
      return;
    }
    // If the popup has never been created, the click does nothing.
    if (this.activity.mDishCategoryPopWindow != null)
    {
      List<DishCategoryInfo> selectedCategoryInfos = this.activity.mDishCategoryPopWindow.getSelectedCategoryInfos();
      // A null list and an empty list are treated alike. Returning early keeps the popup open so
      // another choice can be made.
      if ((selectedCategoryInfos == null) || (selectedCategoryInfos.size() == 0))
      {
        AlertMessage.show(2131231606);
        return;
      }
      // The presenter gets the full selected list before the popup is dismissed.
      this.activity.mPresenter.modifyCategory(selectedCategoryInfos);
      this.activity.mDishCategoryPopWindow.dismiss();
    }
  }
}
