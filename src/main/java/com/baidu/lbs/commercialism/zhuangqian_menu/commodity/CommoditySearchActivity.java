/*
 * Runs a two-page commodity search screen for the logged-in shop. On the suggestion page, typing
 * fetches keyword suggestions. On the result page, the matching commodities are listed with
 * pull-down reload and pull-up paging. The search keyword can come from typing, the keyboard
 * search key, a tapped suggestion, a barcode scan or a launch extra; each path stores it in
 * requestKeyword and sets currentPage. refreshData then asks CommoditySugSupply or
 * CommodityInfoSupply for data, and their callbacks store the reply and call refreshUI to redraw.
 * The listener classes read and write this activity's package-private fields directly, so these
 * fields are the screen's shared state.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.adapter.CommodityAdapter;
import com.baidu.lbs.commercialism.adapter.CommodityInfoSupply;
import com.baidu.lbs.commercialism.adapter.CommoditySugAdapter;
import com.baidu.lbs.commercialism.adapter.CommoditySugSupply;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.type.Commodity;
import com.baidu.lbs.widget.ComLoadingListViewPull;
import com.dtr.zxing.activity.CaptureActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * The listener objects are built in field initializers, which run when the object is constructed
 * and so before onCreate, so initListeners finds each of them already set.
 */
public class CommoditySearchActivity extends BaseActivity {
    /**
     * When PatchProxy.isSupport reports a redirect through this field, each method in this class
     * passes its arguments to accessDispatch and returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 请求扫码
     */
    private static final int ZBAR_SCANNER_REQUEST = 0;

    /**
     * 搜索联想词页面
     */
    private static final int PAGE_SUG = 0;
    /**
     * 商品列表页面
     */
    private static final int PAGE_COMMODITY = 1;

    /**
     * 联想词列表Adapter
     */
    private CommoditySugAdapter mCommoditySugAdapter = new CommoditySugAdapter(this);
    /**
     * 商品列表Adapter
     */
    CommodityAdapter mCommodityAdapter = new CommodityAdapter(this);

    /**
     * 控制商品列表的加载
     */
    private CommodityInfoSupply mCommodityInfoSupply = new CommodityInfoSupply(this);

    /**
     * 管理联想词的加载
     */
    private CommoditySugSupply mCommoditySugSupply = new CommoditySugSupply(this);

    /**
     * 联想词搜索框左侧
     */
    private View mSugLeftView;
    /**
     * 联想词搜索框返回
     */
    View mSugRightView;
    /**
     * 联想词搜索框输入区
     */
    EditText mSugSearchEt;
    /**
     * 清除联想词输入区
     */
    View mSugSearchEtDel;
    /**
     * 商品搜索框左侧
     */
    View mCommodityLeftView;

    /**
     * 添加新商品
     */
    View mAddNewCommodity;
    /**
     * 商品搜索框右侧
     */
    private View mCommodityRightView;
    /**
     * 搜索框区域
     */
    EditText mCommoditySearchEt;
    /**
     * 清除搜索区域内容
     */
    private View mCommoditySearchEtDel;
    /**
     * 条形码区域
     */
    View mSlashView;

    /**
     * 联想词加载失败提示
     */
    private Toast mToast;

    /**
     * 搜索联想词列表
     */
    private ListView mCommoditySugListView;

    /**
     * 商品列表
     */
    private ComLoadingListViewPull mCommodityListView;

    /**
     * These are the containers of the two pages; refreshData and reset make one of them visible
     * and the other invisible.
     */
    private View pageSug;
    private View pageCommodity;
    /**
     * 列表
     */
    List<Commodity> mCommodityInfos = new ArrayList<Commodity>();

    /**
     * 联想词列表
     */
    List<String> mSugs = new ArrayList<String>();

    /**
     * 请求关键词
     */
    String requestKeyword = "";

    /**
     * 0 means the suggestion page and 1 the result page. The listener classes compare this field
     * with those literal numbers, so PAGE_SUG and PAGE_COMMODITY must keep these values. It picks
     * the branch taken in refreshData, refreshUI and onResume.
     */
    int currentPage = PAGE_SUG;
    /**
     * One-based page number of commodity results: pull-up increments it, refreshData sets it back
     * to 1 and a failed reply lowers it by one.
     */
    int curDataPage = 1;

    /**
     * 是否可以加载更多
     */
    boolean mCommodityCanLoadMore = true;

    /**
     * 上一页面搜索框或者是联想词搜索框的内容
     */
    String record = "";
    /**
     * 商品列表是否加载失败
     */
    boolean mCommodityError = false;

