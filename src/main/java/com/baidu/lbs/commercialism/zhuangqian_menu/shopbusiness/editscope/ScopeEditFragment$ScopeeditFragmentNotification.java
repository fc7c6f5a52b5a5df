package com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.editscope;

import com.baidu.lbs.net.type.DeliveryRegion;
import com.baidu.lbs.net.type.DeliveryRegion$Distribution;
import com.baidu.lbs.uilib.widget.TitleView;

/**
 * Callbacks the host gives ScopeEditFragment; the fragment null-checks it before asking for the
 * draw screen with its current distribution.
 */
public abstract interface ScopeEditFragment$ScopeeditFragmentNotification
{
  public abstract DeliveryRegion getDeliveryRegion();
  
  public abstract DeliveryRegion$Distribution getDistribution();
  
  public abstract TitleView getTitleView();
  
  public abstract void onScopeeditJump2ScopeDrawActivity(DeliveryRegion$Distribution distribution);
  
  public abstract void onUpdateSucceed();
  
  public abstract void setCurDistribution(DeliveryRegion$Distribution distribution);
}
