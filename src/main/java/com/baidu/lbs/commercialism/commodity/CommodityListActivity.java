/*
 * Shows one category's commodities in two tabs, on shelf and off shelf. Each tab keeps its own
 * data supply, list, page number, error flag and can-load-more flag. Pulling up and retrying call
 * getData. onResume and tab switches call refreshData, which restarts the current tab at page 1.
 * Each supply listener stores its response and calls refresh, which redraws the title, adapter and
 * pull mode from this shared state. In edit mode the user ticks items and moves them in one batch
 * to the other shelf, then the tab reloads.
 */
package com.baidu.lbs.commercialism.commodity;

import com.baidu.lbs.commercialism.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.baidu.lbs.adapter.CommodityAdapter;
import com.baidu.lbs.app.Constant;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.datasupply.CommodityFrontListSupply;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.Commodity;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.ComLoadingListViewPull;
import com.baidu.lbs.widget.TitleTopItemWrapView;
import com.baidu.lbs.widget.TitleTopView;
import com.baidu.lbs.widget.commodity.CommodityView;
import com.baidu.mobstat.StatService;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

import java.util.List;

public class CommodityListActivity extends BaseActivity {

    /**
     * Whether the on-shelf tab may request another page; set only from a successful response, so
     * after an error the previous value stays.
     */
    boolean mShelfOffCanLoadMore = true;

    /**
     * True when the last off-shelf response had a nonzero errno; refresh passes it to the loading
     * view and disables pulling while it holds.
     */
    boolean mShelfOffError = false;
    /**
     * Page sent with the next off-shelf request; refreshData resets it to 1 and each successful
     * response that reports more data adds one.
     */
    int mShelfOffPageNo = 1;
    private CommodityAdapter mAdapter;
    /**
     * When true the adapter shows selection and the options bar is visible; refreshTitleWrap
     * forces it back to false whenever the current tab's list is null or empty.
     */
    boolean mEditModel;

    private View mOptionWrapper;
    private TitleTopView mTitleTopView;
    private TitleTopItemWrapView mTitleTopItemWrapView;
    private ComLoadingListViewPull mLoadingListView;

    boolean mShelfOnCanLoadMore = true;

    boolean mShelfOnError = false;

    int mShelfOnPageNo = 1;
    /**
     * Tab indices compared with the position reported by the title tab view, so they must match
     * the title order set in refreshTitleWrap: index 0 on shelf, index 1 off shelf.
     */
    int PAGE_SHELF_ON = 0;
    private int PAGE_SHELF_OFF = 1;
    int mCurPage = PAGE_SHELF_ON;
    private CommodityFrontListSupply mShelfOnSupply;
    /**
     * Latest page returned for the on-shelf tab; each successful response replaces it, and the
     * per-item selection flags live on these Commodity objects.
     */
    List<Commodity> mShelfOnList;
    private CommodityFrontListSupply mShelfOffSupply;
    List<Commodity> mShelfOffList;

    // 标题
    private String mCatName = "";

    // 分类的id
    private String mCatId = "";

    TextView mBatchShelf;

    ToggleButton mSelectAll;

