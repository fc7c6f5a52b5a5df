/*
 * Shows the commodities of one category in two tabs, on shelf and off shelf, each with its own
 * list, page counter, error flag and can-load-more flag. Small listener classes in this package
 * hold a reference to the activity, write its package-visible fields directly, then call back into
 * refresh, refreshData or getData. Data flows from getShelfOnCommodity or getShelfOffCommodity
 * into a CommodityFrontListSupply, whose done listener stores the result and calls refresh to
 * redraw. Edit mode adds a select-all toggle and a batch button that sends the selected sku ids to
 * NetInterface; on success the tab is reloaded from page one.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.adapter.CommodityAdapter;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.Commodity;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.ComLoadingListViewPull;
import com.baidu.lbs.widget.TitleTopItemWrapView;
import com.baidu.lbs.widget.TitleTopView;
import com.baidu.lbs.widget.commodity.CommodityView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 分类商品列表：分上架中、下架中两个标签页，编辑模式下可批量上下架
 */
public class CommodityListActivity extends BaseActivity {
    /**
     * Each method first asks PatchProxy whether changeQuickRedirect provides a replacement for it;
     * if so, the call is dispatched there and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TitleTopView mTitleTopView;
    private TitleTopItemWrapView mTitleTopItemWrapView;
    private ComLoadingListViewPull mLoadingListView;
    private CommodityAdapter mAdapter;
    private View mOptionWrapper;
    TextView mBatchShelf;
    ToggleButton mSelectAll;

    /**
     * Toggled by RightClickListener, cleared by BatchShelfCallback, and forced off by
     * refreshTitleWrap whenever the current tab has no items.
     */
    boolean mEditModel;

    /**
     * Items of each tab; null until that tab's first successful response, then replaced wholesale
     * by ShelfOnDoneListener or ShelfOffDoneListener.
     */
    List<Commodity> mShelfOnList;
    List<Commodity> mShelfOffList;

    /**
     * Per-tab paging state. Can-load-more starts true so the first getData or retry may fetch, the
     * error flags come from each response's errorCode, and the page numbers are reset to 1 by
     * refreshData and advanced by the done listeners.
     */
    boolean mShelfOnCanLoadMore = true;
    boolean mShelfOffCanLoadMore = true;
    boolean mShelfOnError = false;
    boolean mShelfOffError = false;
    int mShelfOnPageNo = 1;
    int mShelfOffPageNo = 1;
    /**
     * TitleSelectedListener copies the tab position straight into mCurPage, so these indices, 0
     * and 1, must match the title order set in refreshTitleWrap, with shelf on first.
     */
    int PAGE_SHELF_ON = 0;
    private int PAGE_SHELF_OFF = PAGE_SHELF_ON + 1;
    int mCurPage = PAGE_SHELF_ON;

    /**
     * Filled from the launching Intent; getStringExtra returns null for an absent extra, which
     * replaces these empty defaults.
     */
    private String mCatName = "";
    private String mCatId = "";

    /**
     * One supply per tab, each with its own listener, so a response always lands in the state of
     * the tab that requested it, even if the user switched tabs in the meantime.
     */
    private CommodityFrontListSupply mShelfOnSupply;
    private CommodityFrontListSupply mShelfOffSupply;

    /**
     * Listener objects are created once per activity and keep a reference to it, through which
     * they reach its non-private fields and methods.
     */
    private View.OnClickListener mOnLeftClickListener = new LeftClickListener(this);

    private View.OnClickListener mOnRightClickListener = new RightClickListener(this);

    private View.OnClickListener mOnClickListener = new BatchClickListener(this);

    private View.OnClickListener mOnRetryClickListener = new RetryClickListener(this);

    private AdapterView.OnItemClickListener mOnItemClickListener = new ItemClickListener(this);

    private PullToRefreshBase.OnRefreshListener2<ListView> mOnRefreshListener = new RefreshListener(this);

    private TitleTopItemWrapView.OnTitleSelectedListener mOnTitleSelectedListener = new TitleSelectedListener(this);

    private CommodityView.CommodityViewListener mCommodityViewListener = new CheckedChangeListener(this);

    private CommodityFrontListSupply.CommodityListListener mShelfOnListener = new ShelfOnDoneListener(this);

