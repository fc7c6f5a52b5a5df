/*
 * Lets the user pick one commodity for a daily special from two linked lists: categories on the
 * left and the dishes of the selected category on the right. onCreate reads the passed-in
 * selection and shop ids, and the first global layout then starts the category load. The category
 * list reports its first category id back through level1DataGetNotify, which loads the dish list.
 * Tapping an enabled dish asks the server whether it can be chosen; if so, the dish is returned
 * under Constant.KEY_CHOOSEN_COMMODITY and the screen finishes. The search icon opens
 * SpecialEventSearchActivity, and a commodity chosen there is forwarded as this screen's result
 * the same way. The two list views call back into list1notifyListener and list2notifyListener to
 * switch between the list, error and loading states.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import com.baidu.lbs.commercialism.R;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.app.Constant;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.CommodityInfo;
import com.baidu.lbs.net.type.CommodityInfoWrapper;
import com.baidu.mobstat.StatService;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import okhttp3.Call;

/**
 * 创建或修改天天特价中选择商品Activity
 */
public class ChoosingCommodityActivity extends BaseTitleActivity implements ChoosingCommodityLevel1ListView.UIListener,
        ChoosingCommodityLevel2ListView.UIListener {

    private LinearLayout mEmptyView;
    private LinearLayout mErrorView;
    private TextView mRetryBtn;

    ChoosingCommodityLevel1ListView mFirstLevelListView;
    ChoosingCommodityLevel2ListView mSecondLevelListView;
    /**
     * Index of the highlighted category, kept equal to the level-1 adapter's selection; both start
     * at the first row, 0.
     */
    int categoryChosenPosition = 0;

    private CommodityInfo mChoosenCommodityInfo;
    private List<CommodityInfo> mChosenCommodities;
    private String shopids;

    private LinearLayout mMultiListViewWrapper;

    /**
     * Request code used to recognise the search screen's reply in onActivityResult.
     */
    private final int REQUEST_CODE_SEARCH_COMMODITY = 0;

    /**
     * Global layout fires on every layout pass, so the listener removes itself after its first
     * run; the category list is loaded once, after the title view has been laid out.
     */
    ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            refreshFirstListData();
            mTitle.getViewTreeObserver().removeGlobalOnLayoutListener(mOnGlobalLayoutListener);
        }
    };

    private AdapterView.OnItemClickListener mOnFirstListItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The row id is used as the category index, and tapping the already selected category
            // does nothing. For example, with 0 selected, tapping id 2 moves the highlight to row
            // 2 and, through the adapter's setSelectedPosition, reloads the dish list for that
            // category.
            if (id != categoryChosenPosition) {
                showLoading();
                mFirstLevelListView.getmAdapter().setSelectedPosition((int) id);
                categoryChosenPosition = (int) id;
            }
        }
    };

    private AdapterView.OnItemClickListener mOnSecondListItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CommodityInfo commodityInfo = (CommodityInfo) mSecondLevelListView.getAdapter().getItem((int) id);
            // Disabled dishes (is_disabled 1) ignore taps; any other value goes to the server
            // check.
            if (commodityInfo.is_disabled == 1) {
                return;
            } else {
                showLoading();
                refreshSelectable((int) id, commodityInfo);
            }

        }
    };

    /**
     * 刷新第一个列表
     */
    final void refreshFirstListData() {
        showLoading();
        mFirstLevelListView.refreshData();
    }

    /**
     * Asks the server, for this dish and the current shop ids, whether it can be chosen; the
     * loading indicator stays until the callback hides it.
     */
    final void refreshSelectable(final int itemPosition, final CommodityInfo commodityInfo) {
        showLoading();
        NetInterface.getSelectable(commodityInfo.dish_id, shopids,
                new NetCallback<CommodityInfoWrapper>() {
                    @Override
                    public void onCallFailure(Call call, IOException e) {
                        // On a network failure only the loading indicator is hidden; the selection
                        // and lists stay as they were.
                        super.onCallFailure(call, e);
                        hideLoading();
                    }

                    @Override
                    public void onRequestSuccess(int statusCode, String responseString, CommodityInfoWrapper obj) {
                        // With a null wrapper nothing is updated.
                        if (obj != null) {
                            CommodityInfo dish = obj.dish;
                            // The server's copy decides: an enabled dish is marked chosen, merged
                            // into its row and returned as the result, which ends this screen.
                            if (dish.is_disabled == 0) {// 0代表未被禁用
                                dish.is_chosen = true;
                                mSecondLevelListView.getmAdapter().setSelectedPosition(dish);
                                hideLoading();
                                showMultiList();
                                Intent data = new Intent();
                                data.putExtra(Constant.KEY_CHOOSEN_COMMODITY, dish);
                                setResult(RESULT_OK, data);
                                finish();
                            } else {
                                dish.is_chosen = false;
                                mSecondLevelListView.getmAdapter().setSelectedPosition(dish);
                                hideLoading();
                                showMultiList();
                            }
                        }
                    }
                });
    }

    /**
     * Each of these three methods makes exactly one of the empty, error and list panels visible;
     * INVISIBLE keeps the hidden panels' layout space.
     */
    private void showEmptyView() {
        mEmptyView.setVisibility(View.VISIBLE);
        mMultiListViewWrapper.setVisibility(View.INVISIBLE);
        mErrorView.setVisibility(View.INVISIBLE);
    }

    private void showErrorView() {
        mErrorView.setVisibility(View.VISIBLE);
        mMultiListViewWrapper.setVisibility(View.INVISIBLE);
        mEmptyView.setVisibility(View.INVISIBLE);
    }

    final void showMultiList() {
        mMultiListViewWrapper.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.INVISIBLE);
        mErrorView.setVisibility(View.INVISIBLE);
    }

    /**
     * 点击右上搜索图标，搜索商品
     */
    private void startSearchingActivity() {
        // Passes along the same extras this screen received, under the same keys; the list is cast
        // so that the Serializable overload of putExtra is chosen.
        Intent intent = new Intent(ChoosingCommodityActivity.this, SpecialEventSearchActivity.class);
        intent.putExtra("shopids", shopids);
        intent.putExtra(Constant.KEY_CHOOSEN_COMMODITY, mChoosenCommodityInfo);
        intent.putExtra("chosen_commodities", (Serializable) mChosenCommodities);
        startActivityForResult(intent, REQUEST_CODE_SEARCH_COMMODITY);
    }

    @Override
    public void completeTitleView() {
        setRightBg(R.drawable.ic_search);
    }

    @Override
    public View createContentView() {
        // Binds every view field the rest of the class uses; onCreate hands the starting selection
        // to mSecondLevelListView, so that field must be set here first.
        View rootView = View.inflate(this,
                R.layout.activity_commodity_choosing, null);
        mMultiListViewWrapper = (LinearLayout) rootView.findViewById(R.id.ll_multi_list_view_wrapper);
        mFirstLevelListView = (ChoosingCommodityLevel1ListView) rootView.findViewById(R.id.ll_first_level_list);
        mSecondLevelListView = (ChoosingCommodityLevel2ListView) rootView.findViewById(R.id.ll_second_level_list);
        mEmptyView = (LinearLayout) rootView.findViewById(R.id.ll_common_empty_view);
        mErrorView = (LinearLayout) rootView.findViewById(R.id.ll_common_error_view);
        mRetryBtn = (TextView) mErrorView.findViewById(R.id.tv_refresh_btn);
        // 为一层分类列表设置点击事件
        mFirstLevelListView.getListView().setOnItemClickListener(mOnFirstListItemClickListener);
        // Each list view gets this activity twice: as the target of its data callbacks and as a UI
        // listener for its load results.
        mFirstLevelListView.setChoosingCommodityActivity(this);
        mFirstLevelListView.registOutsideUIListener(this);
        // 为二层菜品列表设置点击事件
        mSecondLevelListView.getListView().setOnItemClickListener(mOnSecondListItemClickListener);
        mSecondLevelListView.setChoosingCommodityActivity(this);
        mSecondLevelListView.registOutsideUIListener(this);
        // 监听重试按钮
        mRetryBtn.setOnClickListener(mOnRetryClickListener);
        return rootView;
    }

    @Override
    public String getMidText() {
        return "选择商品";
    }

    /**
     * Called with a category id when categories arrive or the selection changes; a null or empty
     * id is ignored. The loading indicator shown here is hidden by the dish list's callbacks.
     */
    public void level1DataGetNotify(String categoryID) {
        if (!TextUtils.isEmpty(categoryID)) {
            showLoading();
            mSecondLevelListView.setParams(categoryID);
            mSecondLevelListView.refreshData();
        }
    }

    public void level2DataGetNotify() {
        hideLoading();
    }

    @Override
    public void list1notifyListener(boolean noData) {
        // An empty or failed category load shows the error panel, whose retry button reloads the
        // categories. On success the loading indicator is left for the dish list's callbacks to
        // hide.
        if (noData) {
            hideLoading();
            showErrorView();
        } else {
            showMultiList();
        }
    }

    @Override
    public void list2notifyListener(boolean noData) {
        // Loading is always hidden here; an empty or failed dish load also shows the error panel.
        hideLoading();
        if (noData) {
            showErrorView();
        } else {
            showMultiList();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK reply from the search screen that carries a non-null commodity is forwarded;
        // anything else leaves this screen open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SEARCH_COMMODITY:
                    if (data != null) {
                        CommodityInfo choosenCommodity = (CommodityInfo) data
                                .getSerializableExtra(Constant.KEY_CHOOSEN_COMMODITY);
                        if (choosenCommodity != null) {
                            Intent intent = new Intent();
                            intent.putExtra(Constant.KEY_CHOOSEN_COMMODITY, choosenCommodity);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view fields from createContentView must already be set when super.onCreate returns,
        // because mSecondLevelListView is used below.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            mChoosenCommodityInfo = (CommodityInfo) intent.getSerializableExtra(Constant.KEY_CHOOSEN_COMMODITY);
            // shopids is read as a Serializable and cast to String; the starting commodity and the
            // chosen list are handed to the dish list view.
            shopids = (String) intent.getSerializableExtra("shopids");
            mChosenCommodities = (List<CommodityInfo>) intent.getSerializableExtra("chosen_commodities");
            mSecondLevelListView.setmCommodityInfo(mChoosenCommodityInfo);
            mSecondLevelListView.setmChosenCommodities(mChosenCommodities);
        }
        // 刷新一层分类列表数据
        mTitle.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // Logs a statistics event before opening the search screen.
        StatService.onEvent(this, "create_special_event", "天天特价商品搜索");
        startSearchingActivity();
    }

    private View.OnClickListener mOnRetryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Retry restarts the full category load, which in turn loads dishes for the first
            // category returned.
            refreshFirstListData();
        }
    };
}
