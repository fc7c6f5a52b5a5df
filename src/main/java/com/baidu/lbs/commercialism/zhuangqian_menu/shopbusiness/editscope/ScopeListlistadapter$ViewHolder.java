package com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.editscope;

import android.view.View;
import com.baidu.lbs.net.type.DeliveryRegion;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.lbs.net.type.DeliveryRegion.Distribution;

/**
 * Holds one inflated range row's views so getView finds them only once per new row.
 */
public class ScopeListlistadapter$ViewHolder {
        final ScopeListlistadapter adapter;
        View rlColorBar;
        TextView startingPriceRule;
        TextView scopeTitle;
        TextView deliveryPayment;
        TextView deliveryTime;
        TextView startingPrice;
        ImageView delete;
        /**
         * Replaced on every bind, so the row click always reports the range currently shown.
         */
        DeliveryRegion.Distribution distributionModel;

        ScopeListlistadapter$ViewHolder(ScopeListlistadapter adapter) {
            this.adapter = adapter;
        }
    }
