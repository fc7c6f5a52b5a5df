/*
 * Shows a confirmation dialog whose content is the phone number in a highlighted color and, when
 * OK is pressed, dials that number directly. setPhoneNum stores the number in mPhoneNum and
 * redraws the content. The OK listener built with this dialog reads mPhoneNum only when tapped, so
 * the number must be set before the user presses OK.
 */
package com.baidu.lbs.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;

import com.baidu.lbs.comwmlib.SdLog;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CallUpDialog extends ComDialog {
	public static ChangeQuickRedirect changeQuickRedirect;
	private final String TAG = CallUpDialog.class.getName();
	String mPhoneNum;

	public CallUpDialog(Context context) {
		super(context);
		// Field initializers run right after super(context) returns, so mOkClickListener is
		// already built when it is handed to the base dialog here.
		super.setOkClickListener(mOkClickListener);
	}

	private DialogInterface.OnClickListener mOkClickListener = new CallUpDialogOkListener(this);

	final void callUp(String phoneNum) {
		// When PatchProxy reports a replacement for this method, the call goes to accessDispatch
		// and the body below is skipped; the same guard recurs in the methods that follow.
		if (PatchProxy.isSupport(new Object[] { phoneNum }, this, changeQuickRedirect, false,
				7134, new Class[] { String.class }, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { phoneNum }, this, changeQuickRedirect, false,
					7134, new Class[] { String.class }, Void.TYPE);
			return;
		}
		// A null or empty number is ignored and no call intent is started.
		if(TextUtils.isEmpty(phoneNum)){
			return;
		}
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
		// NEW_TASK lets the call start even when mContext is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Starting an ACTION_CALL can fail, for example without call permission; the exception is
		// logged, not thrown.
		try {
			mContext.startActivity(intent);
		} catch (Exception e) {
			SdLog.e(TAG, e.getLocalizedMessage());
		}
	}

	private void refreshCallUpTitle() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7133,
				new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7133,
					new Class[0], Void.TYPE);
			return;
		}
		StringBuffer sb = new StringBuffer();
		// A number such as 12345 becomes <font color="#228fea">12345</font>, so the content shows
		// only the number, in blue; a null number is appended as the text null.
		sb.append("<font color=\"#228fea\">").append(mPhoneNum).append("</font>");
		getContentView().setText(Html.fromHtml(sb.toString()));
	}

	public void setPhoneNum(String phoneNum) {
		if (PatchProxy.isSupport(new Object[] { phoneNum }, this, changeQuickRedirect, false, 7132,
				new Class[] { String.class }, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { phoneNum }, this, changeQuickRedirect, false,
					7132, new Class[] { String.class }, Void.TYPE);
			return;
		}
		mPhoneNum = phoneNum;
		refreshCallUpTitle();
	}

}