    /**
     * 联想词是否加载失败
     */
    boolean mSugError = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
    if(PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2730, new Class[]{Bundle.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2730, new Class[]{Bundle.class}, Void.TYPE);
      return;
    }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_commodity_search);
        // Views are looked up first because initListeners and reset both dereference the fields
        // that initUI fills.
        initUI();
        initListeners();
        // reset forces the suggestion page, so the launch extra is read after it; read before, the
        // PAGE_COMMODITY set below would be overwritten.
        reset();

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // A barcode passed by the caller becomes the keyword, and an absent or empty value
                // keeps the suggestion page. No request is sent here: the onResume that follows
                // onCreate sees PAGE_COMMODITY and calls refreshData.
                requestKeyword = bundle.getString("upcCode");
                record = requestKeyword;
                if (!TextUtils.isEmpty(requestKeyword)) {
                    currentPage = PAGE_COMMODITY;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2731, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2731, new Class[0], Void.TYPE);
      return;
    }
        // Detaches the two supply listeners added in initListeners, pairing each add with a remove
        // before the activity is torn down.
        destroyListeners();
        super.onDestroy();
    }

    @Override
    public void onResume() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2734, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2734, new Class[0], Void.TYPE);
      return;
    }
        super.onResume();
        // Only the result page reloads on resume. Returning from the scanner, the add screen or
        // the detail screen therefore reruns the search from page 1.
        if (currentPage == PAGE_COMMODITY) {
            refreshData();
        }
    }

    private void destroyListeners() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2736, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2736, new Class[0], Void.TYPE);
      return;
    }
        mCommoditySugSupply.removeCommodityListener(mCommoditySugListener);
        mCommodityInfoSupply.removeCommodityListListener(mCommodityListListener);
    }

    private void initListeners() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2735, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2735, new Class[0], Void.TYPE);
      return;
    }
        // Every clickable view shares one listener, which dispatches on view identity; the two
        // lists get separate item listeners.
        mSugRightView.setOnClickListener(mOnClickListener);
        mSugSearchEtDel.setOnClickListener(mOnClickListener);
        mSlashView.setOnClickListener(mOnClickListener);
        mSugSearchEt.setOnClickListener(mOnClickListener);
        mSugSearchEt.addTextChangedListener(mTextWatcher);
        mSugSearchEt.setOnEditorActionListener(keyboardListener);
        mCommodityLeftView.setOnClickListener(mOnClickListener);
        mSugSearchEtDel.setOnClickListener(mOnClickListener);
        mCommoditySearchEt.setOnClickListener(mOnClickListener);
        mAddNewCommodity.setOnClickListener(mOnClickListener);
        mCommoditySugListView.setOnItemClickListener(mSugItemClickListener);
        // On the result list, pulling down reloads from page 1 and pulling up requests the next
        // page.
        mCommodityListView.getListView().setOnRefreshListener(mOnRefreshRstData);
        mCommodityListView.getListView().setOnItemClickListener(mCommodityItemClickListener);
        // Replies arrive through these callbacks, which store the data on this activity and then
        // call refreshUI.
        mCommoditySugSupply.addCommoditySugListener(mCommoditySugListener);
        mCommodityInfoSupply.addCommodityListListener(mCommodityListListener);
    }

    private void initUI() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2732, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2732, new Class[0], Void.TYPE);
      return;
    }
        pageSug = findViewById(R.id.page_sug);
        pageCommodity = findViewById(R.id.page_commodity);
        // Both search bars use the same child ids (left, right, et, del), so each view is looked
        // up inside its own bar root.
        View viewSugSearch = findViewById(R.id.commodity_search_sug);
        mSugLeftView = viewSugSearch.findViewById(R.id.left);
        mSugRightView = viewSugSearch.findViewById(R.id.right);
        mSugSearchEt = (EditText) viewSugSearch.findViewById(R.id.et);
        mSugSearchEtDel = viewSugSearch.findViewById(R.id.del);

        View viewSearch = findViewById(R.id.search);
        mCommodityLeftView = viewSearch.findViewById(R.id.left);
        mCommodityRightView = viewSearch.findViewById(R.id.right);
        mCommoditySearchEt = (EditText) viewSearch.findViewById(R.id.et);
        mCommoditySearchEtDel = viewSearch.findViewById(R.id.del);

        mSlashView = findViewById(R.id.slash);
        mCommoditySugListView = (ListView) findViewById(R.id.commodity_search_sug_listview);
        mAddNewCommodity = findViewById(R.id.add);
        mCommodityListView = (ComLoadingListViewPull) findViewById(R.id.commodity_search_listview);

        // Adapters are attached once; later updates swap their data through setGroup.
        mCommoditySugListView.setAdapter(mCommoditySugAdapter);

        mCommodityListView.getListView().setAdapter(mCommodityAdapter);
    }

    /**
     * Returns the screen to its start state: suggestion page shown, scan entry visible, suggestion
     * list hidden, result bar cleared and both data lists emptied. It is called at creation, when
     * the suggestion input becomes empty and when a suggestion reply arrives for an empty keyword.
     * requestKeyword and record are not touched.
     */
    final void reset() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2733, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2733, new Class[0], Void.TYPE);
            return;
        }
        // 重置状态
        currentPage = PAGE_SUG;
        // Paging restarts, so the next result search begins at page 1 with pull-up allowed.
        curDataPage = 1;
        mCommodityCanLoadMore = true;
        // 页面复位
        pageCommodity.setVisibility(View.INVISIBLE);
        pageSug.setVisibility(View.VISIBLE);
        // 联想词列表
        mCommoditySugListView.setVisibility(View.INVISIBLE);
        // 条形码
        mSlashView.setVisibility(View.VISIBLE);
        // 联想输入等
        mSugLeftView.setVisibility(View.GONE);
        mSugRightView.setVisibility(View.VISIBLE);
        mSugSearchEtDel.setVisibility(View.INVISIBLE);
        mSugSearchEt.setCursorVisible(true);
        mSugSearchEt.setHint(R.string.hint_key_word);
        // 重置联想词容器
        mSugs.clear();
        mCommoditySugAdapter.setGroup(mSugs);
        // 重置商品列表搜索框及商品列表
        mCommodityLeftView.setVisibility(View.VISIBLE);
        mCommodityRightView.setVisibility(View.GONE);
        mCommoditySearchEtDel.setVisibility(View.INVISIBLE);
        mCommoditySearchEt.setText("");
        mCommoditySearchEt.setCursorVisible(false);
        mCommodityInfos.clear();
        mCommodityAdapter.setGroup(mCommodityInfos);
    }

    /**
     * Redraws the current page from the stored lists and error flags. Both data callbacks call it
     * after updating those fields.
     */
    final void refreshUI() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2740, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2740, new Class[0], Void.TYPE);
      return;
    }
        if (currentPage == PAGE_COMMODITY) {
            mCommodityLeftView.setVisibility(View.VISIBLE);
            mCommodityRightView.setVisibility(View.GONE);
            mCommoditySearchEtDel.setVisibility(View.INVISIBLE);
            mCommoditySearchEt.setCursorVisible(false);
            // The result bar shows the keyword actually searched, whichever way it came in.
            mCommoditySearchEt.setText(requestKeyword);

            mCommodityAdapter.setGroup(mCommodityInfos);
            mCommodityListView.hideLoading();
            // An empty result offers the add button and a not-found empty state; for example, a
            // scanned code with no match lands here.
            if (mCommodityInfos.isEmpty()) {
                mAddNewCommodity.setVisibility(View.VISIBLE);
                mCommodityListView.setEmptyDrawable(R.drawable.empty_goods);
                mCommodityListView.setEmptyText("亲~没有找到该商品");
            } else {
                mAddNewCommodity.setVisibility(View.INVISIBLE);
            }
            // Ends any pull gesture in progress, whether the reply answers a pull-down, a pull-up
            // or the reload started by onResume.
            mCommodityListView.getListView().onRefreshComplete();
            mCommodityListView.refresh(mCommodityError);
        } else {
            mCommoditySugAdapter.setGroup(mSugs);
            // If the input was cleared while a suggestion request was pending, the late reply
            // meets an empty keyword and the page resets instead of showing stale suggestions.
            if (TextUtils.isEmpty(requestKeyword)) {
                reset();
            } else {
                if (mSugError) {
                    // A single Toast is kept and its text replaced, so repeated failures reuse it
                    // instead of queuing new ones.
                    if (mToast != null) {
                        mToast.setText(R.string.img_error);
                    } else {
                        mToast = Toast.makeText(this, R.string.img_error, Toast.LENGTH_SHORT);
                    }
                    mToast.show();
                } else {
                    // With suggestions to show, the scan entry gives way to the list and the clear
                    // button.
                    mSlashView.setVisibility(View.INVISIBLE);
                    mCommoditySugListView.setVisibility(View.VISIBLE);
                    mSugSearchEtDel.setVisibility(View.VISIBLE);
                }
            }
        }
        // Pull-up paging stays on only while the last successful reply allowed more pages;
        // otherwise only pull-down remains.
        if (mCommodityCanLoadMore) {
            mCommodityListView.getListView().setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            mCommodityListView.getListView().setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    /**
     * Starts a fresh request for the current page, using the logged-in shop id. On the suggestion
     * page it asks for suggestions for requestKeyword; on the result page it asks for commodity
     * page 1. Callers set currentPage and requestKeyword first.
     */
    final void refreshData() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2738, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2738, new Class[0], Void.TYPE);
      return;
    }
        if (currentPage == PAGE_SUG) {
            pageCommodity.setVisibility(View.INVISIBLE);
            pageSug.setVisibility(View.VISIBLE);
            mCommoditySugSupply.getCommoditySug(LoginManager.getInstance().getShopId(), requestKeyword, curDataPage);
        } else {
            pageSug.setVisibility(View.INVISIBLE);
            pageCommodity.setVisibility(View.VISIBLE);

            // The add button stays hidden while loading; refreshUI shows it again if the result
            // comes back empty.
            mAddNewCommodity.setVisibility(View.INVISIBLE);

            // Paging restarts here, so after pulling up to page 3, a pull-down requests page 1
            // again.
            curDataPage = 1;
            mCommodityListView.showLoading();
            mCommodityInfoSupply.getCommodity(LoginManager.getInstance().getShopId(), requestKeyword, curDataPage);
        }
    }

    /**
     * Requests the page already stored in curDataPage, which the pull-up handler increments first.
     * Nothing is sent while mCommodityCanLoadMore is false; refreshUI has also turned pull-up off
     * in that state.
     */
    final void getData() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2737, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2737, new Class[0], Void.TYPE);
      return;
    }
        if (mCommodityCanLoadMore) {
            mCommodityListView.showLoading();
            mCommodityInfoSupply.getCommodity(LoginManager.getInstance().getShopId(), requestKeyword, curDataPage);
        }
    }

    /**
     * Opens the add screen with no extras.
     */
    final void startAddCommodityActivity() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2741, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2741, new Class[0], Void.TYPE);
      return;
    }
        Intent i = new Intent();
        i.setClass(this, AddCommodityActivity.class);
        startActivity(i);
    }

    /**
     * Opens the detail screen for a tapped result, passing only its sku_id under
     * Constant.KEY_SKU_ID; a null item does nothing.
     */
    final void startEnterCommodityActivity(Commodity info) {
    if(PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, 2742, new Class[]{Commodity.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, 2742, new Class[]{Commodity.class}, Void.TYPE);
      return;
    }
        if (info != null) {
            Intent intent = new Intent();
            intent.setClass(this, EnterCommodityActivity.class);
            intent.putExtra(Constant.KEY_SKU_ID, info.sku_id);
            startActivity(intent);
        }
    }

    /**
     * Launches the scanner for a result under ZBAR_SCANNER_REQUEST. Any exception from starting it
     * is printed and swallowed, so the tap then has no effect.
     */
    final void startZbarScanner() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2739, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2739, new Class[0], Void.TYPE);
      return;
    }
        Intent intent = new Intent(this, CaptureActivity.class);
        try {
            startActivityForResult(intent, ZBAR_SCANNER_REQUEST);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Takes the scanned code from the "result" extra and switches to the result page, without
     * sending a request itself. Android calls onResume after this method, and onResume then calls
     * refreshData because currentPage is PAGE_COMMODITY. A non-OK result leaves every field
     * unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if(PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 2743, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 2743, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
      return;
    }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ZBAR_SCANNER_REQUEST:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            requestKeyword = bundle.getString("result");
                            currentPage = PAGE_COMMODITY;
                            // record is set as well, so tapping the result bar later brings the
                            // scanned code back into the suggestion input.
                            record = requestKeyword;
                        }
                    }
                    break;
            }

        }
    }

    /**
     * 根据输入内容是否为空来加载不同的数据
     */
    private TextWatcher mTextWatcher = new CommoditySearchTextWatcher(this);

   
    /**
     * 多种类型点击事件
     */
    private View.OnClickListener mOnClickListener = new CommoditySearchClickListener(this);

    /**
     * 键盘搜索键处理
     */
    private TextView.OnEditorActionListener keyboardListener = new CommoditySearchEditorActionListener(this);

    /**
     * 联想词列表代理
     */
    private AdapterView.OnItemClickListener mSugItemClickListener = new CommoditySearchSugItemClickListener(this);

    /**
     * 商品列表代理
     */
    private AdapterView.OnItemClickListener mCommodityItemClickListener = new CommoditySearchCommodityItemClickListener(this);

    /**
     * 商品列表刷新代理
     */
    private PullToRefreshBase.OnRefreshListener2<ListView> mOnRefreshRstData = new CommoditySearchRefreshListener(this);

    /**
     * 联想词列表数据变化代理
     */
    private CommoditySugSupply.CommoditySugListener mCommoditySugListener = new CommoditySearchSugListener(this);

    /**
     * 商品列表数据变化代理
     */
    private CommodityInfoSupply.CommodityListListener mCommodityListListener =
            new CommoditySearchCommodityListener(this);

}
