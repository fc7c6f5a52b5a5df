/*
 * Lets the user create a new dish category or rename an existing one from one text field. onCreate
 * reads the intent extras, fills the field, then wires up the title bar. The save button checks
 * the text, then sends an add request or a rename request, or closes at once when a rename leaves
 * the name unchanged. Both network callbacks show a success message, set RESULT_OK and finish, so
 * the caller only learns of success.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_supplier;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.DishIdsInfo;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.widget.TitleTopView;
import com.baidu.mobstat.StatService;

public class DishCategoryAddActivity extends BaseActivity {

    /**
     * Compared with the "cat_type" extra; any other value, including null, puts the screen in add
     * mode.
     */
    private static final String catRenameType = "rename";

    EditText mCategoryText;
    String mType; // "rename" when renaming an existing category
    String mName; // original category name when renaming
    private String mCatId;

    /**
     * Only success is handled here; the returned DishIdsInfo is not read.
     */
    private NetCallback<DishIdsInfo> mAddCategoryCallback = new NetCallback<DishIdsInfo>() {

        @Override
        public void onRequestSuccess(int status, String message, DishIdsInfo obj) {
            AlertMessage.show(R.string.add_category_success);
            DishCategoryAddActivity.this.setResult(RESULT_OK);
            DishCategoryAddActivity.this.finish();
        }

    };

    /**
     * Sends the field text as typed, with no trimming, so a name made of spaces passes the empty
     * check in the save handler.
     */
    final void addDishCategoryRequest() {
        String name = mCategoryText.getText().toString();
        NetInterface.addDishCategory(name, mAddCategoryCallback);
    }

    private NetCallback<Void> mRenameCategoryCallback = new NetCallback<Void>() {
        @Override
        public void onRequestSuccess(int status, String message, Void obj) {
            AlertMessage.show(R.string.rename_category_success);
            DishCategoryAddActivity.this.setResult(RESULT_OK);
            DishCategoryAddActivity.this.finish();
        }
    };

    /**
     * Extras missing from the intent leave these fields null; a null mCatId is passed as is to the
     * rename request.
     */
    private void initData() {
        Intent dataIntent = getIntent();
        if (dataIntent != null) {
            mType = dataIntent.getStringExtra("cat_type");
            mName = dataIntent.getStringExtra("cat_name");
            mCatId = dataIntent.getStringExtra("cat_id");
        }
    }

    private void initTitleBar() {
        TitleTopView titleBar = (TitleTopView) findViewById(R.id.global_top_bar);
        // Save is disabled when the shop may not edit dishes.
        if (ShopInfoDetailManager.getInstance().canEditDish()) {
            titleBar.setRightViewEnabled(true);
        } else {
            titleBar.setRightViewEnabled(false);
        }
        titleBar.setTitle(R.string.edit_category);
        titleBar.setLeftImageRes(R.drawable.com_btn_return_bg);
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightText(R.string.save);
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mCategoryText.getText())) {
                    AlertMessage.show(R.string.new_category_hint);
                    return;
                }

                StatService.onEvent(DishCategoryAddActivity.this, "dish_manage", "保存");
                // Example: with type "rename" and mName "Drinks", a field of "Drinks" skips the
                // network and reports success, while "Soft drinks" calls
                // renameDishCategoryRequest.
                if (catRenameType.equals(mType)) {
                    if (mName != null && mName.equals(mCategoryText.getText().toString())) {
                        AlertMessage.show(R.string.rename_category_success);
                        DishCategoryAddActivity.this.setResult(RESULT_OK);
                        DishCategoryAddActivity.this.finish();
                    } else {
                        renameDishCategoryRequest();
                    }

                } else {
                    addDishCategoryRequest();
                }
            }
        });
    }

    private void initViews() {
        mCategoryText = (EditText)findViewById(R.id.dish_category);
        // Only rename mode fills in the old name.
        if (catRenameType.equals(mType))
            mCategoryText.setText(mName);
        //set Selection pos
        if (!TextUtils.isEmpty(mName)) {
            // Moves the cursor to the end of the name. In add mode the field can be empty while
            // mName is set, and setSelection past the text length throws, hence the catch.
            try {
                mCategoryText.setSelection(mName.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    final void renameDishCategoryRequest() {
        String name = mCategoryText.getText().toString();
        NetInterface.renameDishCategory(mCatId, name, mRenameCategoryCallback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dish_category_add);

        // Order matters: initViews reads the mType and mName that initData sets, and the save
        // handler from initTitleBar uses the mCategoryText that initViews finds.
        initData();
        initViews();
        initTitleBar();
    }
}
