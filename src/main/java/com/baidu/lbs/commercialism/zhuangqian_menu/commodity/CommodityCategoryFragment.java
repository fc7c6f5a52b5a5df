/*
 * Shows a two-level commodity category picker for the logged-in shop. refreshData asks
 * CategoryByWidSuply for the category tree, and categoryInfoListener stores the reply, picks the
 * first top-level category and calls refreshUI, which chooses between the loading, error, empty
 * and list views. Tapping a first-level row moves the isSelected flag and shows that category's
 * detail in the second list; tapping a second-level item opens the commodity list for it. The
 * search box and the scan button both lead to CommoditySearchActivity, the scan path through a
 * scanner activity whose "result" extra becomes the search code.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseFragment;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.type.CommodityFrontCat;
import com.baidu.lbs.widget.TitleTopView;
import com.baidu.mobstat.StatService;
import com.dtr.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类的Fragment
 */
public class CommodityCategoryFragment extends BaseFragment {

    /**
     * Request code for the scanner, matched again in onActivityResult.
     */
    private static  final  int ZBAR_SCANNER_REQUEST = 0;

    /**
     * Created with the fragment; its listener is registered in initUI and replies arrive in
     * categoryInfoListener.
     */
    private CategoryByWidSuply mCategorySuply = new CategoryByWidSuply();
    /**
     * Set in onAttach and cleared in onDetach; used as the context for adapters, intents and
     * statistics events.
     */
    Activity mActivity;              // 持有上下文

    //一级商品分类
    private ListView mCategoryOneLv;

    //二级商品分类
    private ListView mCategoryTwoLv;
    /**
     * Shows the name of the current first-level category above the second list.
     */
    private TextView mCategoryTwoTv;

    //一级和二级商品适配器
    private CommodityCategoryOneAdapter mCommodityCategoryOneAdapter;
    private CommodityCategoryTwoAdapter mCommodityCategoryTwoAdapter;

    private TitleTopView mTitleTopView;
    EditText mCommoditySearch;      // 商品搜索框

    View mCommoditySplash;  // 扫码按钮
    private View mCommoditySearchBar;
    private View mShowLoadingView;
    private View mListEmptyView;
    private View mListErrorView;
    private View refreshButtonTextView;
    private View mMultiListView;

    /**
     * Read from LoginManager in initData and sent with every category request.
     */
    private String mShopId;
    /**
     * All first-level categories from the last reply, replaced on each reply.
     */
    List<CommodityFrontCat> mCategoryInfoList = new ArrayList<>();
    /**
     * Holds at most one entry, the chosen first-level category, because both writers clear it
     * before adding; refreshUI shows element 0's detail.
     */
    List<CommodityFrontCat> mSubCategoryInfoList = new ArrayList<>();
    /**
     * Index of the row whose isSelected flag is true; reset to 0 on refresh because the reply
     * handler picks the first category.
     */
    int mPreSelectedPosition = 0;
    /**
     * True when the last reply had a non-zero result code; refreshUI then shows only the error
     * view.
     */
    boolean mIsError = false;

    /**
     * initUI must find the views before initData hides them and refreshData shows the loading view
     * and uses mShopId.
     */
    private void init() {
        initUI();
        initData();
        refreshData();
    }

    private void initData() {
        mShopId = LoginManager.getInstance().getShopId();

        mMultiListView.setVisibility(View.INVISIBLE);
        mListEmptyView.setVisibility(View.INVISIBLE);
        mListErrorView.setVisibility(View.INVISIBLE);
    }

