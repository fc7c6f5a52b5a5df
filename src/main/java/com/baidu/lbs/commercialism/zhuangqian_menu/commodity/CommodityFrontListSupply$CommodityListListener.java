package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import com.baidu.lbs.net.type.Commodity;

import java.util.List;

public interface CommodityFrontListSupply$CommodityListListener {
    /**
     * datas is a copy; isHaveNext is false once all reported items are held.
     */
    void onCommodityListDone(List<Commodity> datas, int status, String msg, boolean isHaveNext);
}
