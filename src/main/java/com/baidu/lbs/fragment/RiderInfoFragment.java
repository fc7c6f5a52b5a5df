/*
 * Lists the shop's riders page by page in a pull-to-refresh list and lets the user add riders by
 * phone number through a dialog. Loading goes through RiderInfoListSupply: getRiderInfo requests
 * page mPageNo, and RiderListDoneListener stores the result, redraws through refresh and advances
 * the page. Pull-up loads the next page, while view creation, retry, becoming visible again and a
 * successful add all reload from page 1. The nested listener classes each hold the fragment and
 * call back into its package-level fields and methods.
 */
package com.baidu.lbs.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseFragment;
import com.baidu.lbs.commercialism.evaluate.RiderInfoAdapter;
import com.baidu.lbs.datasupply.RiderInfoListSupply;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.RiderInfo;
import com.baidu.lbs.uilib.dialog.CustomDialog;
import com.baidu.lbs.widget.ComLoadingListViewPull;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

import java.util.List;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.mobstat.StatService;

public class RiderInfoFragment extends BaseFragment {

    CustomDialog mAddRiderDialog;

    /**
     * Replaced by each list callback and handed whole to the adapter in refresh.
     */
    List<RiderInfo> mRiderInfos;

    private RiderInfoAdapter mAdapter;
    private ComLoadingListViewPull mLoadingListView;

    private RiderInfoListSupply mRiderInfoSupply;

    Context mContext;

    View mAddRiderView;

    /**
     * Both fields are set by RiderListDoneListener, and refreshData resets mPageNo to 1; mPageNo
     * is the page that the next request will ask for.
     */
    boolean mCanLoadMore = true;
    int mPageNo = 1;

    private OnRefreshListener2<ListView> mOnRefreshListener = new LoadMoreRefreshListener(this);

    private View.OnClickListener mOnRetryClickListener = new RetryClickListener(this);

    private View.OnClickListener mOnClickListener = new AddRiderClickListener(this);

    private DialogInterface.OnClickListener mOkClickListener = new AddRiderOkClickListener(this);

    private RiderInfoListSupply.RiderInfoListListener mRiderInfoListener = new RiderListDoneListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = DuApp.getAppContext();
        mContentView = inflater.inflate(R.layout.f_rider_info, null);

        init();
        // Fetches page 1 right after wiring, so the list starts loading as soon as the view is
        // created.
        refreshData();

