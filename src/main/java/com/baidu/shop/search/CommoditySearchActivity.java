/*
 * Commodity search screen with two pages in one layout: a suggestion page where typing fetches
 * keyword suggestions, and a result page showing paged commodities for a chosen keyword. A keyword
 * reaches the result page through the keyboard search action, a tapped suggestion, a scanner
 * result, or the launching intent's upcCode extra. refreshData sends the request for whichever
 * page is current, the two supply listeners store the replies and flags, and refreshUI redraws
 * from that stored state. currentPage, requestKeyword, record and curDataPage are shared by all
 * handlers, and reset returns everything to the empty suggestion page. onResume reruns the result
 * query whenever the result page is current, which is how scanner and intent keywords are first
 * searched.
 */
package com.baidu.shop.search;

import com.baidu.lbs.commercialism.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.lbs.adapter.CommodityAdapter;
import com.baidu.lbs.adapter.CommoditySugAdapter;
import com.baidu.lbs.app.Constant;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.commodity.AddCommodityActivity;
import com.baidu.lbs.commercialism.commodity.EnterCommodityActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.type.Commodity;
import com.baidu.lbs.widget.ComLoadingListViewPull;
import com.baidu.mobstat.StatService;
import com.dtr.zxing.activity.CaptureActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索Activity
 */
public class CommoditySearchActivity extends BaseActivity {

    /**
     * Request code matched in onActivityResult to recognize the scanner's reply.
     */
    private static final int ZBAR_SCANNER_REQUEST = 0;
    /**
     * currentPage holds one of these two values; refreshData and refreshUI use it to pick which
     * page to show and which request to send.
     */
    private static final int PAGE_SUG = 0;
    private static final int PAGE_COMMODITY = 1;
    private CommoditySugSupply mCommoditySugSupply = new CommoditySugSupply();
    private CommodityInfoSupply mCommodityInfoSupply = new CommodityInfoSupply();
    private CommoditySugAdapter mCommoditySugAdapter = new CommoditySugAdapter(this);
    CommodityAdapter mCommodityAdapter = new CommodityAdapter(this);
    View mCommodityLeftView;
    private View mCommodityRightView;
    EditText mCommoditySearchEt;
    View mSlashView;
    View mAddNewCommodity;
    private View pageSug;
    private View pageCommodity;
    private View mSugLeftView;
    View mSugRightView;
    EditText mSugSearchEt;
    View mSugSearchEtDel;
    private ListView mCommoditySugListView;
    private View mCommoditySearchEtDel;
    private ComLoadingListViewPull mCommodityListView;

    /**
     * After the first result this holds the supply's snapshot, so clearing it here leaves the
     * supply's accumulated pages untouched.
     */
    List<Commodity> mCommodityInfos = new ArrayList<Commodity>();
    List<String> mSugs = new ArrayList<String>();

