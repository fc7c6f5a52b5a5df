/*
 * Drives a two-page dish search screen. The suggestion page's search box feeds DishSugSupply and
 * lists the keywords it returns. The result page hands a chosen keyword to DishSearchListView.
 * Typing on the suggestion page triggers a suggestion request, and the reply arrives in
 * mDishSugListener and is drawn by refreshUI. Choosing a suggestion, pressing the keyboard search
 * action or tapping the on-shelf or off-shelf filter sets requestKeyword, switches mCurrPage to
 * the result page and calls refreshData. mCurrPage is the shared state every handler checks, and
 * the text watcher sends requests only while it holds the suggestion page.
 */
package com.baidu.lbs.commercialism.dish;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.baidu.lbs.adapter.DishSugAdapter;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.list.DishSearchListView;
import com.baidu.mobstat.StatService;
import com.baidu.shop.search.DishSugSupply;
import com.baidu.shop.search.DishSugSupply.DishSugListener;

import java.util.ArrayList;
import java.util.List;

public class DishSearchActivity extends BaseActivity {
    /**
     * Values for mCurrPage: PAGE_SUG means the suggestion page is active and PAGE_DISH means the
     * result page is.
     */
    private static final int PAGE_SUG = 0;
    private static final int PAGE_DISH = 1;

    View mSugPage;
    View mDishPage;

    private View mSugLeftView;
    View mSugRightView;
    EditText mSugSearchEt;
    ImageView mSugEtDel;

    View mDishLeftView;
    private View mDishRightView;
    EditText mDishSearchEt;
    private ImageView mDishEtDel;

    private ListView mSugListView;
    private DishSearchListView mDishListView;

    private View mDishShelfCheckView;
    TextView mOnshelfTv;
    TextView mOffshelfTv;

    DishSugAdapter mDishSugAdapter;

    /**
     * 当前输入框
     */
    String record = "";
    /**
     * Keyword for the next suggestion or result request. Search actions copy record into it, and
     * the filter taps replace it with a string resource.
     */
    String requestKeyword = "";

    /**
     * sug搜索失败
     */
    boolean mSugError = false;

    /**
     * 当前页面
     */
    int mCurrPage = PAGE_SUG;

    /**
     * sug菜品关键词
     */
    List<String> mSugList = new ArrayList<String>();

    private DishSugSupply mDishSugSupply = new DishSugSupply();

