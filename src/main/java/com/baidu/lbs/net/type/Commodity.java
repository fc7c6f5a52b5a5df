package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

/**
 * 商品列表
 *
 */
public class Commodity implements Serializable {
    /**
     * Nearly every value arrives as a string, including prices, discount (in fen) and weight, so
     * parse before arithmetic. brand and brand_id, and upc and upc_id, are separate fields that
     * nothing here keeps in step. isselected is the only boolean.
     */
    private static final long serialVersionUID = 1L;

    /** 是否在线， 1:可用，0:不可用（废弃） */
    public String enabled;

    /** 商品id */
    public String sku_id;

    /** sku名称，现在无意义，和upc_name一致 */
    public String na_description;

    /** 属性id,现在无意义ck */
    public String na_id;

    /** upc id */
    public String upc_id;

    /** 该upc包含的required属性 */
    public List<CommodityAttr> propertys;

    /** 品牌 */
    public Brand brand;

    /** 品牌id */
    public String brand_id;

    /** 商品类目 */
    public CommodityCats cat;

    /** 界面编辑的控制字段 */
    public CommodityEditCtrl ctrl_edit;

    /** 修改图片用old */
    public String upc;

    /** 修改图片用old */
    public String upc_name;

    /** 货架码， 仓库显示 */
    public String shelf_number;

    /**
     * 商品 首图
     *
     */
    public String master_photo_url;
    /**已经格式化的宽。
     * */
    public String width;

    /**已经格式化的高。
     * */
    public String height;


    /**
     *商品图片集合, 不含商品id
     */
    public List<Photo> photos;

    /**
     * 优惠, 单位分
     */
    public String discount;

    /** 商品重量 */
    public String weight;

    /** 商品体积 */
    public String length;

    /** 市场价 */
    public String market_price;

    /**
     * 是否为品牌标准化商品，0-否，1-是
     */
    public String wid;

    /**
     * 是否为勾选
     */
    public boolean isselected;

    /**
     * 新的商品首图
     */
     public String new_master_photo_url;

    /** 销售价 */
    public String sale_price;

    /** 剩余商品量 */
    public String left_num;

    /** 限购数量 */
    public String purchase_limit;

    /**
     * Stored as text; no format is enforced here.
     */
    public String create_time;

    public String update_time;

    /** upc 类型 */
    public String upc_type;

}
