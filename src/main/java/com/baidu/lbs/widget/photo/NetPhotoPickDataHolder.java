/*
 * Process-wide static state shared between the code that starts a network photo pick and
 * CropPhotoMatrixView, which reads the upload way and reports the result. setCropData and
 * setImageNetPickCallback must run before a pick finishes, because both getters return null until
 * then. Each setter replaces whatever the previous pick stored.
 */
package com.baidu.lbs.widget.photo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NetPhotoPickDataHolder {

  public static ChangeQuickRedirect changeQuickRedirect;//change quick redirect flag

  private static CropData cropData;

  public static CropData getData() {
    return cropData;
  }

  public static ImageNetPickCallback getImageNetPickCallback() {
    return imageNetPickCallback;
  }

  private static ImageNetPickCallback imageNetPickCallback;

  public static void setCropData(int width, int height,String way) {
    if (PatchProxy.isSupport(new Object[]{new Integer(width), new Integer(height), way}, null, changeQuickRedirect, true, 7651, new Class[]{Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{new Integer(width), new Integer(height), way}, null, changeQuickRedirect, true, 7651, new Class[]{Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE);
      return;
    }
    // A fresh CropData is created, yet its fields are static, so every CropData instance shows the
    // latest width, height and way.
    cropData = new CropData();
    cropData.setData(width, height, way);
  }

  public interface ImageNetPickCallback {
    /**
     * CropPhotoMatrixView passes the server's errmsg as backgroundData.
     */
    void onPickSuccess(String url, String newurl, String backgroundData);

    void onPickFail(String msg);
  }

  public static void setImageNetPickCallback(ImageNetPickCallback imageNetPickCallback) {
    NetPhotoPickDataHolder.imageNetPickCallback = imageNetPickCallback;
  }

  public static class CropData{

    public static ChangeQuickRedirect changeQuickRedirect;//change quick redirect flag

    static void setData(int width, int height, String way) {
      CropData.height = height;
      CropData.width = width;
      CropData.way = way;
    }

    static int height;
    static int width;
    static String way;

    public static int getHeight() {
      return height;
    }

    public static int getWidth() {
      return width;
    }

    public static String getWay() {
      return way;
    }
  }

}
