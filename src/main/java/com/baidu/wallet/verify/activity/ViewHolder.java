/*
 * Caches the row views that BondCardAdapter finds once per inflated row and keeps as that row's
 * tag, so recycled rows skip the view lookups.
 */
package com.baidu.wallet.verify.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.wallet.base.widget.NetImageView;

public class ViewHolder {
    public NetImageView logo;

    public ImageView selectedIcon;

    public TextView bankName;

    public TextView cardNo;

    public ImageView divider;

    public TextView disableTip;

    final WalletVerifyCardListActivity activity;

    ViewHolder(WalletVerifyCardListActivity activity) {
        this.activity = activity;
    }
}
