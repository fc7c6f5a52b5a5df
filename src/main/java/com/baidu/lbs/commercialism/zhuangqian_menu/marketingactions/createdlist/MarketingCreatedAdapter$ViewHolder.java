package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

/**
 * Stored as the row view's tag so orderView is looked up only once per inflated row.
 */
public class MarketingCreatedAdapter$ViewHolder {
    final MarketingCreatedAdapter this$0;

    MarketingCreatedAdapter$ViewHolder(MarketingCreatedAdapter marketingCreatedAdapter) {
        this.this$0 = marketingCreatedAdapter;
    }

    MarketingCreatedView orderView;
}
