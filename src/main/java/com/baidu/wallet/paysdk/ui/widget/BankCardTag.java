/*
 * Per-row state stored as a view tag: whether the card can be chosen, its tip, its position in the
 * bound card array, and the row's check mark and tip views.
 */
package com.baidu.wallet.paysdk.ui.widget;

import android.widget.ImageView;
import android.widget.TextView;

public class BankCardTag {
    final BankCardListView owner;
    public boolean enabled;
    public int index;
    public ImageView selectView;
    public String tip;
    public TextView tipView;

    public BankCardTag(BankCardListView owner, boolean enabled, String tip,
            int index, ImageView selectView, TextView tipView) {
        this.owner = owner;
        this.enabled = enabled;
        this.index = index;
        this.tip = tip;
        this.selectView = selectView;
        this.tipView = tipView;
    }
}
