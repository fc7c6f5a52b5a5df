/*
 * Shows reminds in two tabs inside one pull-to-refresh list that shares a single adapter: tab 0 is
 * fed by newOrderLoader and newOrderList, tab 1 by remindLoader and remindList. onActivityCreated
 * builds the views, creates the loaders and attaches listeners; onDestroy detaches them. Each load
 * method sets isLoading, pushes the flags into the list widget and then asks its loader for a
 * page. The update and refresh-complete methods act only when their tab is current, so both lists
 * can load together while only the visible one is drawn. A static handler lets other code post
 * message 1 through sendUpdateMessage.
 */
package com.baidu.lbs.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.lbs.adapter.NewRemindAdapter;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.loader.DealtRemindLoadListener;
import com.baidu.lbs.loader.DealtRemindLoader;
import com.baidu.lbs.loader.UndealtRemindLoadListener;
import com.baidu.lbs.loader.UndealtRemindLoader;
import com.baidu.lbs.manager.OrderListener;
import com.baidu.lbs.manager.PrinterManager;
import com.baidu.lbs.manager.RemindCountListener;
import com.baidu.lbs.manager.RemindCountManager;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.widget.ListViewExPull;
import com.baidu.lbs.widget.LoadingListViewPull;
import com.baidu.lbs.widget.TitleTopComView;
import com.baidu.lbs.widget.TitleTopItemWrapView;

import java.util.List;

public class NewRemindFragment extends BaseFragment {

    final String TAG = NewRemindFragment.class.getName();

    /**
     * isLoading is a single flag for both lists; whichever load starts sets it, and each update
     * method passes it to the widget.
     */
    boolean isLoading = false;
    boolean isRefreshing = false;
    boolean hasError = false;
    boolean hasRemindError = false;
    boolean canLoadMoreOrders = true;
    boolean canLoadMoreReminds = true;


    /**
     * Page numbers handed to the loaders; reloadAll sets both back to 1.
     */
    int orderPage = 1;
    int remindPage = 1;

    /**
     * 0 selects the order tab and 1 the remind tab; updateOrderView, updateRemindView and the
     * refresh-complete methods check it before touching the shared widget.
     */
    int currentTab = 0;

    private View rootView;
    ListViewExPull listView;
    private LoadingListViewPull loadingListView;
    private TextView emptyText;

    private NewRemindAdapter adapter;

    private TitleTopComView titleView;
    View statusView;
    TextView statusText;
    View retryView;


    List<OrderInfo> newOrderList;
    List<OrderInfo> remindList;

    Context context;

    /**
     * Static, so the handler from the most recently set-up fragment receives sendUpdateMessage; it
     * stays null until onActivityCreated has run.
     */
    private static DuHandler handler;

    RemindCountManager newOrderManager;
    private PrinterManager remindManager;

    private UndealtRemindLoader newOrderLoader;
    private DealtRemindLoader remindLoader;


    private View.OnClickListener clickListener = new NewRemindClickListener(this);

    private TitleTopItemWrapView.OnTitleSelectedListener titleSelectedListener = new NewRemindTitleSelectedListener(this);

    private com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ListView> refreshListener
            = new NewRemindRefreshListener(this);

    private ListViewExPull.OnLoadMoreListener loadMoreListener
            = new NewRemindLoadMoreListener(this);

    private UndealtRemindLoadListener newOrderCallback
            = new NewOrderLoadCallback(this);

    private DealtRemindLoadListener remindCallback = new RemindLoadCallback(this);

    /**
     * Marks loading and redraws tab 0 with the last error flag before the request starts, so the
     * widget shows its loading state, then requests orderPage.
     */
    final void loadNewOrders() {
        isLoading = true;
        updateOrderView(hasError);
        newOrderLoader.load(orderPage);
    }

    /**
     * When tab 1 is showing this does nothing, so an order result cannot replace the remind list
     * in the shared adapter; refresh() applies the copied flags.
     */
    final void updateOrderView(boolean isError) {
        if (currentTab == 0) {
            adapter.setGroup(newOrderList);
            loadingListView.setCanLoadMore(canLoadMoreOrders);
            loadingListView.setIsLoading(isLoading);
            loadingListView.setIsRefreshing(isRefreshing);
            loadingListView.setIsError(isError);
            loadingListView.refresh();
        }
    }

    final void updateRemindView(boolean isError) {
        if (currentTab == 1) {
            adapter.setGroup(remindList);
            loadingListView.setCanLoadMore(canLoadMoreReminds);
            loadingListView.setIsLoading(isLoading);
            loadingListView.setIsRefreshing(isRefreshing);
            loadingListView.setIsError(isError);
            loadingListView.refresh();
        }
    }

    /**
     * Same steps as loadNewOrders for the remind tab, using hasRemindError and remindPage.
     */
    final void loadReminds() {
        isLoading = true;
        updateRemindView(hasRemindError);
        remindLoader.load(remindPage);
    }

    void showLoadingStatus() {
        statusText.setText(R.string.loading);
        statusView.setVisibility(View.VISIBLE);
    }

    /**
     * Starts both loads from page 1, so both tabs get a fresh first page even though only one is
     * visible.
     */
    final void reloadAll() {
        orderPage = 1;
        remindPage = 1;
        loadNewOrders();
        loadReminds();
    }

    // Loads the next page of every list that still has more.
    void loadMore() {
        if (canLoadMoreOrders) {
            loadNewOrders();
        }
        if (canLoadMoreReminds) {
            loadReminds();
        }
    }

