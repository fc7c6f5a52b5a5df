/*
 * Holds the shared constant codes, keys and tags the app compares values against: login and
 * response statuses, order, shop, coupon, marketing, push and feedback codes, page-source tags,
 * colour names and feature-event keys. Every member is a public static final int or String with a
 * literal value, so each is a compile-time constant that javac copies into the classes that use
 * it; changing a value only takes effect after those classes are recompiled. Most codes are
 * strings and must be compared with equals, where "10" and "100" match only exactly. The same
 * digits repeat across groups, so a code has meaning only together with the field or message it
 * came from.
 */
package com.baidu.lbs.commercialism.app;

public class ApiConfig {

    /**
     * Among the status codes defined here, only the verification-code error and the cookie-expired
     * code are negative, so a test such as status < 0 separates those two from success and from
     * the positive redirect codes 13, 1111 and 9999.
     */
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_VCODE_ERROR = -399;
    public static final int STATUS_COOKIE_EXPIRED = -409;  // cookie 过期
    public static final int STATUS_CHECKLIGOIN_TO_DIALOG = 13;  // 登录成功后直接跳转到登录框
    public static final int STATUS_CHECKLIGOIN_TO_ONLINESHOP = 1111;  // 登录成功之后跳转到在线营业页
    public static final int STATUS_MODIFY_PASSWORD = 9999;  // 修改密码页

    /**
     * Manual login is 0, so an int field that has not been assigned reads as manual by default.
     */
    public static final int LOGIN_MANUAL = 0; //手动登录
    public static final int LOGIN_AUTO = 1; //自动登录

    /**
     * Push is 0 and poll is 1, so an unassigned int field selects push.
     */
    public static final int NOTICE_POLLWAY_PUSH = 0; //消息推送轮询方式
    public static final int NOTICE_POLLWAY_POLL = 1; //消息拉取轮询方式

    public static final int NOTIFY_NO_NULL = 0; //无刷新
    public static final int NOTIFY_NO_ERROR = 1; //错误刷新
    public static final int NOTIFY_NO_NORMAL = 2; //正常刷新

    /**
     * Only the string "1" marks a forced upgrade; UPDATE_FORCE.equals(x) is false for any other
     * value, including null.
     */
    public static final String UPDATE_FORCE = "1"; //强制升级

    /**
     * The delivery setting is a String pair ("0"/"1") while the delivery display status below is
     * an int pair with the same digits; the two cannot be compared directly, since "1".equals(1)
     * is false once 1 is boxed to an Integer.
     */
    public static final String SHOP_CATEGORY_NORMAL = "1";//店铺分类1：普通店铺
    public static final String SHOP_CATEGORY_MARKET = "2";//店铺分类2：市场
    public static final String DELIVERY_STATUS_OFF = "0";//配送设定0：下线
    public static final String DELIVERY_STATUS_ON = "1";//配送设定1：上线
    public static final int DELIVERY_STATUS_HIDE = 0;//配送状态：隐藏
    public static final int DELIVERY_STATUS_SHOW = 1;//配送状态：显示
    public static final int DELIVERY_COMMENT_ENABLE = 1;//配送评价：可评价
    public static final int DELIVERY_COMMENT_DONE = 2;//配送评价：已评价
    public static final String PHOTO_URL_UNMASTER = "0";//图片路径0：副图
    public static final String PHOTO_URL_MASTER = "1";//图片路径1：主图
    public static final String SHELF_OFF = "0";//商品上架状态：下架
    public static final String SHELF_ON = "1";//商品上架状态：上架
    public static final String EDIT_DISABLE = "0";//商品不可编辑
    public static final String NORMS_FALSE = "0";//不指定规格
    public static final String NORMS_TRUE = "1";//指定规格
    /**
     * Same "0" false / "1" true convention as the NORMS pair above.
     */
    public static final String ATTR_FALSE = "0";
    public static final String ATTR_TRUE = "1";
    public static final String DISCOUNT_INFO_ZENG = "zeng";//赠品优惠

