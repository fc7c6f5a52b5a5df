/*
 * Static factory for the app's standard dialogs: a two-button confirm dialog, a full-screen
 * loading dialog, a single-button tip, and a kick-off notice. Only one kick-off notice is kept at
 * a time, in a static field. Button handlers built here dismiss the dialog first and then call the
 * caller's listener if one was given, so callers need not dismiss it themselves.
 */
package com.baidu.lbs.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.uilib.dialog.ComTipDialog;

public class DialogManager {

	/**
	 * Holds the last kick-off dialog shown, so the next call can dismiss it before showing a new
	 * one.
	 */
	private static Dialog sKickOffDialog;

	private static final String CALL = "呼叫";

	private static final String SETTING = "设置";

	private static final String OK = "确定";

	private static final String CANCEL = "取消";

	public static boolean isEmpty(CharSequence cs) {
		return TextUtils.isEmpty(cs);
	}

	/**
	 * 普通Dialog
	 */
	public static Dialog create(Context context, CharSequence title,
			CharSequence info, CharSequence ok,
			DialogInterface.OnClickListener okCallback, CharSequence cancel,
			DialogInterface.OnClickListener cancelCallback,
			boolean cancelable) {
		final ComDialog dialog = new ComDialog(context);
		// The title is only set when non-empty; otherwise the title view keeps whatever ComDialog
		// set up.
		if (!DialogManager.isEmpty(title)) {
			dialog.setTitleText(String.valueOf(title));
		}
		// info, cancel and ok pass through String.valueOf, so a null argument shows as the text
		// "null"; info is also parsed as HTML.
		dialog.getContentView().setText(Html.fromHtml(String.valueOf(info)));
		dialog.getCancelView().setText(String.valueOf(cancel));
		dialog.setCancelClickListener(new DialogInterface.OnClickListener() {
			@Override
			public final void onClick(DialogInterface dialogInterface, int i) {
				dialog.dismiss();
				if(cancelCallback != null) {
					cancelCallback.onClick(dialogInterface, i);
				}
			}
		});
		dialog.getOkView().setTextColor(Color.parseColor("#ff2d4b"));
		dialog.getOkView().setText(String.valueOf(ok));
		dialog.setOkClickListener(new DialogInterface.OnClickListener() {
			@Override
			public final void onClick(DialogInterface dialogInterface, int i) {
				dialog.dismiss();
				if (okCallback != null) {
					okCallback.onClick(dialogInterface, i);
				}
			}
		});
		// The back key follows cancelable, but touching outside never closes the dialog, so a
		// button press or an allowed back press is needed.
		dialog.getDialog().setCancelable(cancelable);
		dialog.getDialog().setCanceledOnTouchOutside(false);
		dialog.show();
		// Returns the underlying platform Dialog, already showing, so callers can dismiss or query
		// it.
		return dialog.getDialog();
	}

	public static Dialog createLoadingDialog(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.layout_loading_dialog, null);// 得到加载view
		LinearLayout layout = (LinearLayout) v
				.findViewById(R.id.dialog_view);// 加载布局

		TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);// 提示文字
		tipTextView.setText("加载中...");// 设置加载信息

		// The loading dialog is returned without being shown; the caller is responsible for show()
		// and dismiss().
		Dialog loadingDialog = new Dialog(context,
				R.style.FullHeightDialog);// 创建自定义样式dialog
		loadingDialog.setCancelable(true);// 可以用“返回键”取消
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT));
		return loadingDialog;
	}

	public static Dialog showTips(Context context, String content,
			boolean canCancel, String ok,
			final DialogInterface.OnClickListener okCallback) {
        // A null context yields null, which showKickOffDialog then stores as its current dialog.
        if (context == null) {
        	return null;
        }
		final ComTipDialog dialog = new ComTipDialog(context);
		// Content is rendered as HTML, so tags such as <br/> and <font> take effect.
		dialog.getContentView().setText(Html.fromHtml(content));
		dialog.getOkView().setText(ok);
		dialog.setOkClickListener(new DialogInterface.OnClickListener() {
			@Override
			public final void onClick(DialogInterface dialogInterface, int i) {
				dialog.dismiss();
				if (okCallback != null) {
					okCallback.onClick(dialogInterface, i);
				}
			}
		});
		dialog.getDialog().setCanceledOnTouchOutside(false);
		dialog.getDialog().setCancelable(canCancel);
		dialog.getDialog().show();
		return dialog.getDialog();
	}

	/**
	 * 踢下线时弹出Dialog，同一时间只保留一个
	 */
	public static Dialog showKickOffDialog(Context context, String content,
			boolean canCancel, final DialogInterface.OnClickListener okCallBack) {
		// The previous dialog is dismissed before the new one is shown, so at most one kick-off
		// dialog is on screen.
		if (sKickOffDialog != null && sKickOffDialog.isShowing()) {
			sKickOffDialog.dismiss();
		}
		sKickOffDialog = DialogManager.showTips(context, content, canCancel,
				OK, okCallBack);
		return sKickOffDialog;
	}
}
