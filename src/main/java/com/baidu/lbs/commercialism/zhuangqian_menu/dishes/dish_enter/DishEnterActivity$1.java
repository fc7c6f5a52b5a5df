/*
 * Routes clicks on the dish entry screen to the enclosing activity and its presenter, choosing the
 * action by view id. Each click runs two checks in order: first the shop's
 * is_forbidden_set_dish_price flag, then whether the presenter reports the dish as
 * supplier-created. Save-type ids run checkOK first and call modifyDish or saveDish only when it
 * passes. Clear-type ids empty a text field and hide its delete button.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

import android.view.View;

import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DishEnterActivity$1
  implements View.OnClickListener
{
  /**
   * Robust's patch redirect for this class; PatchProxy.isSupport consults it before the method
   * body runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The enclosing activity, whose presenter, fields and popup methods every case uses.
   */
  final DishEnterActivity activity;
  
  DishEnterActivity$1(DishEnterActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    // When a Robust patch takes this call, accessDispatch runs the patch and the method returns
    // before any id is handled.
    if (PatchProxy.isSupport(new Object[] { view }, this, changeQuickRedirect, false, 2873, new Class[] { View.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { view }, this, changeQuickRedirect, false, 2873, new Class[] { View.class }, Void.TYPE);
      return;
    }
    // Only a flag value of exactly 0 opens the wider sets of ids; any other value, such as 1,
    // falls through to the save-only switch at the end.
    if (ShopInfoDetailManager.getInstance().getShopInfoDetail().shopTrade.dishPrivileges.is_forbidden_set_dish_price == 0)
    {
      // Supplier-created dishes only offer saving, images and inventory
      if (this.activity.mPresenter.isSupplierCreated())
      {
        switch (view.getId())
        {
        case 2131755403: 
          // checkOK gates both save paths, so a failed check leaves the dish unsaved and this
          // listener does nothing else.
          if (this.activity.mPresenter.checkOK()) {
            this.activity.mPresenter.modifyDish();
          }
          return;
        case 2131755405: 
          if (this.activity.mPresenter.checkOK()) {
            this.activity.mPresenter.saveDish(false);
          }
          return;
        // In supplier mode all three of these ids go to onImgClick, whereas in full mode two of
        // them show the image picker popup instead.
        case 2131755407: 
        case 2131755409: 
        case 2131755410: 
          this.activity.onImgClick();
          return;
        case 2131755420: 
          this.activity.mEtDishInventory.setText("");
          // 8 is View.GONE, so the delete button disappears once its field is empty.
          this.activity.mBtnDishInventoryDel.setVisibility(8);
          return;
        default: 
          return;
        }
      }
      switch (view.getId())
      {
      case 2131755403: 
        if (this.activity.mPresenter.checkOK()) {
          this.activity.mPresenter.modifyDish();
        }
        return;
      case 2131755405: 
        if (this.activity.mPresenter.checkOK()) {
          this.activity.mPresenter.saveDish(false);
        }
        return;
      // saveDish(true) can be reached only here, in full mode; the supplier and save-only modes
      // offer saveDish(false) alone.
      case 2131755406: 
        if (this.activity.mPresenter.checkOK()) {
          this.activity.mPresenter.saveDish(true);
        }
        return;
      case 2131755407: 
        this.activity.showSelectImgPopWindow();
        return;
      case 2131755409: 
        this.activity.showSelectImgPopWindow();
        return;
      case 2131755410: 
        this.activity.onImgClick();
        return;
      case 2131755413: 
        this.activity.showProductCategoryPopWindow();
        return;
      // Each clear case empties its own text field and sets the matching delete button to GONE.
      case 2131755417: 
        this.activity.mEtDishName.setText("");
        this.activity.mBtnDishNameDel.setVisibility(8);
        return;
      case 2131755420: 
        this.activity.mEtDishInventory.setText("");
        this.activity.mBtnDishInventoryDel.setVisibility(8);
        return;
      case 2131755425: 
        this.activity.mEtDishPrice.setText("");
        this.activity.mBtnDishPriceDel.setVisibility(8);
        return;
      case 2131755431: 
        this.activity.mEtDishMincount.setText("");
        this.activity.mBtnDishMinDel.setVisibility(8);
        return;
      case 2131755434: 
        this.activity.showWeekPopWindow();
        return;
      case 2131755440: 
        this.activity.mEtDishboxNum.setText("");
        this.activity.mBtnDishBoxDel.setVisibility(8);
        return;
      case 2131755442: 
        this.activity.showDescPopWindow();
        return;
      default: 
        return;
      }
    }
    // Price editing is forbidden: only the save actions respond
    switch (view.getId())
    {
    case 2131755403: 
      if (this.activity.mPresenter.checkOK()) {
        this.activity.mPresenter.modifyDish();
      }
      return;
    case 2131755405: 
      if (this.activity.mPresenter.checkOK()) {
        this.activity.mPresenter.saveDish(false);
      }
      return;
    default: 
      return;
    }
  }
}
