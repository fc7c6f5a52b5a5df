/*
 * Shows the marketing actions a merchant can create as a pull-to-refresh list and reacts to taps
 * on them. onCreateView builds the presenter and the refresh view; onActivityCreated then attaches
 * a multi-type adapter, so it must run after onCreateView has set mPullToRefreshRecyclerView. Tab
 * selection, pull-down and the retry button each call requestData, and results come back through
 * onDataCome as a mixed list of title strings, WaimaiMarketing and ShopMarketing objects. The
 * adapter picks one of five row layouts per object. Buttons open each item's skip_url and log a
 * StatService event whose label depends on whether the logged-in user is a supplier.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createlist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseFragment;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.home.DishNetView;
import com.baidu.lbs.net.type.MarketingListInfo.ShopMarketing;
import com.baidu.lbs.net.type.MarketingListInfo.WaimaiMarketing;
import com.baidu.lbs.net.type.MarketingListInfo.WaimaiMarketing.MarketingDetail;
import com.baidu.lbs.net.type.MarketingListInfo.WaimaiMarketing.MarketingDetail.ActionDetail;
import com.baidu.lbs.services.bridge.JumpByUrlManager;
import com.baidu.lbs.util.GlideUtils;
import com.baidu.lbs.util.Utils;
import com.baidu.lbs.widget.PullToRefreshLayout;
import com.baidu.lbs.widget.recyclerview.ComViewHolder;
import com.baidu.lbs.widget.recyclerview.MultiTypeRecyclerViewAdapter;
import com.baidu.lbs.widget.recyclerview.MultiTypeSupport;
import com.baidu.lbs.widget.recyclerview.PullToRefreshRecyclerView;
import com.baidu.mobstat.StatService;
import com.baidu.waimai.link.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Serves as the view side of the presenter contract, which delivers data and cookie-expiry
 * callbacks, and as the refresh listener of the pull-to-refresh list.
 */
public class MarketingCreateListFragment extends BaseFragment implements MarketingCreatelistContract.ViewContract, PullToRefreshLayout.OnRefreshListener {

    /**
     * Checked at the start of each method below: when PatchProxy.isSupport reports a redirect for
     * that method, PatchProxy.accessDispatch runs instead and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 下拉刷新的控件
     */
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;

    /**
     * Set in onAttach(Activity) and cleared in onDetach, so it is null outside attachment;
     * onCookieExpired passes it to the relogin call.
     */
    Activity mActivity;

    /**
     * Built in onActivityCreated and refilled with a whole new item list by each onDataCome
     * through setGroup.
     */
    MultiTypeRecyclerViewAdapter<Object> mMultiTypeRecyclerViewAdapter;

    /**
     * Created in onCreateView with this fragment as its view, before any refresh, retry or
     * selection can call requestData on it.
     */
    MarketingCreatePresenter mMarketingCreatePresenter;

    /**
     * 通知宿主Activity显示已创建的活动列表
     */
    OnShowCreatedList mObserver;

    /**
     * Captures the host Activity and, when the host implements OnShowCreatedList, keeps it as the
     * observer that the title row's link notifies.
     */
    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, 4557, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, 4557, new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        super.onAttach(activity);

        mActivity = activity;

