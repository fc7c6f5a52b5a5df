package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.widget.photo.NetPhotoPickDataHolder;
import com.baidu.lbs.widget.photo.NetPhotoPickDataHolder.ImageNetPickCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DishEnterActivity$18$1
  implements NetPhotoPickDataHolder.ImageNetPickCallback
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final DishEnterActivity$18 outer;
  
  DishEnterActivity$18$1(DishEnterActivity$18 outer)
  {
    this.outer = outer;
  }
  
  /**
   * The failure message is shown as received. No loading indicator is shown or hidden on this
   * path.
   */
  public void onPickFail(String message)
  {
    if (PatchProxy.isSupport(new Object[] { message }, this, changeQuickRedirect, false, 2883, new Class[] { String.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { message }, this, changeQuickRedirect, false, 2883, new Class[] { String.class }, Void.TYPE);
      return;
    }
    AlertMessage.show(message);
  }
  
  /**
   * Only the first two strings reach modifyPic; third is ignored. This mirrors
   * DishEnterActivity$19 but without hideLoading.
   */
  public void onPickSuccess(String first, String second, String third)
  {
    if (PatchProxy.isSupport(new Object[] { first, second, third }, this, changeQuickRedirect, false, 2882, new Class[] { String.class, String.class, String.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { first, second, third }, this, changeQuickRedirect, false, 2882, new Class[] { String.class, String.class, String.class }, Void.TYPE);
      return;
    }
    this.outer.activity.mPresenter.modifyPic(first, second);
  }
}
