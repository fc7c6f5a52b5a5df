package com.baidu.lbs.commercialism.adapter;

import com.baidu.lbs.net.type.Commodity;

import java.util.List;

public interface CommodityInfoSupply$CommodityListListener {
    /**
     * commodities is a fresh copy; every listener in one dispatch gets the same instance.
     */
    void onCommodityListDone(List<Commodity> commodities, boolean canLoadMore, int status, String msg);
}
