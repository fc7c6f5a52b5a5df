/*
 * Help popup for order-transaction figures, built on CustomTipDialog. init runs from the
 * constructor, sets the OK label and replaces the content with a title/content layout. refresh
 * later fills the two text views from an OrderTransaction's desc. Because init has already run,
 * the views exist whenever refresh is called.
 */
package com.baidu.lbs.widget.dialog;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.baidu.lbs.net.type.StoreOperateInfo;
import com.baidu.lbs.uilib.dialog.CustomTipDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderTransactionHelpDialog extends CustomTipDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bound to the content_text view and filled from desc.income_and_cost.
     */
    private TextView mIncomeAndCostExplain;
    /**
     * Bound to the title_text view and filled from desc.lost_customers.
     */
    private TextView mLoseCustomerExplain;

    public OrderTransactionHelpDialog(Context context) {
        super(context);
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7166, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7166, new Class[0], Void.TYPE);
            return;
        }
        getOkView().setText(mContext.getResources().getString(R.string.statistics_know));
        View match_Transaction = View.inflate(mContext, R.layout.layout_text_with_title, null);
        mLoseCustomerExplain = (TextView) match_Transaction.findViewById(R.id.title_text);
        mIncomeAndCostExplain = (TextView) match_Transaction.findViewById(R.id.content_text);
        setContent(match_Transaction);
    }

    /**
     * A null match or null desc leaves the previous texts in place. Otherwise both views are
     * overwritten, even when a desc field is null.
     */
    public void refresh(StoreOperateInfo.OrderTransaction match) {
        if (PatchProxy.isSupport(new Object[]{match}, this, changeQuickRedirect, false, 7165, new Class[]{
                StoreOperateInfo.OrderTransaction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{match}, this, changeQuickRedirect, false, 7165, new Class[]{
                    StoreOperateInfo.OrderTransaction.class}, Void.TYPE);
        } else if (match != null && match.desc != null) {
            mLoseCustomerExplain.setText(match.desc.lost_customers);
            mIncomeAndCostExplain.setText(match.desc.income_and_cost);
        }
    }
}
