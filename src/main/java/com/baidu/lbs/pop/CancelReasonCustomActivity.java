/*
 * Screen where the user types a custom reason for cancelling an order. onCreate wires the title
 * bar, with back on the left and send on the right, attaches the text watcher, reads the order id
 * from the launching intent and sets the send button's enabled state from the current text. The
 * watcher and click listeners are separate classes given this activity. cancelOrder and
 * hideSoftInput are static package-level helpers that take the activity, and the cancel request
 * reports to cancelCallback.
 */
package com.baidu.lbs.pop;

import android.content.Intent;
import android.os.Bundle;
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
import com.baidu.lbs.widget.TitleTopView;

public class CancelReasonCustomActivity extends BaseActivity {

    private TitleTopView titleView;
    EditText inputEdit;
    TextView countView;
    int reasonIndex = 0;

    /**
     * Overwritten with the order_id extra in onCreate; a missing extra makes it null, which
     * cancelOrder treats like empty.
     */
    String orderId = "";
    String reasonText = "";

    private TextWatcher textWatcher = new ReasonTextWatcher(this);

    private View.OnClickListener leftClickListener = new BackClickListener(this);

    private View.OnClickListener rightClickListener = new SendClickListener(this);

    NetCallback<Void> cancelCallback = new CancelOrderCallback(this);

    final void updateSendButtonState() {
        // The text is trimmed first, so input of only spaces keeps send disabled.
        boolean hasContent = !TextUtils.isEmpty(inputEdit.getText().toString().trim());
        if(hasContent){
            titleView.setRightViewEnabled(true);
        }else{
            titleView.setRightViewEnabled(false);
        }
    }

    // sends the cancel request only when an order id and a reason are present
    static void cancelOrder(CancelReasonCustomActivity activity, String reason, String remark) {
        if (!TextUtils.isEmpty(activity.orderId) && !TextUtils.isEmpty(reason)) {
            NetInterface.cancelOrder(activity.orderId, reason, "", remark, activity.cancelCallback);
        }
    }

    static void hideSoftInput(CancelReasonCustomActivity activity) {
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.inputEdit.getWindowToken(), 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_reply_custom);
        titleView = (TitleTopView)findViewById(R.id.title_top);
        titleView.setTitle(R.string.self_def_cancel_reason2);
        titleView.setLeftImageRes(R.drawable.com_btn_back);
        titleView.setOnLeftClickListener(leftClickListener);
        titleView.setRightText(R.string.send);
        titleView.setOnRightClickListener(rightClickListener);

        inputEdit = (EditText)findViewById(R.id.et);
        countView = (TextView)findViewById(R.id.count);
        inputEdit.addTextChangedListener(textWatcher);
        // Moves the cursor after any text already in the field.
        inputEdit.setSelection(inputEdit.getText().length());
        inputEdit.setHint(R.string.cancel_reason_hint);
        // Run once here because the watcher reacts only to later edits; an empty field starts with
        // send disabled.
        updateSendButtonState();

        Intent intent = getIntent();
        if (intent != null) {
            orderId = intent.getStringExtra("order_id");
        }
    }




}
