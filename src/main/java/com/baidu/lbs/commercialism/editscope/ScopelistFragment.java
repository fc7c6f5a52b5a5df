/*
 * Shows the shop's delivery scopes in a pull-to-refresh list, fetched from the network, and
 * switches the screen between loading, error, empty-prompt and list states. onCreateView calls
 * init, which wires the adapter and click handlers and then starts the first refreshData. Each
 * response stores mDeliveryRegion, rebuilds the adapter rows, calls refreshUI to pick the visible
 * state and buttons, and reports the region to the host. Card, create and load events go to the
 * host through ScopelistFragmentNotification, which is set in onAttach or by the setter and
 * cleared in onDetach.
 */
package com.baidu.lbs.commercialism.editscope;

import com.baidu.lbs.commercialism.R;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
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

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.dialog.CallUpDialog;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.manager.SupplierInfoManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.DeliveryRegion;
import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

import java.util.ArrayList;
import java.util.List;

public class ScopelistFragment extends Fragment implements ScopeListlistadapter.CardClickListener {

    /**
     * Callbacks the host receives: the loaded region (possibly null), a request to open the edit
     * screen for a distribution (null means create a new one), and a request to open the draw
     * activity when scopes cannot be edited here.
     */
    public interface ScopelistFragmentNotification {
        void onDeliveryRegionLoaded(DeliveryRegion deliveryRegion);

        void onJump2Fragment(DeliveryRegion.Distribution distribution);

        void onScopelistJump2ScopeDrawActivity(DeliveryRegion.Distribution distribution);
    }

    // scope list view
    PullToRefreshListView mScopeListView;
    // view for state change
    private View mStateView;
    // create button
    TextView mCreateButton;
    // delivery region data
    DeliveryRegion mDeliveryRegion;
    private RelativeLayout mDeliveryBar;
    ScopeListlistadapter mScopeListlistAdapter;

    TextView mBDContact;

