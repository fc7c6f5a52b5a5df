/*
 * Chains the steps that follow a tapped photo. A successful load triggers resizing and JPEG
 * conversion, a successful conversion triggers a crop, and a successful crop hands the file to the
 * owner's upload. Each step is started on the owner's helper, so for one pick these methods fire
 * in that order.
 */
package com.baidu.lbs.widget.photo;

import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.search.BasicSearchActivity;
import com.baidu.lbs.util.ImagePickHelper;
import com.baidu.lbs.util.ImageUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

class CropPhotoMatrixViewImgLoadCallback implements ImagePickHelper.ImgLoadCallback {
  public static ChangeQuickRedirect changeQuickRedirect;//change quick redirect flag

  final CropPhotoMatrixView owner;

  CropPhotoMatrixViewImgLoadCallback(CropPhotoMatrixView owner){
    this.owner = owner;
  }

  @Override
  public void onLoadSuccess(int requestCode, String url) {
    if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), url}, this, changeQuickRedirect, false, 7637, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), url}, this, changeQuickRedirect, false, 7637, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
      return;
    }
    // The image at url is resized before conversion; requestCode is not read.
    ImageUtil.adjustImgSize(url);
    owner.helper.imgToJpg(url);
  }

  @Override
  public void onLoadFail() {
  }

  @Override
  public void onTransCodeSuccess(String url) {
    if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 7638, new Class[]{String.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, 7638, new Class[]{String.class}, Void.TYPE);
      return;
    }
    ((BasicSearchActivity) owner.getContext()).hideLoading();
    // The crop target is a fixed 600 by 600, independent of the width and height held in CropData.
    owner.helper.crop(600, 600, url);
  }

  @Override
  public void onTransCodeFail() {
  }

  @Override
  public void onCropSuccess(String imgLocalPath) {
    if (PatchProxy.isSupport(new Object[]{imgLocalPath}, this, changeQuickRedirect, false, 7639, new Class[]{String.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{imgLocalPath}, this, changeQuickRedirect, false, 7639, new Class[]{String.class}, Void.TYPE);
      return;
    }
    owner.uploadImg(imgLocalPath);
  }

  @Override
  public void onCropFail() {
  }
}