    /**
     * 商家设置的商品配送时间规则：0自定义
     */
    public static final String SELF_DEF_TIME = "0";
    /**
     * ASAP_RESERVE and SAME_OPEN_TIME share the value "1" in different fields; the ASAP pair has
     * no "2", immediate delivery being "3".
     */
    public static final String ASAP_RESERVE = "1";//预约配送
    public static final String ASAP_IMMEDIATE = "3";//立即配送
    public static final String SAME_OPEN_TIME = "1";//与营业时间相同
    /**
     * Trade status runs "1" to "6" as strings; String.compareTo orders them correctly only while
     * every code stays one digit, since "10" sorts before "2".
     */
    public static final String TRADE_STATUS_TO_DO = "1";
    public static final String TRADE_STATUS_ING = "2";
    public static final String TRADE_STATUS_SUCCESS = "3";
    public static final String TRADE_STATUS_FAIL = "4";
    public static final String TRADE_STATUS_OPERATION_ING = "5";//交易处理中
    public static final String TRADE_STATUS_NOT_OPERATION = "6";//交易不可处理
    /**
     * 订单卡片信息流展示类型
     */
    public static final String ORDER_SIMPLE_CARD_FEED_SHOW_APPLY_CANCEL = "apply_cancel_feed";
    public static final String ORDER_SIMPLE_CARD_FEED_SHOW_PART_REFUND = "apply_partrefund_feed";

    /**
     * PUSH消息标签类型:  1000-新订单推送,
     * 2000-催单,
     * 3101-预订单即将超时推送,
     * 3201-用户协商退单推送,
     * 3301-夜间订单推送,
     * 3401-用户申请质量问题退单推送,
     * 3501-用餐即将超时推送,
     * 3601-订单部分退款推送,
     * 3411-用户申请全额退单推送
     * 6666-个人币历史推送
     * 5000-店铺相关消息标签,
     * 6000-拉新币相关推送
     * 7000-消息推送
     */
    public static final String PUSH_MSG_TYPE_NEW_ORDER = "1000"; //新订单推送
    /**
     * The 3xxx tags all belong to order notices, and each 3xxx value has its own one-digit
     * sub-code further down.
     */
    public static final String PUSH_MSG_TYPE_REMIND_ORDER = "2000"; //催单
    public static final String PUSH_MSG_TYPE_BOOK_ORDER = "3101"; //预订单即将超时推送
    public static final String PUSH_MSG_TYPE_NIGHT_ORDER = "3301";//夜间订单推送
    public static final String PUSH_MSG_TYPE_APPLY_CANCEL_ORDER = "3401"; //用户申请质量问题退单推送
    public static final String PUSH_MSG_TYPE_MEAL_OVER_TIME = "3501"; //用餐即将超时推送
    public static final String PUSH_MSG_TYPE_SPECIAL_CANCEL_ORDER = "3201"; //用户协商退单推送
    public static final String PUSH_MSG_TYPE_PART_REFUND = "3601"; //订单部分退款推送
    public static final String PUSH_MSG_TYPE_CANCEL_ORDER = "3411"; //用户申请全额退单推送
    public static final String PUSH_MSG_TYPE_SHOP_MSG = "5000";//店铺消息
    public static final String PUSH_MSG_TYPE_GUEST_SEEKER = "6000";//拉新消息提醒
    public static final String PUSH_MSG_TYPE_MY_COIN = "6666";//个人币历史消息推送
    public static final String PUSH_MSG_TYPE_MESSAGE_NOTICE = "7000";//消息推送
    /**
     * This tag is the single digit "6" among four-digit tags, and it equals
     * PUSH_MSG_TYPE_ORDER_NOTICE_PART_REFUND and PUSH_MSG_TYPE_ORDER_MANAGE_DONE below, so a check
     * must know which field the value was read from.
     */
    public static final String PUSH_MSG_TYPE_SINGLE_PAGE = "6";//拉新H5消息推送

