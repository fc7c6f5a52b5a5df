/*
 * Carries a total as a string and a list of shop id and name pairs.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

public class EventShopList implements Serializable {

    public String total;
    public List<ShopItem> list;

    public class ShopItem implements Serializable {

        public String shop_id;
        public String shop_name;
    }
}
