/*
 * Holds the app's shared constant codes, mostly short String codes plus some int codes, grouped by
 * the field or message kind they describe, such as order and shop status, push message types,
 * feedback types and coupon settings. Nothing here computes or keeps state. Many groups reuse the
 * same small values such as "0", "1" and "2", so a constant only has meaning against a value of
 * its own group, and String codes must be compared with equals because they are text.
 */
package com.baidu.lbs.app;

/**
 * Every member is public static final with a literal value, so each is a compile-time constant
 * that Java inlines into the classes using it; after changing a value, recompile those classes
 * too.
 */
public class ApiConfig {

    /* 是否需要自动接单 */
    // auto_confirm为1时表示用户可以设置自动接单
    public static final String CAN_AUTO_CONFIRM_YES = "1";
    // 申请取消单子(未处理)
    public static final String APPLY_CANCEL_UNDEAL = "1";
    // 有申请取消单子
    public static final String APPLY_CANCEL_DEAL = "2";//(已处理)
    // 全部申请取消单子
    public static final String APPLY_CANCEL_ALL = "3";
    // 申请取消原因 未处理 / 已处理
    public static final String APPLY_CANCEL_REASON_UNDEAL = "0";
    /**
     * These reason codes use "0" and "1", while the apply-cancel order codes above use "1", "2"
     * and "3", so "1" means undealt in one set and dealt in the other.
     */
    public static final String APPLY_CANCEL_REASON_DEAL = "1";
    //新订单页面是否展示取消的订单
    public static final String CUT_NEWORDERLIST_YES = "1";
    // 与营业时间相同
    public static final String SAME_OPEN_TIME = "1";
    // 自定义预定时间
    public static final String SELF_DEF_TIME = "0";

    /* 送达时间类型 */
    public static final String ASAP_RESERVE = "1"; // 预约
    /**
     * Only "1" and "3" are defined here; no delivery-time constant uses "2".
     */
    public static final String ASAP_IMMEDIATE = "3"; // 立即送达



    /* 外卖商家状态 */
    // 商家上线
    public static final String SHOP_SYS_STATUS_ONLINE = "6";
    // 商家下线
    public static final String SHOP_SYS_STATUS_OFFLINE = "5";

    // 接受
    public static final String AGREE = "0";
    // 拒绝
    public static final String DISAGREE = "1";

    /* 批量订单展示卡片操作UIKIT */
    // 查看申请取消订单
    public static final String ORDER_SIMPLE_CARD_FEED_SHOW_APPLY_CANCEL = "apply_cancel_feed";

    public static final String ORDER_SIMPLE_CARD_FEED_SHOW_PART_REFUND = "apply_partrefund_feed";
    /* 全部 */
    public static final String CANCEL_REASON_ALL = "24";
    /* 自定义原因的id */
    public static final String ORDER_CUSTOM_CONCEL_CODE = "99";
    /* 申请单类型  */
    // 订单异常
    public static final String FEEDBACK_TYPE_ERROR = "0";
    // 意见建议
    public static final String FEEDBACK_TYPE_SUGGEST = "1";
    // 咨询
    public static final String FEEDBACK_TYPE_CONSULT = "2";
    // 问题反馈
    public static final String FEEDBACK_TYPE_QUESTION = "3";
    // 诈骗类
    public static final String FEEDBACK_TYPE_FAKE_MONEY = "33";
    // 冒用类
    public static final String FEEDBACK_TYPE_FAKE_MERCHANT = "31";
    // 盗单类
    public static final String FEEDBACK_TYPE_FAKE_ORDER = "32";
    // 其他类
    public static final String FEEDBACK_TYPE_FAKE_OTHER = "39";
    /**
     * General kinds use single digits 0 to 3 and 9, and the fraud kinds use 31, 32, 33 and 39; as
     * strings, "3" and "31" are different values, so compare whole codes, not prefixes.
     */
    public static final String FEEDBACK_TYPE_OTHER = "9";

    /* 商家营业状态 */
    //待处理
    public static final String TRADE_STATUS_TO_DO = "1";
    //处理中
    public static final String TRADE_STATUS_ING = "2";
    //成功
    public static final String TRADE_STATUS_SUCCESS = "3";
    //失败
    public static final String TRADE_STATUS_FAIL = "4";
    //操作中
    public static final String TRADE_STATUS_OPERATION_ING = "5";
    //未操作
    public static final String TRADE_STATUS_NOT_OPERATION = "6";


