/*
 * Lets the user apply for a partial refund on one order, identified by the key_order_id extra.
 * Each tap on a remaining product's add or minus control builds a full refund list from the last
 * preview plus the changed item. NetInterface.partRefundPreview then returns a new
 * PartRefundApply, and refresh redraws the lists, totals and title from it. mPartRefundApply is
 * the shared state every view method reads. submit sends the current refund products and closes
 * the screen on success, and the title's right text dials the user phone from the preview.
 */
package com.baidu.lbs.commercialism.partrefund;

import com.baidu.lbs.commercialism.R;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.commercialism.bridge.BaseBridgeWebActivity;
import com.baidu.lbs.dialog.CallUpDialog;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.PartRefundApply;
import com.baidu.lbs.net.type.PartRefundProduct;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.TypeUtil;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.ComLoadingScrollViewPull;
import com.baidu.lbs.widget.partrefundapply.PartRefundDetailPop;
import com.baidu.lbs.widget.partrefundapply.ProductRefundView;
import com.baidu.lbs.widget.partrefundapply.ProductRemainItemView;
import com.baidu.lbs.widget.partrefundapply.ProductRemainView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PartRefundApplyActivity extends BaseTitleActivity {

    private View mBottomWrapperView;

    private String mOrderId;

    /**
     * Latest preview result. It stays null until the first successful preview and is left
     * unchanged when a later request fails.
     */
    PartRefundApply mPartRefundApply;

    private PartRefundDetailPop mPartRefundDetailPop;

    private TextView mRefundCountView;

    private ProductRefundView mRefundProductView;

    private View mRefundWrapperView;

    private ProductRemainView mRemainProductView;

    View mRuleDetailView;

    private ComLoadingScrollViewPull mScrollView;

    View mTotalCommitView;

    private TextView mTotalDescView;

    private TextView mTotalMoneyView;

    private View mTotalWrapperContentView;

    private View mTotalWrapperEmptyView;

    /**
     * Retry re-runs the initial preview with no refund list.
     */
    private View.OnClickListener mOnRetryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            refreshData();
        }
    };

    /**
     * Shared by the commit button and the rule link; the two views are told apart by identity.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(v == mTotalCommitView) {
                submit();
            } else if(v == mRuleDetailView) {
                startComWebActivity();
            }
        }
    };

    private ProductRemainItemView.ProductChangeListener mProductChangeListener = new ProductRemainItemView.ProductChangeListener() {

        // The new refund list is only computed locally here; nothing on screen changes until the
        // preview response arrives and refresh runs.
        @Override
        public void onProductAdd(PartRefundProduct item) {
            List<PartRefundProduct> list = getRefundListAdd(item);
            getData(list);
        }

        @Override
        public void onProductMin(PartRefundProduct item) {
            // total stays 0 when no preview is loaded, so the minus action is refused in that case
            // too.
            int total = 0;
            if(mPartRefundApply != null) {
                total = mPartRefundApply.getTotalRemainCount();
            }
            // When the preview reports a remaining total of one or less, an alert resource is
            // shown and no preview request is made.
            if(total <= 1) {
                AlertMessage.show(2131362533);
            } else {
                List<PartRefundProduct> list = getRefundListMin(item);
                getData(list);
            }
        }
    };

    private NetCallback<PartRefundApply> mPartRefundPreviewCallback = new NetCallback<PartRefundApply>() {
        @Override
        public void onCallFailure(Call arg0, IOException arg1) {
            super.onCallFailure(arg0, arg1);
            refresh();
        }

        @Override
        public void onRequestFailure(int code, String msg, PartRefundApply data) {
            super.onRequestFailure(code, msg, data);
            refresh();
        }

        @Override
        public void onRequestSuccess(int code, String msg, PartRefundApply data) {
            // The response replaces the whole state, and refresh rebuilds the views from it.
            mPartRefundApply = data;
            refresh();
        }
    };

    private NetCallback<Void> mPartRefundCommitCallback = new NetCallback<Void>() {
        @Override
        public void onRequestSuccess(int code, String msg, Void data) {
            // Only success is overridden; failures go to the NetCallback defaults and the screen
            // stays open.
            AlertMessage.show(2131362103);
            finish();
        }
    };

    /**
     * Matches by id only and returns the first non-null entry whose id equals item.id. A null
     * list, a null item or an empty id gives null. The do/while(false) acts as a breakable block
     * for that early exit.
     */
    private PartRefundProduct findProductInList(List<PartRefundProduct> list, PartRefundProduct item) {
        do {
            if(list == null || item == null || TextUtils.isEmpty(item.id)) {
                break;
            }

            for(int i=0; i<list.size(); i++) {
                PartRefundProduct sub = list.get(i);
                if(sub != null && item.id.equals(sub.id)) {
                    return sub;
                }
            }
        } while(false);
        return null;
    }

    /**
     * A null list asks for a preview of the order with no refund selection, as refreshData does.
     */
    final void getData(List<PartRefundProduct> list) {
        NetInterface.partRefundPreview(mOrderId, list, mPartRefundPreviewCallback);
    }

    /**
     * Builds the full refund list to preview after one more unit of item stays on the order. Each
     * current refund product is added with refund_number set from its number, which mutates those
     * preview objects. item's refund count then becomes origin_number minus (number + 1); for
     * example, origin_number 5 and number 3 give max 4 and a refund of 1. A refund product with
     * the same id is updated, and it is dropped when its count is 0; otherwise item itself is
     * added.
     */
    final List<PartRefundProduct> getRefundListAdd(PartRefundProduct item) {
        List<PartRefundProduct> list = new ArrayList<PartRefundProduct>();
        do {
            if(item == null) {
                break;
            }

            int max = TypeUtil.parseInt(item.number) + 1;
            int itemRefund = TypeUtil.parseInt(item.origin_number) - max;

            if(mPartRefundApply != null && mPartRefundApply.refund_products != null) {
                for(PartRefundProduct product : mPartRefundApply.refund_products) {
                    if(product != null) {
                        product.refund_number = product.number + "";
                        list.add(product);
                    }
                }
            }

            PartRefundProduct product = findProductInList(list, item);

            if(product == null) {
                item.refund_number = String.valueOf(itemRefund);
                list.add(item);
            } else {
                product.refund_number = String.valueOf(itemRefund);
                // A count of 0 removes the entry from the request list, but the product object
                // keeps refund_number "0".
                if(itemRefund == 0) {
                    list.remove(product);
                }
            }
        } while(false);
        return list;
    }

    /**
     * Runs the same copy step as the add/minus builders without changing anything: every non-null
     * refund product with refund_number set to its number, or an empty list when no preview is
     * loaded.
     */
    private List<PartRefundProduct> getRefundListCur() {
        List<PartRefundProduct> list = new ArrayList<PartRefundProduct>();
        do {
            if(mPartRefundApply == null || mPartRefundApply.refund_products == null) {
                break;
            }

            for(PartRefundProduct item : mPartRefundApply.refund_products) {
                if(item != null) {
                    item.refund_number = item.number + "";
                    list.add(item);
                }
            }

        } while(false);
        return list;
    }

    /**
     * Mirror of getRefundListAdd for one unit fewer remaining: the refund count becomes
     * origin_number minus (number - 1). For example, origin_number 5 and number 3 give min 2 and a
     * refund of 3. A null item returns an empty list, which getData sends as an empty list, not
     * null.
     */
    final List<PartRefundProduct> getRefundListMin(PartRefundProduct item) {
        List<PartRefundProduct> list = new ArrayList<PartRefundProduct>();
        do {
            if(item == null) {
                break;
            }

            int min = TypeUtil.parseInt(item.number)- 1;
            int itemRefund = TypeUtil.parseInt(item.origin_number) - min;

            if(mPartRefundApply != null && mPartRefundApply.refund_products != null) {
                for(PartRefundProduct product : mPartRefundApply.refund_products) {
                    if(product != null) {
                        product.refund_number = product.number + "";
                        list.add(product);
                    }
                }
            }

            PartRefundProduct product = findProductInList(list, item);

            if(product == null) {
                item.refund_number = String.valueOf(itemRefund);
                list.add(item);
            } else {
                product.refund_number = String.valueOf(itemRefund);
                if(itemRefund == 0) {
                    list.remove(product);
                }
            }
        } while(false);
        return list;
    }

    /**
     * Does nothing unless the preview has a non-empty user_phone; refreshTitle disables the
     * trigger in that same case.
     */
    private void makeCall() {
        String phone = "";
        if(mPartRefundApply != null) {
            phone = mPartRefundApply.user_phone;
        }
        if(!TextUtils.isEmpty(phone)) {
            CallUpDialog dialog = new CallUpDialog(this);
            dialog.setPhoneNum(phone);
            dialog.show();
        }
    }

    /**
     * Redraws everything from mPartRefundApply and follows every preview response, success or
     * failure, because it also hides the loading indicator. With no data, the bottom bar is hidden
     * and the scroll view gets refresh(true). Otherwise the remaining list is always set, while
     * the refund area, detail pop and count are filled only when the refund count is non-zero.
     */
    final void refresh() {
        mScrollView.hideLoading();
        if(mPartRefundApply == null) {
            mBottomWrapperView.setVisibility(View.INVISIBLE);
            mScrollView.refresh(true);
        } else {
            mBottomWrapperView.setVisibility(View.VISIBLE);
            mScrollView.refresh(false);
            mRemainProductView.setProducts(mPartRefundApply.remain_products);
            int counts = mPartRefundApply.getTotalRefundCount();
            if(counts == 0) {
                Util.hideView(mRefundWrapperView);
            } else {
                Util.showView(mRefundWrapperView);
                mRefundProductView.setProducts(mPartRefundApply.refund_products);
                mPartRefundDetailPop.setData(mPartRefundApply);
                mRefundCountView.setText(String.valueOf(counts));

                // The money texts need both refund_info and order_info; if either is missing, the
                // earlier texts stay. For example, origin_total_price 100 and total_price 80 give
                // the two labelled amounts ￥100 and ￥80 joined by " - ".
                if(mPartRefundApply.refund_info != null && mPartRefundApply.order_info != null) {
                    String token = "￥";
                    mTotalMoneyView.setText(token + mPartRefundApply.refund_info.refund_price);
                    String originPrice = "原价" + token + mPartRefundApply.refund_info.origin_total_price;
                    String price = " - " + "现单" + token + mPartRefundApply.order_info.total_price;
                    mTotalDescView.setText(originPrice + price);
                }
            }
        }
        // The title and the bottom bar are updated in every branch, including the no-data case.
        refreshTitle();
        refreshTotalWrapper();
    }

    /**
     * Shows loading before the request; refresh hides it again when the callback arrives.
     */
    final void refreshData() {
        mScrollView.showLoading();
        getData(null);
    }

    /**
     * The call-up text is enabled only when the preview carries a non-empty user_phone.
     */
    private void refreshTitle() {
        String phone = "";
        if(mPartRefundApply != null) {
            phone = mPartRefundApply.user_phone;
        }
        if(TextUtils.isEmpty(phone)) {
            mTitle.getmRightView().getmTextView().setEnabled(false);
        } else {
            mTitle.getmRightView().getmTextView().setEnabled(true);
        }
    }

    /**
     * Commit is enabled only while the preview reports a positive refund count, so the button
     * can't submit an empty refund.
     */
    private void refreshTotalWrapper() {
        int count = 0;
        if(mPartRefundApply != null) {
            count = mPartRefundApply.getTotalRefundCount();
        }
        if(count > 0) {
            mTotalWrapperContentView.setVisibility(View.VISIBLE);
            mTotalWrapperEmptyView.setVisibility(View.INVISIBLE);
            mTotalCommitView.setEnabled(true);
        } else {
            mTotalWrapperEmptyView.setVisibility(View.VISIBLE);
            mTotalWrapperContentView.setVisibility(View.INVISIBLE);
            mTotalCommitView.setEnabled(false);
        }
    }

    final void startComWebActivity() {
        String title = getResources().getString(R.string.commercial_part_refund_rule);
        Intent intent = new Intent();
        intent.putExtra("key_title", title);
        intent.putExtra("key_url", NetInterface.getWEB_URL_PART_REFUND_RULE());
        intent.setClass(this, BaseBridgeWebActivity.class);
        startActivity(intent);
    }

    /**
     * Submits the refund products from the last preview, each with refund_number equal to its
     * number; with no preview loaded this sends an empty list.
     */
    final void submit() {
        List<PartRefundProduct> list = getRefundListCur();
        NetInterface.partRefundSubmit(mOrderId, list, mPartRefundCommitCallback);
    }

    /**
     * Sets the right text and applies the phone rule at once, so the text's enabled state is
     * correct before any preview arrives.
     */
    @Override
    public void completeTitleView() {
        super.completeTitleView();
        mTitle.setRightText(R.string.commercial_title_call_up);
        refreshTitle();
    }

    @Override
    public View createContentView() {
        View root = View.inflate(this, R.layout.part_refund_apply_activity_layout, null);

        mScrollView = (ComLoadingScrollViewPull) root.findViewById(R.id.part_refund_apply_scroll);
        // Pull-to-refresh is turned off; reloading happens only through the retry listener.
        mScrollView.getScrollView().setMode(Mode.DISABLED);
        mScrollView.setOnRetryClickListener(mOnRetryClickListener);
        View content = View.inflate(this, R.layout.part_refund_apply_layout, null);
        mRemainProductView = (ProductRemainView) content.findViewById(R.id.part_refund_apply_remain_list);
        mRemainProductView.setListener(mProductChangeListener);
        mRefundProductView = (ProductRefundView) content.findViewById(R.id.part_refund_apply_refund_list);
        mRefundCountView = (TextView) content.findViewById(R.id.part_refund_apply_refund_cnt);
        mRefundWrapperView = content.findViewById(R.id.part_refund_apply_refund_area);
        mScrollView.setContentView(content);

        mRuleDetailView = root.findViewById(R.id.part_refund_apply_rule_detail);
        mRuleDetailView.setOnClickListener(mOnClickListener);

        mBottomWrapperView = root.findViewById(R.id.part_refund_apply_total_wrapper);
        mTotalCommitView = root.findViewById(R.id.part_refund_apply_total_btn_commit);
        mTotalMoneyView = (TextView) root.findViewById(R.id.part_refund_apply_total_money);
        mTotalDescView = (TextView) root.findViewById(R.id.part_refund_apply_total_desc);
        mTotalWrapperEmptyView = root.findViewById(R.id.part_refund_apply_total_left_empty);
        mTotalWrapperContentView = root.findViewById(R.id.part_refund_apply_total_content_layout);
        mTotalCommitView.setOnClickListener(mOnClickListener);

        mPartRefundDetailPop = (PartRefundDetailPop) root.findViewById(R.id.part_refund_apply_pop_detail);

        return root;
    }

    @Override
    public String getMidText() {
        return getResources().getString(R.string.commercial_part_refund_apply_title);
    }

    /**
     * mOrderId is read from the key_order_id extra here and sent with every preview and submit
     * request.
     */
    @Override
    public void initReceivedData() {
        super.initReceivedData();
        mOrderId = getIntent().getStringExtra("key_order_id");
    }

    /**
     * refreshData uses mScrollView, so the content view from createContentView must already exist
     * when super.onCreate returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshData();
    }

    @Override
    public void onRightClick() {
        makeCall();
    }

}
