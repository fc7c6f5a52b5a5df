/*
 * Builds the same full-width dialog that outside touches cannot close, from a layout where the
 * cancel control and an extra icon are ImageViews. Clicks on the OK text and the cancel image go
 * to two DialogInterface listeners, and both close the dialog by default. Only the OK listener has
 * a public setter, so the cancel image keeps closing the dialog unless code in this package
 * assigns the field. Callers fill the icon and content through the returned views.
 */
package com.baidu.lbs.uilib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.lbs.uilib.R;

public class ComDrawableDialog {
	Dialog mDialog = null;
	protected Context mContext = null;
	DialogInterface.OnClickListener mOnCancelClickListener = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			dismiss();
		}
	};
	DialogInterface.OnClickListener mOnOkClickListener = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			dismiss();
		}
	};
	private TextView mTitleView, mContentView, mOkView;
	private ImageView mCancelView, mIconView;

	public ComDrawableDialog(Context context) {
		super();
		mContext = context;
		init();
	}

	private void init() {
		mDialog = new Dialog(mContext, R.style.dialog);
		mDialog.setContentView(R.layout.dialog_drawable_com);
		Window window = mDialog.getWindow();
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		mDialog.setCanceledOnTouchOutside(false);
		mTitleView = (TextView) mDialog.findViewById(R.id.title);
		mContentView = (TextView) mDialog.findViewById(R.id.content);
		mOkView = (TextView) mDialog.findViewById(R.id.ok);
		// Cast to ImageView, so the layout's cancel id must be an image view or construction
		// fails.
		mCancelView = (ImageView) mDialog.findViewById(R.id.cancel);
		mIconView = (ImageView) mDialog.findViewById(R.id.icon);
		mCancelView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mOnCancelClickListener != null) {
					// Passes 0 as which for both controls.
					mOnCancelClickListener.onClick(mDialog, 0);
				}
			}
		});
		mOkView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mOnOkClickListener != null) {
					mOnOkClickListener.onClick(mDialog, 0);
				}
			}
		});
	}

	public void dismiss() {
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

	public void setOkClickListener(DialogInterface.OnClickListener onOkClickListener) {
		// Null is ignored; a non-null listener replaces the dismissing default, so it must close
		// the dialog itself.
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
		// The isShowing check means calling show() again does nothing; an exception thrown while
		// showing is printed and swallowed.
		if (!mDialog.isShowing()) {
			try {
				mDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
