package com.baidu.lbs.net.type;

/**
 * Most fields share a name with a Commodity field but hold that field's edit flag as text, not its
 * value.
 */
public class CommodityEditCtrl {

    /**
     * brand_id是否可编辑的标记 1：可编辑 0：灰显，变成浅灰色
     */
    public String brand_id;

    /** upc是否可编辑的标记 */
    public String upc;

    /** cat表示是否可编辑，由商品入库控制 */
    public String cat;

    /** 商品名称 */
    public String description;

    /** upc_name是否可编辑的标记，由商品入库控制 */
    public String upc_name;

    /** photos表示是否可编辑，由商品入库控制 */
    public String photos;

    /** 状态是新商户可重新编辑，0,1 */
    public String weight;

    /** 商品体积是否可编辑的标记，由商户入库控制 */
    public String volumn;

    /** 优惠是否可以编辑的标记 */
    public String discount;

}
