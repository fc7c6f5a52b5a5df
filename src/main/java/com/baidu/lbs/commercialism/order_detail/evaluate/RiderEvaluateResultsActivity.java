/*
 * Shows a paged list of rider evaluations for the merchant, fetched through a RiderEvaluateSupply
 * that reports back through mRiderEvaluationListener. Pull-down, the retry button and every
 * onResume reset to page 1 and request again. Pull-up requests the current page only while the
 * last successful response allowed more. Each response goes through refresh, which hands the items
 * to the adapter and switches the pull mode. The listener is added in onCreate and removed in
 * onDestroy. The empty-state button opens HomeActivity.
 */
package com.baidu.lbs.commercialism.order_detail.evaluate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.baidu.lbs.commercialism.HomeActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.RiderEvaluateSupply;
import com.baidu.lbs.commercialism.RiderEvaluateSupply.RiderEvaluateListener;
import com.baidu.lbs.commercialism.adapter.RiderEvaluateAdapter;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.type.RiderEvaluateInfo;
import com.baidu.lbs.widget.ComLoadingListViewPull;
import com.baidu.lbs.widget.TitleTopView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

import java.util.ArrayList;
import java.util.List;

public class RiderEvaluateResultsActivity extends BaseActivity {
    private RiderEvaluateSupply mRiderEvaluateSupply;

    private ImageView mBtnBack;

    private TitleTopView mTitleTopView;

    private RiderEvaluateAdapter mRiderEvaluateAdapter;

    private ComLoadingListViewPull mLoadingListView;

    ArrayList<RiderEvaluateInfo> mRiderEvaluateInfos = new ArrayList<RiderEvaluateInfo>();

    /**
     * Page number sent with the next request. refreshData resets it to 1, and it is incremented
     * only after a successful response that reports more data.
     */
    int mPageNo = 1;
    /**
     * Taken from the last successful response. While false, getData sends nothing and refresh
     * allows only pull-down.
     */
    boolean mCanLoadMore = true;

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

    private View.OnClickListener mOnRetryClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            refreshData();
        }
    };

    private View.OnClickListener mOnExtraClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Wired to the empty-state button in initListView, so it is reachable only when the
            // list shows no evaluations.
            Intent intent = new Intent(RiderEvaluateResultsActivity.this, HomeActivity.class);
            intent.putExtra(Constant.KEY_PAGE_NO, 1);
            startActivity(intent);
        }
    };   

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_rider_evaluate_activity);

        init();
        initListeners();
    }

    @Override
    public void onDestroy() {
        destroyListener();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first load happens here, and each return
        // to this screen reloads page 1.
        refreshData();
    }

    private void destroyListener() {
        mRiderEvaluateSupply.removeListener(mRiderEvaluationListener);
    }

    /**
     * Example: page 1 succeeds with canLoadMore true, so mPageNo becomes 2 and the next pull-up
     * asks for page 2. If canLoadMore was false, the pull-up does nothing.
     */
    final void getData() {
        if (mCanLoadMore) {
            getRiderEvaluationResults();
        }
    }

    private void getRiderEvaluationResults() {
        mLoadingListView.showLoading();
        mRiderEvaluateSupply.getRiderEvaluations(mPageNo);
    }

    private void init() {
        initDataSupply();
        initUI();
    }

    private void initDataSupply() {
        mRiderEvaluateSupply = new RiderEvaluateSupply();
    }

    private void initListView() {
        mLoadingListView = (ComLoadingListViewPull) findViewById(R.id.lstview_rider_evaluate);
        mLoadingListView.getListView().setOnRefreshListener(mOnRefreshListener);
        mLoadingListView.setOnRetryClickListener(mOnRetryClickListener);

        mRiderEvaluateAdapter = new RiderEvaluateAdapter(this);
        mLoadingListView.getListView().setAdapter(mRiderEvaluateAdapter);
        ((ListView)mLoadingListView.getListView().getRefreshableView()).setDivider(getResources().getDrawable(R.drawable.com_list_divider_grey));
        mLoadingListView.setEmptyDrawable(R.drawable.no_order_icon);
        mLoadingListView.setEmptyText(R.string.no_rider_evaluate_results);
        mLoadingListView.setEmptyBtnText(R.string.goto_order);
        mLoadingListView.setOnEmptyBtnClickListener(mOnExtraClickListener);
    }

    private void initListeners() {
        // Runs in onCreate before onResume sends the first request, so no response arrives
        // unheard. destroyListener undoes it.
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

        mTitleTopView = (TitleTopView) findViewById(R.id.view_title);
        mTitleTopView.setTitle(getString(R.string.rider_evaluate_results));

        initListView();
    }

    /**
     * Called after every response, success or error. hideLoading and onRefreshComplete end both
     * the loading view and the pull animation. On error, mRiderEvaluateInfos is left as it was, so
     * the adapter keeps showing the previous items.
     */
    final void refresh(boolean isError) {
        mLoadingListView.hideLoading();
        mLoadingListView.getListView().onRefreshComplete();

        mRiderEvaluateAdapter.setGroup(mRiderEvaluateInfos);
        mLoadingListView.refresh(isError);

        if(mCanLoadMore){
            mLoadingListView.getListView().setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            mLoadingListView.getListView().setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }

    }

    final void refreshData() {
        mPageNo = 1;
        getRiderEvaluationResults();
    }

    private RiderEvaluateListener mRiderEvaluationListener = new RiderEvaluateListener() {
        @Override
        public void onRiderEvaluateDone(List<RiderEvaluateInfo> riderEvaluateInfos, int totalCount,
                int errNo, String errMsg, boolean canLoadMore) {
            // Any nonzero errNo counts as an error. The items, mCanLoadMore and mPageNo then stay
            // unchanged, so the next pull-up asks for the same page again.
            boolean isError = errNo != 0;
            if(!isError){
                mRiderEvaluateInfos.clear();
                mRiderEvaluateInfos.addAll(riderEvaluateInfos);
                mCanLoadMore = canLoadMore;
            }
            refresh(isError);
            // The page advances only on success with more data. After the last page, mPageNo stays
            // put and pull-up is disabled by refresh.
            if(canLoadMore && !isError){
                mPageNo++;
            }
            // Checked after refresh, so the error state is already on screen when the relogin flow
            // from LoginManager starts.
            if (errNo == -409) {
                LoginManager.getInstance().cookieExpiredRelogin(RiderEvaluateResultsActivity.this);
            }
        }
    };

}
