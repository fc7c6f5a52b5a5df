/*
 * Shows the list of ended marketing activities and opens the matching screen when a row is tapped.
 * The ComLogicListView base drives loading: it calls onSendRequest to fetch, passes the parsed
 * MarketingEndList to extractResponseData and extractResponseTotalCount, and feeds the rows to the
 * adapter from getAdapter. Both constructors create the click listener before init() so that init
 * can attach it. A tap resolves the row's activity_type and hands it to
 * startMarketingCreatedActivity, which picks the target screen and logs a statistics event.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.ListView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.MarketingCreatedActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent.RefactorSpecialEventDetailActivity;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.MarketingEndList;
import com.baidu.lbs.widget.list.ComLogicListView;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import android.view.View;
import android.widget.AdapterView;

public class MarketingEndListView extends ComLogicListView<MarketingEndList> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the adapter most recently built by getAdapter; each call replaces it.
     */
    private MarketingEndAdapter mAdapter;
    /**
     * Assigned in both constructors before init() runs, because init registers this listener on
     * the list.
     */
    private android.widget.AdapterView.OnItemClickListener mOnItemClickListener;

    public MarketingEndListView(Context context) {
        super(context);
        this.mOnItemClickListener = new EndItemClickListener(this);
        init();
    }

    public MarketingEndListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mOnItemClickListener = new EndItemClickListener(this);
        init();
    }

    /**
     * Removes the inner list's padding and turns off clipToPadding, then wires item clicks to
     * mOnItemClickListener.
     */
    private void init() {
        if (!PatchProxy
                .isSupport(new Object[0], this, changeQuickRedirect, false, 4480, new Class[0],
                        Void.TYPE)) {

            ((ListView) getListView().getRefreshableView()).setPadding(0, 0, 0, 0);
            ((ListView) getListView().getRefreshableView()).setClipToPadding(false);
            getListView().setOnItemClickListener(this.mOnItemClickListener);
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this,
                changeQuickRedirect, false, 4480, new Class[0], Void.TYPE);
    }

    /**
     * Always marks the request as status "2". Type "5" goes to RefactorSpecialEventDetailActivity
     * only for a non-supplier; every other type, and "5" for a supplier, opens
     * MarketingCreatedActivity. Each known type from "1" to "6" then logs one event; any other
     * type logs none.
     */
    final void startMarketingCreatedActivity(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this,
                changeQuickRedirect, false, 4481, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy
                    .accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, 4481,
                            new Class[]{String.class},
                            Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called on a Context that
        // is not an Activity, and mContext is not known to be one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_marketing_type", str);
        intent.putExtra("key_marketing_status", "2");
        // Example: type "5" for a non-supplier takes the else branch and also adds dish_act_state
        // "2"; the same type for a supplier opens MarketingCreatedActivity without it.
        if (!"5".equals(str) || LoginManager.getInstance().isSupplier()) {
            intent.setClass(this.mContext, MarketingCreatedActivity.class);
        } else {
            intent.setClass(this.mContext, RefactorSpecialEventDetailActivity.class);
            intent.putExtra("dish_act_state", "2");
        }
        this.mContext.startActivity(intent);
        // Type "6" returns straight after logging, so the else-if chain below handles only the
        // other types.
        if ("6".equals(str)) {
            StatService.onEvent(getContext(), "marketing", "营销入口聚合-已结束tab-满减活动入口");
            return;
        }
        if ("5".equals(str)) {
            StatService.onEvent(getContext(), "marketing", "营销入口聚合-已结束tab-天天特价活动入口");
        } else if ("4".equals(str)) {
            StatService.onEvent(getContext(), "marketing", "营销入口聚合-已结束tab-智能券活动入口");
        } else if ("1".equals(str)) {
            StatService.onEvent(getContext(), "marketing", "营销入口聚合-已结束tab-进店领券活动入口");
        } else if ("2".equals(str)) {
            StatService.onEvent(getContext(), "marketing", "营销入口聚合-已结束tab-下单返券活动入口");
        } else if ("3".equals(str)) {
            StatService.onEvent(getContext(), "marketing", "营销入口聚合-已结束tab-新用户券活动入口");
        }
    }

    public boolean allowPullFromStart() {
        return true;
    }

    /**
     * Copies activity_list into a new ArrayList so the rows do not share that list object; a null
     * response or a null list gives null rather than an empty list.
     */
    public List extractResponseData(MarketingEndList marketingEndList) {
        if (PatchProxy.isSupport(new Object[]{marketingEndList}, this,
                changeQuickRedirect, false, 4478, new Class[]{MarketingEndList.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{marketingEndList}, this,
                    changeQuickRedirect,
                    false, 4478, new Class[]{MarketingEndList.class}, List.class);
        } else if (marketingEndList == null || marketingEndList.activity_list == null) {
            return null;
        } else {
            ArrayList arrayList = new ArrayList();
            arrayList.addAll(marketingEndList.activity_list);
            return arrayList;
        }
    }

    /**
     * The total is the size of the list that came back, so the base view sees one full set of rows
     * and not a server-side total; null input counts as 0.
     */
    public int extractResponseTotalCount(MarketingEndList marketingEndList) {
        if (!PatchProxy.isSupport(new Object[]{marketingEndList}, this, changeQuickRedirect, false, 4479,
                new Class[]{MarketingEndList.class}, Integer.TYPE)) {
            return (marketingEndList == null || marketingEndList.activity_list == null) ? 0
                    : marketingEndList.activity_list.size();
        }
        return ((Integer) PatchProxy.accessDispatch(new Object[]{
                        marketingEndList}, this, changeQuickRedirect, false, 4479,
                new Class[]{MarketingEndList.class},
                Integer.TYPE)).intValue();
    }

    /**
     * Builds a new MarketingEndAdapter on every call and overwrites mAdapter with it.
     */
    public BaseGroupAdapter getAdapter() {
        if (PatchProxy
                .isSupport(new Object[0], this, changeQuickRedirect, false, 4477, new Class[0],
                        BaseGroupAdapter.class)) {
            return (BaseGroupAdapter) PatchProxy.accessDispatch(
                    new Object[0], this, changeQuickRedirect, false, 4477, new Class[0],
                    BaseGroupAdapter.class);
        }
        this.mAdapter = new MarketingEndAdapter(this.mContext);
        return this.mAdapter;
    }

    public int getEmptyDrawableResid() {
        return R.drawable.marketing_end_list_empty;
    }

    public String getEmptyText() {
        return "暂无活动";
    }

    /**
     * The page index i2 is not passed on: every request fetches the same ended-activity list
     * through NetInterface.getMarketingEnd.
     */
    public void onSendRequest(int i2, JsonCallback jsonCallback) {
        if (!PatchProxy
                .isSupport(new Object[]{new Integer(i2), jsonCallback}, this, changeQuickRedirect, false, 4476,
                        new Class[]{Integer.TYPE, JsonCallback.class}, Void.TYPE)) {
            NetInterface.getMarketingEnd(jsonCallback);
        } else {
            PatchProxy.accessDispatch(new Object[]{new Integer(i2),
                    jsonCallback}, this, changeQuickRedirect, false, 4476,
                    new Class[]{Integer.TYPE, JsonCallback.class}, Void.TYPE);
        }
    }

    /**
     * Routes list clicks back to its owning view, which it holds so that it can call
     * startMarketingCreatedActivity.
     */
    public static class EndItemClickListener implements android.widget.AdapterView.OnItemClickListener {
      public static ChangeQuickRedirect changeQuickRedirect;
      final MarketingEndListView listView;

      EndItemClickListener(MarketingEndListView listView) {
          this.listView = listView;
      }

      public void onItemClick(AdapterView<?>  adapterView, View view, int i2, long l2) {
          if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(i2), new Long(l2)}, this, changeQuickRedirect,
                          false, 4475, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
              PatchProxy.accessDispatch(
                      new Object[]{adapterView, view, new Integer(i2), new Long(l2)}, this, changeQuickRedirect, false,
                      4475, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
          } else {
              // The position is resolved through the AdapterView and not the adapter directly, so
              // a header or anything other than a MarketingEnd fails the type check below and is
              // ignored.
              Object itemAtPosition = adapterView.getItemAtPosition(i2);
              if (itemAtPosition instanceof MarketingEndList.MarketingEnd) {
                  this.listView.startMarketingCreatedActivity(((MarketingEndList.MarketingEnd) itemAtPosition).activity_type);
              }
          }
      }
    }
}