    /**
     * Ends the pull-to-refresh animation only for tab 0, so an order result arriving late does not
     * end a refresh the user started on tab 1.
     */
    void completeOrderRefresh() {
        if (currentTab == 0) {
            listView.onRefreshComplete();
        }
    }

    // Shows the number of new reminds in the status bar, hidden when there are none.
    void updateStatusView() {
        // The count is read from RemindCountManager's static getter, not from either list.
        int count = RemindCountManager.getNewRemindCount();
        Resources resources = context.getResources();
        String prefix = resources.getString(R.string.you_have);
        // count_new_remind is a format string filled with the count; for a count of 3 the text is
        // the you_have string followed by that string formatted with 3.
        String countText = String.format(resources.getString(R.string.count_new_remind), count);
        StringBuffer buffer = new StringBuffer().append(prefix).append(countText);
        statusText.setText(buffer.toString());
        // The text is set even for 0, but INVISIBLE hides it while keeping its layout space.
        if (count == 0) {
            statusView.setVisibility(View.INVISIBLE);
        } else {
            statusView.setVisibility(View.VISIBLE);
        }
    }

    void completeRemindRefresh() {
        if (currentTab == 1) {
            listView.onRefreshComplete();
        }
    }

    /**
     * Both count listeners are registered in onActivityCreated and removed in onDestroy.
     */
    private RemindCountListener countCallback = new NewOrderCountCallback(this);

    private OrderListener remindCountCallback = new RemindCountCallback(this);


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating with a null parent means the root view's layout_* attributes from the XML are
        // not applied.
        rootView = inflater.inflate(R.layout.fragment_new_remind, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The application context is used for resources and inflation throughout this method.
        context = DuApp.getAppContext();

        statusView = rootView.findViewById(R.id.new_remind_status);
        statusText = (TextView) rootView.findViewById(R.id.new_remind_status_tv);
        statusView.setOnClickListener(clickListener);

        titleView = (TitleTopComView) rootView.findViewById(R.id.new_remind_title);
        titleView.setOnTitleSelectedListener(titleSelectedListener);
        // Two titles, the first from not_deal and the second from dealed.
        String[] content = new String[] {
                context.getResources().getString(R.string.not_deal),
                context.getResources().getString(R.string.dealed)
        };
        titleView.setTitle(content);
        

        loadingListView = (LoadingListViewPull) rootView.findViewById(R.id.loading_list_view);
        listView = loadingListView.getListView();
        listView.setOnRefreshListener(refreshListener);

        adapter = new NewRemindAdapter(context);
        listView.setAdapter(adapter);
        // Top padding with clipToPadding off lets rows scroll into the padded area instead of
        // being cut off at it.
        int padding = (int) getResources().getDimension(R.dimen.common_interval_32);
        listView.getRefreshableView().setPadding(0, padding, 0, 0);
        listView.getRefreshableView().setClipToPadding(false);

        View loadMoreView = View.inflate(context, R.layout.list_load_more, null);
        listView.setLoadMoreView(loadMoreView);
        // Starts with load-more enabled; the per-tab canLoadMore flags are later given to
        // loadingListView by the update methods.
        listView.setCanLoadMore(true);
        listView.setOnLoadMoreListener(loadMoreListener);

        View loadingView = View.inflate(context, R.layout.list_loading, null);
        loadingListView.setLoadingView(loadingView);

        View emptyView = View.inflate(context, R.layout.list_empty, null);
        emptyText = (TextView) emptyView.findViewById(R.id.empty_tv);
        Drawable icon = context.getResources().getDrawable(R.drawable.icon_empty_new_order);
        // setCompoundDrawables uses the drawable's own bounds, so without setBounds the icon would
        // have empty bounds and not be drawn.
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        emptyText.setCompoundDrawables(null, icon, null, null);
        emptyText.setText(R.string.empty_new_remind);
        loadingListView.setEmptyView(emptyView);

        View errorView = View.inflate(context, R.layout.list_error, null);
        retryView = errorView.findViewById(R.id.retry);
        // The retry button and the status bar share clickListener.
        retryView.setOnClickListener(clickListener);
        loadingListView.setErrorView(errorView);

        handler = new DuHandler(this);

        newOrderManager = RemindCountManager.getInstance();
        remindManager = PrinterManager.getInstance();


        newOrderLoader = new UndealtRemindLoader();
        remindLoader = new DealtRemindLoader();

        // These four registrations are undone in onDestroy in the same pairs; a listener added
        // here and not removed there would stay attached to the manager or loader after the
        // fragment is gone.
        newOrderManager.addListener(countCallback);
        remindManager.addListener(remindCountCallback);

        newOrderLoader.addListener(newOrderCallback);
        remindLoader.addListener(remindCallback);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The managers come from getInstance and outlive the fragment, so removing the listeners
        // stops them calling into a destroyed fragment.
        newOrderManager.removeListener(countCallback);
        remindManager.removeListener(remindCountCallback);

        newOrderLoader.removeListener(newOrderCallback);
        remindLoader.removeListener(remindCallback);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads both tabs on resume only while isShowing from the base class is true.
        if (isShowing()) {
            reloadAll();
        }
    }

    @Override
    public final void onShow() {
        super.onShow();
        // Reloads only when the order list is null or empty, so returning to the screen keeps
        // loaded data; the remind list is not checked.
        if (newOrderList == null || newOrderList.size() == 0) {
            reloadAll();
        }
    }

    /**
     * Posts message 1 to the handler, or does nothing when no fragment has reached
     * onActivityCreated yet.
     */
    public static void sendUpdateMessage() {
        if (handler != null) {
            handler.sendEmptyMessage(1);
        }
    }

}
