/*
 * Builds a modal dialog with a title, a framed content area, OK and cancel buttons, and by default
 * an edit box whose text decides whether OK is enabled. The constructor runs init, which inflates
 * the layouts, makes the two button views forward clicks to two replaceable DialogInterface
 * listeners and attaches the text watcher. show and dismiss then open and close the wrapped
 * Dialog, raising or hiding the soft keyboard. Apart from the getters, the listener setters and
 * enableSoftInputAutoShow, each method first asks PatchProxy.isSupport whether to hand the call to
 * PatchProxy.accessDispatch with its own fixed number, and otherwise runs its own body.
 */
package com.baidu.lbs.uilib.dialog;


import com.baidu.lbs.commercialism.R;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CustomDialog {
    /**
     * Static, so one value is shared by every instance and by the anonymous listeners, which all
     * pass it to their PatchProxy checks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected Context mContext;
    /**
     * Created in init; show, dismiss and the button handlers all call into it, so they expect init
     * to have built it.
     */
    Dialog mDialog = null;

    private EditText mEditText;//输入框
    private TextView mOkView;//确定按钮
    private FrameLayout mContainerView;//内容主体
    private TextView mTitleView;//标题
    private TextView mCancelView;//取消按钮

    /**
     * Read only by show; false by default, so the keyboard is not raised unless
     * enableSoftInputAutoShow(true) is called before show.
     */
    private boolean autoShowInput = false;

    /**
     * Field initializers such as textWatcher run before this constructor body, so the watcher
     * already exists when init attaches it.
     */
    public CustomDialog(final Context context) {
        this.mContext = context;
        init();
    }

    /**
     * 输入内容为空时禁用确定按钮，否则启用
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit of the box. Before the first edit it never runs, so OK starts
            // in whatever enabled state the layout gives it.
            if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect,
                    false, 517, new Class[]{Editable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{s}, this,
                        changeQuickRedirect, false, 517, new Class[]{
                                Editable.class}, Void.TYPE);
            } else {
                String strInput = s.toString();
                // For example, typing two spaces keeps OK disabled, while typing "a" enables it.
                if (isInputEmpty(strInput)) {
                    disableOkBtn();
                } else {
                    enableOkBtn();
                }
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };

    //取消按钮
    DialogInterface.OnClickListener mOnCancelClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (PatchProxy.isSupport(new Object[]{dialog, which},
                    this, changeQuickRedirect, false, 518, new Class[]{
                            DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dialog, which}, this,
                        changeQuickRedirect, false, 518, new Class[]{
                                DialogInterface.class, Integer.TYPE},
                        Void.TYPE);
            } else {
                // Default cancel action only closes the dialog; setCancelClickListener replaces
                // this whole object.
                dismiss();
            }
        }
    };

    //确定按钮
    DialogInterface.OnClickListener mOnOkClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (PatchProxy.isSupport(new Object[]{dialog, which},
                    this, changeQuickRedirect, false, 519, new Class[]{
                            DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dialog, which}, this,
                        changeQuickRedirect, false, 519, new Class[]{
                                DialogInterface.class, Integer.TYPE},
                        Void.TYPE);
            } else {
                // Default OK action also only closes the dialog, so a replacement listener must
                // call dismiss itself if the dialog should close.
                dismiss();
            }
        }
    };


    /**
     * set EditText is automatic to soft input
     */
    public void enableSoftInputAutoShow(boolean enable) {
        autoShowInput = enable;
    }

    public void dismiss() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,
                false, 521, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, 521, new Class[0], Void.TYPE);
        } else {
            // The isShowing guard makes a second dismiss a no-op.
            if (mDialog.isShowing()) {
                try {
                    InputMethodManager imm = (InputMethodManager) mContext
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden with the decor view's window token before dismissing,
                    // while that window is still attached.
                    imm.hideSoftInputFromWindow(
                            mDialog.getWindow().getDecorView().getWindowToken(), 0);
                    mDialog.dismiss();
                } catch (Exception e) {
                    // Failures are printed and swallowed, so if hiding the keyboard throws, the
                    // dialog stays open.
                    e.printStackTrace();
                }
            }
        }
    }

    public TextView getCancelView() {
        return mCancelView;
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

    public TextView getTitleView() {
        return mTitleView;
    }

    final void disableOkBtn() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,
                false, 527, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, 527, new Class[0], Void.TYPE);
        } else if (mOkView != null) {
            mOkView.setEnabled(false);
        }
    }

    final void enableOkBtn() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,
                false, 526, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, 526, new Class[0], Void.TYPE);
        } else if (mOkView != null) {
            mOkView.setEnabled(true);
        }
    }

    /**
     * 初始化各view
     */
    private void init() {

        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,
                false, 525, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, 525, new Class[0], Void.TYPE);
        } else {
            mDialog = new Dialog(mContext, R.style.dialog);
            mDialog.setContentView(R.layout.dialog_custom);
            // Width and height are set on the window after setContentView: full width, height
            // fitted to the content.
            mDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            // Only the buttons or the listeners close the dialog; touching outside it does
            // nothing.
            mDialog.setCanceledOnTouchOutside(false);//点击区域外不关闭
            mTitleView = (TextView) mDialog.findViewById(R.id.title);
            mOkView = (TextView) mDialog.findViewById(R.id.ok);
            mCancelView = (TextView) mDialog.findViewById(R.id.cancel);
            mOkView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v},
                            this, changeQuickRedirect, false, 515,
                            new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this,
                                changeQuickRedirect, false, 515, new Class[]{
                                        View.class}, Void.TYPE);
                    } else {
                        // The field is read at click time, so a listener set later through
                        // setOkClickListener still takes effect. The dialog and 0 are passed as
                        // the DialogInterface and the which argument.
                        if (mOnOkClickListener != null) {
                            mOnOkClickListener.onClick(mDialog, 0);
                        }
                    }
                }
            });
            mCancelView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v},
                            this, changeQuickRedirect, false, 516,
                            new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this,
                                changeQuickRedirect, false, 516, new Class[]{
                                        View.class}, Void.TYPE);
                    } else {
                        // Same late lookup as the OK view, so setCancelClickListener works at any
                        // time after construction.
                        if (mOnCancelClickListener != null) {
                            mOnCancelClickListener.onClick(mDialog, 0);
                        }
                    }

                }
            });

            // Inflated with no parent, then added by hand into the custom_view frame, which
            // becomes the default content.
            View editDialog = View.inflate(mContext, R.layout.dialog_default_edit, null);
            mContainerView = (FrameLayout) mDialog.findViewById(R.id.custom_view);
            mContainerView.addView(editDialog);
            mEditText = (EditText) editDialog.findViewById(R.id.suggestion_et);
            // This is the only place the watcher is attached, so the enable rule for OK applies
            // only to this default edit box.
            mEditText.addTextChangedListener(textWatcher);
        }
    }

    final boolean isInputEmpty(String inputStr) {
        if (PatchProxy.isSupport(new Object[]{inputStr}, this,
                changeQuickRedirect, false, 528, new Class[]{String.class},
                Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{inputStr},
                    this, changeQuickRedirect, false, 528, new Class[]{String.class},
                    Boolean.TYPE)).booleanValue();
        } else {
            // Catches null as well as "", so a null input counts as empty.
            if (TextUtils.isEmpty(inputStr)) {
                return true;
            }

            for (int i = 0; i < inputStr.length(); i++) {
                // Only the plain space counts as blank. For example, "   " is empty, but "\t" or
                // "\n" makes the input non-empty and enables OK.
                if (inputStr.charAt(i) != ' ') {
                    return false;
                }
            }

        }

        return true;
    }

    /**
     * A null argument is ignored and the current listener, default or earlier one, is kept.
     */
    public void setCancelClickListener(DialogInterface.OnClickListener mOnCancelClickListener) {
        if (mOnCancelClickListener != null) {
            this.mOnCancelClickListener = mOnCancelClickListener;
        }
    }

    /**
     * setContent replaces whatever the frame holds, including the default edit box. After that,
     * getEditText still returns the removed box, and the OK rule no longer follows the visible
     * content.
     */
    public void setContent(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect,
                false, 522, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this,
                    changeQuickRedirect, false, 522, new Class[]{View.class},
                    Void.TYPE);
        } else {
            // A null view leaves the current content in place.
            if (view != null) {
                mContainerView.removeAllViews();
                mContainerView.addView(view);
            }
        }
    }

    public void setOkClickListener(DialogInterface.OnClickListener mOnOkClickListener) {
        if (mOnOkClickListener != null) {
            this.mOnOkClickListener = mOnOkClickListener;
        }
    }

    /**
     * Unlike the String overload, this one always shows the title and has no case that hides it.
     */
    public void setTitleText(int resID) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(resID)},
                this, changeQuickRedirect, false, 523,
                new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(resID)},
                    this, changeQuickRedirect, false, 523, new Class[]{
                            Integer.TYPE}, Void.TYPE);
        } else {
            mTitleView.setVisibility(View.VISIBLE);
            mTitleView.setText(resID);
        }
    }

    public void setTitleText(String content) {
        if (PatchProxy.isSupport(new Object[]{content},
                this, changeQuickRedirect, false, 524,
                new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{content},
                    this, changeQuickRedirect, false, 524,
                    new Class[]{String.class}, Void.TYPE);
        } else {
            // A null or empty string hides the title view entirely rather than showing a blank
            // line.
            if (TextUtils.isEmpty(content)) {
                mTitleView.setVisibility(View.GONE);
            } else {
                mTitleView.setVisibility(View.VISIBLE);
                mTitleView.setText(content);
            }
        }
    }

    public void show() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,
                false, 520, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, 520, new Class[0], Void.TYPE);
        } else {
            // The isShowing guard makes a repeated show a no-op.
            if (!mDialog.isShowing()) {
                try {
                    mDialog.show();
                    if (autoShowInput) {
                        // The soft input mode is set after the dialog is shown. toggleSoftInput
                        // then asks the input method service to raise the keyboard for it.
                        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                        InputMethodManager imm = (InputMethodManager) mContext
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                } catch (Exception e) {
                    // As in dismiss, exceptions from showing or from raising the keyboard are
                    // printed and swallowed.
                    e.printStackTrace();
                }
            }
        }
    }


}
