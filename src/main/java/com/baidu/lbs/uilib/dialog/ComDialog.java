/*
 * Wraps an Android Dialog built from a fixed layout that has a title, content text, and OK and
 * cancel buttons. The constructor builds the layout and wires the clicks at once, so the view
 * getters and setters work before show(). Each button click is forwarded to a replaceable
 * DialogInterface listener. Both listeners close the dialog by default, but a listener the caller
 * supplies replaces that default and must call dismiss() itself. show() and dismiss() check
 * isShowing first, so calling either one again does nothing.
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

public class ComDialog {
	Dialog mDialog = null;
	public Context mContext = null;
	/**
	 * Default cancel handler that only closes the dialog; setCancelClickListener replaces it
	 * outright rather than chaining.
	 */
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
	private TextView mTitleView, mContentView, mOkView, mCancelView;

	public ComDialog(Context context) {
		super();
		mContext = context;
		// init() reads mContext, so the context must be stored before it runs.
		init();
	}

	private void init() {
		mDialog = new Dialog(mContext, R.style.dialog);
		mDialog.setContentView(R.layout.dialog_com);
		Window window = mDialog.getWindow();
		// Applied after setContentView so the window spans the full width and its height wraps the
		// layout.
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		mDialog.setCanceledOnTouchOutside(false);
		mTitleView = (TextView) mDialog.findViewById(R.id.title);
		mContentView = (TextView) mDialog.findViewById(R.id.content);
		mOkView = (TextView) mDialog.findViewById(R.id.ok);
		mCancelView = (TextView) mDialog.findViewById(R.id.cancel);
		mCancelView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mOnCancelClickListener != null) {
					// Forwards with the wrapped Dialog and a which of 0, so a listener shared by
					// both buttons cannot tell them apart by that argument.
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

	public TextView getCancelView() {
		return mCancelView;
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

	public void setCancelBtEnabled(boolean enabled) {
		mCancelView.setEnabled(enabled);
	}

	public void setCancelClickListener(DialogInterface.OnClickListener onCancelClickListener) {
		// A null argument is ignored, so once a listener is set there is no way back to the
		// dismissing default.
		if (onCancelClickListener != null)
			mOnCancelClickListener = onCancelClickListener;
	}

	public void setOkBtEnabled(boolean enabled) {
		mOkView.setEnabled(enabled);
	}

	public void setOkClickListener(DialogInterface.OnClickListener onOkClickListener) {
		if (onOkClickListener != null)
			mOnOkClickListener = onOkClickListener;
	}

	public void setTitleText(int resid) {
		// Forces the title visible whatever its visibility in the layout.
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

	/**
	 * OK 按钮的回调（不带 DialogInterface 参数的形式）。
	 */
	public interface OkClickListener {
		void onOkClick();
	}

	public void setOkClickListener(final OkClickListener okClickListener) {
		if (okClickListener != null)
			mOnOkClickListener = new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					okClickListener.onOkClick();
				}
			};
	}
}
