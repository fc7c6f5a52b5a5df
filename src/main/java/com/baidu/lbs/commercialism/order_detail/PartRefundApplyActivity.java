/*
 * Runs the screen for applying a partial refund on one order. The order id comes from the
 * launching intent, onCreate asks the server for a refund preview, and each reply is stored in
 * mPartRefundApply and redrawn by refresh. When the user adds or removes a unit in the
 * remaining-products view, the activity rebuilds the whole refund list from the last preview plus
 * the one changed product and requests a new preview, so the counts and prices shown always come
 * from a server reply. The commit button submits the refund list of the last preview, and a
 * successful submit closes the screen. Every method first lets PatchProxy run a hot patch in place
 * of its body when one is installed.
 */
package com.baidu.lbs.commercialism.order_detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.commercialism.order_detail.partrefundapply.PartRefundDetailPop;
import com.baidu.lbs.commercialism.order_detail.partrefundapply.ProductRefundView;
import com.baidu.lbs.commercialism.order_detail.partrefundapply.ProductRemainItemView;
import com.baidu.lbs.commercialism.order_detail.partrefundapply.ProductRemainView;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.PartRefundApply;
import com.baidu.lbs.net.type.PartRefundProduct;
import com.baidu.lbs.services.bridge.BaseBridgeWebActivity;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.TypeUtil;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.ComLoadingScrollViewPull;
import com.baidu.lbs.widget.dialog.CallUpDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PartRefundApplyActivity extends BaseTitleActivity {
    /**
     * Robust patch hook; while it is null, PatchProxy.isSupport lets each method fall through to
     * the code written here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private View mBottomWrapperView;
    private String mOrderId;
    /**
     * Latest preview returned by the server, or null before the first successful reply. Every
     * redraw, list rebuild, phone lookup and submit reads from it.
     */
    PartRefundApply mPartRefundApply;
    private PartRefundDetailPop mPartRefundDetailPop;
    private TextView mRefundCountView;
    private ProductRefundView mRefundProductView;
    private View mRefundWrapperView;
    private ProductRemainView mRemainProductView;
    /**
     * Compared by identity in mOnClickListener, so it must be the same instance that gets the
     * listener in createContentView.
     */
    View mRuleDetailView;
    private ComLoadingScrollViewPull mScrollView;
    /**
     * Also compared by identity in mOnClickListener. refreshTotalWrapper enables it only when the
     * preview has at least one refunded unit.
     */
    View mTotalCommitView;
    private TextView mTotalDescView;
    private TextView mTotalMoneyView;
    private View mTotalWrapperContentView;
    private View mTotalWrapperEmptyView;

    /**
     * Used by the loading scroll view's retry action. It restarts the same first load that
     * onCreate does.
     */
    private View.OnClickListener mOnRetryClickListener = new View.OnClickListener () {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onClick(View view) {
             if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2159, new Class[]{View.class}, Void.TYPE)) {
                  PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2159, new Class[]{View.class}, Void.TYPE);
             } else {
                PartRefundApplyActivity.this.refreshData();
             }
         }
    };
    /**
     * One listener is shared by the commit button and the rule link. It tells them apart by
     * comparing the clicked view with the stored fields.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener () {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2160, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2160, new Class[]{View.class}, Void.TYPE);
            } else if (view == PartRefundApplyActivity.this.mTotalCommitView) {
                PartRefundApplyActivity.this.submit();
            } else if (view == PartRefundApplyActivity.this.mRuleDetailView) {
                PartRefundApplyActivity.this.startComWebActivity();
            }
        }
    };
    private ProductRemainItemView.ProductChangeListener mProductChangeListener = new ProductRemainItemView.ProductChangeListener () {
        public static ChangeQuickRedirect changeQuickRedirect;

        // Adding a unit back to the remaining side lowers that product's refund count. The rebuilt
        // list is sent for a fresh preview, and the screen changes only when that reply arrives.
        public void onProductAdd(PartRefundProduct partRefundProduct) {
            if (PatchProxy.isSupport(new Object[]{partRefundProduct}, this, changeQuickRedirect, false, 2161, new Class[]{PartRefundProduct.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{partRefundProduct}, this, changeQuickRedirect, false, 2161, new Class[]{PartRefundProduct.class}, Void.TYPE);
                return;
            }
            List<PartRefundProduct> refundList = PartRefundApplyActivity.this.getRefundListAdd(partRefundProduct);
            PartRefundApplyActivity.this.getData(refundList);
        }

        public void onProductMin(PartRefundProduct partRefundProduct) {
            if (PatchProxy.isSupport(new Object[]{partRefundProduct}, this, changeQuickRedirect, false, 2162, new Class[]{PartRefundProduct.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{partRefundProduct}, this, changeQuickRedirect, false, 2162, new Class[]{PartRefundProduct.class}, Void.TYPE);
                return;
            }
            // With no preview yet the count is treated as 0, so the guard below blocks the change
            // and shows the keep-one message.
            int totalRemainCount = PartRefundApplyActivity.this.mPartRefundApply != null ? PartRefundApplyActivity.this.mPartRefundApply.getTotalRemainCount() : 0;
            // Stops the user from moving the last remaining unit into the refund. Otherwise the
            // order would be left with nothing, so only the message is shown and no request is
            // made.
            if (totalRemainCount <= 1) {
                AlertMessage.show(R.string.part_refund_apply_keep_one);
                return;
            }
            List<PartRefundProduct> refundList = PartRefundApplyActivity.this.getRefundListMin(partRefundProduct);
            PartRefundApplyActivity.this.getData(refundList);
        }
    };
    /**
     * Handles replies to every preview request, both the first load and each add or remove.
     * Neither failure path clears mPartRefundApply, so after a failed change the previous preview
     * stays on screen. On a failed first load the field stays null and refresh takes its empty
     * branch.
     */
    private NetCallback<PartRefundApply> mPartRefundPreviewCallback = new NetCallback<PartRefundApply> () {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onCallFailure(Call call, IOException e) {
            if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 2165, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 2165, new Class[]{Call.class, IOException.class}, Void.TYPE);
                return;
            }
            super.onCallFailure(call, e);
            PartRefundApplyActivity.this.refresh();
        }

        public void onRequestFailure(int i, String str, PartRefundApply partRefundApply) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i), str, partRefundApply}, this, changeQuickRedirect, false, 2164, new Class[]{Integer.TYPE, String.class, PartRefundApply.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(i), str, partRefundApply}, this, changeQuickRedirect, false, 2164, new Class[]{Integer.TYPE, String.class, PartRefundApply.class}, Void.TYPE);
                return;
            }
            super.onRequestFailure(i, str, partRefundApply);
            PartRefundApplyActivity.this.refresh();
        }

        public void onRequestSuccess(int i, String str, PartRefundApply partRefundApply) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i), str, partRefundApply}, this, changeQuickRedirect, false, 2163, new Class[]{Integer.TYPE, String.class, PartRefundApply.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(i), str, partRefundApply}, this, changeQuickRedirect, false, 2163, new Class[]{Integer.TYPE, String.class, PartRefundApply.class}, Void.TYPE);
                return;
            }
            // Replaces the whole preview. Any refund_number values written earlier into the old
            // objects are dropped with it.
            PartRefundApplyActivity.this.mPartRefundApply = partRefundApply;
            PartRefundApplyActivity.this.refresh();
        }
    };
    /**
     * Only success is overridden, so failures get NetCallback's default handling and the screen
     * stays open for another try.
     */
    private NetCallback<Void> mPartRefundCommitCallback = new NetCallback<Void> () {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onRequestSuccess(int i, String str, Void result) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i), str, result}, this, changeQuickRedirect, false, 2166, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(i), str, result}, this, changeQuickRedirect, false, 2166, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
                return;
            }
            AlertMessage.show(R.string.part_refund_apply_commit_success);
            PartRefundApplyActivity.this.finish();
        }
    };

    /**
     * Matches products by id string and returns the first match. It returns null when the list or
     * product is null, when the product's id is empty, or when no element has that id.
     */
    private PartRefundProduct findProductInList(List<PartRefundProduct> list, PartRefundProduct partRefundProduct) {
        if (PatchProxy.isSupport(new Object[]{list, partRefundProduct}, this, changeQuickRedirect, false, 2181, new Class[]{List.class, PartRefundProduct.class}, PartRefundProduct.class)) {
            return (PartRefundProduct) PatchProxy.accessDispatch(new Object[]{list, partRefundProduct}, this, changeQuickRedirect, false, 2181, new Class[]{List.class, PartRefundProduct.class}, PartRefundProduct.class);
        } else if (list == null || partRefundProduct == null || TextUtils.isEmpty(partRefundProduct.id)) {
            return null;
        } else {
            for (int i = 0; i < list.size(); i++) {
                PartRefundProduct candidate = list.get(i);
                if (candidate != null && partRefundProduct.id.equals(candidate.id)) {
                    return candidate;
                }
            }
            return null;
        }
    }

    /**
     * The list holds every product that should be refunded, each with its refund_number.
     * refreshData passes null for the initial preview.
     */
    final void getData(List<PartRefundProduct> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 2173, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 2173, new Class[]{List.class}, Void.TYPE);
        } else {
            NetInterface.partRefundPreview(this.mOrderId, list, this.mPartRefundPreviewCallback);
        }
    }

    /**
     * Builds the refund list to send after one unit moves back to the remaining side. For example,
     * origin_number 5 and number 3 give newNumber 4, so refundNumber is 5 - 4 = 1. Products
     * already refunded are copied in with their current counts, and then the changed product's
     * entry is set to the new value.
     */
    final List<PartRefundProduct> getRefundListAdd(PartRefundProduct partRefundProduct) {
        if (PatchProxy.isSupport(new Object[]{partRefundProduct}, this, changeQuickRedirect, false, 2178, new Class[]{PartRefundProduct.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{partRefundProduct}, this, changeQuickRedirect, false, 2178, new Class[]{PartRefundProduct.class}, List.class);
        }
        List<PartRefundProduct> refundList = new ArrayList<>();
        if (partRefundProduct != null) {
            int newNumber = TypeUtil.parseInt(partRefundProduct.number) + 1;
            int refundNumber = TypeUtil.parseInt(partRefundProduct.origin_number) - newNumber;
            if (!(this.mPartRefundApply == null || this.mPartRefundApply.refund_products == null)) {
                // This writes refund_number into the objects held by mPartRefundApply itself, not
                // into copies. The list therefore shares elements with the stored preview.
                for (PartRefundProduct refundProduct : this.mPartRefundApply.refund_products) {
                    if (refundProduct != null) {
                        refundProduct.refund_number = "" + refundProduct.number;
                        refundList.add(refundProduct);
                    }
                }
            }
            // If the product is already being refunded, its entry is updated in place. When its
            // refund count falls to 0 it is dropped, so the request lists only products still
            // being refunded.
            PartRefundProduct existingProduct = findProductInList(refundList, partRefundProduct);
            if (existingProduct == null) {
                partRefundProduct.refund_number = String.valueOf(refundNumber);
                refundList.add(partRefundProduct);
            } else {
                existingProduct.refund_number = String.valueOf(refundNumber);
                if (refundNumber == 0) {
                    refundList.remove(existingProduct);
                }
            }
        }
        return refundList;
    }

    /**
     * Returns the last preview's refund products with refund_number set from their number field.
     * submit sends this list unchanged.
     */
    private List<PartRefundProduct> getRefundListCur() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2180, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2180, new Class[0], List.class);
        }
        List<PartRefundProduct> refundList = new ArrayList<>();
        if (!(this.mPartRefundApply == null || this.mPartRefundApply.refund_products == null)) {
            for (PartRefundProduct partRefundProduct : this.mPartRefundApply.refund_products) {
                if (partRefundProduct != null) {
                    partRefundProduct.refund_number = "" + partRefundProduct.number;
                    refundList.add(partRefundProduct);
                }
            }
        }
        return refundList;
    }

    /**
     * Same as getRefundListAdd but moves one unit into the refund. For example, origin_number 5
     * and number 3 give newNumber 2, so refundNumber is 5 - 2 = 3. The product is added to the
     * list if it was not yet refunded.
     */
    final List<PartRefundProduct> getRefundListMin(PartRefundProduct partRefundProduct) {
        if (PatchProxy.isSupport(new Object[]{partRefundProduct}, this, changeQuickRedirect, false, 2179, new Class[]{PartRefundProduct.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{partRefundProduct}, this, changeQuickRedirect, false, 2179, new Class[]{PartRefundProduct.class}, List.class);
        }
        List<PartRefundProduct> refundList = new ArrayList<>();
        if (partRefundProduct != null) {
            int newNumber = TypeUtil.parseInt(partRefundProduct.number) - 1;
            int refundNumber = TypeUtil.parseInt(partRefundProduct.origin_number) - newNumber;
            if (!(this.mPartRefundApply == null || this.mPartRefundApply.refund_products == null)) {
                for (PartRefundProduct refundProduct : this.mPartRefundApply.refund_products) {
                    if (refundProduct != null) {
                        refundProduct.refund_number = "" + refundProduct.number;
                        refundList.add(refundProduct);
                    }
                }
            }
            PartRefundProduct existingProduct = findProductInList(refundList, partRefundProduct);
            if (existingProduct == null) {
                partRefundProduct.refund_number = String.valueOf(refundNumber);
                refundList.add(partRefundProduct);
            } else {
                existingProduct.refund_number = String.valueOf(refundNumber);
                if (refundNumber == 0) {
                    refundList.remove(existingProduct);
                }
            }
        }
        return refundList;
    }

    /**
     * Opens the call dialog only when the preview has a non-empty user_phone. Otherwise the
     * right-title tap does nothing, which matches refreshTitle disabling that text.
     */
    private void makeCall() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2182, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2182, new Class[0], Void.TYPE);
            return;
        }
        String phone = "";
        if (this.mPartRefundApply != null) {
            phone = this.mPartRefundApply.user_phone;
        }
        if (!TextUtils.isEmpty(phone)) {
            CallUpDialog callUpDialog = new CallUpDialog(this);
            callUpDialog.setPhoneNum(phone);
            callUpDialog.show();
        }
    }

    /**
     * Redraws everything from mPartRefundApply after each preview reply or failure, and always
     * hides the loading state first.
     */
    final void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2175, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2175, new Class[0], Void.TYPE);
            return;
        }
        this.mScrollView.hideLoading();
        // With no preview, the bottom bar is hidden and the scroll view is told to show its empty
        // or failed state through refresh(true).
        if (this.mPartRefundApply == null) {
            this.mBottomWrapperView.setVisibility(View.INVISIBLE);
            this.mScrollView.refresh(true);
        } else {
            this.mBottomWrapperView.setVisibility(View.VISIBLE);
            this.mScrollView.refresh(false);
            this.mRemainProductView.setProducts(this.mPartRefundApply.remain_products);
            int totalRefundCount = this.mPartRefundApply.getTotalRefundCount();
            // When nothing is refunded yet, the whole refund section is hidden and its views,
            // popup and price texts are left as they were.
            if (totalRefundCount == 0) {
                Util.hideView(this.mRefundWrapperView);
            } else {
                Util.showView(this.mRefundWrapperView);
                this.mRefundProductView.setProducts(this.mPartRefundApply.refund_products);
                this.mPartRefundDetailPop.setData(this.mPartRefundApply);
                this.mRefundCountView.setText(String.valueOf(totalRefundCount));
                // Price texts are set only when both refund_info and order_info are present. The
                // description shows the original total minus the current order total, and both
                // numbers come straight from the reply.
                if (!(this.mPartRefundApply.refund_info == null || this.mPartRefundApply.order_info == null)) {
                    this.mTotalMoneyView.setText("￥" + this.mPartRefundApply.refund_info.refund_price);
                    this.mTotalDescView.setText("原价￥" + this.mPartRefundApply.refund_info.origin_total_price + " - 现单￥" + this.mPartRefundApply.order_info.total_price);
                }
            }
        }
        // Runs for both branches, so the contact button and the total bar always follow the latest
        // preview, including a null one.
        refreshTitle();
        refreshTotalWrapper();
    }

    /**
     * Shows the loading indicator and asks for a preview with no refund list, which is the
     * starting state of the screen.
     */
    final void refreshData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2172, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2172, new Class[0], Void.TYPE);
            return;
        }
        this.mScrollView.showLoading();
        getData(null);
    }

    /**
     * The right-title text is enabled only when a user phone is known, so onRightClick has a
     * number to call.
     */
    private void refreshTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2176, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2176, new Class[0], Void.TYPE);
            return;
        }
        String phone = "";
        if (this.mPartRefundApply != null) {
            phone = this.mPartRefundApply.user_phone;
        }
        if (TextUtils.isEmpty(phone)) {
            this.mTitle.getmRightView().getmTextView().setEnabled(false);
        } else {
            this.mTitle.getmRightView().getmTextView().setEnabled(true);
        }
    }

    /**
     * The commit button is enabled only when the preview refunds at least one unit. With no
     * preview or a zero count, the empty placeholder is shown instead of the totals.
     */
    private void refreshTotalWrapper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2177, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2177, new Class[0], Void.TYPE);
        } else if (this.mPartRefundApply == null || this.mPartRefundApply.getTotalRefundCount() <= 0) {
            this.mTotalWrapperEmptyView.setVisibility(View.VISIBLE);
            this.mTotalWrapperContentView.setVisibility(View.INVISIBLE);
            this.mTotalCommitView.setEnabled(false);
        } else {
            this.mTotalWrapperContentView.setVisibility(View.VISIBLE);
            this.mTotalWrapperEmptyView.setVisibility(View.INVISIBLE);
            this.mTotalCommitView.setEnabled(true);
        }
    }

    /**
     * Opens the refund rules page in the bridge web activity, passing the title and URL under
     * key_title and key_url.
     */
    final void startComWebActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2183, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2183, new Class[0], Void.TYPE);
            return;
        }
        String string = getResources().getString(R.string.part_refund_rule_title);
        Intent intent = new Intent();
        intent.putExtra("key_title", string);
        intent.putExtra("key_url", NetInterface.getWEB_URL_PART_REFUND_RULE());
        intent.setClass(this, BaseBridgeWebActivity.class);
        startActivity(intent);
    }

    /**
     * Submits the refund list of the last successful preview, not any change still waiting for a
     * reply. On a slow network the user could commit the earlier state.
     */
    final void submit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2174, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2174, new Class[0], Void.TYPE);
        } else {
            NetInterface.partRefundSubmit(this.mOrderId, getRefundListCur(), this.mPartRefundCommitCallback);
        }
    }

    /**
     * Sets the right-title text and runs refreshTitle right away. Before any preview arrives the
     * phone is empty, so the text starts disabled.
     */
    public void completeTitleView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2169, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2169, new Class[0], Void.TYPE);
            return;
        }
        super.completeTitleView();
        this.mTitle.setRightText(R.string.part_refund_apply_contact_user);
        refreshTitle();
    }

    /**
     * Inflates two layouts. The outer one holds the loading scroll view, the rule link, the bottom
     * total bar and the detail popup. The inner one holds the product lists and is placed inside
     * the scroll view.
     */
    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2167, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2167, new Class[0], View.class);
        }
        View view = View.inflate(this, R.layout.part_refund_apply_activity_layout, null);
        this.mScrollView = (ComLoadingScrollViewPull) view.findViewById(R.id.part_refund_apply_scroll_view);
        // Pull-to-refresh is turned off, so a reload can only come from the retry action.
        this.mScrollView.getScrollView().setMode(PullToRefreshBase.Mode.DISABLED);
        this.mScrollView.setOnRetryClickListener(this.mOnRetryClickListener);
        View contentView = View.inflate(this, R.layout.part_refund_apply_layout, null);
        this.mRemainProductView = (ProductRemainView) contentView.findViewById(R.id.part_refund_apply_remain_product);
        // Product add and remove events from the remaining list go through mProductChangeListener
        // to build and request a new preview.
        this.mRemainProductView.setListener(this.mProductChangeListener);
        this.mRefundProductView = (ProductRefundView) contentView.findViewById(R.id.part_refund_apply_refund_product);
        this.mRefundCountView = (TextView) contentView.findViewById(R.id.part_refund_apply_refund_count);
        this.mRefundWrapperView = contentView.findViewById(R.id.part_refund_apply_refund_wrapper);
        this.mScrollView.setContentView(contentView);
        this.mRuleDetailView = view.findViewById(R.id.part_refund_apply_rule_detail);
        this.mRuleDetailView.setOnClickListener(this.mOnClickListener);
        this.mBottomWrapperView = view.findViewById(R.id.part_refund_apply_bottom_wrapper);
        this.mTotalCommitView = view.findViewById(R.id.part_refund_apply_commit);
        this.mTotalMoneyView = (TextView) view.findViewById(R.id.part_refund_apply_total_money);
        this.mTotalDescView = (TextView) view.findViewById(R.id.part_refund_apply_total_desc);
        this.mTotalWrapperEmptyView = view.findViewById(R.id.part_refund_apply_total_empty);
        this.mTotalWrapperContentView = view.findViewById(R.id.part_refund_apply_total_content);
        this.mTotalCommitView.setOnClickListener(this.mOnClickListener);
        // The detail popup is filled by refresh only when the preview has refunded units.
        this.mPartRefundDetailPop = (PartRefundDetailPop) view.findViewById(R.id.part_refund_apply_detail_pop);
        return view;
    }

    public String getMidText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2168, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2168, new Class[0], String.class);
        }
        return getResources().getString(R.string.part_refund_apply_title);
    }

    public void initReceivedData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2170, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2170, new Class[0], Void.TYPE);
            return;
        }
        super.initReceivedData();
        // The order id used by every preview and submit request. If the extra is missing, the
        // value is null and is passed to the requests as is.
        this.mOrderId = getIntent().getStringExtra("key_order_id");
    }

    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, 2171, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, 2171, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The preview request is started here, after the base class has built the views that
        // refresh and refreshData use.
        super.onCreate(bundle);
        refreshData();
    }

    /**
     * The right-title action calls the user of the order through makeCall.
     */
    public void onRightClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2184, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2184, new Class[0], Void.TYPE);
        } else {
            makeCall();
        }
    }
}
