/*
 * Wraps an Android Dialog with a title, an OK button and a content area that starts out holding an
 * inflated edit layout. The constructor calls init, which builds the dialog, looks up its views
 * and routes OK taps to mOnClickListener, which by default just dismisses. setOkClickListener
 * swaps that listener, setContent swaps the content view, and show and dismiss act only when the
 * showing state calls for it, printing rather than throwing any exception.
 */
package com.baidu.lbs.uilib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.lbs.uilib.R;

public class CustomTipDialog {
    private TextView mTitleView;
    private TextView mOkView;
    /**
     * Assigned in init from the constructor, so show and dismiss can use it without a null check.
     */
    Dialog mDialog = null;
    protected Context mContext;

    private EditText mEditText;
    private FrameLayout mContainerView;

    public CustomTipDialog(Context context) {
        mContext = context;
        init();
    }

    /**
     * Field initializers run before the constructor body, so this default is already set when init
     * wires the OK view to it.
     */
    DialogInterface.OnClickListener mOnClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dismiss();
        }
    };

    private void init() {
        mDialog = new Dialog(mContext, R.style.dialog);
        mDialog.setContentView(R.layout.dialog_tip_custom);
        mDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mDialog.setCanceledOnTouchOutside(false);
        mTitleView = ((TextView) mDialog.findViewById(R.id.title));
        mOkView = ((TextView) mDialog.findViewById(R.id.ok));
        mOkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, so a listener set later through
                // setOkClickListener takes effect; the which argument is always 0.
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(mDialog, 0);
                }
            }
        });


        // getEditText keeps returning this original edit view even after setContent replaces the
        // container's children.
        View contentView = View.inflate(mContext, R.layout.dialog_default_edit, null);
        mContainerView =  (FrameLayout) mDialog.findViewById(R.id.custom_view);
        mContainerView.addView(contentView);
        mEditText = (EditText)contentView.findViewById(R.id.suggestion_et);
    }

    public void dismiss() {
        // A dialog that is not showing is left alone, and a failing dismiss is printed rather than
        // thrown to the caller.
        if (mDialog.isShowing()) {
            try {
                mDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public EditText getEditText() {
        return mEditText;
    }

    public TextView getOkView() {
        return mOkView;
    }
    public void setContent(View contentView) {
        // A null view leaves the current content in place; otherwise every existing child is
        // removed first, so the container holds only the new view.
        if (contentView != null) {
            mContainerView.removeAllViews();
            mContainerView.addView(contentView);
        }
    }

    public void setOkClickListener(DialogInterface.OnClickListener onClickListener) {
        // A null argument keeps the current listener instead of clearing it.
        if (onClickListener != null) {
            mOnClickListener = onClickListener;
        }
    }

    public void setTitleText(int resId) {
        // The title is made visible on every call, even for empty text.
        mTitleView.setVisibility(View.VISIBLE);
        mTitleView.setText(resId);
    }

    public void setTitleText(String str) {
        mTitleView.setVisibility(View.VISIBLE);
        mTitleView.setText(str);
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