    //门店是否可选
    //不可选
    public static final int SHOP_SELECT_DISABLE = 2;
    //可选
    public static final int SHOP_SELECT_ENABLE = 1;

    //强制更新
    public static final String UPDATE_FORCE = "1";

    /* 特殊活动标识 */
    public static final String SPECIAL_EVENT_FIRST = "special_event_first";

    /**menu对应的url中参数*/
    public static final String PAGE_FROME_HIS_ORDER = "orderlist";//历史订单
    /**
     * Values are lowercase tokens for the menu url parameter, matched as exact text.
     */
    public static final String PAGE_FROME_NEW_ORDER = "neworderlist";//新订单
    public static final String PAGE_FROME_REMIND = "remind";//提醒消息
    public static final String PAGE_FROME_ORDER_NOTICE = "ordernotice";//系统消息
    public static final String PAGE_FROME_APPLY_CANCEL_ORDER = "applycancel";
    public static final String PAGE_FROME_MANAGE_ORDER = "manageorder";//订单管理页
    public static final String PAGE_FROME_SEARCH = "search";//搜索

    public static final int LOGIN_MANUAL = 0;
    public static final int LOGIN_AUTO = 1; // 自动登录

    /**
     * UPC_USE and UPC_STANDARD both equal "1", so which meaning applies depends only on the field
     * being read.
     */
    public static final String UPC_USE = "1"; // 使用upc
    public static final String UPC_UN_STANDARD = "0"; // 非标商品
    public static final String UPC_STANDARD = "1"; //标准商品

    public static final String SHELF_ON = "1";
    public static final String SHELF_OFF = "0";


    /**
     * The self-defined reply code "99" is the same text as ORDER_CUSTOM_CONCEL_CODE, though the
     * two belong to different fields.
     */
    public static final String REPLY_TYPE_0 = "0"; // 系统默认
    public static final String REPLY_TYPE_SELF_DEF = "99"; // 用户自定义

    public static final String NORMS_TRUE = "1"; // 规格存在
    public static final String NORMS_FALSE = "0"; // 无规格

    public static final String ATTR_TRUE = "1"; //属性存在
    public static final String ATTR_FALSE = "0"; //无属性

    public static final String EDIT_DISABLE = "0"; // 不可编辑属性
    public static final String DISH_EDITABLE_TRUE = "0"; // 可编辑
    public static final String DISH_MANAGE = "1"; // 菜品管理


    /**用户反馈页面URL类型*/
    public static final String USER_FEDD_BACK_PAGE = "user_feed_back_page";
    /**外卖助手帮助指南URL类型*/
    public static final String USER_HELP_HTML_PAGE = "user_help_html_page";
    /**订单通知信息开关*/
    public static final int NOTIFY_NO_NULL = 0;
    public static final int NOTIFY_NO_ERROR = 1;
    public static final int NOTIFY_NO_NORMAL = 2;

    /* 通知获取方式 */
    public static final int NOTICE_POLLWAY_PUSH = 0; // 推送
    /**
     * Notice fetch mode is 0 for push and 1 for polling; any other int matches neither.
     */
    public static final int NOTICE_POLLWAY_POLL = 1; // 轮询

//    1000	新订单
//    2000	提醒订单	用户催单
//    3xxx	订单通知
    public static final String PUSH_MSG_TYPE_NEW_ORDER = "1000";
    public static final String PUSH_MSG_TYPE_REMIND_ORDER = "2000";
    /**
     * For the 3xxx notice types the hundreds digit matches the notice subtype code of the same
     * name below, for example 3101 book order with subtype "1" and 3601 part refund with subtype
     * "6".
     */
    public static final String PUSH_MSG_TYPE_BOOK_ORDER = "3101";
    public static final String PUSH_MSG_TYPE_SPECIAL_CANCEL_ORDER = "3201";
    public static final String PUSH_MSG_TYPE_NIGHT_ORDER = "3301";
    public static final String PUSH_MSG_TYPE_APPLY_CANCEL_ORDER = "3401";//申请取消订单
    public static final String PUSH_MSG_TYPE_MEAL_OVER_TIME = "3501";//出餐超时
    public static final String PUSH_MSG_TYPE_PART_REFUND = "3601";//部分退款
    /**
     * 3411 shares the leading "34" with the apply-cancel type 3401 but is a separate type, so
     * compare full codes.
     */
    public static final String PUSH_MSG_TYPE_CANCEL_ORDER = "3411";//取消订单
    /**
     * 5000 and 6000 sit outside the 1000, 2000 and 3xxx ranges in the table above.
     */
    public static final String PUSH_MSG_TYPE_SHOP_MSG = "5000";
    public static final String PUSH_MSG_TYPE_GUEST_SEEKER = "6000";