        // A host that does not implement the interface leaves mObserver null, so the title link
        // then only logs its statistics event.
        if (activity instanceof OnShowCreatedList) {
            mObserver = (OnShowCreatedList) activity;
        }
    }

    @Override
    public void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4558, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4558, new Class[0], Void.TYPE);
            return;
        }
        // Dropping both references on detach keeps the fragment from holding the Activity; click
        // handlers and onCookieExpired must cope with these being null afterwards.
        mObserver = null;
        mActivity = null;

        super.onDetach();
    }

    /**
     * Sets up the adapter and its type mapping once the host Activity exists; relies on
     * onCreateView having already created mPullToRefreshRecyclerView, which setAdapter is called
     * on below.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4559, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4559, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);

        // Maps each list object to an item type and each type to a layout; convert below casts
        // objects by that same type, so both mappings must be kept in step.
        MultiTypeSupport multiTypeSupport = new MultiTypeSupport<Object>() {
            @Override
            public int getLayoutId(int itemType) {
                int layoutId = 0;
                // Types 1 to 3 select the waimai layouts with one, two or three detail blocks,
                // type 0 the title row and type 4 the shop row.
                switch (itemType) {
                    case 0:
                        layoutId = R.layout.item_marketing_create_title;
                        break;
                    case 1:
                        layoutId = R.layout.item_marketing_create_waimai1;
                        break;
                    case 2:
                        layoutId = R.layout.item_marketing_create_waimai2;
                        break;
                    case 3:
                        layoutId = R.layout.item_marketing_create_waimai3;
                        break;
                    case 4:
                        layoutId = R.layout.item_marketing_create_shop;
                        break;
                }
                return layoutId;
            }

            @Override
            public int getItemViewType(int position, Object o) {
                if (PatchProxy.isSupport(new Object[]{position, o}, this, changeQuickRedirect, false, 4549, new Class[]{int.class, Object.class}, Integer.TYPE)) {
                    return (int) PatchProxy.accessDispatch(new Object[]{position, o}, this, changeQuickRedirect, false, 4549, new Class[]{int.class, Object.class}, Integer.TYPE);
                }

                if (o instanceof String) {
                    return 0;
                } else if (o instanceof WaimaiMarketing) {
                    WaimaiMarketing waimaiMarketing = (WaimaiMarketing) o;
                    return waimaiMarketing.list.size();
                } else {
                    return 4;
                }
            }
        };

        // Binds each row through convert, using the type computed by getItemViewType to decide
        // which cast and which bind method apply.
        mMultiTypeRecyclerViewAdapter = new MultiTypeRecyclerViewAdapter<Object>(getActivity(), multiTypeSupport) {

            @Override
            public void convert(ComViewHolder holder, Object obj, int itemType, int position) {
                if (PatchProxy.isSupport(new Object[]{holder, obj, itemType, position}, this, changeQuickRedirect, false, 4551, new Class[]{ComViewHolder.class, Object.class, int.class, int.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{holder, obj, itemType, position}, this, changeQuickRedirect, false, 4551, new Class[]{ComViewHolder.class, Object.class, int.class, int.class}, Void.TYPE);
                    return;
                }

                // Each case casts obj to the class that getItemViewType tied to that type, so type
                // 0 is always a String, types 1 to 3 a WaimaiMarketing and type 4 the fallback
                // class, here read as ShopMarketing.
                switch (itemType) {
                    case 0:
                        String title = (String) obj;

                        TextView tv = holder.getView(R.id.tv_marketing_create_title);
                        tv.setText(title);

                        // The title row's link asks the host to show the created-actions list,
                        // then logs the entry event with a label that differs for supplier
                        // accounts.
                        holder.getView(R.id.tv_marketing_create_seeall_actions).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4550, new Class[]{View.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4550, new Class[]{View.class}, Void.TYPE);
                                    return;
                                }

                                // The observer exists only while a host implementing
                                // OnShowCreatedList is attached, hence the null check.
                                if (mObserver != null) {
                                    mObserver.onShowCreatedEndList();
                                }
                                // The same event id is logged in both branches; only the label
                                // changes, with the supplier variant chosen when LoginManager
                                // reports a supplier login.
                                if (LoginManager.getInstance().isSupplier()) {
                                    StatService.onEvent(getActivity(), "marketing_create_enter",
                                            "进行中活动提示条供应商");
                                } else {
                                    StatService.onEvent(getActivity(), "marketing_create_enter",
                                            "进行中活动提示条");
                                }
                            }
                        });

                        break;
                    case 1:
                        WaimaiMarketing waimaiMarketing = (WaimaiMarketing) obj;

                        // Type 1 means the list holds exactly one detail, which
                        // inflateWaimaiMarketing1Layout reads at index 0.
                        inflateWaimaiMarketing1Layout(holder, waimaiMarketing);
                        break;
                    case 2:
                        WaimaiMarketing waimaiMarketing2 = (WaimaiMarketing) obj;

                        // Type 2 means exactly two details, matching the two indexes read by
                        // inflateWaimaiMarketing2Layout.
                        inflateWaimaiMarketing2Layout(holder, waimaiMarketing2);
                        break;
                    case 3:
                        WaimaiMarketing waimaiMarketing3 = (WaimaiMarketing) obj;

                        // Type 3 means exactly three details, matching the three indexes read by
                        // inflateWaimaiMarketing3Layout.
                        inflateWaimaiMarketing3Layout(holder, waimaiMarketing3);
                        break;
                    case 4:
                        ShopMarketing shopMarketing = (ShopMarketing) obj;

                        inflateShopMarketingLayout(holder, shopMarketing);
                        break;
                }
            }
        };
        // Attaching here rather than in onCreateView still works because onDataCome feeds the
        // adapter only after a request made once the view exists.
        mPullToRefreshRecyclerView.setAdapter(mMultiTypeRecyclerViewAdapter);
    }

    /**
     * Fills a shop row: icon, name, optional remind badge, description and a create button that
     * opens skip_url and logs an event chosen by menu_id.
     */
    final void inflateShopMarketingLayout(ComViewHolder holder, final ShopMarketing shopMarketing) {
        if (PatchProxy.isSupport(new Object[]{holder, shopMarketing}, this, changeQuickRedirect, false, 4561, new Class[]{ComViewHolder.class, ShopMarketing.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, shopMarketing}, this, changeQuickRedirect, false, 4561, new Class[]{ComViewHolder.class, ShopMarketing.class}, Void.TYPE);
            return;
        }
        int default_icon = R.drawable.bg_default_iv;
        ImageView iv = holder.getView(R.id.iv_marketing_create_icon);
        // The same default drawable is passed in both image slots of the loader, and the image
        // comes from the icon URL.
        GlideUtils.glideLoader(getContext(), shopMarketing.icon, default_icon, default_icon, iv);

        TextView tv_shop_marketing_name = holder.getView(R.id.tv_marketing_create_title);
        tv_shop_marketing_name.setText(shopMarketing.name);

        View view_tv_shop_marketing_icon_remind = holder.getView(R.id.tv_marketing_create_icon_remind);
        // INVISIBLE rather than GONE keeps the badge's space in the layout; the else branch sets
        // VISIBLE again because a recycled holder may carry the hidden state from an earlier row.
        if (Util.isEmpty(shopMarketing.icon_remind)) {
            view_tv_shop_marketing_icon_remind.setVisibility(View.INVISIBLE);
        } else {
            view_tv_shop_marketing_icon_remind.setVisibility(View.VISIBLE);

            TextView tv_shop_marketing_icon_remind = holder.getView(R.id.iv_marketing_create_icon_remind_content);
            tv_shop_marketing_icon_remind.setText(shopMarketing.icon_remind);
        }

        TextView tv_waimai_content = holder.getView(R.id.tv_marketing_create_waimai_content);
        tv_waimai_content.setText(shopMarketing.content);

        Button bt_create_marketing = holder.getView(R.id.bt_marketing_create_shop_create);
        // An empty button_name leaves whatever text the button already shows, the layout's own
        // text on a fresh holder.
        if (!Utils.isEmpty(shopMarketing.button_name)) {
            bt_create_marketing.setText(shopMarketing.button_name);
        }
        // The listener is replaced on every bind, so a recycled button always acts on the
        // shopMarketing of its current row.
        bt_create_marketing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4552, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4552, new Class[]{View.class}, Void.TYPE);
                    return;
                }

                // Opens the row's target first, then logs through stateService, which maps menu_id
                // to a statistics label.
                JumpByUrlManager.jumpByUrl(shopMarketing.skip_url);
                stateService(shopMarketing.menu_id);
            }
        });

        // Only the exact string "1" enables the button; null or any other value disables it, and
        // calling equals on the literal avoids a null dereference.
        if ("1".equals(shopMarketing.button_is_show)) {
            bt_create_marketing.setEnabled(true);
        } else {
            bt_create_marketing.setEnabled(false);
        }
    }

    /**
     * Fills a waimai row that has a single detail: icon, title, remind text, the detail's name and
     * up to three of its actions, plus the create button. It reads list index 0, which holds
     * because type 1 is assigned only to lists of size one.
     */
    final void inflateWaimaiMarketing1Layout(ComViewHolder holder, final WaimaiMarketing waimaiMarketing) {
        if (PatchProxy.isSupport(new Object[]{holder, waimaiMarketing}, this, changeQuickRedirect, false, 4563, new Class[]{ComViewHolder.class, WaimaiMarketing.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, waimaiMarketing}, this, changeQuickRedirect, false, 4563, new Class[]{ComViewHolder.class, WaimaiMarketing.class}, Void.TYPE);
            return;
        }
        MarketingDetail marketingDetail = waimaiMarketing.list.get(0); // 获取满减detail对象
        int default_icon = R.drawable.bg_default_iv;
        ImageView iv = holder.getView(R.id.iv_marketing_create_icon);
        GlideUtils.glideLoader(getContext(), waimaiMarketing.icon, default_icon, default_icon, iv);

        TextView tv_title = holder.getView(R.id.tv_marketing_create_title);
        tv_title.setText(waimaiMarketing.name);

        TextView tv_icon_remind_content = holder.getView(R.id.iv_marketing_create_icon_remind_content);
        tv_icon_remind_content.setText(waimaiMarketing.icon_remind);

        TextView tv_name = holder.getView(R.id.tv_marketing_create_waimai_content);
        tv_name.setText(marketingDetail.name);

        List<ActionDetail> sublist = marketingDetail.sublist;
        //获取满减，最多显示3条
        RelativeLayout rl_waimai_action_area = holder.getView(R.id.rl_marketing_create_waimai_action_area);
        // An empty or missing action list hides the whole action area instead of leaving stale
        // rows.
        if (!Utils.isListEmpty(sublist)) {
            rl_waimai_action_area.setVisibility(View.VISIBLE);

            ActionDetail action1 = sublist.get(0);

            TextView tv_action1_butie = holder.getView(R.id.tv_marketing_create_waimai_action1_butie);
            // The first row is made visible again on each bind, since an earlier bind of this
            // recycled holder may have hidden the rows it shares the area with.
            tv_action1_butie.setVisibility(View.VISIBLE);
            TextView tv_action1_content = holder.getView(R.id.tv_marketing_create_waimai_action1_content);
            tv_action1_content.setVisibility(View.VISIBLE);

            tv_action1_butie.setText(action1.butie);
            tv_action1_content.setText(action1.content);

            // At most three actions are shown; entries past the third are ignored. With one action
            // the second and third rows are hidden, and with two the third row is hidden.
            if (sublist.size() >= 2) {
                ActionDetail action2 = sublist.get(1);

                TextView tv_action2_butie = holder.getView(R.id.tv_marketing_create_waimai_action2_butie);
                // Rows two and three are shown explicitly because a previous, shorter action list
                // may have set them to GONE on this holder.
                tv_action2_butie.setVisibility(View.VISIBLE);
                TextView tv_action2_content = holder.getView(R.id.tv_marketing_create_waimai_action2_content);
                tv_action2_content.setVisibility(View.VISIBLE);

                tv_action2_butie.setText(action2.butie);
                tv_action2_content.setText(action2.content);
                if (sublist.size() >= 3) {
                    ActionDetail action3 = sublist.get(2);

                    TextView tv_action3_butie = holder.getView(R.id.tv_marketing_create_waimai_action3_butie);
                    tv_action3_butie.setVisibility(View.VISIBLE);
                    TextView tv_action3_content = holder.getView(R.id.tv_marketing_create_waimai_action3_content);
                    tv_action3_content.setVisibility(View.VISIBLE);

                    tv_action3_butie.setText(action3.butie);
                    tv_action3_content.setText(action3.content);
                } else {
                    ((TextView)holder.getView(R.id.tv_marketing_create_waimai_action3_butie)).setVisibility(View.GONE);
                    ((TextView)holder.getView(R.id.tv_marketing_create_waimai_action3_content)).setVisibility(View.GONE);
                }
            } else {
                ((TextView)holder.getView(R.id.tv_marketing_create_waimai_action2_butie)).setVisibility(View.GONE);
                ((TextView)holder.getView(R.id.tv_marketing_create_waimai_action2_content)).setVisibility(View.GONE);
                ((TextView)holder.getView(R.id.tv_marketing_create_waimai_action3_butie)).setVisibility(View.GONE);
                ((TextView)holder.getView(R.id.tv_marketing_create_waimai_action3_content)).setVisibility(View.GONE);
            }
        } else{//不显示满减
            // Hiding the container alone suffices; the row visibilities inside it are reset on the
            // next bind that has actions.
            rl_waimai_action_area.setVisibility(View.GONE);
        }

        // The create button is matched as a plain View, since only a click listener is set on it.
        View bt_create_marketing = holder.getView(R.id.bt_marketing_create_waimai_create);
        bt_create_marketing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4553, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4553, new Class[]{View.class}, Void.TYPE);
                    return;
                }

                // Tapping opens the row's skip_url, then logs an entry event whose label depends
                // on whether the user is a supplier.
                JumpByUrlManager.jumpByUrl(waimaiMarketing.skip_url);
                if (LoginManager.getInstance().isSupplier()) {
                    StatService.onEvent(getActivity(), "marketing_create_enter",
                            "平台自满减供应商");
                } else {
                    StatService.onEvent(getActivity(), "marketing_create_enter",
                            "平台自满减");
                }
            }
        });
    }

    /**
     * Fills a waimai row with two details, showing each detail's name and only the first action of
     * its list. It reads list indexes 0 and 1, which holds because type 2 is assigned only to
     * lists of size two.
     */
    final void inflateWaimaiMarketing2Layout(ComViewHolder holder, final WaimaiMarketing waimaiMarketing) {
        if (PatchProxy.isSupport(new Object[]{holder, waimaiMarketing}, this, changeQuickRedirect, false, 4564, new Class[]{ComViewHolder.class, WaimaiMarketing.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, waimaiMarketing}, this, changeQuickRedirect, false, 4564, new Class[]{ComViewHolder.class, WaimaiMarketing.class}, Void.TYPE);
            return;
        }
        int default_icon = R.drawable.bg_default_iv;
        ImageView iv = holder.getView(R.id.iv_marketing_create_icon);
        GlideUtils.glideLoader(getContext(), waimaiMarketing.icon, default_icon, default_icon, iv);

        TextView tv_title = holder.getView(R.id.tv_marketing_create_title);
        tv_title.setText(waimaiMarketing.name);

        TextView tv_icon_remind_content = holder.getView(R.id.iv_marketing_create_icon_remind_content);
        tv_icon_remind_content.setText(waimaiMarketing.icon_remind);

        // The first detail feeds the first title and the first action row.
        MarketingDetail marketingDetail1 = waimaiMarketing.list.get(0);
        TextView tv_name1 = holder.getView(R.id.tv_marketing_create_waimai1_title);
        tv_name1.setText(marketingDetail1.name);

        List<ActionDetail> sublist1 = marketingDetail1.sublist;
        if (!Utils.isListEmpty(sublist1)) {
            ActionDetail action1 = sublist1.get(0);
            TextView tv_action1_butie = holder.getView(R.id.tv_marketing_create_waimai_action1_butie);
            tv_action1_butie.setText(action1.butie);
            TextView tv_action1_content = holder.getView(R.id.tv_marketing_create_waimai_action1_content);
            tv_action1_content.setText(action1.content);
        }

        // The second detail feeds the second title and the second action row, using the same
        // first-action-only rule.
        MarketingDetail marketingDetail2 = waimaiMarketing.list.get(1);
        TextView tv_name2 = holder.getView(R.id.tv_marketing_create_waimai2_title);
        tv_name2.setText(marketingDetail2.name);

        List<ActionDetail> sublist2 = marketingDetail2.sublist;
        if (!Utils.isListEmpty(sublist2)) {
            ActionDetail action2 = sublist2.get(0);

            TextView tv_action2_butie = holder.getView(R.id.tv_marketing_create_waimai_action2_butie);
            tv_action2_butie.setText(action2.butie);
            TextView tv_action2_content = holder.getView(R.id.tv_marketing_create_waimai_action2_content);
            tv_action2_content.setText(action2.content);
        }

        View bt_create_marketing = holder.getView(R.id.bt_marketing_create_waimai_create);
        // Logs under the same event labels as the single-detail row, so the statistics do not tell
        // the two layouts apart.
        bt_create_marketing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4554, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4554, new Class[]{View.class}, Void.TYPE);
                    return;
                }

                JumpByUrlManager.jumpByUrl(waimaiMarketing.skip_url);
                if (LoginManager.getInstance().isSupplier()) {
                    StatService.onEvent(getActivity(), "marketing_create_enter",
                            "平台自满减供应商");
                } else {
                    StatService.onEvent(getActivity(), "marketing_create_enter",
                            "平台自满减");
                }
            }
        });
    }

    /**
     * Fills a waimai row with three details, one title and one action row each, taking only the
     * first action of each list. It reads list indexes 0 to 2, which holds because type 3 is
     * assigned only to lists of size three.
     */
    final void inflateWaimaiMarketing3Layout(ComViewHolder holder, final WaimaiMarketing waimaiMarketing) {
        if (PatchProxy.isSupport(new Object[]{holder, waimaiMarketing}, this, changeQuickRedirect, false, 4565, new Class[]{ComViewHolder.class, WaimaiMarketing.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, waimaiMarketing}, this, changeQuickRedirect, false, 4565, new Class[]{ComViewHolder.class, WaimaiMarketing.class}, Void.TYPE);
            return;
        }
        int default_icon = R.drawable.bg_default_iv;
        ImageView iv = holder.getView(R.id.iv_marketing_create_icon);
        GlideUtils.glideLoader(getContext(), waimaiMarketing.icon, default_icon, default_icon, iv);

        TextView tv_title = holder.getView(R.id.tv_marketing_create_title);
        tv_title.setText(waimaiMarketing.name);

        TextView tv_icon_remind_content = holder.getView(R.id.iv_marketing_create_icon_remind_content);
        tv_icon_remind_content.setText(waimaiMarketing.icon_remind);

        MarketingDetail marketingDetail1 = waimaiMarketing.list.get(0);
        TextView tv_name1 = holder.getView(R.id.tv_marketing_create_waimai1_title);
        tv_name1.setText(marketingDetail1.name);

        List<ActionDetail> sublist1 = marketingDetail1.sublist;
        if (!Utils.isListEmpty(sublist1)) {
            ActionDetail action1 = sublist1.get(0);
            TextView tv_action1_butie = holder.getView(R.id.tv_marketing_create_waimai_action1_butie);
            tv_action1_butie.setText(action1.butie);
            TextView tv_action1_content = holder.getView(R.id.tv_marketing_create_waimai_action1_content);
            tv_action1_content.setText(action1.content);
        }

        MarketingDetail marketingDetail2 = waimaiMarketing.list.get(1);
        TextView tv_name2 = holder.getView(R.id.tv_marketing_create_waimai2_title);
        tv_name2.setText(marketingDetail2.name);

        List<ActionDetail> sublist2 = marketingDetail2.sublist;
        if (!Utils.isListEmpty(sublist2)) {
            ActionDetail action2 = sublist2.get(0);
            TextView tv_action2_butie = holder.getView(R.id.tv_marketing_create_waimai_action2_butie);
            tv_action2_butie.setText(action2.butie);
            TextView tv_action2_content = holder.getView(R.id.tv_marketing_create_waimai_action2_content);
            tv_action2_content.setText(action2.content);
        }

        // The third detail feeds the third title and action row, the last one this layout has.
        MarketingDetail marketingDetail3 = waimaiMarketing.list.get(2);
        TextView tv_name3 = holder.getView(R.id.tv_marketing_create_waimai3_title);
        tv_name3.setText(marketingDetail3.name);

        List<ActionDetail> sublist3 = marketingDetail3.sublist;
        if (!Utils.isListEmpty(sublist3)) {
            ActionDetail action3 = sublist3.get(0);
            TextView tv_action3_butie = holder.getView(R.id.tv_marketing_create_waimai_action3_butie);
            tv_action3_butie.setText(action3.butie);
            TextView tv_action3_content = holder.getView(R.id.tv_marketing_create_waimai_action3_content);
            tv_action3_content.setText(action3.content);
        }

        View bt_create_marketing = holder.getView(R.id.bt_marketing_create_waimai_create);
        // Same jump and logging as the other waimai rows, using this row's skip_url.
        bt_create_marketing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4555, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4555, new Class[]{View.class}, Void.TYPE);
                    return;
                }

                JumpByUrlManager.jumpByUrl(waimaiMarketing.skip_url);
                if (LoginManager.getInstance().isSupplier()) {
                    StatService.onEvent(getActivity(), "marketing_create_enter",
                            "平台自满减供应商");
                } else {
                    StatService.onEvent(getActivity(), "marketing_create_enter",
                            "平台自满减");
                }
            }
        });
    }

    /**
     * Only forwards to the superclass; the Activity and observer capture happens in the Activity
     * overload above.
     */
    @Override
    public void onAttach(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 4560, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 4560, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        super.onAttach(context);
    }

    /**
     * Creates the presenter and builds the list view: refresh enabled, load-more disabled, a
     * custom empty view, and a retry action that asks the presenter for data again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 4556, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 4556, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The presenter is created first so the retry listener and refresh callback set below
        // always find it non-null.
        mMarketingCreatePresenter = new MarketingCreatePresenter(this);

        int layoutId = R.layout.fragment_marketing_create;

        View view = inflater.inflate(layoutId, null);

        mPullToRefreshRecyclerView = (PullToRefreshRecyclerView) view.findViewById(R.id.pull_refresh_recyclerview_marketing_create);
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        // Only pull-down refresh is enabled; with load-more off, onLoadMore is left empty.
        mPullToRefreshRecyclerView.setAllowRefresh(true);
        mPullToRefreshRecyclerView.setAllowLoad(false);

        // Replaces the list's default empty view with an image and a short text, built from the
        // host Activity.
        DishNetView emptyView = new DishNetView.Builder()
                .setDrawable(R.drawable.empty_marketing_list)
                .setText("暂无活动")
                .build(getActivity());  //设置空布局

        mPullToRefreshRecyclerView.customizeEmptyView(emptyView);
        // The retry button of the net-state view repeats the same request as a pull-down refresh.
        mPullToRefreshRecyclerView.getPullableRecyclerView().setDefaultRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4548, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 4548, new Class[]{View.class}, Void.TYPE);
                    return;
                }

                mMarketingCreatePresenter.requestData();
            }
        });

        return view;
    }

    /**
     * Receives the presenter's result: stops the refresh indicator, replaces every adapter item
     * with objs, then passes code on so the list can show data, empty or error state. The adapter
     * gets its data before the state changes, so the state view reflects the new list.
     */
    @Override
    public void onDataCome(int code, List<Object> objs) {
        if (PatchProxy.isSupport(new Object[]{code, objs}, this, changeQuickRedirect, false, 4568, new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{code, objs}, this, changeQuickRedirect, false, 4568, new Class[]{Integer.TYPE, List.class}, Void.TYPE);
            return;
        }

        // The argument 5 is passed to refreshFinish as it stands.
        mPullToRefreshRecyclerView.refreshFinish(5);
        mMultiTypeRecyclerViewAdapter.setGroup(objs);
        mPullToRefreshRecyclerView.getPullableRecyclerView().notifyNetState(code);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4567, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4567, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroyView();
    }

    /**
     * Logs the event and starts relogin with the Activity kept by onAttach; this depends on the
     * fragment still being attached, because onDetach nulls mActivity.
     */
    @Override
    public void onCookieExpired(int event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 4569, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 4569, new Class[]{int.class}, Void.TYPE);
            return;
        }
        Log.e("cookieExpiredRelogin", "onCookieExpired");
        LoginManager.getInstance().cookieExpiredRelogin(mActivity);
    }

    /**
     * A pull-down triggers a fresh request; the indicator is stopped later in onDataCome.
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        if (PatchProxy.isSupport(new Object[]{pullToRefreshLayout}, this, changeQuickRedirect, false, 4570, new Class[]{PullToRefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pullToRefreshLayout}, this, changeQuickRedirect, false, 4570, new Class[]{PullToRefreshLayout.class}, Void.TYPE);
            return;
        }
        mMarketingCreatePresenter.requestData();
    }

    /**
     * Left empty because load-more is disabled in onCreateView.
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
    }

    /**
     * Runs each time this page is selected: resets the net-state view, then requests fresh data,
     * so the list is reloaded on every selection rather than kept.
     */
    @Override
    public void onSelect() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4566, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4566, new Class[0], Void.TYPE);
            return;
        }

        super.onSelect();

        // 重置空布局
        mPullToRefreshRecyclerView.getPullableRecyclerView().notifyNetState(-1);
        // The reset above happens before the request, so its state view is in place until
        // onDataCome reports the new result.
        mMarketingCreatePresenter.requestData();
    }


    /**
     * Logs the shop row's create tap under the shared event id, picking a label from menu_id "1"
     * to "6" with a supplier variant of each. Any other id logs nothing.
     */
    public void stateService(String menuId) {
        if (PatchProxy.isSupport(new Object[]{menuId}, this, changeQuickRedirect, false, 4562, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{menuId}, this, changeQuickRedirect, false, 4562, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The String switch matches ids by their exact text, so "01" or " 1" log nothing.
        switch (menuId) {
            case "1":
                if (LoginManager.getInstance().isSupplier()) {
                    StatService.onEvent(getActivity(), "marketing_create_enter",
                            "进店领券供应商");
                } else {
                    StatService.onEvent(getActivity(), "marketing_create_enter",
                            "进店领券");
                }
                break;
            case "2":
                if (LoginManager.getInstance().isSupplier()) {
                    StatService.onEvent(getActivity(), "marketing_create_enter",
                            "下单返券供应商");
                } else {
                    StatService.onEvent(getActivity(), "marketing_create_enter",
                            "下单返券");
                }
                break;
            case "3":
                if (LoginManager.getInstance().isSupplier()) {
                    StatService.onEvent(getActivity(), "marketing_create_enter",
                            "新用户券供应商");
                } else {
                    StatService.onEvent(getActivity(), "marketing_create_enter",
                            "新用户券");
                }
                break;
            case "4":
                if (LoginManager.getInstance().isSupplier()) {
                    StatService.onEvent(getActivity(), "marketing_create_enter",
                            "智能券供应商");
                } else {
                    StatService.onEvent(getActivity(), "marketing_create_enter",
                            "智能券");
                }
                break;
            case "5":
                if (LoginManager.getInstance().isSupplier()) {
                    StatService.onEvent(getActivity(), "marketing_create_enter",
                            "天天特价代金券供应商");
                } else {
                    StatService.onEvent(getActivity(), "marketing_create_enter",
                            "天天特价代金券");
                }
                break;
            case "6":
                if (LoginManager.getInstance().isSupplier()) {
                    StatService.onEvent(getActivity(), "marketing_create_enter",
                            "自满减供应商");
                } else {
                    StatService.onEvent(getActivity(), "marketing_create_enter",
                            "自满减");
                }
                break;
        }

    }

    /**
     * Implemented by the host Activity; onAttach stores it and the title row's link calls it to
     * ask the host to show the list of already created actions.
     */
    public interface OnShowCreatedList {
        void onShowCreatedEndList();
    }
}
