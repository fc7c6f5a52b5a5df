/*
 * Base list view for network lists that uses the same errno, errmsg and data response shape as
 * ComLogicListView, but without top padding, page tracking or retry wiring. Its empty and loading
 * views are inflated from layouts, and its error view comes from the base class. init only adjusts
 * the inner ListView's padding, selector and divider. Subclasses supply the request in
 * onSendRequest, and when refreshUIFail runs its own body it always shows a toast chosen by the
 * thrown type.
 */
package com.baidu.lbs.widget.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.uilib.widget.logic.LogicListView;
import com.baidu.lbs.uilib.widget.logic.LogicNetView;
import com.baidu.lbs.util.AlertMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.util.List;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;

public abstract class ComUnLoadingListView<T> extends LogicListView<T> {

    private JsonCallback mCallback;
    public static ChangeQuickRedirect changeQuickRedirect;

    public ComUnLoadingListView(Context context) {
        super(context);
        this.init();
    }

    public ComUnLoadingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    /**
     * Sets zero padding with clipToPadding false, replaces the list selector with a drawable
     * resource, and removes the divider.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7373, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7373, new Class[0], Void.TYPE);
        } else {
            ((ListView)this.getListView().getRefreshableView()).setPadding(0, 0, 0, 0);
            ((ListView)this.getListView().getRefreshableView()).setClipToPadding(false);
            ((ListView)this.getListView().getRefreshableView()).setSelector(R.drawable.trade_statement_calendar_open_bg);
            ((ListView)this.getListView().getRefreshableView()).setDivider(null);
        }

    }

    public LogicNetView.NetParseTypeEnum getParseType() {
        return LogicNetView.NetParseTypeEnum.DATA;
    }

    public String getErrnoKey() {
        return "errno";
    }

    public String getErrmsgKey() {
        return "errmsg";
    }

    public String getDataKey() {
        return "data";
    }

    /**
     * parseData is not consulted; only errno 0 counts as success.
     */
    public boolean isSuccess(int errno, T parseData) {
        return errno == 0;
    }

    /**
     * Unlike in ComLogicListView, these create methods are not final, so subclasses may replace
     * any of the three views.
     */
    public View createEmptyView() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7379, new Class[0], View.class)?(View)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7379, new Class[0], View.class):View.inflate(this.mContext, R.layout.empty_normal_view, null);
    }

    /**
     * Uses the base class's error view, so no retry button is wired here.
     */
    public View createErrorView() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7380, new Class[0], View.class)?(View)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7380, new Class[0], View.class):super.createErrorView();
    }

    public View createLoadingView() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7378, new Class[0], View.class)?(View)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7378, new Class[0], View.class):View.inflate(this.mContext, R.layout.loading_normal_view, null);
    }

    /**
     * Adds nothing to the base class update beyond the PatchProxy check.
     */
    public void refreshUISuccess(List dataList, boolean hasMore) {
        if (PatchProxy.isSupport(new Object[]{dataList, new Byte(hasMore ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 7375, new Class[]{List.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dataList, new Byte(hasMore ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 7375, new Class[]{List.class, Boolean.TYPE}, Void.TYPE);
        } else {
            super.refreshUISuccess(dataList, hasMore);
        }

    }

    /**
     * There is no errmsg branch here: a failure with a null throwable also shows unknown_error, so
     * the message text is not shown. The timeout check must come before IOException because it is
     * an IOException subclass.
     */
    public void refreshUIFail(int errno, String errmsg, Throwable e) {
        if (PatchProxy.isSupport(new Object[]{new Integer(errno), errmsg, e}, this, changeQuickRedirect, false, 7376, new Class[]{Integer.TYPE, String.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(errno), errmsg, e}, this, changeQuickRedirect, false, 7376, new Class[]{Integer.TYPE, String.class, Throwable.class}, Void.TYPE);
        } else {
            super.refreshUIFail(errno, errmsg, e);
            if (e instanceof ConnectTimeoutException) {
                AlertMessage.show(R.string.net_time_out);
            } else if (e instanceof HttpHostConnectException) {
                AlertMessage.show(R.string.net_error);
            } else if (e instanceof IOException) {
                AlertMessage.show(R.string.net_error);
            } else {
                AlertMessage.show(R.string.unknown_error);
            }
        }

    }

    /**
     * Unlike in ComLogicListView, cancellation is passed on to the base class.
     */
    public void refreshUICancel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7377, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7377, new Class[0], Void.TYPE);
        } else {
            super.refreshUICancel();
        }

    }

    /**
     * No page number is kept here; the request goes straight to onSendRequest.
     */
    public void sendRequest(int pageNo, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pageNo), callback}, this, changeQuickRedirect, false, 7374, new Class[]{Integer.TYPE, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(pageNo), callback}, this, changeQuickRedirect, false, 7374, new Class[]{Integer.TYPE, JsonCallback.class}, Void.TYPE);
        } else {
            this.onSendRequest(pageNo, callback);
            this.mCallback = callback;
        }

    }

    public abstract void onSendRequest(int pageNo, JsonCallback callback);
}
