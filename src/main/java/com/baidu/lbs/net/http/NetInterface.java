package com.baidu.lbs.net.http;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.comwmlib.net.RequestParams;
import com.baidu.lbs.comwmlib.net.callback.JsonDataCallback;
import com.baidu.lbs.comwmlib.net.cookie.CookieJarImpl;
import com.baidu.lbs.comwmlib.net.cookie.OkCookieManager;
import com.baidu.lbs.comwmlib.net.cookie.PersistentCookieStore;
import com.baidu.lbs.comwmlib.net.dns.CacheInterceptor;
import com.baidu.lbs.manager.SettingsManager;
import com.baidu.lbs.net.redirectwmclient.MockUrlRedirector;
import com.baidu.lbs.net.redirectwmclient.NetTrafficLogInterceptor;
import com.baidu.lbs.net.redirectwmclient.RedirectWMHttpClient;
import com.baidu.lbs.net.type.Commodity;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import java.net.CookiePolicy;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * 网络交互,对网络请求静态入口的封装.
 */
public class NetInterface {
    private static final String PARAM_SOURCE = "source";

    private static final String PARAM_SV = "version";

    /**
     * Read by every PatchProxy check in the methods below before the method's own body is allowed
     * to run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 握手.
     */
    public static final String URL_SHOP_INIT = "crm/mobile/shop/shopinitv1?";
    /**
     * 获取全局交互及升级信息入口.
     */
    public static final String URL_GET_SWITCH = "data/main/upload?";
    /**
     * 梯度开关 V2版.
     */
    public static final String URL_GET_GRADE = "crm/mobile/shop/gradev1?";
    /**
     * 经营状态修改.
     */
    public static final String URL_MODIFY_SHOP_STATUS = "crm/mobile/shop/modifyshopstatusv1?";
    /**
     * 查询公告和消息种类.
     */
    public static final String URL_GET_MSG_INFO = "crm/mobile/main/getshopnotice?";
    /**
     * 查询推送信息.
     */
    public static final String URL_GET_FEEDLIST = "crm/mobile/shop/getfeedlistnewv1?";
    /**
     * 点亮推广V2版.
     */
    public static final String URL_SET_FEED_TOP = "crm/mobile/shop/setfeedtopv1?";
    /**
     * 反馈V2版.
     */
    public static final String URL_SET_FEED_DISLIKE = "crm/mobile/shop/setfeeddislikev1?";
    /**
     * 查询巡店结果接口 .
     */
    public static final String URL_GET_GUEST_SEEK_FEED_BACK = "marketing?qt=guestseekfeedback&";
    /**
     * 获取可用优惠券接口.
     */
    public static final String URL_GET_GUEST_SEEK_COUPON_INFO = "marketing?qt=sendcoupon&";
    /**
     * 获取待巡店列表.
     */
    public static final String URL_GET_GUEST_SEEK_PLAN = "marketing?qt=guestseekplan&";
    /**
     * 提交巡店报告.
     */
    public static final String URL_GET_GUEST_SEEK_REPORT = "marketing?qt=guestseekreport&";
    /**
     * 发放巡店券.
     */
    public static final String URL_GET_GUEST_SEEK_SEND_COUPON = "marketing?qt=sendcouponpost&";
    /**
     * 发放巡店券成功后获取伪客昵称.
     */
    public static final String URL_GET_GUEST_SEEK_CUSTOMERNUM = "marketing?qt=guestseekcustomernum&";
    /**
     * 商户反馈上报.
     */
    public static final String URL_UPLOAD_SUGGEST = "crm/mobile/shop/shopuserfeedbackv1?";
    /**
     * Shop and supplier announcement paths come in pairs: fetch here and on the next line, save on
     * the two lines after. Like the other relative paths, each ends in "?" or "&" so query
     * parameters can follow directly.
     */
    public static final String URL_SHOP_NOTICE = "crm/mobile/announcement/shopannouncementv1?";
    public static final String URL_SHOP_NOTICE_SUPPLIER = "crm/mobile/announcement/supplierannouncementv1?";
    public static final String URL_SAVE_SHOP_NOTICE = "crm/mobile/announcement/saveshopannouncementv1?";
    public static final String URL_SAVE_SHOP_NOTICE_SUPPLIER = "crm/mobile/announcement/savesupplierannouncementv1?";
    public static final String URL_CHECK_SHOP_NOTICE = "crm/mobile/shop/checkshopnoticev1?";

