/*
 * Shows a single-button tip dialog with a title, content text and one OK control, all built and
 * wired in the constructor from a fixed layout. The OK click goes to one replaceable
 * DialogInterface listener, and its default only dismisses. show() and dismiss() skip the call
 * when the dialog is already in the requested state. The title, content and OK views are all
 * exposed for callers to fill.
 */
package com.baidu.lbs.uilib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.baidu.lbs.uilib.R;

public class ComTipDialog {
	Dialog mDialog = null;
	protected Context mContext = null;
	DialogInterface.OnClickListener mOnOkClickListener = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			dismiss();
		}
	};
	private TextView mTitleView, mContentView, mOkView;

	public ComTipDialog(Context context) {
		super();
		mContext = context;
		init();
	}

	private void init() {
		mDialog = new Dialog(mContext, R.style.dialog);
		mDialog.setContentView(R.layout.dialog_tip_com);
		Window window = mDialog.getWindow();
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Outside touches do not close the tip; the OK handler or the back key still can.
		mDialog.setCanceledOnTouchOutside(false);
		mTitleView = (TextView) mDialog.findViewById(R.id.title);
		mContentView = (TextView) mDialog.findViewById(R.id.content);
		mOkView = (TextView) mDialog.findViewById(R.id.ok);
		mOkView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mOnOkClickListener != null) {
					// With only one button, which is passed as 0 rather than a button constant.
					mOnOkClickListener.onClick(mDialog, 0);
				}
			}
		});
	}

	public void dismiss() {
		// Guarded by isShowing so dismissing an already closed tip does nothing; any exception is
		// printed, not rethrown.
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

	public TextView getOkView() {
		return mOkView;
	}

	public TextView getTitleView() {
		return mTitleView;
	}

	public void setOkBtEnabled(boolean enabled) {
		mOkView.setEnabled(enabled);
	}

	public void setOkClickListener(DialogInterface.OnClickListener onOkClickListener) {
		// Null leaves the current listener in place.
		if (onOkClickListener != null)
			mOnOkClickListener = onOkClickListener;
	}

	public void setTitleText(int resid) {
		mTitleView.setVisibility(View.VISIBLE);
		mTitleView.setText(resid);
	}

	public void setTitleText(String title) {
		mTitleView.setVisibility(View.VISIBLE);
		mTitleView.setText(title);
	}

	public void show() {
		if (!mDialog.isShowing()) {
			try {
				mDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