    /**
     * Where a one-digit category exists (1, 2, 3, 5, 7), it matches the leading digit of the
     * four-digit tags above; for example "3401" starts with "3", the order-notice code. "4" has no
     * four-digit counterpart in this class.
     */
    public static final String PUSH_MSG_TYPE_NEW_ORDER_CODE = "1";//新订单推送
    public static final String PUSH_MSG_TYPE_REMIND_ORDER_CODE = "2";//催单
    public static final String PUSH_MSG_TYPE_ORDER_NOTICE_CODE = "3";//订单通知
    public static final String PUSH_MSG_TYPE_CONTRACT_INFO_CODE = "4";//签名模块
    public static final String PUSH_MSG_TYPE_SHOP_MSG_CODE = "5";//店铺消息
    public static final String PUSH_MSG_TYPE_MESSAGE_NOTICE_CODE = "7";//消息
    /**
     * Order-notice sub-codes form their own 1 to 7 scale, so "1" here is a booking notice while
     * PUSH_MSG_TYPE_NEW_ORDER_CODE, also "1", is a new order.
     */
    public static final String PUSH_MSG_TYPE_ORDER_NOTICE_BOOK_CODE = "1";//预约单通知
    public static final String PUSH_MSG_TYPE_ORDER_NOTICE_SPECIAL_CANCEL_CODE = "2";//用户申请退单通知
    public static final String PUSH_MSG_TYPE_ORDER_NOTICE_NIGHT_CODE = "3";//夜间订单通知
    public static final String PUSH_MSG_TYPE_ORDER_NOTICE_APPLY_CANCEL_CODE = "4";//用户申请全额退单质量问题退单
    public static final String PUSH_MSG_TYPE_ORDER_NOTICE_MEAL_OVER_TIME = "5";//用餐即将超时推送
    public static final String PUSH_MSG_TYPE_ORDER_NOTICE_PART_REFUND = "6";//订单部分退款推送
    public static final String PUSH_MSG_TYPE_ORDER_NOTICE_ZI_PEI_SONG= "7";//自配送通知
    /**
     * These reuse 5, 6 and 7, the same values as the last three order-notice sub-codes just above,
     * so dispatch must keep the two groups apart.
     */
    public static final String PUSH_MSG_TYPE_ORDER_MANAGE_CONFIRM = "5";//订单管理页推送
    public static final String PUSH_MSG_TYPE_ORDER_MANAGE_DONE = "6";//订单管理页推送
    public static final String PUSH_MSG_TYPE_ORDER_MANAGE_INVALID = "7";//订单管理页推送

    public static final String GUEST_SEEKER_ACTION_KEY = "guest_seeker_action";
    public static final String GUEST_SEEKER_TO_START = "guest_seeker_start";
    public static final String GUEST_SEEKER_TO_REPORT = "guest_seeker_report";

    /**
     * 特殊事件跳转
     */
    public static final String SPECIAL_EVENT_FIRST = "special_event_first"; //营销首页展示
    public static final String COUPON_READ_FIRST_MANFAN = "coupon_read_first_manfan";
    public static final String COUPON_READ_FIRST_NEWUSER = "coupon_read_first_newuser";
    public static final String COUPON_READ_FIRST_ZHILING = "coupon_read_first_zhiling";
    public static final String COUPON_READ_FIRST_INTELLIGENT = "coupon_read_first_intelligent";
    /**
     * 营销活动的状态。
     * 0代表等待生效，1代表创建完成生效中，2代表已结束。
     */
    public static final String MARKETING_STATUS_WAITING = "0";
    public static final String MARKETING_STATUS_DOING = "1";
    public static final String MARKETING_STATUS_END = "2";
    /**
     * 在线营业页
     */
    public static final String SHOP_STATUS_SERVERING = "1";//正常，营业中
    /**
     * These shop status values share digits with the SHOP_SYS_STATUS codes further down, which run
     * "1" to "6" on a separate scale.
     */
    public static final String SHOP_STATUS_RESET = "2";//正常，休息中
    public static final String SHOP_STATUS_STOP = "3";//暂停营业

    /**
     * Night booking uses "1" for open and "2" for closed, never "0", so a test like "0".equals(x)
     * never detects the closed state.
     */
    public static final String SHOP_NIGHT_BOOKING_CLOSE = "2"; // 不接受预定
    public static final String SHOP_NIGHT_BOOKING_OPEN = "1"; // 接收预订
    public static final String SHOP_SHOW_NIGHT_BOOKING = "1"; // 可以设置接单类型
    /**
     * Here "0" is the enabled value, the opposite of DELIVERY_STATUS_OFF, where "0" means off.
     */
    public static final String SHOP_TRADE_GOLOBAL_ENABLE = "0";//交易开关全局通

