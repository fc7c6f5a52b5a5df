package com.baidu.lbs.commercialism.adapter;

import com.baidu.lbs.widget.commodity.CommodityView;

/**
 * Row cache stored as the view tag; holds the row's CommodityView.
 */
public class CommodityAdapter$ViewHolder {

    CommodityView commodityView;
}
