/*
 * Handles a tap in the dish screen's image-source popup: the popup closes, then the tapped row
 * picks camera, gallery or network gallery through the activity's mImagePickHelper. Camera and
 * gallery results go to the activity's mImagePickCallback, while a network-gallery pick comes back
 * to NetGalleryPickCallback.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

import android.view.View;
import android.widget.AdapterView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.widget.photo.NetPhotoPickDataHolder;
import com.baidu.lbs.widget.photo.NetPhotoPickDataHolder.ImageNetPickCallback;

public class DishEnterActivityImageSourceListener
  implements AdapterView.OnItemClickListener
{
  /**
   * PatchProxy consults this at the start of each method; when PatchProxy reports support, the
   * call is dispatched there and the method body is skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Every branch uses this activity's popup, pick helper, pick callback and presenter.
   */
  final DishEnterActivity activity;
  
  DishEnterActivityImageSourceListener(DishEnterActivity activity)
  {
    this.activity = activity;
  }
  
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    if (PatchProxy.isSupport(new Object[] { parent, view, new Integer(position), new Long(id) }, this, changeQuickRedirect, false, 2884, new Class[] { AdapterView.class, View.class, Integer.TYPE, Long.TYPE }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { parent, view, new Integer(position), new Long(id) }, this, changeQuickRedirect, false, 2884, new Class[] { AdapterView.class, View.class, Integer.TYPE, Long.TYPE }, Void.TYPE);
      return;
    }
    // The popup closes first, even for a position outside 0 to 2, which then does nothing else.
    this.activity.dismissSelectImgPopWindow();
    // 0: camera, 1: gallery, 2: network gallery
    if (position == 0)
    {
      // Each source gets the same numeric arguments and upload tag.
      this.activity.mImagePickHelper.takeImageFromCamera(1125, 1125, true, "upload_way_dish", this.activity.mImagePickCallback);
      return;
    }
    if (1 == position)
    {
      this.activity.mImagePickHelper.takeImageFromCallery(1125, 1125, true, "upload_way_dish", this.activity.mImagePickCallback);
      return;
    }
    if (2 == position) {
      // A new NetGalleryPickCallback wraps this listener for each network-gallery pick.
      this.activity.mImagePickHelper.takeImageFromNetGallery(1125, 1125, true, "upload_way_dish", new NetGalleryPickCallback(this));
    }
  }

    public static class NetGalleryPickCallback
      implements NetPhotoPickDataHolder.ImageNetPickCallback
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      /**
       * This is the path back to the activity for the network-gallery result.
       */
      final DishEnterActivityImageSourceListener outer;

      NetGalleryPickCallback(DishEnterActivityImageSourceListener outer)
      {
        this.outer = outer;
      }

      public void onPickFail(String message)
      {
        if (PatchProxy.isSupport(new Object[] { message }, this, changeQuickRedirect, false, 2883, new Class[] { String.class }, Void.TYPE))
        {
          PatchProxy.accessDispatch(new Object[] { message }, this, changeQuickRedirect, false, 2883, new Class[] { String.class }, Void.TYPE);
          return;
        }
        // A failure only shows the message.
        AlertMessage.show(message);
      }

      public void onPickSuccess(String first, String second, String third)
      {
        if (PatchProxy.isSupport(new Object[] { first, second, third }, this, changeQuickRedirect, false, 2882, new Class[] { String.class, String.class, String.class }, Void.TYPE))
        {
          PatchProxy.accessDispatch(new Object[] { first, second, third }, this, changeQuickRedirect, false, 2882, new Class[] { String.class, String.class, String.class }, Void.TYPE);
          return;
        }
        // The first two picked values go to the presenter's modifyPic.
        this.outer.activity.mPresenter.modifyPic(first, second);
      }
    }
}
