package com.baidu.lbs.net.type;

public class SpecialEventSuggestInfo$SpecialEventBaseRule {
    /**
     * Every rule starts at -1, so an unset rule differs from a real 0.
     */
    public int takeout_price_type = -1;
    public int is_conflict = -1;
    public int day_limit_num = -1;
    public int order_limit_num = -1;
}
