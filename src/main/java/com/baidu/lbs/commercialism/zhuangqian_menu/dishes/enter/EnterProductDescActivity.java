/*
 * An Android screen for editing a short product description: it receives the current text as the
 * "key_content" extra, shows it in an editable field, and updates a remaining-character counter
 * after each edit. The title bar's left button finishes the screen without setting a result. The
 * right button returns the text under "key_product_desc" with RESULT_OK, unless the text is longer
 * than MAX_LENGTH.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

import com.baidu.lbs.commercialism.R;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.widget.TitleTopView;

import java.io.Serializable;

public class EnterProductDescActivity extends BaseActivity {
    private TitleTopView mTitleTopView;
    private EditText mEt;

    private TextView mCountView;

    private int MAX_LENGTH = 50;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dishes_detail_description);
        init();
    }

    private void init() {
        initUI();
        // This must run after initUI, because it needs mEt to be assigned and the watcher to be
        // attached, so that setting the received text also refreshes the counter.
        initReceivedData();
    }

    private void initReceivedData() {
        Intent intent = getIntent();
        Serializable serializable = intent.getSerializableExtra("key_content");
        // If the extra is missing or not a String, the field stays empty and no length filter is
        // installed, so only the MAX_LENGTH check in onRightClick limits what can be saved.
        if (serializable instanceof String) {
            String s = (String) serializable;
            mEt.setText(s);
            // The filter uses the literal 50, not MAX_LENGTH, so changing one does not change the
            // other.
            InputFilter.LengthFilter l = new InputFilter.LengthFilter(50);
            mEt.setFilters(new InputFilter[] { l });
            // Puts the cursor after the existing text.
            mEt.setSelection(s.length());
        }
    }

    private void initUI() {
        mTitleTopView = (TitleTopView) findViewById(R.id.activity_dishes_detail_description_title_view);
        mTitleTopView.setTitle(R.string.desc);
        mTitleTopView.setLeftImageRes(R.drawable.button_colse);
        mTitleTopView.setRightText(R.string.save_);
        mTitleTopView.setOnLeftClickListener(mOnLeftClickListener);
        mTitleTopView.setOnRightClickListener(mOnRightClickListener);

        mEt = (EditText) findViewById(R.id.activity_dishes_detail_description_text);
        mEt.addTextChangedListener(mTextWatcher);

        mCountView = (TextView) findViewById(R.id.activity_dishes_detail_description_text_count);
    }

    private View.OnClickListener mOnLeftClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EnterProductDescActivity.this.finish();
        }
    };

    private View.OnClickListener mOnRightClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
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
            refreshCountView();
        }
    };

    final void onRightClick() {
        String str = mEt.getEditableText().toString();
        // For example, 52 characters shows the toast and keeps the screen open, while exactly 50
        // characters is saved.
        if (str.length() > MAX_LENGTH) {
            Toast.makeText(this, "最多输入50字,无法进行保存", Toast.LENGTH_SHORT).show();
        } else {
            Intent data = new Intent();
            data.putExtra("key_product_desc", str);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /** Shows the remaining character count, in a warning color once the limit is exceeded. */
    final void refreshCountView() {
        String text = mEt.getEditableText().toString();
        // For example, 45 characters gives 5, and 53 characters gives -3.
        int count = MAX_LENGTH - text.length();
        mCountView.setText(String.valueOf(count));
        // When zero characters remain, the counter is still gray; only a negative count switches
        // to the warning color.
        if (count < 0) {
            mCountView.setTextColor(getResources().getColor(R.color.color_ff4545));
        } else {
            mCountView.setTextColor(getResources().getColor(R.color.color_gray));
        }
    }
}
