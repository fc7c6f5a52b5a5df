/*
 * Edits one Attr (a name plus a list of AttrValue entries) and hands it back to the caller as the
 * activity result. onCreate sets the layout and calls init, which reads the "key_position" and
 * "key_attr" extras, wires the title bar and fills both fields through refresh. Save runs
 * onRightClick, which validates the input and returns the updated Attr with the position it was
 * given. Cancel just finishes without setting a result.
 */
package com.baidu.lbs.commercialism.enter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.net.type.Attr;
import com.baidu.lbs.net.type.AttrValue;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.widget.TitleTopView;
import com.baidu.lbs.widget.enter.EditAttrValueView;

import java.io.Serializable;
import java.util.List;

public class EditAttrActivity extends BaseActivity {
    private TitleTopView mTitleTopView;
    private EditText mAttrNameView;
    private EditAttrValueView mAttrValueView;
    /**
     * Position supplied by the caller and echoed back unchanged on save; it stays -1 when the
     * extra is absent.
     */
    private int mPosition = -1;
    private Attr mAttr;

    private void init() {
        Intent intent = getIntent();
        mPosition = intent.getIntExtra("key_position", -1);
        Serializable obj = intent.getSerializableExtra("key_attr");
        if (obj instanceof Attr) {
            mAttr = (Attr) obj;
        }
        // A missing extra, or one that is not an Attr, leaves a blank Attr, so refresh and
        // onRightClick never work on null.
        if (mAttr == null) {
            mAttr = new Attr();
        }

        // title
        mTitleTopView = (TitleTopView) findViewById(R.id.titletop);
        mTitleTopView.setTitle(R.string.enter_edit_attr_title);
        mTitleTopView.setLeftText(R.string.action_cancel);
        mTitleTopView.setRightText(R.string.save);
        mTitleTopView.setOnLeftClickListener(mOnLeftClickListener);
        mTitleTopView.setOnRightClickListener(mOnRightClickListener);

        mAttrNameView = (EditText) findViewById(R.id.enter_product_kind_name);
        mAttrValueView = (EditAttrValueView) findViewById(R.id.enter_edit_attr_value_view);

        // Must come after both views are looked up, because refresh writes into them.
        refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enter_update_product_kind);
        init();
    }

    private View.OnClickListener mOnLeftClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            finish();
        }

    };

    private View.OnClickListener mOnRightClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            onRightClick();
        }
    };

    /**
     * The name is checked before the values, and a name of only spaces trims to "" and fails. On
     * success the same Attr object is updated in place and returned with RESULT_OK.
     */
    final void onRightClick() {
        String name = mAttrNameView.getText().toString().trim();
        List<AttrValue> values = mAttrValueView.getValues();
        if (TextUtils.isEmpty(name)) {
            AlertMessage.show(R.string.attr_name_null);
        } else if ((values == null) || (values.size() == 0)) {
            AlertMessage.show(R.string.attr_value_null);
        } else {
            mAttr.name = name;
            mAttr.value = values;
            Intent intent = new Intent();
            intent.putExtra("key_attr", mAttr);
            intent.putExtra("key_position", mPosition);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void refresh() {
        mAttrNameView.setText(mAttr.name);
        mAttrValueView.setValues(mAttr.value);
    }
}
