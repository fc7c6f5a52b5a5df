/*
 * Base list view for paged network lists. It reads responses with errno, errmsg and data fields,
 * counts errno 0 as success, and supplies its own empty, error and loading views. Subclasses
 * provide the empty text, the empty drawable and the actual request through onSendRequest, and
 * sendRequest records the page number before delegating. init dereferences the text view and retry
 * button captured by createEmptyView and createErrorView, so both create methods must have run by
 * the time a constructor calls init. Failures are mapped to a toast by cause, and tapping retry
 * calls refreshData.
 */
package com.baidu.lbs.widget.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.uilib.widget.logic.LogicListView;
import com.baidu.lbs.uilib.widget.logic.LogicNetView;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.widget.netstateview.BasicNetView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.util.List;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;

public abstract class ComLogicListView<T> extends LogicListView<T> {

    /**
     * Set by sendRequest and read in refreshUISuccess to detect a first-page result.
     */
    private int mPageNo;
    private JsonCallback mCallback;
    private Button mRetryBtn;
    private TextView mEmptyTv;
    private ImageView mImageView;
    /**
     * Field initializers run after the super constructor returns and before the constructor body,
     * so this listener exists when init attaches it to the retry button.
     */
    private View.OnClickListener mOnRetryClickListener = new RetryClickListener(this);
    public static ChangeQuickRedirect changeQuickRedirect;

    public ComLogicListView(Context context) {
        super(context);
        init();
    }