    public static final String URL_MESSAGE_NOTICE_DETAIL = "crm/getshopmessagenoticelist?";
    public static final String URL_CONTRACT_REACTION = "crm/mobile/settlement/confirmchangesubjectv1?";
    public static final String URL_MSG_ONE_KEY_READED = "crm/mobile/main/shopmessageallread?";
    /**
     * 查询本店信息.
     */
    public static final String URL_SHOP_DETAIL = "crm/mobile/shop/getshopinfov1?";
    public static final String URL_SUPPLIER_INFO = "crm/mobile/shop/supplierinfov1?";
    /**
     * 更新本店信息.
     */
    public static final String URL_UPDATE_SHOP = "crm/mobile/shop/updateshopv1?";
    /**
     * 新订单列表接口.
     */
    public static final String URL_NEW_ORDER_LIST = "crm/mobile/order/neworderlistv1?";
    /**
     * 历史订单列表接口.
     */
    public static final String URL_HISORDER_LIST = "crm/mobile/order/orderlistv1?";
    public static final String URL_ORDER_NOTICE = "crm/mobile/main/ordernoticev1?";
    /**
     * 订单详情.
     */
    public static final String URL_ORDER_DETAIL = "crm/mobile/order/orderinfov1?";
    /**
     * 催单回复.
     */
    public static final String URL_REPLY_REMIND = "crm/mobile/order/remindreplyv1?";
    /**
     * 新催单列表接口.
     */
    public static final String URL_NEW_REMIND_LIST = "crm/mobile/order/getremindorderlistv1?";
    /**
     * 申请取消订单列表.
     */
    public static final String URL_APPLY_CANCEL_LIST = "crm/mobile/order/getusercancellistv1?";
    /**
     * 接单并回复用户催单.
     */
    public static final String URL_CONFIRM_ORDER = "crm/mobile/order/confirmorderv1?";
    /**
     * 拒单接口.
     */
    public static final String URL_REFUSE_ORDER = "crm/mobile/order/refuseorderv1?";
    /**
     * 申请取消订单推送接口.
     */
    public static final String URL_NOTICE = "order/notice?";
    /**
     * 取消订单.
     */
    public static final String URL_CANCEL_ORDER = "crm/mobile/order/cancelorderv1?";
    /**
     * 定时退款部分退款列表接口.
     */
    public static final String URL_PART_REFUND_LIST = "crm/mobile/order/getshopcrmpartrefundlistv1?";
    /**
     * Holds the same path as URL_PART_REFUND_LIST. They are separate constants, so editing one
     * leaves the other unchanged.
     */
    public static final String URL_PART_REFUND_LIST_ALL = "crm/mobile/order/getshopcrmpartrefundlistv1?";
    /**
     * 定时退款部分退款接口.
     */
    public static final String URL_PART_REFUND_SUBMIT = "crm/main/partrefundsubmit?";
    /**
     * 定时退款部分拒绝提交接口.
     */
    public static final String URL_PART_REFUND_REFUSE = "crm/main/partrefundrefuse?";
    /**
     * 定时退款部分同意提交接口.
     */
    public static final String URL_PART_REFUND_ACCEPT = "crm/main/partrefundagree?";
    /**
     * 推送注册接口.
     */
    public static final String URL_REGISTE_PUSH_DATA = "crm/mobile/main/appbindv1?";
    /**
     * 运营首页运营推送.
     */
    public static final String URL_GET_ACTIVITY_BANNER_LIST = "crm/getactivitybannerlist?";
    /**
     * 运业营首页接入状态.
     */
    public static final String URL_THIRD_SERVICE = "crm/mobile/shop/thirdservicev1?";
    /**
     * 获取附近商圈列表.
     */
    public static final String URL_GET_SCOPE_LIST = "crm/mobile/shop/getdeliverregionv1?";
    /**
     * 添加配送范围.
     */
    public static final String URL_ADDING_SCOPE = "crm/mobile/shop/adddeliverregionv1?";
    /**
     * 修改配送范围信息.
     */
    public static final String URL_UPDATE_SCOPE = "crm/mobile/shop/updatedeliverregionv1?";
    /**
     * 删除配送范围.
     */
    public static final String URL_DELETE_SCOPE = "crm/mobile/shop/deletedeliverregionv1?";
    /**
     * 检查新版本.
     */
    public static final String URL_CHECK_NEW_VERSION = "crm?qt=getupgrade&";
    /**
     * 运营昨日指标与指迹评价接口.
     */
    public static final String URL_GET_USER_REVIEW = "crm/mobile/shop/getcommentlistv1?";
    public static final String URL_ADD_SHOP_REPLY = "crm/mobile/shop/addshopreplyv1?";
    public static final String URL_GET_DELIVERY_REVIEW = "crm/mobile/shop/getdeliveryreviewlistv1?";
    public static final String URL_SET_DELIVERY_REVIEW = "crm/mobile/shop/setdeliveryreviewv1?";
    public static final String URL_SEND_COMFORT_COUPON = "crm/mobile/shop/sendcomfortcouponv1?";
    /**
     * 店铺分享.
     */
    public static final String URL_SHARE_INFO = "crm/mobile/shop/getshareinfov1?";
    /**
     * 获取在线列表.
     */
    public static final String URL_DISH_INFO = "crm/mobile/dish/searchdishv1?";
    /**
     * 获取推荐列表.
     */
    public static final String URL_DISH_SUG = "crm/mobile/dish/getsugdishv1?";
    /**
     * 精准营销检测返回商品.
     */
    public static final String URL_GET_SEARCH_DISH_OR_SKU = "marketing/mobile/searchdishorsku?";
    /**
     * Category lookups for this selection flow use
     * URL_GET_SPECIAL_EVENT_CHOOSING_COMMODITY_CATEGORY. Both sit under marketing/mobile rather
     * than crm/mobile/dish.
     */
    public static final String URL_GET_SPECIAL_EVENT_CHOOSING_COMMODITY_LIST = "marketing/mobile/getdishorskulist?";
    /**
     * 上传图片.
     */
    public static final String URL_UPLOAD_IMAGE_DISH = "crm?qt=upload&";
    /**
     * 获取分类列表.
     */
    public static final String URL_DISH_CATEGORY = "crm/mobile/dish/getalldishcategorywithnumv1?";
    public static final String URL_GET_SPECIAL_EVENT_CHOOSING_COMMODITY_CATEGORY = "marketing/mobile/getdishorskucategory?";
    /**
     * 获取单个菜品相册列表新接口.
     */
    public static final String URL_DISH_PHOTO_GALLERY_LIST = "crm/mobile/dish/getgallerylistnamev1?";
    /**
     * 编辑菜品.
     */
    public static final String URL_UPDATE_DISH = "crm/mobile/dish/updatesingledishpostv1?";
    /**
     * 获取菜品详细信息.
     */
    public static final String URL_GET_DISH = "crm/mobile/dish/getsingledishv1?";
    /**
     * 获取菜品分类.
     */
    public static final String URL_GET_SINGLE_CATEGORY = "crm/mobile/dish/getsinglecategoryv1?";
    /**
     * 添加菜品.
     */
    public static final String URL_UPLOAD_DISH = "crm/mobile/dish/addsingledishpostv1?";
    /**
     * 删除菜品.
     */
    public static final String URL_DEL_DISH = "crm/mobile/dish/deletesingledishv1?";
    /**
     * 暂停售卖.
     */
    public static final String URL_PAUSE_DISH = "crm/mobile/dish/selloutv1?";
    /**
     * 上架菜品.
     */
    public static final String URL_ON_SELF_DISH = "crm/mobile/dish/dishonshelfv1?";
    /**
     * 下架菜品.
     */
    public static final String URL_OFF_SELF_DISH = "crm/mobile/dish/dishoffshelfv1?";
    /**
     * 菜品排序.
     */
    public static final String URL_SORT_DISH = "crm/mobile/dish/rankdishv1?";
    /**
     * 恢复菜品库存.
     */
    public static final String URL_START_DISH = "crm/mobile/dish/recoverleftnumv1?";
    /**
     * 设置菜品库存.
     */
    public static final String URL_BATCH_SET_STOCK = "crm/mobile/dish/batchsetstockv1?";
    /**
     * 批量删除.
     */
    public static final String URL_BATCH_DELETE_DISH = "crm/mobile/dish/batchdeletedishv1?";
    /**
     * 包括所有分类 菜品.
     */
    public static final String URL_STORE_OPERATE = "crm/mobile/shop/getmenulistv1?";
    /**
     * 设置分类.
     */
    public static final String URL_ADD_DISH_CATEGORY = "crm/mobile/dish/adddishcategoryv1?";
    /**
     * 编辑分类.
     */
    public static final String URL_UPDATE_DISH_CATEGORY = "crm/mobile/dish/updatedishcategoryv1?";
    /**
     * 排序分类.
     */
    public static final String URL_SORT_DISH_CATEGORY = "crm/mobile/dish/rankdishcategoryv1?";
    /**
     * 分类删除.
     */
    public static final String URL_DEL_DISH_CATEGORY = "crm/mobile/dish/deletedishcategoryv1?";
    /**
     * 营销列表.
     */
    public static final String URL_MARKETING_LIST = "marketing/mobile/getmarketinglist?";
    public static final String URL_MARKETING_CREATED = "marketing/mobile/getmarketingdetaillist?";
    public static final String URL_MARKETING_END = "marketing/mobile/gethistorymarketinglist?";
    public static final String URL_MARKETING_FILTER = "marketing/mobile/getmarketingitems?";
    /**
     * 抵用券列表.
     */
    public static final String URL_COUPON_LIST = "marketing/mobile/getcouponlist?";
    /**
     * 创建满减券.
     */
    public static final String URL_MANJIAN_CREATE = "marketing/mobile/createmanjian?";
    /**
     * 下线满減券.
     */
    public static final String URL_OFFLINE_MANJIAN = "marketing/mobile/stopmanjian?";
    /**
     * 推荐满减券.
     */
    public static final String URL_MANJIAN_SUGGEST = "marketing/mobile/createmanjiansuggest?";
    /**
     * 推荐抵用券.
     */
    public static final String URL_CREATE_COUPON_SUGGEST = "marketing/mobile/createcouponsuggest?";
    /**
     * 创建抵用券.
     */
    public static final String URL_CREATE_COUPON = "marketing/mobile/createcoupon?";
    /**
     * 下线活动.
     */
    public static final String URL_OFFLINE_COUPON = "marketing/mobile/offlinecoupon?";
    /**
     * 创建智能券.
     */
    public static final String URL_COUPON_EFFECT_PREDICTION = "marketing/mobile/couponeffectprediction?";
    /**
     * 营业日报及统计.
     */
    public static final String URL_MARKETING_ANALYSIS = "marketing?qt=getmktanalysis&";