    /* 推送消息类型代码 */
    public static final String PUSH_MSG_TYPE_NEW_ORDER_CODE = "1";
    /**
     * The leading digit of a four-digit push type matches these codes for new order (1000 and
     * "1"), reminder (2000 and "2"), notices (3xxx and "3") and shop messages (5000 and "5").
     */
    public static final String PUSH_MSG_TYPE_REMIND_ORDER_CODE = "2";
    public static final String PUSH_MSG_TYPE_ORDER_NOTICE_CODE = "3";
    public static final String PUSH_MSG_TYPE_CONTRACT_INFO_CODE = "4";
    public static final String PUSH_MSG_TYPE_SHOP_MSG_CODE = "5";
    public static final String PUSH_MSG_TYPE_SINGLE_PAGE = "6";
    /**
     * The order-manage codes reuse "5" and "6", the same text as SHOP_MSG_CODE and SINGLE_PAGE
     * above, so a code alone cannot tell these apart without knowing its group.
     */
    public static final String PUSH_MSG_TYPE_ORDER_MANAGE_CONFIRM = "5";
    public static final String PUSH_MSG_TYPE_ORDER_MANAGE_DONE = "6";
    public static final String PUSH_MSG_TYPE_ORDER_MANAGE_INVALID = "7";

    /* 订单通知子类型 */
    public static final String PUSH_MSG_TYPE_ORDER_NOTICE_BOOK_CODE = "1";
    /**
     * Subtype codes run "1" to "6" with no gaps; see the 3xxx types above for the matching full
     * codes.
     */
    public static final String PUSH_MSG_TYPE_ORDER_NOTICE_SPECIAL_CANCEL_CODE = "2";
    public static final String PUSH_MSG_TYPE_ORDER_NOTICE_NIGHT_CODE = "3";
    public static final String PUSH_MSG_TYPE_ORDER_NOTICE_APPLY_CANCEL_CODE = "4";
    public static final String PUSH_MSG_TYPE_ORDER_NOTICE_MEAL_OVER_TIME = "5";
    public static final String PUSH_MSG_TYPE_ORDER_NOTICE_PART_REFUND = "6";

    /**
     * This three-state field uses "2" for greyed out, so it cannot be read as a plain on/off flag.
     */
    public static final String SEND_MEAL_STATUS_NO_DISPLAY = "0"; //不显示
    public static final String SEND_MEAL_STATUS_DISPLAY = "1"; //显示
    public static final String SEND_MEAL_STATUS_GRAY = "2"; //置灰

    /* 支付方式 */
    public static final String PAY_TYPE_CASH = "0";
    public static final String PAY_TYPE_ONLINE = "1";

    /**
     * 提醒颜色
     */
    public static final String COLOR_RED = "red";
    public static final String COLOR_ORANGE = "orange";
    public static final String COLOR_GREEN = "green";
    public static final String COLOR_BLUE = "blue";
    public static final String COLOR_GREY = "grey";

    public static final String PHOTO_URL_MASTER = "1";
    public static final String PHOTO_URL_UNMASTER = "0";

    //配送状态开关
    public static final String DELIVERY_STATUS_ON = "1";
    /**
     * The on/off switch uses Strings "1" and "0", while the hide/show pair below uses ints 0 and
     * 1, so match the type of the field being checked.
     */
    public static final String DELIVERY_STATUS_OFF = "0";

    public static final int DELIVERY_STATUS_HIDE = 0; //隐藏
    public static final int DELIVERY_STATUS_SHOW = 1; //显示

    /* 配送评价状态 */
    public static final int DELIVERY_COMMENT_ENABLE = 1; //可评价
    /**
     * Comment state runs 1 for can-rate and 2 for already rated; 0 matches neither.
     */
    public static final int DELIVERY_COMMENT_DONE = 2; //已评价

    /**
     * 约客操作
     */
    public static final String GUEST_SEEKER_TO_START = "guest_seeker_start"; //开始约客
    public static final String GUEST_SEEKER_TO_REPORT = "guest_seeker_report"; //约客报告

    public static final String GUEST_SEEKER_ACTION_KEY = "guest_seeker_action";

