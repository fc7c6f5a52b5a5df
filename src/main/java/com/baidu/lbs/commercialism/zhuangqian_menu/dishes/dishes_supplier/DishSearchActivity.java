/*
 * Runs a two-page dish search screen: a suggestion page, where typing in one search box asks
 * DishSugSupply for suggested keywords, and a dish page, where the chosen keyword is handed to
 * DishSearchListView. The IME search key, a tapped suggestion and the on-shelf and off-shelf
 * shortcuts all set requestKeyword and switch mCurrPage to PAGE_DISH before calling refreshData,
 * which picks the page from mCurrPage. Suggestions come back through a registered listener that
 * stores them and calls refreshUI. reset returns to the empty suggestion page. onCreate runs
 * initUI before the listeners are wired, and onDestroy removes the suggestion listener.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_supplier;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.adapter.DishSugAdapter;
import com.baidu.lbs.commercialism.adapter.DishSugSupply;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.list.DishSearchListView;
import com.baidu.mobstat.StatService;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜品搜索Activity
 */

public class DishSearchActivity extends BaseActivity {
    /** 当前页面 */
    private static final int PAGE_SUG  = 0; // 查询建议列表页
    private static final int PAGE_DISH = 1; // 商品信息列表页
    /**
     * refreshData, refreshUI, the text watcher and onResume all branch on this mode, so callers
     * set it before calling refreshData.
     */
    int mCurrPage = PAGE_SUG;
    
