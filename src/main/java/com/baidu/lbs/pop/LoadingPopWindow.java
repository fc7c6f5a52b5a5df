/*
 * Shows a full-screen loading overlay. The constructor stores the context and anchor view, then
 * builds a PopupWindow around the pop_loading layout; show attaches it through the anchor view,
 * and dismiss removes it. The overlay is not focusable, and setTransparentBackground can swap its
 * background drawable before or between shows. Both show and dismiss catch exceptions, so failures
 * are printed instead of reaching the caller.
 */
package com.baidu.lbs.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import com.baidu.lbs.commercialism.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LoadingPopWindow {
	public static ChangeQuickRedirect changeQuickRedirect;

	protected Context mContext;
	protected View mAnchor;
	private PopupWindow mPopupWindow;

	/**
	 * init runs inside the constructor, so the popup already exists and show, dismiss or
	 * getmPopupWindow can be called straight after construction.
	 */
	public LoadingPopWindow(Context context, View view) {
		mContext = context;
		mAnchor = view;
		init();
	}

	private void init() {
		// When PatchProxy reports support for this call, the call goes to accessDispatch and the
		// local body is skipped; most methods in these files open with the same guard.
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5886, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5886, new Class[0], Void.TYPE);
			return;
		}
		mPopupWindow = new PopupWindow(-1, -1);
		mPopupWindow.setBackgroundDrawable(new ColorDrawable(2130706432));
		mPopupWindow.setFocusable(false);
		mPopupWindow.setOutsideTouchable(true);
		View contentView = View.inflate(mContext, R.layout.pop_loading, null);
		mPopupWindow.setContentView(contentView);
	}

	public void dismiss() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5885, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5885, new Class[0], Void.TYPE);
			return;
		}
		try {
			// Any exception from dismissing is printed and dropped rather than thrown to the
			// caller.
			mPopupWindow.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public PopupWindow getmPopupWindow() {
		return mPopupWindow;
	}

	/**
	 * Replaces the drawable set in init, so it changes the backdrop used by the next show.
	 */
	public void setTransparentBackground() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5887, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5887, new Class[0], Void.TYPE);
		} else {
			mPopupWindow.setBackgroundDrawable(new ColorDrawable(16777215));
		}
	}

	public void show() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5884, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5884, new Class[0], Void.TYPE);
			return;
		}
		try {
			// Any exception from showing is printed and dropped, so a failed show leaves the
			// caller running without an overlay.
			mPopupWindow.showAtLocation(mAnchor, 3, 0, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