    public ComLogicListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7366, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7366, new Class[0], Void.TYPE);
        } else {
            // Top padding combined with clipToPadding false lets rows scroll through the padding
            // area instead of being cut off at its edge.
            int padding = (int) getResources().getDimension(R.dimen.com_list_padding_top);
            ((ListView)this.getListView().getRefreshableView()).setPadding(0, padding, 0, 0);
            ((ListView)this.getListView().getRefreshableView()).setClipToPadding(false);
            this.mEmptyTv.setText(this.getEmptyText());
            int resId = this.getEmptyDrawableResid();
            // Both -1 and 0 mean the subclass has no drawable, which leaves the image view as
            // createEmptyView built it.
            if (resId != -1 && resId != 0) {
                this.setEmptyDrawableResid(resId);
            }

            ((ListView)this.getListView().getRefreshableView()).setSelector(R.drawable.trade_statement_calendar_open_bg);
            ((ListView)this.getListView().getRefreshableView()).setDivider((Drawable)null);
            this.mRetryBtn.setOnClickListener(this.mOnRetryClickListener);
        }
    }

    public abstract String getEmptyText();

    public abstract int getEmptyDrawableResid();

    public void setEmptyText(String emptyText) {
        if (PatchProxy.isSupport(new Object[]{emptyText}, this, changeQuickRedirect, false, 7365, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{emptyText}, this, changeQuickRedirect, false, 7365, new Class[]{String.class}, Void.TYPE);
        } else {
            this.mEmptyTv.setText(emptyText);
        }

    }

    public void setEmptyText(int resId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 7364, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 7364, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.mEmptyTv.setText(resId);
        }

    }

    /**
     * Makes the image view visible and replaces its drawable; resId is resolved directly by
     * ContextCompat.getDrawable, so it must name a drawable resource.
     */
    public void setEmptyDrawableResid(int resId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 7363, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 7363, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            Drawable drawable = ContextCompat.getDrawable(mContext, resId);
            this.mImageView.setVisibility(VISIBLE);
            this.mImageView.setImageDrawable(drawable);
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
     * parseData is ignored: any errno other than 0 counts as a failure, even when a payload is
     * present.
     */
    public boolean isSuccess(int errno, T parseData) {
        return errno == 0;
    }

    /**
     * Final, so subclasses cannot skip capturing mEmptyTv and mImageView, which init and the
     * setters use.
     */
    public final View createEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7371, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7371, new Class[0], View.class);
        } else {
            BasicNetView netView = new BasicNetView.Builder()
                    .setDrawable(ContextCompat.getDrawable(mContext, R.drawable.order_notice_list_empty))
                    .build(mContext);
            this.mEmptyTv = netView.getTextView();
            this.mImageView = netView.getImageView();
            return netView;
        }
    }

    /**
     * Captures the retry button so that init can attach the retry listener to it.
     */
    public final View createErrorView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7372, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7372, new Class[0], View.class);
        } else {
            BasicNetView netView = new BasicNetView.Builder()
                    .setButtonText(getResources().getString(R.string.com_list_retry))
                    .setTipText(getResources().getString(R.string.com_list_error_tip))
                    .setDrawable(ContextCompat.getDrawable(mContext, R.drawable.com_list_error))
                    .build(mContext);
            this.mRetryBtn = netView.getButton();
            return netView;
        }
    }

    public final View createLoadingView() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7370, new Class[0], View.class)?(View)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7370, new Class[0], View.class):View.inflate(this.mContext, R.layout.loading_normal_view, null);
    }

    /**
     * The first-page check relies on mPageNo from the most recent sendRequest; for later pages
     * only the base class update runs.
     */
    public void refreshUISuccess(List dataList, boolean hasMore) {
        if (PatchProxy.isSupport(new Object[]{dataList, new Byte(hasMore ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 7368, new Class[]{List.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dataList, new Byte(hasMore ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 7368, new Class[]{List.class, Boolean.TYPE}, Void.TYPE);
        } else {
            super.refreshUISuccess(dataList, hasMore);
            // For page 1, stackFromBottom is switched on if it is off and then switched off again,
            // so it is false after every first-page result.
            if (this.mPageNo == 1) {
                if (!((ListView)this.getListView().getRefreshableView()).isStackFromBottom()) {
                    ((ListView)this.getListView().getRefreshableView()).setStackFromBottom(true);
                }

                ((ListView)this.getListView().getRefreshableView()).setStackFromBottom(false);
            }
        }

    }

    /**
     * ConnectTimeoutException and HttpHostConnectException are both IOException subclasses, so
     * they must be tested first. A timeout shows net_time_out, a refused connection or any other
     * IOException shows net_error, any other throwable shows unknown_error, and a null throwable
     * shows errmsg.
     */
    public void refreshUIFail(int errno, String errmsg, Throwable e) {
        if (PatchProxy.isSupport(new Object[]{new Integer(errno), errmsg, e}, this, changeQuickRedirect, false, 7369, new Class[]{Integer.TYPE, String.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(errno), errmsg, e}, this, changeQuickRedirect, false, 7369, new Class[]{Integer.TYPE, String.class, Throwable.class}, Void.TYPE);
        } else {
            super.refreshUIFail(errno, errmsg, e);
            if (e instanceof ConnectTimeoutException) {
                AlertMessage.show(R.string.net_time_out);
            } else if (e instanceof HttpHostConnectException) {
                AlertMessage.show(R.string.net_error);
            } else if (e instanceof IOException) {
                AlertMessage.show(R.string.net_error);
            } else if (e != null) {
                AlertMessage.show(R.string.unknown_error);
            } else {
                AlertMessage.show(errmsg);
            }
        }

    }

    /**
     * Left empty, so a cancelled request changes nothing on screen and the base class is not
     * called.
     */
    public void refreshUICancel() {
    }

    /**
     * mPageNo is stored before onSendRequest, so refreshUISuccess sees this page even if the
     * callback completes during that call.
     */
    public void sendRequest(int pageNo, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pageNo), callback}, this, changeQuickRedirect, false, 7367, new Class[]{Integer.TYPE, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(pageNo), callback}, this, changeQuickRedirect, false, 7367, new Class[]{Integer.TYPE, JsonCallback.class}, Void.TYPE);
        } else {
            this.mPageNo = pageNo;
            this.onSendRequest(pageNo, callback);
            this.mCallback = callback;
        }

    }

    /**
     * Subclasses issue the actual request for pageNo; its result reaches the base class through
     * callback.
     */
    public abstract void onSendRequest(int pageNo, JsonCallback callback);

    /**
     * A static nested class that holds an explicit reference to the list, and each tap reloads the
     * data through refreshData.
     */
    public static class RetryClickListener implements View.OnClickListener {

        public static ChangeQuickRedirect changeQuickRedirect;

        final ComLogicListView listView;

        RetryClickListener(ComLogicListView logicListView) {
            this.listView = logicListView;
        }

        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7362, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 7362, new Class[]{View.class}, Void.TYPE);
            } else {
                this.listView.refreshData();
            }
        }
    }
}
