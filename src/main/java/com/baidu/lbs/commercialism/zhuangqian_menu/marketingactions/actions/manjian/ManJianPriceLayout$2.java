package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.manjian;

import android.view.View;

import com.baidu.lbs.net.type.ManJianCreateInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Delete handler. The row's data object is read from the view tag that getItemView sets.
 */
public class ManJianPriceLayout$2 implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  final ManJianPriceLayout layout;

  ManJianPriceLayout$2(ManJianPriceLayout layout) {
    this.layout = layout;
  }

  /**
   * The tag must be the row's data object, or the cast fails.
   */
  public void onClick(View view) {
    if ((PatchProxy.isSupport(new Object[] { view }, this, changeQuickRedirect, false, 4309, new Class[] { View.class }, Void.TYPE)))
      PatchProxy.accessDispatch(new Object[] { view }, this, changeQuickRedirect, false, 4309, new Class[] { View.class }, Void.TYPE);
    else
      ManJianPriceLayout.deleteItem(this.layout, (ManJianCreateInfo.ManJianPrice) view.getTag());
  }
}
