/*
 * Base for dish list screens: it inflates a subclass layout, wires a drag-to-sort list to a
 * subclass adapter, and drives a title bar that switches between a default mode and a sort mode.
 * onCreateView runs initData, then builds the list and stores the adapter, then sets up the title
 * bar, then registers a connectivity receiver that shows or hides a network error view, which
 * onDestroy unregisters. Subclasses supply the layout, title, adapter, header content and list
 * request, and report request progress through setBeforeLoad, setLoadSuccess and setLoadFail. Each
 * non-empty concrete method first asks PatchProxy whether a patch claims it and, if so, returns
 * the patched result instead of running its own body.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_supplier;

import com.baidu.lbs.commercialism.R;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.base.BaseFragment;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.TitleTopView;
import com.baidu.lbs.widget.product.DishSortLoadingListView;
import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mobeta.android.dslv.DragSortListView;

/**
 * 商品相关Fragment的公共父类
 */
public abstract class BaseDishFragment<T> extends BaseFragment {

    /**
     * Static patch hook handed to PatchProxy in every guarded method; when isSupport reports a
     * patch, the method delegates to accessDispatch and skips the rest of its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Header row inflated in setDragListView; it is attached to the list only with edit
     * permission, but showListViewHeader and hideListViewHeader adjust its padding either way.
     */
    private View mHeaderView;

    /**
     * Set from getAdapter() inside onCreateView before initTitleBar runs, because
     * setDefaultTitleMode calls setMode on it.
     */
    protected BaseDishAdapter<T> mAdapter;

    /**
     * The sortable list inside mLoadingListView; stays null until onCreateView, which onResume
     * checks before requesting data.
     */
    protected DragSortListView mdragListView;

    protected DishSortLoadingListView mLoadingListView;

    protected TitleTopView mDishTitle;

    /**
     * Application context from DuApp, used to inflate the header, register and unregister the
     * connectivity receiver, and log statistics events.
     */
    protected Context mContext;

