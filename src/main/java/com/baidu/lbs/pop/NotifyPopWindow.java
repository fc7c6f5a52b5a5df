/*
 * Shows a full-screen notice built from the pop_notify layout, with a title, a message and an OK
 * button. The constructor stores the context, anchor and both strings before calling init, because
 * init copies the strings into the text views once. show attaches the popup through the anchor
 * view, and the OK button's listener calls dismiss. Unlike LoadingPopWindow, this popup takes
 * focus and is not set to close on outside touches.
 */
package com.baidu.lbs.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NotifyPopWindow {
	public static ChangeQuickRedirect changeQuickRedirect;

	private Context mContext;
	private View mAnchor;
	private PopupWindow mPopupWindow;
	private View mContentView;
	private TextView mTitle;
	private TextView mContent;
	Button mOkButton;
	private String mTitleStr;
	private String mContentStr;
	private View.OnClickListener mOnConfirmListener = new View.OnClickListener() {
		public void onClick(View view) {
			if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 5894, new Class[]{View.class}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 5894, new Class[]{View.class}, Void.TYPE);
			} else if (view == NotifyPopWindow.this.mOkButton) {
				NotifyPopWindow.this.dismiss();
			}
		}
	};

	/**
	 * Both strings must be stored before init runs, since init writes them into the views and
	 * nothing later re-reads the fields.
	 */
	public NotifyPopWindow(Context context, View view, String titleString, String contentString) {
		mContext = context;
		mAnchor = view;
		mTitleStr = titleString;
		mContentStr = contentString;
		init();
	}

	private void init() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5895, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5895, new Class[0], Void.TYPE);
			return;
		}
		mPopupWindow = new PopupWindow(-1, -1);
		mPopupWindow.setBackgroundDrawable(new ColorDrawable(2130706432));
		mPopupWindow.setFocusable(true);
		mPopupWindow.setOutsideTouchable(false);
		mContentView = View.inflate(mContext, R.layout.pop_notify, null);
		mPopupWindow.setContentView(mContentView);
		// If an id is missing from pop_notify, findViewById returns null and the setText or
		// setOnClickListener call below throws.
		mTitle = (TextView) mContentView.findViewById(R.id.coupon_title_2);
		mContent = (TextView) mContentView.findViewById(R.id.pop_notify_content);
		mTitle.setText(mTitleStr);
		mContent.setText(mContentStr);
		mOkButton = (Button) mContentView.findViewById(R.id.pop_notify_ok);
		mOkButton.setOnClickListener(mOnConfirmListener);
	}

	public void dismiss() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5897, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5897, new Class[0], Void.TYPE);
			return;
		}
		try {
			// Any exception from dismissing is printed and dropped rather than thrown.
			mPopupWindow.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void show() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5896, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5896, new Class[0], Void.TYPE);
			return;
		}
		try {
			// A failed show is printed and dropped, leaving the notice off screen without an error
			// for the caller.
			mPopupWindow.showAtLocation(mAnchor, 3, 0, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
