/*
 * Static shortcuts over CustomDialogBuilder. create() assembles the dialog and fixes its cancel
 * behaviour, while showConfirm and showTips fill in defaults, show the dialog and return it. The
 * shorter overloads of each group delegate to the longest one. The show methods return null when
 * the context is null or when building or showing throws, so callers must handle a null result.
 */
package com.baidu.waimai.pass.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.baidu.waimai.pass.ui.R;

public class DialogManager {

    public static Dialog create(Context context, CharSequence title, CharSequence content,
            CharSequence positiveButtonText, DialogInterface.OnClickListener positiveButtonListener,
            CharSequence negativeButtonText, DialogInterface.OnClickListener negativeButtonListener) {
        // Defaults to cancelable, so the back key can dismiss the dialog.
        return create(context, title, content, positiveButtonText, positiveButtonListener, negativeButtonText,
                negativeButtonListener, true);
    }

    public static Dialog create(Context context, CharSequence title, CharSequence content,
            CharSequence positiveButtonText, DialogInterface.OnClickListener positiveButtonListener,
            CharSequence negativeButtonText, DialogInterface.OnClickListener negativeButtonListener,
            boolean cancelable) {
        CustomDialogBuilder builder = new CustomDialogBuilder(context);
        builder.setTitle(title);
        builder.setContent(content);
        builder.setPositiveButton(positiveButtonText, positiveButtonListener);
        builder.setNegativeButton(negativeButtonText, negativeButtonListener);
        Dialog ret = builder.create();
        ret.setCancelable(cancelable);
        // Touches outside the dialog never cancel it, whatever cancelable is.
        ret.setCanceledOnTouchOutside(false);
        return ret;
    }

    public static Dialog showConfirm(Context context, String message) {
        return showConfirm(context, message, context.getString(R.string.ok), null, null);
    }

    public static Dialog showConfirm(Context context, String message,
            DialogInterface.OnClickListener positiveButtonListener) {
        return showConfirm(context, message, context.getString(R.string.ok), positiveButtonListener, null);
    }

    public static Dialog showConfirm(Context context, String message, String positiveButtonTxt) {
        return showConfirm(context, message, positiveButtonTxt, null, null);
    }

    public static Dialog showConfirm(Context context, String message, String positiveButtonTxt,
            DialogInterface.OnClickListener positiveButtonListener) {
        return showConfirm(context, message, positiveButtonTxt, positiveButtonListener, null);
    }

    public static Dialog showConfirm(Context context, String message, String positiveButtonTxt,
            DialogInterface.OnClickListener positiveButtonListener,
            DialogInterface.OnClickListener negativeButtonListener) {
        if (context == null) {
            return null;
        }

        Dialog dialog = null;
        try {
            // The empty title hides the title view, and the fixed 取消 label always adds a cancel
            // button; with a null negativeButtonListener that button only dismisses.
            dialog = create(context, "", message, positiveButtonTxt, positiveButtonListener, "取消",
                    negativeButtonListener);
            dialog.show();
            return dialog;
        } catch (Throwable e) {
            // Any Throwable from building or showing is printed and turned into a null return.
            e.printStackTrace();
            return null;
        }
    }

    public static Dialog showTips(Context context, String message) {
        // Tips default to not cancelable, so the back key does nothing and only the OK button
        // closes them.
        return showTips(context, message, false, context.getString(R.string.ok), null);
    }

    public static Dialog showTips(Context context, String message, boolean cancelable) {
        return showTips(context, message, cancelable, context.getString(R.string.ok), null);
    }

    public static Dialog showTips(Context context, String message, boolean cancelable,
            DialogInterface.OnClickListener positiveButtonListener) {
        return showTips(context, message, cancelable, context.getString(R.string.ok), positiveButtonListener);
    }

    public static Dialog showTips(Context context, String message,
            DialogInterface.OnClickListener positiveButtonListener) {
        return showTips(context, message, false, context.getString(R.string.ok), positiveButtonListener);
    }

    public static Dialog showTips(Context context, String message, boolean cancelable, String positiveButtonTxt,
            DialogInterface.OnClickListener positiveButtonListener) {
        if (context == null) {
            return null;
        }

        Dialog dialog = null;
        try {
            // Null negative text hides the cancel button, leaving OK alone with the bottom
            // background.
            dialog = create(context, "", message, positiveButtonTxt, positiveButtonListener, null, null);
            // Overrides the cancelable value that create() already applied.
            dialog.setCancelable(cancelable);
            dialog.show();
            return dialog;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }
}