    /*催单处理状态*/
    public static final int REMIND_UNDEAL = 0;
    /**
     * Reminder filter codes are ints with 2 for all, unlike APPLY_CANCEL_ALL, which is the String
     * "3".
     */
    public static final int REMIND_DEAL = 1;
    public static final int REMIND_ALL = 2;

    /* 订单状态 0全部 1，新订单 5，已接单 7，打包中 8，配送中 9，完成 10，失败 */
    public static final String ORDER_STATUS_ALL = "0";// 全部
    /**
     * These status Strings compare as whole text, so "10" and "100" never match each other; "100"
     * is not among the single states listed above.
     */
    public static final String ORDER_STATUS_VALID = "100";// 有效订单
    public static final String ORDER_STATUS_INVALID = "10";// 无效订单
    public static final String ORDER_STATUS_DONE = "9";// 已完成
    public static final String ORDER_STATUS_DELIVERYING = "8";// 配送中
    public static final String ORDER_STATUS_PINCKINGUP = "7";// 打包中
    public static final String ORDER_STATUS_CONFIRMED = "5";// 已接单
    public static final String ORDER_STATUS_TO_CONFIRM = "1";// 待确认

    public static final int STATUS_SUCCESS = 0; //请求成功
    /**
     * Only 0 is success; the other codes are both negative (-399, -409) and positive (9999, 1111),
     * so test against each constant instead of the sign.
     */
    public static final int STATUS_VCODE_ERROR = -399;
    public static final int STATUS_COOKIE_EXPIRED = -409;
    public static final int STATUS_MODIFY_PASSWORD = 9999;       //密码变更，重新登录
    public static final int STATUS_CHECKLIGOIN_TO_ONLINESHOP = 1111;    //校验登录后跳转到门店

    /**
     * Shop service status "1" to "3" is a separate field from the SHOP_SYS_STATUS codes, though
     * the values overlap.
     */
    public static final String SHOP_STATUS_SERVERING = "1";
    public static final String SHOP_STATUS_RESET = "2";
    public static final String SHOP_STATUS_STOP = "3";

    /* 外卖商家状态 */
    public static final String SHOP_SYS_STATUS_NEW = "1";       //新商家，未认证
    /**
     * With ONLINE "6" and OFFLINE "5" declared earlier, SHOP_SYS_STATUS covers "1" to "6", each
     * value once.
     */
    public static final String SHOP_SYS_STATUS_NEW_WAIT = "2";  //新商家，提交认证，审核中
    public static final String SHOP_SYS_STATUS_VERIFY_WAIT = "3"; //老商家，认证，审核中
    public static final String SHOP_SYS_STATUS_VERIFY_FAILED = "4"; //认证失败

    /* 商铺管理员，配送管理员，普通员工权限 */
    public static final int SHOP_INFO_RANGER_MANAGE = 1; // 商铺管理员权限

    /* 商家的种类 */
    public static final String SHOP_CATEGORY_NORMAL = "1"; // 普通商家
    public static final String SHOP_CATEGORY_MARKET = "2"; // 超市商家 ：显示商品

    /*夜间预定是否开启*/
    public static final String SHOP_NIGHT_BOOKING_OPEN = "1"; //开启
    public static final String SHOP_NIGHT_BOOKING_CLOSE = "2"; //关闭

    /**
     * Here "0" is the enabled value, unlike most flags in this class where "1" means on.
     */
    public static final String SHOP_TRADE_GOLOBAL_ENABLE = "0"; //全局是否可营业

    public static final String SHOP_SHOW_NIGHT_BOOKING = "1"; //商家是否显示夜间预定入口

