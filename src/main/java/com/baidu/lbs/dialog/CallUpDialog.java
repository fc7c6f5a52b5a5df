/*
 * Confirmation dialog that shows a phone number highlighted in its content area. When OK is
 * pressed, it dismisses itself and starts a direct call to that number. setPhoneNum must be called
 * before showing, since it sets both the shown text and the number dialed.
 */
package com.baidu.lbs.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;

import com.baidu.lbs.comwmlib.SdLog;
import com.baidu.lbs.uilib.dialog.ComDialog;

public class CallUpDialog extends ComDialog {
	String mPhoneNum;
	private final String TAG = CallUpDialog.class.getName();
    /**
     * mPhoneNum is read at click time, so the latest number passed to setPhoneNum is the one
     * dialed.
     */
    private DialogInterface.OnClickListener mOkClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            dismiss();
            callUp(mPhoneNum);
        }
    };
    
    public CallUpDialog(Context context) {
    	super(context);
    	setOkClickListener(mOkClickListener);
    }
    
    final void callUp(String phoneStr) {
		// An empty or null number does nothing. A failure to start the call, such as a
		// SecurityException, is logged rather than thrown.
		if (TextUtils.isEmpty(phoneStr)) {
			return;
		}
		try {
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
					+ phoneStr));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(intent);
		} catch (Exception e) {
			SdLog.e(TAG, e.getLocalizedMessage());
		}
	}
    
    private void refreshCallUpTitle() {
		StringBuffer sb = new StringBuffer();
		sb.append("<font color=\"#228fea\">");
		// A null number is appended as the text "null".
		sb.append(mPhoneNum);
		sb.append("</font>");
	
		getContentView()
				.setText(Html.fromHtml(sb.toString()));

	}
    
    public void setPhoneNum(String phoneNum) {
    	mPhoneNum = phoneNum;
    	refreshCallUpTitle();
    }
}