    /**
     * Starts at 0, the same value as PAGE_SUG.
     */
    int currentPage = 0;
    /**
     * 1-based page number for result requests; pull-up increments it, and a failed later page
     * gives the increment back.
     */
    int curDataPage = 1;
    /**
     * requestKeyword is the text actually queried, while record keeps the last typed or chosen
     * text so it can be put back into the suggestion box.
     */
    String requestKeyword = "";
    /**
     * Copied from the supply on each successful result and set true by reset; getData sends
     * nothing while it is false, and refreshUI uses it to choose the pull mode.
     */
    boolean mCommodityCanLoadMore = true;
    boolean mCommodityError = false;
    boolean mSugError = false;
    String record = "";
    /**
     * Reused so repeated suggestion failures update one toast instead of stacking new ones.
     */
    private Toast mToast;
    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            //保留有可能需要的关键词
            record = s.toString();
            requestKeyword = s.toString();
            // While on the result page a text change only updates the keywords; on the suggestion
            // page an empty text resets and any other text fetches suggestions.
            if (currentPage == PAGE_SUG) {
                if (TextUtils.isEmpty(s)) {
                    reset();
                } else {
                    refreshData();
                }
            }
        }
    };
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v == mCommodityLeftView) {
                //切换到搜索页面
                currentPage = PAGE_SUG;
                record = "";
                requestKeyword = record;
                // currentPage is already PAGE_SUG, so clearing the text fires the watcher with
                // empty text, which calls reset.
                mSugSearchEt.setText("");
            } else if (v == mSugRightView) {
                //关闭activity
                finish();
            } else if (v == mSugSearchEtDel) {
                //清空搜索内容并收起键盘
                mSugSearchEt.setText("");
                // The cleared text has already gone through the watcher, which resets the
                // suggestion page when it is current; the keyboard is hidden afterwards.
                InputMethodManager inputMethodManager =
                        (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(mSugSearchEt.getWindowToken(), 0);
                }
            } else if (v == mSlashView) {
                StatService.onEvent(CommoditySearchActivity.this,
                        "category_splash", "times");
                startZbarScanner();
            } else if (v == mAddNewCommodity) {
                startAddCommodityActivity();
            } else if (v == mCommoditySearchEt) {
                if (currentPage == PAGE_COMMODITY) {
                    //切换到搜索页面
                    currentPage = PAGE_SUG;
                    // Because currentPage was just set to PAGE_SUG, this setText fires the
                    // watcher, which requests suggestions for record again or resets if record is
                    // empty.
                    mSugSearchEt.setText(record);
                    mSugSearchEt.setSelection(record.length());

                    //清空搜索结果列表
                    mCommodityInfos.clear();
                    mCommodityAdapter.setGroup(mCommodityInfos);
                }
            }
        }
    };
    private TextView.OnEditorActionListener keyboardListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId,
                                      KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                StatService.onEvent(CommoditySearchActivity.this,
                        "search_complete", "times");
                InputMethodManager inputMethodManager =
                        (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(mSugSearchEt.getWindowToken(), 0);
                }
                // The search uses record, which holds the latest text typed into the suggestion
                // box; for example, typing milk and pressing search shows milk in the result box
                // and requests page 1.
                requestKeyword = record;
                if (!TextUtils.isEmpty(requestKeyword)) {
                    currentPage = PAGE_COMMODITY;
                    mCommoditySearchEt.setText(requestKeyword);
                    refreshData();
                } else {
                    Toast.makeText(CommoditySearchActivity.this, "请输入关键字", Toast.LENGTH_SHORT).show();
                }
                // The search action is consumed whether or not a request was sent; other actions
                // fall through to default handling.
                return true;
            }
            return false;
        }
    };
    private AdapterView.OnItemClickListener mSugItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            StatService.onEvent(CommoditySearchActivity.this,
                    "search_complete", "times");
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(mSugSearchEt.getWindowToken(), 0);
            }
            Object object = parent.getItemAtPosition(position);
            // Only String items start a search; the tapped suggestion becomes both requestKeyword
            // and record, so returning from the results puts it back into the box.
            if (object instanceof String) {
                requestKeyword = (String) object;
                currentPage = PAGE_COMMODITY;
                record = requestKeyword;
                mCommoditySearchEt.setText(requestKeyword);
                refreshData();
            }
        }
    };
    private AdapterView.OnItemClickListener mCommodityItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            Object object = parent.getItemAtPosition(position);
            // Opens the detail screen with the tapped commodity's sku_id.
            if (object instanceof Commodity) {
                StatService.onEvent(CommoditySearchActivity.this,
                        "click_commodity_hot_card", "times");
                Commodity commodityInfo = (Commodity) object;
                startEnterCommodityActivity(commodityInfo);
            }
        }
    };
    private OnRefreshListener2<ListView> mOnRefreshRstData = new OnRefreshListener2<ListView>() {

        @Override
        public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
            // Pull-down reloads from page 1, which makes the supply drop earlier pages.
            refreshData();
        }

        @Override
        public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
            // Asks for the next page; getData sends nothing once loading more is off, and
            // refreshUI also disables pull-up in that state.
            curDataPage++;
            getData();
        }
    };
    private CommoditySugSupply.CommoditySugListener mCommoditySugListener = new CommoditySugSupply.CommoditySugListener() {
        @Override
        public void onCommoditySugDone(List<String> queryResultSug,
                                       int rspCode, String msg) {
            // Suggestions that arrive after switching to the result page are dropped so they
            // cannot redraw the wrong page.
            if (currentPage != PAGE_SUG) {
                return;
            }
            // A non-zero code counts as an error; the previous suggestions are kept and refreshUI
            // shows the failure toast.
            mSugError = rspCode != 0;
            if (!mSugError) {
                mSugs = queryResultSug;
            }
            refreshUI();
        }
    };
    private CommodityInfoSupply.CommodityListListener mCommodityListListener = new CommodityInfoSupply.CommodityListListener() {
        @Override
        public void onCommodityListDone(List<Commodity> commodityInfos,
                                        boolean canLoadMore, int rspCode, String msg) {
            // On failure the old results stay; a failed later page gives its number back, e.g. a
            // failed page 3 moves curDataPage back to 2 so the next pull-up asks for page 3 again.
            mCommodityError = rspCode != 0;
            if (!mCommodityError) {
                mCommodityInfos = commodityInfos;
                mCommodityCanLoadMore = canLoadMore;
            } else if (curDataPage > 1) {
                curDataPage--;
            }

            refreshUI();
        }
    };

    /**
     * Mirrors the registrations at the end of initListeners, so the supplies stop calling into
     * this activity once it is destroyed.
     */
    private void destroyListeners() {
        mCommoditySugSupply.removeCommodityListener(mCommoditySugListener);
        mCommodityInfoSupply.removeCommodityListListener(mCommodityListListener);
    }

    /**
     * Loads the page in curDataPage for the current keyword; the reply comes back through
     * mCommodityListListener, which calls refreshUI.
     */
    final void getData() {
        if (mCommodityCanLoadMore) {
            mCommodityListView.showLoading();
            mCommodityInfoSupply.getCommodity(LoginManager.getInstance().getShopId(), requestKeyword, curDataPage);
        }
    }

    private void initListeners() {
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

        mCommodityListView.getListView().setOnRefreshListener(mOnRefreshRstData);
        mCommodityListView.getListView().setOnItemClickListener(mCommodityItemClickListener);

        mCommoditySugSupply.addCommoditySugListener(mCommoditySugListener);
        mCommodityInfoSupply.addCommodityListListener(mCommodityListListener);
    }

    private void initUI() {
        pageSug = findViewById(R.id.page_sug);
        pageCommodity = findViewById(R.id.page_commodity);
        // Both title bars use the same child ids, so each child is looked up inside its own bar to
        // get two distinct sets of views.
        View topSug = findViewById(R.id.top_title);
        mSugLeftView = topSug.findViewById(R.id.left_title);
        mSugRightView = topSug.findViewById(R.id.right_title);

        mSugSearchEt = (EditText) topSug.findViewById(R.id.top_search_edit);
        mSugSearchEtDel = topSug.findViewById(R.id.top_search_edit_del);

        View topCommodity = findViewById(R.id.page_commodity_top_title);
        mCommodityLeftView = topCommodity.findViewById(R.id.left_title);
        mCommodityRightView = topCommodity.findViewById(R.id.right_title);

        mCommoditySearchEt = (EditText) topCommodity.findViewById(R.id.top_search_edit);
        mCommoditySearchEtDel = topCommodity.findViewById(R.id.top_search_edit_del);


        mSlashView = findViewById(R.id.slash);
        mCommoditySugListView = (ListView) findViewById(R.id.sug_results);
        mAddNewCommodity = findViewById(R.id.add_new_commodity);
        mCommodityListView = (ComLoadingListViewPull) findViewById(R.id.commodity_information_result);
        mCommoditySugListView.setAdapter(mCommoditySugAdapter);
        mCommodityListView.getListView().setAdapter(mCommodityAdapter);
    }

    /**
     * Both branches restart at page 1; in the result branch this makes the supply drop earlier
     * pages.
     */
    final void refreshData() {
        // Shows the page matching currentPage and sends one request for requestKeyword; the reply
        // arrives through the matching supply listener, which calls refreshUI.
        if (currentPage == PAGE_SUG) {
            pageCommodity.setVisibility(View.INVISIBLE);
            pageSug.setVisibility(View.VISIBLE);

            //单品SUG
            curDataPage = 1;
            mCommoditySugSupply.getCommoditySug(LoginManager.getInstance().getShopId(), requestKeyword, curDataPage);

        } else {
            pageSug.setVisibility(View.INVISIBLE);
            pageCommodity.setVisibility(View.VISIBLE);
            // The add button stays hidden until refreshUI finds the result list empty.
            mAddNewCommodity.setVisibility(View.INVISIBLE);

            //单品信息
            curDataPage = 1;
            mCommodityListView.showLoading();
            mCommodityInfoSupply.getCommodity(LoginManager.getInstance().getShopId(),
                    requestKeyword, curDataPage);
        }
    }

    /**
     * Redraws from stored state only and sends no request.
     */
    final void refreshUI() {
        if (currentPage == PAGE_COMMODITY) {
            mCommodityLeftView.setVisibility(View.VISIBLE);
            mCommodityRightView.setVisibility(View.GONE);
            mCommoditySearchEtDel.setVisibility(View.INVISIBLE);
            mCommoditySearchEt.setCursorVisible(false);
            // No watcher is attached to the result box, so setting its text here starts no
            // request.
            mCommoditySearchEt.setText(requestKeyword);
            //商品搜索列表
            mCommodityAdapter.setGroup(mCommodityInfos);
            mCommodityListView.hideLoading();
            // An empty list, including after an error with no earlier results, shows the
            // add-commodity button and the empty message.
            if (mCommodityInfos.isEmpty()) {
                mAddNewCommodity.setVisibility(View.VISIBLE);
                mCommodityListView.setEmptyDrawable(R.drawable.app_blank_common);
                mCommodityListView.setEmptyText("亲~没有找到该商品");
            } else {
                mAddNewCommodity.setVisibility(View.INVISIBLE);
            }

            mCommodityListView.getListView().onRefreshComplete();
            mCommodityListView.refresh(mCommodityError);

        } else {
            //单品sug搜索关键词
            mCommoditySugAdapter.setGroup(mSugs);
            // With an empty keyword the suggestion page is reset instead of shown; otherwise an
            // error shows the toast and success shows the suggestion list.
            if (TextUtils.isEmpty(requestKeyword)) {
                reset();
            } else if (mSugError) {
                if (mToast != null) {
                    mToast.setText(R.string.search_sug_network_fail);
                } else {
                    mToast = Toast.makeText(this, R.string.search_sug_network_fail, Toast.LENGTH_SHORT);
                }
                mToast.show();
            } else {
                mSlashView.setVisibility(View.INVISIBLE);
                mCommoditySugListView.setVisibility(View.VISIBLE);
                mSugSearchEtDel.setVisibility(View.VISIBLE);
            }
        }

        // Runs for both pages: pull-down stays available, while pull-up is allowed only while more
        // results can load.
        if (mCommodityCanLoadMore) {
            mCommodityListView.getListView().setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            mCommodityListView.getListView().setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    /**
     * Returns to the empty suggestion page, clears both displayed lists and turns loading more
     * back on; requestKeyword and record are left unchanged.
     */
    final void reset() {
        currentPage = PAGE_SUG;
        curDataPage = 1;
        mCommodityCanLoadMore = true;
        pageCommodity.setVisibility(View.INVISIBLE);
        pageSug.setVisibility(View.VISIBLE);
        mCommoditySugListView.setVisibility(View.INVISIBLE);
        mSlashView.setVisibility(View.VISIBLE);
        mSugLeftView.setVisibility(View.GONE);
        mSugRightView.setVisibility(View.VISIBLE);
        mSugSearchEtDel.setVisibility(View.INVISIBLE);

        //sug列表
        mSugSearchEt.setCursorVisible(true);
        mSugSearchEt.setHint(R.string.search_input_hint);
        mSugs.clear();
        mCommoditySugAdapter.setGroup(mSugs);

        //商品搜索列表
        mCommodityLeftView.setVisibility(View.VISIBLE);
        mCommodityRightView.setVisibility(View.GONE);
        mCommoditySearchEtDel.setVisibility(View.INVISIBLE);
        mCommoditySearchEt.setText("");
        mCommoditySearchEt.setCursorVisible(false);
        mCommodityInfos.clear();
        mCommodityAdapter.setGroup(mCommodityInfos);
    }

    /**
     * 手动添加商品
     */
    final void startAddCommodityActivity() {
        Intent intent = new Intent();
        intent.setClass(this, AddCommodityActivity.class);
        startActivity(intent);
    }

    final void startEnterCommodityActivity(Commodity commodityInfo) {
        // A null commodity starts nothing.
        if (commodityInfo != null) {
            Intent intent = new Intent();
            intent.setClass(this, EnterCommodityActivity.class);
            intent.putExtra(Constant.KEY_SKU_ID, commodityInfo.sku_id);
            startActivity(intent);
        }
    }

    final void startZbarScanner() {
        Intent intent = new Intent(this, CaptureActivity.class);
        try {
            // A failure to start the scanner is printed and ignored.
            startActivityForResult(intent, ZBAR_SCANNER_REQUEST);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the state is set here; onResume runs after this on return, sees PAGE_COMMODITY and
        // runs the search.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ZBAR_SCANNER_REQUEST) {
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        String upcCode = extras.getString("result");
                        requestKeyword = upcCode;
                        currentPage = PAGE_COMMODITY;
                        record = requestKeyword;
                    }
                }
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Views must be found before listeners are attached, and reset needs both.
        initUI();
        initListeners();
        // reset forces the suggestion page; the intent's upcCode then switches to results only
        // when it is non-empty, and onResume runs that search.
        reset();
        //根据关键词跳转
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String upcCode = bundle.getString("upcCode");
                requestKeyword = upcCode;
                record = requestKeyword;
                if (!TextUtils.isEmpty(requestKeyword)) {
                    currentPage = PAGE_COMMODITY;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Listeners are detached before the base teardown.
        destroyListeners();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reruns the result query from page 1 on every resume while the result page is current,
        // for example after returning from the detail screen.
        if (currentPage == PAGE_COMMODITY) {
            refreshData();
        }
    }
}
