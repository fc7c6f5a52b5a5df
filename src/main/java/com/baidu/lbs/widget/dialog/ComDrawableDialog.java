/*
 * Wraps a plain Android Dialog built from the dialog_drawable_popup layout, with title, content,
 * icon, OK and cancel views, and routes button taps to replaceable DialogInterface listeners. init
 * runs from the constructor; it inflates the layout and attaches ComDrawableDialogOkClickListener
 * and ComDrawableDialogCancelClickListener to the two buttons. Those forward each tap to whatever
 * is stored in mOnOkClickListener or mOnCancelClickListener at click time. Both fields start as
 * listeners that only dismiss, and the setters may replace them at any point before a tap.
 */
package com.baidu.lbs.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ComDrawableDialog {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Stays null until init builds the Dialog in the constructor.
	 */
	Dialog mDialog = null;
	private ImageView mIconView;
	/**
	 * With these defaults, an unconfigured dialog closes on either button.
	 */
	DialogInterface.OnClickListener mOnCancelClickListener = new ComDrawableDialogCancelListener(
			this);
	DialogInterface.OnClickListener mOnOkClickListener = new ComDrawableDialogOkListener(this);

	private TextView mCancelView;

	protected Context mContext;

	private TextView mContentView;

	private TextView mOkView;

	private TextView mTitleView;

	public ComDrawableDialog(Context context) {
		// mContext must be set before init, which builds the Dialog from it. Field initializers
		// have already run, so the default listeners exist too.
		mContext = context;
		init();
	}

	private void init() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7156,
				new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7156,
					new Class[0], Void.TYPE);
			return;
		}
		mDialog = new Dialog(mContext, R.style.ComDrawableDialog);
		mDialog.setContentView(R.layout.dialog_drawable_popup);
		// Stretches the window to full width and sizes its height to the content.
		mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Outside touches do not close the dialog, leaving the buttons as the close path this
		// class wires.
		mDialog.setCanceledOnTouchOutside(false);
		mTitleView = mDialog.findViewById(R.id.popup_title);
		mContentView = mDialog.findViewById(R.id.popup_content);
		mOkView = mDialog.findViewById(R.id.popup_ok);
		mCancelView = mDialog.findViewById(R.id.popup_cancel);
		mIconView = mDialog.findViewById(R.id.icon);
		// These click listeners hold the wrapper, not a listener, so they pick up later
		// setOkClickListener or setCancelClickListener replacements.
		mCancelView.setOnClickListener(new ComDrawableDialogCancelClickListener(this));
		mOkView.setOnClickListener(new ComDrawableDialogOkClickListener(this));
	}

	public void dismiss() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7153,
				new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7153,
					new Class[0], Void.TYPE);
			return;
		}
		// The isShowing check keeps a hidden dialog from being dismissed again, and any exception
		// from dismiss is printed and dropped.
		if (mDialog.isShowing()) {
			try {
				mDialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public TextView getContentView() {
		return mContentView;
	}

	public Dialog getDialog() {
		return mDialog;
	}

	public ImageView getIconView() {
		return mIconView;
	}

	public TextView getOkView() {
		return mOkView;
	}

	public void setCancelClickListener(DialogInterface.OnClickListener onCancelClickListener) {
		// Null is ignored, so the previous listener, a dismiss by default, stays in place; this
		// setter cannot clear it.
		if (onCancelClickListener != null) {
			mOnCancelClickListener = onCancelClickListener;
		}
	}

	public void setOkClickListener(DialogInterface.OnClickListener onOkClickListener) {
		if (onOkClickListener != null) {
			mOnOkClickListener = onOkClickListener;
		}
	}

	public void setTitleText(int resId) {
		if (PatchProxy.isSupport(new Object[] { resId }, this, changeQuickRedirect, false, 7154,
				new Class[] { Integer.TYPE }, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { resId }, this, changeQuickRedirect, false,
					7154, new Class[] { Integer.TYPE }, Void.TYPE);
			return;
		}
		// The title is forced visible, so setting a title shows it whatever the layout's starting
		// visibility.
		mTitleView.setVisibility(View.VISIBLE);
		mTitleView.setText(resId);
	}

	public void setTitleText(String title) {
		if (PatchProxy.isSupport(new Object[] { title }, this, changeQuickRedirect, false, 7155,
				new Class[] { String.class }, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { title }, this, changeQuickRedirect, false,
					7155, new Class[] { String.class }, Void.TYPE);
			return;
		}
		mTitleView.setVisibility(View.VISIBLE);
		mTitleView.setText(title);
	}

	public void show() {
		if (PatchProxy
				.isSupport(new Object[0], this, changeQuickRedirect, false, 7152, new Class[0],
						Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7152,
					new Class[0], Void.TYPE);
			return;
		}
		// Calling show on a dialog that is already visible does nothing, and exceptions from show
		// are printed instead of reaching the caller.
		if (!mDialog.isShowing()) {
			try {
				mDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
