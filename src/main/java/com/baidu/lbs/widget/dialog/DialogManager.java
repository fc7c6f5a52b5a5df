/*
 * Builds and shows the app's shared dialogs through static methods. create wraps a two-button
 * ComDialog and showTips wraps a one-button ComTipDialog. showKickOffDialog reuses showTips and
 * remembers the result in sKickOffDialog, so the next call first closes the previous dialog. In
 * each of the three button handlers the dialog dismisses itself before the caller's listener runs,
 * and a null listener just closes the dialog. Every public method first asks PatchProxy whether a
 * Robust patch handles it; if one does, the patched result is returned and the body here is
 * skipped.
 */
package com.baidu.lbs.widget.dialog;

import com.baidu.lbs.commercialism.R;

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

import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.uilib.dialog.ComTipDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Dialog 管理类
 */
public class DialogManager {
    private static final String CANCEL = "取消";

    /**
     * Label for the single button of the kick-off dialog.
     */
    private static final String OK = "确定";

    private static final String CALL = "呼叫";

    private static final String SETTING = "设置";

    /**
     * Robust patch hook read by every PatchProxy check in this class's static methods; each
     * anonymous listener declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Last dialog returned by showKickOffDialog, kept so a repeat call replaces it rather than
     * stacking a second one on top.
     */
    private static Dialog sKickOffDialog;