    /**
     * 打包调试mock地址获取接口.
     */
    public static final String URL_GET_MOCK_LIST = "http://203.0.113.10:8686/MockServer/servlet/GetDBMockList?";
    /**
     * 打包调试mock地址设置接口.
     */
    public static final String URL_SET_MOCK_LIST = "http://203.0.113.10:8686/MockServer/servlet/SetDBMockList?";

    /**
     * 角色列表查询 .
     */
    public static final String URL_GET_SELF_CHECKIN_FEED = "crm/getselfcheckinfeed?";
    /**
     * 自开门开关查询 .
     */
    public static final String URL_SELF_CHECKIN_SHOP_INFO = "crm/getselfcheckinshopinfo?";
    /**
     * 自开门开店 .
     */
    public static final String URL_SELF_OPEN_ONLINE_SHOP = "crm/selfonlineshop?";
    /**
     * 自开门开店通知 .
     */
    public static final String URL_MESSAGE_NOTICE_FEEDBACK = "crm/messagedialoguestatistic?";
    /**
     * 营销获取满心意活动.
     */
    public static final String URL_GET_DISHACT_LIST = "marketing/mobile/getdishactlist?";
    /**
     * 营销创建满心意活动获取城市和门店信息 .
     */
    public static final String URL_GET_SPECIAL_EVENT_CITY_SHOP_LIST = "marketing/mobile/createdishact?";

