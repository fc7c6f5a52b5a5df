package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import com.baidu.lbs.uilib.widget.AutoLineFeedLayout;

/**
 * Per-row cache stored as the view's tag. It holds the layout that receives the sub-category tags.
 */
public class CommodityCategoryTwoAdapter$ViewHolder {
    AutoLineFeedLayout autoLineFeedLayout;
    final CommodityCategoryTwoAdapter adapter;

    CommodityCategoryTwoAdapter$ViewHolder(final CommodityCategoryTwoAdapter adapter) {
        this.adapter = adapter;
    }
}
