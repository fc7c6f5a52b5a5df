/*
 * Holds the paging state for a network-backed list view and drives the request cycle. getData
 * passes the current page number and a LogicNetViewCallback to the abstract sendRequest, and that
 * callback parses the answer and calls dealResponseData and a refreshUI method. dealResponseData
 * appends each page to mList and compares its size with the reported total. It advances mPageNo
 * only while more items remain, and refreshData restarts from page 1 with a new callback.
 */
package com.baidu.lbs.uilib.widget.logic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

public abstract class LogicNetView<T> extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    String mDataKey;
    String mErrmsgKey;
    String mErrnoKey;
    NetParseTypeEnum mParseType;
    /**
     * The current callback. LogicNetViewCallback compares itself with this field and ignores any
     * answer once it has been replaced.
     */
    JsonCallback mCallback;
    List mList = new ArrayList();
    boolean mCanLoadMore = false;
    /**
     * The page the next getData requests. It starts at 1 and grows by one for each successful page
     * that still leaves more items.
     */
    private int mPageNo = 1;

    public abstract List extractResponseData(T response);

    public abstract int extractResponseTotalCount(T response);

    public abstract void refreshUICancel();

    public abstract void refreshUIFail(int errno, String errMsg, Throwable e);

    public abstract void refreshUISuccess(List list, boolean canLoadMore);

    public abstract void sendRequest(int pageNo, JsonCallback callback);

    public LogicNetView(Context context) {
        super(context);
        this.mErrnoKey = "";
        this.mErrmsgKey = "";
        this.mDataKey = "";
        init();
    }

    public LogicNetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mErrnoKey = "";
        this.mErrmsgKey = "";
        this.mDataKey = "";
        init();
    }

    private void createResponseHandler() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 757, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 757, new Class[0], Void.TYPE);
        } else {
            this.mCallback = new LogicNetViewCallback(this);
        }
    }

    final void dealResponseData(T data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 759, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 759, new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // A null response changes nothing, not even mCanLoadMore, which keeps its value from the
        // previous page.
        if (data != null) {
            List extractResponseData = extractResponseData(data);
            if (extractResponseData != null) {
                this.mList.addAll(extractResponseData);
            }
            int extractResponseTotalCount = extractResponseTotalCount(data);
            // Example: 20 items held plus a page of 20 more, with a total of 45, gives 40 < 45, so
            // more can load and mPageNo goes from 2 to 3. A total of 40 stops paging and leaves
            // mPageNo as it is.
            if (this.mList.size() >= extractResponseTotalCount) {
                this.mCanLoadMore = false;
            } else {
                this.mCanLoadMore = true;
            }
            if (this.mCanLoadMore) {
                this.mPageNo++;
            }
        }
    }

    // Resolves the response type from the type argument of the subclass's generic superclass.
    final Class<T> getGenericClass() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 760, new Class[0], Class.class)) {
            return (Class) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 760, new Class[0], Class.class);
        }
        // This works only when the runtime class directly extends a generic superclass with a
        // concrete class as its first type argument, such as class X extends LogicListView<Resp>.
        // Otherwise one of the casts here throws.
        return (Class) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 758, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 758, new Class[0], Void.TYPE);
            return;
        }
        // These getters can be overridden but run from the constructor, before a subclass's field
        // initializers, so overrides should return constants.
        this.mParseType = getParseType();
        this.mErrnoKey = getErrnoKey();
        this.mErrmsgKey = getErrmsgKey();
        this.mDataKey = getDataKey();
        createResponseHandler();
    }

    public void getData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 756, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 756, new Class[0], Void.TYPE);
        } else {
            sendRequest(this.mPageNo, this.mCallback);
        }
    }

    public String getDataKey() {
        return "data";
    }

    public String getErrmsgKey() {
        return "errmsg";
    }

    public String getErrnoKey() {
        return "errno";
    }

    public NetParseTypeEnum getParseType() {
        return NetParseTypeEnum.DATA;
    }

    /**
     * In FULL mode the callback always passes 0, so this default accepts every answer, even one
     * that failed to parse. An override can inspect response instead.
     */
    public boolean isSuccess(int errno, T response) {
        return errno == 0;
    }

    public void refreshData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 755, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 755, new Class[0], Void.TYPE);
            return;
        }
        // The page and the list are reset before the request, so the next success replaces the
        // shown items instead of extending them. A new callback is made for it, so an answer to a
        // request sent before (another filter's, say) is dropped and not added to them.
        this.mPageNo = 1;
        this.mList.clear();
        createResponseHandler();
        getData();
    }

    /**
     * DATA parses only the object under the data key and reads errno and errmsg beside it; FULL
     * parses the whole body as the response type.
     */
    public enum NetParseTypeEnum {
        DATA,
        FULL;

        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
