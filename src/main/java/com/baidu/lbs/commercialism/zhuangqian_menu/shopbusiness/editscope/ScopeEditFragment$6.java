package com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.editscope;

import android.view.View;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ScopeEditFragment$6
  implements View.OnClickListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final ScopeEditFragment fragment;
  
  ScopeEditFragment$6(ScopeEditFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View view)
  {
    // When a Robust patch supplies this method, PatchProxy runs it instead and the body below is
    // skipped.
    if (PatchProxy.isSupport(new Object[] { view }, this, changeQuickRedirect, false, 4740, new Class[] { View.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { view }, this, changeQuickRedirect, false, 4740, new Class[] { View.class }, Void.TYPE);
      return;
    }
    // The host may not have set a listener; the analytics event below is still logged either way.
    if (this.fragment.mScopeFragmentNotification != null) {
      this.fragment.mScopeFragmentNotification.onScopeeditJump2ScopeDrawActivity(this.fragment.mDistribution);
    }
    StatService.onEvent(DuApp.getAppContext(), "scope", "绘制区域通栏");
  }
}
