/*
 * A second-level commodity list for one category. It requests dishes or SKUs for categoryId page
 * by page, marks which entries are chosen and which are already added, and fills a
 * ChoosingCommodityLevel2Adapter. Callers store the category with setParams before a request. They
 * may also set the currently chosen commodity and the already chosen list, which
 * extractResponseData uses to flag entries. Once a non-null list is parsed, it hides loading and
 * calls level2DataGetNotify on the ChoosingCommodityActivity. UIListeners then get
 * list2notifyListener(false) on success and true on failure.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.CommodityInfo;
import com.baidu.lbs.net.type.CommodityListInfo;
import com.baidu.lbs.widget.list.ComUnLoadingListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChoosingCommodityLevel2ListView extends ComUnLoadingListView<CommodityListInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ChoosingCommodityLevel2ListView(Context context) {
        super(context);
    }

    public ChoosingCommodityLevel2ListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Category whose commodities are requested. It is set by setParams and sent with every page.
     */
    private String categoryId;
    /**
     * Commodity to mark as chosen in incoming pages. When it is null, each entry keeps the
     * is_chosen value it arrived with.
     */
    private CommodityInfo mCommodityInfo;
    /**
     * Commodities already added. Matching entries are shown disabled with the reason 已添加, and a
     * null or empty list disables nothing.
     */
    private List<CommodityInfo> mChosenCommodities;

    @Override
    public List extractResponseData(CommodityListInfo commodityListInfo) {
        List<CommodityInfo> commodityList = null;
        if (PatchProxy.isSupport(new Object[]{commodityListInfo}, this, changeQuickRedirect, false, 4046, new Class[]{CommodityListInfo.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{commodityListInfo}, this, changeQuickRedirect, false, 4046, new Class[]{CommodityListInfo.class}, List.class);
        }
        // A null list skips the adapter, hideLoading and the activity notification, and the method
        // returns null.
        if (commodityListInfo.list != null) {
            for (CommodityInfo commodityInfo1 : commodityListInfo.list) {
                // With mCommodityInfo set, the entries whose dish_id equals its dish_id become
                // chosen and all others are cleared. For example, chosen id A over entries A and B
                // gives A true and B false.
                if (mCommodityInfo != null) {
                    if (commodityInfo1.dish_id.equals(mCommodityInfo.dish_id)) {
                        commodityInfo1.is_chosen = true;
                    } else {
                        commodityInfo1.is_chosen = false;
                    }
                }
                if (mChosenCommodities != null && mChosenCommodities.size() > 0) {
                    for (CommodityInfo chosenCommodity : mChosenCommodities) {
                        // Stops at the first match. The entry's is_disabled and disabled_reason
                        // from the response are overwritten with 1 and 已添加.
                        if (chosenCommodity.dish_id.equals(commodityInfo1.dish_id)) {
                            commodityInfo1.is_disabled = 1;
                            commodityInfo1.disabled_reason = "已添加";
                            break;
                        }
                    }
                }
            }
            // Hands this page's list to the adapter through setGroup. mAdapter is assigned only in
            // getAdapter.
            mAdapter.setGroup(commodityListInfo.list);
            hideLoading();
            // Requires setChoosingCommodityActivity to have been called before the response
            // arrives.
            mChoosingCommodityActivity.level2DataGetNotify();
            commodityList = commodityListInfo.list;
        }
        return commodityList;
    }

    @Override
    public int extractResponseTotalCount(CommodityListInfo commodityListInfo) {
        // A null response counts as zero items.
        return null == commodityListInfo ? 0 : commodityListInfo.total;
    }

    private ChoosingCommodityLevel2Adapter mAdapter;

    @Override
    public BaseGroupAdapter getAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4045, new Class[0], BaseGroupAdapter.class)) {
            return (BaseGroupAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4045, new Class[0], BaseGroupAdapter.class);
        } else {
            if (null == mAdapter) {
                mAdapter = new ChoosingCommodityLevel2Adapter(mContext);
            }
            return mAdapter;
        }
    }

    @Override
    public void onSendRequest(int page, JsonCallback cb) {
        if (PatchProxy.isSupport(new Object[]{new Integer(page), cb}, this, changeQuickRedirect, false, 4044, new Class[]{Integer.TYPE, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(page), cb}, this, changeQuickRedirect, false, 4044, new Class[]{Integer.TYPE, JsonCallback.class}, Void.TYPE);
        } else {
            // Sends whatever categoryId setParams last stored, which is null if setParams was
            // never called, along with the page number.
            NetInterface.getDishesOrSkuList(categoryId, page, cb);
        }
    }

    @Override
    public View createLoadingView() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4047, new Class[0], View.class) ? (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4047, new Class[0], View.class) : new View(mContext);
    }

    @Override
    public View createEmptyView() {
        // Only the empty state shows content, inflated from common_empty_view. The loading and
        // error states use blank Views.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4048, new Class[0], View.class) ? (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4048, new Class[0], View.class) : View.inflate(mContext, R.layout.common_empty_view, null);
    }

    @Override
    public View createErrorView() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4049, new Class[0], View.class) ? (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4049, new Class[0], View.class) : new View(mContext);
    }

    @Override
    public void refreshUISuccess(List list, boolean isLoadMore) {
        if (PatchProxy.isSupport(new Object[]{list, new Byte(isLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4050, new Class[]{List.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, new Byte(isLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4050, new Class[]{List.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        super.refreshUISuccess(list, isLoadMore);
        // Success reports false even when the page is empty, unlike the first-level list, which
        // treats an empty result as a failure.
        notifyOutsideUIListeners(false);

    }

    @Override
    public void refreshUIFail(int statusCode, String content, Throwable error) {
        if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), content, error}, this, changeQuickRedirect, false, 4051, new Class[]{Integer.TYPE, String.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), content, error}, this, changeQuickRedirect, false, 4051, new Class[]{Integer.TYPE, String.class, Throwable.class}, Void.TYPE);
            return;
        }
        super.refreshUIFail(statusCode, content, error);
        // Failure always reports true, after the base class has handled it.
        notifyOutsideUIListeners(true);


    }


    /**
     * Listeners told of each load result. Duplicates are allowed, and each copy is called.
     */
    List<ChoosingCommodityLevel2ListView.UIListener> outsideListeners = new ArrayList<ChoosingCommodityLevel2ListView.UIListener>();

    public void registOutsideUIListener(ChoosingCommodityLevel2ListView.UIListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 4041, new Class[]{ChoosingCommodityLevel2ListView.UIListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 4041, new Class[]{ChoosingCommodityLevel2ListView.UIListener.class}, Void.TYPE);
        } else {
            outsideListeners.add(listener);
        }
    }

    public void unRegistOutSideUIListener(ChoosingCommodityLevel2ListView.UIListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 4042, new Class[]{ChoosingCommodityLevel2ListView.UIListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 4042, new Class[]{ChoosingCommodityLevel2ListView.UIListener.class}, Void.TYPE);
        } else {
            // Identity comparison over the whole list removes every copy of the listener. A
            // listener that was never registered changes nothing.
            Iterator<ChoosingCommodityLevel2ListView.UIListener> iterator = outsideListeners.iterator();
            while (iterator.hasNext()) {
                if (iterator.next() == listener) {
                    iterator.remove();
                }
            }
        }
    }


    public void removeAllOutSideUIListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4043, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4043, new Class[0], Void.TYPE);
        } else {
            outsideListeners.clear();
        }
    }


    private void notifyOutsideUIListeners(boolean isFail) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isFail ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4052, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isFail ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4052, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Listeners are called in registration order. Do not change the listener list from inside
        // a callback, because the for-each iterator would throw ConcurrentModificationException.
        for (ChoosingCommodityLevel2ListView.UIListener listener : outsideListeners) {
            listener.list2notifyListener(isFail);
        }
    }


    public void setParams(String categoryId) {
        this.categoryId = categoryId;
    }

    private ChoosingCommodityActivity mChoosingCommodityActivity;

    public void setChoosingCommodityActivity(ChoosingCommodityActivity choosingCommodityActivity) {
        this.mChoosingCommodityActivity = choosingCommodityActivity;
    }

    /**
     * Takes effect on the next response parsed. Rows already shown are not re-marked by this
     * setter.
     */
    public void setmCommodityInfo(CommodityInfo commodityInfo) {
        this.mCommodityInfo = commodityInfo;
    }

    /**
     * The list is kept by reference, so later changes to the caller's list affect pages parsed
     * afterwards.
     */
    public void setmChosenCommodities(List<CommodityInfo> chosenCommodities) {
        this.mChosenCommodities = chosenCommodities;
    }

    /**
     * May be null until getAdapter has created the adapter.
     */
    public ChoosingCommodityLevel2Adapter getmAdapter() {
        return mAdapter;
    }

    /**
     * isFail is true only after refreshUIFail.
     */
    public interface UIListener {
        void list2notifyListener(boolean isFail);
    }
}
