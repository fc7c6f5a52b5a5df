/*
 * Handles the response to the create-coupon request. Each of the three outcomes first hides the
 * loading indicator. A transport failure or failed response goes to NetCallback's default
 * handling, and a failed response with code -409 also starts the login manager's relogin flow on
 * this activity. On success it shows a confirmation message and posts a CreateCouponActivity$21$1
 * task 300 ms later, which finishes the activity and broadcasts the created activity's state.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import android.os.Handler;
import android.util.Log;

import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.type.CouponActivityInfo;
import com.baidu.lbs.util.AlertMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;

public class CreateCouponActivity$21
  extends NetCallback<CouponActivityInfo>
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final CreateCouponActivity activity;
  
  CreateCouponActivity$21(CreateCouponActivity activity)
  {
    super();
    this.activity = activity;
  }
  
  public void onCallFailure(Call call, IOException exception)
  {
    if (PatchProxy.isSupport(new Object[] { call, exception }, this, changeQuickRedirect, false, 3909, new Class[] { Call.class, IOException.class }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { call, exception }, this, changeQuickRedirect, false, 3909, new Class[] { Call.class, IOException.class }, Void.TYPE);
    } else {
      super.onCallFailure(call, exception);
      // No retry here; the screen stays open with the loading indicator hidden.
      this.activity.hideLoading();
    }
  }
  
  public void onRequestFailure(int code, String message, CouponActivityInfo info)
  {
    if (PatchProxy.isSupport(new Object[] { new Integer(code), message, info }, this, changeQuickRedirect, false, 3908, new Class[] { Integer.TYPE, String.class, CouponActivityInfo.class }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { new Integer(code), message, info }, this, changeQuickRedirect, false, 3908, new Class[] { Integer.TYPE, String.class, CouponActivityInfo.class }, Void.TYPE);
    } else {
      super.onRequestFailure(code, message, info);
      // Loading is hidden before the relogin check, so the indicator is gone even when the relogin
      // flow starts.
      this.activity.hideLoading();
      // -409: the login cookie has expired, log in again
      if (code == -409)
      {
        Log.e("cookieExpiredRelogin", "mCreateCouponCallback");
        LoginManager.getInstance().cookieExpiredRelogin(this.activity);
      }
    }
  }
  
  public void onRequestSuccess(int code, String message, CouponActivityInfo info)
  {
    if (PatchProxy.isSupport(new Object[] { new Integer(code), message, info }, this, changeQuickRedirect, false, 3907, new Class[] { Integer.TYPE, String.class, CouponActivityInfo.class }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { new Integer(code), message, info }, this, changeQuickRedirect, false, 3907, new Class[] { Integer.TYPE, String.class, CouponActivityInfo.class }, Void.TYPE);
    } else {
      this.activity.hideLoading();
      // Shows a "coupon created" success message.
      AlertMessage.show("创建代金券成功");
      // new Handler() binds to the calling thread's Looper, so this callback must run on a thread
      // that has one; the 300 ms delay keeps the screen open briefly after the message appears.
      new Handler().postDelayed(new CreateCouponActivity$21$1(this, info), 300L);
    }
  }
}
