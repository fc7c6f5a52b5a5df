/*
 * Shows a server-provided list of third-party service menus; tapping a row opens that menu's
 * skip_url. createContentView builds a NetStateView wrapping a PullToRefreshRecyclerView and an
 * adapter that binds one row per menu. refreshData runs from onStart and from the retry button: it
 * sets the state view to -1, requests the list, and each callback moves the state view to 0, 1 or
 * 2. Only a success with a non-empty menu_list replaces the adapter's rows. Every method except
 * getMidText first offers its call to PatchProxy and skips its own body when a redirect handles
 * it.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.thirdservice;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.manager.DisclaimerManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.ThirdServiceInfo;
import com.baidu.lbs.services.bridge.JumpByUrlManager;
import com.baidu.lbs.widget.netstateview.NetStateView;
import com.baidu.lbs.widget.recyclerview.ComRecyclerViewAdapter;
import com.baidu.lbs.widget.recyclerview.ComViewHolder;
import com.baidu.lbs.widget.recyclerview.PullToRefreshRecyclerView;
import com.baidu.waimai.link.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;

/**
 * 服务商城
 *
 */
public class ThirdserviceListActivity extends BaseTitleActivity {
    /**
     * Static slot passed to PatchProxy in every guarded method of this class, including those in
     * the anonymous inner classes through the outer reference.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private PullToRefreshRecyclerView mComPullToRefreshRecyclerview;
    /**
     * Shared by createContentView and the refreshData callbacks; refreshData dereferences it at
     * once, so createContentView must have assigned it first.
     */
    NetStateView mNetStateView;
    /**
     * Holds the menus on screen; the success callback replaces its group only when the response
     * has items, so an empty or failed load keeps the rows from the previous load.
     */
    ComRecyclerViewAdapter<ThirdServiceInfo.ThirdServiceMenu> mComRecyclerViewAdapter;

