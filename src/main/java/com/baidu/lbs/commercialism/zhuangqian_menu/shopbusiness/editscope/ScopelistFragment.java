/*
 * Shows a merchant's delivery scopes in a pull-to-refresh list fetched from the network, and
 * passes card taps, the create button and loaded data on to a ScopelistFragmentNotification.
 * onCreateView binds the views and calls init, which wires the listeners, shows the loading state
 * and starts refreshData. Each successful response replaces mDeliveryRegion, fills the adapter and
 * then calls refreshUI, which picks the error, empty-hint or list state and sets up the create
 * button and delivery bar. A pull-down, the retry text, a successful delete and becoming unhidden
 * all rerun showLoading and refreshData. Most methods first offer the call to PatchProxy and run
 * their own body only when no patch takes it.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.editscope;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.manager.SupplierInfoManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.DeliveryRegion;
import com.baidu.lbs.net.type.DeliveryRegion.Distribution;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.dialog.CallUpDialog;
import com.baidu.mobstat.StatService;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class ScopelistFragment extends Fragment implements ScopeListlistadapter.CardClickListener{
    /**
     * Checked by every PatchProxy.isSupport call in this class; while no patch is installed, each
     * method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    PullToRefreshListView mScopeListView;
    TextView mCreateButton;
    TextView mBDContact;
    private View mStateView;
    /**
     * Last region returned by a successful fetch; a failed fetch leaves it unchanged. refreshUI,
     * showScopeView and onCardClick all read it, and null means nothing has loaded yet.
     */
    DeliveryRegion mDeliveryRegion;
    ScopeListlistadapter mScopeListlistAdapter;

    private RelativeLayout mDeliveryBar;

    /**
     * Set from the host activity in onAttach or through setScopeRegionDataListener, and cleared in
     * onDetach, so every call through it is guarded by a null check.
     */
    ScopelistFragmentNotification mScopeFragmentNotification;
    /**
     * Kept only so that a failed fetch can start the relogin flow; it is null once the fragment is
     * detached.
     */
    Activity mActivity;

    /**
     * Callbacks that let the host react to this list. A distribution or null goes to
     * onJump2Fragment, a read-only card tap goes to onScopelistJump2ScopeDrawActivity, and each
     * successful fetch goes to onDeliveryRegionLoaded.
     */
    public interface ScopelistFragmentNotification {
        public void onJump2Fragment(DeliveryRegion.Distribution distribution);

        public void onScopelistJump2ScopeDrawActivity(DeliveryRegion.Distribution item);

        public void onDeliveryRegionLoaded(DeliveryRegion mDeliveryRegion);
    }

    /**
     * Must run after onCreateView has assigned the view fields, because it dereferences all of
     * them.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4792, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4792, new Class[0], Void.TYPE);
            return;
        }
        // The fragment registers itself for the adapter's card callbacks, so onCardClick and
        // onDeleteClick are driven by the list rows.
        mScopeListlistAdapter = new ScopeListlistadapter(getActivity());
        mScopeListlistAdapter.setCardClickListener(this);
        mScopeListView.setAdapter(mScopeListlistAdapter);
        ((ListView) mScopeListView.getRefreshableView()).setSelector(R.drawable.transparent_bg);
        mScopeListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                if (PatchProxy.isSupport(new Object[]{pullToRefreshBase}, this, changeQuickRedirect, false, 4784, new Class[]{PullToRefreshBase.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{pullToRefreshBase}, this, changeQuickRedirect, false, 4784, new Class[]{PullToRefreshBase.class}, Void.TYPE);
                } else {
                    refreshData();
                }
            }

            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
            }
        });
        // A single listener serves both buttons and tells them apart by comparing the clicked
        // view's identity.
        View.OnClickListener clickListener = new View.OnClickListener() {
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4785, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 4785, new Class[]{View.class}, Void.TYPE);
                } else if (view == mBDContact) {
                    String str;
                    // A supplier account reads the manager's phone from the supplier info, and any
                    // other account reads it from the shop's basic details.
                    if (LoginManager.getInstance().isSupplier()) {
                        str = SupplierInfoManager.getInstance().getSupplierInfo().BDphone;
                    } else {
                        str = ShopInfoDetailManager.getInstance().getShopInfoDetail().shopBasic.BDphone;
                    }
                    CallUpDialog dialog = new CallUpDialog(ScopelistFragment.this.getActivity());
                    dialog.setPhoneNum(str);
                    dialog.show();
                    StatService.onEvent(DuApp.getAppContext(), "scope", "联系商务经理修改按钮");
                } else if (view == mCreateButton && mScopeFragmentNotification != null) {
                    mScopeFragmentNotification.onJump2Fragment(null);
                }
            }
        };
        mBDContact.setOnClickListener(clickListener);
        mCreateButton.setOnClickListener(clickListener);
        // showLoading runs after showScopeView, so the loading image stays on screen until the
        // first response replaces it.
        showScopeView();
        showLoading();
        refreshData();
    }

    /**
     * Called from init, a pull-down, the retry text, a successful delete and onHiddenChanged.
     * Nothing here stops a second request from starting while one is still pending.
     */
    final void refreshData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4799, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4799, new Class[0], Void.TYPE);
            return;
        }
        NetInterface.getScopeList(new NetCallback<DeliveryRegion>() {
            public void onRequestFailure(int i, String str, DeliveryRegion deliveryRegion) {
                if (PatchProxy.isSupport(new Object[]{new Integer(i), str, deliveryRegion}, this, changeQuickRedirect, false, 4788, new Class[]{Integer.TYPE, String.class, DeliveryRegion.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(i), str, deliveryRegion}, this, changeQuickRedirect, false, 4788, new Class[]{Integer.TYPE, String.class, DeliveryRegion.class}, Void.TYPE);
                    return;
                }
                super.onRequestFailure(i, str, deliveryRegion);
                // mDeliveryRegion is not cleared on failure. A failed refresh after an earlier
                // success therefore redraws the old data, and only a first load that fails reaches
                // the error view.
                refreshUI();
                mScopeListView.onRefreshComplete();
                // -409: login cookie expired
                if (i == -409) {
                    LoginManager.getInstance().cookieExpiredRelogin(mActivity);
                }
            }

            public void onRequestSuccess(int i, String str, DeliveryRegion deliveryRegion) {
                if (PatchProxy.isSupport(new Object[]{new Integer(i), str, deliveryRegion}, this, changeQuickRedirect, false, 4787, new Class[]{Integer.TYPE, String.class, DeliveryRegion.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(i), str, deliveryRegion}, this, changeQuickRedirect, false, 4787, new Class[]{Integer.TYPE, String.class, DeliveryRegion.class}, Void.TYPE);
                    return;
                }
                mDeliveryRegion = deliveryRegion;
                // Items for the adapter: every distribution in order, then one plain Object at the
                // end, which is added only when the distribution list exists. For example, three
                // distributions give the adapter four entries.
                List list = new ArrayList();
                if (!(mDeliveryRegion == null || mDeliveryRegion.distributions == null)) {
                    for (Distribution distribution : mDeliveryRegion.distributions) {
                        list.add(distribution);
                    }
                    list.add(new Object());
                    // The edit permission reaches the adapter only when a distribution list came
                    // back; otherwise the adapter keeps its earlier setting.
                    mScopeListlistAdapter.canSelfUpdate(mDeliveryRegion.isCanUpdateDelivery);
                }
                // A null region or null distribution list gives an empty list here, which clears
                // the rows.
                mScopeListlistAdapter.setGroup(list);
                refreshUI();
                if (mScopeFragmentNotification != null) {
                    // Fires after the UI has been redrawn and passes the raw response, which may
                    // be null.
                    mScopeFragmentNotification.onDeliveryRegionLoaded(deliveryRegion);
                }
                // Ends the pull-to-refresh spinner on both success and failure, so the list can be
                // pulled again.
                mScopeListView.onRefreshComplete();
            }
        });
    }

    /**
     * Shows the error view unless the region and its maxRadiusCanEdit and positionInfo are all
     * present. Otherwise it hands off to showScopeView and then sets the create button and
     * delivery bar from the region's edit permission.
     */
    final void refreshUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4798, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4798, new Class[0], Void.TYPE);
        } else if (mDeliveryRegion == null || mDeliveryRegion.maxRadiusCanEdit == null || mDeliveryRegion.positionInfo == null) {
            showErrorView();
            Util.hideView(mCreateButton);
        } else {
            showScopeView();
            // Without edit permission, the create button is hidden and the delivery bar is shown
            // in its place.
            if (mDeliveryRegion.isCanUpdateDelivery) {
                Util.showView(mCreateButton);
            } else {
                Util.hideView(mCreateButton);
            }
            if (!mDeliveryRegion.isCanUpdateDelivery) {
                ImageView imageView = (ImageView) mDeliveryBar.findViewById(R.id.iv_rl_send_type);
                // The bar image depends only on the logged-in account's delivery type.
                if (LoginManager.getInstance().isBaiduDelivery()) {
                    imageView.setImageDrawable(DuApp.getAppContext().getResources().getDrawable(R.drawable.bar_img1));
                } else {
                    imageView.setImageDrawable(DuApp.getAppContext().getResources().getDrawable(R.drawable.bar_img0));
                }
                Util.showView(mDeliveryBar);
            } else {
                Util.hideView(mDeliveryBar);
            }
            // Allows at most five scopes: the button is enabled while there are fewer than 5
            // distributions (none counts as 0), so 4 scopes leave it enabled and 5 disable it.
            if (mDeliveryRegion.distributions == null || mDeliveryRegion.distributions.size() < 5) {
                mCreateButton.setEnabled(true);
            } else {
                mCreateButton.setEnabled(false);
            }
        }
    }

    /**
     * Reuses the shared state view as a retry screen: error image, red retry text that reloads
     * when tapped, and no hint text.
     */
    private void showErrorView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4797, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4797, new Class[0], Void.TYPE);
            return;
        }
        mStateView.findViewById(R.id.iv_scope_img).setBackgroundDrawable(DuApp.getAppContext().getResources().getDrawable(R.drawable.network_error_img1));
        TextView textView = (TextView) mStateView.findViewById(R.id.tv_scope_msg);
        // A new listener is attached each time the error view is shown, replacing the previous
        // one.
        textView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4786, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 4786, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                showLoading();
                refreshData();
            }
        });
        textView.setBackgroundDrawable(DuApp.getAppContext().getResources().getDrawable(R.drawable.pl_refresh));
        textView.setText("重新加载");
        textView.setTextColor(DuApp.getAppContext().getResources().getColor(R.color.c16_red_01));
        mStateView.findViewById(R.id.scope_state_hint).setVisibility(View.GONE);
        Util.showView(textView);
        Util.showView(mStateView);
        Util.hideView(mScopeListView);
    }

    /**
     * Reuses the shared state view with only the loading image; the message and hint are hidden,
     * and the list stays hidden until showScopeView runs.
     */
    final void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4795, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4795, new Class[0], Void.TYPE);
            return;
        }
        mStateView.findViewById(R.id.iv_scope_img).setBackgroundDrawable(DuApp.getAppContext().getResources().getDrawable(R.drawable.loading));
        mStateView.findViewById(R.id.tv_scope_msg).setVisibility(View.GONE);
        mStateView.findViewById(R.id.scope_state_hint).setVisibility(View.GONE);
        Util.showView(mStateView);
        Util.hideView(mScopeListView);
    }

    /**
     * Picks between the empty hint and the list. The message text is hidden in both cases, so a
     * retry text left by showErrorView does not remain.
     */
    private void showScopeView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4796, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4796, new Class[0], Void.TYPE);
            return;
        }
        TextView textView = (TextView) mStateView.findViewById(R.id.scope_state_hint);
        TextView messageView = (TextView) mStateView.findViewById(R.id.tv_scope_msg);
        Util.hideView(messageView);
        // Null data counts as empty. Showing the list takes at least one distribution.
        if (mDeliveryRegion == null || mDeliveryRegion.distributions == null || mDeliveryRegion.distributions.size() <= 0) {
            mStateView.findViewById(R.id.iv_scope_img).setBackgroundDrawable(DuApp.getAppContext().getResources().getDrawable(R.drawable.hint_3x_img5));
            SpannableString spannableString = new SpannableString("最多可设置 5 个配送范围，\n实现不同距离收取不同配送费");
            // Indices 5 to 8 cover the space, the digit 5 and the next space, so the five-scope
            // limit is drawn in orange and in a different style.
            spannableString.setSpan(new ForegroundColorSpan(DuApp.getAppContext().getResources().getColor(R.color.c18_orange_02)), 5, 8, 33);
            spannableString.setSpan(new StyleSpan(1), 5, 8, 33);
            textView.setText(spannableString);
            Util.showView(textView);
            Util.showView(mStateView);
            Util.hideView(mScopeListView);
            return;
        }
        Util.hideView(textView);
        Util.hideView(mStateView);
        Util.showView(mScopeListView);
    }

    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, 4793, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, 4793, new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        super.onAttach(activity);
        // The activity becomes the listener only if it implements the interface; otherwise the
        // current listener is kept.
        if (activity instanceof ScopelistFragmentNotification) {
            mScopeFragmentNotification = (ScopelistFragmentNotification) activity;
        }
        mActivity = activity;
    }

    /**
     * Ignored until a region has loaded. With edit permission, a tap opens the scope for editing
     * through onJump2Fragment; without it, the tap goes to onScopelistJump2ScopeDrawActivity.
     */
    public void onCardClick(Distribution distribution) {
        if (PatchProxy.isSupport(new Object[]{distribution}, this, changeQuickRedirect, false, 4800, new Class[]{Distribution.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{distribution}, this, changeQuickRedirect, false, 4800, new Class[]{Distribution.class}, Void.TYPE);
        } else if (mDeliveryRegion != null) {
            if (mDeliveryRegion.isCanUpdateDelivery) {
                if (mScopeFragmentNotification != null) {
                    mScopeFragmentNotification.onJump2Fragment(distribution);
                }
            } else if (mScopeFragmentNotification != null) {
                mScopeFragmentNotification.onScopelistJump2ScopeDrawActivity(distribution);
            }
        }
    }

    /**
     * Returns no view when there is no container. In that case init never runs, and the view
     * fields stay unset.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 4790, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 4790, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else if (viewGroup == null) {
            return null;
        } else {
            View rootView = layoutInflater.inflate(R.layout.scopelist_fragment, viewGroup, false);
            mScopeListView = (PullToRefreshListView) rootView.findViewById(R.id.lv_scope_list);
            mCreateButton = (TextView) rootView.findViewById(R.id.btn_create_scope);
            mDeliveryBar = (RelativeLayout) rootView.findViewById(R.id.rl_send_bar);
            mBDContact = (TextView) rootView.findViewById(R.id.tv_contact_manager);
            mStateView = rootView.findViewById(R.id.state_view);
            init();
            return rootView;
        }
    }

    /**
     * Deletes by the distribution's deliver_region_id. Only success is handled here: it shows a
     * toast and reloads the whole list, while failures are left to NetCallback's default handling.
     */
    public void onDeleteClick(Distribution distribution) {
        if (PatchProxy.isSupport(new Object[]{distribution}, this, changeQuickRedirect, false, 4801, new Class[]{Distribution.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{distribution}, this, changeQuickRedirect, false, 4801, new Class[]{Distribution.class}, Void.TYPE);
        } else {
            NetInterface.deleteScope(distribution.deliver_region_id, new NetCallback<Void>() {
                public void onRequestSuccess(int i, String str, Void voidR) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(i), str, voidR}, this, changeQuickRedirect, false, 4789, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(i), str, voidR}, this, changeQuickRedirect, false, 4789, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
                        return;
                    }
                    Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_LONG).show();
                    showLoading();
                    refreshData();
                }
            });
        }
    }

    /**
     * Drops both references to the host, so later network callbacks skip the host listener, and a
     * -409 relogin receives a null activity.
     */
    public void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4794, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4794, new Class[0], Void.TYPE);
            return;
        }
        mActivity = null;
        mScopeFragmentNotification = null;
        super.onDetach();
    }

    /**
     * Reloads each time the fragment becomes visible again (z false). Being hidden does nothing.
     */
    public void onHiddenChanged(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 4791, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 4791, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (!z) {
            showLoading();
            refreshData();
        }
    }

    /**
     * Can replace the listener set in onAttach, but onDetach clears it as well.
     */
    public void setScopeRegionDataListener(ScopelistFragmentNotification listener) {
        mScopeFragmentNotification = listener;
    }
}