    private void initUI() {
        //设置顶部UI
        mTitleTopView = (TitleTopView) mContentView.findViewById(R.id.action_title);
        mTitleTopView.setTitle(R.string.commodity_category_title);
        mTitleTopView.setRightText(R.string.manual_entry);
        mTitleTopView.hideDividerView();
        mTitleTopView.setOnRightClickListener(mOnRightClickListener);
        mTitleTopView.setLeftImageRes(R.drawable.action_back_selector);
        mTitleTopView.setOnLeftClickListener(mOnLeftClickListener);

        // 设置搜索框UI
        mCommoditySearchBar = mContentView.findViewById(R.id.commodity_search_bar);
        mCommoditySearch = (EditText) mCommoditySearchBar.findViewById(R.id.txt_search_edit);
        mCommoditySearch.setOnClickListener(mOnClickListener);     // 此处需要设置搜索框点击
        // TYPE_NULL keeps the keyboard from opening, so the box acts only as a button that opens
        // the search screen.
        mCommoditySearch.setInputType(InputType.TYPE_NULL);         // 设置为不能输入,给个点击跳转事件

        mCommoditySplash = mCommoditySearchBar.findViewById(R.id.commodity_search_splash);
        mCommoditySplash.setOnClickListener(mOnClickListener);     // 此处需要设置扫描点击

        // 设置选择分类List
        // 刚开始的UI界面,显示加载的UI
        mShowLoadingView = mContentView.findViewById(R.id.loading_show);
        // Hidden here; refreshData makes it visible and refreshUI hides it again.
        mShowLoadingView.setVisibility(View.INVISIBLE);
        // 请求网络错误的UI界面
        mListErrorView = mContentView.findViewById(R.id.list_error_view_layout);
        mListErrorView.setVisibility(View.INVISIBLE);
        refreshButtonTextView = mListErrorView.findViewById(R.id.retry_view);
        refreshButtonTextView.setOnClickListener(mOnRetryListener);
        // 很抱歉,找不到对应商品的UI界面
        mListEmptyView = mContentView.findViewById(R.id.list_empty_view_layout);

        mMultiListView = mContentView.findViewById(R.id.layout_category_list);
        mCommodityCategoryOneAdapter = new CommodityCategoryOneAdapter(mActivity);
        mCommodityCategoryTwoAdapter = new CommodityCategoryTwoAdapter(mActivity);
        mCategoryOneLv = (ListView) mContentView.findViewById(R.id.category_one_list);
        mCategoryOneLv.setAdapter(mCommodityCategoryOneAdapter);
        mCategoryOneLv.setOnItemClickListener(mCatItemOneClickListener);
        mCategoryTwoLv = (ListView) mContentView.findViewById(R.id.category_two_list);
        mCategoryTwoLv.setAdapter(mCommodityCategoryTwoAdapter);
        // Clicks on second-level items go through the adapter's own listener, not through a
        // ListView item click listener.
        mCommodityCategoryTwoAdapter.setOnClickListener(mCatItemTwoClickListener);
        mCategoryTwoTv = (TextView) mContentView.findViewById(R.id.category_two_text_view);

        mCategorySuply.addListener(categoryInfoListener);
    }

