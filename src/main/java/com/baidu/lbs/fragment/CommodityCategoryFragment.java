/*
 * Shows a shop's commodity categories as two linked panels: a first-level list, and the children
 * of the selected category as tappable tags. onCreateView runs initUI, initData and refreshData in
 * that order. refreshData shows the spinner and asks the CategoryByWidSuply instance for the
 * shop's categories; its listener copies the reply into mCategoryInfoList, sets mIsError and calls
 * refreshUI, which shows one of the error, empty or list states. Tapping a first-level row moves
 * the selection and refills the second panel, and tapping a tag opens the commodity list for that
 * category; the title bar, search box and scan icon lead to adding, searching and barcode
 * scanning.
 */
package com.baidu.lbs.fragment;

import com.baidu.lbs.commercialism.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.base.BaseFragment;
import com.baidu.lbs.commercialism.zhuangqian_menu.commodity.AddCommodityActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.commodity.CommodityListActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.type.CommodityFrontCat;
import com.baidu.lbs.widget.TitleTopView;
import com.baidu.mobstat.StatService;
import com.baidu.lbs.commercialism.zhuangqian_menu.commodity.CommoditySearchActivity;
import com.dtr.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public class CommodityCategoryFragment extends BaseFragment {

    /**
     * Request code for the scanner launch, matched again in onActivityResult.
     */
    private static final int ZBAR_SCANNER_REQUEST = 0;

    private CategoryByWidSuply mCategorySuply = new CategoryByWidSuply();

    private String mShopId;

    EditText mCommoditySearch;
    View mCommoditySplash;

    private View mCommoditySearchBar;

    private TitleTopView mTitleTopView;

    Context mContext;

    /**
     * Top-level categories from the last reply; the objects are the ones the supplier holds, so
     * isSelected changes made here reach them too.
     */
    List<CommodityFrontCat> mCategoryInfoList = new ArrayList<CommodityFrontCat>();
    /**
     * Holds at most one entry, the currently selected top-level category, whose detail list feeds
     * the second panel.
     */
    List<CommodityFrontCat> mSubCategoryInfoList = new ArrayList<CommodityFrontCat>();

    private CommodityCategoryOneAdapter mCommodityCategoryOneAdapter;
    private CommodityCategoryTwoAdapter mCommodityCategoryTwoAdapter;

    private View mMultiListView;
    private View mShowLoadingView;
    private ListView mCategoryOneLv;
    private TextView mCategoryTwoTv;
    private ListView mCategoryTwoLv;

    /**
     * Index in mCategoryInfoList of the highlighted row; refreshData resets it to 0 to match the
     * supplier marking the first category selected on success.
     */
    int mPreSelectedPosition = 0;

    // 数据是否错误
    boolean mIsError = false;
    private View mListErrorView;
    private View mListEmptyView;
    private View refreshButtonTextView;

    private View.OnClickListener mOnRightClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startAddCommodityActivity();
            StatService.onEvent(mContext, "commodity_manage", "添加商品");
        }
    };

    private View.OnClickListener mOnLeftClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            getActivity().finish();
        }
    };

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (v == mCommoditySearch) {

                StatService.onEvent(mContext, "commodity_manage", "商品搜索");
                startSearchActivity("");

            } else if (v == mCommoditySplash) {

                StatService.onEvent(mContext, "commodity_manage", "扫码");
                startZbarScannerActivity();

            }
        }
    };


    /**
     * Any nonzero request code, including the -1 from a transport failure, sets the error state.
     * On error or an empty reply the previous sub-category entry is left as it was; on a non-empty
     * success the first category becomes the shown one.
     */
    private CategoryByWidSuply.CategoryInfoListener categoryInfoListener = new CategoryByWidSuply.CategoryInfoListener() {

        @Override
        public void onCategoryInfoListDone(
                int requestCode, String resultMsg,
                List<CommodityFrontCat> response) {

            mCategoryInfoList.clear();
            mCategoryInfoList.addAll(response);

            mIsError = requestCode !=0;

            if (!mIsError && mCategoryInfoList.size() > 0) {
                CommodityFrontCat commodityCatInfo = mCategoryInfoList.get(0);

                mSubCategoryInfoList.clear();
                mSubCategoryInfoList.add(commodityCatInfo);
            }

            refreshUI();
        }
    };

    private AdapterView.OnItemClickListener mCatItemOneClickListener =
        new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long row) {

                // The previous row's flag is cleared before the new one is set, so only one row is
                // highlighted. Example: with row 0 selected, tapping row 2 unsets row 0, sets row
                // 2, shows row 2's children and stores 2.
                mCategoryInfoList.get(mPreSelectedPosition).isSelected = false;
                CommodityFrontCat commodityCatInfo = mCategoryInfoList.get(position);
                commodityCatInfo.isSelected = true;

                mSubCategoryInfoList.clear();
                mSubCategoryInfoList.add(commodityCatInfo);

                refreshUI();

                mPreSelectedPosition = position;

                StatService.onEvent(mContext, "commodity_manage", "一级分类");
            }
        };

    private View.OnClickListener mCatItemTwoClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Tags with no CommodityFrontCat attached are ignored; tapping the "All" tag opens the
            // list with the parent category's own id.
            TextView tagTextView = (TextView) v;
            Object tag = tagTextView.getTag();
            if (tag instanceof CommodityFrontCat) {
                CommodityFrontCat commodityCatInfo = (CommodityFrontCat) tag;
                startCommodityListActivity(commodityCatInfo.category_id, commodityCatInfo.category_name);
                StatService.onEvent(mContext, "commodity_manage", "三级分类");
            }
        }
    };
    private View.OnClickListener mOnRetryListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            refreshData();
        }
    };

    /**
     * initData uses views found in initUI, and refreshData needs the shop id read by initData, so
     * this order must hold.
     */
    private void init() {
        initUI();
        initData();
        refreshData();
    }

    private void initData() {
        mShopId = LoginManager.getInstance().getShopId();

        // All content views stay hidden until the first reply arrives; refreshData then shows only
        // the loading spinner.
        mMultiListView.setVisibility(View.INVISIBLE);
        mListEmptyView.setVisibility(View.INVISIBLE);
        mListErrorView.setVisibility(View.INVISIBLE);
    }

    private void initUI() {
        mTitleTopView = (TitleTopView) mContentView.findViewById(R.id.title_top_view);
        mTitleTopView.setTitle(R.string.suply_title_commodity_manage);

        mTitleTopView.setRightText(R.string.suply_add);
        mTitleTopView.hideDividerView();
        mTitleTopView.setOnRightClickListener(mOnRightClickListener);

        mTitleTopView.setLeftImageRes(R.drawable.btn_back);
        mTitleTopView.setOnLeftClickListener(mOnLeftClickListener);


        mCommoditySearchBar = mContentView.findViewById(R.id.edittext_splash);

        mCommoditySearch = (EditText) mCommoditySearchBar.findViewById(R.id.editText);
        mCommoditySearch.setOnClickListener(mOnClickListener);
        // With no input type the field raises no keyboard and acts as a button that opens the
        // search screen.
        mCommoditySearch.setInputType(InputType.TYPE_NULL);

        mCommoditySplash = mCommoditySearchBar.findViewById(R.id.iv_splash);
        mCommoditySplash.setOnClickListener(mOnClickListener);

        mShowLoadingView = mContentView.findViewById(R.id.progress_bar);
        mShowLoadingView.setVisibility(View.INVISIBLE);

        mListErrorView = mContentView.findViewById(R.id.layout_list_error);
        mListErrorView.setVisibility(View.INVISIBLE);
        // The retry control sits inside the error layout, so it can only be reached while the
        // error view is visible.
        refreshButtonTextView = mListErrorView.findViewById(R.id.title_top_left_text);
        refreshButtonTextView.setOnClickListener(mOnRetryListener);

        mListEmptyView = mContentView.findViewById(R.id.layout_empty);

        mMultiListView = mContentView.findViewById(R.id.listview_fl);

        mCommodityCategoryOneAdapter = new CommodityCategoryOneAdapter(mContext);
        mCommodityCategoryTwoAdapter = new CommodityCategoryTwoAdapter(mContext);

        mCategoryOneLv = (ListView) mContentView.findViewById(R.id.category_first_level_lv);
        mCategoryOneLv.setAdapter(mCommodityCategoryOneAdapter);
        mCategoryOneLv.setOnItemClickListener(mCatItemOneClickListener);

        mCategoryTwoLv = (ListView) mContentView.findViewById(R.id.category_second_level_lv);
        mCategoryTwoLv.setAdapter(mCommodityCategoryTwoAdapter);
        mCommodityCategoryTwoAdapter.setOnClickListener(mCatItemTwoClickListener);

        mCategoryTwoTv = (TextView) mContentView.findViewById(R.id.category_two_layer_name);

        // Registered before the first request so that the reply reaches this fragment.
        mCategorySuply.addListener(categoryInfoListener);
    }

    final void refreshUI() {

        // Every state view is hidden first, then exactly one of error, empty or the two-panel list
        // is made visible.
        mShowLoadingView.setVisibility(View.INVISIBLE);
        mListEmptyView.setVisibility(View.INVISIBLE);
        mMultiListView.setVisibility(View.INVISIBLE);

        if (!mIsError) {
            mListErrorView.setVisibility(View.INVISIBLE);
            if (mCategoryInfoList.isEmpty()) {
                mListEmptyView.setVisibility(View.VISIBLE);
                mMultiListView.setVisibility(View.INVISIBLE);
            } else {
                mMultiListView.setVisibility(View.VISIBLE);
                mListEmptyView.setVisibility(View.INVISIBLE);

                mCommodityCategoryOneAdapter.setGroup(mCategoryInfoList);

                // The second panel is only updated when a selection exists; its title is the
                // selected category's name and its tags are that category's detail list, headed by
                // the "All" entry.
                if (mSubCategoryInfoList.size() > 0) {
                    CommodityFrontCat commodityCatInfo = mSubCategoryInfoList.get(0);

                    if (commodityCatInfo != null) {
                        mCategoryTwoTv.setText(commodityCatInfo.category_name);
                        mCommodityCategoryTwoAdapter.setmCommodityCatList(commodityCatInfo.detail);
                    }
                }
            }
        } else {
            // On error the list and empty views stay hidden, leaving only the error layout with
            // its retry control.
            mListErrorView.setVisibility(View.VISIBLE);
        }
    }

    final void startAddCommodityActivity() {
        Intent intent = new Intent();
        intent.setClass(mContext, AddCommodityActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    final void startCommodityListActivity(final String cateId, final String cateName) {
        Intent intent = new Intent();

        intent.setClass(mContext, CommodityListActivity.class);

        intent.putExtra("key_category_id", cateId);
        intent.putExtra("key_category_name", cateName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    final void startSearchActivity(final String code) {

        Bundle b = new Bundle();
        // The code travels under "upcCode": an empty string when the search box is tapped, the
        // scanned code when the scanner returns.
        b.putString("upcCode", code);
        Intent intent = new Intent();
        intent.putExtras(b);
        intent.setClass(mContext, CommoditySearchActivity.class);
        startActivity(intent);
    }

    final void startZbarScannerActivity() {
        Intent intent = new Intent();

        intent.setClass(mContext, CaptureActivity.class);
        startActivityForResult(intent, ZBAR_SCANNER_REQUEST);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan that returns extras reaches the search screen; the code read from
        // "result" may be null if the scanner set none.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ZBAR_SCANNER_REQUEST:
                    if (data != null) {
                        Bundle b = data.getExtras();
                        if (b != null) {

                            final String code = b.getString("result");

                            startSearchActivity(code);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        mContext = DuApp.getAppContext();
        mContentView = inflater.inflate(
                R.layout.suply_fragment_commodity_category, container, false);
        init();
        return mContentView;
    }

    public void refreshData() {
        // The selection index returns to 0 because a successful reply selects the first category
        // again; the spinner stays up until refreshUI hides it.
        mPreSelectedPosition = 0;
        mShowLoadingView.setVisibility(View.VISIBLE);

        mCategorySuply.getCategoryInfo(mShopId);

    }
}
