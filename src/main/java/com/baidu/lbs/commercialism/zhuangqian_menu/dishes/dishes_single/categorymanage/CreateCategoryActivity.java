/*
 * Shows a form for adding a new dish category or renaming the one passed in the intent extra
 * "key_category_info". onCreate stores that extra in mCategoryInfo and calls refresh, which sets
 * the title, text and button visibility from whether mCategoryInfo is null. Both buttons share one
 * click listener that routes to saveCategory or saveCategoryAndCreateNext. Each of those validates
 * the trimmed name and sends an add or rename request with one of four callbacks. Those callbacks
 * either close the screen or clear mCategoryInfo and refresh, leaving a blank form for the next
 * category.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.categorymanage;

import com.baidu.lbs.commercialism.R;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.comwmlib.EmojiInputFilter;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.DishCategoryInfo;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class CreateCategoryActivity extends BaseTitleActivity {
    /**
     * When a redirect is set here, every method below forwards its call through PatchProxy and
     * returns without running the rest of its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private EditText mEdit;
    View mSaveAndCreateNext, mSave;
    /**
     * Acts as the mode flag: null means creating a new category, non-null means editing this one;
     * it is set in onCreate and cleared after a save-and-next succeeds.
     */
    DishCategoryInfo mCategoryInfo;
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3064, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3064, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Identity comparison against the two views bound in createContentView; a click from
            // any other view does nothing.
            if (v == mSaveAndCreateNext) {
                saveCategoryAndCreateNext();
            } else if (v == mSave) {
                saveCategory();
            }
        }
    };
    /**
     * Plain save of a new category: report success with RESULT_OK so the caller can react, then
     * close the screen.
     */
    private NetCallback<Void> mAddCategoryCallback = new NetCallback<Void>() {
        @Override
        public void onRequestSuccess(int statusCode, String url, Void result) {
            if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), url, result}, this, changeQuickRedirect, false, 3065, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), url, result}, this, changeQuickRedirect, false, 3065, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
                return;
            }
            AlertMessage.show(R.string.category_create_category_success_tips);
            setResult(RESULT_OK);
            finish();
        }
    };
    private NetCallback<Void> mUpdateCategoryCallback = new NetCallback<Void>() {
        @Override
        public void onRequestSuccess(int statusCode, String url, Void result) {
            if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), url, result}, this, changeQuickRedirect, false, 3066, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), url, result}, this, changeQuickRedirect, false, 3066, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
                return;
            }
            AlertMessage.show(R.string.category_update_success_tips);
            finish();
        }
    };
    /**
     * Adds the category but keeps the screen open for another entry.
     */
    private NetCallback<Void> mAddCategoryAndCreateNextCallback = new NetCallback<Void>() {
        @Override
        public void onRequestSuccess(int statusCode, String url, Void result) {
            if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), url, result}, this, changeQuickRedirect, false, 3067, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), url, result}, this, changeQuickRedirect, false, 3067, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
                return;
            }
            AlertMessage.show(R.string.category_create_category_success_tips);
            setResult(RESULT_OK);
            // Clearing the category before refresh switches the screen back to create mode with an
            // empty field, so the next save adds rather than renames.
            mCategoryInfo = null;
            refresh();
        }
    };
    private NetCallback<Void> mUpdateCategoryAndCreateNextCallback = new NetCallback<Void>() {
        @Override
        public void onRequestSuccess(int statusCode, String url, Void result) {
            if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), url, result}, this, changeQuickRedirect, false, 3068, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), url, result}, this, changeQuickRedirect, false, 3068, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
                return;
            }
            AlertMessage.show(R.string.category_update_success_tips);
            mCategoryInfo = null;
            refresh();
        }
    };

    /**
     * Syncs the UI with the mode: with mCategoryInfo null the field is emptied, the create title
     * shown and save-and-next shown; otherwise the field shows the existing name, the modify title
     * is used and save-and-next is hidden.
     */
    final void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3072, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3072, new Class[0], Void.TYPE);
            return;
        }
        if (mCategoryInfo == null) {
            mEdit.setText("");
            mTitle.setMidText(R.string.category_create_category_title);
            Util.showView(mSaveAndCreateNext);
        } else {
            mEdit.setText(mCategoryInfo.name);
            mTitle.setMidText(R.string.category_modify_title);
            Util.hideView(mSaveAndCreateNext);
        }
    }

    final void saveCategory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3073, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3073, new Class[0], Void.TYPE);
            return;
        }
        // Trimmed, so "  Soup " is sent as "Soup" and input of only spaces counts as empty.
        final String name = mEdit.getEditableText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            AlertMessage.show(R.string.category_is_empty_tips);
        } else {
            // Chooses the request from the mode: add when creating, rename only if the name
            // changed, otherwise just close.
            if (mCategoryInfo == null) {
                NetInterface.addDishCategory(name, mAddCategoryCallback);
            } else if (mCategoryInfo.name == null || !mCategoryInfo.name.equals(name)) {
                NetInterface.renameDishCategory(mCategoryInfo.dish_category_id, name, mUpdateCategoryCallback);
            } else {
                finish();
            }
        }
    }

    final void saveCategoryAndCreateNext() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3074, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3074, new Class[0], Void.TYPE);
            return;
        }
        final String name = mEdit.getEditableText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            AlertMessage.show(R.string.category_is_empty_tips);
        } else {
            // Unlike saveCategory, there is no unchanged-name check here, so in edit mode a rename
            // request is sent even when the name is the same.
            if (mCategoryInfo == null) {
                NetInterface.addDishCategory(name, mAddCategoryAndCreateNextCallback);
            } else {
                NetInterface.renameDishCategory(mCategoryInfo.dish_category_id, name, mUpdateCategoryAndCreateNextCallback);
            }
        }
    }

    @Override
    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3069, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3069, new Class[0], View.class);
        }
        View contentView = View.inflate(this, R.layout.activity_create_category, null);
        mEdit = (EditText) contentView.findViewById(R.id.edit);
        // Emoji characters are rejected by the first filter, and the length filter caps the name
        // at 15 characters.
        mEdit.setFilters(new InputFilter[]{new EmojiInputFilter(), new InputFilter.LengthFilter(15)});
        mSaveAndCreateNext = contentView.findViewById(R.id.save_and_create_next);
        mSave = contentView.findViewById(R.id.save);
        mSaveAndCreateNext.setOnClickListener(mOnClickListener);
        mSave.setOnClickListener(mOnClickListener);
        return contentView;
    }

    @Override
    public String getMidText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3070, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3070, new Class[0], String.class);
        }
        // Starting title only; refresh, run from onCreate, replaces it with the modify title in
        // edit mode.
        return getResources().getString(R.string.category_create_category_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3071, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3071, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // If the extra is missing or not a DishCategoryInfo, mCategoryInfo stays null and the
        // screen opens in create mode.
        Serializable extra = getIntent().getSerializableExtra("key_category_info");
        if (extra instanceof DishCategoryInfo) {
            mCategoryInfo = (DishCategoryInfo) extra;
        }
        refresh();
    }
}
