/*
 * Shows the dishes of one menu category, reading its id and name from the launching intent and
 * loading the list through NetInterface.getSingleCategory into a DishMenuAdapter.
 * DishMenuLoadCallback fills the adapter from the response. In sort mode, the finish action
 * serialises the adapter's current row order and sends it, and DishMenuSortCallback reloads the
 * list once the server accepts it. The list header opens the product entry screen with request
 * code 1001, and a RESULT_OK for that code triggers a reload.
 */
package com.baidu.lbs.commercialism.dish;

import com.baidu.lbs.commercialism.R;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.baidu.lbs.commercialism.enter.EnterProductActivity;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.DishMenuInfo;
import com.baidu.lbs.net.type.DishMenuListInfo;
import com.baidu.lbs.net.type.DishMenuSortParams;
import com.baidu.mobstat.StatService;

import java.util.ArrayList;
import java.util.List;

public class DishMenuActivity extends BaseDishActivity<DishMenuInfo> {

    /**
     * One callback is shared by every load, so each getSingleCategory response writes into the
     * same mAdapter.
     */
    private NetCallback<DishMenuListInfo> mDishMenuListCallback = new DishMenuLoadCallback(this);

    private NetCallback<Void> mSortCallback = new DishMenuSortCallback(this);

    /**
     * Package-visible because the header click listener reads it; it is null if the intent lacks
     * the cat_id extra.
     */
    String mCatId;

    private String mCatName;

    /**
     * Builds the sort payload from the adapter's current row order, using rank count - i so the
     * top row gets the highest rank: with three rows the ranks are "3", "2", "1". A null item is
     * skipped but still uses up an index, so the ranks can have gaps. The result is "[]" when the
     * adapter is null or empty.
     */
    private String getMenuJsonStr() {

        List<DishMenuSortParams> sortList = new ArrayList<DishMenuSortParams>();
        if (this.mAdapter != null && this.mAdapter.getCount() > 0) {
            for (int i = 0; i < this.mAdapter.getCount(); i++) {
                DishMenuInfo info = null;
                if ((info = this.mAdapter.getItem(i)) != null) {
                    DishMenuSortParams item = new DishMenuSortParams();
                    item.dish_id = info.dish_id;
                    item.dish_category_id = info.dish_category_id;
                    item.rank = "" + (this.mAdapter.getCount() - i);
                    sortList.add(item);
                }
            }
        }
        String result = this.gson.toJson(sortList);
        return result;
    }

    @Override
    protected BaseDishAdapter<DishMenuInfo> getAdapter() {
        return new DishMenuAdapter(this.mContext);
    }

    @Override
    protected void getDishRequest() {
        // Base-class hook that runs before every request, including reloads after sorting or
        // adding a dish.
        super.setBeforeLoad();
        NetInterface.getSingleCategory(this.mCatId, this.mDishMenuListCallback);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_dish_menu;
    }

    @Override
    protected String getTitleText() {
        return this.mCatName;
    }

    @Override
    protected void initData() {
        Intent intent = this.getIntent();
        if (intent != null) {
            this.mCatId = intent.getStringExtra("cat_id");
            this.mCatName = intent.getStringExtra("cat_name");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from a 1001 request reloads the list; the header click starts
        // the entry screen with that code.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                // 成功添加菜品的处理
                this.getDishRequest();
            }
        }
    }

    @Override
    protected void onSortClick() {
        super.onSortClick();
        StatService.onEvent(this.mContext, "dish_manage", "排序按钮");
    }

    @Override
    protected void onSortDoneClick() {
        super.onSortDoneClick();
        StatService.onEvent(this.mContext, "dish_manage", "排序完成");
        // Sends the row order as it stands after super.onSortDoneClick; the list is refreshed only
        // when DishMenuSortCallback reports success.
        NetInterface.sortDishMenuCategory("", this.getMenuJsonStr(), this.mSortCallback);
    }

    @Override
    protected void setListViewHeader(View header) {
        TextView tipsTB = (TextView) header.findViewById(R.id.edit_order_tips);
        tipsTB.setText(this.getString(R.string.dish_edit_menu_order_tips));
        // Tapping anywhere on the header opens product entry for this category, and the 1001 code
        // makes onActivityResult reload the list on success.
        header.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                StatService.onEvent(mContext, "dish_manage", "添加新菜品");
                Intent intent = new Intent(getApplicationContext(), EnterProductActivity.class);
                intent.putExtra("key_category_id", DishMenuActivity.this.mCatId);
                startActivityForResult(intent, 1001);
            }
        });
    }
}
