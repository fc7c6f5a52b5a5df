/*
 * Handles the response to the coupon-suggestion request for the owning activity. On success it
 * stores the returned CouponSuggest in the activity's mCouponSuggest, rebuilds the creation info
 * with initCreateInfo and then calls refresh(false). On a transport failure or a failed response
 * it first lets NetCallback's own failure handling run and then calls refresh(true). Both outcomes
 * end in a refresh, so the screen is redrawn whether or not suggestions arrived.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.type.CouponSuggest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;

public class CreateCouponActivity$20
  extends NetCallback<CouponSuggest>
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final CreateCouponActivity activity;
  
  CreateCouponActivity$20(CreateCouponActivity activity)
  {
    super();
    this.activity = activity;
  }
  
  public void onCallFailure(Call call, IOException exception)
  {
    if (PatchProxy.isSupport(new Object[] { call, exception }, this, changeQuickRedirect, false, 3905, new Class[] { Call.class, IOException.class }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { call, exception }, this, changeQuickRedirect, false, 3905, new Class[] { Call.class, IOException.class }, Void.TYPE);
    } else {
      // The base class handles the failure before the activity refresh, so its handling always
      // comes first.
      super.onCallFailure(call, exception);
      // Passes true, unlike the success path's false; no suggestion is stored here, so
      // mCouponSuggest keeps its previous value.
      this.activity.refresh(true);
    }
  }
  
  public void onRequestFailure(int code, String message, CouponSuggest suggest)
  {
    if (PatchProxy.isSupport(new Object[] { new Integer(code), message, suggest }, this, changeQuickRedirect, false, 3904, new Class[] { Integer.TYPE, String.class, CouponSuggest.class }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { new Integer(code), message, suggest }, this, changeQuickRedirect, false, 3904, new Class[] { Integer.TYPE, String.class, CouponSuggest.class }, Void.TYPE);
    } else {
      super.onRequestFailure(code, message, suggest);
      this.activity.refresh(true);
    }
  }
  
  public void onRequestSuccess(int code, String message, CouponSuggest suggest)
  {
    if (PatchProxy.isSupport(new Object[] { new Integer(code), message, suggest }, this, changeQuickRedirect, false, 3903, new Class[] { Integer.TYPE, String.class, CouponSuggest.class }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { new Integer(code), message, suggest }, this, changeQuickRedirect, false, 3903, new Class[] { Integer.TYPE, String.class, CouponSuggest.class }, Void.TYPE);
    } else {
      // Stored before initCreateInfo and refresh are called, so the new suggestion is already on
      // the activity when those two run.
      this.activity.mCouponSuggest = suggest;
      this.activity.initCreateInfo();
      this.activity.refresh(false);
    }
  }
}