        return mContentView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads from page 1 each time the fragment is shown again, but not when it is hidden or
        // before it is initialised.
        if (!hidden && isInited()) {
            refreshData();
        }

    }

    private void init() {
        initUI();
        // The UI is set up first because the supply's callback calls refresh, which uses
        // mLoadingListView and mAdapter.
        initDataSupply();
    }

    private void initDataSupply() {
        mRiderInfoSupply = new RiderInfoListSupply();
        mRiderInfoSupply.addListener(mRiderInfoListener);
    }

    private void initUI() {
        mLoadingListView = (ComLoadingListViewPull) mContentView
                .findViewById(R.id.loadinglistview);
        mLoadingListView.getListView().setOnRefreshListener(mOnRefreshListener);
        mLoadingListView.setOnRetryClickListener(mOnRetryClickListener);

        mAddRiderView = mContentView.findViewById(R.id.additem);
        mAddRiderView.setOnClickListener(mOnClickListener);

        mAdapter = new RiderInfoAdapter(mContext);
        mLoadingListView.getListView().setAdapter(mAdapter);

        mLoadingListView.setEmptyDrawable(R.drawable.f_neworder_empty);
        mLoadingListView.setEmptyText(R.string.no_rider_info);
    }

    final void getData() {
        // Pull-up loads nothing once the last response reported no more pages; in that state
        // refresh also disables pulling.
        if (mCanLoadMore) {
            getRiderInfo();
        }
    }

    private void getRiderInfo() {
        mLoadingListView.showLoading();
        mRiderInfoSupply.getRiderList(mPageNo);
    }

    /**
     * Runs on every list callback: it updates the adapter, shows the error or empty state through
     * the loading view, ends the pull animation, and enables pull-from-end only while more pages
     * remain.
     */
    final void refresh(boolean isDataError) {
        mAdapter.setGroup(mRiderInfos);

        mLoadingListView.refresh(isDataError);
        mLoadingListView.hideLoading();
        mLoadingListView.getListView().onRefreshComplete();
        if (mCanLoadMore) {
            mLoadingListView.getListView().setMode(Mode.PULL_FROM_END);
        } else {
            mLoadingListView.getListView().setMode(Mode.DISABLED);
        }
    }

    final void refreshData() {
        // Resets to page 1 and fetches regardless of mCanLoadMore, so this works even after the
        // last page was reached; the done listener then overwrites mCanLoadMore.
        mPageNo = 1;
        getRiderInfo();
    }

    final void showAddRiderDialog() {
        // Any showing dialog is dismissed first. The dialog is built once and reused, so its text
        // field keeps earlier input until a successful add clears it.
        dismissAddRiderDialog();
        if (mAddRiderDialog == null) {
            mAddRiderDialog = new CustomDialog(getActivity());
            mAddRiderDialog.enableSoftInputAutoShow(true);
            mAddRiderDialog.setTitleText(R.string.add_rider_tips);
            mAddRiderDialog.getEditText().setHint(R.string.add_rider_hint);
            mAddRiderDialog.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
            mAddRiderDialog.setOkClickListener(mOkClickListener);
        }
        mAddRiderDialog.show();
    }

    final void dismissAddRiderDialog() {
        if (mAddRiderDialog != null) {
            mAddRiderDialog.dismiss();
        }
    }

    final void addRider(final String phones) {
        String shopId = LoginManager.getInstance().getShopId();
        // Without a shop id, nothing is sent and no callback runs, so the dialog stays as it is.
        if (!TextUtils.isEmpty(shopId)) {
            NetInterface.addDelivery(phones, shopId, mAddDeliveryCallback);
        }
    }

    private NetCallback<Void> mAddDeliveryCallback = new AddDeliveryCallback(this);

    static class LoadMoreRefreshListener implements OnRefreshListener2<ListView> {

        LoadMoreRefreshListener(RiderInfoFragment riderInfoFragment) {
            fragment = riderInfoFragment;
        }

        /**
         * Pull-down is ignored; refresh only ever enables PULL_FROM_END.
         */
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> pulltorefreshbase) {
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> pulltorefreshbase) {
            fragment.getData();
        }

        final RiderInfoFragment fragment;
    }

    static class RetryClickListener implements View.OnClickListener {

        RetryClickListener(RiderInfoFragment riderInfoFragment) {
            fragment = riderInfoFragment;
        }

        @Override
        public void onClick(View v) {
            fragment.refreshData();
        }

        final RiderInfoFragment fragment;
    }

    static class AddRiderClickListener implements View.OnClickListener {

        AddRiderClickListener(RiderInfoFragment riderInfoFragment) {
            fragment = riderInfoFragment;
        }

        @Override
        public void onClick(View v) {
            if (v == fragment.mAddRiderView) {
                fragment.showAddRiderDialog();
            }
        }

        final RiderInfoFragment fragment;
    }

    static class AddRiderOkClickListener implements android.content.DialogInterface.OnClickListener {

        AddRiderOkClickListener(RiderInfoFragment riderInfoFragment) {
            fragment = riderInfoFragment;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Sends the field's text as typed; on success, AddDeliveryCallback closes the dialog.
            if (fragment.mAddRiderDialog != null) {
                String phones = fragment.mAddRiderDialog.getEditText().getText().toString();
                fragment.addRider(phones);
            }
        }

        final RiderInfoFragment fragment;
    }

    static class RiderListDoneListener implements RiderInfoListSupply.RiderInfoListListener {

        RiderListDoneListener(RiderInfoFragment riderInfoFragment) {
            fragment = riderInfoFragment;
        }

        @Override
        public void onRiderInfoListDone(List<RiderInfo> datas, int errno, String message,
                boolean canLoadMore) {
            fragment.mCanLoadMore = canLoadMore;
            fragment.mRiderInfos = datas;

            boolean isError;
            // Any nonzero errno counts as an error, and the list is redrawn with whatever data
            // came back in both cases.
            if (errno != 0) {
                isError = true;
            } else {
                isError = false;
            }
            fragment.refresh(isError);

            // The page advances only after a successful response that reports more pages. For
            // example, if page 1 succeeds with canLoadMore true, mPageNo becomes 2 and the next
            // pull-up requests page 2; an error keeps the same page for the next pull-up.
            if (fragment.mCanLoadMore && !isError) {
                fragment.mPageNo++;
            }
        }

        final RiderInfoFragment fragment;
    }

    static class AddDeliveryCallback extends NetCallback<Void> {

        AddDeliveryCallback(RiderInfoFragment riderInfoFragment) {
            super();
            fragment = riderInfoFragment;
        }

        @Override
        public void onRequestSuccess(final int what, String res, Void obj) {
            // mAddRiderDialog is non-null here because addRider is called only from the dialog's
            // OK listener, which checks it. The field is cleared for the next use, and the list
            // reloads from page 1.
            StatService.onEvent(fragment.mContext, "rider_info", "add_delivery");

            fragment.dismissAddRiderDialog();
            AlertMessage.show(R.string.add_rider_tips2);
            fragment.mAddRiderDialog.getEditText().setText("");

            fragment.refreshData();
        }

        final RiderInfoFragment fragment;
    }
}
