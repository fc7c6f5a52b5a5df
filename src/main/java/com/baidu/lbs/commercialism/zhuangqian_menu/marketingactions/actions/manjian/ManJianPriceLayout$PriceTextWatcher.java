package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.manjian;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.lbs.net.type.ManJianCreateInfo$ManJianPrice;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Copies each edit straight into the row's shared data object, so getData sees it without a save
 * step. type 0 writes man, and any other value writes shop_rate.
 */
public class ManJianPriceLayout$PriceTextWatcher
  implements TextWatcher
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final ManJianPriceLayout layout;
  public ManJianCreateInfo$ManJianPrice data;
  public int type;

  public ManJianPriceLayout$PriceTextWatcher(ManJianPriceLayout layout, ManJianCreateInfo$ManJianPrice data, int type)
  {
    this.layout = layout;
    this.data = data;
    this.type = type;
  }

  public void afterTextChanged(Editable s)
  {
  }

  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
    // The raw text is stored on every change, with no parsing. A cleared field stores an empty
    // string.
    if ((PatchProxy.isSupport(new Object[] { s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count) }, this, changeQuickRedirect, false, 4310, new Class[] { CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE }, Void.TYPE)))
      PatchProxy.accessDispatch(new Object[] { s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count) }, this, changeQuickRedirect, false, 4310, new Class[] { CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE }, Void.TYPE);
    else if (this.type == 0)
      this.data.man = s.toString();
    else
      this.data.shop_rate = s.toString();
  }
}