    /**
     * Builds, shows and returns a two-button dialog. content is parsed as HTML, so markup such as
     * <b> renders and literal angle brackets must be escaped. cancelable affects only the back
     * key, because outside taps never cancel this dialog.
     */
    public static Dialog create(final Context context, CharSequence title, final CharSequence content,
            final CharSequence okText, final DialogInterface.OnClickListener okListener,
            final CharSequence cancelText, final DialogInterface.OnClickListener cancelListener,
            boolean cancelable) {
        // When a Robust patch claims this method, its return value is used and the body below
        // never runs; the boolean is passed boxed as a Byte of 1 or 0.
        if (PatchProxy.isSupport(new Object[]{context, title, content, okText, okListener, cancelText,
                cancelListener, new Byte(cancelable ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 7162,
                new Class[]{
                Context.class, CharSequence.class, CharSequence.class, CharSequence.class,
                DialogInterface.OnClickListener.class, CharSequence.class, DialogInterface.OnClickListener.class,
                Boolean.TYPE}, Dialog.class)) {
            return (Dialog) PatchProxy.accessDispatch(
                    new Object[]{context, title, content, okText, okListener, cancelText, cancelListener,
                            new Byte(cancelable ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 7162,
                    new Class[]{
                            Context.class, CharSequence.class, CharSequence.class, CharSequence.class,
                            DialogInterface.OnClickListener.class, CharSequence.class,
                            DialogInterface.OnClickListener.class, Boolean.TYPE}, Dialog.class);
        } else {
            final ComDialog comDialog = new ComDialog(context);
            // A null or empty title, as judged by isEmpty, means no title text is set here.
            if (!isEmpty(title)) {
                comDialog.setTitleText(String.valueOf(title));
            }
            comDialog.getContentView().setText(Html.fromHtml(String.valueOf(content)));
            comDialog.getCancelView().setText(String.valueOf(cancelText));
            // Closes the dialog first and then forwards the click, so the caller's listener always
            // runs with the dialog already dismissed.
            comDialog.setCancelClickListener(new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void onClick(DialogInterface dialogInterface, int i) {
                    if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(i)}, this,
                            changeQuickRedirect, false, 7158, new Class[]{DialogInterface.class, Integer.TYPE},
                            Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this,
                                changeQuickRedirect, false, 7158, new Class[]{DialogInterface.class, Integer.TYPE},
                                Void.TYPE);
                        return;
                    }
                    comDialog.dismiss();
                    if (cancelListener != null) {
                        cancelListener.onClick(dialogInterface, i);
                    }
                }
            });
            // The confirm button gets a fixed text color, while the cancel button keeps
            // ComDialog's own styling.
            comDialog.getOkView().setTextColor(Color.parseColor("#ff2d4b"));
            comDialog.getOkView().setText(String.valueOf(okText));
            comDialog.setOkClickListener(new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void onClick(DialogInterface dialogInterface, int i) {
                    if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(i)}, this,
                            changeQuickRedirect, false, 7159, new Class[]{DialogInterface.class, Integer.TYPE},
                            Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this,
                                changeQuickRedirect, false, 7159, new Class[]{DialogInterface.class, Integer.TYPE},
                                Void.TYPE);
                        return;
                    }
                    comDialog.dismiss();
                    if (okListener != null) {
                        okListener.onClick(dialogInterface, i);
                    }
                }
            });
            // With cancelable false and outside taps disabled, the two buttons are the only way to
            // close the dialog.
            comDialog.getDialog().setCancelable(cancelable);
            comDialog.getDialog().setCanceledOnTouchOutside(false);
            // Shown before returning, so callers receive a visible dialog and need not call
            // show().
            comDialog.show();
            return comDialog.getDialog();
        }
    }

    /**
     * Unlike create, this returns the loading dialog without showing it; the caller must call
     * show() and later dismiss it. The message text is fixed.
     */
    public static Dialog createLoadingDialog(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 7164, new Class[]{
                Context.class}, Dialog.class)) {
            return (Dialog) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 7164,
                    new Class[]{Context.class}, Dialog.class);
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
            LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_layout);
            TextView msgTv = (TextView) v.findViewById(R.id.dialog_message);
            msgTv.setText("加载中...");
            Dialog dialog = new Dialog(context, R.style.DialogTheme2);
            // The back key may cancel loading, but a tap outside may not.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            // The inflated layout is stretched to fill the dialog window in both directions.
            dialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.FILL_PARENT));
            return dialog;
        }
    }

    /**
     * True for null or zero-length text. A string of spaces counts as non-empty, so " " returns
     * false.
     */
    public static boolean isEmpty(CharSequence text) {
        return PatchProxy.isSupport(new Object[]{text}, null, changeQuickRedirect, true, 7161,
                new Class[]{CharSequence.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(
                new Object[]{text}, null, changeQuickRedirect, true, 7161,
                new Class[]{CharSequence.class}, Boolean.TYPE)).booleanValue() : TextUtils.isEmpty(text);
    }

    /**
     * Shows a one-button notice labelled OK through showTips and records it. For example, after
     * two calls in a row only the second dialog stays visible, because the first is dismissed
     * here.
     */
    public static Dialog showKickOffDialog(Context context, String content, boolean cancelable,
            DialogInterface.OnClickListener okListener) {
        if (PatchProxy.isSupport(new Object[]{context, content, new Byte(cancelable ? (byte) 1 : (byte) 0),
                okListener}, null,
                changeQuickRedirect, true, 7163, new Class[]{Context.class, String.class, Boolean.TYPE,
                DialogInterface.OnClickListener.class}, Dialog.class)) {
            return (Dialog) PatchProxy.accessDispatch(
                    new Object[]{context, content, new Byte(cancelable ? (byte) 1 : (byte) 0), okListener}, null,
                    changeQuickRedirect,
                    true, 7163, new Class[]{Context.class, String.class, Boolean.TYPE,
                            DialogInterface.OnClickListener.class}, Dialog.class);
        } else {
            // The isShowing check skips dismissing a dialog the user has already closed.
            if (sKickOffDialog != null && sKickOffDialog.isShowing()) {
                sKickOffDialog.dismiss();
            }
            Dialog dialog = showTips(context, content, cancelable, OK, okListener);
            // Also stored when showTips returns null for a null context, which clears the
            // remembered dialog.
            sKickOffDialog = dialog;
            return dialog;
        }
    }

    /**
     * Shows a single-button tip whose content is rendered as HTML and returns its Dialog. It
     * returns null and shows nothing when context is null.
     */
    public static Dialog showTips(Context context, String content, boolean cancelable, String okText,
            DialogInterface.OnClickListener okListener) {
        if (PatchProxy.isSupport(new Object[]{context, content, new Byte(cancelable ? (byte) 1 : (byte) 0), okText,
                okListener},
                null, changeQuickRedirect, true, 7160, new Class[]{Context.class, String.class, Boolean.TYPE,
                String.class, DialogInterface.OnClickListener.class}, Dialog.class)) {
            return (Dialog) PatchProxy.accessDispatch(
                    new Object[]{context, content, new Byte(cancelable ? (byte) 1 : (byte) 0), okText, okListener},
                    null,
                    changeQuickRedirect, true, 7160, new Class[]{Context.class, String.class, Boolean.TYPE,
                            String.class, DialogInterface.OnClickListener.class}, Dialog.class);
        } else if (context == null) {
            return null;
        } else {
            final ComTipDialog comTipDialog = new ComTipDialog(context);
            comTipDialog.getContentView().setText(Html.fromHtml(content));
            comTipDialog.getOkView().setText(okText);
            // Same order as in create: dismiss first, then the optional caller listener.
            comTipDialog.setOkClickListener(new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void onClick(DialogInterface dialogInterface, int i) {
                    if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(i)}, this,
                            changeQuickRedirect, false, 7157, new Class[]{DialogInterface.class, Integer.TYPE},
                            Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this,
                                changeQuickRedirect, false, 7157, new Class[]{DialogInterface.class, Integer.TYPE},
                                Void.TYPE);
                        return;
                    }
                    comTipDialog.dismiss();
                    if (okListener != null) {
                        okListener.onClick(dialogInterface, i);
                    }
                }
            });
            // Outside taps never close the tip; cancelable decides only whether the back key does.
            comTipDialog.getDialog().setCanceledOnTouchOutside(false);
            comTipDialog.getDialog().setCancelable(cancelable);
            comTipDialog.getDialog().show();
            return comTipDialog.getDialog();
        }
    }
}
