package com.baidu.lbs.commercialism.adapter;

import java.util.List;

public interface DishSugSupply$DishSugListener {
    /**
     * sugs is a fresh copy, shared by every listener of one dispatch.
     */
    void onDishSugDone(List<String> sugs, int status, String msg);
}
