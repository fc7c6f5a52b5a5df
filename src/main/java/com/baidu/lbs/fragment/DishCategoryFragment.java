/*
 * Shows the dish categories of the current shop in a list, supports reordering, and links to
 * search, adding categories and an image-quality help page. getDishRequest puts the base fragment
 * into its loading state and asks NetInterface for the category list. mDishCategoryCallback fills
 * the adapter and the low-definition hint. When sorting is finished, the adapter order is turned
 * into rank JSON and posted. mSortCallback then reloads the list, so the display follows the order
 * the server stored. A category added through DishCategoryAddActivity also triggers a reload,
 * through onActivityResult with request code 1000.
 */
package com.baidu.lbs.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.services.bridge.BaseBridgeWebActivity;
import com.baidu.lbs.commercialism.dish.BaseDishAdapter;
import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_supplier.DishCategoryAddActivity;
import com.baidu.lbs.commercialism.dish.DishCategoryAdapter;
import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_supplier.DishSearchActivity;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.DishCategoryInfo;
import com.baidu.lbs.net.type.DishCategoryListInfo;
import com.baidu.lbs.net.type.DishCategorySortParams;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DishCategoryFragment extends BaseDishFragment<DishCategoryInfo> {

    RelativeLayout mDishSearch;
    TextView mLowHintTv;

    /**
     * Both failure paths end the loading state through setLoadFail. A transport failure passes an
     * empty message, and a server-side failure passes the server's message.
     */
    private NetCallback<DishCategoryListInfo> mDishCategoryCallback = new NetCallback<DishCategoryListInfo>() {

        @Override
        public void onCallFailure(okhttp3.Call call, IOException e) {
            super.onCallFailure(call, e);
            setLoadFail("");
        }

        @Override
        public void onRequestFailure(final int responseCode, String message,
                                     DishCategoryListInfo data) {
            super.onRequestFailure(responseCode, message, data);
            setLoadFail(message);
        }

        @Override
        public void onRequestSuccess(final int statusCode, String message, DishCategoryListInfo result) {
            // The hint is shown only for a positive count of low-definition images. For example, a
            // count of 4 puts 4 into the sentence, while 0 or a null result hides the hint.
            if (result != null && result.low_definition_img_num > 0) {
                mLowHintTv.setVisibility(View.VISIBLE);
                mLowHintTv.setText("您有" + result.low_definition_img_num + "个菜品的图片不清晰，请及时更换");
            } else {
                mLowHintTv.setVisibility(View.GONE);
            }
            // A null result leaves the adapter's current group unchanged, but loading is still
            // marked successful below.
            if (result != null) {
                mAdapter.setGroup(result.category_list);
            }

            setLoadSuccess();
        }
    };

    /**
     * Handles the reply to sortDishCategory and mirrors the list callback's failure handling. It
     * has no payload, because success only needs to be confirmed.
     */
    private NetCallback<Void> mSortCallback = new NetCallback<Void>() {

        @Override
        public void onCallFailure(okhttp3.Call call, IOException e) {
            super.onCallFailure(call, e);
            setLoadFail("");
        }

        @Override
        public void onRequestFailure(final int responseCode, String message, Void data) {
            super.onRequestFailure(responseCode, message, data);
            setLoadFail(message);
        }

        @Override
        public void onRequestSuccess(final int statusCode, String message, Void result) {
            AlertMessage.show(2131362177);
            setLoadSuccess();
            // Reloads the categories after a successful sort, so the list shows the server's
            // stored order rather than only the local drag result.
            getDishRequest();
        }
    };

    @Override
    protected BaseDishAdapter<DishCategoryInfo> getAdapter() {
        return new DishCategoryAdapter(getActivity());
    }

    @Override
    protected void getDishRequest() {
        // Enters the loading state before the request is issued; one of the callback's paths later
        // ends it with either setLoadSuccess or setLoadFail.
        setBeforeLoad();
        NetInterface.getDishCategory(mDishCategoryCallback);
    }

    @Override
    protected int getLayout() {
        return 2130903048;
    }

    @Override
    protected String getTitleText() {
        return mContext.getResources().getString(2131362185);
    }

    @Override
    protected void initData() {
        mDishSearch = (RelativeLayout) mContentView.findViewById(R.id.dish_search_wrapper);
        mLowHintTv = (TextView) mContentView.findViewById(R.id.dish_category_low_hint_tv);
        mDishSearch.setOnClickListener(mOnClickListener);
        mLowHintTv.setOnClickListener(mOnClickListener);
        // The search entry is shown only when ShopInfoDetailManager reports that dishes may be
        // edited; otherwise it is hidden.
        if (ShopInfoDetailManager.getInstance().canEditDish()) {
            Util.showView(mDishSearch);
        } else {
            Util.hideView(mDishSearch);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1000 matches the request started from the list header. Only a RESULT_OK return
        // reloads, so backing out of the add screen costs no request.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            getDishRequest();
        }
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
        // Posts the order currently in the adapter, with an empty string as the first argument.
        // mSortCallback handles the reply and then refetches the list.
        NetInterface.sortDishCategory("", getCategoryJsonStr(), mSortCallback);
    }

    @Override
    protected void setListViewHeader(View headerView) {
        TextView textView = (TextView) headerView.findViewById(R.id.text_info_text);
        textView.setText(getString(2131362173));
        // Tapping the header starts DishCategoryAddActivity for a result with code 1000, which
        // onActivityResult waits for.
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.onEvent(mContext, "dish_manage", "添加菜品分类");
                Intent intent = new Intent(mContext, DishCategoryAddActivity.class);
                startActivityForResult(intent, 1000);
            }
        });
    }

    // Categories are ranked in descending order of their list position
    private String getCategoryJsonStr() {
        // Example: with three categories, rows 0, 1 and 2 get ranks "3", "2" and "1". A null row
        // is skipped but still uses up its rank, so if the middle row is null the ranks sent are
        // "3" and "1". An empty or null adapter produces the JSON for an empty list.
        List<DishCategorySortParams> list = new ArrayList<DishCategorySortParams>();
        if (mAdapter != null && mAdapter.getCount() > 0) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                DishCategoryInfo categoryInfo = mAdapter.getItem(i);
                if (categoryInfo != null) {
                    DishCategorySortParams params = new DishCategorySortParams();
                    params.dish_category_id = categoryInfo.dish_category_id;
                    int rank = mAdapter.getCount() - i;
                    params.rank = rank + "";
                    list.add(params);
                }
            }
        }
        String jsonStr = gson.toJson(list);
        return jsonStr;
    }

    String mLowHintUrl = "http://cp01-dev.epc.example:8087/marketing/getwebview?module=waimaiwebapp&path=imagetip_imagetip";

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener serves both views and picks the branch by comparing view identity.
            if (v == mDishSearch) {
                startDishSearchActivity();
                StatService.onEvent(mContext, "dish_manage", "搜索框");
            } else if (v == mLowHintTv) {
                String url = NetInterface.getLOW_DEFINITION_IMAGE_HELP();
                // The web page is opened from the application context rather than the activity.
                // That is why FLAG_ACTIVITY_NEW_TASK is added below, since Android requires it
                // when starting an activity from a non-activity context.
                Intent intent = new Intent(DuApp.getAppContext(), BaseBridgeWebActivity.class);
                intent.putExtra("key_title", "高清菜品图片说明");
                intent.putExtra("key_url", url);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                DuApp.getAppContext().startActivity(intent);
            }
        }
    };

    final void startDishSearchActivity() {
        Intent intent = new Intent();
        intent.setClass(mContext, DishSearchActivity.class);
        startActivity(intent);
    }
}
