package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

/**
 * Data for one cell. unit may be empty to hide it, but must not be null.
 */
public class SpecialEventInfoRowView$SpecialEventInfoItem {
    final SpecialEventInfoRowView rowView;
    public String value;

    public String unit;

    public String desc;

    public SpecialEventInfoRowView$SpecialEventInfoItem(SpecialEventInfoRowView rowVIew) {
        rowView = rowVIew;
    }
}
