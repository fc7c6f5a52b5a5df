/*
 * List adapter that renders the bound cards passed to setCards, one row per card. Each row is
 * inflated once and its child views are cached in a ViewHolder kept as the row tag. Every getView
 * call then refills the row with the logo, bank name, masked number, usable or disabled look and
 * divider indent.
 */
package com.baidu.wallet.verify.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.wallet.base.datamodel.CardData$BondCard;
import com.baidu.wallet.base.widget.NetImageView;
import com.baidu.wallet.core.utils.DisplayUtils;
import com.baidu.wallet.core.utils.ResUtils;
import com.baidu.wallet.core.utils.support.ViewHelper;
import com.baidu.wallet.paysdk.storage.PayDataCache;

public final class BondCardAdapter extends BaseAdapter {
    /**
     * May be null until setCards runs; getCount then reports 0.
     */
    private CardData$BondCard[] cards;

    private final LayoutInflater inflater;

    final WalletVerifyCardListActivity activity;

    BondCardAdapter(WalletVerifyCardListActivity activity, Context context) {
        this.activity = activity;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Returns null instead of throwing when the array is null or the position is out of range,
     * because the catch swallows every exception from the lookup.
     */
    public final CardData$BondCard getBondCard(int position) {
        CardData$BondCard card = null;
        try {
            card = cards[position];
        } catch (Exception e) {
        }
        return card;
    }

    public final void setCards(CardData$BondCard[] cards) {
        this.cards = cards;
    }

    public final int getCount() {
        return cards != null ? cards.length : 0;
    }

    public final Object getItem(int arg0) {
        return getBondCard(arg0);
    }

    public final long getItemId(int arg0) {
        return arg0;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        CardData$BondCard card = getBondCard(position);
        ViewHolder holder = null;
        // A fresh row is inflated without a parent and its views are looked up once; recycled rows
        // reuse the holder from their tag.
        if (convertView == null) {
            holder = new ViewHolder(activity);
            convertView = inflater.inflate(
                    ResUtils.layout(activity.getActivity(),
                            "ebpay_list_item_bond_card_select"), null);
            holder.logo = (NetImageView) convertView.findViewById(ResUtils.id(
                    activity.getActivity(),
                    "bankcard_logo"));
            holder.bankName = (TextView) convertView.findViewById(ResUtils.id(
                    activity.getActivity(),
                    "tv_bank_name"));
            holder.cardNo = (TextView) convertView.findViewById(ResUtils.id(
                    activity.getActivity(),
                    "tv_card_no"));
            holder.selectedIcon = (ImageView) convertView.findViewById(ResUtils.id(
                    activity.getActivity(),
                    "tv_selected"));
            holder.disableTip = (TextView) convertView.findViewById(ResUtils.id(
                    activity.getActivity(),
                    "disable_tip"));
            holder.divider = (ImageView) convertView.findViewById(ResUtils.id(
                    activity.getActivity(),
                    "divider"));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // With no card at this position, the row is returned as it was inflated or last filled.
        if (card != null) {
            holder.logo.setImageUrl(card.bank_url);
            // A card_type of 2 gets the debit suffix and 1 gets the credit suffix; any other value
            // shows the bank name alone.
            if (card.card_type == 2) {
                holder.bankName.setText(card.bank_name
                        + ResUtils.getString(activity.getActivity(), "wallet_base_mode_debit"));
            }
            else if (card.card_type == 1) {
                holder.bankName.setText(card.bank_name
                        + ResUtils.getString(activity.getActivity(), "wallet_base_mode_credit"));
            }
            else {
                holder.bankName.setText(card.bank_name);
            }
            // Only the last four digits are shown, so an account_no of 1234567890 becomes "   ****
            // 7890". Values of four or fewer characters, and empty or null values, are set
            // unchanged.
            if (!TextUtils.isEmpty(card.account_no) && card.account_no.length() > 4) {
                holder.cardNo.setText("   **** "
                        + card.account_no.substring(card.account_no.length() - 4));
            }
            else {
                holder.cardNo.setText(card.account_no);
            }
            // Tip text, tip visibility and alpha are set in every case, because a recycled row may
            // still carry a disabled card's look.
            holder.disableTip.setText("");
            // Only status "1" counts as usable; any other value dims the row to 40% and shows
            // disabled_msg beneath it.
            if ("1".equals(card.status)) {
                // 设置为可用
                ViewHelper.setAlpha(convertView, 1f);
                holder.disableTip.setVisibility(View.GONE);
            }
            else {
                // 设置为不可用
                ViewHelper.setAlpha(convertView, 0.4f);
                holder.disableTip.setVisibility(View.VISIBLE);
                holder.disableTip.setText(card.disabled_msg);
            }
            // The cast requires the divider's parent in the row layout to be a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.divider.getLayoutParams();
            // The last card's divider runs full width when adding is disabled and the footer is
            // hidden; otherwise it is indented by 15dp, converted to pixels for the screen
            // density.
            if (position == getCount() - 1 && !PayDataCache.getInstance().enableAddBondCardsVerify()) {
                params.setMargins(0, 0, 0, 0);
            }
            else {
                params.setMargins(DisplayUtils.dip2px(activity.getActivity(), 15.0f), 0, 0, 0);
            }
            holder.divider.setLayoutParams(params);
        }
        return convertView;
    }

}