    ScopelistFragmentNotification mScopeFragmentNotification;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ScopelistFragmentNotification) {
            mScopeFragmentNotification = (ScopelistFragmentNotification) activity;
        }
    }

    @Override
    public void onCardClick(DeliveryRegion.Distribution Distribution) {
        if (mDeliveryRegion == null) {
            return;
        }
        if (mDeliveryRegion.isCanUpdateDelivery) {
            if (mScopeFragmentNotification != null) {
                mScopeFragmentNotification.onJump2Fragment(Distribution);
            }
        } else {
            if (mScopeFragmentNotification != null) {
                mScopeFragmentNotification.onScopelistJump2ScopeDrawActivity(Distribution);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = null;
        if (container != null) {
            layoutView = inflater.inflate(R.layout.fragent_scope_list, container, false);
            mScopeListView = (PullToRefreshListView) layoutView.findViewById(R.id.deliver_scope_list);
            mCreateButton = (TextView) layoutView.findViewById(R.id.btn_create);
            mDeliveryBar = (RelativeLayout) layoutView.findViewById(R.id.delivery_type_bar);
            mBDContact = (TextView) layoutView.findViewById(R.id.contact_bd_tv);
            mStateView = layoutView.findViewById(R.id.states);
            init();
        }
        return layoutView;
    }

    @Override
    public void onDeleteClick(DeliveryRegion.Distribution distribution) {
        NetInterface.deleteScope(distribution.deliver_region_id, new NetCallback<Void>() {
            @Override
            public void onRequestSuccess(int code, String message, Void result) {
                Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_LONG).show();
                showLoading();
                refreshData();
            }
        });
    }

    @Override
    public void onDetach() {
        mScopeFragmentNotification = null;
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            showLoading();
            refreshData();
        }
    }

    public void setScopeRegionDataListener(ScopelistFragmentNotification listener) {
        mScopeFragmentNotification = listener;
    }

    private void init() {
        // create adapter and set card click listener
        mScopeListlistAdapter = new ScopeListlistadapter(getActivity());
        mScopeListlistAdapter.setCardClickListener(this);
        mScopeListView.setAdapter(mScopeListlistAdapter);
        ((ListView) mScopeListView.getRefreshableView()).setSelector(R.drawable.list_selector_background_noparent);

        // down to refresh
        mScopeListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == mBDContact) {
                    // Supplier logins take the manager phone from the supplier info, and all other
                    // logins take it from the shop detail.
                    String phone = LoginManager.getInstance().isSupplier() ? SupplierInfoManager.getInstance().getSupplierInfo().BDphone
                            : ShopInfoDetailManager.getInstance()
                            .getShopInfoDetail().shopBasic.BDphone;
                    CallUpDialog addressdialog = new CallUpDialog(getActivity());
                    addressdialog.setPhoneNum(phone);
                    addressdialog.show();

                    StatService.onEvent(DuApp.getAppContext(), "scope", "联系商务经理修改按钮");
                } else if (v == mCreateButton) {
                    if (mScopeFragmentNotification != null) {
                        // Passing null asks the host to create a new scope rather than edit one.
                        mScopeFragmentNotification.onJump2Fragment(null);
                    }
                }
            }
        };
        mBDContact.setOnClickListener(clickListener);
        mCreateButton.setOnClickListener(clickListener);
        // showScopeView runs first with no region loaded and sets up the empty prompt; showLoading
        // then replaces that with the loading image until the request returns.
        showScopeView();
        showLoading();
        refreshData();
    }

    /**
     * 请求网络获取配送范围数据
     */
    final void refreshData() {
        // Both callbacks end with onRefreshComplete so the pull-down indicator stops whether the
        // request succeeded or failed.
        NetInterface.getScopeList(new NetCallback<DeliveryRegion>() {
            @Override
            public void onRequestFailure(int code, String msg, DeliveryRegion data) {
                // A failure keeps the previous mDeliveryRegion, so refreshUI shows the error view
                // only if no complete region has loaded yet.
                super.onRequestFailure(code, msg, data);
                refreshUI();
                mScopeListView.onRefreshComplete();
            }

            @Override
            public void onRequestSuccess(int statusCode, String message, DeliveryRegion deliveryRegion) {
                // A null region or null distributions gives the adapter an empty list, clearing
                // old rows; three distributions give four rows, counting the trailing placeholder.
                mDeliveryRegion = deliveryRegion;
                List<Object> mDistributionList = new ArrayList<Object>();
                if (mDeliveryRegion != null && mDeliveryRegion.distributions != null) {
                    for (DeliveryRegion.Distribution distribution : mDeliveryRegion.distributions) {
                        mDistributionList.add(distribution);
                    }
                    // trailing placeholder entry after the distributions
                    mDistributionList.add(new Object());
                    mScopeListlistAdapter.canSelfUpdate(mDeliveryRegion.isCanUpdateDelivery);
                }
                mScopeListlistAdapter.setGroup(mDistributionList);
                refreshUI();
                if (mScopeFragmentNotification != null) {
                    // The host is told even when the region is null.
                    mScopeFragmentNotification.onDeliveryRegionLoaded(deliveryRegion);
                }
                mScopeListView.onRefreshComplete();
            }
        });
    }

    /**
     * 改变view，显示scopelistview or states view.
     */
    final void refreshUI() {
        // Chooses the screen state from the loaded region; maxRadiusCanEdit and positionInfo must
        // both be present, or the error view shows and the create button is hidden.
        if (mDeliveryRegion == null || mDeliveryRegion.maxRadiusCanEdit == null
                || mDeliveryRegion.positionInfo == null) {
            showErrorView();
            Util.hideView(mCreateButton);
            return;
        }

        // showScopeView then chooses between the empty prompt and the list, based on the
        // distribution count.
        showScopeView();
        if (mDeliveryRegion.isCanUpdateDelivery) {
            Util.showView(mCreateButton);
        } else {
            Util.hideView(mCreateButton);
        }

        // The delivery-type bar appears only for regions that cannot be edited here; its icon
        // depends on whether the login uses Baidu delivery.
        if (!mDeliveryRegion.isCanUpdateDelivery) {
            ImageView type = (ImageView) mDeliveryBar.findViewById(R.id.delivery_header_icon);
            if (LoginManager.getInstance().isBaiduDelivery()) {
                type.setImageDrawable(DuApp.getAppContext().getResources().getDrawable(R.drawable.lb_scope_describe_icon_new));
            } else {
                type.setImageDrawable(DuApp.getAppContext().getResources().getDrawable(R.drawable.lb_scope_pt_icon));
            }
            Util.showView(mDeliveryBar);
        } else {
            Util.hideView(mDeliveryBar);
        }
        // Caps scopes at five: with 5 or more distributions the create button is disabled, and
        // with 4 it stays enabled.
        if (mDeliveryRegion.distributions != null && mDeliveryRegion.distributions.size() >= 5) {
            mCreateButton.setEnabled(false);
        } else {
            mCreateButton.setEnabled(true);
        }
    }

    /**
     * 显示错误页面
     */
    private void showErrorView() {
        View imageView = mStateView.findViewById(R.id.image_view);
        imageView.setBackgroundDrawable(DuApp.getAppContext().getResources().getDrawable(R.drawable.bg_state_error));

        TextView btnRefresh = (TextView) mStateView.findViewById(R.id.btn_refresh);
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                refreshData();
            }
        });
        btnRefresh.setBackgroundDrawable(DuApp.getAppContext().getResources().getDrawable(R.drawable.delivery_default_bg));
        btnRefresh.setText("重新加载");
        btnRefresh.setTextColor(DuApp.getAppContext().getResources().getColor(R.color.bg_white));

        TextView txtDesc = (TextView) mStateView.findViewById(R.id.desc_text);
        txtDesc.setVisibility(View.GONE);
        Util.showView(btnRefresh);
        Util.showView(mStateView);
        Util.hideView(mScopeListView);
    }

    /**
     * 显示加载View
     */
    final void showLoading() {
        View imageView = mStateView.findViewById(R.id.image_view);
        imageView.setBackgroundDrawable(DuApp.getAppContext().getResources().getDrawable(R.drawable.bg_state_loading));

        TextView btnRefresh = (TextView) mStateView.findViewById(R.id.btn_refresh);
        btnRefresh.setVisibility(View.GONE);

        TextView txtDesc = (TextView) mStateView.findViewById(R.id.desc_text);
        txtDesc.setVisibility(View.GONE);

        Util.showView(mStateView);
        Util.hideView(mScopeListView);
    }

    /**
     * 显示scope view
     */
    private void showScopeView() {
        TextView txtDesc = (TextView) mStateView.findViewById(R.id.desc_text);
        TextView btnRefresh = (TextView) mStateView.findViewById(R.id.btn_refresh);
        Util.hideView(btnRefresh);
        if (mDeliveryRegion == null || mDeliveryRegion.distributions == null || mDeliveryRegion.distributions.size() <= 0) {
            View imageView = mStateView.findViewById(R.id.image_view);
            imageView.setBackgroundDrawable(DuApp.getAppContext().getResources().getDrawable(R.drawable.bg_state_scope));

            String text = "最多可设置 5 个配送范围，\n实现不同距离收取不同配送费";
            SpannableString spannableString = new SpannableString(text);
            // Characters 5 to 7 are the " 5 " count in the prompt, drawn red and bold; the indices
            // must change if the text changes.
            spannableString.setSpan(new ForegroundColorSpan(DuApp.getAppContext().getResources().getColor(R.color.bg_red)), 5, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 5, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtDesc.setText(spannableString);
            Util.showView(txtDesc);
            Util.showView(mStateView);
            Util.hideView(mScopeListView);
        } else {
            Util.hideView(txtDesc);
            Util.hideView(mStateView);
            Util.showView(mScopeListView);
        }
    }

}
