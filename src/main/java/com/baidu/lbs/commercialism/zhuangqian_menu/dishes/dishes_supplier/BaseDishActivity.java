/*
 * Provides the base screen for a drag-sortable list of dishes of item type T. onCreate inflates
 * the subclass layout and lets the subclass prepare data. It then wires a drag-sort list with a
 * header row and loading/error views, sets up the title bar and starts listening for connectivity
 * changes. Subclasses supply the layout, title, adapter, header setup and the load request, and
 * the request's outcome reaches the screen through setBeforeLoad, setLoadSuccess and setLoadFail.
 * The title bar switches between a default mode and a sort mode, each installing its own left and
 * right listeners and a matching adapter mode string, while small static listener classes hold the
 * activity and route clicks, drops, adapter completion and network broadcasts back into it.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_supplier;

import com.baidu.lbs.commercialism.R;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.TitleTopView;
import com.baidu.lbs.widget.product.DishSortLoadingListView;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mobeta.android.dslv.DragSortListView;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import com.baidu.mobstat.StatService;

public abstract class BaseDishActivity<T> extends BaseActivity {
    /**
     * Patch hook passed to every PatchProxy check in this class; when PatchProxy reports a patch,
     * the method dispatches to it and returns without running its own body. Each nested class
     * keeps its own hook.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to this activity in onCreate before any setup helper runs; the receiver and the drop
     * listener reach it through their activity reference.
     */
    protected Context mContext;
    protected Gson gson;
    protected TitleTopView mDishTitle;
    protected DishSortLoadingListView mLoadingListView;
    protected DragSortListView mdragListView;
    protected BaseDishAdapter<T> mAdapter;
    /**
     * Banner looked up in setNetError; package-private so NetworkChangeReceiver can show or hide
     * it.
     */
    View mNetView;
    /**
     * Inflated in setDragListView and attached to the list only when the shop can edit dishes, yet
     * showListViewHeader and hideListViewHeader still adjust its padding either way.
     */
    private View mHeaderView;

    public BaseDishActivity() {
        this.gson = new Gson();
    }

    /**
     * Passed to setContentView; the layout must contain the title, dslv and net_error views that
     * are looked up later.
     */
    public abstract int getLayout();

    /**
     * Called at the end of setDragListView, on resume, on retry, on sort cancel and on adapter
     * completion.
     */
    public abstract void getDishRequest();

    public abstract String getTitleText();

    /**
     * Runs right after setContentView and before getAdapter, so anything it prepares is available
     * when the adapter is built.
     */
    public abstract void initData();

    /**
     * Receives the freshly inflated header before the list decides whether to attach it.
     */
    public abstract void setListViewHeader(final View headerView);

    /**
     * Called once, in onCreate; the result becomes mAdapter.
     */
    public abstract BaseDishAdapter<T> getAdapter();

    /**
     * Keeps the header attached but moves it out of view with a top padding of minus its own
     * height, e.g. a 120-pixel header gets -120. If the header has not been laid out yet, its
     * height is 0 and it stays visible.
     */
    private void hideListViewHeader() {
        if (PatchProxy.isSupport(new Object[0], this, BaseDishActivity.changeQuickRedirect, false, 3325, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, BaseDishActivity.changeQuickRedirect, false, 3325, new Class[0], Void.TYPE);
            return;
        }
        Util.showView(this.mHeaderView);
        // Negative top padding moves the header out of the visible area
        this.mHeaderView.setPadding(0, this.mHeaderView.getHeight() * -1, 0, 0);
    }

    /**
     * Restores the normal title: a back arrow that finishes the activity and a manage label that
     * enters sort mode, with the header shown and the adapter in "default" mode. It touches
     * mAdapter, mDishTitle and mHeaderView, so it only works after setDragListView and the title
     * lookup in initTitleBar.
     */
    final void setDefaultTitleMode() {
        if (PatchProxy.isSupport(new Object[0], this, BaseDishActivity.changeQuickRedirect, false, 3327, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, BaseDishActivity.changeQuickRedirect, false, 3327, new Class[0], Void.TYPE);
            return;
        }
        this.mAdapter.setMode("default");
        this.mDishTitle.setLeftText("");
        this.mDishTitle.setLeftImageRes(R.drawable.titletop_back_normal_white);
        this.mDishTitle.setRightText(R.string.dish_manage);
        this.showListViewHeader();
        this.mDishTitle.setOnLeftClickListener(new BackClickListener(this));
        this.mDishTitle.setOnRightClickListener(new SortClickListener(this));
    }

    /**
     * Builds the list from the layout's dslv view, header first and adapter after. getDishRequest
     * runs last, so loading starts only once the adapter and the loading/error views exist.
     */
    private void setDragListView(final BaseDishAdapter<T> adapter) {
        if (PatchProxy.isSupport(new Object[]{adapter}, this, BaseDishActivity.changeQuickRedirect, false, 3328, new Class[]{BaseDishAdapter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapter}, this, BaseDishActivity.changeQuickRedirect, false, 3328, new Class[]{BaseDishAdapter.class}, Void.TYPE);
            return;
        }
        this.mLoadingListView = (DishSortLoadingListView) this.findViewById(R.id.dslv);
        this.mdragListView = this.mLoadingListView.getSortListView();
        this.mdragListView.setDivider(null);
        this.mHeaderView = View.inflate(this.mContext, R.layout.list_item_dish, null);
        this.setListViewHeader(this.mHeaderView);
        // Without edit rights the header is inflated and configured but never added to the list.
        if (ShopInfoDetailManager.getInstance().canEditDish()) {
            this.mdragListView.addHeaderView(this.mHeaderView);
        }
        // Uses the same padding at top and bottom; with clipToPadding off, rows scroll through the
        // padded area instead of being cut at its edge.
        final int dimension = (int) this.getResources().getDimension(R.dimen.common_list_vertical_padding);
        this.mdragListView.setPadding(0, dimension, 0, dimension);
        this.mdragListView.setClipToPadding(false);
        this.mdragListView.setDropListener(this.onDrop);
        this.mdragListView.setDragScrollProfile(this.ssProfile);
        // The error view has to exist before getErrorRetryView is queried, which is why these two
        // calls come first.
        this.mLoadingListView.setLoadingView();
        this.mLoadingListView.setErrorView();
        if (this.mLoadingListView.getErrorRetryView() != null) {
            this.mLoadingListView.getErrorRetryView().setOnClickListener(new RetryClickListener(this));
        }
        this.mAdapter = adapter;
        // Each time the adapter reports completion, the dishes are requested again.
        this.mAdapter.setOnCompleteListener(new ReloadOnCompleteListener(this));
        this.mdragListView.setAdapter(this.mAdapter);
        this.getDishRequest();
    }

    /**
     * Both helpers are created during construction, before onCreate, and handed to the list in
     * setDragListView.
     */
    private DragSortListView.DropListener onDrop = new DragDropListener(this);
    private DragSortListView.DragScrollProfile ssProfile = new ListDragScrollProfile(this);

    /**
     * mNetView is assigned before the receiver is registered because the receiver toggles it. This
     * registration is paired with unregisterReceiver in onDestroy.
     */
    private void setNetError() {
        if (PatchProxy.isSupport(new Object[0], this, BaseDishActivity.changeQuickRedirect, false, 3323, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, BaseDishActivity.changeQuickRedirect, false, 3323, new Class[0], Void.TYPE);
            return;
        }
        this.mNetView = this.findViewById(R.id.net_error);
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        this.mContext.registerReceiver(this.mReceiver, intentFilter);
    }

    /**
     * Switches to sorting: the adapter goes to "sort" mode, the title shows back and finish
     * labels, and the header is pushed out of view. The left button cancels and reloads; the right
     * one runs onSortDoneClick.
     */
    final void setSortTitleMode() {
        if (PatchProxy.isSupport(new Object[0], this, BaseDishActivity.changeQuickRedirect, false, 3324, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, BaseDishActivity.changeQuickRedirect, false, 3324, new Class[0], Void.TYPE);
            return;
        }
        this.mAdapter.setMode("sort");
        this.mDishTitle.setLeftImageRes(R.drawable.icon_leftback);
        this.mDishTitle.setLeftText(R.string.back);
        this.mDishTitle.setRightText(R.string.finish);
        this.hideListViewHeader();
        this.mDishTitle.setOnLeftClickListener(new SortCancelClickListener(this));
        this.mDishTitle.setOnRightClickListener(new SortDoneClickListener(this));
    }

    /**
     * Zero padding undoes the negative top padding that hideListViewHeader applies.
     */
    private void showListViewHeader() {
        if (PatchProxy.isSupport(new Object[0], this, BaseDishActivity.changeQuickRedirect, false, 3326, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, BaseDishActivity.changeQuickRedirect, false, 3326, new Class[0], Void.TYPE);
            return;
        }
        Util.showView(this.mHeaderView);
        this.mHeaderView.setPadding(0, 0, 0, 0);
    }

    /**
     * The right title view starts hidden and appears only when setLoadSuccess finds items; its
     * enabled state follows the edit permission.
     */
    public void initTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, BaseDishActivity.changeQuickRedirect, false, 3322, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, BaseDishActivity.changeQuickRedirect, false, 3322, new Class[0], Void.TYPE);
            return;
        }
        this.mDishTitle = (TitleTopView) this.findViewById(R.id.title);
        this.mDishTitle.setTitle(this.getTitleText());
        this.mDishTitle.hideRightView();
        if (ShopInfoDetailManager.getInstance().canEditDish()) {
            this.mDishTitle.setRightViewEnabled(true);
        }
        else {
            this.mDishTitle.setRightViewEnabled(false);
        }
        // Needs mAdapter and mHeaderView, which setDragListView has already set by the time
        // onCreate calls this.
        this.setDefaultTitleMode();
    }

    @Override
    public void onCreate(final Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, BaseDishActivity.changeQuickRedirect, false, 3321, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, BaseDishActivity.changeQuickRedirect, false, 3321, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Order matters: initData comes before getAdapter, setDragListView before initTitleBar
        // because the title mode uses the adapter and header, and the receiver is registered last.
        super.onCreate(bundle);
        this.setContentView(this.getLayout());
        this.mContext = this;
        this.initData();
        this.setDragListView(this.getAdapter());
        this.initTitleBar();
        this.setNetError();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, BaseDishActivity.changeQuickRedirect, false, 3333, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, BaseDishActivity.changeQuickRedirect, false, 3333, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Releases the receiver registered in setNetError.
        this.mContext.unregisterReceiver(this.mReceiver);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, BaseDishActivity.changeQuickRedirect, false, 3332, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, BaseDishActivity.changeQuickRedirect, false, 3332, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // mdragListView is set once setDragListView has run in onCreate, so every resume after
        // that reloads the dishes, including the first one right after onCreate's own request.
        if (this.mdragListView != null) {
            this.getDishRequest();
        }
    }

    /**
     * Empty hook; SortClickListener calls it just before the screen enters sort mode.
     */
    public void onSortClick() {
    }

    /**
     * Empty hook; SortDoneClickListener calls it while the adapter is still in "sort" mode, before
     * the default title returns.
     */
    public void onSortDoneClick() {
    }

    /**
     * Marks the list as loading and clears any earlier error before redrawing.
     */
    public void setBeforeLoad() {
        if (PatchProxy.isSupport(new Object[0], this, BaseDishActivity.changeQuickRedirect, false, 3329, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, BaseDishActivity.changeQuickRedirect, false, 3329, new Class[0], Void.TYPE);
            return;
        }
        this.mLoadingListView.setIsLoading(true);
        this.mLoadingListView.setIsError(false);
        this.mLoadingListView.refresh();
    }

    /**
     * Shows the error state; a null or empty message skips the alert, since TextUtils.isEmpty
     * covers both cases.
     */
    public void setLoadFail(final String s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, BaseDishActivity.changeQuickRedirect, false, 3331, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, BaseDishActivity.changeQuickRedirect, false, 3331, new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.mLoadingListView.setIsLoading(false);
        this.mLoadingListView.setIsError(true);
        this.mLoadingListView.refresh();
        if (!TextUtils.isEmpty(s)) {
            AlertMessage.show(s);
        }
    }

    /**
     * Clears the loading and error states and then shows the manage button only when there is
     * something to manage, e.g. 0 items hides it and 3 items show it.
     */
    public void setLoadSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, BaseDishActivity.changeQuickRedirect, false, 3330, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, BaseDishActivity.changeQuickRedirect, false, 3330, new Class[0], Void.TYPE);
            return;
        }
        this.mLoadingListView.setIsLoading(false);
        this.mLoadingListView.setIsError(false);
        this.mLoadingListView.refresh();
        if (this.mAdapter != null && this.mAdapter.getCount() > 0) {
            this.mDishTitle.showRightView();
        }
        else {
            this.mDishTitle.hideRightView();
        }
    }

    /**
     * Broadcast receiver registered in setNetError and unregistered in onDestroy.
     */
    private BroadcastReceiver mReceiver = new NetworkChangeReceiver(this);

    /**
     * Shows the net_error banner when no usable network is active and hides it otherwise.
     */
    public static class NetworkChangeReceiver extends BroadcastReceiver {
        public static ChangeQuickRedirect changeQuickRedirect;
        final BaseDishActivity activity;

        NetworkChangeReceiver(final BaseDishActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, NetworkChangeReceiver.changeQuickRedirect, false, 3312, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, intent}, this, NetworkChangeReceiver.changeQuickRedirect, false, 3312, new Class[]{Context.class, Intent.class}, Void.TYPE);
                return;
            }
            // Any other action delivered to this receiver is ignored.
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                final NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.activity.mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                // A null active network means no connection, so the banner is shown in that case
                // too.
                if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                	Util.hideView(activity.mNetView);
                }
                else {
                	Util.showView(activity.mNetView);
                }
            }
        }
    }

    /**
     * Leaves sort mode without calling onSortDoneClick, then requests the dishes again.
     */
    public static class SortCancelClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final BaseDishActivity activity;

        SortCancelClickListener(final BaseDishActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(final View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, SortCancelClickListener.changeQuickRedirect, false, 3313, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, SortCancelClickListener.changeQuickRedirect, false, 3313, new Class[]{View.class}, Void.TYPE);
                return;
            }
            activity.setDefaultTitleMode();
            activity.getDishRequest();
        }
    }

    /**
     * Runs onSortDoneClick first, while the adapter is still in "sort" mode, then restores the
     * default title and adapter mode.
     */
    public static class SortDoneClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final BaseDishActivity activity;

        SortDoneClickListener(final BaseDishActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(final View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, SortDoneClickListener.changeQuickRedirect, false, 3314, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, SortDoneClickListener.changeQuickRedirect, false, 3314, new Class[]{View.class}, Void.TYPE);
                return;
            }
            activity.onSortDoneClick();
            activity.setDefaultTitleMode();
        }
    }

    /**
     * Closes the screen from the default-mode back arrow.
     */
    public static class BackClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final BaseDishActivity activity;

        BackClickListener(final BaseDishActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(final View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, BackClickListener.changeQuickRedirect, false, 3315, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, BackClickListener.changeQuickRedirect, false, 3315, new Class[]{View.class}, Void.TYPE);
                return;
            }
            activity.finish();
        }
    }

    /**
     * Calls the onSortClick hook before the title and adapter switch to sort mode.
     */
    public static class SortClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final BaseDishActivity activity;

        SortClickListener(final BaseDishActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(final View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, SortClickListener.changeQuickRedirect, false, 3316, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, SortClickListener.changeQuickRedirect, false, 3316, new Class[]{View.class}, Void.TYPE);
                return;
            }
            activity.onSortClick();
            activity.setSortTitleMode();
        }
    }

    /**
     * Attached to the error view's retry button, when that button exists; it simply repeats the
     * load.
     */
    public static class RetryClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final BaseDishActivity activity;

        RetryClickListener(final BaseDishActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(final View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, RetryClickListener.changeQuickRedirect, false, 3317, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, RetryClickListener.changeQuickRedirect, false, 3317, new Class[]{View.class}, Void.TYPE);
                return;
            }
            activity.getDishRequest();
        }
    }

    /**
     * Turns each adapter completion into a fresh getDishRequest.
     */
    public static class ReloadOnCompleteListener implements BaseDishAdapter.OnCompleteListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final BaseDishActivity activity;

        ReloadOnCompleteListener(final BaseDishActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onComplete() {
            if (PatchProxy.isSupport(new Object[0], this, ReloadOnCompleteListener.changeQuickRedirect, false, 3318, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, ReloadOnCompleteListener.changeQuickRedirect, false, 3318, new Class[0], Void.TYPE);
                return;
            }
            activity.getDishRequest();
        }
    }

    /**
     * Moves a dragged row in the adapter from position n to position n2.
     */
    public static class DragDropListener implements DragSortListView.DropListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final BaseDishActivity activity;

        DragDropListener(final BaseDishActivity activity) {
            this.activity = activity;
        }

        @Override
        public void drop(final int n, final int n2) {
            if (PatchProxy.isSupport(new Object[]{new Integer(n), new Integer(n2)}, this, DragDropListener.changeQuickRedirect, false, 3319, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(n), new Integer(n2)}, this, DragDropListener.changeQuickRedirect, false, 3319, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            // The item is read before removal because removeItem shifts later positions. For
            // example, n=0 and n2=2 on [A,B,C] gives [B,C] after removal and [B,C,A] after
            // insertion.
            final Object item = activity.mAdapter.getItem(n);
            activity.mAdapter.removeItem(n);
            ((BaseDishAdapter) activity.mAdapter).insertItem(item, n2);
            // Records each completed drag as a "dish_manage" event in the stats service.
            StatService.onEvent(activity.mContext, "dish_manage", "排序动作");
        }
    }

    /**
     * Supplies the speed at which the list auto-scrolls while a row is dragged near an edge.
     */
    public static class ListDragScrollProfile implements DragSortListView.DragScrollProfile {
        public static ChangeQuickRedirect changeQuickRedirect;
        final BaseDishActivity activity;

        ListDragScrollProfile(final BaseDishActivity activity) {
            this.activity = activity;
        }

        @Override
        public float getSpeed(final float n, final long n2) {
            if (PatchProxy.isSupport(new Object[]{new Float(n), new Long(n2)}, this, ListDragScrollProfile.changeQuickRedirect, false, 3320, new Class[]{Float.TYPE, Long.TYPE}, Float.TYPE)) {
                return ((Float) PatchProxy.accessDispatch(new Object[]{new Float(n), new Long(n2)}, this, ListDragScrollProfile.changeQuickRedirect, false, 3320, new Class[]{Float.TYPE, Long.TYPE}, Float.TYPE)).floatValue();
            }
            // Above 0.8 the speed is the item count divided by 0.001, e.g. 20 items give 20000.
            // Otherwise it scales linearly, e.g. 0.5 gives 5.
            if (n > 0.8f) {
                return this.activity.mAdapter.getCount() / 0.001f;
            }
            return 10.0f * n;
        }
    }
}
