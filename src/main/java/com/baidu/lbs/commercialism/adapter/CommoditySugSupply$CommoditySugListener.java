package com.baidu.lbs.commercialism.adapter;

import java.util.List;

public interface CommoditySugSupply$CommoditySugListener {
    /**
     * On transport failure, status is -1, msg is empty, and sugs holds the previous list.
     */
    void onCommoditySugDone(List<String> sugs, int status, String msg);
}