    /**
     * SHOP_SELECT uses 1 for enabled and 2 for disabled, so 0, the int default, matches neither.
     */
    public static final int SHOP_INFO_RANGER_MANAGE = 1;
    public static final int SHOP_SELECT_ENABLE = 1;
    public static final int SHOP_SELECT_DISABLE = 2;

    /**
     * 营销活动类型（列表过滤条件）。
     */
    public static final String MARKETING_TYPE_ALL = "0";
    /**
     * Marketing type filters "1" to "6", with MARKETING_TYPE_ALL "0" meaning no filter; types 1 to
     * 3 name the same kinds as the int COUPON_TYPE codes 1 to 3, but as strings, so they cannot be
     * compared to those ints directly.
     */
    public static final String MARKETING_TYPE_ZHILING = "1";
    public static final String MARKETING_TYPE_MANFAN = "2";
    public static final String MARKETING_TYPE_NEWUSER = "3";
    public static final String MARKETING_TYPE_ZHINENG = "4";
    public static final String MARKETING_TYPE_TEJIA = "5";
    public static final String MARKETING_TYPE_MANJIAN = "6";
    /**
     * 营销SELECT的默认全部（搜索条件）。
     */
    public static final String MARKETING_CITY_ALL = "-1";
    /**
     * City and shop filters use "-1" for all, unlike the "0" that means all for marketing types
     * and order status.
     */
    public static final String MARKETING_SHOP_ALL = "-1";

    /**
     * 优惠券的使用条件：直接减现；满减。
     */
    public static final int COUPON_USE_CONDITION_DIRECT = 1;
    /**
     * COUPON_GIFT_DIRECT and COUPON_GIFT_MAN further down use the same 1 and 2 for the same two
     * kinds of discount.
     */
    public static final int COUPON_USE_CONDITION_MAN = 2;

    /**
     * 优惠券的领取规则
     */
    public static final int COUPON_GET_RULE_TOTAL = 1;
    public static final int COUPON_GET_RULE_DAY = 2;
    public static final int COUPON_GET_RULE_RIGHTNOW = 3;

    /**
     * 优惠券有效天数的计算方式
     */
    public static final int COUPON_DAY_LIMIT_TYPE_AFTER_ACTIVITY_DAY_LIMIT = 0;
    public static final int COUPON_DAY_LIMIT_TYPE_FROM_GETTING_DAY_LIMIT = 1;

    /**
     * 每个券上限
     */
    public static final int COUPON_COUNT_DAY = 1;
    public static final int COUPON_COUNT_TOTAL = 2;
    /**
     * 发放对象
     */
    public static final int COUPON_GUEST_ALL = 0;
    /**
     * All guests is 0, so an unassigned int field targets everyone.
     */
    public static final int COUPON_GUEST_NEW = 1;
    public static final int COUPON_GUEST_OLD = 2;
    /**
     * 分享设置
     */
    public static final int COUPON_SHARE = 0;
    /**
     * The sharing flag is inverted: 0 allows sharing and 1 forbids it, so it cannot be read as a
     * boolean where 1 means true.
     */
    public static final int COUPON_NOT_SHARE = 1;
    /**
     * 优惠券类别
     */
    public static final int COUPON_TYPE_ZHILING = 1;//直优券
    public static final int COUPON_TYPE_MANFAN = 2;//满优券
    public static final int COUPON_TYPE_NEWUSER = 3;//拉新券
    public static final int COUPON_TYPE_INTELLIGENT = 4;//智能券
    public static final int COUPON_GIFT_DIRECT = 1;//减现优惠
    public static final int COUPON_GIFT_MAN = 2;//满减优惠
    /**
     * 商家状态的代码。
     */
    public static final String SHOP_SYS_STATUS_NEW = "1";
    public static final String SHOP_SYS_STATUS_NEW_WAIT = "2";
    public static final String SHOP_SYS_STATUS_VERIFY_WAIT = "3";
    public static final String SHOP_SYS_STATUS_VERIFY_FAILED = "4";
    public static final String SHOP_SYS_STATUS_OFFLINE = "5";
    public static final String SHOP_SYS_STATUS_ONLINE = "6";

