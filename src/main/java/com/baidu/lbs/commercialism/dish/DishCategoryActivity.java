/*
 * Category management screen that loads dish categories from the server into a DishCategoryAdapter
 * and lets the user reorder them. getDishRequest marks the screen as loading and fetches the list;
 * a successful reply hands it to the adapter, and a failure passes the server's status text to the
 * error state. When sorting is finished, the adapter's current order is sent as a JSON rank list,
 * and a successful save reloads the list. The header row opens the add-category screen with
 * request code 1000, and any RESULT_OK returned for that code triggers a reload.
 */
package com.baidu.lbs.commercialism.dish;

import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_supplier.DishCategoryAddActivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.DishCategoryInfo;
import com.baidu.lbs.net.type.DishCategoryListInfo;
import com.baidu.lbs.net.type.DishCategorySortParams;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.mobstat.StatService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DishCategoryActivity extends BaseDishActivity<DishCategoryInfo> {
    private NetCallback<DishCategoryListInfo> mDishCategoryCallback = new NetCallback<DishCategoryListInfo>() {
        @Override
        public void onRequestSuccess(int id, String statusInfo, DishCategoryListInfo body) {
            // A null body still ends the loading state, and the adapter keeps whatever rows it
            // showed before.
            if (body != null) {
                mAdapter.setGroup(body.category_list);
            }
            setLoadSuccess();
        }

        @Override
        public void onCallFailure(Call call, IOException ioe) {
            super.onCallFailure(call, ioe);
            // A transport failure carries no server message, so the error state gets empty text.
            setLoadFail("");
        }

        @Override
        public void onRequestFailure(int id, String statusInfo, DishCategoryListInfo body) {
            super.onRequestFailure(id, statusInfo, body);
            setLoadFail(statusInfo);
        }
    };

    private NetCallback<Void> mSortCallback = new NetCallback<Void>() {
        @Override
        public void onRequestSuccess(int id, String statusInfo, Void body) {
            AlertMessage.show(R.string.alert_sort_succeed);
            setLoadSuccess();
            // Refetches after the server accepts the new order, so the rows shown match the ranks
            // that were saved.
            getDishRequest();
        }

        @Override
        public void onCallFailure(Call call, IOException ioe) {
            super.onCallFailure(call, ioe);
            setLoadFail("");
        }

        @Override
        public void onRequestFailure(int id, String statusInfo, Void body) {
            super.onRequestFailure(id, statusInfo, body);
            setLoadFail(statusInfo);
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_dish_category;
    }

    @Override
    protected BaseDishAdapter<DishCategoryInfo> getAdapter() {
        return new DishCategoryAdapter(mContext);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected String getTitleText() {
        return mContext.getResources().getString(R.string.dish_manage_category);
    }

    @Override
    protected void getDishRequest() {
        setBeforeLoad();
        NetInterface.getDishCategory(mDishCategoryCallback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1000 is used both by the header's add action and by the adapter's rename action, so
        // either screen returning RESULT_OK reloads the categories.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            getDishRequest();
        }
    }

    @Override
    protected void setListViewHeader(View layout) {
        TextView title = (TextView) layout.findViewById(R.id.textView);
        title.setText(getString(R.string.lb_menu_cat_add_title));
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.onEvent(mContext, "dish_manage", "添加菜品分类");
                Intent addCatIntent = new Intent(getApplicationContext(), DishCategoryAddActivity.class);
                startActivityForResult(addCatIntent, 1000);
            }
        });
    }

    @Override
    protected void onSortClick() {
        super.onSortClick();
        StatService.onEvent(mContext, "dish_manage", "排序按钮");
    }

    @Override
    protected void onSortDoneClick() {
        super.onSortDoneClick();
        StatService.onEvent(mContext, "dish_manage", "排序完成");
        // Sends the order as currently shown in the adapter; mSortCallback reloads the list once
        // the save succeeds.
        NetInterface.sortDishCategory("", getCategoryJsonStr(), mSortCallback);
    }

    private String getCategoryJsonStr() {
        List<DishCategorySortParams> params = new ArrayList<>();
        if (mAdapter != null && mAdapter.getCount() > 0) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                DishCategoryInfo info = mAdapter.getItem(i);
                if (info != null) {
                    DishCategorySortParams sortParams = new DishCategorySortParams();
                    // Ranks count down from the row count. With three rows, positions 0, 1 and 2
                    // get "3", "2" and "1". A null item is skipped but its rank number is still
                    // used up, which leaves a gap.
                    sortParams.dish_category_id = info.dish_category_id;
                    // higher rank for items nearer the top
                    sortParams.rank = (mAdapter.getCount() - i) + "";
                    params.add(sortParams);
                }
            }
        }
        // With no rows this serializes an empty list, "[]".
        return gson.toJson(params);
    }
}
