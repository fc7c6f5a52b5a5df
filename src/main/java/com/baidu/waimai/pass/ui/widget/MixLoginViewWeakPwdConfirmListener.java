/*
 * Handles the weak-password dialog's button: it dismisses the dialog, then passes the
 * weak-password token, bound phone and message to the MixLoginView's OnWeakPwdWithPhoneListener,
 * reached through the captcha login callback, and does nothing more when no listener is set.
 */
package com.baidu.waimai.pass.ui.widget;

import android.content.DialogInterface;

public class MixLoginViewWeakPwdConfirmListener
  implements DialogInterface.OnClickListener
{
  final MixLoginViewCaptchaLoginCallback loginCallback;
  final String weakPassToken;
  final String bindPhone;
  final String message;

  MixLoginViewWeakPwdConfirmListener(MixLoginViewCaptchaLoginCallback callback, String weakPassToken, String bindPhone, String message)
  {
    this.loginCallback = callback;
    this.weakPassToken = weakPassToken;
    this.bindPhone = bindPhone;
    this.message = message;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    if (this.loginCallback.loginView.mOnWeakPwdWithPhoneListener != null)
      this.loginCallback.loginView.mOnWeakPwdWithPhoneListener.onWeakPwd(this.weakPassToken, this.bindPhone, this.message);
  }
}