    /**
     * 跳转中间页 传递 pageFrom
     */
    public static final String PAGE_FROME_HIS_ORDER = "orderlist";
    /**
     * Each pageFrom source is a distinct lowercase tag, so a new source needs a string not already
     * in this list.
     */
    public static final String PAGE_FROME_REMIND = "remind";
    public static final String PAGE_FROME_NEW_ORDER = "neworderlist";
    public static final String PAGE_FROME_APPLY_CANCEL_ORDER = "applycancel";
    public static final String PAGE_FROME_SEARCH = "search";
    public static final String PAGE_FROME_ORDER_NOTICE = "ordernotice";
    public static final String PAGE_FROME_MANAGE_ORDER = "manageorder";

    /**
     * 是否更新订单列表
     */
    public static final String CUT_NEWORDERLIST_YES = "1";
    /**
     * This and CUT_NEWORDERLIST_YES define only the "yes" value "1"; any other string, including
     * null, is not yes under an equals check.
     */
    public static final String CAN_AUTO_CONFIRM_YES = "1";//可自动确认
    /**
     * 支付方式
     */
    public static final String PAY_TYPE_CASH = "0";
    public static final String PAY_TYPE_ONLINE = "1";

    /**
     * 订单状态
     */
    public static final String ORDER_STATUS_ALL = "0";
    /**
     * Order status codes are sparse (1, 5, 7, 8, 9, 10), with "0" for all and "100" for valid
     * orders; as strings, "10" sorts before "5", so ordering must parse the numbers first.
     */
    public static final String ORDER_STATUS_TO_CONFIRM = "1";      //未确认
    public static final String ORDER_STATUS_CONFIRMED = "5";       //已确认
    public static final String ORDER_STATUS_PINCKINGUP = "7";      //取餐中
    public static final String ORDER_STATUS_DELIVERYING = "8";     //配送中
    public static final String ORDER_STATUS_DONE = "9";            //已完成
    public static final String ORDER_STATUS_INVALID = "10";        //无效订单
    public static final String ORDER_STATUS_VALID = "100";         //有效订单

    public static final String ORDER_CUSTOM_CONCEL_CODE = "99";//自定义取消原因
    public static final String CANCEL_REASON_ALL = "24";

    /**
     * 取消申请处理
     */
    public static final String AGREE = "0";
    /**
     * A cancel-request answer of "0" means agree and "1" disagree, the reverse of a 1-means-yes
     * flag. Request filters use 1 for unhandled, 2 for handled and 3 for all, while the
     * reason-state pair starts at 0.
     */
    public static final String DISAGREE = "1";
    public static final String APPLY_CANCEL_UNDEAL = "1";
    public static final String APPLY_CANCEL_DEAL = "2";
    public static final String APPLY_CANCEL_ALL = "3";
    public static final String APPLY_CANCEL_REASON_UNDEAL = "0";
    public static final String APPLY_CANCEL_REASON_DEAL = "1";

    /**
     * 催单处理状态
     */
    public static final int REMIND_UNDEAL = 0;
    /**
     * These follow the same unhandled, handled, all pattern as APPLY_CANCEL but as ints starting
     * at 0 rather than strings starting at "1".
     */
    public static final int REMIND_DEAL = 1;
    public static final int REMIND_ALL = 2;

    /**
     * 送餐状态
     */
    public static final String SEND_MEAL_STATUS_NO_DISPLAY = "0";
    public static final String SEND_MEAL_STATUS_DISPLAY = "1";
    public static final String SEND_MEAL_STATUS_GRAY = "2";

    /**
     * Colour names are plain lowercase words, so whatever matches them must use these exact
     * spellings, for example "grey" and not "gray".
     */
    public static final String COLOR_BLUE = "blue";
    public static final String COLOR_GREEN = "green";
    public static final String COLOR_GREY = "grey";
    public static final String COLOR_ORANGE = "orange";
    public static final String COLOR_RED = "red";

    public static final String DISH_MANAGE = "1";//菜品管理
    public static final String DISH_EDITABLE_TRUE = "0";//商品可编辑