    /**
     * Hides the loading, empty and list views first, then shows at most one of them. For example,
     * code 0 with an empty list shows the empty view, code 0 with five categories shows the list,
     * and any error shows the error view.
     */
    final void refreshUI() {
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
                // Passing the list again also redraws the isSelected flags after a row tap.
                mCommodityCategoryOneAdapter.setGroup(mCategoryInfoList);

                // If no category is chosen, the second list and its title keep their previous
                // content.
                if (mSubCategoryInfoList.size() > 0) {
                    CommodityFrontCat category = mSubCategoryInfoList.get(0);
                    if(category != null){
                        mCategoryTwoTv.setText(category.category_name);
                        mCommodityCategoryTwoAdapter.setmCommodityCatList(category.detail);
                    }
                }
            }
        } else {
            mListErrorView.setVisibility(View.VISIBLE);
        }
    }

    final void startAddCommodityActivity() {
        Intent intent = new Intent();
        intent.setClass(mActivity, AddCommodityActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    final void startCommodityListActivity(String category_id, String category_name) {
        Intent intent = new Intent();
        intent.setClass(mActivity, CommodityListActivity.class);
        // These extra keys are what the commodity list screen receives; the id is the one from the
        // tapped second-level item.
        intent.putExtra("key_category_id", category_id);    // 三级id
        intent.putExtra("key_category_name", category_name);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * An empty code means a manual search from the search box; a scanned code comes from
     * onActivityResult.
     */
    final void startSearchActivity(String upcCode) {
        // 跳转到搜索商品的Activity中,判断搜索的东西
        Bundle bundle = new Bundle();
        bundle.putString("upcCode", upcCode);

        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(mActivity, CommoditySearchActivity.class);
        startActivity(intent);
    }

    final void startZbarScannerActivity() {

        Intent openCameraIntent = new Intent(mActivity, CaptureActivity.class);
        // The scan result returns to onActivityResult with this request code.
        startActivityForResult(openCameraIntent, ZBAR_SCANNER_REQUEST);
    }


    /*****************  data refresh logic *************************/
    public void refreshData() {
        mPreSelectedPosition = 0;
        mShowLoadingView.setVisibility(View.VISIBLE);
        // The reply comes back through categoryInfoListener, which clears the loading view via
        // refreshUI.
        mCategorySuply.getCategoryInfo(mShopId);
    }


    /**************  listener*****************/
    private View.OnClickListener mOnRightClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            startAddCommodityActivity();
            StatService.onEvent(mActivity, "commodity_manage", "添加商品");
        }
    };

    private View.OnClickListener mOnLeftClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            getActivity().finish();
        }
    };

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (view == mCommoditySearch) {
                StatService.onEvent(mActivity, "commodity_manage", "商品搜索");
                // 点击搜索证明要跳转的是手动输入搜索
                startSearchActivity("");
            } else if (view == mCommoditySplash) {
                StatService.onEvent(mActivity, "commodity_manage", "扫码");
                startZbarScannerActivity();
            }
        }
    };

    private CategoryByWidSuply.CategoryInfoListener categoryInfoListener = new CategoryByWidSuply.CategoryInfoListener() {
        @Override
        public void onCategoryInfoListDone(int resultCode, String errorMsg, List<CommodityFrontCat> catArray) {
            // catArray must not be null, because addAll on null throws; the list is replaced even
            // when the result code reports an error.
            mCategoryInfoList.clear();
            mCategoryInfoList.addAll(catArray);

            // Any non-zero code counts as an error.
            mIsError = (resultCode != 0);
            // On an error or an empty reply, mSubCategoryInfoList keeps its previous entry.
            if (!mIsError && mCategoryInfoList.size() > 0) {
                CommodityFrontCat category = mCategoryInfoList.get(0);
                mSubCategoryInfoList.clear();
                mSubCategoryInfoList.add(category);
            }

            refreshUI();

            // 登录态过期,重新登录
            if (resultCode == -409) {
                Log.e("cookieExpiredRelogin", "categoryInfoListener");

                LoginManager.getInstance().cookieExpiredRelogin(mActivity);
            }
        }
    };

    private AdapterView.OnItemClickListener mCatItemOneClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Clears the old selection before setting the new one; mPreSelectedPosition must still
            // index into the current list.
            CommodityFrontCat category = mCategoryInfoList.get(mPreSelectedPosition);
            category.isSelected = false;

            category = mCategoryInfoList.get(position);
            category.isSelected = true;
            mSubCategoryInfoList.clear();

            mSubCategoryInfoList.add(category);
            // For example, with row 0 selected and row 2 tapped: row 0 is set to false, row 2 to
            // true, the second list shows row 2's detail under its name, and then
            // mPreSelectedPosition becomes 2.
            refreshUI();


            mPreSelectedPosition = position;

            StatService.onEvent(mActivity, "commodity_manage", "一级分类");
        }
    };

    private View.OnClickListener mCatItemTwoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The view is cast to TextView, so the second adapter must attach the
            // CommodityFrontCat as the tag of a TextView; any other tag is ignored.
            Object object = ((TextView) view).getTag();
            if(object instanceof CommodityFrontCat){
                CommodityFrontCat category = (CommodityFrontCat) object;
                startCommodityListActivity(category.category_id, category.category_name);
                StatService.onEvent(mActivity, "commodity_manage", "三级分类");
            }

        }
    };


    private View.OnClickListener mOnRetryListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // A retry runs the full refresh, which includes showing the loading view and resetting
            // the selection.
            refreshData();
        }
    };


    // -----------Fragment Life Cycle ---------------- //
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated before init because initUI looks up every view inside mContentView.
        mContentView = inflater.inflate(R.layout.fragment_commodity_category, container, false);
        init();
        return mContentView;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;

    }

    @Override
    public void onDetach() {
        // Cleared so the fragment holds no activity after detach; the listeners use it as their
        // context.
        mActivity = null;
        super.onDetach();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful scanner results lead to a search; a cancelled scan, a missing intent or
        // missing extras do nothing, and a missing "result" string is passed on as null.
        if (resultCode == Activity.RESULT_OK && requestCode == ZBAR_SCANNER_REQUEST) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String value = bundle.getString("result");
                    startSearchActivity(value);
                }
            }
        }
    }
}
