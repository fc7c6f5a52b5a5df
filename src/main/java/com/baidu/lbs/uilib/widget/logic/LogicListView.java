/*
 * Binds the paged loading of LogicNetView to a pull-to-refresh list whose adapter comes from
 * getAdapter. Pulls arrive through LogicListViewRefreshListener as refreshData or getData, and
 * getData also shows the loading view. Each refreshUI callback hides the loading view and ends the
 * pull. On success the accumulated list becomes the adapter's group, and canLoadMore with
 * allowPullFromStart chooses the pull mode.
 */
package com.baidu.lbs.uilib.widget.logic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public abstract class LogicListView<T> extends LogicListViewPull<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This initializer runs after the superclass constructors and before init, so the listener
     * exists when init registers it.
     */
    private OnRefreshListener2<ListView> mOnRefreshListener = new LogicListViewRefreshListener(this);
    private BaseGroupAdapter mAdapter;

    public LogicListView(Context context) {
        super(context);
        init();
    }

    public LogicListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // When PatchProxy.isSupport reports a redirect, PatchProxy.accessDispatch runs in place of
        // the body and the body is skipped; the other methods with this guard work the same way.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 732, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 732, new Class[0], Void.TYPE);
            return;
        }
        getListView().demo();
        getListView().setOnRefreshListener(this.mOnRefreshListener);
        // getAdapter is called during construction, so a subclass's override runs before that
        // subclass's own field initializers. It must not return null, because changeAdapter and
        // refreshUISuccess call methods on the stored adapter.
        this.mAdapter = getAdapter();
        getListView().setAdapter(this.mAdapter);
    }

    public boolean allowPullFromStart() {
        return false;
    }

    public void changeAdapter(BaseGroupAdapter adapter) {
        if (PatchProxy.isSupport(new Object[]{adapter}, this, changeQuickRedirect, false, 731, new Class[]{BaseGroupAdapter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapter}, this, changeQuickRedirect, false, 731, new Class[]{BaseGroupAdapter.class}, Void.TYPE);
            return;
        }
        // The items are read from the old adapter before the swap and given to the new one
        // afterwards, so the shown items survive. The page number and the superclass list are left
        // untouched.
        List group = this.mAdapter.getGroup();
        this.mAdapter = adapter;
        getListView().setAdapter(this.mAdapter);
        this.mAdapter.setGroup(group);
    }

    public abstract BaseGroupAdapter getAdapter();

    @Override
    public void getData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 734, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 734, new Class[0], Void.TYPE);
            return;
        }
        // showLoading does nothing while a pull is in progress, so a pull, which reaches here
        // through refreshData, shows no loading view.
        super.getData();
        showLoading();
    }

    @Override
    public void refreshData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 733, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 733, new Class[0], Void.TYPE);
        } else {
            super.refreshData();
        }
    }

    @Override
    public void refreshUICancel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 737, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 737, new Class[0], Void.TYPE);
            return;
        }
        // A cancel is handled like a failure: refresh(true) shows the error view only when there
        // are no items. With no items the pull is then disabled, so loading again needs a direct
        // call to getData or refreshData.
        hideLoading();
        getListView().onRefreshComplete();
        refresh(true);
        if (getListItemCount() == 0) {
            getListView().setMode(PullToRefreshBase.Mode.DISABLED);
        }
    }

    @Override
    public void refreshUIFail(int errno, String errMsg, Throwable e) {
        if (PatchProxy.isSupport(new Object[]{new Integer(errno), errMsg, e}, this, changeQuickRedirect, false, 736, new Class[]{Integer.TYPE, String.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(errno), errMsg, e}, this, changeQuickRedirect, false, 736, new Class[]{Integer.TYPE, String.class, Throwable.class}, Void.TYPE);
            return;
        }
        // Handled the same as a cancel; errno, errMsg and e are not used here.
        hideLoading();
        getListView().onRefreshComplete();
        refresh(true);
        if (getListItemCount() == 0) {
            getListView().setMode(PullToRefreshBase.Mode.DISABLED);
        }
    }

    @Override
    public void refreshUISuccess(List list, boolean canLoadMore) {
        if (PatchProxy.isSupport(new Object[]{list, new Byte(canLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 735, new Class[]{List.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, new Byte(canLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 735, new Class[]{List.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        hideLoading();
        getListView().onRefreshComplete();
        // mList holds every page loaded since the last refreshData, so after a next page the
        // adapter gets the earlier items plus the new ones.
        this.mAdapter.setGroup(list);
        refresh(false);
        // Example: with the default false, canLoadMore true gives PULL_FROM_END and false gives
        // DISABLED. An override returning true gives BOTH or PULL_FROM_START instead.
        if (allowPullFromStart()) {
            if (canLoadMore) {
                getListView().setMode(PullToRefreshBase.Mode.BOTH);
                return;
            } else {
                getListView().setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                return;
            }
        }
        if (canLoadMore) {
            getListView().setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        } else {
            getListView().setMode(PullToRefreshBase.Mode.DISABLED);
        }
    }
}