    private View.OnClickListener mOnLeftClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            finish();
        }
    };

    private View.OnClickListener mOnRightClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // resetSelectStatus clears every tick on both tabs and redraws, so entering or leaving
            // edit mode starts with nothing selected.
            mEditModel = !mEditModel;
            resetSelectStatus();
            // 商品调整
            StatService.onEvent(CommodityListActivity.this, "commodity_manage", "商品调整按钮(右上角)");
        }
    };


    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (view == mBatchShelf) {
                onBatchShelfClick();
                // 批量下架按钮
                StatService.onEvent(CommodityListActivity.this, "commodity_manage", "批量下架按钮");
            } else if (view == mSelectAll) {
                // By the time onClick runs the toggle has already changed, so isChecked is the new
                // state to copy onto every item of the current tab.
                boolean ischeck = mSelectAll.isChecked();
                onSelectAllClick(ischeck);
                // 全选框
                StatService.onEvent(CommodityListActivity.this, "commodity_manage", "全选框");
            }
        }
    };

    // 可再次尝试加载
    private View.OnClickListener mOnRetryClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Goes through getData, so a retry asks for the current page of the current tab only
            // if that tab can still load more.
            getData();
        }
    };

    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Only Commodity rows open the editor; any other item the list reports at this
            // position is ignored.
            Object object = parent.getItemAtPosition(position);
            if (object instanceof Commodity) {
                StatService.onEvent(CommodityListActivity.this, "click_commodity_hot_card", "times");

                Commodity commodity = (Commodity) object;
                // 进入修改界面
                startEnterCommodityActivity(commodity);
            }
        }
    };

    /**
     * Pull-down restarts from page 1 while pull-up asks for the next page; refresh sets only
     * PULL_FROM_END or DISABLED, so the list offers only the pull-up gesture.
     */
    private OnRefreshListener2<ListView> mOnRefreshListener =
            new OnRefreshListener2<ListView>() {

                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    refreshData();
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    getData();
                }
            };

    private TitleTopItemWrapView.OnTitleSelectedListener mOnTitleSelectedListener = new TitleTopItemWrapView
            .OnTitleSelectedListener() {

        @Override
        public void onTitleSelected(int curPos) {
            // curPos is stored directly as the page, so it has to be 0 or 1 to match one of the
            // PAGE constants.
            mCurPage = curPos;

            // Clears ticks and redraws the newly chosen tab from its cached list before
            // refreshData starts reloading it from page 1.
            resetSelectStatus();

            refreshData();

            if (mCurPage == PAGE_SHELF_ON) {
                // 切tab上架中
                StatService.onEvent(CommodityListActivity.this, "commodity_manage", "切tab上架中");
            } else {
                // 切tab下架中
                StatService.onEvent(CommodityListActivity.this, "commodity_manage", "切tab下架中");
            }
        }
    };

    private CommodityView.CommodityViewListener mCommodityViewListener = new CommodityView.CommodityViewListener() {
        @Override
        public void onCheckedChanged(CommodityView view, boolean isChecked, Commodity commodity) {
            // Unticking any single item clears select-all; ticking every item by hand does not set
            // it.
            if (!isChecked) {
                mSelectAll.setChecked(false);
            }
            // 勾选框
            StatService.onEvent(CommodityListActivity.this, "commodity_manage", "勾选框");
        }
    };

    private CommodityFrontListSupply.CommodityListListener mShelfOnListener = new CommodityFrontListSupply
            .CommodityListListener() {

        @Override
        public void onCommodityListDone(List<Commodity> list, int errno, String errMsg, boolean hasMore) {
            // errno 0 means success; on failure the old list, can-load-more flag and page number
            // are kept, so a retry asks for the same page again.
            mShelfOnError = errno != 0;

            if (!mShelfOnError) {
                mShelfOnList = list;
                mShelfOnCanLoadMore = hasMore;
            }
            // Example: page 1 succeeds with hasMore true, so the next request asks for page 2;
            // with hasMore false the page stays put and getData stops requesting.
            if (!mShelfOnError && hasMore) {
                mShelfOnPageNo++;
            }


            // Runs whichever tab is showing, so a response for the hidden tab only updates that
            // tab's state and redraws the visible one.
            refresh();
        }
    };

    private CommodityFrontListSupply.CommodityListListener mShelfOffListener = new CommodityFrontListSupply
            .CommodityListListener() {

        @Override
        public void onCommodityListDone(List<Commodity> list, int errno, String errMsg, boolean hasMore) {
            // Same handling as the on-shelf listener, applied to the off-shelf state.
            mShelfOffError = errno != 0;

            if (!mShelfOffError) {
                mShelfOffList = list;
                mShelfOffCanLoadMore = hasMore;
            }
            if (!mShelfOffError && hasMore) {
                mShelfOffPageNo++;
            }
            refresh();
        }
    };

    /**
     * After a successful batch move the screen leaves edit mode, clears every tick and reloads the
     * current tab from page 1.
     */
    private NetCallback<Void> mBatchShelffCallback = new NetCallback<Void>() {

        @Override
        public void onRequestSuccess(int code, String errMsg, Void v) {
            mEditModel = false;
            resetSelectStatus();

            refreshData();
        }
    };

    /**
     * Sends nothing, and shows no loading indicator, when the current tab has no more pages.
     */
    final void getData() {
        if (mCurPage == PAGE_SHELF_ON) {
            if (mShelfOnCanLoadMore) {
                getShelfOnCommodity();
            }
        } else if (mCurPage == PAGE_SHELF_OFF) {
            if (mShelfOffCanLoadMore) {
                getShelfOffCommodity();
            }
        }
    }

    /**
     * Joins the sku ids of ticked items with commas, skipping null entries. Example: ticked ids 11
     * and 23 build "11,23," and the trailing comma is cut to give "11,23". A null list, an empty
     * list or no ticks gives "".
     */
    private String getSelectedCommodityId(List<Commodity> list) {
        StringBuffer sb = new StringBuffer();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                Commodity commodity = list.get(i);
                if (commodity != null && commodity.isselected) {
                    sb.append(commodity.sku_id + ",");
                }
            }
        }

        String res = sb.toString();

        if (res.endsWith(",")) {
            res = res.substring(0, res.length() - 1);
        }

        return res;
    }

    private void getShelfOffCommodity() {
        String shopId = LoginManager.getInstance().getShopId();

        mLoadingListView.showLoading();

        // The status argument "0" is what separates this request from the on-shelf one, which
        // sends "1"; the page and category come from this activity's state.
        mShelfOffSupply.getCommodityFrontList(shopId, "", "", "",
                "0", mShelfOffPageNo,
                mCatId);
    }

    private void getShelfOnCommodity() {
        String shopId = LoginManager.getInstance().getShopId();

        // The loading indicator is hidden again in refresh, which each supply listener calls when
        // its response arrives.
        mLoadingListView.showLoading();

        mShelfOnSupply.getCommodityFrontList(shopId, "", "", "",
                "1", mShelfOnPageNo,
                mCatId);
    }

    /**
     * initReceivedData must run before initUI because the title is set from mCatName, and all
     * three must run after setContentView since initUI looks up views.
     */
    private void init() {
        initReceivedData();
        initDataSupply();
        initUI();
    }

    private void initDataSupply() {
        mShelfOnSupply = new CommodityFrontListSupply();
        mShelfOnSupply.addListener(mShelfOnListener);

        mShelfOffSupply = new CommodityFrontListSupply();
        mShelfOffSupply.addListener(mShelfOffListener);
    }

    private void initReceivedData() {
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, replacing the empty-string
        // defaults; the category id is then sent with every list request.
        mCatId = intent.getStringExtra("key_category_id");
        mCatName = intent.getStringExtra("key_category_name");
    }

    private void initUI() {
        mTitleTopView = (TitleTopView) findViewById(R.id.title);
        mTitleTopView.hideDividerView();

        mTitleTopView.setTitle(mCatName);
        mTitleTopView.setLeftImageRes(R.drawable.title_left_selector);
        mTitleTopView.setOnLeftClickListener(mOnLeftClickListener);
        mTitleTopView.setOnRightClickListener(mOnRightClickListener);

        mTitleTopItemWrapView = (TitleTopItemWrapView) findViewById(R.id.title_wrap);
        mTitleTopItemWrapView.setOnTitleSelectedListener(mOnTitleSelectedListener);


        mLoadingListView = (ComLoadingListViewPull) findViewById(R.id.list);
        mLoadingListView.getListView().setOnRefreshListener(mOnRefreshListener);
        mLoadingListView.getListView().setOnItemClickListener(mOnItemClickListener);
        mLoadingListView.setOnRetryClickListener(mOnRetryClickListener);

        mAdapter = new CommodityAdapter(this);
        mAdapter.setListener(mCommodityViewListener);
        mLoadingListView.getListView().setAdapter(mAdapter);

        // Padding with clipping turned off lets rows scroll through the top and bottom padding
        // instead of being cut off at it.
        int paddingTop = (int) getResources().getDimension(R.dimen.commodity_manage_list_padding_top);
        int paddingBottom = (int) getResources().getDimension(R.dimen.commodity_manage_list_padding_bottom);
        (mLoadingListView.getListView().getRefreshableView()).setPadding(0, paddingTop, 0, paddingBottom);
        (mLoadingListView.getListView().getRefreshableView()).setClipToPadding(false);
        mLoadingListView.setEmptyDrawable(R.drawable.ic_logo_bottom);
        mLoadingListView.setEmptyText(R.string.store_preview_empty_commodity);

        mOptionWrapper = findViewById(R.id.options);

        mBatchShelf = (TextView) findViewById(R.id.batch_shelf);
        mBatchShelf.setOnClickListener(mOnClickListener);

        mSelectAll = (ToggleButton) findViewById(R.id.select_all);
        mSelectAll.setOnClickListener(mOnClickListener);

        // The first draw happens before any data exists, so the list shows its empty state until
        // onResume loads page 1.
        refresh();
    }

    // 批量上下架
    final void onBatchShelfClick() {
        String shopId = LoginManager.getInstance().getShopId();

        if (mCurPage == PAGE_SHELF_ON) {
            String ids = getSelectedCommodityId(mShelfOnList);
            NetInterface.shelfOffCommodity(shopId, ids, mBatchShelffCallback);
        } else if (mCurPage == PAGE_SHELF_OFF) {
            String ids = getSelectedCommodityId(mShelfOffList);
            NetInterface.shelfOnCommodity(shopId, ids, mBatchShelffCallback);
        }
    }

    /**
     * Changes only the current tab's items; the other tab keeps its ticks.
     */
    final void onSelectAllClick(boolean isChecked) {
        if (mCurPage == PAGE_SHELF_ON) {

            if (mShelfOnList != null) {
                for (int i = 0; i < mShelfOnList.size(); i++) {
                    Commodity commodity = mShelfOnList.get(i);
                    if (commodity != null) {
                        commodity.isselected = isChecked;
                    }
                }
            }
        } else if (mCurPage == PAGE_SHELF_OFF) {

            if (mShelfOffList != null) {
                for (int i = 0; i < mShelfOffList.size(); i++) {
                    Commodity commodity = mShelfOffList.get(i);
                    if (commodity != null) {
                        commodity.isselected = isChecked;
                    }
                }

            }
        }

        refresh();
    }

    /**
     * refreshTitleWrap runs first because it may switch edit mode off, and the adapter and pull
     * mode below read mEditModel. Pulling is disabled on error or in edit mode, and otherwise
     * allowed from the end only while more pages exist.
     */
    final void refresh() {
        refreshTitleWrap();

        mLoadingListView.hideLoading();
        mLoadingListView.getListView().onRefreshComplete();

        if (mCurPage == PAGE_SHELF_ON) {
            mAdapter.setEditModel(mEditModel);
            mAdapter.setGroup(mShelfOnList);
            mLoadingListView.refresh(mShelfOnError);
            if (mShelfOnError || mEditModel) {
                mLoadingListView.getListView().setMode(PullToRefreshBase.Mode.DISABLED);
            } else {
                if (mShelfOnCanLoadMore) {
                    mLoadingListView.getListView().setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                } else {
                    mLoadingListView.getListView().setMode(PullToRefreshBase.Mode.DISABLED);
                }
            }
        } else if (mCurPage == PAGE_SHELF_OFF) {
            mAdapter.setEditModel(mEditModel);
            mAdapter.setGroup(mShelfOffList);
            mLoadingListView.refresh(mShelfOffError);
            if (mShelfOffError || mEditModel) {
                mLoadingListView.getListView().setMode(PullToRefreshBase.Mode.DISABLED);
            } else {
                if (mShelfOffCanLoadMore) {
                    mLoadingListView.getListView().setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                } else {
                    mLoadingListView.getListView().setMode(PullToRefreshBase.Mode.DISABLED);
                }
            }
        }
    }

    /**
     * Resets the page but not the can-load-more flag, and always sends a request, even when
     * getData would not.
     */
    final void refreshData() {
        if (mCurPage == PAGE_SHELF_ON) {
            mShelfOnPageNo = 1;
            getShelfOnCommodity();
        } else if (mCurPage == PAGE_SHELF_OFF) {
            mShelfOffPageNo = 1;
            getShelfOffCommodity();
        }
    }

    private void refreshTitleWrap() {

        // Both tab titles are set again on every refresh, in the order the PAGE constants expect.
        String[] wrapTitles = new String[2];
        wrapTitles[0] = getResources().getString(R.string.commodity_manage_shelf_on);
        wrapTitles[1] = getResources().getString(R.string.commodity_manage_shelf_off);

        mTitleTopItemWrapView.setTitle(wrapTitles);

        if (mCurPage == PAGE_SHELF_ON) {
            // With nothing listed there is nothing to edit, so the right button is disabled and
            // edit mode is dropped.
            if (mShelfOnList == null || mShelfOnList.size() == 0) {
                mTitleTopView.setRightViewEnabled(false);
                mEditModel = false;
            } else {
                mTitleTopView.setRightViewEnabled(true);
            }

        } else if (mCurPage == PAGE_SHELF_OFF) {
            if (mShelfOffList == null || mShelfOffList.size() == 0) {
                mTitleTopView.setRightViewEnabled(false);
                mEditModel = false;
            } else {
                mTitleTopView.setRightViewEnabled(true);
            }
        }


        // The right button reads complete while editing and modify otherwise, and the options bar
        // holding the batch button and select-all is shown only while editing.
        if (mEditModel) {
            mTitleTopView.setRightText(R.string.complete);
            Util.showView(mOptionWrapper);
        } else {
            mTitleTopView.setRightText(R.string.modify);
            Util.hideView(mOptionWrapper);
        }

        // The batch button's label follows the direction of the move: items on the on-shelf tab go
        // down and items on the off-shelf tab go up.
        if (mCurPage == PAGE_SHELF_ON) {
            mBatchShelf.setText(R.string.btn_tune_batch_down);
        } else if (mCurPage == PAGE_SHELF_OFF) {
            mBatchShelf.setText(R.string.btn_tune_batch_up);
        }
    }

    /**
     * Clears ticks on both tabs, not only the visible one, so switching tabs never carries stale
     * selections into a batch request.
     */
    final void resetSelectStatus() {
        // 选中状态重置
        mSelectAll.setChecked(false);

        if (mShelfOnList != null) {

            for (int i = 0; i < mShelfOnList.size(); i++) {
                Commodity commodity = mShelfOnList.get(i);
                if (commodity != null) {
                    commodity.isselected = false;
                }
            }
        }

        if (mShelfOffList != null) {

            for (int i = 0; i < mShelfOffList.size(); i++) {
                Commodity commodity = mShelfOffList.get(i);
                if (commodity != null) {
                    commodity.isselected = false;
                }
            }
        }
        refresh();
    }

    /**
     * A null commodity is ignored; only its sku id is passed on to the editor.
     */
    final void startEnterCommodityActivity(Commodity commodity) {
        if (commodity != null) {
            Intent intent = new Intent();
            intent.setClass(this, EnterCommodityActivity.class);
            intent.putExtra(Constant.KEY_SKU_ID, commodity.sku_id);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_list);

        init();


    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads the current tab from page 1 each time the screen returns to the foreground, for
        // example after editing an item in EnterCommodityActivity.
        refreshData();
    }
}
