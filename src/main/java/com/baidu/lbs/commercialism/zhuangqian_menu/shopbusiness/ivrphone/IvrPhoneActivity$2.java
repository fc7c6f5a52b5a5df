package com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.ivrphone;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Only afterTextChanged acts; it runs on every change, including setText from createContentView
 * and the clear button, keeping the send button and delete icon in step.
 */
public class IvrPhoneActivity$2
  implements TextWatcher
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final IvrPhoneActivity activity;
  
  IvrPhoneActivity$2(IvrPhoneActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void afterTextChanged(Editable editable)
  {
    if (PatchProxy.isSupport(new Object[] { editable }, this, changeQuickRedirect, false, 4818, new Class[] { Editable.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { editable }, this, changeQuickRedirect, false, 4818, new Class[] { Editable.class }, Void.TYPE);
      return;
    }
    this.activity.refreshTitleRight();
  }
  
  @Override
  public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}
  
  @Override
  public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
}