    /** 菜单列表 */
    private DishSearchListView mDishListView;
    /** 菜单查询建议列表 */
    DishSugAdapter mDishSugAdapter;
    View mSugPage;
    View mDishPage;
    List<String> mSugList = new ArrayList<String>();
    private ListView mSugListView;
    /** 上下架按钮区域 */
    private View mDishShelfCheckView;
    TextView mOnshelfTv;
    TextView mOffshelfTv;
    /**
     * record follows the text typed in the suggestion box, and requestKeyword is the keyword
     * actually searched. They differ when a shelf shortcut sets only requestKeyword.
     */
    String record = "";
    String requestKeyword = "";
    private View mSugLeftView;
    /** 右边返回按钮区域 */
    View mSugRightView;
    EditText mSugSearchEt;
    ImageView mSugEtDel;
    View mDishLeftView;
    /** 右边返回按钮区域 */
    private View mDishRightView;
    EditText mDishSearchEt;
    private ImageView mDishEtDel;
    /** 推荐查询数据拉取 */
    private DishSugSupply mDishSugSupply = new DishSugSupply();
    /** 推荐查询是否出错 */
    boolean mSugError = false;
    /** 点击事件处理器 */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == mSugRightView) {
                finish();
            } else if (v == mSugEtDel) {
                mSugSearchEt.setText("");
            } else if (v == mOffshelfTv) {
                requestKeyword = getResources().getString(R.string.search_offshelf);
                mCurrPage = PAGE_DISH;
                mDishSearchEt.setText(requestKeyword);
                Util.dismissInputMethod(v);
                refreshData();
            } else if (v == mOnshelfTv) {
                requestKeyword = getResources().getString(R.string.search_onshelf);
                mCurrPage = PAGE_DISH;
                mDishSearchEt.setText(requestKeyword);
                Util.dismissInputMethod(v);
                refreshData();
            } else if (v == mDishLeftView) {
                mCurrPage = PAGE_SUG;
                mSugSearchEt.setText("");
                record = "";
                requestKeyword = record;
            } else if (v == mDishSearchEt) {
                // Setting PAGE_SUG before setText makes the text watcher fetch suggestions for the
                // current keyword again. The selection puts the cursor after the restored text.
                mCurrPage = PAGE_SUG;
                mDishPage.setVisibility(View.INVISIBLE);
                mSugPage.setVisibility(View.VISIBLE);
                mSugSearchEt.setText(requestKeyword);
                mSugSearchEt.setSelection(requestKeyword.length());
                mSugEtDel.setVisibility(View.VISIBLE);
            }
        }
    };
    /** 推荐查询数据拉取回调观察者 */
    private DishSugSupply.DishSugListener mDishSugListener = new DishSugSupply.DishSugListener() {
        @Override
        public void onDishSugDone(List<String> sugList, int errno,
                String errors) {
            // On any nonzero errno the previous mSugList is kept, and refreshUI still runs and
            // shows it again.
            mSugError = errno != 0;
            if (!mSugError) {
                mSugList = sugList;
            }
            refreshUI();
        }
    };
    /** 搜索页面输入框响应 */
    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both fields follow every edit, but a fetch or reset happens only on the suggestion
            // page.
            record = s.toString();
            requestKeyword = s.toString();
            if (mCurrPage == PAGE_SUG) {
                if (TextUtils.isEmpty(s)) {
                    reset();
                } else {
                    refreshData();
                }
            }
        }
    };
    /** 搜索页面输入框响应 */
    private TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the search action is consumed by returning true, and other actions fall through
            // to default handling. An empty keyword shows a message and leaves the page unchanged.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                StatService.onEvent(DishSearchActivity.this, "search_complete", "times");
                requestKeyword = record;
                if (!TextUtils.isEmpty(requestKeyword)) {
                    mCurrPage = PAGE_DISH;
                    mDishSearchEt.setText(requestKeyword);
                    Util.dismissInputMethod(mDishSearchEt);
                    refreshData();
                } else {
                    AlertMessage.show(R.string.search_keyword_empty);
                }
                return true;
            }
            return false;
        }
    };
    /** 列表项响应 */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                long id) {
            // The cast holds because the adapter is only given mSugList, a list of strings,
            // through setGroup.
            record = (String) mDishSugAdapter.getItem(position);
            requestKeyword = record;
            mCurrPage = PAGE_DISH;
            mDishSearchEt.setText(requestKeyword);
            Util.dismissInputMethod(mDishSearchEt);
            refreshData();

        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.layout_search);

        // initUI must come before initListeners and reset, since both use the views it looks up.
        initUI();
        initListeners();

        reset();
    }

    @Override
    public void onDestroy() {
        // Removing the listener stops suggestion results from reaching this activity after it is
        // destroyed.
        destroyListeners();
        super.onDestroy();
    }

    private void initListeners() {
        mSugRightView.setOnClickListener(mOnClickListener);
        mSugEtDel.setOnClickListener(mOnClickListener);
        mOnshelfTv.setOnClickListener(mOnClickListener);
        mOffshelfTv.setOnClickListener(mOnClickListener);
        mDishLeftView.setOnClickListener(mOnClickListener);
        mDishSearchEt.setOnClickListener(mOnClickListener);

        mSugSearchEt.addTextChangedListener(mTextWatcher);
        mSugSearchEt.setOnEditorActionListener(mOnEditorActionListener);

        mSugListView.setOnItemClickListener(mOnItemClickListener);

        // 注册观察者
        mDishSugSupply.addDishSugListener(mDishSugListener);
    }

    /** 去除对象引用 */
    private void destroyListeners() {
        mDishSugSupply.removeDishListener(mDishSugListener);
    }

    private void initUI() {
        mSugPage = findViewById(R.id.sug_page);
        mDishPage = findViewById(R.id.dish_page);

        // Both search bars use the same child ids, so each lookup is scoped to its own container
        // to get the right instance.
        View sugSearchView = findViewById(R.id.search_dish_sug_layout);
        mSugLeftView = sugSearchView.findViewById(R.id.search_new_left);
        mSugRightView = sugSearchView.findViewById(R.id.right_iv);
        mSugSearchEt = (EditText) sugSearchView.findViewById(R.id.search_bar);
        mSugEtDel = (ImageView) sugSearchView.findViewById(R.id.inputDel_iv);

        View dishSearchView = findViewById(R.id.search_dish_layout);
        mDishLeftView = dishSearchView.findViewById(R.id.search_new_left);
        mDishRightView = dishSearchView.findViewById(R.id.right_iv);
        mDishSearchEt = (EditText) dishSearchView.findViewById(R.id.search_bar);
        mDishEtDel = (ImageView) dishSearchView.findViewById(R.id.inputDel_iv);

        mSugListView = (ListView) findViewById(R.id.sug_list);
        mDishSugAdapter = new DishSugAdapter(this);
        mSugListView.setAdapter(mDishSugAdapter);

        mDishListView = (DishSearchListView) findViewById(R.id.search_dish_list);

        mOnshelfTv = (TextView) findViewById(R.id.onshelf_tv);
        mOffshelfTv = (TextView) findViewById(R.id.offshelf_tv);

        mDishShelfCheckView = findViewById(R.id.dish_seach_shelf_check);
    }

    /** 刷新数据 */
    final void refreshData() {
        if (mCurrPage == PAGE_SUG) {
            mDishPage.setVisibility(View.INVISIBLE);
            mSugPage.setVisibility(View.VISIBLE);
            mSugEtDel.setVisibility(View.VISIBLE);
            mDishShelfCheckView.setVisibility(View.GONE);
            // 供应商账号不获取建议词
            if(!LoginManager.getInstance().isSupplier()){
            	mDishSugSupply.getDishSugInfos(requestKeyword);
            }
            
        } else {
            mDishPage.setVisibility(View.VISIBLE);
            mSugPage.setVisibility(View.INVISIBLE);
            mDishListView.setRequestKeyWord(requestKeyword);
            mDishListView.refreshData();
        }
    }

    /** 刷新UI */
    final void refreshUI() {
        // Results that arrive after moving to the dish page are not shown here, though mSugList
        // already holds them.
        if (mCurrPage == PAGE_SUG) {
            mDishSugAdapter.setGroup(mSugList);
            // If the box was emptied while a request was pending, reset wins and the list is
            // cleared instead of shown.
            if (TextUtils.isEmpty(requestKeyword)) {
                reset();
            } else {
                mSugListView.setVisibility(View.VISIBLE);
                mSugEtDel.setVisibility(View.VISIBLE);
            }
        }
    }

    /** 重置 */
    final void reset() {
        mCurrPage = PAGE_SUG;
        mDishPage.setVisibility(View.GONE);
        mSugPage.setVisibility(View.VISIBLE);
        mSugListView.setVisibility(View.INVISIBLE);
        mSugLeftView.setVisibility(View.GONE);
        mSugSearchEt.setHint(R.string.search_dish_sug_edit_tip);
        mSugEtDel.setVisibility(View.INVISIBLE);
        mDishShelfCheckView.setVisibility(View.VISIBLE);
        mSugSearchEt.setCursorVisible(true);
        // clear empties the list object the field holds, which after a successful callback is the
        // list passed to onDishSugDone.
        mSugList.clear();
        mDishSugAdapter.setGroup(mSugList);

        mDishRightView.setVisibility(View.GONE);
        mDishEtDel.setVisibility(View.INVISIBLE);

        mDishSearchEt.setCursorVisible(false);
        // mDishSearchEt has no text watcher, so clearing it starts no fetch.
        mDishSearchEt.setText("");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the dish page reloads its list with the keyword already set on
        // DishSearchListView. The suggestion page is not refreshed.
        if (mCurrPage == PAGE_DISH) {
            mDishListView.refreshData();
        }
    }
}