    private CommodityFrontListSupply.CommodityListListener mShelfOffListener = new ShelfOffDoneListener(this);

    private NetCallback<Void> mBatchShelffCallback = new BatchShelfCallback(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2703, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2703, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // setContentView must run before init because initUI looks views up by id.
        setContentView(R.layout.activity_commodity_list);
        init();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2704, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2704, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Each resume, including the first one after onCreate, reloads the current tab from page
        // one.
        refreshData();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2705, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2705, new Class[0], Void.TYPE);
            return;
        }
        // Order matters: the intent extras must be read before initUI sets the title from
        // mCatName, and both supplies must exist before any fetch.
        initReceivedData();
        initDataSupply();
        initUI();
    }

    private void initReceivedData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2706, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2706, new Class[0], Void.TYPE);
            return;
        }
        Intent intent = getIntent();
        mCatId = intent.getStringExtra("key_category_id");
        mCatName = intent.getStringExtra("key_category_name");
    }

    private void initDataSupply() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2707, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2707, new Class[0], Void.TYPE);
            return;
        }
        mShelfOnSupply = new CommodityFrontListSupply();
        mShelfOnSupply.addListener(mShelfOnListener);

        mShelfOffSupply = new CommodityFrontListSupply();
        mShelfOffSupply.addListener(mShelfOffListener);
    }

    private void initUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2708, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2708, new Class[0], Void.TYPE);
            return;
        }
        mTitleTopView = (TitleTopView) findViewById(R.id.view_title_top);
        mTitleTopView.hideDividerView();
        mTitleTopView.setTitle(mCatName);
        mTitleTopView.setLeftImageRes(R.drawable.store_title_back);
        mTitleTopView.setOnLeftClickListener(mOnLeftClickListener);
        mTitleTopView.setOnRightClickListener(mOnRightClickListener);
        mTitleTopItemWrapView = (TitleTopItemWrapView) findViewById(R.id.view_title_wrap);
        mTitleTopItemWrapView.setOnTitleSelectedListener(mOnTitleSelectedListener);
        mLoadingListView = (ComLoadingListViewPull) findViewById(R.id.view_loading_commodity_list);
        mLoadingListView.getListView().setOnRefreshListener(mOnRefreshListener);
        mLoadingListView.getListView().setOnItemClickListener(mOnItemClickListener);
        mLoadingListView.setOnRetryClickListener(mOnRetryClickListener);

        mAdapter = new CommodityAdapter(this);
        mAdapter.setListener(mCommodityViewListener);
        mLoadingListView.getListView().setAdapter(mAdapter);
        // getDimension returns pixels as a float, truncated here to int; setClipToPadding(false)
        // lets rows scroll into the padding instead of being cut off at it.
        int paddingTop = (int) getResources().getDimension(R.dimen.search_list_padding_top);
        int paddingBottom = (int) getResources().getDimension(R.dimen.commodity_list_padding_bottom);
        ((ListView) mLoadingListView.getListView().getRefreshableView()).setPadding(0, paddingTop, 0, paddingBottom);
        ((ListView) mLoadingListView.getListView().getRefreshableView()).setClipToPadding(false);
        mLoadingListView.setEmptyDrawable(R.drawable.dish_search_empty);
        mLoadingListView.setEmptyText(R.string.commodity_list_empty_text);

        mOptionWrapper = findViewById(R.id.view_option_wrap);

        mBatchShelf = (TextView) findViewById(R.id.view_btn_option_next);
        mBatchShelf.setOnClickListener(mOnClickListener);
        mSelectAll = (ToggleButton) findViewById(R.id.view_btn_option_select_all);
        mSelectAll.setOnClickListener(mOnClickListener);
        // This first refresh runs before any data arrives, so both lists are null: the right view
        // is disabled, edit mode is off and the option bar stays hidden until onResume loads data.
        refresh();
    }

    /**
     * Sends the current tab's selected sku ids as one comma-separated string: the shelf-on tab
     * asks NetInterface to take them off shelf, the shelf-off tab to put them on. With nothing
     * selected an empty string is sent. Success is handled by BatchShelfCallback.
     */
    final void onBatchShelfClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2715, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2715, new Class[0], Void.TYPE);
            return;
        }
        String shopId = LoginManager.getInstance().getShopId();
        if (mCurPage == PAGE_SHELF_ON) {
            NetInterface.shelfOffCommodity(shopId, getSelectedCommodityId(mShelfOnList),
                    mBatchShelffCallback);
        } else if (mCurPage == PAGE_SHELF_OFF) {
            NetInterface.shelfOnCommodity(shopId, getSelectedCommodityId(mShelfOffList),
                    mBatchShelffCallback);
        }
    }

    /**
     * Sets isselected on each non-null item of the current tab's list only, skipping a null list,
     * then calls refresh so the adapter redraws the check boxes. BatchClickListener passes the
     * toggle's state, which the CompoundButton has already flipped by the time its click listener
     * runs.
     */
    final void onSelectAllClick(boolean selected) {
        if (PatchProxy.isSupport(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2717, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2717, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        Commodity commodity;
        if (mCurPage == PAGE_SHELF_ON) {
            if (mShelfOnList != null) {
                for (int i = 0; i < mShelfOnList.size(); i++) {
                    commodity = mShelfOnList.get(i);
                    if (commodity != null) {
                        commodity.isselected = selected;
                    }
                }
            }
        } else if (mCurPage == PAGE_SHELF_OFF) {
            if (mShelfOffList != null) {
                for (int i = 0; i < mShelfOffList.size(); i++) {
                    commodity = mShelfOffList.get(i);
                    if (commodity != null) {
                        commodity.isselected = selected;
                    }
                }
            }
        }
        refresh();
    }

    /**
     * Appends the sku_id of each non-null, selected item followed by a comma, then drops the final
     * comma: selected ids 11 and 13 give "11,13," and then "11,13". A null or empty list, or no
     * selection, yields an empty string.
     */
    private String getSelectedCommodityId(List<Commodity> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 2716, new Class[]{List.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 2716, new Class[]{List.class}, String.class);
        }
        StringBuffer sb = new StringBuffer();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                Commodity commodity = list.get(i);
                if (commodity != null && commodity.isselected) {
                    sb.append(commodity.sku_id).append(",");
                }
            }
        }

        String commodity = sb.toString();
        if (commodity.endsWith(",")) {
            commodity = commodity.substring(0, commodity.length() - 1);
        }
        return commodity;
    }

    /**
     * Restarts the current tab at page one; the fetched list then replaces whatever was shown.
     */
    final void refreshData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2710, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2710, new Class[0], Void.TYPE);
            return;
        }
        if (mCurPage == PAGE_SHELF_ON) {
            mShelfOnPageNo = 1;
            getShelfOnCommodity();
        } else if (mCurPage == PAGE_SHELF_OFF) {
            mShelfOffPageNo = 1;
            getShelfOffCommodity();
        }
    }

    /**
     * Fetches the current tab's next page, using the page number the done listener advanced; does
     * nothing once that tab has reported no more pages.
     */
    final void getData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2709, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2709, new Class[0], Void.TYPE);
            return;
        }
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

    private void getShelfOnCommodity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2711, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2711, new Class[0], Void.TYPE);
            return;
        }
        String shopId = LoginManager.getInstance().getShopId();
        // The loading state shown here is hidden again by refresh when the done listener fires.
        // The two fetch methods differ only in their supply, their page counter and the fifth
        // argument, "1" here and "0" for the shelf-off tab.
        mLoadingListView.showLoading();
        mShelfOnSupply.getCommodityFrontList(shopId, "", "", "", "1", mShelfOnPageNo,
                mCatId);
    }

    private void getShelfOffCommodity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2712, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2712, new Class[0], Void.TYPE);
            return;
        }
        String shopId = LoginManager.getInstance().getShopId();
        mLoadingListView.showLoading();
        mShelfOffSupply.getCommodityFrontList(shopId, "", "", "", "0",
                mShelfOffPageNo, mCatId);
    }

    /**
     * Redraws the current tab. The title bar comes first because refreshTitleWrap may clear
     * mEditModel before the adapter reads it; then come the adapter's edit mode and items, then
     * the error or empty state.
     */
    final void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2713, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2713, new Class[0], Void.TYPE);
            return;
        }
        refreshTitleWrap();
        mLoadingListView.hideLoading();
        mLoadingListView.getListView().onRefreshComplete();
        if (mCurPage == PAGE_SHELF_ON) {
            mAdapter.setEditModel(this.mEditModel);
            mAdapter.setGroup(mShelfOnList);
            mLoadingListView.refresh(mShelfOnError);
            // Pulling from the end, which triggers getData, is allowed only with no error, outside
            // edit mode and while more pages exist; in every other case the list is set to
            // DISABLED. These are the only two modes refresh ever sets.
            if (!mShelfOnError && !mEditModel) {
                if (mShelfOnCanLoadMore) {
                    mLoadingListView.getListView().setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                } else {
                    mLoadingListView.getListView().setMode(PullToRefreshBase.Mode.DISABLED);
                }
            } else {
                mLoadingListView.getListView().setMode(PullToRefreshBase.Mode.DISABLED);
            }
        } else if (mCurPage == PAGE_SHELF_OFF) {
            mAdapter.setEditModel(this.mEditModel);
            mAdapter.setGroup(mShelfOffList);
            mLoadingListView.refresh(mShelfOffError);
            if (!mShelfOffError && !mEditModel) {
                if (mShelfOffCanLoadMore) {
                    mLoadingListView.getListView().setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                } else {
                    mLoadingListView.getListView().setMode(PullToRefreshBase.Mode.DISABLED);
                }
            } else {
                mLoadingListView.getListView().setMode(PullToRefreshBase.Mode.DISABLED);
            }
        }
    }

    private void refreshTitleWrap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2714, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2714, new Class[0], Void.TYPE);
            return;
        }
        // Both tab titles are rebuilt on each call, shelf on first, so positions line up with
        // PAGE_SHELF_ON and PAGE_SHELF_OFF.
        String[] boot = {getResources().getString(R.string.commodity_list_tab_shelf_on),
                getResources().getString(R.string.commodity_list_tab_shelf_off)};
        mTitleTopItemWrapView.setTitle(boot);
        if (mCurPage == PAGE_SHELF_ON) {
            // A null or empty list disables the right view and leaves edit mode, so the option bar
            // never appears with nothing to select.
            if (mShelfOnList != null && mShelfOnList.size() != 0) {
                mTitleTopView.setRightViewEnabled(true);
            } else {
                mTitleTopView.setRightViewEnabled(false);
                mEditModel = false;
            }
        } else if (mCurPage == PAGE_SHELF_OFF) {
            if (mShelfOffList != null && mShelfOffList.size() != 0) {
                mTitleTopView.setRightViewEnabled(true);
            } else {
                mTitleTopView.setRightViewEnabled(false);
                mEditModel = false;
            }
        }
        // In edit mode the right view shows the close text and the option bar with the select-all
        // toggle and batch button is shown.
        if (mEditModel) {
            mTitleTopView.setRightText(R.string.trade_statement_close_calendar);
            Util.showView(mOptionWrapper);
        } else {
            mTitleTopView.setRightText(R.string.commodity_list_edit);
            Util.hideView(mOptionWrapper);
        }

        // The batch button names the opposite of the current tab's state, matching the request
        // onBatchShelfClick sends.
        if (mCurPage == PAGE_SHELF_ON) {
            mBatchShelf.setText(R.string.commodity_list_batch_shelf_off);
        } else if (mCurPage == PAGE_SHELF_OFF) {
            mBatchShelf.setText(R.string.commodity_list_batch_shelf_on);
        }
    }

    /**
     * Unchecks the select-all toggle and clears isselected on both tabs' lists, not only the
     * current one, then redraws.
     */
    final void resetSelectStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2719, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2719, new Class[0], Void.TYPE);
            return;
        }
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
     * Opens EnterCommodityActivity for one commodity, passing only its sku_id under
     * Constant.KEY_SKU_ID; a null commodity is ignored.
     */
    final void startEnterCommodityActivity(Commodity commodity) {
        if (PatchProxy.isSupport(new Object[]{commodity}, this, changeQuickRedirect, false, 2718, new Class[]{Commodity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{commodity}, this, changeQuickRedirect, false, 2718, new Class[]{Commodity.class}, Void.TYPE);
            return;
        }
        if (commodity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(CommodityListActivity.this, EnterCommodityActivity.class);
        intent.putExtra(Constant.KEY_SKU_ID, commodity.sku_id);
        startActivity(intent);
    }
}