    /**
     * 返回、清空、上下架筛选、输入框点击监听
     */
    private OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each branch compares v by identity with a view found in initUI; the suggestion title
            // bar's right view closes the screen.
            if (v == mSugRightView) {
                DishSearchActivity.this.finish();
            } else if (v == mSugEtDel) {
                mSugSearchEt.setText("");
            } else if (v == mOffshelfTv) {
                // The filter keyword comes from a string resource rather than from typed text, and
                // record is left unchanged.
                requestKeyword = getResources().getString(R.string.dish_offshelf);
                // mCurrPage must become PAGE_DISH before refreshData, so that it shows the result
                // page instead of requesting suggestions.
                mCurrPage = PAGE_DISH;
                mDishSearchEt.setText(requestKeyword);
                Util.dismissInputMethod(v);
                refreshData();
            } else if (v == mOnshelfTv) {
                requestKeyword = getResources().getString(R.string.dish_onshelf);
                mCurrPage = PAGE_DISH;
                mDishSearchEt.setText(requestKeyword);
                Util.dismissInputMethod(v);
                refreshData();
            } else if (v == mDishLeftView) {
                // Setting PAGE_SUG before clearing the suggestion box makes the text watcher see
                // empty text on the suggestion page and call reset, which restores the starting
                // layout.
                mCurrPage = PAGE_SUG;
                mSugSearchEt.setText("");
                record = "";
                requestKeyword = record;
            } else if (v == mDishSearchEt) {
                // Setting PAGE_SUG first lets the setText below pass through the text watcher,
                // which requests suggestions for the restored keyword when it is not empty.
                mCurrPage = PAGE_SUG;
                mDishPage.setVisibility(View.INVISIBLE);
                mSugPage.setVisibility(View.VISIBLE);
                mSugSearchEt.setText(requestKeyword);
                // Moves the cursor to the end of the restored keyword so typing continues after
                // it.
                mSugSearchEt.setSelection(requestKeyword.length());
                mSugEtDel.setVisibility(View.VISIBLE);
            }
        }
    };

    private DishSugListener mDishSugListener = new DishSugListener() {
        @Override
        public void onDishSugDone(List<String> sugList, int mErrorCode, String errorMsg) {
            // Any non-zero code counts as a failure. In that case the previous mSugList is kept,
            // and refreshUI still redraws with it.
            mSugError = mErrorCode != 0;
            if (!mSugError) {
                mSugList = sugList;
            }
            refreshUI();
        }
    };

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        
        @Override
        public void afterTextChanged(Editable s) {
            // Both values follow the suggestion box. On the result page the text is stored, but no
            // request is made.
            record = s.toString();
            requestKeyword = s.toString();
            if (mCurrPage == PAGE_SUG) {
                // Clearing the box returns to the starting state instead of requesting suggestions
                // for an empty keyword.
                if (TextUtils.isEmpty(s)) {
                    reset();
                } else {
                    refreshData();
                }
            }
        }
    };

    private OnEditorActionListener mOnEditorActionListener = new OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Returning false for actions other than search leaves them to the editor's default
            // handling.
            boolean processed = true;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                StatService.onEvent(DishSearchActivity.this, "search_complete" , "times");
                // record holds the latest suggestion-box text, so the search action uses what is
                // typed now, not the keyword of an earlier request.
                requestKeyword = record;
                if (!TextUtils.isEmpty(requestKeyword)) {
                    mCurrPage = PAGE_DISH;
                    mDishSearchEt.setText(requestKeyword);
                    Util.dismissInputMethod(mDishSearchEt);
                    refreshData();
                } else {
                    AlertMessage.show(R.string.tip_dish_search_nodish);
                }
            } else {
                processed = false;
            }
            return processed;
        }
    };

    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Adapter items are read back as the suggestion strings that were passed to setGroup.
            record = (String) mDishSugAdapter.getItem(position);
            requestKeyword = record;
            mCurrPage = PAGE_DISH;
            mDishSearchEt.setText(requestKeyword);
            Util.dismissInputMethod(mDishSearchEt);
            refreshData();
        }
    };

    /**
     * Detaches the suggestion listener added in initListeners, so replies stop reaching this
     * activity once it is destroyed.
     */
    private void destroyListeners() {
        mDishSugSupply.removeDishListener(mDishSugListener);
    }

    /**
     * Needs the views found by initUI. Every click goes to the one mOnClickListener, which tells
     * the views apart by identity.
     */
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
        mDishSugSupply.addDishSugListener(mDishSugListener);
    }

    private void initUI() {
        mSugPage = findViewById(R.id.sug_page);
        mDishPage = findViewById(R.id.dish_page);

        View sugTitleBar = findViewById(R.id.sug_title_bar);
        mSugLeftView = sugTitleBar.findViewById(R.id.navigate_ll);
        mSugRightView = sugTitleBar.findViewById(R.id.right_tv);
        mSugSearchEt = (EditText) sugTitleBar.findViewById(R.id.search_et);
        mSugEtDel = (ImageView) sugTitleBar.findViewById(R.id.clear_search_et);

        View dishTitleBar = findViewById(R.id.dish_title_bar);
        mDishLeftView = dishTitleBar.findViewById(R.id.navigate_ll);
        mDishRightView = dishTitleBar.findViewById(R.id.right_tv);
        mDishSearchEt = (EditText) dishTitleBar.findViewById(R.id.search_et);
        mDishEtDel = (ImageView) dishTitleBar.findViewById(R.id.clear_search_et);

        mSugListView = (ListView) findViewById(R.id.dish_sug_lv);
        mDishSugAdapter = new DishSugAdapter(this);
        mSugListView.setAdapter(mDishSugAdapter);

        mDishListView = (DishSearchListView) findViewById(R.id.dish_result_lv);
        mOnshelfTv = (TextView) findViewById(R.id.dish_onshelf);
        mOffshelfTv = (TextView) findViewById(R.id.dish_offshelf);
        mDishShelfCheckView = findViewById(R.id.dish_shelf_check);
    }

    /**
     * Either shows the suggestion page and asks for suggestions, or shows the result page and
     * reloads the list for requestKeyword.
     */
    final void refreshData() {
        if (mCurrPage == PAGE_SUG) {
            mDishPage.setVisibility(View.INVISIBLE);
            mSugPage.setVisibility(View.VISIBLE);
            mSugEtDel.setVisibility(View.VISIBLE);
            mDishShelfCheckView.setVisibility(View.GONE);
            // Suggestions are requested only when LoginManager reports that the user is not a
            // supplier; otherwise the page is shown without a request.
            if (!LoginManager.getInstance().isSupplier()) {
                mDishSugSupply.getDishSugInfos(requestKeyword);
            }
        } else {
            mDishPage.setVisibility(View.VISIBLE);
            mSugPage.setVisibility(View.INVISIBLE);
            mDishListView.setRequestKeyWord(requestKeyword);
            mDishListView.refreshData();
        }
    }

    /**
     * Runs after a suggestion reply. While the result page is active it does nothing, so a late
     * reply leaves that page unchanged.
     */
    final void refreshUI() {
        if (mCurrPage == PAGE_SUG) {
            mDishSugAdapter.setGroup(mSugList);
            // If the box was cleared before the reply arrived, reset hides the list instead of
            // showing suggestions for the old text.
            if (TextUtils.isEmpty(requestKeyword)) {
                reset();
            } else {
                mSugListView.setVisibility(View.VISIBLE);
                mSugEtDel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Restores the starting layout: the suggestion page in front with its list hidden, the
     * shelf-check view shown, suggestions emptied, and the result-page box cleared.
     */
    final void reset() {
        mCurrPage = PAGE_SUG;
        mDishPage.setVisibility(View.GONE);
        mSugPage.setVisibility(View.VISIBLE);
        mSugListView.setVisibility(View.INVISIBLE);
        mSugLeftView.setVisibility(View.GONE);
        mSugSearchEt.setHint(R.string.tip_dish_search_shelf);
        mSugEtDel.setVisibility(View.INVISIBLE);
        mDishShelfCheckView.setVisibility(View.VISIBLE);
        mSugSearchEt.setCursorVisible(true);
        mSugList.clear();
        mDishSugAdapter.setGroup(mSugList);
        mDishRightView.setVisibility(View.GONE);
        mDishEtDel.setVisibility(View.INVISIBLE);
        mDishSearchEt.setCursorVisible(false);
        // The result-page box has no text watcher, so clearing it starts no request.
        mDishSearchEt.setText("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dish_search_page);
        // initUI must run before initListeners, which attaches listeners to the views it finds;
        // reset then sets the first visible state.
        initUI();
        initListeners();
        reset();
    }

    @Override
    public void onDestroy() {
        // Removes the suggestion listener before the base class tears the activity down.
        destroyListeners();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads results when the activity returns while on the result page, so the list is
        // fetched again after a pause.
        if (mCurrPage == PAGE_DISH) {
            mDishListView.refreshData();
        }
    }
}