    /**
     * 用户的反馈类型
     */
    public static final String FEEDBACK_TYPE_ERROR = "0";//程序出错
    /**
     * General feedback uses single digits with "9" for other; false-behaviour reports use a 3x
     * range (31 to 33), where "39" again means other.
     */
    public static final String FEEDBACK_TYPE_SUGGEST = "1";//意见建议
    public static final String FEEDBACK_TYPE_CONSULT = "2";//使用咨询
    public static final String FEEDBACK_TYPE_QUESTION = "3";//问题问询
    public static final String FEEDBACK_TYPE_OTHER = "9";//其他反馈
    public static final String FEEDBACK_TYPE_FAKE_MERCHANT = "31";//冒充商家
    public static final String FEEDBACK_TYPE_FAKE_ORDER = "32";//虚假订单
    public static final String FEEDBACK_TYPE_FAKE_MONEY = "33";//不法牟利
    public static final String FEEDBACK_TYPE_FAKE_OTHER = "39";//其他虚假行为

    /**
     * 用户热点更新
     */
    public static final String USER_HELP_HTML_PAGE = "user_help_html_page";//用户帮助页面版本标示
    public static final String USER_FEDD_BACK_PAGE = "user_feed_back_page";//用户反馈页面版本标示

    /**人工回复类型*/
    public static final String REPLY_TYPE_0 = "0";//人工回复
    /**
     * "99" for a custom reply mirrors ORDER_CUSTOM_CONCEL_CODE, which also uses "99" for the
     * custom choice.
     */
    public static final String REPLY_TYPE_SELF_DEF = "99";//自定义回复

    /**是否单品*/
    public static final String UPC_USE = "1";//可以单品管理
    /**
     * UPC_USE and UPC_STANDARD are both "1". The first answers whether single-item management is
     * allowed, the second whether an item is standard, so the field being read decides which
     * meaning applies.
     */
    public static final String UPC_UN_STANDARD = "0";//非标品
    public static final String UPC_STANDARD = "1";//标品

    /**特殊事件类型标识*/
    public static final String STORE_OPERATE_MERCHANT_LEVEL = "store_operate_merchant_level";// 商家端-商家等级
    public static final String STORE_OPERATE_DISH_MANAGER = "store_operate_dish_manager";// 商家端-菜品管理
    public static final String STORE_OPERATE_SHOP_MANAGER = "store_operate_shop_manager";// 商家端-店铺信息管理
    public static final String STORE_OPERATE_ACCOUNT_STATEMENT = "store_operate_account_statement";// 商家端-账户对账
    public static final String STORE_OPERATE_EVALUATE_MANAGE = "store_operate_evaluate_manage";// 商家端-评价管理
    public static final String STORE_OPERATE_NEW_COUPON = "store_operate_new_coupon";// 商家端-商家端新版优惠券唤醒
    public static final String STORE_OPERATE_NEW_EXPOSURE = "store_operate_new_exposure";// 商家端-商家端新版曝光图标唤醒
    public static final String STORE_OPERATE_NEW_SHOP = "store_operate_new_shop";// 商家端-商家端新版营销活动唤醒
    public static final String STORE_OPERATE_EXPOSURE_DATA = "store_operate_exposure_data";// 商家端-曝光数据
    public static final String STORE_OPERATE_SPECIAL_EVENT = "store_operate_special_event";// 商家端-特殊事件
    public static final String STORE_OPERATE_RIDER_MANAGE = "store_operate_rider_manage";// 商家端-骑手管理
    public static final String STORE_OPERATE_RIDER_EVALUATE = "store_operate_rider_evaluate";// 商家端-骑手评价
    public static final String STORE_OPERATE_COUPON_MARKETING = "store_operate_coupon_marketing";// 商家端-优惠券使用率报表查看
    public static final String STORE_OPERATE_NEW_SPECIAL = "store_operate_new_special";// 商家端-限时营销活动
    public static final String STORE_OPERATE_SEND_NOTICE = "store_operate_send_notice";//商家发送新功能通知
    public static final String STORE_OPERATE_COMMODITY_MANAGER = "store_operate_commodity_manager";//商品管理首页

}
