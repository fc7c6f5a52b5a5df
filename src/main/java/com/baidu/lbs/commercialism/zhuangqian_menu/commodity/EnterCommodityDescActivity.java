/*
 * Edits a free-text commodity description and shows how many characters remain below a limit. Any
 * existing text arrives as a String extra and is placed in the field. A TextWatcher recomputes the
 * remaining count after every change. The right title button returns the current text with
 * RESULT_OK, while the back button finishes without setting a result.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.TitleTopView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class EnterCommodityDescActivity extends BaseActivity {
    /**
     * Static patch hook; each method below first asks PatchProxy whether a replacement exists and,
     * if so, dispatches to it and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TitleTopView mTitleTopView;

    private EditText mEt;

    private TextView mCountView;

    /**
     * Used only to compute the displayed remaining count; nothing here truncates the text.
     */
    private int MAX_LENGTH = 5000;

    private View.OnClickListener mOnLeftClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2817, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2817, new Class[]{View.class}, Void.TYPE);
                return;
            }

            // Leaves without setResult, so edits are discarded and the caller gets the default
            // RESULT_CANCELED.
            finish();
        }
    };

    private View.OnClickListener mOnRightClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2818, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2818, new Class[]{View.class}, Void.TYPE);
                return;
            }

            onRightClick();
        }
    };

    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 2819, new Class[]{Editable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, 2819, new Class[]{Editable.class}, Void.TYPE);
                return;
            }

            refreshCountView();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2820, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2820, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_commodity_desc);
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2821, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2821, new Class[0], Void.TYPE);
            return;
        }

        // initUI must come first: setting the received text fires mTextWatcher, which writes to
        // mCountView, so that view must already be assigned.
        initUI();
        initReceivedData();
    }

    private void initUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2822, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2822, new Class[0], Void.TYPE);
            return;
        }

        mTitleTopView = (TitleTopView) findViewById(R.id.title_top_view);
        mTitleTopView.setTitle(R.string.enter_commodity_desc_title);
        mTitleTopView.setLeftImageRes(R.drawable.store_title_back);
        mTitleTopView.setRightText(R.string.enter_commodity_desc_confirm);
        mTitleTopView.setOnLeftClickListener(mOnLeftClickListener);
        mTitleTopView.setOnRightClickListener(mOnRightClickListener);

        mEt = (EditText) findViewById(R.id.et_commodity_desc);
        mEt.addTextChangedListener(mTextWatcher);
        mCountView = (TextView) findViewById(R.id.tv_count);
    }

    private void initReceivedData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2823, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2823, new Class[0], Void.TYPE);
            return;
        }

        Intent intent = getIntent();
        // The extra is read under the literal key "key_content"; a missing or non-String value
        // leaves the field empty, and the counter keeps its layout text until the first edit.
        Serializable commodityDesc = intent.getSerializableExtra("key_content");
        if (commodityDesc instanceof String) {
            String content = (String) commodityDesc;
            mEt.setText(content);
        }
    }

    final void onRightClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2824, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2824, new Class[0], Void.TYPE);
            return;
        }

        Util.dismissInputMethod(mEt);
        // The text is returned even when empty, so confirming with an empty field sends back "".
        String content = mEt.getEditableText().toString();

        Intent data = new Intent();
        data.putExtra(Constant.KEY_COMMODITY_DESC, content);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    final void refreshCountView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2825, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2825, new Class[0], Void.TYPE);
            return;
        }

        String content = mEt.getEditableText().toString();
        // Counted in UTF-16 chars; e.g. 120 chars gives 5000 - 120 = 4880, shown as "4880".
        int remainCount = MAX_LENGTH - content.length();
        String countStr = String.valueOf(remainCount);
        mCountView.setText(countStr);
    }
}