    public static final String URL_GET_ONE_DISH = "marketing/mobile/getonedish?";
    public static final String URL_GET_DISH_ACT_DATA = "marketing/mobile/getdishactdata?";
    public static final String URL_GET_SPECIAL_EVENT_DETAIL_ITEM = "marketing/mobile/getdishactdetail?";
    public static final String URL_UPDATAE_STOP_DISH_STATE = "marketing/mobile/stopdish?";
    public static final String URL_UPDATAE_RECOVER_DISH_STATE = "marketing/mobile/recoverdish?";
    /**
     * Same path as URL_UPDATAE_STOP_DISH_STATE. Each constant must be edited on its own.
     */
    public static final String URL_UPDATE_CANCEL_SELL_DISH = "marketing/mobile/stopdish?";
    /**
     * Same path as URL_UPDATAE_RECOVER_DISH_STATE. Each constant must be edited on its own.
     */
    public static final String URL_UPDATE_RE_SELL_DISH = "marketing/mobile/recoverdish?";
    public static final String URL_CREATE_DISH_ACT_POST = "marketing/mobile/createdishactpost?";
    public static final String URL_MODIFY_DISH_ACT_NAME = "marketing/mobile/updatedishactname?";
    public static final String URL_SPECIAL_EVENT_INFO = "marketing/mobile/getcreatedishactinfo?";
    public static final String URL_SPECIAL_EVENT_CREATE = "marketing/mobile/createdishactivity?";
    public static final String URL_SPECIAL_EVENT_MODIFY_RULE = "marketing/mobile/checkmodifydishrule?";
    public static final String URL_GET_OFFLINE_DISH_ACT = "marketing/mobile/offlinedishact?";
    /**
     * 获取城市及门店 使用城市信息接口 参数中包含筛选券模版的flag，1为满减，2为抵用 .
     */
    public static final String URL_GET_CITY_SHOP_LIST = "marketing/mobile/getcityshoplist?";
    /**
     * 补充评价被赞或回计回复状态改变 .
     */
    public static final String URL_UPDATE_COMMENT_TOP_STATUS = "crm/mobile/shop/updatecommenttopstatusv1?";

