package com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.ivrphone;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Clears the field; the resulting text change reaches the watcher, which disables sending and
 * hides this icon.
 */
public class IvrPhoneActivity$3
  implements View.OnClickListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final IvrPhoneActivity activity;
  
  IvrPhoneActivity$3(IvrPhoneActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    if (PatchProxy.isSupport(new Object[] { view }, this, changeQuickRedirect, false, 4819, new Class[] { View.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { view }, this, changeQuickRedirect, false, 4819, new Class[] { View.class }, Void.TYPE);
      return;
    }
    this.activity.mPhoneView.setText("");
  }
}
