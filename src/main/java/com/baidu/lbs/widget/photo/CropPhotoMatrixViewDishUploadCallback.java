/*
 * Handles the server reply to a dish image upload. It matches the commodity callback except that
 * the image address is read from the url field. Results go to upLoadSuccess or upLoadFail on the
 * owning view.
 */
package com.baidu.lbs.widget.photo;

import com.baidu.lbs.commercialism.R;

import android.text.TextUtils;

import com.baidu.lbs.comwmlib.net.callback.JsonFullCallback;
import com.baidu.lbs.net.type.UploadImgDishResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;

class CropPhotoMatrixViewDishUploadCallback extends JsonFullCallback<UploadImgDishResponse> {

  public static ChangeQuickRedirect changeQuickRedirect;//change quick redirect flag

  final CropPhotoMatrixView owner;

  CropPhotoMatrixViewDishUploadCallback(CropPhotoMatrixView owner) {
    this.owner = owner;
  }

  @Override
  public void onCallCancel(Call call) {
  }

  @Override
  public void onCallFailure(Call call, IOException e) {
    if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 7641, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 7641, new Class[]{Call.class, IOException.class}, Void.TYPE);
      return;
    }
    // Transport errors carry no detail onward; only the fixed failure string reaches the pick
    // callback.
    owner.upLoadFail(owner.getContext().getString(R.string.crop_photo_failure));
  }

  @Override
  public void onRequestComplete(UploadImgDishResponse response) {
    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 7640, new Class[]{UploadImgDishResponse.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 7640, new Class[]{UploadImgDishResponse.class}, Void.TYPE);
      return;
    }
    // Success requires a non-null reply, errno 0 and a non-empty url. For example, errno 0 with an
    // empty url still counts as a failure.
    boolean success = response != null
            && response.errno == 0
            && !TextUtils.isEmpty(response.url);
    if (success) {
      // The url is forwarded unchanged together with newurl and errmsg.
      owner.upLoadSuccess(response.url, response.newurl, response.errmsg);
    } else {
      owner.upLoadFail(owner.getContext().getString(R.string.crop_photo_failure));
    }
  }
}
