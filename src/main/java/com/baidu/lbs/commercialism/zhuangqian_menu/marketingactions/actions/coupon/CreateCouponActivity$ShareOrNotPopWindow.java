package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import android.content.Context;
import android.view.View;

import com.baidu.lbs.commercialism.adapter.PopStrArrayCenterAdapter;
import com.baidu.lbs.uilib.pop.SingleSelectPopWindow;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CreateCouponActivity$ShareOrNotPopWindow
  extends SingleSelectPopWindow
{
  public static ChangeQuickRedirect changeQuickRedirect;
  private PopStrArrayCenterAdapter mAdapter;
  final CreateCouponActivity activity;
  
  public CreateCouponActivity$ShareOrNotPopWindow(CreateCouponActivity activity, Context context, View anchor)
  {
    super(context, anchor);
    this.activity = activity;
    init();
  }
  
  /**
   * Runs from the constructor right after super(context, anchor), before any caller holds the
   * window. The adapter is attached first, and the string array's order fixes each option's list
   * position.
   */
  private void init()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3918, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3918, new Class[0], Void.TYPE);
    } else {
      this.mAdapter = new PopStrArrayCenterAdapter(this.mContext);
      getListView().setAdapter(this.mAdapter);
      String[] options = this.mContext.getResources().getStringArray(2131623960);
      this.mAdapter.setGroup(options);
    }
  }
}
