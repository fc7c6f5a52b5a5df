/*
 * Ties an image pick-and-upload flow to the activity's loading indicator and the presenter. Upload
 * start shows the indicator, and both success and failure hide it. Only success passes results on
 * to the presenter's modifyPic.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

import com.baidu.lbs.util.ImagePickHelper.ImagePickCallback;
import com.baidu.lbs.util.ImagePickHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DishEnterActivity$19
  implements ImagePickHelper.ImagePickCallback
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final DishEnterActivity activity;
  
  DishEnterActivity$19(DishEnterActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * Failure only hides the loading indicator. The presenter's picture is left unchanged and no
   * message is shown here.
   */
  public void onUploadFail()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2887, new Class[0], Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2887, new Class[0], Void.TYPE);
      return;
    }
    this.activity.hideLoading();
  }
  
  public void onUploadStart()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2885, new Class[0], Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2885, new Class[0], Void.TYPE);
      return;
    }
    this.activity.showLoading();
  }
  
  /**
   * Of the three strings the callback receives, only the first two reach modifyPic; the third is
   * not used.
   */
  public void onUploadSuccess(String first, String second, String third)
  {
    if (PatchProxy.isSupport(new Object[] { first, second, third }, this, changeQuickRedirect, false, 2886, new Class[] { String.class, String.class, String.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { first, second, third }, this, changeQuickRedirect, false, 2886, new Class[] { String.class, String.class, String.class }, Void.TYPE);
      return;
    }
    // Loading is hidden before modifyPic runs, so the indicator is already cleared when the
    // presenter updates the picture.
    this.activity.hideLoading();
    this.activity.mPresenter.modifyPic(first, second);
  }
}