    /** 自配送 start */
    public static final String URL_DELIVERY_NEAR_SHOP_ORDER_LIST = "crm/mobile/order/getdeliverynearshopremindorderlistv1?";
    public static final String URL_ZI_PEI_SONG_DEALT_LIST = "crm/mobile/order/getswitchselforderlistv1?";
    /**
     * 自配送/超时取消订单申请推送接口
     */
    public static final String URL_GET_ZHONG_BAO_CANCEL_LIST = "crm/mobile/order/getzhongbaocancelorderlistv1?";
    /**
     * 接受或拒绝众包取消订单申请
     * */
    public static final String URL_ACCEPT_APPLY_CANCEL_ORDER="crm/mobile/order/agreecancelorderv1?";
    /**
     * Counterpart of URL_ACCEPT_APPLY_CANCEL_ORDER. It uses the same path prefix and differs only
     * in the action.
     */
    public static final String URL_REFUSE_APPLY_CANCEL_ORDER="crm/mobile/order/refusecancelorderv1?";
    /**
     * 添加骑手
     */
    public static final String URL_ADD_DELIVERY="crmmobileui/ranger/v1/adddelivery?";

    /** 自配送 end */

    /** 自配送/蜂鸟升级 start */
    /**
     * 【蜂鸟升级】启用蜂鸟的商家
     */
    public static final String URL_ENABLE_DELIVERY = "crmmobileui/ranger/v1/enabledelivery?";
    /**
     * 蜂鸟终端骑手信息
     */
    public static final String URL_RIDER_INFO_LIST = "crmmobileui/ranger/v1/deliverylist?";
    /**
     * 切换为自配送
     */
    public static final String URL_SWITCH_SELF = "crm/mobile/logistics/switchselfv1?";
    /**
     * 由蜂鸟配送变为自配送成功
     */
    public static final String URL_CONFIRM_SWITCH_SELF = "crm/mobile/order/confirmswitchselfv1?";
    /**
     * 订单地图中骑手位置
     */
    public static final String URL_GET_ORDER_MAP_RIDER_LOCATION = "crm/mobile/logistics/getdeliverylocation?";
    /**
     * 取消蜂鸟配送
     */
    public static final String URL_DISABLE_DELIVERY = "crmmobileui/ranger/v1/disabledelivery?";
    /**
     * 商家上传订单准备完毕
     */
    public static final String URL_DELIVERY_SHOP_READY = "crm/mobile/order/deliveryshopreadyv1?";
    /**
     * 配送历史订单列表
     */
    public static final String URL_DELIVERY_ORDER_LIST = "crmmobileui/ranger/v1/deliveryhisorderlist?";
    /**
     * 设置出餐状态
     */
    public static final String URL_SEND_MEAL = "crm/mobile/order/setdishstatusv1?";
    /** 自配送/蜂鸟升级 end */

