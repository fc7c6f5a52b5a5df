/*
 * Shows a full-screen reply window for one user comment, checks the typed reply, and hands it to
 * the presenter to send. show() stores the comment and places the window just below the status
 * bar. The OK listener reads that stored comment and the EditText text, and the network callback
 * either reports success or closes the window. dismiss() clears both the text and the stored
 * comment, so show() must be called with a comment before OK is pressed. A text watcher holds the
 * reply to at most 250 characters while typing, and OK checks the length again before sending.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.user_evaluate.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.zhuangqian_menu.user_evaluate.model.UserEvaluateDataList;
import com.baidu.lbs.commercialism.zhuangqian_menu.user_evaluate.presenter.UserEvaluatePresenter;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.util.AlertMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;

public class UserEvaluateReplyPopWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    Button mBtnOk;
    Button mBtnCancel;
    EditText mEtReply;
    PopupWindow mPopwindow;
    Context mContext;
    View mAnchor;
    /**
     * Comment being replied to: show() sets it, dismiss() clears it, and the OK listener passes it
     * to the presenter.
     */
    UserEvaluateDataList.CommentData mCommonData;
    UserEvaluatePresenter mPresenter;

    /**
     * init() runs here, so the window and its views exist before show(), dismiss() or isShowing()
     * is called.
     */
    UserEvaluateReplyPopWindow(Context context, View anchor, UserEvaluatePresenter presenter) {
        this.mContext = context;
        this.mAnchor = anchor;
        this.mPresenter = presenter;
        init();
    }

    /**
     * Looks up the platform dimen status_bar_height in the application resources. getIdentifier
     * gives 0 when there is no such resource, and the method then returns 0, so the window starts
     * at the top edge.
     */
    public static int getStatusHeight() {
        // When PatchProxy reports a patch for this method, the patched result is returned and the
        // body is skipped; every method in this document opens with the same guard.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5153, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5153, new Class[0], Integer.TYPE)).intValue();
        }
        int i = 0;
        int resourceId = DuApp.getAppContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            i = DuApp.getAppContext().getResources().getDimensionPixelSize(resourceId);
        }
        return i;
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5151, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5151, new Class[0], Void.TYPE);
            return;
        }
        // -1 by -1 is MATCH_PARENT in both directions, so the window covers the screen. Clipping
        // is turned off so that the y offset added in show() is not pulled back inside the screen
        // bounds.
        this.mPopwindow = new PopupWindow(-1, -1);
        this.mPopwindow.setClippingEnabled(false);
        this.mPopwindow.setOutsideTouchable(true);
        // Focusable lets the EditText take keyboard input. With a background drawable set, a touch
        // outside closes the window through PopupWindow itself, which does not run this class's
        // dismiss() or clear the text.
        this.mPopwindow.setFocusable(true);
        this.mPopwindow.setBackgroundDrawable(new ColorDrawable(2130706432));
        View view = View.inflate(this.mContext, R.layout.pop_user_evaluate_reply, null);
        this.mPopwindow.setContentView(view);
        this.mBtnCancel = (Button) view.findViewById(R.id.btn_cancel_2);
        this.mBtnOk = (Button) view.findViewById(R.id.btn_ok_2);
        this.mEtReply = (EditText) view.findViewById(R.id.et_reply);
        this.mBtnCancel.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5145, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 5145, new Class[]{View.class}, Void.TYPE);
                } else {
                    dismiss();
                }
            }
        });
        this.mBtnOk.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5149, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 5149, new Class[]{View.class}, Void.TYPE);
                } else if (TextUtils.isEmpty(UserEvaluateReplyPopWindow.this.mEtReply.getText())) {
                    AlertMessage.show("请输入回复内容");
                } else if (UserEvaluateReplyPopWindow.this.mEtReply.getText().toString().length() <= 250) {
                    final UserEvaluateDataList.CommentData commentData = UserEvaluateReplyPopWindow.this.mCommonData;
                    // The comment and text are read at the moment of the press; the callbacks
                    // below run later, after the request returns.
                    UserEvaluateReplyPopWindow.this.mPresenter.doReply(UserEvaluateReplyPopWindow.this
                                    .mCommonData,
                            UserEvaluateReplyPopWindow.this.mEtReply.getText().toString(), new NetCallback() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onRequestSuccess(int code, String reason, Object extraData) {
                                    if (PatchProxy.isSupport(new Object[]{Integer.valueOf(code), reason, extraData}, this, changeQuickRedirect, false, 5146, new Class[]{Integer.TYPE, String.class, Object.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{Integer.valueOf(code), reason, extraData}, this, changeQuickRedirect, false, 5146, new Class[]{Integer.TYPE, String.class, Object.class}, Void.TYPE);
                                        return;
                                    }
                                    AlertMessage.show(R.string.user_evaluate_reply_success);
                                    // Uses the comment taken when OK was pressed, because
                                    // dismiss() may have cleared mCommonData in the meantime.
                                    UserEvaluateReplyPopWindow.this.mPresenter.statReplySuccessClick(commentData.comment_level);
                                    UserEvaluateReplyPopWindow.this.dismiss();
                                }

                                @Override
                                public void onCallFailure(Call call, IOException e) {
                                    if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 5148, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 5148, new Class[]{Call.class, IOException.class}, Void.TYPE);
                                        return;
                                    }
                                    // The base callback handles the failure first. Only the
                                    // PopupWindow is then closed, so unlike dismiss() the typed
                                    // draft stays in the EditText and mCommonData is not cleared.
                                    super.onCallFailure(call, e);
                                    UserEvaluateReplyPopWindow.this.mPopwindow.dismiss();
                                }

                                @Override
                                public void onRequestFailure(int status, String reason, Object extraData) {
                                    if (PatchProxy.isSupport(new Object[]{Integer.valueOf(status), reason, extraData}, this, changeQuickRedirect, false, 5147, new Class[]{Integer.TYPE, String.class, Object.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{Integer.valueOf(status), reason, extraData}, this, changeQuickRedirect, false, 5147, new Class[]{Integer.TYPE, String.class, Object.class}, Void.TYPE);
                                        return;
                                    }
                                    super.onRequestFailure(status, reason, extraData);
                                    // Same handling as a call failure: base behaviour first, then
                                    // only the window is closed and the draft is kept.
                                    UserEvaluateReplyPopWindow.this.mPopwindow.dismiss();
                                }
                            });
                } else {
                    Toast.makeText(UserEvaluateReplyPopWindow.this.mContext, "最多250字", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.mEtReply.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 5150, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, 5150, new Class[]{Editable.class}, Void.TYPE);
                } else if (s.length() > 250) {
                    // Cut the reply back to 250 characters
                    AlertMessage.show("最多250字");
                    // Example: pasting text that is 263 characters long makes delete(250, 263)
                    // drop the last 13 characters.
                    s.delete(250, s.length());
                    // setText fires this watcher again, but the text is then exactly 250
                    // characters long, so this branch is not taken a second time.
                    // setSelection(250) puts the cursor back at the end after the reset.
                    UserEvaluateReplyPopWindow.this.mEtReply.setText(s);
                    UserEvaluateReplyPopWindow.this.mEtReply.setSelection(250);
                }
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * The draft and the stored comment are cleared before the window closes, so the next show()
     * opens with an empty field.
     */
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5154, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5154, new Class[0], Void.TYPE);
            return;
        }
        this.mEtReply.setText("");
        this.mCommonData = null;
        this.mPopwindow.dismiss();
    }

    public boolean isShowing() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5155, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5155, new Class[0], Boolean.TYPE)).booleanValue();
        }
        return this.mPopwindow.isShowing();
    }

    public void show(UserEvaluateDataList.CommentData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 5152, new Class[]{UserEvaluateDataList.CommentData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 5152, new Class[]{UserEvaluateDataList.CommentData.class}, Void.TYPE);
            return;
        }
        // The comment must be stored before the window appears, so that OK has a target. Gravity 0
        // with offsets (0, status bar height) puts the window's top-left corner just under the
        // status bar.
        this.mCommonData = data;
        this.mPopwindow.showAtLocation(this.mAnchor, 0, 0, getStatusHeight());
    }
}
