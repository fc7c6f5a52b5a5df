package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.manjian;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Add-text handler. Each click appends a new, empty price row.
 */
public class ManJianPriceLayout$1 implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  final ManJianPriceLayout layout;

  ManJianPriceLayout$1(ManJianPriceLayout layout) {
    this.layout = layout;
  }

  public void onClick(View view) {
    if ((PatchProxy.isSupport(new Object[] { view }, this, changeQuickRedirect, false, 4308, new Class[] { View.class }, Void.TYPE)))
      PatchProxy.accessDispatch(new Object[] { view }, this, changeQuickRedirect, false, 4308, new Class[] { View.class }, Void.TYPE);
    else
      ManJianPriceLayout.addItem(this.layout, this.layout.createItemData());
  }
}