    /**
     * 支付结算首页数据
     */
    public static final String URL_GET_ACCOUNTINFO = "crm/mobile/settlement/getaccountinfov1?";
    /**
     * 结算流水
     */
    public static final String URL_TRADE_HIS = "crm/mobile/settlement/getstaterecordlistv1?";
    /**
     * 结算流水详情
     */
    public static final String URL_TRADE_HIS_DETAIL = "crm/mobile/settlement/getstaterecordv1?";
    /**
     * 支付账单
     */
    public static final String URL_TRADE_STATEMENT = "crm/mobile/settlement/getstatelistv1?";
    /**
     * 支付账单详情
     */
    public static final String URL_TRADE_STATEMENT_DETAIL = "crm/mobile/settlement/getorderlistv1?";


    /**
     * Paths under commodity/na belong to the commodity flow, such as the one addCommodity posts to
     * via URL_ADD_COMMODITY.
     */
    public static final String URL_COMMODITY_ATTR_LIST = "commodity/na/getpropertylistv1?";

    public static final String URL_ADD_COMMODITY = "commodity/na/addskupostv1?";

    public static final String URL_CHECK_UPC = "commodity/na/checkupcv1?";

    public static final String URL_COMMODITY_LIST = "commodity/na/getskulistv1?";
    public static final String URL_COMMODITY_SHELF_ON = "commodity/na/enableskuv1?";
    public static final String URL_COMMODITY_SHELF_OFF = "commodity/na/disableskuv1?";
    /**
     * 更新商品
     */
    public static final String URL_UPDATE_COMMODITY = "commodity/na/updateskupostv1?";
    /**
     * 商品信息
     */
    public static final String URL_GET_COMMODITY = "commodity/na/getskuv1?";
    /**
     * 前台分类列表
     */
    public static final String URL_COMMODITY_FRONT_CAT_LIST_BY_WID = "commodity/na/getfrontcategoryv1?";
    /**
     * 前台分类商品列表
     */
    public static final String URL_COMMODITY_FRONT_LIST = "commodity/na/getskulistbyfrontcategoryv1?";
    /**
     * 商品分类列表
     */
    public static final String URL_COMMODITY_CAT_LIST = "commodity/na/getcategorylistv1?";
    /**
     * 商品推荐分类列表
     */
    public static final String URL_COMMODITY_CAT_LIST_BY_WID = "commodity/na/getcategorylistbywidv1?";
    /**
     * 品牌推荐
     */
    public static final String URL_COMMODITY_SUG_BRAND = "commodity/na/getsugbrandv1?";
    /**
     * 商品推荐
     */
    public static final String URL_COMMODITY_SUG_SKU = "commodity/na/getsugskuv1?";
    /**
     * 获取UPC商品详情
     */
    public static final String URL_GET_COMMODITY_BY_UPC = "commodity/na/getupcbyidv1?";
    /**
     * 请求UPC点
     */
    public static final String URL_GET_RANDOM_UPC = "crm?qt=getrandomupc&__c=commodity&";
    /**
     * 图片上传
     */
    public static final String URL_UPLOAD_IMAGE_COMMODITY = "crm?qt=uploadpic&__c=commodity&";

