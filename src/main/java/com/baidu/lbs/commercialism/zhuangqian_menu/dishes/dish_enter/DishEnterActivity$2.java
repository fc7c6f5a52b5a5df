/*
 * Sends a tap on any photo in a photo row to the activity's onImgClick. The tapped position is not
 * used, so every photo behaves the same.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

import com.baidu.lbs.widget.photo.PhotoLineView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DishEnterActivity$2
  implements PhotoLineView.PhotoLineCallback
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final DishEnterActivity activity;
  
  DishEnterActivity$2(DishEnterActivity activity)
  {
    this.activity = activity;
  }
  
  public void onPhotoClick(int position)
  {
    // When a Robust patch takes this call, onImgClick is not reached.
    if (PatchProxy.isSupport(new Object[] { new Integer(position) }, this, changeQuickRedirect, false, 2888, new Class[] { Integer.TYPE }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { new Integer(position) }, this, changeQuickRedirect, false, 2888, new Class[] { Integer.TYPE }, Void.TYPE);
      return;
    }
    this.activity.onImgClick();
  }
}
