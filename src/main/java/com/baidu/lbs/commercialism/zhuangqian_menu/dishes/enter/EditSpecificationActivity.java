/*
 * Lets a user edit one dish specification, meaning its name, price and optional inventory, and
 * hand it back to the calling screen. The static starter puts the starting Specification, the mode
 * and its name_value into the intent. init reads these back together with a position and an
 * edit-enabled flag, and refresh fills three text fields and turns the name and price parts on or
 * off. Save hides the keyboard and then checks name, price and inventory in that order. The first
 * failure shows a message and keeps the screen open; on success the same Specification is updated
 * and returned with RESULT_OK, along with the position, mode and original name.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.net.type.Specification;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.widget.TitleTopView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.text.DecimalFormat;

public class EditSpecificationActivity extends BaseActivity {
    /**
     * Checked first in every method here: when PatchProxy.isSupport accepts it for a method's
     * index, the call goes to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Modes of the dish entry screen's request: add a new entry (started on a template) or edit
     * the one the screen names by its name. Both come back with the result, with the name the
     * entry had before, so the caller can find it again.
     */
    public static final int EDIT_STATUS_ADD = 0;
    public static final int EDIT_STATUS_EDIT = 1;
    /**
     * The attribute editor uses 101, so the caller can tell the two editors' results apart.
     */
    public static final int REQUEST_CODE_DISH_SPEC = 100;
    public static final String KEY_EDIT_STATUS = "key_edit_status";
    public static final String KEY_ORIGIN_NAME = "key_origin_name";

    /**
     * Opens the editor from the dish entry screen: on the entry to edit in EDIT_STATUS_EDIT, on
     * the template in EDIT_STATUS_ADD. The result comes to activity.onActivityResult under
     * REQUEST_CODE_DISH_SPEC.
     */
    public static void startDishSpecificationActivity(Activity activity, Specification edited, Specification template, int editStatus) {
        // Any mode other than EDIT_STATUS_EDIT picks the template. A null choice leads init to use
        // an empty Specification and sends no original name.
        Specification start = editStatus == EDIT_STATUS_EDIT ? edited : template;
        Intent intent = new Intent(activity, EditSpecificationActivity.class);
        intent.putExtra("key_spec", start);
        intent.putExtra(KEY_EDIT_STATUS, editStatus);
        // The original name is name_value, the user-visible text, because onRightClick overwrites
        // name with a fixed string on every save.
        intent.putExtra(KEY_ORIGIN_NAME, start == null ? null : start.name_value);
        activity.startActivityForResult(intent, REQUEST_CODE_DISH_SPEC);
    }
    private int mPosition = -1;
    /**
     * Read from key_enabled and true when that extra is absent. False locks the name and price
     * fields but leaves inventory editable.
     */
    private boolean mEnableEdit = true;
    /**
     * Never null after init, and onRightClick updates this same object before putting it in the
     * result.
     */
    private Specification mSpecification;

    private TitleTopView mTitleTopView;
    private EditText mSpecificationEt;
    private EditText mPriceEt;
    private EditText mInventoryEt;
    private View mSpecificationWrapper;
    private View mPriceWrapper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3454, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3454, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be in place before init runs its findViewById lookups.
        setContentView(R.layout.activity_dishes_edit_specification);
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3455, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3455, new Class[0], Void.TYPE);
            return;
        }
        Intent intent = getIntent();
        mPosition = intent.getIntExtra("key_position", -1);
        mEnableEdit = intent.getBooleanExtra("key_enabled", true);
        // A missing extra or one of another type fails the instanceof test, so an empty
        // Specification is used instead.
        Serializable serializable = intent.getSerializableExtra("key_spec");
        if (serializable instanceof Specification) {
            mSpecification = (Specification) serializable;
        }
        if (mSpecification == null) {
            mSpecification = new Specification();
        }
        mTitleTopView = findViewById(R.id.header_title_bar);
        mTitleTopView.setTitle(R.string.dishes_edit_specification_title);
        mTitleTopView.setLeftText(R.string.common_cancel);
        mTitleTopView.setRightText(R.string.common_save);
        mTitleTopView.setOnLeftClickListener(mOnLeftClickListener);
        mTitleTopView.setOnRightClickListener(mOnRightClickListener);
        mSpecificationEt = findViewById(R.id.specification_et);
        mPriceEt = findViewById(R.id.price_et);
        mInventoryEt = findViewById(R.id.inventory_et);
        mSpecificationWrapper = findViewById(R.id.specification_wrapper);
        mPriceWrapper = findViewById(R.id.price_wrapper);
        // Runs last, because it needs the views found just above and the mEnableEdit value read
        // earlier.
        refresh();
    }

    private View.OnClickListener mOnLeftClickListener = new CancelClickListener(this);

    private View.OnClickListener mOnRightClickListener = new SaveClickListener(this);

    final void onRightClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3456, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3456, new Class[0], Void.TYPE);
            return;
        }
        // The name is trimmed, so a name of only spaces is refused. The price below is read
        // untrimmed and handed to parseFloat as typed.
        String specification = mSpecificationEt.getEditableText().toString().trim();
        if (TextUtils.isEmpty(specification)) {
            AlertMessage.show(R.string.dishes_edit_specification_empty);
            return;
        }
        String price = mPriceEt.getEditableText().toString();
        if (TextUtils.isEmpty(price)) {
            AlertMessage.show(R.string.dishes_edit_specification_price_empty);
            return;
        }
        float priceFloat;
        try {
            // Any parse failure, for example "abc", shows the same message as an empty price.
            priceFloat = Float.parseFloat(price);
        } catch (Exception e) {
            AlertMessage.show(R.string.dishes_edit_specification_price_empty);
            return;
        }
        // Only values above 10000 are refused: 10000 itself passes and 10000.5 fails.
        if (priceFloat > 10000) {
            AlertMessage.show(R.string.dishes_edit_specification_price_valid);
            return;
        }
        // The pattern "0.00" gives two decimals and at least one integer digit: 12.5 becomes
        // "12.50", 3 becomes "3.00" and .5 becomes "0.50". This formatted text, not the user's
        // input, is what gets stored.
        DecimalFormat decimal = new DecimalFormat("0.00");
        price = decimal.format(priceFloat);
        // Inventory is optional. Empty text skips the checks, and the empty string is stored as it
        // is.
        String inventory = mInventoryEt.getText().toString();
        if (!TextUtils.isEmpty(inventory)) {
            int num;
            try {
                num = Integer.parseInt(inventory);
            } catch (Exception e) {
                AlertMessage.show(R.string.dishes_edit_specification_inventory_invalid);
                return;
            }
            // The accepted range is 1 to 100000 inclusive, so 0, -5 and 100001 are refused, and
            // "2.5" already fails parseInt. The raw text is stored, so "007" passes as 7 but is
            // kept as "007".
            if (num > 100000 || num <= 0) {
                AlertMessage.show(R.string.dishes_edit_specification_inventory_invalid);
                return;
            }
        }
        // name is set to the same fixed string on every save; the user's text goes into
        // name_value.
        mSpecification.name = "guige";
        mSpecification.name_value = specification;
        mSpecification.current_price = price;
        mSpecification.store_num = inventory;
        // 保存属性
        Intent intent = new Intent();
        intent.putExtra("key_spec", mSpecification);
        intent.putExtra("key_position", mPosition);
        // Mode and original name come again from the launching intent, with EDIT_STATUS_ADD and
        // null as defaults.
        intent.putExtra(KEY_EDIT_STATUS, getIntent().getIntExtra(KEY_EDIT_STATUS, EDIT_STATUS_ADD));
        intent.putExtra(KEY_ORIGIN_NAME, getIntent().getStringExtra(KEY_ORIGIN_NAME));
        setResult(RESULT_OK, intent);
        finish();
    }

    private void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3457, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3457, new Class[0], Void.TYPE);
            return;
        }
        mSpecificationEt.setText(mSpecification.name_value);
        mPriceEt.setText(mSpecification.current_price);
        // For a new Specification the fields show whatever a fresh object holds.
        mInventoryEt.setText(mSpecification.store_num);
        // Both the wrappers and the EditTexts are disabled, so the name and price fields take no
        // input. The inventory field is never disabled.
        mSpecificationWrapper.setEnabled(mEnableEdit);
        mPriceWrapper.setEnabled(mEnableEdit);
        mSpecificationEt.setEnabled(mEnableEdit);
        mPriceEt.setEnabled(mEnableEdit);
    }

    /**
     * Any view of this window has the same window token, so using the inventory field hides the
     * keyboard whichever field had focus. If the service is unavailable, nothing happens.
     */
    final void dismissInputMethod() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3458, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3458, new Class[0], Void.TYPE);
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mInventoryEt.getWindowToken(), 0);
        }
    }

    /**
     * Hides the keyboard before finishing. With no setResult call, the caller gets RESULT_CANCELED
     * and no data.
     */
    public static class CancelClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        final EditSpecificationActivity activity;

        CancelClickListener(EditSpecificationActivity editSpecificationActivity) {
            this.activity = editSpecificationActivity;
        }

        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3452, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3452, new Class[]{View.class}, Void.TYPE);
                return;
            }
            this.activity.dismissInputMethod();
            this.activity.finish();
        }
    }

    /**
     * The keyboard is hidden before validation, so it goes away even when a check fails and the
     * screen stays open.
     */
    public static class SaveClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        final EditSpecificationActivity activity;

        SaveClickListener(EditSpecificationActivity editSpecificationActivity) {
            this.activity = editSpecificationActivity;
        }

        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3453, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3453, new Class[]{View.class}, Void.TYPE);
                return;
            }
            this.activity.dismissInputMethod();
            this.activity.onRightClick();
        }
    }
}
