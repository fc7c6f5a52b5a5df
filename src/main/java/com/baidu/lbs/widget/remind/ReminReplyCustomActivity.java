/*
 * Lets the user type a custom reply to a reminder for one order and send it. onCreate inflates the
 * layout and wires the title bar and text field to the listener objects made in the field
 * initializers. It then reads the order id from the launching Intent. Typing calls
 * refreshCountView through the text watcher, the right title button calls onRightClick, which
 * sends the text through NetInterface.replyRemind, and the success callback hides the keyboard and
 * finishes. Each method first yields to a loaded PatchProxy patch for it.
 */
package com.baidu.lbs.widget.remind;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.widget.TitleTopView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 催单自定义回复页, 用户可以输入文字进行回复
 *
 */
public class ReminReplyCustomActivity extends BaseActivity {
    private TitleTopView mTitleTopView;
    private EditText mEt;
    private TextView mCountView;

    /**
     * Budget for the remaining-character counter; refreshCountView subtracts the current text
     * length from it.
     */
    private int MAX_LENGTH = 30;
    /**
     * Starts empty, so replyRemind skips the request until initData finds an order id;
     * getStringExtra can also leave it null, which the same isEmpty check covers.
     */
    private String mOrderId = "";
    /**
     * These listeners are built when the instance is created, before onCreate, and each keeps this
     * activity so it can call back into it.
     */
    private View.OnClickListener mOnLeftClickListener = new ReminReplyCloseListener(this);
    private View.OnClickListener mOnRightClickListener = new ReminReplySubmitListener(this);
    private TextWatcher mTextWatcher = new ReminReplyTextWatcher(this);
    private NetCallback<Void> mRemindReplyCallback = new ReminReplyCallback(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7866, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7866, new Class[]{Bundle.class}, Void.TYPE);
            // Returning here means a patched onCreate does not also run the original setup,
            // including super.onCreate.
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminreply_custom);
        // initView must follow setContentView because it looks up views in the inflated layout;
        // initData needs only the Intent.
        initView();
        initData();
    }

    /**
     * 初始化传递的数据
     */
    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7867, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7867, new Class[0], Void.TYPE);
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra yields null here, so later code checks with TextUtils.isEmpty
            // instead of comparing to the empty string.
            mOrderId = intent.getStringExtra("order_id");
        }
    }

    /**
     * 初始化各种View
     */
    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7868, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7868, new Class[0], Void.TYPE);
            return;
        }
        mTitleTopView = (TitleTopView) findViewById(R.id.rl_title);
        mTitleTopView.setTitle(R.string.remind_reply_title);
        mTitleTopView.setLeftImageRes(R.drawable.img_nav_close);
        mTitleTopView.setRightText(R.string.send);
        mTitleTopView.setOnLeftClickListener(mOnLeftClickListener);
        mTitleTopView.setOnRightClickListener(mOnRightClickListener);

        mEt = (EditText) findViewById(R.id.et);
        // From here on, every edit to the field calls refreshCountView through the watcher.
        mEt.addTextChangedListener(mTextWatcher);
        mCountView = (TextView) findViewById(R.id.count);
    }

    /**
     * 右侧的按钮点击动作
     */
    final void onRightClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7869, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7869, new Class[0], Void.TYPE);
            return;
        }
        String commentContent = mEt.getText().toString();
        // Empty input only shows a notice and sends nothing.
        if (TextUtils.isEmpty(commentContent)) {
            AlertMessage.show(R.string.reply_input_notice);
        } else {
            // The typed text is sent with a fixed option code and is not trimmed, so text made
            // only of spaces still passes the empty check.
            replyRemind("99", commentContent);
        }
    }

    /**
     * 刷新显示文字数量
     */
    final void refreshCountView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7870, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7870, new Class[0], Void.TYPE);
            return;
        }
        Editable editable = mEt.getEditableText();
        String content = editable.toString();
        // With 12 characters typed this shows 18; nothing in this class caps the field, so 35
        // characters would show -5.
        int currentLength = MAX_LENGTH - content.length();
        mCountView.setText(String.valueOf(currentLength));
    }

    /**
     * 回复
     */
    private void replyRemind(String option, String content) {
        if (PatchProxy.isSupport(new Object[]{option, content}, this, changeQuickRedirect, false, 7871, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{option, content}, this, changeQuickRedirect, false, 7871, new Class[]{String.class, String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(mOrderId)) {
            // The result goes to ReminReplyCallback, which finishes the activity only on success.
            NetInterface.replyRemind(mOrderId, option, content, mRemindReplyCallback);
        }
    }

    /**
     * 收起键盘
     */
    final void dismissInputMethod() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7872, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7872, new Class[0], Void.TYPE);
            return;
        }
        // Uses mEt's window token, so this relies on initView having run.
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(mEt.getWindowToken(), 0);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