    /** 自定义门店tag配置*/
    public static final String STORE_OPERATE_SHOP_MANAGER="store_operate_shop_manager"; //门店管理
    /**
     * Each tag value in this block is its constant name in lowercase, for example
     * STORE_OPERATE_NEW_SHOP is "store_operate_new_shop"; keep that pattern when adding tags.
     */
    public static final String STORE_OPERATE_NEW_EXPOSURE="store_operate_new_exposure"; //新品推广
    public static final String STORE_OPERATE_NEW_SHOP = "store_operate_new_shop"; //新店推广
    public static final String STORE_OPERATE_COMMODITY_MANAGER="store_operate_commodity_manager"; //商品管理
    public static final String STORE_OPERATE_DISH_MANAGER = "store_operate_dish_manager"; //菜谱管理
    public static final String STORE_OPERATE_RIDER_MANAGE = "store_operate_rider_manage"; //配置管理外卖配送员
    public static final String STORE_OPERATE_MERCHANT_LEVEL = "store_operate_merchant_level"; //商户等级
    public static final String STORE_OPERATE_ACCOUNT_STATEMENT = "store_operate_account_statement"; //帐户与结算
    public static final String STORE_OPERATE_COUPON_MARKETING = "store_operate_coupon_marketing"; //优惠券营销
    public static final String STORE_OPERATE_SEND_NOTICE = "store_operate_send_notice"; //向用户发布公告
    public static final String STORE_OPERATE_NEW_SPECIAL = "store_operate_new_special"; //新建满减满赠活动
    public static final String STORE_OPERATE_NEW_COUPON = "store_operate_new_coupon"; //新建优惠券活动
    public static final String STORE_OPERATE_EVALUATE_MANAGE = "store_operate_evaluate_manage"; //评论管理
    public static final String STORE_OPERATE_RIDER_EVALUATE = "store_operate_rider_evaluate"; //配送员评价
    public static final String STORE_OPERATE_EXPOSURE_DATA = "store_operate_exposure_data"; //曝光率排名
    public static final String STORE_OPERATE_SPECIAL_EVENT = "store_operate_special_event"; //特权活动

    /**优惠券相关*/
    /** 优惠券送达方式ID */
    public static final int COUPON_GIFT_DIRECT = 1;//直接领取
    /**
     * Coupon constants below are ints, unlike most codes in this class.
     */
    public static final int COUPON_GIFT_MAN = 2;//满减领取
    /**
     * 优惠券适用人群
     */
    public static final int COUPON_GUEST_ALL = 0;//全部用户
    public static final int COUPON_GUEST_NEW = 1;//新用户
    public static final int COUPON_GUEST_OLD = 2;//老用户
    /**
     *优惠券类型
     */
    public static final int COUPON_TYPE_ZHILING = 1;//指令券
    /**
     * The four coupon types 1 to 4 have matching guide keys below, one per type.
     */
    public static final int COUPON_TYPE_MANFAN = 2;//满返券
    public static final int COUPON_TYPE_NEWUSER = 3;//新用户券
    public static final int COUPON_TYPE_INTELLIGENT = 4;//智能券
    /**
     *优惠券是否共享
     */
    public static final int COUPON_SHARE = 0;//优惠券可共享
    public static final int COUPON_NOT_SHARE = 1;//不可共享
    /**
     *优惠券次数
     */
    public static final int COUPON_COUNT_DAY = 1;//每天
    /**
     * COUPON_COUNT uses 1 for per day and 2 for total, while COUPON_GET_RULE below uses 1 for
     * total and 2 for per day, so do not swap the groups.
     */
    public static final int COUPON_COUNT_TOTAL = 2;//总共
    /**
     *优惠券使用条件
     */
    public static final int COUPON_USE_CONDITION_DIRECT = 1;//无条件可消费
    public static final int COUPON_USE_CONDITION_MAN = 2;//满表示消费
    /**
     * 优惠券领取规则
     */
    public static final int COUPON_GET_RULE_TOTAL = 1;//总 类型 统称为TOTAL
    public static final int COUPON_GET_RULE_DAY = 2;//每天
    public static final int COUPON_GET_RULE_RIGHTNOW = 3;//即时
    /**
     * 优惠券有效期类型
     */
    public static final int COUPON_DAY_LIMIT_TYPE_AFTER_ACTIVITY_DAY_LIMIT = 0;//活动结束后，最后这几天有效
    public static final int COUPON_DAY_LIMIT_TYPE_FROM_GETTING_DAY_LIMIT = 1;//领取后。在此天数内有效，如领取后，5天内有效

    /**优惠券通过什么引导页引发的领取项*/
    public static final String COUPON_READ_FIRST_ZHILING = "coupon_read_first_zhiling";//通过指令引导
    /**
     * Each guide key names one coupon type above: zhiling, manfan, newuser and intelligent match
     * types 1 to 4 in order.
     */
    public static final String COUPON_READ_FIRST_MANFAN= "coupon_read_first_manfan"; //满返引导
    public static final String COUPON_READ_FIRST_NEWUSER= "coupon_read_first_newuser"; //新用户
    public static final String COUPON_READ_FIRST_INTELLIGENT= "coupon_read_first_intelligent"; //通过智能引导


    /**
     * The only discount-info marker here; it is text, compared as a whole string.
     */
    public static final String DISCOUNT_INFO_ZENG = "zeng";//订单详情优惠信息（赠品）
}