    protected Gson gson = new Gson();
    /**
     * Network error view toggled by mReceiver on each connectivity broadcast.
     */
    View mNetView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3346, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3346, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        mContext = DuApp.getAppContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3347, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3347, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Inflated with a null root, so the layout root's own layout params are not resolved
        // against container.
        mContentView = inflater.inflate(getLayout(), null);
        // initData runs first so getAdapter() and setListViewHeader can rely on subclass state;
        // setDragListView must come before initTitleBar because the default title mode writes to
        // mAdapter.
        initData();
        setDragListView(getAdapter());
        initTitleBar();
        setNetError();
        return mContentView;
    }

    /**
     * 子类负责初始化数据
     */
    public abstract void initData();

    /**
     * 子类返回布局文件的R.layout
     */
    public abstract int getLayout();

    /**
     * 子类返回标题文字
     */
    public abstract String getTitleText();

    /**
     * 子类返回Adapter实例
     */
    public abstract BaseDishAdapter<T> getAdapter();

    /**
     * 设置列表默认头布局
     */
    public abstract void setListViewHeader(View headerView);

    /**
     * 获取商品列表
     */
    public abstract void getDishRequest();

    public void initTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3348, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3348, new Class[0], Void.TYPE);
            return;
        }
        mDishTitle = (TitleTopView) mContentView.findViewById(R.id.dish_title);
        mDishTitle.setTitle(getTitleText());
        // The sort button starts hidden; setLoadSuccess reveals it only once the adapter has
        // items, while its enabled state follows the edit permission.
        mDishTitle.hideRightView();
        if (ShopInfoDetailManager.getInstance().canEditDish()) {
            mDishTitle.setRightViewEnabled(true);
        } else {
            mDishTitle.setRightViewEnabled(false);
        }
        setDefaultTitleMode();
    }

    /**
     * Builds the list from the loading wrapper: header, padding, drag callbacks, loading and error
     * views, retry action, and finally the adapter.
     */
    private void setDragListView(BaseDishAdapter<T> adapter) {
        if (PatchProxy.isSupport(new Object[]{adapter}, this, changeQuickRedirect, false, 3354, new Class[]{BaseDishAdapter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapter}, this, changeQuickRedirect, false, 3354, new Class[]{BaseDishAdapter.class}, Void.TYPE);
            return;
        }
        mLoadingListView = (DishSortLoadingListView) mContentView.findViewById(R.id.dish_sort_listview);
        mdragListView = mLoadingListView.getSortListView();
        mdragListView.setDivider(null);
        mHeaderView = View.inflate(mContext, R.layout.item_dish_sort_header, null);
        // The subclass fills the header before it is attached.
        setListViewHeader(mHeaderView);
        if (ShopInfoDetailManager.getInstance().canEditDish()) {
            mdragListView.addHeaderView(mHeaderView);
        }
        int padding = (int) getResources().getDimension(R.dimen.page_padding_vertical);
        mdragListView.setPadding(0, padding, 0, padding);
        // Top and bottom padding with clipping off lets rows scroll through the padded area
        // instead of being cut at its edge.
        mdragListView.setClipToPadding(false);

        mdragListView.setDropListener(onDrop);
        mdragListView.setDragScrollProfile(ssProfile);

        mLoadingListView.setLoadingView();
        mLoadingListView.setErrorView();
        if (mLoadingListView.getErrorRetryView() != null) {
            // Retry on the error view repeats the subclass request.
            mLoadingListView.getErrorRetryView().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (PatchProxy.isSupport(new Object[]{arg0}, this, changeQuickRedirect, false, 3342, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{arg0}, this, changeQuickRedirect, false, 3342, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    getDishRequest();
                }
            });
        }

        mAdapter = adapter;
        // Whenever the adapter reports completion, the list is fetched again through the subclass
        // request.
        mAdapter.setOnCompleteListener(new BaseDishAdapter.OnCompleteListener() {

            @Override
            public void onComplete() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3343, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3343, new Class[0], Void.TYPE);
                    return;
                }
                getDishRequest();
            }
        });
        mdragListView.setAdapter(mAdapter);
    }

    private void setNetError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3349, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3349, new Class[0], Void.TYPE);
            return;
        }
        mNetView = mContentView.findViewById(R.id.network_error_lay);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered on the application context, so onDestroy must unregister on that same
        // context.
        mContext.registerReceiver(mReceiver, filter);
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context arg0, Intent intent) {
            if (PatchProxy.isSupport(new Object[]{arg0, intent}, this, changeQuickRedirect, false, 3337, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0, intent}, this, changeQuickRedirect, false, 3337, new Class[]{Context.class, Intent.class}, Void.TYPE);
                return;
            }
            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm.getActiveNetworkInfo();
                // A null NetworkInfo means there is no active network, so the error view is shown;
                // an active but unavailable network also shows it.
                if (info != null && info.isAvailable()) {
                    Util.hideView(mNetView);
                } else {
                    Util.showView(mNetView);
                }
            }
        }
    };

    /**
     * 初始化默认标题栏
     */
    final void setDefaultTitleMode() {
        // Default mode: adapter mode "default", empty left text with a back arrow, right button
        // labelled for sorting, header shown at full height.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3353, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3353, new Class[0], Void.TYPE);
            return;
        }
        mAdapter.setMode("default");
        mDishTitle.setLeftText("");
        mDishTitle.setLeftImageRes(R.drawable.icon_return);
        mDishTitle.setRightText(R.string.dish_sort);
        showListViewHeader();
        mDishTitle.setOnLeftClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3340, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 3340, new Class[]{View.class}, Void.TYPE);
                } else {
                    // Back finishes the hosting activity.
                    getActivity().finish();
                }
            }
        });
        mDishTitle.setOnRightClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3341, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 3341, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The subclass hook runs before the title bar switches to sort mode.
                onSortClick();
                setSortTitleMode();
            }
        });
    }

    /**
     * 重写。进入排序标题栏的操作。比如设置Title，设置代码埋点
     */
    public void onSortClick() {
    }

    /**
     * 初始化排序标题栏
     */
    final void setSortTitleMode() {
        // Sort mode: adapter mode "sort", cancel icon and text on the left, finish on the right,
        // header pushed out of view.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3350, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3350, new Class[0], Void.TYPE);
            return;
        }
        mAdapter.setMode("sort");
        mDishTitle.setLeftImageRes(R.drawable.icon_cancel_selector);
        mDishTitle.setLeftText(R.string.dish_cancel);
        mDishTitle.setRightText(R.string.dish_finish);
        hideListViewHeader();
        mDishTitle.setOnLeftClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3338, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 3338, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Cancel, unlike finish, also calls getDishRequest after returning to default
                // mode.
                setDefaultTitleMode();
                getDishRequest();
            }
        });
        mDishTitle.setOnRightClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3339, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 3339, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Finish runs the subclass hook first, then returns to default mode without a new
                // request.
                onSortDoneClick();
                setDefaultTitleMode();
            }
        });
    }

    /**
     * 重写。完成排序标题栏的操作。比如设置Title，设置代码埋点
     */
    public void onSortDoneClick() {
    }

    private void showListViewHeader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3352, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3352, new Class[0], Void.TYPE);
            return;
        }
        // Restores the header by clearing the negative top padding set in hideListViewHeader.
        Util.showView(mHeaderView);
        mHeaderView.setPadding(0, 0, 0, 0);
    }

    private void hideListViewHeader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3351, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3351, new Class[0], Void.TYPE);
            return;
        }
        // The header stays visible; a top padding of minus its height shifts its content up out of
        // its bounds, e.g. a 120px header gets top padding -120. If the header has not been laid
        // out yet, getHeight() is 0 and nothing moves.
        Util.showView(mHeaderView);
        mHeaderView.setPadding(0, mHeaderView.getHeight() * -1, 0, 0);
    }

    /**
     * Called when a drag ends: moves the item at position from to position to within the adapter
     * and logs a statistics event.
     */
    private DragSortListView.DropListener onDrop = new DragSortListView.DropListener() {

        @Override
        public void drop(int from, int to) {
            if (PatchProxy.isSupport(new Object[]{from, to}, this, changeQuickRedirect, false, 3344, new Class[]{int.class, int.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{from, to}, this, changeQuickRedirect, false, 3344, new Class[]{int.class, int.class}, Void.TYPE);
                return;
            }
            // Read before removeItem so the item is captured while it still sits at position from.
            T item = (T) mAdapter.getItem(from);
            mAdapter.removeItem(from);
            mAdapter.insertItem(item, to);
            StatService.onEvent(mContext, "dish_manage", "排序动作");
        }
    };

    /**
     * Scroll speed while dragging near a list edge, where w is the normalized depth into the
     * drag-scroll region. Past 0.8 the speed is the item count divided by 0.001, i.e. count × 1000
     * (30 items give 30000); otherwise it grows linearly as 10 × w, so w = 0.5 gives 5.
     */
    private DragSortListView.DragScrollProfile ssProfile = new DragSortListView.DragScrollProfile() {

        @Override
        public float getSpeed(float w, long t) {
            if (PatchProxy.isSupport(new Object[]{w, new Long(t)}, this, changeQuickRedirect, false, 3345, new Class[]{float.class, long.class}, Float.TYPE)) {
                return ((Float) PatchProxy.accessDispatch(new Object[]{w, new Long(t)}, this, changeQuickRedirect, false, 3345, new Class[]{float.class, long.class}, Float.TYPE)).floatValue();
            } else if (w > 0.8f) {
                return mAdapter.getCount() / 0.001f;
            } else {
                return 10.0f * w;
            }
        }
    };

    public void setBeforeLoad() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3355, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3355, new Class[0], Void.TYPE);
            return;
        }
        // Setting the loading flag and clearing the error flag before refresh makes the wrapper
        // show its loading view.
        mLoadingListView.setIsLoading(true);
        mLoadingListView.setIsError(false);
        mLoadingListView.refresh();
    }


    public void setLoadSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3356, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3356, new Class[0], Void.TYPE);
            return;
        }
        // Both flags cleared, so refresh shows the list itself.
        mLoadingListView.setIsLoading(false);
        mLoadingListView.setIsError(false);
        mLoadingListView.refresh();
        // Sorting is offered only when there are items to sort; an empty or missing adapter hides
        // the button.
        if (mAdapter != null && mAdapter.getCount() > 0) {
            mDishTitle.showRightView();
        } else {
            mDishTitle.hideRightView();
        }
    }

    public void setLoadFail(String errMsg) {
        if (PatchProxy.isSupport(new Object[]{errMsg}, this, changeQuickRedirect, false, 3357, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{errMsg}, this, changeQuickRedirect, false, 3357, new Class[]{String.class}, Void.TYPE);
            return;
        }
        mLoadingListView.setIsLoading(false);
        // With the error flag set, refresh shows the error view, whose retry button repeats the
        // request.
        mLoadingListView.setIsError(true);
        mLoadingListView.refresh();
        // TextUtils.isEmpty covers null too, so a null or empty message switches to the error view
        // without a toast.
        if (!TextUtils.isEmpty(errMsg)) {
            AlertMessage.show(errMsg);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3359, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3359, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Pairs with the registration in setNetError; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        mContext.unregisterReceiver(mReceiver);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3358, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3358, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Reloads on each resume while the fragment is in the foreground; the null check skips the
        // request until onCreateView has built the list.
        if (getIsForeground() && mdragListView != null) {
            getDishRequest();
        }
    }

}