    public static final String URL_CHECK_LOGIN = "crm/mobile/account/checkloginv1?";


    public static final String URL_STATISTIC = "crm/mobile/common/clientinfov1?";

    /**
     * 运营数据上传接口
     */
    public static final String URL_REPORT = "data/collect?";
    /**
     * 运营数据上传线上接口
     */
    public static final String URL_UPLOAD_STAT_ONLINE = "data/main/onlinecollect?";
    /**
     * 运营数据上传离线接口
     */
    public static final String URL_UPLOAD_STAT_OFFLINE = "data/main/offlinecollect?";
    /**
     * 上传APM网络诊断接口
     */
    public static final String URL_UPLOAD_NET_DIAGNOSE = "http://apmlog.example/apm/na/v1/networkreportbatch?";
    /**
     * 上传badmint日志接口
     */
    public static final String URL_UPLOAD_PROTOLOG = "data/main/logupload?";

    /**
     * 上传push日志接口
     */
    public static final String URL_UPLOAD_PUSHLOG = "data/main/pushlog?";

    /**
     * 上传网络流量日志接口
     */
    public static final String URL_UPLOAD_NET_TRAFIC_PROTOLOG = "data/main/networklog?";

    /**
     * 耶应接入日志上报接口
     */
    public static final String URL_YEYING_ACCESS_LOG_POST = "crm/main/accesslogpost?";

    /**
     * The three cookie fields are built in sequence in the static block, each wrapping the one
     * before, and are not reassigned in this class.
     */
    private static PersistentCookieStore mCookieStore = null;

    private static OkCookieManager mOkCookieManager = null;

    private static CookieJarImpl mCookieJarImpl = null;

    /**
     * Public and static. It is assigned once in the static block, so it is null only until
     * NetInterface has finished initializing.
     */
    public static RedirectWMHttpClient mOkHttpClient = null;

    private static CacheInterceptor mCacheInterceptor = null;
    /**
     * Must stay declared and initialized above the static block. Java runs static initializers in
     * textual order, so if this line moved below the block, the CacheInterceptor would be built
     * with the default 0 instead of 2.
     */
    private static int netcacheTime = 2;

    private static NetTrafficLogInterceptor mNetTrafficLogInterceptor = null;

    /**
     * Set only in the static block, after the HTTP client has been built.
     */
    private static SettingsManager settingsManager;


