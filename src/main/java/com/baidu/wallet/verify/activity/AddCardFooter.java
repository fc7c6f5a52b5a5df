/*
 * Footer row under the bound-card list that inflates its layout into itself and sends its clicks
 * to AddCardClickListener, which reaches the owning list activity through this footer.
 */
package com.baidu.wallet.verify.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.baidu.wallet.core.utils.ResUtils;
import com.baidu.wallet.paysdk.storage.PayDataCache;

public class AddCardFooter extends RelativeLayout {
    final WalletVerifyCardListActivity activity;

    public AddCardFooter(WalletVerifyCardListActivity activity, Context context, AttributeSet attrs) {
        super(context, attrs);
        this.activity = activity;
        initLayout(context);
    }

    private void initLayout(Context context) {
        // Inflating with attach true returns this layout, so the footer itself becomes INVISIBLE
        // (4) and still takes space when adding cards is disabled.
        LayoutInflater.from(context).inflate(ResUtils.layout(context, "ebpay_layout_add_card_layout_for_selelctbindcard"), this).setVisibility(!PayDataCache.getInstance().enableAddBondCardsVerify() ? 4 : 0);

        setOnClickListener(new AddCardClickListener(this));

    }

}
