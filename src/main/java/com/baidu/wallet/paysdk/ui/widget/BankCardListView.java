/*
 * Builds a list of bank card rows inside a caller's container and later refreshes them in place.
 * bindCards inflates one row per card, each followed by a divider, and gives each row a
 * BankCardTag and a BankCardClickListener. updateCardStates must come after it, because it pairs
 * cards[i] with the i-th stored row. A card is usable only when its card_state is "1" and the
 * price allows easy pay.
 */
package com.baidu.wallet.paysdk.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.wallet.base.datamodel.CardData$BondCard;
import com.baidu.wallet.base.widget.NetImageView;
import com.baidu.wallet.core.utils.DisplayUtils;
import com.baidu.wallet.core.utils.ResUtils;
import com.baidu.wallet.core.utils.support.ViewHelper;
import com.baidu.wallet.paysdk.datamodel.PayRequest$PayPrice;
import com.baidu.wallet.paysdk.ui.SelectPayWayActivity$SelectPayWayCallback;

import java.util.ArrayList;

public class BankCardListView {
    private LinearLayout container;
    Context context;
    /**
     * Holds only the rows, in card order; the dividers are in the container but not here, so index
     * i here is card i.
     */
    ArrayList cardLayouts = new ArrayList();
    /**
     * May be null; taps then only move the selection.
     */
    SelectPayWayActivity$SelectPayWayCallback listener;

    public BankCardListView(Context context, LinearLayout container, SelectPayWayActivity$SelectPayWayCallback listener) {
        this.context = context;
        this.listener = listener;
        this.container = container;
    }

    /**
     * Does nothing if either argument is null; otherwise it discards all previous rows and
     * rebuilds from scratch.
     */
    public void bindCards(CardData$BondCard[] cards, PayRequest$PayPrice price) {
        if (cards != null && price != null) {
            this.container.removeAllViews();
            this.cardLayouts.clear();
            for (int i = 0; i < cards.length; i++) {
                CardData$BondCard card = cards[i];
                LinearLayout cl = (LinearLayout) LayoutInflater.from(this.context).inflate(ResUtils.layout(this.context, "ebpay_layout_bank_card_item"), null);
                this.cardLayouts.add(cl);
                cl.setOnClickListener(new BankCardClickListener(this));
                ((NetImageView) cl.findViewById(ResUtils.id(this.context, "ebpay_bank_logo"))).setImageUrl(card.bank_url);
                ((TextView) cl.findViewById(ResUtils.id(this.context, "ebpay_bank_desc"))).setText(card.getCardDesc(this.context));
                ImageView cardSelect = (ImageView) cl.findViewById(ResUtils.id(this.context, "ebpay_bankcard_select"));
                // The preset selection follows bankCardSelectedIdx even for a disabled card;
                // updateCardStates instead clears it on disabled cards.
                if (i == price.bankCardSelectedIdx) {
                    cardSelect.setSelected(true);
                } else {
                    cardSelect.setSelected(false);
                }
                TextView bankTips = (TextView) cl.findViewById(ResUtils.id(this.context, "ebpay_bank_tips"));
                String tip = price.easyTip;
                boolean easypayEnable = price.easypayIsEnable;
                // Example: card_state "1" with easypayIsEnable true gives an enabled row at full
                // alpha; any other state gives a disabled row drawn at 0.4 alpha.
                if ("1".equals(card.card_state)) {
                    easypayEnable = price.easypayIsEnable;
                } else {
                    easypayEnable = false;
                }
                ViewHelper.setAlpha(cl, easypayEnable ? 1.0f : 0.4f);
                // The card's own bank_card_msg replaces easyTip when the card is in any state
                // other than "1", or when the card is enabled; an empty message keeps easyTip.
                if (!"1".equals(card.card_state) && !TextUtils.isEmpty(card.bank_card_msg)) {
                    tip = card.bank_card_msg;
                } else if (!TextUtils.isEmpty(card.bank_card_msg) && easypayEnable) {
                    tip = card.bank_card_msg;
                }
                if (TextUtils.isEmpty(tip)) {
                    // 8 is View.GONE and 0 is View.VISIBLE, so the tip line takes no space when
                    // there is nothing to show.
                    bankTips.setVisibility(8);
                } else {
                    bankTips.setVisibility(0);
                    bankTips.setText(tip);
                }
                if (easypayEnable) {
                    // The tag carries enabled, tip, index and the two child views, so the click
                    // listener and updateCardStates need no view lookups.
                    cl.setTag(new BankCardTag(this, true, tip, i, cardSelect, bankTips));
                } else {
                    cl.setTag(new BankCardTag(this, false, tip, i, cardSelect, bankTips));
                }
                this.container.addView(cl);
                View simpleDivide = new View(this.context);
                simpleDivide.setBackgroundColor(ResUtils.getColor(this.context, "bd_wallet_divide_line_gray"));
                // -2 is wrap-content width; the divider is 1 px tall and indented 15 dp from the
                // left.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, 1);
                lp.setMargins(DisplayUtils.dip2px(this.context, 15.0f), 0, 0, 0);
                simpleDivide.setLayoutParams(lp);
                this.container.addView(simpleDivide);
            }
        }
    }

    /**
     * Reuses the rows from the last bindCards. cards must hold at least cardLayouts.size() entries
     * in the same order, or cards[i] throws. Each row's tag is rebuilt rather than edited.
     */
    public void updateCardStates(PayRequest$PayPrice payPrice, CardData$BondCard[] cards) {
        if (payPrice != null && cards != null) {
            for (int i = 0; i < this.cardLayouts.size(); i++) {
                int cardEnabled;
                LinearLayout lv = (LinearLayout) this.cardLayouts.get(i);
                CardData$BondCard cd = cards[i];
                BankCardTag bebt = (BankCardTag) lv.getTag();
                String tip = payPrice.easyTip;
                boolean ms = payPrice.easypayIsEnable;
                if ("1".equals(cd.card_state)) {
                    cardEnabled = payPrice.easypayIsEnable ? 1 : 0;
                } else {
                    cardEnabled = 0;
                }
                float f = cardEnabled != 0 ? 1.0f : 0.4f;
                ViewHelper.setAlpha(lv, f);
                // Disabled cards always lose the check mark, so a stale selection cannot remain on
                // an unusable card.
                if (cardEnabled == 0) {
                    bebt.selectView.setSelected(false);
                } else {
                    bebt.selectView.setSelected(payPrice.bankCardSelectedIdx == i);
                }
                if (!"1".equals(cd.card_state) && !TextUtils.isEmpty(cd.bank_card_msg)) {
                    tip = cd.bank_card_msg;
                } else if (!TextUtils.isEmpty(cd.bank_card_msg) && ms) {
                    tip = cd.bank_card_msg;
                }
                if (TextUtils.isEmpty(tip)) {
                    bebt.tipView.setVisibility(8);
                } else {
                    bebt.tipView.setVisibility(0);
                    bebt.tipView.setText(tip);
                }
                lv.setTag(new BankCardTag(this, cardEnabled != 0, tip, i, bebt.selectView, bebt.tipView));
            }
        }
    }
}