    static {
        // This block runs on the first use of NetInterface, so DuApp.getAppContext() must already
        // return a context by then. An exception here fails class initialization, and every later
        // use of NetInterface then fails with NoClassDefFoundError. The order matters: the store
        // comes first, then the manager that wraps it, then the jar that wraps the manager.
        mCookieStore   = new PersistentCookieStore(DuApp.getAppContext());
        // ACCEPT_ALL accepts cookies from any domain, not only those set by the server that
        // answered.
        mOkCookieManager = new OkCookieManager(mCookieStore, CookiePolicy.ACCEPT_ALL);
        mCookieJarImpl = new CookieJarImpl(mOkCookieManager);

        // netcacheTime is read at this point, which is why its declaration has to come before this
        // block.
        mCacheInterceptor = new CacheInterceptor(netcacheTime);

        mNetTrafficLogInterceptor = new NetTrafficLogInterceptor();

        // The client is built once here and shared by every request this class sends. Both
        // interceptors are network interceptors, so OkHttp calls them in the order they are added:
        // mCacheInterceptor sees each request first and its response last. OkHttp also skips
        // network interceptors when a response is served from the disk cache without reaching the
        // network. The cache holds up to 5 * 1024 * 1024 = 5,242,880 bytes in the directory
        // returned by initCacheFile("cache_net").
        mOkHttpClient = new RedirectWMHttpClient(
                DuApp.getAppContext(),
                new OkHttpClient.Builder()
                        .addNetworkInterceptor(mCacheInterceptor)
                        .addNetworkInterceptor(mNetTrafficLogInterceptor)
                        .cache(new Cache(initCacheFile("cache_net"), 5 * 1024 * 1024))
                        .cookieJar(mCookieJarImpl), true);

        // The mock redirector is attached after the client is constructed. It is the only
        // redirector registered in this class.
        mOkHttpClient.addRedirector(new MockUrlRedirector());

        // Created last. Nothing else in the block depends on it.
        settingsManager = new SettingsManager(DuApp.getAppContext());
    }


    /**
     * 接受申请自配送取消订单
     */
    public static void acceptApplyCancelOrder(String orderId, JsonDataCallback callback) {
        // If PatchProxy.isSupport returns true, the call goes to accessDispatch and the else
        // branch does not run. The argument array, the id 5721 and the Class array must match this
        // method's parameters, and both calls must pass the same values.
        if (PatchProxy.isSupport(new Object[]{orderId, callback}, null, changeQuickRedirect, true, 5721, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderId, callback}, null, changeQuickRedirect, true, 5721, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
        } else {

            // The params from buildComPostParams are created first, and order_id is then added to
            // that same set before sending.
            RequestParams params = buildComPostParams();
            params.put("order_id", orderId);

            sendComJsonCommitRequest(URL_ACCEPT_APPLY_CANCEL_ORDER, params, callback);
        }
    }


    /**
     * 添加骑手
     * */
    public static void addDelivery(String delivery_phone,String shop_id,JsonDataCallback callback){
        // Same patch check as above with id 5707. The Object array and Class array must list
        // delivery_phone, shop_id and callback in parameter order, identically in both calls.
        if (PatchProxy.isSupport(new Object[]{delivery_phone, shop_id, callback}, null, changeQuickRedirect, true, 5707, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{delivery_phone, shop_id,  callback}, null, changeQuickRedirect, true, 5707, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE);
        } else {

            RequestParams params = buildComPostParams();
            // The keys "delivery_phone" and "shop_id" are the names the request carries, so
            // renaming the Java parameters must not change these strings.
            params.put("delivery_phone", delivery_phone);
            params.put("shop_id", shop_id);
            sendComJsonCommitRequest(URL_ADD_DELIVERY, params, callback);
        }
    }


    /**
     * 增加商品
     */
    public static void addCommodity(Commodity commodity, JsonDataCallback callback) {
        // Same patch check with id 5718. If the method's parameters change, the Commodity and
        // JsonDataCallback entries must change with them.
        if (PatchProxy.isSupport(new Object[]{commodity, callback}, null, changeQuickRedirect, true, 5718, new Class[]{Commodity.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{commodity, callback}, null, changeQuickRedirect, true, 5718, new Class[]{Commodity.class, JsonDataCallback.class}, Void.TYPE);
        } else {

            RequestParams params = buildComPostParams();
            // Util.obj2json turns the whole Commodity into JSON, which is sent as the single value
            // of "parameters" rather than as separate fields.
            params.put("parameters", Util.obj2json(commodity));
            sendComJsonCommitRequest(URL_ADD_COMMODITY, params, callback);
        }

    }
}
