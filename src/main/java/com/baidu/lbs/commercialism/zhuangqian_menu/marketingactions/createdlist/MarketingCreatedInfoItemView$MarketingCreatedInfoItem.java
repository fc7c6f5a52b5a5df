package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

public class MarketingCreatedInfoItemView$MarketingCreatedInfoItem {
    final MarketingCreatedInfoItemView this$0;

    public MarketingCreatedInfoItemView$MarketingCreatedInfoItem(MarketingCreatedInfoItemView marketingCreatedInfoItemView) {
        this.this$0 = marketingCreatedInfoItemView;
    }

    public String value;
    public String unit;
    public String desc;
    /**
     * A null or empty toast means no icon beside desc and no message on tap.
     */
    public String toast;
}
