/*
 * Shows a grid of network photos and turns a tap into a pick. The tapped image is loaded,
 * converted, cropped, compressed and uploaded. The result then goes to the shared callback in
 * NetPhotoPickDataHolder, and the hosting BasicSearchActivity is finished. The steps run through
 * ImagePickHelper, which reports to CropPhotoMatrixViewImgLoadCallback, and then through one of
 * two upload callbacks that call upLoadSuccess or upLoadFail. Every method casts the view's
 * context to BasicSearchActivity.
 */
package com.baidu.lbs.widget.photo;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.search.BasicSearchActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.search.ISetViewData;
import com.baidu.lbs.comwmlib.net.callback.JsonFullCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.UploadImgCommodityResponse;
import com.baidu.lbs.net.type.UploadImgDishResponse;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.ImagePickHelper;
import com.baidu.lbs.util.ImageUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

/**
 * Dependencies:
 * ===============||
 * ImagePickHelper||
 * ===============||
 */
public class CropPhotoMatrixView extends PhotoMatrixView implements ISetViewData<DishPhotoItem> {

  /**
   * Robust hotfix hook: when PatchProxy reports a patch for a method, the call is handed to the
   * patch and the method's own body is skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;//change quick redirect flag

  public CropPhotoMatrixView(Context context) {
    super(context);
    init();
  }

  public CropPhotoMatrixView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  /**
   * 显示最后的 footer
   */
  private void showFooter() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7650, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7650, new Class[0], Void.TYPE);
      return;
    }
    // Inflated without a parent and appended after the photo items, so it sits last in the view.
    View footer = inflate(getContext(), R.layout.footer_crop_img, null);
    addView(footer);
  }

  final void upLoadFail(String msg) {
    if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 7649, new Class[]{String.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, 7649, new Class[]{String.class}, Void.TYPE);
      return;
    }
    // Reports the message to whichever ImageNetPickCallback was registered last, then closes the
    // picker screen.
    NetPhotoPickDataHolder.getImageNetPickCallback().onPickFail(msg);
    ((BasicSearchActivity) getContext()).finish();
  }

  /**
   * Reached only after an upload callback accepted the reply, meaning errno 0 and a non-empty
   * image field. errmsg arrives at the pick callback as its backgroundData argument.
   */
  final void upLoadSuccess(String data, String newUrl, String errmsg) {
    if (PatchProxy.isSupport(new Object[]{data, newUrl, errmsg}, this, changeQuickRedirect, false, 7648, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{data, newUrl, errmsg}, this, changeQuickRedirect, false, 7648, new Class[]{String.class, String.class, String.class}, Void.TYPE);
      return;
    }
    ((BasicSearchActivity) getContext()).hideLoading();
    NetPhotoPickDataHolder.getImageNetPickCallback().onPickSuccess(data, newUrl, errmsg);
    AlertMessage.show(getContext().getString(R.string.crop_photo_successful));
    ((BasicSearchActivity) getContext()).finish();
  }


  /**
   * Both callbacks keep a reference back to this view, so every upload outcome ends in
   * upLoadSuccess or upLoadFail.
   */
  private JsonFullCallback<UploadImgDishResponse> mUploadImgDishCallback = new CropPhotoMatrixViewDishUploadCallback(this);
  private JsonFullCallback<UploadImgCommodityResponse> mUploadImgCommodityCallback = new CropPhotoMatrixViewCommodityUploadCallback(this);

  /**
   * Receives the cropped file path from onCropSuccess. The file is decoded, recompressed at
   * quality 80 and written back over the same path, then the bitmap is recycled because only the
   * file is sent.
   */
  final void uploadImg(String localPath) {
    if (PatchProxy.isSupport(new Object[]{localPath}, this, changeQuickRedirect, false, 7647, new Class[]{String.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{localPath}, this, changeQuickRedirect, false, 7647, new Class[]{String.class}, Void.TYPE);
      return;
    }
    ((BasicSearchActivity) getContext()).showLoading();
    Bitmap bm = ImageUtil.compressBitmapByPath(DuApp.getAppContext(), localPath);
    File f = new File(localPath);
    ImageUtil.compressBmpToFile(bm, f, 80);
    bm.recycle();
    // The endpoint follows the way stored by setCropData. "upload_way_commodity" posts to the
    // commodity upload and "upload_way_dish" to the dish upload. Any other value, including null,
    // starts no request.
    if (!"upload_way_commodity".equals(NetPhotoPickDataHolder.getData().getWay())) {
      if ("upload_way_dish".equals(NetPhotoPickDataHolder.getData().getWay())) {
        NetInterface.uploadImageDish(f, mUploadImgDishCallback);
      }
    } else {
      NetInterface.uploadImageCommodity(f, mUploadImgCommodityCallback);
    }
  }

  /**
   * Package-private so CropPhotoMatrixViewImgLoadCallback can drive the later conversion and crop
   * steps on this same helper.
   */
  ImagePickHelper helper;

  /**
   * Field initializers run before the constructor body, so this callback already exists when
   * init() registers it with the helper.
   */
  private ImagePickHelper.ImgLoadCallback imgLoadCallback = new CropPhotoMatrixViewImgLoadCallback(this);

  public void init() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7644, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7644, new Class[0], Void.TYPE);
      return;
    }
    helper = new ImagePickHelper();
    helper.setImgLoadCallback(imgLoadCallback);
  }

  @Override
  void onItemClick(int position, String url) {
    if (PatchProxy.isSupport(new Object[]{new Integer(position), url}, this, changeQuickRedirect, false, 7646, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{new Integer(position), url}, this, changeQuickRedirect, false, 7646, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
      return;
    }
    // Request code 0 is passed along, but the load callback never reads it. The loading indicator
    // shown here stays up until JPEG conversion succeeds.
    helper.loadImg(getContext(), url, 0);
    ((BasicSearchActivity) getContext()).showLoading();
  }

  @Override
  public void setData(DishPhotoItem data) {
    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 7645, new Class[]{DishPhotoItem.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 7645, new Class[]{DishPhotoItem.class}, Void.TYPE);
      return;
    }
    // The footer is added only for an item whose last flag is false; last defaults to true in
    // DishPhotoItem.
    super.setData(data, 4);
    if (data.last) {
      return;
    }
    showFooter();
  }
}
