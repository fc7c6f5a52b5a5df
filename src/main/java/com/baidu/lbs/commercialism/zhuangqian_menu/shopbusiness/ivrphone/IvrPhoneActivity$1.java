package com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.ivrphone;

import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.util.AlertMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * On success, copies the number just sent into the ShopInfoDetailManager cache, then closes the
 * screen and shows a confirmation.
 */
public class IvrPhoneActivity$1
  extends NetCallback<Void>
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final IvrPhoneActivity activity;
  
  IvrPhoneActivity$1(IvrPhoneActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onRequestSuccess(int code, String msg, Void data)
  {
    if (PatchProxy.isSupport(new Object[] { new Integer(code), msg, data }, this, changeQuickRedirect, false, 4817, new Class[] { Integer.TYPE, String.class, Void.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { new Integer(code), msg, data }, this, changeQuickRedirect, false, 4817, new Class[] { Integer.TYPE, String.class, Void.class }, Void.TYPE);
      return;
    }
    // mPhoneText is the trimmed value captured in onRightClick, not the field's current text,
    // which may have changed while the request ran.
    ShopInfoDetailManager.getInstance().setShopInfoIvrPhone(this.activity.mPhoneText);
    this.activity.finish();
    AlertMessage.show(this.activity.getResources().getString(2131231689));
  }
}
