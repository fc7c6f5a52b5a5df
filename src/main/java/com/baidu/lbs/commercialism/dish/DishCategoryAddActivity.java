/*
 * Form screen that either creates a dish category or renames one, chosen by the "cat_type" extra.
 * onCreate reads the extras before building the views, because the text field is prefilled from
 * them. Save rejects an empty name. For a rename with an unchanged name it closes without a
 * request; otherwise it sends an add or rename request. Each success path sets RESULT_OK and
 * finishes, so the screen that opened the form can reload.
 */
package com.baidu.lbs.commercialism.dish;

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
    private static final String catRenameType = "rename";

    EditText mCategoryText;

    String mType;

    String mName;

    private String mCatId;

    /**
     * Only success is overridden: it confirms, returns RESULT_OK and closes the screen.
     */
    private NetCallback<DishIdsInfo> mAddCategoryCallback = new NetCallback<DishIdsInfo>() {
        @Override
        public void onRequestSuccess(int id, String statusInfo, DishIdsInfo body) {
            AlertMessage.show(R.string.lb_add_succeed);
            setResult(RESULT_OK);
            finish();
        }
    };

    private NetCallback<Void> mRenameCategoryCallback = new NetCallback<Void>() {
        @Override
        public void onRequestSuccess(int id, String statusInfo, Void body) {
            AlertMessage.show(R.string.lb_menu_cat_modify_ok);
            setResult(RESULT_OK);
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dish_category_add);
        // Must run before initViews, which reads mType and mName to prefill the field.
        initData();
        initViews();
        initTitleBar();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Without these extras all three stay null, and the screen works in add mode.
            mType = intent.getStringExtra("cat_type");
            mName = intent.getStringExtra("cat_name");
            mCatId = intent.getStringExtra("cat_id");
        }
    }

    private void initViews() {
        mCategoryText = (EditText) findViewById(R.id.category_text);
        if (catRenameType.equals(mType)) {
            mCategoryText.setText(mName);
        }
        // In add mode the field stays empty while mName may still be set. setSelection past the
        // text length throws, and the catch absorbs that.
        if(!TextUtils.isEmpty(mName)){
            try {
                mCategoryText.setSelection(mName.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    private void initTitleBar() {
        TitleTopView topBar = (TitleTopView) findViewById(R.id.top_bar);
        // Save is clickable only when the shop is allowed to edit dishes.
        if (ShopInfoDetailManager.getInstance().canEditDish()) {
            topBar.setRightViewEnabled(true);
        } else {
            topBar.setRightViewEnabled(false);
        }
        topBar.setTitle(R.string.lb_menu_cat_add_title);
        topBar.setLeftImageRes(R.drawable.icon_back);
        topBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBar.setRightText(R.string.save);
        topBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The blank check runs before either request, so neither add nor rename is sent
                // with an empty name.
                if (TextUtils.isEmpty(mCategoryText.getText())) {
                    AlertMessage.show(R.string.dish_empty_name);
                } else {
                    StatService.onEvent(DishCategoryAddActivity.this, "dish_manage", "保存");
                    if (catRenameType.equals(mType)) {
                        // unchanged name needs no request
                        if (mName != null && mName.equals(mCategoryText.getText().toString())) {
                            AlertMessage.show(R.string.lb_menu_cat_modify_ok);
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            renameDishCategoryRequest();
                        }
                    } else {
                        addDishCategoryRequest();
                    }
                }
            }
        });
    }

    final void addDishCategoryRequest() {
        String catName = mCategoryText.getText().toString();
        NetInterface.addDishCategory("", catName, mAddCategoryCallback);
    }

    final void renameDishCategoryRequest() {
        String catName = mCategoryText.getText().toString();
        // mCatId comes from the "cat_id" extra and is sent with the new name.
        NetInterface.renameDishCategory("", mCatId, catName, mRenameCategoryCallback);
    }
}