    @Override
    public View createContentView() {
        // When PatchProxy reports a redirect for this call, the redirected result is returned and
        // none of the views below are built.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4988, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4988, new Class[0], View.class);
        }
        View view = View.inflate(this, R.layout.zhuangqian_aty_thirdservice_list, null);
        this.mNetStateView = (NetStateView) view.findViewById(R.id.page_state_view);
        this.mComPullToRefreshRecyclerview = (PullToRefreshRecyclerView) view.findViewById(R.id.com_pulltorefresh_recyclerview);
        // With both pull gestures off, the list reloads only through onStart and the retry button.
        this.mComPullToRefreshRecyclerview.setAllowLoad(false);
        this.mComPullToRefreshRecyclerview.setAllowRefresh(false);
        // The list becomes the state view's inner view, so the states set in refreshData govern
        // how the list is presented.
        this.mNetStateView.setInnerView(this.mComPullToRefreshRecyclerview);
        // The default retry action reruns the same request as onStart, which resets the state to
        // -1 first.
        this.mNetStateView.setDefaultRetryClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4981, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4981, new Class[]{View.class}, Void.TYPE);
                } else {
                    ThirdserviceListActivity.this.refreshData();
                }
            }
        });
        // Each row inflates R.layout.item_service_menu; convert sets the name and attaches a fresh
        // click listener on every bind.
        this.mComRecyclerViewAdapter = new ComRecyclerViewAdapter<ThirdServiceInfo.ThirdServiceMenu>(this, R.layout.item_service_menu) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void convert(ComViewHolder holder, final ThirdServiceInfo.ThirdServiceMenu menu, int position, int type) {
                if (PatchProxy.isSupport(new Object[]{holder, menu, new Integer(position), new Integer(type)}, this, changeQuickRedirect, false, 4983, new Class[]{ComViewHolder.class, ThirdServiceInfo.ThirdServiceMenu.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{holder, menu, new Integer(position), new Integer(type)}, this, changeQuickRedirect, false, 4983, new Class[]{ComViewHolder.class, ThirdServiceInfo.ThirdServiceMenu.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                } else {
                    ((TextView) holder.getView(R.id.tv_menu_name)).setText(menu.name);
                    // A new listener is made on each bind, so a recycled row always acts on the
                    // menu it currently shows, captured through the final menu parameter.
                    holder.getView(R.id.fl_menu_item).setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4982, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4982, new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            // The jump happens first. The disclaimer runs only when is_tp_url is
                            // exactly "1"; calling equals on the literal means a null is_tp_url
                            // simply skips it.
                            JumpByUrlManager.jumpByUrl(menu.skip_url);
                            if ("1".equals(menu.is_tp_url)) {
                                DisclaimerManager.disclaimer(menu.menu_id, menu.tp_declare);
                            }
                        }
                    });
                }
            }
        };
        this.mComPullToRefreshRecyclerview.setAdapter(this.mComRecyclerViewAdapter);
        return view;
    }

    @Override
    public String getMidText() {
        // The title is a fixed string, not read from resources, and unlike the other methods it is
        // not routed through PatchProxy.
        return "服务商城";
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4989, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4989, new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Refetching on every onStart means returning to this screen always reloads the list,
        // after super.onStart has run.
        refreshData();
    }

    final void refreshData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4990, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4990, new Class[0], Void.TYPE);
        } else {
            // State -1 is set before the request is sent, so every callback below starts from it.
            this.mNetStateView.setNetState(-1);
            NetInterface.getThirdService(new NetCallback<ThirdServiceInfo>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onRequestSuccess(int statusCode, String message, ThirdServiceInfo response) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), message, response}, this, changeQuickRedirect, false, 4987, new Class[]{Integer.TYPE, String.class, ThirdServiceInfo.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), message, response}, this, changeQuickRedirect, false, 4987, new Class[]{Integer.TYPE, String.class, ThirdServiceInfo.class}, Void.TYPE);
                    } else if (response == null || Util.isEmpty(response.menu_list)) {
                        // A null response or an empty menu_list gives state 0 and leaves the
                        // adapter's previous rows in place.
                        ThirdserviceListActivity.this.mNetStateView.setNetState(0);
                    } else {
                        // The group is replaced and the adapter notified before switching to state
                        // 1, so the list already holds the new rows when that state applies.
                        ThirdserviceListActivity.this.mComRecyclerViewAdapter.setGroup(response.menu_list);
                        ThirdserviceListActivity.this.mComRecyclerViewAdapter.notifyDataSetChanged();
                        ThirdserviceListActivity.this.mNetStateView.setNetState(1);
                    }
                }

                @Override
                public void onRequestFailure(int statusCode, String message, ThirdServiceInfo response) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), message, response}, this, changeQuickRedirect, false, 4985, new Class[]{Integer.TYPE, String.class, ThirdServiceInfo.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), message, response}, this, changeQuickRedirect, false, 4985, new Class[]{Integer.TYPE, String.class, ThirdServiceInfo.class}, Void.TYPE);
                        return;
                    }
                    super.onRequestFailure(statusCode, message, response);
                    // Request failures always give state 2; a -409 status also logs and asks
                    // LoginManager to log in again, with this activity as context.
                    ThirdserviceListActivity.this.mNetStateView.setNetState(2);
                    if (-409 == statusCode) {
                        Log.e("cookieExpiredRelogin", "getThirdService");
                        LoginManager.getInstance().cookieExpiredRelogin(ThirdserviceListActivity.this);
                    }
                }

                @Override
                public void onCallCancel(Call call) {
                    if (PatchProxy.isSupport(new Object[]{call}, this, changeQuickRedirect, false, 4986, new Class[]{Call.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{call}, this, changeQuickRedirect, false, 4986, new Class[]{Call.class}, Void.TYPE);
                        return;
                    }
                    super.onCallCancel(call);
                    // A cancelled call gives state 1, the same as a successful load, but the
                    // adapter keeps whatever rows it had.
                    ThirdserviceListActivity.this.mNetStateView.setNetState(1);
                }

                @Override
                public void onCallFailure(Call call, IOException e) {
                    if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 4984, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 4984, new Class[]{Call.class, IOException.class}, Void.TYPE);
                        return;
                    }
                    super.onCallFailure(call, e);
                    // I/O failures give state 2 without the -409 relogin check, since no status
                    // code is available here.
                    ThirdserviceListActivity.this.mNetStateView.setNetState(2);
                }
            });
        }
    }
}
