/*
 * Handles the server reply to a commodity image upload and passes the outcome to the owning
 * CropPhotoMatrixView, which reports to the pick callback and closes the screen. Network errors
 * and rejected replies both become the same localized failure message.
 */
package com.baidu.lbs.widget.photo;

import com.baidu.lbs.commercialism.R;

import android.text.TextUtils;

import com.baidu.lbs.comwmlib.net.callback.JsonFullCallback;
import com.baidu.lbs.net.type.UploadImgCommodityResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;

class CropPhotoMatrixViewCommodityUploadCallback extends JsonFullCallback<UploadImgCommodityResponse> {
  public static ChangeQuickRedirect changeQuickRedirect;//change quick redirect flag

  final CropPhotoMatrixView owner;

  CropPhotoMatrixViewCommodityUploadCallback(CropPhotoMatrixView owner){
    this.owner = owner;
  }

  @Override
  public void onCallCancel(Call call) {
  }

  @Override
  public void onCallFailure(Call call, IOException e) {
    if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 7643, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 7643, new Class[]{Call.class, IOException.class}, Void.TYPE);
      return;
    }
    // The IOException is not passed on; the user sees only the generic crop failure text.
    owner.upLoadFail(owner.getContext().getString(R.string.crop_photo_failure));
  }

  @Override
  public void onRequestComplete(UploadImgCommodityResponse response) {
    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 7642, new Class[]{UploadImgCommodityResponse.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 7642, new Class[]{UploadImgCommodityResponse.class}, Void.TYPE);
      return;
    }
    // Success needs a non-null reply, errno 0 and a non-empty data field; a null reply, or errno
    // 1, falls to the failure branch. The data field, not url, becomes the pick callback's url
    // argument.
    boolean success = response != null
            && response.errno == 0
            && !TextUtils.isEmpty(response.data);
    if (success) {
      owner.upLoadSuccess(response.data, response.newurl, response.errmsg);
    } else {
      owner.upLoadFail(owner.getContext().getString(R.string.crop_photo_failure));
    }
  }
}
