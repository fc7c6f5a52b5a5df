/*
 * Fluent builder that records a title, HTML content, optional custom views, two button labels with
 * listeners, and key and cancel listeners; create() then inflates the wmpass_dialog_alert layout
 * and applies them. Setters only store values, and no view is touched until create(), so they must
 * be called before it. create() also keeps the inflated buttons in fields, so getBtnCancel refers
 * to the most recently created dialog.
 */
package com.baidu.waimai.pass.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.waimai.pass.ui.R;

public class CustomDialogBuilder {

    private Context mContext;
    /**
     * Starts empty, so without setTitle the title view is hidden and the content text gets margins
     * instead.
     */
    private CharSequence mTitle = "";
    private CharSequence mContent;
    /**
     * Goes into ll_main and hides the scroll view that holds the text content.
     */
    private View mView;
    /**
     * Replaces all existing children of ll_content rather than adding to them.
     */
    private View mContentView;
    private CharSequence mPositiveButtonText;
    android.content.DialogInterface.OnClickListener mPositiveButtonListener;
    private CharSequence mNegativeButtonText;
    android.content.DialogInterface.OnClickListener mNegativeButtonListener;
    private DialogInterface.OnKeyListener mOnKeyListener;
    private DialogInterface.OnCancelListener mOnCancelListener;

    private Button mBtnOk;
    private Button mBtnCancel;

    public CustomDialogBuilder(Context context) {
        this.mContext = context;
    }

    public Dialog create() {
        final Dialog dialog = new Dialog(mContext, R.style.WmpassDailog);
        dialog.setContentView(R.layout.wmpass_dialog_alert);
        // Sizes the dialog window to its content in both directions.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);
        mBtnCancel = (Button) dialog.findViewById(R.id.btn_cancel);
        mBtnOk = (Button) dialog.findViewById(R.id.btn_ok);
        // The content is converted to a String and parsed as HTML, so markup such as <b> or <br>
        // in the message is rendered.
        tvContent.setText(Html.fromHtml(String.valueOf(mContent)));

        if (TextUtils.isEmpty(mTitle)) {
            tvTitle.setVisibility(View.GONE);

            // With no title, the content text gets 25dp left and right margins and 30dp top and
            // bottom margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            int vertical = (int) mContext.getResources().getDimensionPixelSize(R.dimen.wmpass_30dp);
            int horizontal = (int) mContext.getResources().getDimensionPixelSize(R.dimen.wmpass_25dp);
            params.setMargins(horizontal, vertical, horizontal, vertical);

            tvContent.setLayoutParams(params);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(mTitle);
        }

        if (mView != null) {
            LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.ll_main);
            layout.setVisibility(View.VISIBLE);
            // Appended after any existing children of ll_main at wrap-content size.
            layout.addView(mView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            ScrollView scrollView = (ScrollView) dialog.findViewById(R.id.scrollView);
            scrollView.setVisibility(View.GONE);
        }

        if (mContentView != null) {
            LinearLayout llContent = (LinearLayout) dialog.findViewById(R.id.ll_content);
            llContent.setVisibility(View.VISIBLE);
            llContent.removeAllViews();
            llContent.addView(mContentView, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
        }

        // A button is shown only when its text is non-null; a listener passed with null text is
        // never attached.
        if (mNegativeButtonText != null) {
            mBtnCancel.setText(mNegativeButtonText);
            mBtnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the listener runs. The listener receives
                    // the standard button constant as the button index.
                    dialog.dismiss();
                    if (mNegativeButtonListener != null) {
                        mNegativeButtonListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                }
            });
        } else {
            // With the cancel button gone, the OK button takes the wmpass_dialog_bottom_btn
            // background; the reverse happens below, and if both texts are null both buttons are
            // hidden.
            mBtnCancel.setVisibility(View.GONE);
            mBtnOk.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.wmpass_dialog_bottom_btn));
        }
        if (mPositiveButtonText != null) {
            mBtnOk.setText(mPositiveButtonText);
            mBtnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same dismiss-then-notify order as the cancel button, passing
                    // BUTTON_POSITIVE.
                    dialog.dismiss();

                    if (mPositiveButtonListener != null) {
                        mPositiveButtonListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                }
            });
        } else {
            mBtnOk.setVisibility(View.GONE);
            mBtnCancel.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.wmpass_dialog_bottom_btn));
        }

        // Applied only when set, so the Dialog keeps its default key and cancel handling
        // otherwise.
        if (mOnKeyListener != null) {
            dialog.setOnKeyListener(mOnKeyListener);
        }

        if (mOnCancelListener != null) {
            dialog.setOnCancelListener(mOnCancelListener);
        }
        return dialog;
    }

    /**
     * Returns the button from the latest create() call, or null if create() has not run yet.
     */
    public Button getBtnCancel() {
        return mBtnCancel;
    }

    public CustomDialogBuilder setContent(CharSequence message) {
        mContent = message;
        return this;
    }

    public CustomDialogBuilder setContentView(View v) {
        this.mContentView = v;
        return this;
    }

    public CustomDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        mNegativeButtonText = text;
        mNegativeButtonListener = listener;
        return this;
    }

    public CustomDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
        mOnCancelListener = listener;
        return this;
    }

    public CustomDialogBuilder setOnKeyListener(DialogInterface.OnKeyListener listener) {
        mOnKeyListener = listener;
        return this;
    }

    public CustomDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        mPositiveButtonText = text;
        mPositiveButtonListener = listener;
        return this;
    }

    public CustomDialogBuilder setTitle(CharSequence title) {
        mTitle = title;
        return this;
    }

    public CustomDialogBuilder setView(View view) {
        mView = view;
        return this;
    }
}
