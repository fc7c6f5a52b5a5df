/*
 * Shows a paged list of rider evaluations with pull-to-refresh. onCreate builds the data supply
 * and the views, then registers a listener on the supply. onResume, pull-down and retry all
 * restart at page 1, while pull-up asks for the page in mPageNo only if more pages remain. Each
 * result arrives in the listener, which updates the held list, the page counter and the load-more
 * flag; refresh then pushes the list into the adapter and sets which pull directions are allowed.
 * The listener is removed in onDestroy.
 */
package com.baidu.lbs.commercialism.evaluate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.baidu.lbs.R;
import com.baidu.lbs.adapter.RiderEvaluateAdapter;
import com.baidu.lbs.app.Constant;
import com.baidu.lbs.commercialism.HomeActivity;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.datasupply.RiderEvaluateSupply;
import com.baidu.lbs.net.type.RiderEvaluateInfo;
import com.baidu.lbs.widget.ComLoadingListViewPull;
import com.baidu.lbs.widget.TitleTopView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

import java.util.ArrayList;
import java.util.List;

/**
 * 骑手评价
 */
public class RiderEvaluateResultsActivity extends BaseActivity {

    private ImageView mBtnBack;

    private TitleTopView mTitleTopView;

    private ComLoadingListViewPull mLoadingListView;

    private RiderEvaluateAdapter mRiderEvaluateAdapter;

    private RiderEvaluateSupply mRiderEvaluateSupply;

    /**
     * Held list handed to the adapter on every refresh; the listener replaces its contents only
     * when a request succeeds, so after an error the previous rows stay shown.
     */
    ArrayList<RiderEvaluateInfo> mRiderEvaluateInfos = new ArrayList<RiderEvaluateInfo>();

    /**
     * Page number sent on the next request; refreshData resets it to 1 and the listener advances
     * it.
     */
    int mPageNo = 1;

    /**
     * Cleared when a successful reply reports no next page; it gates getData and decides whether
     * pull-up stays enabled in refresh.
     */
    boolean mCanLoadMore = true;

    /** 获取数据是否出错 */
    boolean mError = false;

    /** 下拉刷新、上拉加载 */
    private OnRefreshListener2<ListView> mOnRefreshListener = new OnRefreshListener2<ListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            refreshData();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            getData();
        }
    };

    /** 重试 */
    private View.OnClickListener mOnRetryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            refreshData();
        }
    };

    /** 跳转首页 */
    private View.OnClickListener mOnExtraClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Used by the empty-state button: opens HomeActivity, passing 1 under
            // Constant.KEY_PAGE_NO.
            Intent intent = new Intent(RiderEvaluateResultsActivity.this, HomeActivity.class);
            intent.putExtra(Constant.KEY_PAGE_NO, 1);
            startActivity(intent);
        }
    };

    /** 骑手评论监听 */
    private RiderEvaluateSupply.RiderEvaluateListener mRiderEvaluationListener = new RiderEvaluateSupply.RiderEvaluateListener() {

        @Override
        public void onRiderEvaluateDone(List<RiderEvaluateInfo> infos, int pageNo, int errorNo,
                                        String errorInfo, boolean hasNextPage) {

            // Any nonzero errorNo counts as failure; the list, the flag and the page counter are
            // then left as they were, and refresh shows the error state.
            mError = (errorNo != 0);
            if (!mError) {
                mRiderEvaluateInfos.clear();
                mRiderEvaluateInfos.addAll(infos);
                mCanLoadMore = hasNextPage;
            }
            refresh(mError);
            // 页数递增
            if (hasNextPage && !mError) {
                // Example: the first load asks for page 1; a successful reply with hasNextPage
                // moves mPageNo to 2, so the next pull-up requests page 2, while a reply with no
                // next page leaves the counter unchanged.
                mPageNo++;
            }
        }
    };

    /**
     * 销毁监听
     */
    private void destroyListener() {
        mRiderEvaluateSupply.removeListener(mRiderEvaluationListener);
    }

    /**
     * Pull-up entry point; it does nothing once mCanLoadMore is false, so no request is made past
     * the last page.
     */
    final void getData() {
        if (mCanLoadMore) {
            getRiderEvaluationResults();
        }
    }

    /**
     * Shows the loading state before asking the supply for mPageNo; the answer comes back through
     * mRiderEvaluationListener, which onCreate registers.
     */
    private void getRiderEvaluationResults() {
        mLoadingListView.showLoading();
        mRiderEvaluateSupply.getRiderEvaluations(mPageNo);
    }

    /**
     * 初始化
     */
    private void init() {
        // The supply must exist before initListeners registers on it, and onCreate calls
        // initListeners after init.
        initDataSupply();
        initUI();
    }

    private void initDataSupply() {
        mRiderEvaluateSupply = new RiderEvaluateSupply();
    }

    private void initListView() {
        mLoadingListView = (ComLoadingListViewPull) findViewById(R.id.rider_info_list);
        mLoadingListView.getListView().setOnRefreshListener(mOnRefreshListener);
        mLoadingListView.setOnRetryClickListener(mOnRetryClickListener);
        mRiderEvaluateAdapter = new RiderEvaluateAdapter(this);
        mLoadingListView.getListView().setAdapter(mRiderEvaluateAdapter);
        ((ListView) mLoadingListView.getListView().getRefreshableView()).setDivider(getResources().getDrawable(R.drawable.divider_line_ffe5ce_h));

        // init extra view
        mLoadingListView.setEmptyDrawable(R.drawable.empty_icon);
        mLoadingListView.setEmptyText(R.string.rider_evaluation_results_empty_text);
        mLoadingListView.setEmptyBtnBg(R.drawable.btn_claim_backupgrounds);
        mLoadingListView.setEmptyBtnText(R.string.evaluation_rider_extra_btn);
        mLoadingListView.setOnEmptyBtnClickListener(mOnExtraClickListener);
    }

    private void initListeners() {
        mRiderEvaluateSupply.addListener(mRiderEvaluationListener);
    }

    private void initUI() {
        mBtnBack = (ImageView) findViewById(R.id.btn_back);
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mTitleTopView = (TitleTopView) findViewById(R.id.mtv_title);
        mTitleTopView.setTitle(getString(R.string.rider_evaluate_title));
        initListView();
    }

    /**
     * Ends the loading overlay and any pull gesture in progress before updating the list, so the
     * spinner stops after each reply, whether it succeeded or failed.
     */
    final void refresh(boolean error) {
        mLoadingListView.hideLoading();
        mLoadingListView.getListView().onRefreshComplete();
        mRiderEvaluateAdapter.setGroup(mRiderEvaluateInfos);
        mLoadingListView.refresh(error);
        // With more pages both pulls are allowed; otherwise only pull-down, which reloads page 1,
        // remains.
        if (mCanLoadMore) {
            mLoadingListView.getListView().setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            mLoadingListView.getListView().setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    /**
     * Restarts from page 1 without checking mCanLoadMore, so a reload still works after the last
     * page was reached; the flag is set again from the next successful reply.
     */
    final void refreshData() {
        mPageNo = 1;
        getRiderEvaluationResults();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_rider_results);

        init();

        // Registered after init so that mRiderEvaluateSupply is already created.
        initListeners();
    }

    @Override
    public void onDestroy() {
        // Unregisters the listener so the supply stops calling back into this activity once it is
        // destroyed.
        destroyListener();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 each time the activity comes to the foreground, including the first
        // start.
        refreshData();
    }
}
