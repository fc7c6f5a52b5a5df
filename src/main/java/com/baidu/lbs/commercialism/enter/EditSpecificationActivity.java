/*
 * Edits one Specification (a name value, a price and a stock count) and returns it to the caller
 * as the activity result. init reads the "key_position", "key_enabled" and "key_spec" extras and
 * wires the title bar. refresh then copies the Specification into the three fields and enables or
 * disables the name and price inputs. Both title-bar buttons hide the keyboard first. Save then
 * runs onRightClick, which validates and normalises the input and only on success sets RESULT_OK
 * and finishes; cancel finishes with no result.
 */
package com.baidu.lbs.commercialism.enter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.net.type.Specification;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.widget.TitleTopView;

import java.io.Serializable;
import java.text.DecimalFormat;

public class EditSpecificationActivity extends BaseActivity {
    private EditText mSpecificationEt;
    private EditText mPriceEt;
    private EditText mInventoryEt;
    private int mPosition = -1;
    private Specification mSpecification;
    /**
     * Read from "key_enabled". When false, refresh disables the name and price inputs, but the
     * stock field stays editable.
     */
    private boolean mEnableEdit = true;
    private View mSpecificationWrapper;
    private View mPriceWrapper;
    private TitleTopView mTitleTopView;

    /**
     * Uses the stock field's window token, so it needs mInventoryEt to have been found by init.
     */
    final void dismissInputMethod() {
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mInventoryEt.getWindowToken(), 0);
        }
    }

    private void init() {
        Intent intent = getIntent();
        mPosition = intent.getIntExtra("key_position", -1);
        mEnableEdit = intent.getBooleanExtra("key_enabled", true);
        Serializable obj = intent.getSerializableExtra("key_spec");
        if (obj instanceof Specification) {
            mSpecification = (Specification) obj;
        }
        if (mSpecification == null) {
            mSpecification = new Specification();
        }

        // title
        mTitleTopView = (TitleTopView) findViewById(R.id.titletop);
        mTitleTopView.setTitle(R.string.edit_specification);
        mTitleTopView.setLeftText(R.string.action_cancel);
        mTitleTopView.setRightText(R.string.save);
        mTitleTopView.setOnLeftClickListener(mOnLeftClickListener);
        mTitleTopView.setOnRightClickListener(mOnRightClickListener);

        mSpecificationEt = (EditText) findViewById(R.id.specification_name);
        mPriceEt = (EditText) findViewById(R.id.enter_price);
        mInventoryEt = (EditText) findViewById(R.id.inventory_et);
        mSpecificationWrapper = findViewById(R.id.enter_specification_wrapper);
        mPriceWrapper = findViewById(R.id.enter_price_layout);
        refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enter_specification);
        init();
    }

    private View.OnClickListener mOnLeftClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            dismissInputMethod();
            finish();
        }
    };

    private View.OnClickListener mOnRightClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            dismissInputMethod();
            onRightClick();
        }
    };

    /**
     * Checks run in the order name, price, stock. The first failure shows a message and returns,
     * leaving mSpecification untouched.
     */
    final void onRightClick() {
        String specification = mSpecificationEt.getEditableText().toString().trim();
        if (TextUtils.isEmpty(specification)) {
            AlertMessage.show(R.string.specification_name_null);
            return;
        }

        // The price text is not trimmed, unlike the name.
        String priceStr = mPriceEt.getEditableText().toString();
        if (TextUtils.isEmpty(priceStr)) {
            AlertMessage.show(R.string.price_null);
            return;
        } else {
            float price;
            try {
                // Any parse failure, such as "abc", is reported with the same message as an empty
                // price.
                price = Float.parseFloat(priceStr);
            } catch (Exception e) {
                AlertMessage.show(R.string.price_null);
                return;
            }
            // The limit is inclusive: 10000 passes and 10000.5 is rejected.
            if (price > 10000) {
                AlertMessage.show(R.string.price_too_high);
                return;
            }
            // Normalises the price to two decimals, so "12.5" becomes "12.50" and "3" becomes
            // "3.00"; the stored price is this formatted string.
            DecimalFormat df = new DecimalFormat("0.00");
            priceStr = df.format(price);
        }

        String inventoryStr = mInventoryEt.getText().toString();
        // Stock is optional: an empty field skips validation and is stored as "".
        if (!TextUtils.isEmpty(inventoryStr)) {
            int inventory = 0;
            try {
                inventory = Integer.parseInt(inventoryStr);
            } catch (Exception e) {
                AlertMessage.show(R.string.inventory_null);
                return;
            }
            // The accepted range is 1 to 100000 inclusive, so 0, negatives and 100001 are all
            // rejected.
            if ((inventory > 10000 * 10) || (inventory <= 0)) {
                AlertMessage.show(R.string.inventory_null);
                return;
            }
        }
        // The name field always gets this fixed string; only name_value carries what the user
        // typed.
        mSpecification.name = "guige";
        mSpecification.name_value = specification;
        mSpecification.current_price = priceStr;
        // The raw text is stored, not the parsed int, so "007" passes as 7 but is saved as "007".
        mSpecification.store_num = inventoryStr;

        Intent intent = new Intent();
        intent.putExtra("key_spec", mSpecification);
        intent.putExtra("key_position", mPosition);
        setResult(RESULT_OK, intent);
        finish();

    }

    private void refresh() {
        mSpecificationEt.setText(mSpecification.name_value);
        mPriceEt.setText(mSpecification.current_price);
        mInventoryEt.setText(mSpecification.store_num);
        // Both the wrapper layout and the EditText itself are toggled, for the name and for the
        // price.
        mSpecificationWrapper.setEnabled(mEnableEdit);
        mPriceWrapper.setEnabled(mEnableEdit);
        mSpecificationEt.setEnabled(mEnableEdit);
        mPriceEt.setEnabled(mEnableEdit);
    }

}
