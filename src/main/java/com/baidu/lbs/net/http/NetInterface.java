/*
 * Static gateway for the shop app's HTTP calls. A static initializer wires one shared
 * RedirectWMHttpClient with a persistent cookie jar, a cache interceptor, a traffic-log
 * interceptor, a 5 MB disk cache and a mock URL redirector, and the request methods build
 * parameters and hand them to that client. A request usually merges two sets: buildComGetParams
 * (device, version and tracking keys) and buildComPostParams (CheatInfoManager entries plus the
 * method's own fields). URLs are formed by putting the base from PlatformEnvironmentManager's
 * getCRMEnv() or getCOMMITEnv() in front of a relative path, either inline or through
 * sendComJsonMobileUIRequest and sendComJsonCommitRequest. Cookie helpers write login tokens into
 * the shared cookie store or the WebView CookieManager before the requests that need them.
 */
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
import android.os.Build;
import android.text.TextUtils;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.comwmlib.DeviceInfo;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.manager.BaseWebActivityTrackManager;
import com.baidu.lbs.manager.CheatInfoManager;
import com.baidu.lbs.manager.PlatformEnvironmentManager;
import com.baidu.lbs.net.type.CouponCreate;
import com.baidu.lbs.net.type.DeliveryRegion;
import com.baidu.lbs.net.type.ManJianCreateInfo;
import com.baidu.lbs.net.type.SpecialEventCreateInfo;
import com.baidu.lbs.net.type.SpecialEventCreateParams;
import com.baidu.waimai.pass.PassManager;
import com.baidu.android.common.util.CommonParam;
import com.google.gson.Gson;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import okhttp3.CacheControl;
import okhttp3.Cookie;
import okhttp3.HttpUrl;
import android.content.Context;
import android.content.pm.PackageInfo;
import java.util.concurrent.TimeUnit;
import okhttp3.CacheControl.Builder;
import android.telephony.TelephonyManager;
import java.io.File;
import com.baidu.lbs.net.type.PartRefundProduct;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import com.baidu.lbs.util.NetworkUtils;
import java.util.ArrayList;
import okhttp3.Request;
import com.baidu.lbs.commercialism.login.statistic.LoginListInfo;
import com.baidu.lbs.net.type.Dish;

/**
 * 网络交互,对网络请求静态入口的封装.
 */
public class NetInterface {
    /**
     * Its value matches the name of the cookie that syncWMUssCookie adds to the store to mark the
     * client type; that method writes the literal itself.
     */
    private static final String PARAM_SOURCE = "source";

    /**
     * Its value matches the name of the cookie that syncWMUssCookie fills with getAppVersionName;
     * that method writes the literal itself.
     */
    private static final String PARAM_SV = "version";

    /**
     * Passed as the redirect target to every PatchProxy.isSupport and accessDispatch call in this
     * class; being public and static, it can be assigned from outside the class.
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
     * Paths here are relative: a base URL and a slash are put in front of them, and the trailing
     * question mark lets query parameters follow. getShopNotice sends this same path as its own
     * literal, so editing the constant does not change that request.
     */
    public static final String URL_SHOP_NOTICE = "crm/mobile/announcement/shopannouncementv1?";
    /**
     * getShopNoticeSupplier sends this path as a literal through the CRM helper, with only the
     * common post entries.
     */
    public static final String URL_SHOP_NOTICE_SUPPLIER = "crm/mobile/announcement/supplierannouncementv1?";
    /**
     * saveShopNotice posts content to this path on the COMMIT base, writing the path as its own
     * literal.
     */
    public static final String URL_SAVE_SHOP_NOTICE = "crm/mobile/announcement/saveshopannouncementv1?";
    /**
     * saveShopNoticeSupplier posts content to this path on the COMMIT base, writing the path as
     * its own literal.
     */
    public static final String URL_SAVE_SHOP_NOTICE_SUPPLIER = "crm/mobile/announcement/savesupplierannouncementv1?";
    /**
     * checkShopNotice calls this path on the CRM base with both parameter sets built and a tag
     * passed to the client.
     */
    public static final String URL_CHECK_SHOP_NOTICE = "crm/mobile/shop/checkshopnoticev1?";

    /**
     * getMessageNoticeDetail sends this path through the CRM helper with only the common post
     * entries.
     */
    public static final String URL_MESSAGE_NOTICE_DETAIL = "crm/getshopmessagenoticelist?";
    /**
     * sendContractConfirm posts to this path on the COMMIT base with only the common post entries.
     */
    public static final String URL_CONTRACT_REACTION = "crm/mobile/settlement/confirmchangesubjectv1?";
    /**
     * setMsgOneKeyReaded sends this path on the CRM base with no fields of its own.
     */
    public static final String URL_MSG_ONE_KEY_READED = "crm/mobile/main/shopmessageallread?";
    /**
     * 查询本店信息.
     */
    public static final String URL_SHOP_DETAIL = "crm/mobile/shop/getshopinfov1?";
    /**
     * getSupplierInfo calls this path with supplierMd5 added to the query parameters and a noCache
     * directive.
     */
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
    /**
     * orderNotice sends this path through the CRM helper with only the common post entries.
     */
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
     * Same path as URL_PART_REFUND_LIST; getPartRefundList, getMerchantPartRefundDealedList and
     * getUserPartRefundDealedList all call it and differ only in the query keys they add (page, or
     * type plus request_side).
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
    /**
     * addShopReply posts comment_id, waimai_release_id and content here through the COMMIT helper.
     */
    public static final String URL_ADD_SHOP_REPLY = "crm/mobile/shop/addshopreplyv1?";
    /**
     * getDeliveryReviewList pages this list with a fixed size of 10 under the key pagesize.
     */
    public static final String URL_GET_DELIVERY_REVIEW = "crm/mobile/shop/getdeliveryreviewlistv1?";
    /**
     * setDeliveryReview posts to this path through the COMMIT helper.
     */
    public static final String URL_SET_DELIVERY_REVIEW = "crm/mobile/shop/setdeliveryreviewv1?";
    /**
     * sendComfortCoupon sends to this path on the CRM base, choosing shop_id over supplier_id when
     * both are given.
     */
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
     * getDishesOrSkuList calls this path with cur_page and category_id in the query parameters
     * rather than the post body.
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
    /**
     * getChoosingCommodityCategory calls this path on the CRM base with only the common
     * parameters.
     */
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
    /**
     * getMarketingCreated calls this path, sending each string filter only when it is non-empty.
     */
    public static final String URL_MARKETING_CREATED = "marketing/mobile/getmarketingdetaillist?";
    /**
     * getMarketingEnd calls this path on the CRM base with only the common parameters.
     */
    public static final String URL_MARKETING_END = "marketing/mobile/gethistorymarketinglist?";
    /**
     * getMarketingFilter calls this path on the CRM base with only the common parameters.
     */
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

    /**
     * getSelectable calls this path with dish_id and shop_ids in the query parameters.
     */
    public static final String URL_GET_ONE_DISH = "marketing/mobile/getonedish?";
    /**
     * getDishActData posts dish_act_id to this path on the CRM base.
     */
    public static final String URL_GET_DISH_ACT_DATA = "marketing/mobile/getdishactdata?";
    /**
     * getSpecialEventDetail calls this path, adding dish_act_id and activity_state only when each
     * is non-empty.
     */
    public static final String URL_GET_SPECIAL_EVENT_DETAIL_ITEM = "marketing/mobile/getdishactdetail?";
    /**
     * Holds the same path as URL_UPDATE_CANCEL_SELL_DISH; cancelSellDish and stopSellDish both
     * post dish_act_id and dish_id to it on the COMMIT base.
     */
    public static final String URL_UPDATAE_STOP_DISH_STATE = "marketing/mobile/stopdish?";
    /**
     * Holds the same path as URL_UPDATE_RE_SELL_DISH; recoverSellDish and reSellDish post
     * identical parameters to it and differ only in the tag they pass.
     */
    public static final String URL_UPDATAE_RECOVER_DISH_STATE = "marketing/mobile/recoverdish?";
    /**
     * Same path as URL_UPDATAE_STOP_DISH_STATE, kept under a second name.
     */
    public static final String URL_UPDATE_CANCEL_SELL_DISH = "marketing/mobile/stopdish?";
    /**
     * Same path as URL_UPDATAE_RECOVER_DISH_STATE, kept under a second name.
     */
    public static final String URL_UPDATE_RE_SELL_DISH = "marketing/mobile/recoverdish?";
    /**
     * createSpecialEventPublish posts a JSON parameters field to this path on the COMMIT base.
     */
    public static final String URL_CREATE_DISH_ACT_POST = "marketing/mobile/createdishactpost?";
    /**
     * modifydishActName posts dish_act_id and dish_act_name to this path on the COMMIT base.
     */
    public static final String URL_MODIFY_DISH_ACT_NAME = "marketing/mobile/updatedishactname?";
    /**
     * getSpecialEventInfo calls this path on the CRM base with only the common parameters.
     */
    public static final String URL_SPECIAL_EVENT_INFO = "marketing/mobile/getcreatedishactinfo?";
    /**
     * createSpecialEvent posts a JSON parameters field to this path through the CRM helper.
     */
    public static final String URL_SPECIAL_EVENT_CREATE = "marketing/mobile/createdishactivity?";
    /**
     * checkModifyDishRule sends this path through the CRM helper with only the common post
     * entries.
     */
    public static final String URL_SPECIAL_EVENT_MODIFY_RULE = "marketing/mobile/checkmodifydishrule?";
    /**
     * offlinedishAct posts dish_act_id to this path on the COMMIT base.
     */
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
    /**
     * getZiPeiSongDealtList calls this path on the CRM base with a noCache directive.
     */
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
     * refuseApplyCancelOrder posts order_id and refuse_reason here through the COMMIT helper.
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
     * getCommodityAttrList sends cat_id with enabled fixed to 1 to this path.
     */
    public static final String URL_COMMODITY_ATTR_LIST = "commodity/na/getpropertylistv1?";

    /**
     * addCommodity posts the whole Commodity as JSON in one parameters field to this path on the
     * COMMIT base.
     */
    public static final String URL_ADD_COMMODITY = "commodity/na/addskupostv1?";

    /**
     * checkUpc posts wid and upc to this path through the CRM helper.
     */
    public static final String URL_CHECK_UPC = "commodity/na/checkupcv1?";

    /**
     * Both getCommodityList and getGoodsDetailInfos call this path, with different key sets and
     * cache handling.
     */
    public static final String URL_COMMODITY_LIST = "commodity/na/getskulistv1?";
    /**
     * shelfOnCommodity posts wid and sku_id here on the COMMIT base.
     */
    public static final String URL_COMMODITY_SHELF_ON = "commodity/na/enableskuv1?";
    /**
     * shelfOffCommodity posts wid and sku_id here on the COMMIT base.
     */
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

    /**
     * checkLogin calls this path on the CRM base only after seeding the login cookies into the
     * store.
     */
    public static final String URL_CHECK_LOGIN = "crm/mobile/account/checkloginv1?";


    /**
     * uploadStatistic posts login timing and printer fields here on the COMMIT base when it is
     * given a non-null info.
     */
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
     * Persistent store built from the app context in the static block; checkLogin and
     * syncWMUssCookie add cookies to it directly, clearCookie empties it and getCookieStore hands
     * it out.
     */
    private static PersistentCookieStore mCookieStore = null;

    /**
     * Wraps mCookieStore with CookiePolicy.ACCEPT_ALL, the java.net policy that accepts every
     * cookie offered.
     */
    private static OkCookieManager mOkCookieManager = null;

    /**
     * Adapter given to OkHttpClient.Builder.cookieJar, so the shared client's requests load and
     * save cookies through mOkCookieManager and therefore mCookieStore.
     */
    private static CookieJarImpl mCookieJarImpl = null;

    /**
     * Shared client that the request methods send through; it is public, so other code can send
     * with the same cookie jar, cache and redirector.
     */
    public static RedirectWMHttpClient mOkHttpClient = null;

    /**
     * First network interceptor added, so among network interceptors it runs before the
     * traffic-log interceptor.
     */
    private static CacheInterceptor mCacheInterceptor = null;
    /**
     * Seconds value read once by the CacheInterceptor constructor at class initialization and
     * again by each maxAge directive in getGoodsDetailInfos and notice; with 2, those requests
     * accept a stored response no older than 2 seconds. A later change reaches only the maxAge
     * calls.
     */
    private static int netcacheTime = 2;

    /**
     * Second network interceptor, placed after mCacheInterceptor in the chain.
     */
    private static NetTrafficLogInterceptor mNetTrafficLogInterceptor = null;

    /**
     * Created last in the static block from the app context.
     */
    private static SettingsManager settingsManager;


    static {
        // Everything in this block runs once, at class initialization, using whatever
        // DuApp.getAppContext() returns at that moment.
        mCookieStore   = new PersistentCookieStore(DuApp.getAppContext());
        // The manager wraps the store and the jar on the next line wraps the manager, so the three
        // must be built in this order.
        mOkCookieManager = new OkCookieManager(mCookieStore, CookiePolicy.ACCEPT_ALL);
        mCookieJarImpl = new CookieJarImpl(mOkCookieManager);

        // Takes netcacheTime as it stands at class initialization.
        mCacheInterceptor = new CacheInterceptor(netcacheTime);

        mNetTrafficLogInterceptor = new NetTrafficLogInterceptor();

        // OkHttp runs network interceptors in the order they are added, so cache handling precedes
        // traffic logging; the disk cache sits in a cache_net entry of the app cache directory and
        // is capped at 5 * 1024 * 1024 = 5,242,880 bytes.
        mOkHttpClient = new RedirectWMHttpClient(
                DuApp.getAppContext(),
                new OkHttpClient.Builder()
                        .addNetworkInterceptor(mCacheInterceptor)
                        .addNetworkInterceptor(mNetTrafficLogInterceptor)
                        .cache(new Cache(initCacheFile("cache_net"), 5 * 1024 * 1024))
                        .cookieJar(mCookieJarImpl), true);

        // The redirector is attached after the client is built, so it applies to requests sent
        // through the shared client from every method here.
        mOkHttpClient.addRedirector(new MockUrlRedirector());

        // Built last, from the same application context as the store and the client.
        settingsManager = new SettingsManager(DuApp.getAppContext());
    }


    /**
     * 接受申请自配送取消订单
     */
    public static void acceptApplyCancelOrder(String orderId, JsonDataCallback callback) {
        // Hot-patch guard: PatchProxy.isSupport is given the arguments, their types, a fixed
        // integer and changeQuickRedirect; when it reports a patch, accessDispatch runs the patch
        // with the same boxed arguments and the original body is skipped. The Object array and
        // Class array must stay in parameter order.
        if (PatchProxy.isSupport(new Object[]{orderId, callback}, null, changeQuickRedirect, true, 5721, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderId, callback}, null, changeQuickRedirect, true, 5721, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
        } else {

            // The post body starts from the shared CheatInfoManager entries and gets order_id on
            // top.
            RequestParams params = buildComPostParams();
            params.put("order_id", orderId);

            // The helper puts the getCOMMITEnv() base and a slash in front of the path and adds
            // the common GET parameters.
            sendComJsonCommitRequest(URL_ACCEPT_APPLY_CANCEL_ORDER, params, callback);
        }
    }


    /**
     * 添加骑手
     * */
    public static void addDelivery(String delivery_phone,String shop_id,JsonDataCallback callback){
        // Same guard shape with two strings and the callback; on a patch the body is skipped
        // through the else branch.
        if (PatchProxy.isSupport(new Object[]{delivery_phone, shop_id, callback}, null, changeQuickRedirect, true, 5707, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{delivery_phone, shop_id,  callback}, null, changeQuickRedirect, true, 5707, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE);
        } else {

            // delivery_phone and shop_id go into the post body unchanged; nothing here checks them
            // for null or empty.
            RequestParams params = buildComPostParams();
            params.put("delivery_phone", delivery_phone);
            params.put("shop_id", shop_id);
            // Sent on the COMMIT base through the helper, like enableDelivery and disableDelivery.
            sendComJsonCommitRequest(URL_ADD_DELIVERY, params, callback);
        }
    }


    /**
     * 增加商品
     */
    public static void addCommodity(Commodity commodity, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{commodity, callback}, null, changeQuickRedirect, true, 5718, new Class[]{Commodity.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{commodity, callback}, null, changeQuickRedirect, true, 5718, new Class[]{Commodity.class, JsonDataCallback.class}, Void.TYPE);
        } else {

            // A fresh post body for this commodity, seeded with the CheatInfoManager entries.
            RequestParams params = buildComPostParams();
            // The whole Commodity is serialized by Util.obj2json into a single parameters field
            // rather than one key per attribute; updateCommodity sends the same shape to its own
            // path.
            params.put("parameters", Util.obj2json(commodity));
            sendComJsonCommitRequest(URL_ADD_COMMODITY, params, callback);
        }

    }



    /**
     * 添加分类
     *
     * @param name
     * @param callback
     */
    public static void addDishCategory(String name, JsonDataCallback callback) {
        // This guard returns early instead of using an else branch; both forms skip the body when
        // a patch runs.
        if (PatchProxy.isSupport(new Object[]{name, callback}, null, changeQuickRedirect, true, 5676, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name, callback}, null, changeQuickRedirect, true, 5676, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams params = buildComPostParams();
        params.put("name", name);
        // The literal equals URL_ADD_DISH_CATEGORY; changing the constant does not change this
        // request.
        sendComJsonCommitRequest("crm/mobile/dish/adddishcategoryv1?", params, callback);
    }

    /**
     * Posts a delivery region to the CRM base through sendComJsonMobileUIRequest. Every field is
     * read from distribution, so after the guard a null distribution throws NullPointerException
     * before any request is made.
     */
    public static void addScope(DeliveryRegion.Distribution distribution, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{distribution, callback}, null, changeQuickRedirect, true, 5742, new Class[]{DeliveryRegion.Distribution.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{distribution, callback}, null, changeQuickRedirect, true, 5742, new Class[]{DeliveryRegion.Distribution.class, JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams params = buildComPostParams();
        params.put("deliver_region_id", distribution.deliver_region_id);
        params.put("name", distribution.name);
        // Only the nested region list is turned into a JSON string; the other fields are passed as
        // stored. updateScope builds the identical parameter set for its own path.
        params.put("expect_deliver_regions", Util.obj2json(distribution.expect_deliver_regions));
        params.put("takeout_cost", distribution.takeout_cost);
        params.put("takeout_average_time", distribution.takeout_average_time);
        params.put("takeout_buy_x_free", distribution.takeout_buy_x_free);
        params.put("takeout_start_price", distribution.takeout_start_price);
        sendComJsonMobileUIRequest("crm/mobile/shop/adddeliverregionv1?", params, callback);
    }

    /**
     * 对评论进行回复
     *
     * @param id
     * @param waimai_release_id
     * @param content
     * @param callback
     */
    public static void addShopReply(String id, String waimai_release_id, String content, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{id, waimai_release_id, content, callback}, null, changeQuickRedirect, true, 5650, new Class[]{String.class, String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id, waimai_release_id, content, callback}, null, changeQuickRedirect, true, 5650, new Class[]{String.class, String.class, String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        // The id argument is sent under the key comment_id.
        RequestParams params = buildComPostParams();
        params.put("comment_id", id);
        params.put("waimai_release_id", waimai_release_id);
        params.put("content", content);
        // Replies go through the COMMIT helper rather than the CRM one.
        sendComJsonCommitRequest("crm/mobile/shop/addshopreplyv1?", params, callback);
    }

    /**
     * 批量删除菜品
     *
     * @param dishIds
     * @param callback
     */
    public static void batchDeleteDish(List<String> dishIds, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{dishIds, callback}, null, changeQuickRedirect, true, 5688, new Class[]{List.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dishIds, callback}, null, changeQuickRedirect, true, 5688, new Class[]{List.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams params = buildComPostParams();
        // Gson turns the list into a JSON array string, for example ids "11" and "12" become
        // ["11","12"]; a null list becomes the string null.
        params.put("dish_ids", new Gson().toJson(dishIds));
        sendComJsonCommitRequest("crm/mobile/dish/batchdeletedishv1?", params, callback);
    }

    /**
     * 批量设置库存
     *
     * @param dishIds
     * @param number
     * @param callback
     */
    public static void batchsetStock(List<String> dishIds, String number, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{dishIds, number, callback}, null, changeQuickRedirect, true, 5687, new Class[]{List.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dishIds, number, callback}, null, changeQuickRedirect, true, 5687, new Class[]{List.class, String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams params = buildComPostParams();
        // Same JSON array encoding as batchDeleteDish for the ids, while number is sent as the
        // caller's string.
        params.put("dish_ids", new Gson().toJson(dishIds));
        params.put("number", number);
        sendComJsonCommitRequest("crm/mobile/dish/batchsetstockv1?", params, callback);
    }

    /**
     * 请求通用的GET参数
     *
     * @return
     */
    public static RequestParams buildComGetParams() {
        // A patched version must return the RequestParams itself, which is why the dispatch result
        // is cast and returned.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5757, new Class[0], RequestParams.class)) {
            return (RequestParams) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5757, new Class[0], RequestParams.class);
        }
        // The DeviceInfo singleton supplies the version name, OS version and device model used
        // below.
        DeviceInfo instance = DeviceInfo.getInstance(DuApp.getAppContext());
        RequestParams params = new RequestParams();
        params.put("display", "json");
        params.put("channel", "mobile");
        // app_ver and serv_ver both carry the app version name, so the server sees one value under
        // two keys.
        params.put("app_ver", instance.getAppVersionName());
        params.put("serv_ver", instance.getAppVersionName());
        params.put("os_ver", instance.getSysVersion());
        params.put("platform", instance.getDeviceModel());
        // brand is read from android.os.Build directly rather than from DeviceInfo.
        params.put("brand", Build.BRAND);
        // Tracking pairs held by BaseWebActivityTrackManager are copied into every GET parameter
        // set built here; a null map is skipped.
        ConcurrentHashMap<String, String> trackParams = BaseWebActivityTrackManager.getInstance().getParams();
        if (trackParams != null) {
            // Iterating a ConcurrentHashMap is weakly consistent, so the copy does not throw if
            // the map changes meanwhile; a pair added mid-copy may or may not be included.
            Iterator<Map.Entry<String, String>> iterator = trackParams.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                params.put(entry.getKey(), entry.getValue());
            }
        }
        params.put("from", "android");
        // hardware=androidjihe is added only when Constant.isJihe() is true; otherwise the key is
        // absent.
        if (Constant.isJihe()) {
            params.put("hardware", "androidjihe");
        }
        // Any exception from CommonParam.getCUID only leaves cuid out; the rest of the parameters
        // are still returned.
        try {
            params.put("cuid", CommonParam.getCUID(DuApp.getAppContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new object on each call, so callers can add keys without touching other requests.
        return params;
    }

    /**
     * 获取POST的公共参数
     *
     * @return
     */
    private static RequestParams buildComPostParams() {
        // A patched version supplies the whole post body, so the CheatInfoManager copy below is
        // skipped.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5758, new Class[0], RequestParams.class)) {
            return (RequestParams) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5758, new Class[0], RequestParams.class);
        }
        // Starts empty: the post body carries no device keys, only the CheatInfoManager pairs and
        // whatever the caller adds.
        RequestParams params = new RequestParams();

        // A null or empty map skips the copy, leaving the body empty.
        final HashMap<String, String> cheatMap = CheatInfoManager.getInstance().getCheatInfo();
        if (cheatMap != null && cheatMap.size() > 0) {
            Iterator iter = cheatMap.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                // Null entries and null or empty keys are dropped, while a null value under a
                // valid key is still put.
                if (entry != null) {
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    if (!TextUtils.isEmpty(key)) {
                        params.put(key, value);
                    }
                }
            }
        }
        // A new object per call, so each request method owns its body.
        return params;
    }

    /**
     * 取消订单
     *
     * @param orderId
     * @param reason
     * @param cancelReasonEx
     * @param callback
     */
    public static void cancelOrder(String orderId, String reason, String cancelReasonEx, String reason_status, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{orderId, reason, cancelReasonEx, reason_status, callback}, null, changeQuickRedirect, true, 5656, new Class[]{String.class, String.class, String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderId, reason, cancelReasonEx, reason_status, callback}, null, changeQuickRedirect, true, 5656, new Class[]{String.class, String.class, String.class, String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        // reason goes as cancel_reason, cancelReasonEx as cancel_reason_explain and reason_status
        // as cancel_reason_status; refuseOrder shares the last two keys but sends its reason as
        // external_reason.
        RequestParams params = buildComPostParams();
        params.put("order_id", orderId);
        params.put("cancel_reason", reason);
        params.put("cancel_reason_explain", cancelReasonEx);
        params.put("cancel_reason_status", reason_status);
        // Sent on the COMMIT base through the helper.
        sendComJsonCommitRequest("crm/mobile/order/cancelorderv1?", params, callback);
    }

    /**
     * 下架特价菜品
     *
     * @param id
     * @param callback
     */
    public static void cancelSellDish(String id, String dishId, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{id, dishId, callback}, null, changeQuickRedirect, true, 5611, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id, dishId, callback}, null, changeQuickRedirect, true, 5611, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        // Builds both parameter sets and calls the client directly rather than through a helper,
        // so it can pass a tag and a flag.
        RequestParams getParams = buildComGetParams();

        RequestParams postParams = buildComPostParams();
        postParams.put("dish_act_id", id);
        postParams.put("dish_id", dishId);
        // Same stopdish path that stopSellDish uses, on the COMMIT base.
        final String url = PlatformEnvironmentManager.getInstance()
                .getCOMMITEnv() + "/marketing/mobile/stopdish?";
        mOkHttpClient.sendRequest(url, getParams, postParams, callback, "cancelSellDish", true);
    }

    /**
     * 检查是否登录
     *
     * @param callback
     */
    public static void checkLogin(JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5581, new Class[]{JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5581, new Class[]{JsonDataCallback.class}, Void.TYPE);
            return;
        }
        // A missing WMUSS becomes an empty string because OkHttp's Cookie.Builder rejects a null
        // value.
        String WMUSS = PassManager.getInstance().getWMUss();
        if (WMUSS == null) {
            WMUSS = "";
        }

        // WMUSS is bound to two fixed domains that do not depend on the selected environment.
        Cookie cookie0 = new Cookie.Builder().domain("shop-one.example").path("/")
                .name("WMUSS").value(WMUSS).build();
        Cookie cookie00 = new Cookie.Builder().domain("shop-two.example").path("/")
                .name("WMUSS").value(WMUSS).build();

        // The crm service token is stored as the WMSTOKEN cookie for both the CRM and the COMMIT
        // host.
        String crmWMSTOKEN = PassManager.getInstance().getSToken("crm");
        if (crmWMSTOKEN == null) {
            crmWMSTOKEN = "";
        }
        // HttpUrl.parse returns null for a string it cannot parse and host() would then throw, so
        // getCRMEnv() and getCOMMITEnv() must return full http or https URLs.
        Cookie cookie1 = new Cookie.Builder().domain(HttpUrl.parse(PlatformEnvironmentManager
                .getInstance().getCRMEnv()).host())
                .path("/").name("WMSTOKEN").value(crmWMSTOKEN).build();

        Cookie cookie2 = new Cookie.Builder().domain(HttpUrl.parse(PlatformEnvironmentManager
                .getInstance().getCOMMITEnv()).host())
                .path("/").name("WMSTOKEN").value(crmWMSTOKEN).build();
        // The cookies go into the persistent store before the request is sent, so the cookie jar
        // can attach them to this login check.
        mCookieStore.add(cookie0);
        mCookieStore.add(cookie2);
        mCookieStore.add(cookie00);
        mCookieStore.add(cookie1);

        // Query parameters come from the common GET set; the request sends no post body.
        RequestParams params = buildComGetParams();

        // When Constant.isJihe() is true the device serial is read from the hidden
        // android.os.SystemProperties class by reflection; any failure only omits sn.
        if (Constant.isJihe()) {
            Class<?> c;
            try {
                c = Class.forName("android.os.SystemProperties");
                Method get = c.getMethod("get", String.class);
                params.put("sn", (String) get.invoke(null, "ro.serialno"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The CRM base is used for the login check, unlike the COMMIT helper used for writes.
        final String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/account/checkloginv1?";
        // A noCache CacheControl is handed to the client so that a stored answer to the login
        // check is not relied on.
        mOkHttpClient.sendRequest(url, params, null, callback, "checkLogin", true,
                new CacheControl.Builder().noCache().build());
    }

    /**
     * 校验修改菜品的权限
     *
     * @param callback
     */
    public static void checkModifyDishRule(JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5749, new Class[]{JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5749, new Class[]{JsonDataCallback.class}, Void.TYPE);
            return;
        }
        // Sends nothing beyond the common post entries.
        RequestParams params = buildComPostParams();
        sendComJsonMobileUIRequest("marketing/mobile/checkmodifydishrule?", params, callback);
    }

    /**
     * 检查是否有app新版本
     *
     * @param sv         app版本号
     * @param jsCallBack
     */
    public static void checkNewVersionApp(String sv, JsonCallback jsCallBack) {
        if (PatchProxy.isSupport(new Object[]{sv, jsCallBack}, null, changeQuickRedirect, true, 5579, new Class[]{String.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sv, jsCallBack}, null, changeQuickRedirect, true, 5579, new Class[]{String.class, JsonCallback.class}, Void.TYPE);
            return;
        }
        // Starts from a bare RequestParams, so none of buildComGetParams' device, tracking or
        // version keys are sent; sv carries the version the server compares against.
        RequestParams params = new RequestParams();
        params.put("product_name", "shop");
        params.put("from", "na-android");
        params.put("sv", sv);
        params.put("type", "android");
        // filemd5 is always sent as an empty string.
        params.put("filemd5", "");
        // As in buildComGetParams, a failure to read the CUID only leaves cuid out.
        try {
            params.put("cuid", CommonParam.getCUID(DuApp.getAppContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request carries null post parameters and a noCache directive, so only this
        // hand-built query set is sent.
        final String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm?qt=getupgrade&";
        mOkHttpClient.sendRequest(url, params, null, jsCallBack, "checkNewVersionApp", true,
                new CacheControl.Builder().noCache().build());
    }

    /**
     * 检查是否有bug新版本
     *
     * @param sv         bug版本号
     * @param jsCallBack
     */
    public static void checkNewVersionBug(String sv, JsonCallback jsCallBack) {
        if (PatchProxy.isSupport(new Object[]{sv, jsCallBack}, null, changeQuickRedirect, true, 5580, new Class[]{String.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sv, jsCallBack}, null, changeQuickRedirect, true, 5580, new Class[]{String.class, JsonCallback.class}, Void.TYPE);
            return;
        }
        // Same parameters and endpoint as checkNewVersionApp; only the tag passed to the client
        // differs.
        RequestParams params = new RequestParams();
        params.put("product_name", "shop");
        params.put("from", "na-android");
        params.put("sv", sv);
        params.put("type", "android");
        params.put("filemd5", "");
        try {
            params.put("cuid", CommonParam.getCUID(DuApp.getAppContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same upgrade path as checkNewVersionApp, with sv holding the version passed by this
        // caller.
        final String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm?qt=getupgrade&";
        mOkHttpClient.sendRequest(url, params, null, jsCallBack, "checkNewVersionBug", true,
                new CacheControl.Builder().noCache().build());
    }

    /**
     * 检查是否营权公告
     *
     * @param callback
     */
    public static void checkShopNotice(JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5691, new Class[]{JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5691, new Class[]{JsonDataCallback.class}, Void.TYPE);
            return;
        }
        // Both sets are built with no extra fields; the check relies on the common entries alone.
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        final String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/shop/checkshopnoticev1?";
        // The CRM base is used directly with a tag, instead of the CRM helper.
        mOkHttpClient.sendRequest(url, getParams, postParams, callback, "checkShopNotice", true);
    }

    /**
     * 检查是否可开启自配送
     *
     * @param orderID
     * @param callback
     */
    public static void checkSwitchself(String orderID, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{orderID, callback}, null, changeQuickRedirect, true, 5750, new Class[]{String.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderID, callback}, null, changeQuickRedirect, true, 5750, new Class[]{String.class, JsonCallback.class}, Void.TYPE);
            return;
        }
        // Posts order_id to the switchselfv1 path held in URL_SWITCH_SELF, through the CRM helper.
        RequestParams params = buildComPostParams();
        params.put("order_id", orderID);
        sendComJsonMobileUIRequest("crm/mobile/logistics/switchselfv1?", params, callback);
    }

    /**
     * 获取UPC唯一标示
     */
    public static void checkUpc(String wid, String upc, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{wid, upc, callback}, null, changeQuickRedirect, true, 5720, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wid, upc, callback}, null, changeQuickRedirect, true, 5720, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        // wid and upc go into the post body and are sent through the CRM helper.
        RequestParams params = buildComPostParams();
        params.put("wid", wid);
        params.put("upc", upc);
        sendComJsonMobileUIRequest("commodity/na/checkupcv1?", params, callback);
    }

    /**
     * 清空cookie
     */
    public static void clearCookie() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5576, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5576, new Class[0], Void.TYPE);
        } else {
            // Empties the persistent store behind the OkHttp cookie jar; cookies that syncCookie
            // wrote into the WebView CookieManager are a separate jar and stay as they are.
            mCookieStore.removeAll();
        }
    }

    /**
     * 确认订单
     *
     * @param orderId
     * @param autoConfirm 是否自动确认单未接单
     * @param callback
     */
    public static void confirmOrder(String orderId, boolean autoConfirm, JsonDataCallback callback) {
        // The boolean is boxed as a Byte of 1 or 0 for PatchProxy while the type array lists
        // Boolean.TYPE.
        if (PatchProxy.isSupport(new Object[]{orderId, new Byte(autoConfirm ? (byte) 1 : (byte) 0), callback}, null, changeQuickRedirect, true, 5654, new Class[]{String.class, Boolean.TYPE, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderId, new Byte(autoConfirm ? (byte) 1 : (byte) 0), callback}, null, changeQuickRedirect, true, 5654, new Class[]{String.class, Boolean.TYPE, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams params = buildComPostParams();
        params.put("order_id", orderId);
        // auto_confirm_order is sent as 2 only when autoConfirm is true; with false the key is
        // left out rather than sent with another value.
        if (autoConfirm) {
            params.put("auto_confirm_order", "2");
        }
        // Sent on the COMMIT base through the helper.
        sendComJsonCommitRequest("crm/mobile/order/confirmorderv1?", params, callback);
    }

    /**
     * 确认开启自配送
     *
     * @param orderID
     * @param callback
     */
    public static void confirmSwitchself(String orderID, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{orderID, callback}, null, changeQuickRedirect, true, 5751, new Class[]{String.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderID, callback}, null, changeQuickRedirect, true, 5751, new Class[]{String.class, JsonCallback.class}, Void.TYPE);
            return;
        }
        // checkSwitchself sends the same single order_id field; the two calls differ only in the
        // path.
        RequestParams params = buildComPostParams();
        params.put("order_id", orderID);
        sendComJsonMobileUIRequest("crm/mobile/order/confirmswitchselfv1?", params, callback);
    }

    /**
     * Serializes the whole CouponCreate into couponinfo and posts it with the common GET
     * parameters to the COMMIT base; getCouponEffect sends the same field to the prediction path
     * on that base.
     */
    public static void createCoupon(CouponCreate couponCreate, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{couponCreate, callback}, null, changeQuickRedirect, true, 5628, new Class[]{CouponCreate.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{couponCreate, callback}, null, changeQuickRedirect, true, 5628, new Class[]{CouponCreate.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();

        RequestParams postParams = buildComPostParams();
        // Util.obj2json produces the JSON string, so the server receives the coupon as one text
        // field.
        postParams.put("couponinfo", Util.obj2json(couponCreate));
        final String url = PlatformEnvironmentManager.getInstance().getCOMMITEnv() + "/marketing/mobile/createcoupon?";
        mOkHttpClient.sendRequest(url, getParams, postParams, callback, "createCoupon", true);
    }

    /**
     * Posts a ManJianCreateInfo, serialized by Util.obj2json into manjianinfo, to the COMMIT base
     * along with the common GET parameters.
     */
    public static void createManJian(ManJianCreateInfo manJianCreate, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{manJianCreate, callback}, null, changeQuickRedirect, true, 5601, new Class[]{ManJianCreateInfo.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{manJianCreate, callback}, null, changeQuickRedirect, true, 5601, new Class[]{ManJianCreateInfo.class, JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();

        RequestParams postParams = buildComPostParams();
        postParams.put("manjianinfo", Util.obj2json(manJianCreate));
        final String url = PlatformEnvironmentManager.getInstance().getCOMMITEnv() + "/marketing/mobile/createmanjian?";
        mOkHttpClient.sendRequest(url, getParams, postParams, callback, "createCoupon", true);
    }

    /**
     * 创建菜品活动
     *
     * @param info
     * @param callback
     */
    public static void createSpecialEvent(SpecialEventCreateInfo info, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{info, callback}, null, changeQuickRedirect, true, 5748, new Class[]{SpecialEventCreateInfo.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{info, callback}, null, changeQuickRedirect, true, 5748, new Class[]{SpecialEventCreateInfo.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        // This create call goes through the CRM helper, while createSpecialEventPublish sends its
        // parameters field to the COMMIT base.
        RequestParams postParams = buildComPostParams();
        postParams.put("parameters", Util.obj2json(info));
        sendComJsonMobileUIRequest("marketing/mobile/createdishactivity?", postParams, callback);
    }

    /**
     * Publishes a dish event: SpecialEventCreateParams is serialized into parameters and sent to
     * createdishactpost on the COMMIT base with both common parameter sets.
     */
    public static void createSpecialEventPublish(SpecialEventCreateParams params, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{params, callback}, null, changeQuickRedirect, true, 5630, new Class[]{SpecialEventCreateParams.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params, callback}, null, changeQuickRedirect, true, 5630, new Class[]{SpecialEventCreateParams.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();

        RequestParams postParams = buildComPostParams();
        postParams.put("parameters", Util.obj2json(params));
        final String url = PlatformEnvironmentManager.getInstance().getCOMMITEnv() + "/marketing/mobile/createdishactpost?";
        mOkHttpClient.sendRequest(url, getParams, postParams, callback, "createSpecialEventPublish", true);
    }

    /**
     * 删除分类
     *
     * @param dishId
     * @param category_id
     * @param callback
     */
    public static void delDishCategory(String dishId, String category_id, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{dishId, category_id, callback}, null, changeQuickRedirect, true, 5680, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dishId, category_id, callback}, null, changeQuickRedirect, true, 5680, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        // dishId is sent as id and category_id as dish_category_id.
        RequestParams params = buildComPostParams();
        params.put("id", dishId);
        params.put("dish_category_id", category_id);
        sendComJsonCommitRequest("crm/mobile/dish/deletedishcategoryv1?", params, callback);
    }

    /**
     * 分页查询放心送到店提醒订单列表
     */
    public static void getDeliveryNearShopOrderList(int curPage, JsonCallback callback) {
        // The int argument is autoboxed into the Object array while the type array names
        // int.class, matching the primitive parameter.
        if (PatchProxy.isSupport(new Object[]{curPage, callback}, null, changeQuickRedirect, true, 5640,
                new Class[]{int.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{curPage, callback}, null, changeQuickRedirect, true, 5640,
                    new Class[]{int.class, JsonCallback.class}, Void.TYPE);
            return;
        }
        final RequestParams gParams = buildComGetParams();
        final RequestParams cParams = buildComPostParams();
        // Paging goes in the query parameters with a fixed page size of 10; the post body carries
        // only the common entries.
        gParams.put("page", String.valueOf(curPage));
        gParams.put("page_size", "10");

        final String url = PlatformEnvironmentManager.getInstance().getCRMEnv()
                + "/crm/mobile/order/getdeliverynearshopremindorderlistv1?";
        // Sent on the CRM base with a tag rather than through a helper.
        mOkHttpClient.sendRequest(url, gParams, cParams, callback, "getDeliveryNearShopOrderList", true);
    }

    /**
     * 获取放心送订单
     *
     * @param shopId
     * @param deliveryId
     * @param date
     */
    public static void getDeliveryOrderList(String shopId, String deliveryId, String date, int curPage,
                                            JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{shopId, deliveryId, date, curPage, callback}, null, changeQuickRedirect, true, 5708,
                new Class[]{String.class, String.class, String.class, int.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shopId, deliveryId, date, curPage, callback}, null, changeQuickRedirect, true, 5708,
                    new Class[]{String.class, String.class, String.class, int.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        // A relative path, because sendComJsonMobileUIRequest adds the CRM base and the slash.
        final String url = "crmmobileui/ranger/v1/deliveryhisorderlist?";
        RequestParams cParams = buildComPostParams();
        cParams.put("shop_id", shopId);
        cParams.put("delivery_id", deliveryId);
        cParams.put("date", date);
        // curPage is sent in decimal as cur_page; no page size is sent.
        cParams.put("cur_page", String.valueOf(curPage));
        sendComJsonMobileUIRequest(url, cParams, callback);
    }


    /**
     * 申请上线
     *
     * @param delivery_id
     * @param callback
     */
    public static void enableDelivery(final String delivery_id, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{delivery_id, callback}, null, changeQuickRedirect, true, 5705,
                new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{delivery_id, callback}, null, changeQuickRedirect, true, 5705,
                    new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        // Relative path; the COMMIT helper adds the base and slash.
        final String relativeUrl = "crmmobileui/ranger/v1/enabledelivery?";
        final RequestParams params = buildComPostParams();
        // delivery_id is the only field added to the common post entries.
        params.put("delivery_id", delivery_id);
        sendComJsonCommitRequest(relativeUrl, params, callback);
    }


    /**
     * 申请下线
     *
     * @param delivery_id
     * @param callback
     */
    public static void disableDelivery(final String delivery_id, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{delivery_id, callback}, null, changeQuickRedirect, true, 5706,
                new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{delivery_id, callback}, null, changeQuickRedirect, true, 5706,
                    new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        // Mirrors enableDelivery except for the path.
        final String relativeUrl = "crmmobileui/ranger/v1/disabledelivery?";
        final RequestParams params = buildComPostParams();
        params.put("delivery_id", delivery_id);
        sendComJsonCommitRequest(relativeUrl, params, callback);
    }


    /**
     * 通知后台订单已在店内准备完成
     *
     * @param orderId
     * @param callback
     */
    public static void deliveryShopReady(String orderId, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{orderId, callback}, null, changeQuickRedirect, true, 5641,
                new Class[]{String.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderId, callback}, null, changeQuickRedirect, true, 5641,
                    new Class[]{String.class, JsonCallback.class}, Void.TYPE);
            return;
        }
        final RequestParams gParams = buildComGetParams();
        final RequestParams cParams = buildComPostParams();

        // order_id goes into the post body; the query holds only the common GET keys.
        cParams.put("order_id", orderId);
        final String url = PlatformEnvironmentManager.getInstance().getCRMEnv()
                + "/crm/mobile/order/deliveryshopreadyv1?";
        // Sent on the CRM base directly, with a tag.
        mOkHttpClient.sendRequest(url, gParams, cParams, callback, "deliveryShopReady", true);
    }

    /**
     * 放心送评价列表
     * @param curPage
     * @param callback
     */
    public static void getDeliveryReviewList(int curPage, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{curPage, callback}, null, changeQuickRedirect, true, 5649,
                new Class[]{int.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{curPage, callback}, null, changeQuickRedirect, true, 5649,
                    new Class[]{int.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        final RequestParams params = buildComPostParams();
        // The page number goes as page with a fixed pagesize of 10, both in the post body.
        params.put("page", String.valueOf(curPage));
        params.put("pagesize", "10");
        sendComJsonMobileUIRequest("crm/mobile/shop/getdeliveryreviewlistv1?", params, callback);
    }

    public static void getAccountInfo(final JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5668,
                new Class[]{JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5668,
                    new Class[]{JsonDataCallback.class}, Void.TYPE);
            return;
        }
        // No fields of its own; the request carries only the common post entries and the cookies.
        final RequestParams params = buildComPostParams();

        sendComJsonMobileUIRequest("crm/mobile/settlement/getaccountinfov1?", params, callback);
    }

    /**
     * Returns the live instance, not a copy, the same store the cookie manager was built on, so
     * changes the caller makes reach later requests.
     */
    public static PersistentCookieStore getCookieStore() {
        return mCookieStore;
    }

    public static void getActivityBannerList(final JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5614,
                new Class[]{JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5614,
                    new Class[]{JsonDataCallback.class}, Void.TYPE);
            return;
        }
        // Both sets hold only the common keys.
        final RequestParams gParams = buildComGetParams();
        final RequestParams cParams = buildComPostParams();
        final String url = PlatformEnvironmentManager.getInstance().getCRMEnv()
                + "/crm/getactivitybannerlist?";
        mOkHttpClient.sendRequest(url, gParams, cParams, callback, "getActivityBannerList", true);
    }

    /**
     * Returns the installed package's versionName, or an empty string when the context or its
     * PackageManager is null, when the lookup throws, or when versionName is null; the unpatched
     * path never returns null, which the version cookie in syncWMUssCookie needs.
     */
    public static String getAppVersionName(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 5782,
                new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 5782,
                    new Class[]{Context.class}, String.class);
        }
        String versionName = "";
        if (context == null || context.getPackageManager() == null) {
            return versionName;
        }
        try {
            // Flag 0 asks getPackageInfo for the basic package record only.
            PackageInfo pi = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            if (pi != null && pi.versionName != null) {
                versionName = pi.versionName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Builds an in-app deep link whose url parameter is the CRM base followed by a percent-encoded
     * tail; for a base B the tail decodes to B/crm?qt=merchant&module=waimaiwebapp&path=api. The
     * base itself is inserted without encoding.
     */
    public static String getAPI_INFO_URL() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5763,
                new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5763,
                    new Class[0], String.class);
        }
        return "shopkeeper://native?pageName=webview.com&title=API授权信息&url="
                + PlatformEnvironmentManager.getInstance().getCRMEnv() + "%2Fcrm%3Fqt%3Dmerchant%26module%3Dwaimaiwebapp%26path%3Dapi";
    }

    /**
     * 删除菜品
     */
    public static void delSingleDish(String id, String dishId, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{id, dishId, callback}, null, changeQuickRedirect, true, 5686,
                new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id, dishId, callback}, null, changeQuickRedirect, true, 5686,
                    new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        // id and dishId go as id and dish_id; sent through the COMMIT helper.
        final RequestParams params = buildComPostParams();
        params.put("id", id);
        params.put("dish_id", dishId);
        sendComJsonCommitRequest("crm/mobile/dish/deletesingledishv1?", params, callback);
    }

    /**
     * 删除配送范围
     */
    public static void deleteScope(String deliverRegionId, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{deliverRegionId, callback}, null, changeQuickRedirect, true, 5735,
                new Class[]{String.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{deliverRegionId, callback}, null, changeQuickRedirect, true, 5735,
                    new Class[]{String.class, JsonCallback.class}, Void.TYPE);
            return;
        }
        // Only the region id is sent, through the CRM helper.
        final RequestParams params = buildComPostParams();
        params.put("deliver_region_id", deliverRegionId);
        sendComJsonMobileUIRequest("crm/mobile/shop/deletedeliverregionv1?", params, callback);
    }

    /**
     * 用户取消申请列表，不走缓存
     */
    public static void getApplyCancelList(int curPage, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{curPage, callback}, null, changeQuickRedirect, true, 5590,
                new Class[]{int.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{curPage, callback}, null, changeQuickRedirect, true, 5590,
                    new Class[]{int.class, JsonCallback.class}, Void.TYPE);
            return;
        }
        final RequestParams gParams = buildComGetParams();
        final RequestParams cParams = buildComPostParams();
        // The page goes in the query parameters with no page size.
        gParams.put("page", String.valueOf(curPage));
        final String url = PlatformEnvironmentManager.getInstance().getCRMEnv()
                + "/crm/mobile/order/getusercancellistv1?";
        // The noCache directive keeps the cancel list from being served from a stored response.
        mOkHttpClient.sendRequest(url, gParams, cParams, callback, "getApplyCancelList", true,
                new CacheControl.Builder().noCache().build());
    }

    /**
     * Requests the dish-or-SKU categories on the CRM base with only the common parameters.
     */
    public static void getChoosingCommodityCategory(JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5632,
                new Class[]{JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5632,
                    new Class[]{JsonCallback.class}, Void.TYPE);
            return;
        }
        final RequestParams gParams = buildComGetParams();
        final RequestParams cParams = buildComPostParams();
        final String url = PlatformEnvironmentManager.getInstance().getCRMEnv()
                + "/marketing/mobile/getdishorskucategory?";
        mOkHttpClient.sendRequest(url, gParams, cParams, callback, "getChoosingCommodityCategory", true);
    }

    /**
     * Requests the city and shop list on the CRM base with only the common parameters.
     */
    public static void getCityShopList(JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5636,
                new Class[]{JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5636,
                    new Class[]{JsonDataCallback.class}, Void.TYPE);
            return;
        }
        final RequestParams gParams = buildComGetParams();
        final RequestParams cParams = buildComPostParams();
        final String url = PlatformEnvironmentManager.getInstance().getCRMEnv()
                + "/marketing/mobile/getcityshoplist?";
        mOkHttpClient.sendRequest(url, gParams, cParams, callback, "getCityShopList", true);
    }

    /**
     * Fetches one SKU by wid and sku_id through the CRM helper.
     */
    public static void getCommodity(String wid, String skuId, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{wid, skuId, callback}, null, changeQuickRedirect, true, 5717,
                new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wid, skuId, callback}, null, changeQuickRedirect, true, 5717,
                    new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        final RequestParams params = buildComPostParams();
        params.put("wid", wid);
        params.put("sku_id", skuId);
        sendComJsonMobileUIRequest("commodity/na/getskuv1?", params, callback);
    }

    /**
     * Lists properties of a category; enabled is fixed to 1 and cat_id is passed as given.
     */
    public static void getCommodityAttrList(String catId, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{catId, callback}, null, changeQuickRedirect, true, 5715,
                new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{catId, callback}, null, changeQuickRedirect, true, 5715,
                    new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        final RequestParams params = buildComPostParams();
        params.put("cat_id", catId);
        params.put("enabled", "1");
        sendComJsonMobileUIRequest("commodity/na/getpropertylistv1?", params, callback);
    }

    /**
     * Looks up a UPC record by upc_id through the CRM helper.
     */
    public static void getCommodityByUpc(String upcId, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{upcId, callback}, null, changeQuickRedirect, true, 5716,
                new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{upcId, callback}, null, changeQuickRedirect, true, 5716,
                    new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        final RequestParams params = buildComPostParams();
        params.put("upc_id", upcId);
        sendComJsonMobileUIRequest("commodity/na/getupcbyidv1?", params, callback);
    }

    /**
     * Lists categories under parentId at the given depth, both passed as strings.
     */
    public static void getCommodityCatList(String parentId, String depth, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{parentId, depth, callback}, null, changeQuickRedirect, true, 5714,
                new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parentId, depth, callback}, null, changeQuickRedirect, true, 5714,
                    new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        final RequestParams params = buildComPostParams();
        params.put("parent_id", parentId);
        params.put("depth", depth);
        sendComJsonMobileUIRequest("commodity/na/getcategorylistv1?", params, callback);
    }

    /**
     * Lists recommended categories for a wid through the CRM helper.
     */
    public static void getCommodityCatListByWid(String wid, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{wid, callback}, null, changeQuickRedirect, true, 5713,
                new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wid, callback}, null, changeQuickRedirect, true, 5713,
                    new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        final RequestParams params = buildComPostParams();
        params.put("wid", wid);
        sendComJsonMobileUIRequest("commodity/na/getcategorylistbywidv1?", params, callback);
    }

    /**
     * Lists the front categories for a wid through the CRM helper.
     */
    public static void getCommodityFrontCatListByWid(String wid, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{wid, callback}, null, changeQuickRedirect, true, 5712,
                new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wid, callback}, null, changeQuickRedirect, true, 5712,
                    new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        final RequestParams params = buildComPostParams();
        params.put("wid", wid);
        sendComJsonMobileUIRequest("commodity/na/getfrontcategoryv1?", params, callback);
    }

    /**
     * Pages the SKUs of one front category at 10 per page; every filter is put even when null or
     * empty, unlike getCouponList, which drops empty ones.
     */
    public static void getCommodityFrontList(String wid, String upcName, String upc, String skuId, String enabled,
                                             int curPage, String categoryId, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{wid, upcName, upc, skuId, enabled, curPage, categoryId, callback}, null,
                changeQuickRedirect, true, 5623,
                new Class[]{String.class, String.class, String.class, String.class, String.class, int.class,
                        String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wid, upcName, upc, skuId, enabled, curPage, categoryId, callback},
                    null, changeQuickRedirect, true, 5623,
                    new Class[]{String.class, String.class, String.class, String.class, String.class, int.class,
                            String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        final RequestParams gParams = buildComGetParams();
        final RequestParams cParams = buildComPostParams();
        cParams.put("wid", wid);
        cParams.put("upc_name", upcName);
        cParams.put("upc", upc);
        cParams.put("sku_id", skuId);
        cParams.put("enabled", enabled);
        // curpage and perpage are written without underscores here, unlike cur_page and per_page
        // elsewhere.
        cParams.put("curpage", String.valueOf(curPage));
        cParams.put("perpage", "10");
        cParams.put("category_id", categoryId);
        final String url = PlatformEnvironmentManager.getInstance().getCRMEnv()
                + "/commodity/na/getskulistbyfrontcategoryv1?";
        mOkHttpClient.sendRequest(url, gParams, cParams, callback, "getCommodityFrontList", true);
    }

    /**
     * Same fields as getCommodityFrontList, except the category goes as cat_id and the path is
     * getskulistv1.
     */
    public static void getCommodityList(String wid, String upcName, String upc, String skuId, String enabled,
                                        int curPage, String catId, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{wid, upcName, upc, skuId, enabled, curPage, catId, callback}, null,
                changeQuickRedirect, true, 5622,
                new Class[]{String.class, String.class, String.class, String.class, String.class, int.class,
                        String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wid, upcName, upc, skuId, enabled, curPage, catId, callback},
                    null, changeQuickRedirect, true, 5622,
                    new Class[]{String.class, String.class, String.class, String.class, String.class, int.class,
                            String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        final RequestParams gParams = buildComGetParams();
        final RequestParams cParams = buildComPostParams();
        cParams.put("wid", wid);
        cParams.put("upc_name", upcName);
        cParams.put("upc", upc);
        cParams.put("sku_id", skuId);
        cParams.put("enabled", enabled);
        cParams.put("curpage", String.valueOf(curPage));
        cParams.put("perpage", "10");
        // The category filter is sent as cat_id even when empty.
        cParams.put("cat_id", catId);
        final String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/commodity/na/getskulistv1?";
        mOkHttpClient.sendRequest(url, gParams, cParams, callback, "getCommodityList", true);
    }

    /**
     * Sends a CouponCreate as couponinfo to the prediction path on the COMMIT base, the same
     * encoding createCoupon uses.
     */
    public static void getCouponEffect(CouponCreate create, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{create, callback}, null, changeQuickRedirect, true, 5629,
                new Class[]{CouponCreate.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{create, callback}, null, changeQuickRedirect, true, 5629,
                    new Class[]{CouponCreate.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        final RequestParams gParams = buildComGetParams();
        final RequestParams cParams = buildComPostParams();
        cParams.put("couponinfo", Util.obj2json(create));
        final String url = PlatformEnvironmentManager.getInstance().getCOMMITEnv()
                + "/marketing/mobile/couponeffectprediction?";
        mOkHttpClient.sendRequest(url, gParams, cParams, callback, "createCoupon", true);
    }

    /**
     * 优惠券列表，值为空或0的筛选条件不上传
     */
    public static void getCouponList(String cityId, int isHistory, String shopId, int dishActState, int activityType,
                                     int qrSize, int curPage, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{cityId, isHistory, shopId, dishActState, activityType, qrSize, curPage,
                callback}, null, changeQuickRedirect, true, 5605,
                new Class[]{String.class, int.class, String.class, int.class, int.class, int.class, int.class,
                        JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cityId, isHistory, shopId, dishActState, activityType, qrSize,
                    curPage, callback}, null, changeQuickRedirect, true, 5605,
                    new Class[]{String.class, int.class, String.class, int.class, int.class, int.class, int.class,
                            JsonCallback.class}, Void.TYPE);
            return;
        }
        final RequestParams gParams = buildComGetParams();
        final RequestParams cParams = buildComPostParams();
        if (!TextUtils.isEmpty(shopId)) {
            cParams.put("shop_id", shopId);
        }
        if (!TextUtils.isEmpty(cityId)) {
            cParams.put("city_id", cityId);
        }
        // Worked example: shopId "", cityId "12", qrSize 0, dishActState 3 sends city_id=12,
        // is_history, dish_act_state=3, activity_type, cur_page and per_page=10, with no shop_id
        // or qr_size.
        if (qrSize != 0) {
            cParams.put("qr_size", String.valueOf(qrSize));
        }
        // is_history and activity_type are sent even when 0, unlike the numeric filters checked
        // above.
        cParams.put("is_history", String.valueOf(isHistory));
        if (dishActState != 0) {
            cParams.put("dish_act_state", String.valueOf(dishActState));
        }
        cParams.put("activity_type", String.valueOf(activityType));
        // Page numbers are decimal strings with a fixed per_page of 10.
        cParams.put("cur_page", String.valueOf(curPage));
        cParams.put("per_page", "10");
        final String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/marketing/mobile/getcouponlist?";
        mOkHttpClient.sendRequest(url, gParams, cParams, callback, "getCouponList", true);
    }

    /**
     * The callback is the first argument and activityType the second, the reverse of most methods
     * here.
     */
    public static void getCouponSuggest(JsonDataCallback callback, int activityType) {
        if (PatchProxy.isSupport(new Object[]{callback, activityType}, null, changeQuickRedirect, true, 5627,
                new Class[]{JsonDataCallback.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback, activityType}, null, changeQuickRedirect, true, 5627,
                    new Class[]{JsonDataCallback.class, int.class}, Void.TYPE);
            return;
        }
        final RequestParams gParams = buildComGetParams();
        final RequestParams cParams = buildComPostParams();
        // activity_type is always sent, 0 included.
        cParams.put("activity_type", String.valueOf(activityType));
        final String url = PlatformEnvironmentManager.getInstance().getCRMEnv()
                + "/marketing/mobile/createcouponsuggest?";
        mOkHttpClient.sendRequest(url, gParams, cParams, callback, "getCouponSuggest", true);
    }

    public static void getDish(String wid, JsonDataCallback comwmCallback) {
        if (PatchProxy.isSupport(new Object[]{wid, comwmCallback}, null, changeQuickRedirect, true, 5675, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wid, comwmCallback}, null, changeQuickRedirect, true, 5675, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        // The wid argument is sent as dish_id.
        postParams.put("dish_id", wid);
        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/dish/getsingledishv1?";
        mOkHttpClient.sendRequest(url, getParams, postParams, comwmCallback, "getDish", true);
    }

    public static void getDishActData(String wids, JsonDataCallback comwmCallback) {
        if (PatchProxy.isSupport(new Object[]{wids, comwmCallback}, null, changeQuickRedirect, true, 5607, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wids, comwmCallback}, null, changeQuickRedirect, true, 5607, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        // wids is sent whole as one dish_act_id value.
        postParams.put("dish_act_id", wids);
        String env = PlatformEnvironmentManager.getInstance().getCRMEnv();
        // The path and base are joined in two steps; the result is the CRM base followed by
        // /marketing/mobile/getdishactdata?.
        String httpMethodurlTwo = "/marketing/mobile/getdishactdata?";
        String url = env + httpMethodurlTwo;
        mOkHttpClient.sendRequest(url, getParams, postParams, comwmCallback, "getDishActData", true);
    }

    public static void getDishCategory(JsonDataCallback comwmCallback) {
        if (PatchProxy.isSupport(new Object[]{comwmCallback}, null, changeQuickRedirect, true, 5677, new Class[]{JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{comwmCallback}, null, changeQuickRedirect, true, 5677, new Class[]{JsonDataCallback.class}, Void.TYPE);
            return;
        }
        // Post params are built before GET params here; the order has no effect, since each call
        // returns an independent object.
        RequestParams postParams = buildComPostParams();
        RequestParams getParams = buildComGetParams();
        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/dish/getalldishcategorywithnumv1?";
        mOkHttpClient.sendRequest(url, getParams, postParams, comwmCallback, "getDishCategory", true);
    }

    public static void getDishCategoryNoCancel(JsonDataCallback comwmCallback) {
        if (PatchProxy.isSupport(new Object[]{comwmCallback}, null, changeQuickRedirect, true, 5678, new Class[]{JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{comwmCallback}, null, changeQuickRedirect, true, 5678, new Class[]{JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams postParams = buildComPostParams();
        RequestParams getParams = buildComGetParams();
        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/dish/getalldishcategorywithnumv1?";
        // Same endpoint and parameters as getDishCategory; only the tag and the false flag passed
        // to the client differ.
        mOkHttpClient.sendRequest(url, getParams, postParams, comwmCallback, "getDishHomeCategory", false);
    }

    public static void getDishMenuInfos(String cat, int pageNo, JsonCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{cat, new Integer(pageNo), jsonCallback}, null, changeQuickRedirect, true, 5595, new Class[]{String.class, Integer.TYPE, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cat, new Integer(pageNo), jsonCallback}, null, changeQuickRedirect, true, 5595, new Class[]{String.class, Integer.TYPE, JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        // The search key and paging go in the post body, 20 per page, with the page under
        // curr_page.
        postParams.put("search_key", cat);
        postParams.put("curr_page", String.valueOf(pageNo));
        postParams.put("page_size", "20");
        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/dish/searchdishv1?";
        mOkHttpClient.sendRequest(url, getParams, postParams, jsonCallback, "getDishMenuInfos", true);
    }

    public static void getDishPhotoGalleryList(String key, int page, NetCallback callback) {
        if (PatchProxy.isSupport(new Object[]{key, new Integer(page), callback}, null, changeQuickRedirect, true, 5780, new Class[]{String.class, Integer.TYPE, NetCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, new Integer(page), callback}, null, changeQuickRedirect, true, 5780, new Class[]{String.class, Integer.TYPE, NetCallback.class}, Void.TYPE);
            return;
        }
        // A bare RequestParams, so this post body lacks the CheatInfoManager entries the other
        // requests carry.
        RequestParams postParams = new RequestParams();
        RequestParams getParams = buildComGetParams();
        postParams.put("search_key", key);
        postParams.put("page", String.valueOf(page));
        // The page size key is pageSize in camel case, with a fixed value of 10.
        postParams.put("pageSize", "10");
        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/dish/getgallerylistnamev1?";
        // The four-argument sendRequest takes a NetCallback here, with no tag or cache directive.
        mOkHttpClient.sendRequest(url, getParams, postParams, callback);
    }

    public static void getDishSugInfos(String key, final JsonDataCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{key, jsonCallback}, null, changeQuickRedirect, true, 5594, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, jsonCallback}, null, changeQuickRedirect, true, 5594, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams params = buildComPostParams();
        // Only search_key is added; sent through the CRM helper.
        params.put("search_key", key);
        sendComJsonMobileUIRequest("crm/mobile/dish/getsugdishv1?", params, jsonCallback);
    }

    public static void getDishesOrSkuList(String cid, int cur_page, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{cid, new Integer(cur_page), callback}, null, changeQuickRedirect, true, 5633, new Class[]{String.class, Integer.TYPE, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cid, new Integer(cur_page), callback}, null, changeQuickRedirect, true, 5633, new Class[]{String.class, Integer.TYPE, JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        // Paging and category go in the query parameters; the post body carries only the common
        // entries.
        getParams.put("cur_page", String.valueOf(cur_page));
        getParams.put("category_id", cid);
        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/marketing/mobile/getdishorskulist?";
        mOkHttpClient.sendRequest(url, getParams, postParams, callback, "getDishesOrSkuList", true);
    }

    public static void getFeedList(String shopMd5, JsonDataCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{shopMd5, jsonCallback}, null, changeQuickRedirect, true, 5725, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shopMd5, jsonCallback}, null, changeQuickRedirect, true, 5725, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams params = buildComPostParams();
        // shopMd5 is sent under the key feed_md5.
        params.put("feed_md5", shopMd5);
        // Uses the helper overload that takes a CacheControl, here noCache.
        sendComJsonMobileUIRequest("crm/mobile/shop/getfeedlistnewv1?", params, jsonCallback, new Builder().noCache().build());
    }

    public static void getGoodsDetailInfos(String wid, String skuWid, int pageNo, JsonDataCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{wid, skuWid, new Integer(pageNo), jsonCallback}, null, changeQuickRedirect, true, 5593, new Class[]{String.class, String.class, Integer.TYPE, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wid, skuWid, new Integer(pageNo), jsonCallback}, null, changeQuickRedirect, true, 5593, new Class[]{String.class, String.class, Integer.TYPE, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        postParams.put("wid", wid);
        // skuWid is sent as upcStr and pageNo as curpage.
        postParams.put("upcStr", skuWid);
        postParams.put("curpage", String.valueOf(pageNo));
        // Same getskulistv1 path that getCommodityList calls, but with the maxAge directive below.
        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/commodity/na/getskulistv1?";
        //缓存策略
        mOkHttpClient.sendRequest(url, getParams, postParams, jsonCallback,"getGoodsDetailInfos",true,new Builder().maxAge(netcacheTime, TimeUnit.SECONDS).build());
    }

    public static void getGoodsSugInfos(String key, String shopMd5, int pageNo, final JsonDataCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{key, shopMd5, new Integer(pageNo), jsonCallback}, null, changeQuickRedirect, true, 5592, new Class[]{String.class, String.class, Integer.TYPE, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, shopMd5, new Integer(pageNo), jsonCallback}, null, changeQuickRedirect, true, 5592, new Class[]{String.class, String.class, Integer.TYPE, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        // shopMd5 is sent as upcStr.
        postParams.put("upcStr", shopMd5);
        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/commodity/na/getsugskuv1?";
        mOkHttpClient.sendRequest(url, getParams, postParams, jsonCallback, "getGoodsSugInfos", true);
    }

    public static void getGrade(final JsonDataCallback comwmCallback) {
        if (PatchProxy.isSupport(new Object[]{comwmCallback}, null, changeQuickRedirect, true, 5690, new Class[]{JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{comwmCallback}, null, changeQuickRedirect, true, 5690, new Class[]{JsonDataCallback.class}, Void.TYPE);
            return;
        }
        // No fields of its own beyond the common post entries.
        RequestParams params = buildComPostParams();
        sendComJsonMobileUIRequest("crm/mobile/shop/gradev1?", params, comwmCallback);
    }

    public static void getGuestSeekCouponInfo(final JsonDataCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{jsonCallback}, null, changeQuickRedirect, true, 5730, new Class[]{JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonCallback}, null, changeQuickRedirect, true, 5730, new Class[]{JsonDataCallback.class}, Void.TYPE);
            return;
        }
        // The common post body is built inline and passed straight to the CRM helper.
        sendComJsonMobileUIRequest("marketing?qt=sendcoupon&", buildComPostParams(), jsonCallback);
    }

    public static void getGuestSeekCustomernum(String is_all_shop, String shop_list, final JsonCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{is_all_shop, shop_list, jsonCallback}, null, changeQuickRedirect, true, 5732, new Class[]{String.class, String.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{is_all_shop, shop_list, jsonCallback}, null, changeQuickRedirect, true, 5732, new Class[]{String.class, String.class, JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams params = buildComPostParams();
        // Both values are passed as given strings.
        params.put("is_all_shop", is_all_shop);
        params.put("shop_list", shop_list);
        sendComJsonMobileUIRequest("marketing?qt=guestseekcustomernum&", params, jsonCallback);
    }

    public static void getGuestSeekPlan(JsonDataCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{jsonCallback}, null, changeQuickRedirect, true, 5728, new Class[]{JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonCallback}, null, changeQuickRedirect, true, 5728, new Class[]{JsonDataCallback.class}, Void.TYPE);
            return;
        }
        // Only common entries; sent through the CRM helper.
        sendComJsonMobileUIRequest("marketing?qt=guestseekplan&", buildComPostParams(), jsonCallback);
    }

    public static void getGuestSeekReport(final JsonDataCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{jsonCallback}, null, changeQuickRedirect, true, 5729, new Class[]{JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonCallback}, null, changeQuickRedirect, true, 5729, new Class[]{JsonDataCallback.class}, Void.TYPE);
            return;
        }
        // Only common entries; sent through the CRM helper.
        sendComJsonMobileUIRequest("marketing?qt=guestseekreport&", buildComPostParams(), jsonCallback);
    }

    public static void getHisOrderList(String startTime, String endTime, int pageNo, String orderStatus, String orderType, String orderMode, String reason, String keyword, String orderMd5, JsonCallback jsonCallback, String useTag) {
        if (PatchProxy.isSupport(new Object[]{startTime, endTime, new Integer(pageNo), orderStatus, orderType, orderMode, reason, keyword, orderMd5, jsonCallback, useTag}, null, changeQuickRedirect, true, 5589, new Class[]{String.class, String.class, Integer.TYPE, String.class, String.class, String.class, String.class, String.class, String.class, JsonCallback.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{startTime, endTime, new Integer(pageNo), orderStatus, orderType, orderMode, reason, keyword, orderMd5, jsonCallback, useTag}, null, changeQuickRedirect, true, 5589, new Class[]{String.class, String.class, Integer.TYPE, String.class, String.class, String.class, String.class, String.class, String.class, JsonCallback.class, String.class}, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        // Every filter goes into the query parameters as given, null included, with a fixed
        // page_size of 10.
        getParams.put("start_time", startTime);
        getParams.put("end_time", endTime);
        getParams.put("page", String.valueOf(pageNo));
        getParams.put("order_status", orderStatus);
        // orderType is sent as pay_type, orderMode as is_asap and reason as cancel_reason_status.
        getParams.put("pay_type", orderType);
        getParams.put("is_asap", orderMode);
        getParams.put("cancel_reason_status", reason);
        getParams.put("keyword", keyword);
        getParams.put("page_size", "10");
        getParams.put("order_md5", orderMd5);
        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/order/orderlistv1?";
        // The caller-chosen useTag becomes the client tag, and noCache keeps order history from
        // being served from a stored response.
        mOkHttpClient.sendRequest(url, getParams, postParams, jsonCallback,useTag,true,new Builder().noCache().build());
    }

    /**
     * Returns a plain web URL on the CRM base; it is not wrapped in the deep-link scheme the API
     * info page uses.
     */
    public static String getLOW_DEFINITION_IMAGE_HELP() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5766, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5766, new Class[0], String.class);
        }
        return PlatformEnvironmentManager.getInstance().getCRMEnv() + "/marketing/getwebview?module=waimaiwebapp&path=imagetip_imagetip";
    }

    public static void getManJianSuggest(JsonCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{jsonCallback}, null, changeQuickRedirect, true, 5600, new Class[]{JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonCallback}, null, changeQuickRedirect, true, 5600, new Class[]{JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/marketing/mobile/createmanjiansuggest?";
        // The four-argument sendRequest passes no tag or cache directive.
        mOkHttpClient.sendRequest(url, getParams, postParams, jsonCallback);
    }

    public static void getMarketingAnalysis(JsonCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{jsonCallback}, null, changeQuickRedirect, true, 5743, new Class[]{JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonCallback}, null, changeQuickRedirect, true, 5743, new Class[]{JsonCallback.class}, Void.TYPE);
            return;
        }
        // The common post body is built inline and sent through the CRM helper.
        sendComJsonMobileUIRequest("marketing?qt=getmktanalysis&", buildComPostParams(), jsonCallback);
    }

    public static void getMarketingCreated(String activity_state, String menu_id, String dish_act_state, String city_id, String shop_id, int pageNo, JsonCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{activity_state, menu_id, dish_act_state, city_id, shop_id, new Integer(pageNo), jsonCallback}, null, changeQuickRedirect, true, 5597, new Class[]{String.class, String.class, String.class, String.class, String.class, Integer.TYPE, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity_state, menu_id, dish_act_state, city_id, shop_id, new Integer(pageNo), jsonCallback}, null, changeQuickRedirect, true, 5597, new Class[]{String.class, String.class, String.class, String.class, String.class, Integer.TYPE, JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        // Each string filter is put only when non-empty; cur_page is always sent. For example
        // activity_state "1" and empty others send activity_state=1 and cur_page only.
        if (!TextUtils.isEmpty(activity_state)) {
            postParams.put("activity_state", activity_state);
        }
        if (!TextUtils.isEmpty(menu_id)) {
            postParams.put("menu_id", menu_id);
        }
        if (!TextUtils.isEmpty(dish_act_state)) {
            postParams.put("dish_act_state", dish_act_state);
        }
        if (!TextUtils.isEmpty(city_id)) {
            postParams.put("city_id", city_id);
        }
        if (!TextUtils.isEmpty(shop_id)) {
            postParams.put("shop_id", shop_id);
        }
        postParams.put("cur_page", String.valueOf(pageNo));
        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/marketing/mobile/getmarketingdetaillist?";
        mOkHttpClient.sendRequest(url, getParams, postParams, jsonCallback, "getMarketingCreated", true);
    }

    public static void getMarketingEnd(JsonCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{jsonCallback}, null, changeQuickRedirect, true, 5599, new Class[]{JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonCallback}, null, changeQuickRedirect, true, 5599, new Class[]{JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/marketing/mobile/gethistorymarketinglist?";
        // Only common parameters, on the CRM base.
        mOkHttpClient.sendRequest(url, getParams, postParams, jsonCallback, "getMarketingEnd", true);
    }

    public static void getMarketingFilter(JsonCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{jsonCallback}, null, changeQuickRedirect, true, 5598, new Class[]{JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonCallback}, null, changeQuickRedirect, true, 5598, new Class[]{JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/marketing/mobile/getmarketingitems?";
        // Only common parameters, on the CRM base.
        mOkHttpClient.sendRequest(url, getParams, postParams, jsonCallback, "getMarketingFilter", true);
    }

    public static void getMarketingList(JsonDataCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{jsonCallback}, null, changeQuickRedirect, true, 5596, new Class[]{JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonCallback}, null, changeQuickRedirect, true, 5596, new Class[]{JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/marketing/mobile/getmarketinglist?";
        // Uses the four-argument sendRequest with no tag.
        mOkHttpClient.sendRequest(url, getParams, postParams, jsonCallback);
    }

    public static void getMerchantPartRefundDealedList(JsonCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{jsonCallback}, null, changeQuickRedirect, true, 5698, new Class[]{JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonCallback}, null, changeQuickRedirect, true, 5698, new Class[]{JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        // request_side is 0 here and 1 in getUserPartRefundDealedList, with the same type and
        // path.
        getParams.put("type", "lastweek");
        getParams.put("request_side", "0");
        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/order/getshopcrmpartrefundlistv1?";
        // noCache keeps this list from being served from a stored response.
        mOkHttpClient.sendRequest(url, getParams, postParams, jsonCallback,"getMerchantPartRefundDealedList",true,new Builder().noCache().build());
    }

    public static void getMessageCategoryList(int pageNo, int pageSize, int level, JsonCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pageNo), new Integer(pageSize), new Integer(level), jsonCallback}, null, changeQuickRedirect, true, 5692, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(pageNo), new Integer(pageSize), new Integer(level), jsonCallback}, null, changeQuickRedirect, true, 5692, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        // Paging and level go into the query parameters as decimal strings.
        getParams.put("pageno", String.valueOf(pageNo));
        getParams.put("pagesize", String.valueOf(pageSize));
        getParams.put("level", String.valueOf(level));
        RequestParams postParams = buildComPostParams();
        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/main/getshopnotice?";
        // Same endpoint and keys as getMessageInfoList; the two differ only in the tag.
        mOkHttpClient.sendRequest(url, getParams, postParams, jsonCallback, "getMessageCategoryList", true);
    }

    public static void getNewOrderList(int page, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(page), callback}, null, changeQuickRedirect, true, 5586, new Class[]{Integer.TYPE, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(page), callback}, null, changeQuickRedirect, true, 5586, new Class[]{Integer.TYPE, JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParas = buildComGetParams();
        RequestParams postParas = buildComPostParams();
        // is_cut_field=1 is sent here and not by getNewOrderListBg; otherwise the two requests
        // match.
        getParas.put("page", String.valueOf(page));
        getParas.put("is_cut_field", "1");
        // noCache so a new order list is not served from a stored response.
        mOkHttpClient.sendRequest(PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/order/neworderlistv1?", getParas, postParas, callback, "getNewOrderList", true, new Builder().noCache().build());
    }

    public static void getNewOrderListBg(int page, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(page), callback}, null, changeQuickRedirect, true, 5587, new Class[]{Integer.TYPE, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(page), callback}, null, changeQuickRedirect, true, 5587, new Class[]{Integer.TYPE, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParas = buildComGetParams();
        RequestParams postParas = buildComPostParams();
        // Only the page is added to the query.
        getParas.put("page", String.valueOf(page));
        mOkHttpClient.sendRequest(PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/order/neworderlistv1?", getParas, postParas, callback, "getNewOrderListBg", true, new Builder().noCache().build());
    }

    public static void getNewRemindList(int page, int isReply, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(page), Integer.valueOf(isReply), callback}, null, changeQuickRedirect, true, 5588, new Class[]{Integer.TYPE, Integer.TYPE, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(page), Integer.valueOf(isReply), callback}, null, changeQuickRedirect, true, 5588, new Class[]{Integer.TYPE, Integer.TYPE, JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParas = buildComGetParams();
        RequestParams postParas = buildComPostParams();
        // replied and page_num go in the post body as decimal strings.
        postParas.put("replied", String.valueOf(isReply));
        postParas.put("page_num", String.valueOf(page));
        mOkHttpClient.sendRequest(PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/order/getremindorderlistv1?", getParas, postParas, callback, "getNewRemindList", true);
    }

    public static void getStoreOperateData(String menuMd5, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{menuMd5, callback}, null, changeQuickRedirect, true, 5591, new Class[]{String.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{menuMd5, callback}, null, changeQuickRedirect, true, 5591, new Class[]{String.class, JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParas = buildComGetParams();
        // menuMd5 is the only query field added.
        getParas.put("menuMd5", menuMd5);
        // Post params are null, so even the CheatInfoManager entries are not sent.
        mOkHttpClient.sendRequest(PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/shop/getmenulistv1?", getParas, null, callback, "getStoreOperateData", true);
    }

    public static void getShopInfoDetail(String shopMd5, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{shopMd5, callback}, null, changeQuickRedirect, true, 5584, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shopMd5, callback}, null, changeQuickRedirect, true, 5584, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParas = buildComGetParams();
        RequestParams postParas = buildComPostParams();
        // shopMd5 goes in the query parameters.
        getParas.put("shopMd5", shopMd5);
        // A null tag and a false flag are passed, along with noCache.
        mOkHttpClient.sendRequest(PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/shop/getshopinfov1?", getParas, postParas, callback, null, false, new Builder().noCache().build());
    }

    public static void getSupplierInfo(String supplierMd5, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{supplierMd5, callback}, null, changeQuickRedirect, true, 5585, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{supplierMd5, callback}, null, changeQuickRedirect, true, 5585, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParas = buildComGetParams();
        RequestParams postParas = buildComPostParams();
        // supplierMd5 goes in the query parameters, mirroring getShopInfoDetail.
        getParas.put("supplierMd5", supplierMd5);
        mOkHttpClient.sendRequest(PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/shop/supplierinfov1?", getParas, postParas, callback, null, false, new Builder().noCache().build());
    }

    public static void getSingleCategory(String category_id, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{category_id, callback}, null, changeQuickRedirect, true, 5615, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{category_id, callback}, null, changeQuickRedirect, true, 5615, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParas = buildComGetParams();
        RequestParams postParas = buildComPostParams();
        // category_id is sent as dish_category_id, with noCache.
        postParas.put("dish_category_id", category_id);
        mOkHttpClient.sendRequest(PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/dish/getsinglecategoryv1?", getParas, postParas, callback, "getSingleCategory", true, new Builder().noCache().build());
    }

    public static void getShopNotice(JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5669, new Class[]{JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5669, new Class[]{JsonDataCallback.class}, Void.TYPE);
            return;
        }
        // Only common post entries, through the CRM helper.
        sendComJsonMobileUIRequest("crm/mobile/announcement/shopannouncementv1?", buildComPostParams(), callback);
    }

    public static void getShopNoticeSupplier(JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5670, new Class[]{JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5670, new Class[]{JsonDataCallback.class}, Void.TYPE);
            return;
        }
        // Only common post entries, through the CRM helper.
        sendComJsonMobileUIRequest("crm/mobile/announcement/supplierannouncementv1?", buildComPostParams(), callback);
    }

    public static void getSupplierGuest() {
    }

    public static void getSpecialEventDetail(String act_state, String act_id, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{act_state, act_id, callback}, null, changeQuickRedirect, true, 5608, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{act_state, act_id, callback}, null, changeQuickRedirect, true, 5608, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParas = buildComGetParams();
        RequestParams postParas = buildComPostParams();
        // Both fields are optional; an empty or null value leaves its key out.
        if (!TextUtils.isEmpty(act_id)) {
            postParas.put("dish_act_id", act_id);
        }
        if (!TextUtils.isEmpty(act_state)) {
            postParas.put("activity_state", act_state);
        }
        mOkHttpClient.sendRequest(PlatformEnvironmentManager.getInstance().getCRMEnv() + "/marketing/mobile/getdishactdetail?", getParas, postParas, callback, "getSpecialEventDetail", true);
    }

    public static void getSpecialEventInfo(JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5747, new Class[]{JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5747, new Class[]{JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams postParas = buildComPostParams();
        // The GET set is built inline inside the call.
        mOkHttpClient.sendRequest(PlatformEnvironmentManager.getInstance().getCRMEnv() + "/marketing/mobile/getcreatedishactinfo?", buildComGetParams(), postParas, callback, "getSpecialEventInfo", true);
    }

    public static void getSpecialEventJoinShop(JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5631, new Class[]{JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5631, new Class[]{JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParas = buildComGetParams();
        RequestParams postParas = buildComPostParams();
        // Only common parameters, on the CRM base.
        mOkHttpClient.sendRequest(PlatformEnvironmentManager.getInstance().getCRMEnv() + "/marketing/mobile/createdishact?", getParas, postParas, callback, "getSpecialEventJoinShop", true);
    }

    public static void getSelectable(String dish_id, String shop_ids, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{dish_id, shop_ids, callback}, null, changeQuickRedirect, true, 5635, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dish_id, shop_ids, callback}, null, changeQuickRedirect, true, 5635, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParas = buildComGetParams();
        RequestParams postParas = buildComPostParams();
        // dish_id and shop_ids go in the query parameters.
        getParas.put("dish_id", dish_id);
        getParas.put("shop_ids", shop_ids);
        mOkHttpClient.sendRequest(PlatformEnvironmentManager.getInstance().getCRMEnv() + "/marketing/mobile/getonedish?", getParas, postParas, callback, "getSelectable", true);
    }

    public static void getRandomUpc(JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5639, new Class[]{JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5639, new Class[]{JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParas = buildComGetParams();
        RequestParams postParas = buildComPostParams();
        // Only common parameters; the path carries its own query start.
        mOkHttpClient.sendRequest(PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm?qt=getrandomupc&__c=commodity&", getParas, postParas, callback, "getRandomUpc", true);
    }

    public static void getOrderDetail(String orderId, String pageFrom, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{orderId, pageFrom, callback}, null, changeQuickRedirect, true, 5653, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderId, pageFrom, callback}, null, changeQuickRedirect, true, 5653, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams postParas = buildComPostParams();
        postParas.put("order_id", orderId);
        // page_from is added only when non-empty, while order_id is always sent.
        if (!TextUtils.isEmpty(pageFrom)) {
            postParas.put("page_from", pageFrom);
        }
        sendComJsonMobileUIRequest("crm/mobile/order/orderinfov1?", postParas, callback);
    }

    public static void getScopeList(JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5734, new Class[]{JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5734, new Class[]{JsonCallback.class}, Void.TYPE);
            return;
        }
        // Only common post entries, through the CRM helper.
        sendComJsonMobileUIRequest("crm/mobile/shop/getdeliverregionv1?", buildComPostParams(), callback);
    }

    public static void getSelfCheckinFeed(JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5736, new Class[]{JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5736, new Class[]{JsonCallback.class}, Void.TYPE);
            return;
        }
        // Only common post entries, through the CRM helper.
        sendComJsonMobileUIRequest("crm/getselfcheckinfeed?", buildComPostParams(), callback);
    }

    public static void getMessageInfoList(int page, int size, int level, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(page), Integer.valueOf(size), Integer.valueOf(level), callback}, null, changeQuickRedirect, true, 5693, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(page), Integer.valueOf(size), Integer.valueOf(level), callback}, null, changeQuickRedirect, true, 5693, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParas = buildComGetParams();
        // Same keys and endpoint as getMessageCategoryList.
        getParas.put("pageno", String.valueOf(page));
        getParas.put("pagesize", String.valueOf(size));
        getParas.put("level", String.valueOf(level));
        RequestParams postParas = buildComPostParams();
        mOkHttpClient.sendRequest(PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/main/getshopnotice?", getParas, postParas, callback, "getMessageInfoList", true);
    }

    public static void getMessageNoticeDetail(JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5739, new Class[]{JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5739, new Class[]{JsonCallback.class}, Void.TYPE);
            return;
        }
        // Only common post entries, through the CRM helper.
        sendComJsonMobileUIRequest("crm/getshopmessagenoticelist?", buildComPostParams(), callback);
    }

    public static void getShareInfo(JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5744, new Class[]{JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5744, new Class[]{JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParas = buildComGetParams();
        RequestParams postParas = buildComPostParams();
        // Only common parameters, on the CRM base.
        mOkHttpClient.sendRequest(PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/shop/getshareinfov1?", getParas, postParas, callback, "getShareInfo", true);
    }

    public static void getThirdService(JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5745, new Class[]{JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5745, new Class[]{JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParas = buildComGetParams();
        RequestParams postParas = buildComPostParams();
        // Only common parameters, on the CRM base.
        mOkHttpClient.sendRequest(PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/shop/thirdservicev1?", getParas, postParas, callback, "getThirdService", true);
    }

    public static void getOrderMapData(String orderId, String deliveryId, String deliveryPickupTime, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{orderId, deliveryId, deliveryPickupTime, callback}, null, changeQuickRedirect, true, 5746, new Class[]{String.class, String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderId, deliveryId, deliveryPickupTime, callback}, null, changeQuickRedirect, true, 5746, new Class[]{String.class, String.class, String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParas = buildComGetParams();
        // order, delivery id and pickup time all go in the query parameters.
        getParas.put("order_id", orderId);
        getParas.put("delivery_id", deliveryId);
        getParas.put("delivery_pickup_time", deliveryPickupTime);
        RequestParams postParas = buildComPostParams();
        mOkHttpClient.sendRequest(PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/logistics/getdeliverylocation?", getParas, postParas, callback, "getOrderMapData", true);
    }

    public static void getMockList(JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5755, new Class[]{JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5755, new Class[]{JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams postParas = buildComPostParams();
        RequestParams getParas = buildComGetParams();
        // The device id from DeviceInfo is sent as uuid.
        postParas.put("uuid", DeviceInfo.getInstance(DuApp.getAppContext()).getDeviceId());
        // URL_GET_MOCK_LIST is already absolute, so no environment base is added.
        mOkHttpClient.sendRequest(URL_GET_MOCK_LIST, getParas, postParas, callback);
    }

    public static void getPartRefundList(int page, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(page), callback}, null, changeQuickRedirect, true, 5697, new Class[]{Integer.TYPE, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(page), callback}, null, changeQuickRedirect, true, 5697, new Class[]{Integer.TYPE, JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams getParas = buildComGetParams();
        RequestParams postParas = buildComPostParams();
        // The page goes into the query parameters, with noCache.
        getParas.put("page", String.valueOf(page));
        mOkHttpClient.sendRequest(PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/order/getshopcrmpartrefundlistv1?", getParas, postParas, callback, "getPartRefundList", true, new Builder().noCache().build());
    }

    public static void getSugBrand(String keyword, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{keyword, callback}, null, changeQuickRedirect, true, 5711, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{keyword, callback}, null, changeQuickRedirect, true, 5711, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams postParas = buildComPostParams();
        // keyword is the only added field.
        postParas.put("keyword", keyword);
        sendComJsonMobileUIRequest("commodity/na/getsugbrandv1?", postParas, callback);
    }

    // Maps the SIM operator code (MCC + MNC) to the carrier's name.
    private static String getProviderName() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5783, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5783, new Class[0], String.class);
        }
        String ProvidersName = "";
        // getSystemService("phone") returns the TelephonyManager; getSimOperator gives an empty
        // string when no operator is known, which leaves the name empty.
        String IMSI = ((TelephonyManager) DuApp.getAppContext().getSystemService("phone")).getSimOperator();
        if (!TextUtils.isEmpty(IMSI)) {
            // Checked as plain prefixes; three prefixes share the first name, and any code not
            // listed returns an empty string.
            if (IMSI.startsWith("46000") || IMSI.startsWith("46002") || IMSI.startsWith("46007")) {
                ProvidersName = "中国移动";
            } else {
                if (IMSI.startsWith("46001")) {
                    ProvidersName = "中国联通";
                } else {
                    if (IMSI.startsWith("46003")) {
                        ProvidersName = "中国电信";
                    }
                }
            }
        }
        // Returns "" when nothing matched; uploadYeyingInfo sends that as operator.
        return ProvidersName;
    }

    public static void getRiderInfoList(int page, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(page), callback}, null, changeQuickRedirect, true, 5704, new Class[]{Integer.TYPE, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(page), callback}, null, changeQuickRedirect, true, 5704, new Class[]{Integer.TYPE, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams postParas = buildComPostParams();
        // The page goes as cur_page through the CRM helper.
        postParas.put("cur_page", String.valueOf(page));
        sendComJsonMobileUIRequest("crmmobileui/ranger/v1/deliverylist?", postParas, callback);
    }

	public static void getTradeHisDetailList(String record_id,
			final JsonCallback callback) {

		if (PatchProxy.isSupport(new Object[]{record_id, callback}, null, changeQuickRedirect, true, 5617, new Class[]{java.lang.String.class, com.baidu.lbs.comwmlib.net.callback.JsonCallback.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{record_id, callback}, null, changeQuickRedirect, true, 5617, new Class[]{java.lang.String.class, com.baidu.lbs.comwmlib.net.callback.JsonCallback.class}, Void.TYPE);
			return;
		}

		// record_id goes in the post body; the query holds only the common keys.
		RequestParams params_url = buildComGetParams();
		RequestParams params_param = buildComPostParams();
		params_param.put("record_id", record_id);
		String url = PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "/crm/mobile/settlement/getstaterecordv1?";

		String urlTag = "getTradeHisDetailList";
		// Sent on the CRM base with a tag.
		mOkHttpClient.sendRequest(url, params_url, params_param, callback,
				urlTag, true);
	}

	public static void getTradeHisList(long beginTime, long endTime,
			int cur_page, int per_page, final JsonCallback callback) {

		if (PatchProxy.isSupport(new Object[]{new Long(beginTime), new Long(endTime), new Integer(cur_page), new Integer(per_page), callback}, null, changeQuickRedirect, true, 5616, new Class[]{long.class, long.class, int.class, int.class, com.baidu.lbs.comwmlib.net.callback.JsonCallback.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Long(beginTime), new Long(endTime), new Integer(cur_page), new Integer(per_page), callback}, null, changeQuickRedirect, true, 5616, new Class[]{long.class, long.class, int.class, int.class, com.baidu.lbs.comwmlib.net.callback.JsonCallback.class}, Void.TYPE);
			return;
		}

		RequestParams params_url = buildComGetParams();
		RequestParams params_param = buildComPostParams();
		// Longs become decimal strings, so beginTime 100 and endTime 200 are sent as "100" and
		// "200".
		params_param.put("begin_time", String.valueOf(beginTime));
		params_param.put("end_time", String.valueOf(endTime));
		params_param.put("cur_page", String.valueOf(cur_page));
		params_param.put("per_page", String.valueOf(per_page));
		String url = PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "/crm/mobile/settlement/getstaterecordlistv1?";

		String urlTag = "getTradeHisList";
		mOkHttpClient.sendRequest(url, params_url, params_param, callback,
				urlTag, true);
	}

	public static void getTradeStatementDetailList(String startTime,
			int cur_page, int per_page, final JsonCallback callback) {

		if (PatchProxy.isSupport(new Object[]{startTime, new Integer(cur_page), new Integer(per_page), callback}, null, changeQuickRedirect, true, 5619, new Class[]{java.lang.String.class, int.class, int.class, com.baidu.lbs.comwmlib.net.callback.JsonCallback.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{startTime, new Integer(cur_page), new Integer(per_page), callback}, null, changeQuickRedirect, true, 5619, new Class[]{java.lang.String.class, int.class, int.class, com.baidu.lbs.comwmlib.net.callback.JsonCallback.class}, Void.TYPE);
			return;
		}

		RequestParams params_url = buildComGetParams();
		RequestParams params_param = buildComPostParams();
		// The startTime argument is sent under the key statement_id.
		params_param.put("statement_id", startTime);
		params_param.put("cur_page", String.valueOf(cur_page));
		params_param.put("per_page", String.valueOf(per_page));
		String url = PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "/crm/mobile/settlement/getorderlistv1?";

		String urlTag = "getTradeStatementDetailList";
		mOkHttpClient.sendRequest(url, params_url, params_param, callback,
				urlTag, true);
	}

	public static void getTradeStatementList(long beginTime, long endTime,
			int cur_page, int per_page, final JsonCallback callback) {

		if (PatchProxy.isSupport(new Object[]{new Long(beginTime), new Long(endTime), new Integer(cur_page), new Integer(per_page), callback}, null, changeQuickRedirect, true, 5618, new Class[]{long.class, long.class, int.class, int.class, com.baidu.lbs.comwmlib.net.callback.JsonCallback.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Long(beginTime), new Long(endTime), new Integer(cur_page), new Integer(per_page), callback}, null, changeQuickRedirect, true, 5618, new Class[]{long.class, long.class, int.class, int.class, com.baidu.lbs.comwmlib.net.callback.JsonCallback.class}, Void.TYPE);
			return;
		}

		RequestParams params_url = buildComGetParams();
		RequestParams params_param = buildComPostParams();
		// Same keys as getTradeHisList, sent to getstatelistv1 instead.
		params_param.put("begin_time", String.valueOf(beginTime));
		params_param.put("end_time", String.valueOf(endTime));
		params_param.put("cur_page", String.valueOf(cur_page));
		params_param.put("per_page", String.valueOf(per_page));
		String url = PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "/crm/mobile/settlement/getstatelistv1?";

		String urlTag = "getTradeStatementList";
		mOkHttpClient.sendRequest(url, params_url, params_param, callback,
				urlTag, true);
	}

	public static void getUserPartRefundDealedList(final JsonCallback callback) {

		if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5699, new Class[]{com.baidu.lbs.comwmlib.net.callback.JsonCallback.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5699, new Class[]{com.baidu.lbs.comwmlib.net.callback.JsonCallback.class}, Void.TYPE);
			return;
		}

		RequestParams params_url = buildComGetParams();
		RequestParams params_param = buildComPostParams();

		// request_side 1, where getMerchantPartRefundDealedList sends 0.
		params_url.put("type", "lastweek");
		params_url.put("request_side", "1");

		String url = PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "/crm/mobile/order/getshopcrmpartrefundlistv1?";

		// The four-argument sendRequest passes no tag or cache directive.
		mOkHttpClient.sendRequest(url, params_url, params_param, callback);
	}

	public static void getUserReviewList(String reply_status,
			String commentType, int pageNum, String shop_id,
			final JsonCallback callback) {

		if (PatchProxy.isSupport(new Object[]{reply_status, commentType, new Integer(pageNum), shop_id, callback}, null, changeQuickRedirect, true, 5620, new Class[]{java.lang.String.class, java.lang.String.class, int.class, java.lang.String.class, com.baidu.lbs.comwmlib.net.callback.JsonCallback.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{reply_status, commentType, new Integer(pageNum), shop_id, callback}, null, changeQuickRedirect, true, 5620, new Class[]{java.lang.String.class, java.lang.String.class, int.class, java.lang.String.class, com.baidu.lbs.comwmlib.net.callback.JsonCallback.class}, Void.TYPE);
			return;
		}

		RequestParams params_url = buildComGetParams();
		RequestParams params_param = buildComPostParams();
		// reply_status is put in both branches; comment_type is added only when commentType is
		// non-empty.
		if (TextUtils.isEmpty(commentType)) {
			params_param.put("reply_status", reply_status);
		} else {
			params_param.put("reply_status", reply_status);
			params_param.put("comment_type", commentType);
		}
		// A fixed page_count of 10; shop_id is sent even when empty.
		params_param.put("page_num", String.valueOf(pageNum));
		params_param.put("page_count", "10");
		params_param.put("shop_id", shop_id);
		String url = PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "/crm/mobile/shop/getcommentlistv1?";

		String urlTag = "getUserReviewList";
		mOkHttpClient.sendRequest(url, params_url, params_param, callback,
				urlTag, true);
	}

	public static void getUserReviewListRefactor(String shop_id, String supplier_id,
			int pageNum,int nonempty, int type, final JsonDataCallback callback) {

		if (PatchProxy.isSupport(new Object[]{shop_id, supplier_id, new Integer(pageNum),new Integer(nonempty), new Integer(type), callback}, null, changeQuickRedirect, true, 5621, new Class[]{java.lang.String.class, java.lang.String.class,  int.class,  int.class, int.class, com.baidu.lbs.comwmlib.net.callback.JsonDataCallback.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{shop_id, supplier_id, new Integer(pageNum),new Integer(nonempty), new Integer(type), callback}, null, changeQuickRedirect, true, 5621, new Class[]{java.lang.String.class, java.lang.String.class,  int.class,  int.class, int.class, com.baidu.lbs.comwmlib.net.callback.JsonDataCallback.class}, Void.TYPE);
			return;
		}

		RequestParams params_url = buildComGetParams();
		RequestParams params_param = buildComPostParams();

		// shop_id wins when present; supplier_id is sent only when shop_id is empty, and neither
		// when both are empty.
		if (!TextUtils.isEmpty(shop_id)) {
			params_param.put("shop_id", shop_id);
		} else if (!TextUtils.isEmpty(supplier_id)) {
			params_param.put("supplier_id", supplier_id);
		}
		// Numbers are sent as decimal strings.
		params_param.put("page_num", String.valueOf(pageNum));
		params_param.put("nonempty", String.valueOf(nonempty));
		params_param.put("type", String.valueOf(type));
		String url = PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "/crm/mobile/shop/getcommentlistv1?";

		// Shares the getUserReviewList tag and path.
		String urlTag = "getUserReviewList";
		mOkHttpClient.sendRequest(url, params_url, params_param, callback,
				urlTag, true);
	}

	public static String getWEB_URL_BUSINESS_ANALYSIS() {

		if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5759, new Class[0], java.lang.String.class)) {
			return (java.lang.String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5759, new Class[0], java.lang.String.class);
		}

		// The CRM base is inserted unencoded into the url parameter, while the rest of the target
		// is percent-encoded.
		return "shopkeeper://native?pageName=webview.com&title=营业分析&url="
				+ PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "%2Fmarketing%2Fgetwebview%3Fmodule%3Dwaimaiwebapp%26path%3Dexposure_analysis%23%2F";
	}

	public static String getWEB_URL_COUPON_AGREEMENT() {

		if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5770, new Class[0], java.lang.String.class)) {
			return (java.lang.String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5770, new Class[0], java.lang.String.class);
		}

		// A plain web URL on the CRM base; from=coupon selects the coupon variant of the agreement
		// page.
		return PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "/marketing/getwebview?module=waimaiwebapp&path=coupon_agreement&from=coupon";
	}

	public static String getWEB_URL_CRM() {

		if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5771, new Class[0], java.lang.String.class)) {
			return (java.lang.String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5771, new Class[0], java.lang.String.class);
		}

		// Returns the CRM base with /crm? ready for query parameters.
		return PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "/crm?";
	}

	public static String getWEB_URL_DISH_ACT_AGREEMENT() {

		if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5769, new Class[0], java.lang.String.class)) {
			return (java.lang.String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5769, new Class[0], java.lang.String.class);
		}

		// Same agreement page as the coupon one, with from=dishact.
		return PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "/marketing/getwebview?module=waimaiwebapp&path=coupon_agreement&from=dishact";
	}

	public static String getWEB_URL_EXPOSURE_DATA() {

		if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5767, new Class[0], java.lang.String.class)) {
			return (java.lang.String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5767, new Class[0], java.lang.String.class);
		}

		// Returns the exposure page URL with the query ready for more pairs.
		return PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "/crm?qt=exposure&";
	}

	public static String getWEB_URL_HELPANDFEEDBACK(boolean isHelpPage, int cateID) {

		if (PatchProxy.isSupport(new Object[]{new Byte(isHelpPage ? (byte) 1 : (byte) 0), new Integer(cateID)}, null, changeQuickRedirect, true, 5765, new Class[]{boolean.class, int.class}, java.lang.String.class)) {
			return (java.lang.String) PatchProxy.accessDispatch(new Object[]{new Byte(isHelpPage ? (byte) 1 : (byte) 0), new Integer(cateID)}, null, changeQuickRedirect, true, 5765, new Class[]{boolean.class, int.class}, java.lang.String.class);
		}

		// Four results: help or feedback page, with or without type=1. Any cateID other than 1
		// selects the feedback list; isHelpPage false adds type=1.
		if (isHelpPage) {
			if (cateID == 1) {
				return "shopkeeper://native?pageName=webview&pageTag=com&title=%E5%B8%AE%E5%8A%A9%26%E5%8F%8D%E9%A6%88&url="
						+ PlatformEnvironmentManager.getInstance().getCRMEnv()
						+ "%2Fcrm%2Fgetshophelplist";
			} else {
				return "shopkeeper://native?pageName=webview&pageTag=com&title=%E6%84%8F%E8%A7%81%E5%8F%8D%E9%A6%88&url="
						+ PlatformEnvironmentManager.getInstance().getCRMEnv()
						+ "%2Fcrm%2Ffeedbackcategorylist%3Ffrom_pc%3D0";
			}
		} else {
			if (cateID == 1) {
				// Same target as the help branch with type=1 appended in encoded form.
				return "shopkeeper://native?pageName=webview&pageTag=com&title=%E5%B8%AE%E5%8A%A9%26%E5%8F%8D%E9%A6%88&url="
						+ PlatformEnvironmentManager.getInstance().getCRMEnv()
						+ "%2Fcrm%2Fgetshophelplist%3Ftype%3D1";
			} else {
				return "shopkeeper://native?pageName=webview&pageTag=com&title=%E6%84%8F%E8%A7%81%E5%8F%8D%E9%A6%88&url="
						+ PlatformEnvironmentManager.getInstance().getCRMEnv()
						+ "%2Fcrm%2Ffeedbackcategorylist%3Ffrom_pc%3D0%26type%3D1";
			}
		}
	}

	public static String getWEB_URL_PART_REFUND_RULE() {

		if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5764, new Class[0], java.lang.String.class)) {
			return (java.lang.String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5764, new Class[0], java.lang.String.class);
		}

		// Same agreement page with from=backrule and a trailing ampersand.
		return PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "/marketing/getwebview?module=waimaiwebapp&path=coupon_agreement&from=backrule&";
	}

	public static String getWEB_URL_PROTOCOL() {

		if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5762, new Class[0], java.lang.String.class)) {
			return (java.lang.String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5762, new Class[0], java.lang.String.class);
		}

		// A static page on the CRM base.
		return PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "/static/wand/html/responsibility.html";

	}

	public static String getWEB_URL_QRCODE_USE_METHOD() {

		if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5768, new Class[0], java.lang.String.class)) {
			return (java.lang.String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5768, new Class[0], java.lang.String.class);
		}

		// Returns the QR usage page URL.
		return PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "/marketing/mobile/couponqr";
	}

	public static String getWEB_URL_USE_HELP_SOUND_SOLUTION() {

		if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5761, new Class[0], java.lang.String.class)) {
			return (java.lang.String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5761, new Class[0], java.lang.String.class);
		}

		// A static page on the CRM base.
		return PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "/static/waimaiwebapp/html/no_sound_help.html";

	}

	public static String getWEB_URL_USE_HELP_VIDEO() {

		if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5760, new Class[0], java.lang.String.class)) {
			return (java.lang.String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5760, new Class[0], java.lang.String.class);
		}

		// Returns the instruction page URL with the query ready for more pairs.
		return PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "/crm?qt=instruction&";
	}

	public static void getZhongBaoCancelList(String is_need_detail,
			final JsonCallback callback) {

		if (PatchProxy.isSupport(new Object[]{is_need_detail, callback}, null, changeQuickRedirect, true, 5724, new Class[]{java.lang.String.class, com.baidu.lbs.comwmlib.net.callback.JsonCallback.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{is_need_detail, callback}, null, changeQuickRedirect, true, 5724, new Class[]{java.lang.String.class, com.baidu.lbs.comwmlib.net.callback.JsonCallback.class}, Void.TYPE);
			return;
		}

		RequestParams params = buildComPostParams();
		// is_need_detail is passed as given, through the CRM helper.
		params.put("is_need_detail", is_need_detail);
		sendComJsonMobileUIRequest(
				"crm/mobile/order/getzhongbaocancelorderlistv1?", params,
				callback);
	}

	public static void getZiPeiSongDealtList(final JsonCallback callback) {

		if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5696, new Class[]{com.baidu.lbs.comwmlib.net.callback.JsonCallback.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5696, new Class[]{com.baidu.lbs.comwmlib.net.callback.JsonCallback.class}, Void.TYPE);
			return;
		}

		RequestParams params_url = buildComGetParams();
		RequestParams params_param = buildComPostParams();

		String url = PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "/crm/mobile/order/getswitchselforderlistv1?";
		// noCache keeps this list from being served from a stored response.
		CacheControl cacheControl = new CacheControl.Builder().noCache().build();
		mOkHttpClient.sendRequest(url, params_url, params_param, callback,
				"getMerchantPartRefundDealedList", true, cacheControl);
	}

	public static void getZiPeiSongList(int page, final JsonCallback callback) {

		if (PatchProxy.isSupport(new Object[]{new Integer(page), callback}, null, changeQuickRedirect, true, 5695, new Class[]{int.class, com.baidu.lbs.comwmlib.net.callback.JsonCallback.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Integer(page), callback}, null, changeQuickRedirect, true, 5695, new Class[]{int.class, com.baidu.lbs.comwmlib.net.callback.JsonCallback.class}, Void.TYPE);
			return;
		}

		RequestParams params_url = buildComGetParams();
		RequestParams params_param = buildComPostParams();
		// The page, switch_self_confirm 0 and order_status 5 go in the query to filter the order
		// list.
		params_url.put("page", String.valueOf(page));
		params_url.put("switch_self_confirm", "0");
		params_url.put("order_status", "5");

		String url = PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "/crm/mobile/order/orderlistv1?";
		CacheControl cacheControl = new CacheControl.Builder().noCache().build();
		// Shares the orderlistv1 path with getHisOrderList, with noCache.
		mOkHttpClient.sendRequest(url, params_url, params_param, callback,
				"getPartRefundList", true, cacheControl);
	}

	public static void getdishActList(int is_history, String shop_id,
			String city_id, int cur_page, int per_page,
			final JsonCallback callback) {

		if (PatchProxy.isSupport(new Object[]{new Integer(is_history), shop_id, city_id, new Integer(cur_page), new Integer(per_page), callback}, null, changeQuickRedirect, true, 5606, new Class[]{int.class, java.lang.String.class, java.lang.String.class, int.class, int.class, com.baidu.lbs.comwmlib.net.callback.JsonCallback.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Integer(is_history), shop_id, city_id, new Integer(cur_page), new Integer(per_page), callback}, null, changeQuickRedirect, true, 5606, new Class[]{int.class, java.lang.String.class, java.lang.String.class, int.class, int.class, com.baidu.lbs.comwmlib.net.callback.JsonCallback.class}, Void.TYPE);
			return;
		}

		RequestParams params_url = buildComGetParams();
		RequestParams params_param = buildComPostParams();
		// Empty shop and city filters are left out; the numeric fields are always sent.
		if (!TextUtils.isEmpty(shop_id)) {
			params_param.put("shop_id", shop_id);
		}
		if (!TextUtils.isEmpty(city_id)) {
			params_param.put("city_id", city_id);
		}
		params_param.put("is_history", String.valueOf(is_history));
		params_param.put("cur_page", String.valueOf(cur_page));
		params_param.put("per_page", String.valueOf(per_page));
		String url = PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "/marketing/mobile/getdishactlist?";

		String urlTag = "getdishActList";
		mOkHttpClient.sendRequest(url, params_url, params_param, callback,
				urlTag, true);
	}

	/**
	 * Returns a File named name in the app cache directory, or null when the context or its cache
	 * directory is null; the static block passes the result to the disk cache.
	 */
	private static File initCacheFile(String name) {

		if (PatchProxy.isSupport(new Object[]{name}, null, changeQuickRedirect, true, 5575, new Class[]{java.lang.String.class}, File.class)) {
			return (File) PatchProxy.accessDispatch(new Object[]{name}, null, changeQuickRedirect, true, 5575, new Class[]{java.lang.String.class}, File.class);
		}

		if (DuApp.getAppContext() != null) {
			File appCacheDir = DuApp.getAppContext().getCacheDir();
			if (appCacheDir != null) {
				return new File(appCacheDir, name);
			}
		}
		return null;
	}

	public static void logReport(String type, String value,
			final JsonDataCallback callback) {

		if (PatchProxy.isSupport(new Object[]{type, value, callback}, null, changeQuickRedirect, true, 5772, new Class[]{java.lang.String.class, java.lang.String.class, com.baidu.lbs.comwmlib.net.callback.JsonDataCallback.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{type, value, callback}, null, changeQuickRedirect, true, 5772, new Class[]{java.lang.String.class, java.lang.String.class, com.baidu.lbs.comwmlib.net.callback.JsonDataCallback.class}, Void.TYPE);
			return;
		}

		RequestParams params_url = buildComGetParams();
		RequestParams params_param = buildComPostParams();
		// type and value go in the query parameters.
		params_url.put("type", type);
		params_url.put("value", value);
		String url = PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "/data/collect?";
		// Sent on the CRM base with no tag.
		mOkHttpClient.sendRequest(url, params_url, params_param, callback);
	}

	public static void modifydishActName(String dishActId, String dishActName,
			final JsonDataCallback callback) {

		if (PatchProxy.isSupport(new Object[]{dishActId, dishActName, callback}, null, changeQuickRedirect, true, 5609, new Class[]{java.lang.String.class, java.lang.String.class, com.baidu.lbs.comwmlib.net.callback.JsonDataCallback.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{dishActId, dishActName, callback}, null, changeQuickRedirect, true, 5609, new Class[]{java.lang.String.class, java.lang.String.class, com.baidu.lbs.comwmlib.net.callback.JsonDataCallback.class}, Void.TYPE);
			return;
		}

		RequestParams params_url = buildComGetParams();
		RequestParams params_param = buildComPostParams();
		// id and name go in the post body; sent on the COMMIT base.
		params_param.put("dish_act_id", dishActId);
		params_param.put("dish_act_name", dishActName);
		String url = PlatformEnvironmentManager.getInstance().getCOMMITEnv()
				+ "/marketing/mobile/updatedishactname?";

		String urlTag = "modifydishActName";
		mOkHttpClient.sendRequest(url, params_url, params_param, callback,
				urlTag, true);
	}

	public static void notice(final JsonDataCallback callback) {

		if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5582, new Class[]{com.baidu.lbs.comwmlib.net.callback.JsonDataCallback.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5582, new Class[]{com.baidu.lbs.comwmlib.net.callback.JsonDataCallback.class}, Void.TYPE);
			return;
		}

		// Only query parameters; the post set is null.
		RequestParams params_url = buildComGetParams();
		String url = PlatformEnvironmentManager.getInstance().getCRMEnv()
				+ "/order/notice?";
		// responses may be served from cache for netcacheTime seconds
		CacheControl cacheControl = new CacheControl.Builder().maxAge(netcacheTime, TimeUnit.SECONDS).build();
		mOkHttpClient.sendRequest(url, params_url, null, callback, "notice",
				true, cacheControl);
	}

    public static void offlineCoupon(String activityId, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[] { activityId, callback }, null, changeQuickRedirect, true, 5602,
                new Class[] { String.class, JsonCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { activityId, callback }, null, changeQuickRedirect, true, 5602,
                    new Class[] { String.class, JsonCallback.class }, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        // activity_id goes in the post body; sent on the COMMIT base.
        postParams.put("activity_id", activityId);
        String url = PlatformEnvironmentManager.getInstance().getCOMMITEnv() + "/marketing/mobile/offlinecoupon?";
        mOkHttpClient.sendRequest(url, getParams, postParams, callback, "offlineCoupon", true);
    }

    public static void offlinedishAct(String dishActId, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[] { dishActId, callback }, null, changeQuickRedirect, true, 5603,
                new Class[] { String.class, JsonCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { dishActId, callback }, null, changeQuickRedirect, true, 5603,
                    new Class[] { String.class, JsonCallback.class }, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        // dish_act_id goes in the post body; sent on the COMMIT base.
        postParams.put("dish_act_id", dishActId);
        String url = PlatformEnvironmentManager.getInstance().getCOMMITEnv() + "/marketing/mobile/offlinedishact?";
        mOkHttpClient.sendRequest(url, getParams, postParams, callback, "offlinedishAct", true);
    }

    public static void offlineManjian(String activityId, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[] { activityId, callback }, null, changeQuickRedirect, true, 5604,
                new Class[] { String.class, JsonCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { activityId, callback }, null, changeQuickRedirect, true, 5604,
                    new Class[] { String.class, JsonCallback.class }, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        postParams.put("activity_id", activityId);
        // method is fixed to self alongside activity_id.
        postParams.put("method", "self");
        String url = PlatformEnvironmentManager.getInstance().getCOMMITEnv() + "/marketing/mobile/stopmanjian?";
        mOkHttpClient.sendRequest(url, getParams, postParams, callback, "offlineManjian", true);
    }

    public static void onShelfDish(String dishIds, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[] { dishIds, callback }, null, changeQuickRedirect, true, 5683,
                new Class[] { String.class, JsonDataCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { dishIds, callback }, null, changeQuickRedirect, true, 5683,
                    new Class[] { String.class, JsonDataCallback.class }, Void.TYPE);
        } else {
            RequestParams postParams = buildComPostParams();
            // dishIds is sent as one string, unlike batchDeleteDish, which JSON-encodes a list.
            postParams.put("dish_ids", dishIds);
            sendComJsonCommitRequest("crm/mobile/dish/dishonshelfv1?", postParams, callback);
        }
    }

    public static void offShelfDish(String dishIds, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[] { dishIds, callback }, null, changeQuickRedirect, true, 5682,
                new Class[] { String.class, JsonDataCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { dishIds, callback }, null, changeQuickRedirect, true, 5682,
                    new Class[] { String.class, JsonDataCallback.class }, Void.TYPE);
            return;
        }
        RequestParams postParams = buildComPostParams();
        // Mirrors onShelfDish except for the path and an early return in the guard.
        postParams.put("dish_ids", dishIds);
        sendComJsonCommitRequest("crm/mobile/dish/dishoffshelfv1?", postParams, callback);
    }

    public static void orderNotice(JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[] { callback }, null, changeQuickRedirect, true, 5647,
                new Class[] { JsonDataCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { callback }, null, changeQuickRedirect, true, 5647,
                    new Class[] { JsonDataCallback.class }, Void.TYPE);
        } else {
            // Only common entries, through the CRM helper.
            sendComJsonMobileUIRequest("crm/mobile/main/ordernoticev1?", buildComPostParams(), callback);
        }
    }

    public static void partRefundAccept(String orderId, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[] { orderId, callback }, null, changeQuickRedirect, true, 5701,
                new Class[] { String.class, JsonDataCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { orderId, callback }, null, changeQuickRedirect, true, 5701,
                    new Class[] { String.class, JsonDataCallback.class }, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        // Sent on the CRM base with the four-argument sendRequest.
        postParams.put("order_id", orderId);
        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/main/partrefundagree?";
        mOkHttpClient.sendRequest(url, getParams, postParams, callback);
    }

    public static void partRefundPreview(String orderId, List<PartRefundProduct> refundProductList,
                                         JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[] { orderId, refundProductList, callback }, null, changeQuickRedirect, true,
                5702, new Class[] { String.class, List.class, JsonCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { orderId, refundProductList, callback }, null, changeQuickRedirect,
                    true, 5702, new Class[] { String.class, List.class, JsonCallback.class }, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        // is_confirm 0 marks this as the preview; partRefundSubmit sends 1 to the same path.
        postParams.put("is_confirm", "0");
        postParams.put("order_id", orderId);
        // refund_products is omitted when the list is null or empty.
        if (refundProductList != null && refundProductList.size() > 0) {
            String jsonStr = Util.obj2json(refundProductList);
            postParams.put("refund_products", jsonStr);
        }
        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/main/partrefundsubmit?";
        mOkHttpClient.sendRequest(url, getParams, postParams, callback, "partRefundPreview", true);
    }

    public static void partRefundRefuse(String orderId, String refuseReason, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[] { orderId, refuseReason, callback }, null, changeQuickRedirect, true,
                5700, new Class[] { String.class, String.class, JsonDataCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { orderId, refuseReason, callback }, null, changeQuickRedirect, true,
                    5700, new Class[] { String.class, String.class, JsonDataCallback.class }, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        postParams.put("order_id", orderId);
        // refuse_reason is left out only when null; an empty string is still sent.
        if (refuseReason != null) {
            postParams.put("refuse_reason", refuseReason);
        }
        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/main/partrefundrefuse?";
        mOkHttpClient.sendRequest(url, getParams, postParams, callback);
    }

    public static void partRefundSubmit(String orderId, List<PartRefundProduct> refundProductList,
                                        JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[] { orderId, refundProductList, callback }, null, changeQuickRedirect, true,
                5703, new Class[] { String.class, List.class, JsonCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { orderId, refundProductList, callback }, null, changeQuickRedirect,
                    true, 5703, new Class[] { String.class, List.class, JsonCallback.class }, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        // is_confirm 1, otherwise identical to partRefundPreview.
        postParams.put("is_confirm", "1");
        postParams.put("order_id", orderId);
        if (refundProductList != null && refundProductList.size() > 0) {
            String jsonStr = Util.obj2json(refundProductList);
            postParams.put("refund_products", jsonStr);
        }
        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/main/partrefundsubmit?";
        mOkHttpClient.sendRequest(url, getParams, postParams, callback, "partRefundSubmit", true);
    }

    public static void pauseDish(String dishId, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[] { dishId, callback }, null, changeQuickRedirect, true, 5684,
                new Class[] { String.class, JsonDataCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { dishId, callback }, null, changeQuickRedirect, true, 5684,
                    new Class[] { String.class, JsonDataCallback.class }, Void.TYPE);
        } else {
            RequestParams postParams = buildComPostParams();
            // dish_id goes through the COMMIT helper.
            postParams.put("dish_id", dishId);
            sendComJsonCommitRequest("crm/mobile/dish/selloutv1?", postParams, callback);
        }
    }

    public static void recoverSellDish(String dishActID, String dishId, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[] { dishActID, dishId, callback }, null, changeQuickRedirect, true, 5612,
                new Class[] { String.class, String.class, JsonDataCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { dishActID, dishId, callback }, null, changeQuickRedirect, true,
                    5612, new Class[] { String.class, String.class, JsonDataCallback.class }, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        // Same path and fields as reSellDish; only the tag differs.
        postParams.put("dish_act_id", dishActID);
        postParams.put("dish_id", dishId);
        String url = PlatformEnvironmentManager.getInstance().getCOMMITEnv() + "/marketing/mobile/recoverdish?";
        mOkHttpClient.sendRequest(url, getParams, postParams, callback, "recoverSellDish", true);
    }

    public static void reSellDish(String dishActID, String dishId, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[] { dishActID, dishId, callback }, null, changeQuickRedirect, true, 5613,
                new Class[] { String.class, String.class, JsonDataCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { dishActID, dishId, callback }, null, changeQuickRedirect, true,
                    5613, new Class[] { String.class, String.class, JsonDataCallback.class }, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        // Same parameters as recoverSellDish.
        postParams.put("dish_act_id", dishActID);
        postParams.put("dish_id", dishId);
        String url = PlatformEnvironmentManager.getInstance().getCOMMITEnv() + "/marketing/mobile/recoverdish?";
        mOkHttpClient.sendRequest(url, getParams, postParams, callback, "reSelleDish", true);
    }

    public static void refuseApplyCancelOrder(String orderId, String refuseReason, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[] { orderId, refuseReason, callback }, null, changeQuickRedirect, true,
                5722, new Class[] { String.class, String.class, JsonDataCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { orderId, refuseReason, callback }, null, changeQuickRedirect, true,
                    5722, new Class[] { String.class, String.class, JsonDataCallback.class }, Void.TYPE);
            return;
        }
        RequestParams params = buildComPostParams();
        params.put("order_id", orderId);
        // refuse_reason is always put, null included, unlike partRefundRefuse.
        params.put("refuse_reason", refuseReason);
        sendComJsonCommitRequest("crm/mobile/order/refusecancelorderv1?", params, callback);
    }

    public static void refuseOrder(String orderId, String reason, String details, String cancelReasonStatus,
                                   JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[] { orderId, reason, details, cancelReasonStatus, callback }, null,
                changeQuickRedirect, true, 5655,
                new Class[] { String.class, String.class, String.class, String.class, JsonDataCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { orderId, reason, details, cancelReasonStatus, callback }, null,
                    changeQuickRedirect, true, 5655, new Class[] { String.class, String.class, String.class,
                            String.class, JsonDataCallback.class }, Void.TYPE);
            return;
        }
        RequestParams params = buildComPostParams();
        params.put("order_id", orderId);
        // reason goes as external_reason and details as cancel_reason_explain.
        params.put("external_reason", reason);
        params.put("cancel_reason_explain", details);
        params.put("cancel_reason_status", cancelReasonStatus);
        sendComJsonCommitRequest("crm/mobile/order/refuseorderv1?", params, callback);
    }

    public static void registPushData(String appId, String userId, String channeId, String shopId, String supplierId,
            boolean islegal, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[] { appId, userId, channeId, shopId, supplierId,
                new Byte(islegal ? (byte) 1 : (byte) 0), callback }, null, changeQuickRedirect, true, 5643,
                new Class[] { String.class, String.class, String.class, String.class, String.class, boolean.class,
                JsonDataCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { appId, userId, channeId, shopId, supplierId,
                    new Byte(islegal ? (byte) 1 : (byte) 0), callback }, null, changeQuickRedirect, true, 5643,
                    new Class[] { String.class, String.class, String.class, String.class, String.class, boolean.class,
                    JsonDataCallback.class }, Void.TYPE);
            return;
        }
        RequestParams postParams = buildComPostParams();
        postParams.put("app_id", appId);
        postParams.put("user_id", userId);
        postParams.put("channel_id", channeId);
        postParams.put("shop_id", shopId);
        // supplier_id is sent only when islegal is true.
        if (islegal) {
            postParams.put("supplier_id", supplierId);
        }
        sendComJsonCommitRequest("crm/mobile/main/appbindv1?", postParams, callback);
    }

    public static void renameDishCategory(String dishCategoryId, String name, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[] { dishCategoryId, name, callback }, null, changeQuickRedirect, true,
                5679, new Class[] { String.class, String.class, JsonDataCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { dishCategoryId, name, callback }, null, changeQuickRedirect, true,
                    5679, new Class[] { String.class, String.class, JsonDataCallback.class }, Void.TYPE);
        } else {
            RequestParams postParams = buildComPostParams();
            // Rename sends the id as dish_category_id with the new name.
            postParams.put("dish_category_id", dishCategoryId);
            postParams.put("name", name);
            sendComJsonCommitRequest("crm/mobile/dish/updatedishcategoryv1?", postParams, callback);
        }
    }

    public static void replyRemind(String orderId, String reply_type, String reply_msg, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[] { orderId, reply_type, reply_msg, callback }, null, changeQuickRedirect,
                true, 5657, new Class[] { String.class, String.class, String.class, JsonDataCallback.class },
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { orderId, reply_type, reply_msg, callback }, null,
                    changeQuickRedirect, true, 5657, new Class[] { String.class, String.class, String.class,
                            JsonDataCallback.class }, Void.TYPE);
        } else {
            RequestParams params = buildComPostParams();
            params.put("order_id", orderId);
            // reply_type and reply_msg are passed as given.
            params.put("reply_type", reply_type);
            params.put("reply_msg", reply_msg);
            sendComJsonCommitRequest("crm/mobile/order/remindreplyv1?", params, callback);
        }
    }

    public static void saveShopNotice(String content, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[] { content, callback }, null, changeQuickRedirect, true, 5671,
                new Class[] { String.class, JsonDataCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { content, callback }, null, changeQuickRedirect, true, 5671,
                    new Class[] { String.class, JsonDataCallback.class }, Void.TYPE);
        } else {
            RequestParams params = buildComPostParams();
            // content is passed unchanged.
            params.put("content", content);
            sendComJsonCommitRequest("crm/mobile/announcement/saveshopannouncementv1?", params, callback);
        }
    }

    public static void saveShopNoticeSupplier(String content, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[] { content, callback }, null, changeQuickRedirect, true, 5672,
                new Class[] { String.class, JsonDataCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { content, callback }, null, changeQuickRedirect, true, 5672,
                    new Class[] { String.class, JsonDataCallback.class }, Void.TYPE);
        } else {
            RequestParams params = buildComPostParams();
            // Mirrors saveShopNotice with the supplier path.
            params.put("content", content);
            sendComJsonCommitRequest("crm/mobile/announcement/savesupplierannouncementv1?", params, callback);
        }
    }

    public static void searchDishesOrSku(String searchKey, int cur_page, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[] { searchKey, new Integer(cur_page), callback }, null,
                changeQuickRedirect, true, 5634, new Class[] { String.class, Integer.TYPE, JsonCallback.class },
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { searchKey, new Integer(cur_page), callback }, null,
                    changeQuickRedirect, true, 5634, new Class[] { String.class, Integer.TYPE, JsonCallback.class },
                    Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        // Search key and page go in the query parameters.
        getParams.put("cur_page", String.valueOf(cur_page));
        getParams.put("search_key", searchKey);

        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/marketing/mobile/searchdishorsku?";
        mOkHttpClient.sendRequest(url, getParams, postParams, callback, "searchDishedOrSku", true);
    }

    /**
     * 验证是否进行同主体变更确认
     */
    public static void sendContractConfirm(JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[] { callback }, null, changeQuickRedirect, true, 5723,
                new Class[] { JsonDataCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { callback }, null, changeQuickRedirect, true, 5723,
                    new Class[] { JsonDataCallback.class }, Void.TYPE);
            return;
        }
        // Only common post entries, on the COMMIT base.
        sendComJsonCommitRequest("crm/mobile/settlement/confirmchangesubjectv1?", buildComPostParams(), callback);
    }

    /**
     * 获取商家自助签到的店铺信息
     */
    public static void sendCheckShopInfo(JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[] { callback }, null, changeQuickRedirect, true, 5738,
                new Class[] { JsonCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { callback}, null, changeQuickRedirect, true, 5738,
                    new Class[] { JsonCallback.class}, Void.TYPE);
            return;
        }
        // Only common post entries, through the CRM helper.
        sendComJsonMobileUIRequest("crm/getselfcheckinshopinfo?", buildComPostParams(), callback);
    }

    /**
     * 发放安抚券，有店铺 id 时按店铺发放，否则按供应商发放
     */
    public static void sendComfortCoupon(String shopId, String supplierId, String wid, String commentId, String amount,
                                         String orderId, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[] { shopId, supplierId, wid, commentId, amount, orderId, callback }, null,
                changeQuickRedirect, true, 5651, new Class[] { String.class, String.class, String.class, String.class,
                        String.class, String.class, JsonDataCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { shopId, supplierId, wid, commentId, amount, orderId, callback },
                    null, changeQuickRedirect, true, 5651, new Class[] { String.class, String.class, String.class,
                            String.class, String.class, String.class, JsonDataCallback.class }, Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        RequestParams postParams = buildComPostParams();
        // Same shop-over-supplier choice as getUserReviewListRefactor.
        if (!TextUtils.isEmpty(shopId)) {
            postParams.put("shop_id", shopId);
        } else if (!TextUtils.isEmpty(supplierId)) {
            postParams.put("supplier_id", supplierId);
        }
        postParams.put("wid", wid);
        postParams.put("comment_id", commentId);
        // amount is sent as coupon_amount.
        postParams.put("coupon_amount", amount);
        postParams.put("order_id", orderId);

        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/shop/sendcomfortcouponv1?";
        // Passes false as the flag, unlike most direct calls here.
        mOkHttpClient.sendRequest(url, getParams, postParams, callback, "sendComfortCoupon", false);
    }

    /**
     * Shared write path: adds the common GET parameters, puts the getCOMMITEnv() base and a slash
     * in front of the path, so "crm/mobile/order/confirmorderv1?" becomes the COMMIT base plus
     * "/crm/mobile/order/confirmorderv1?", and sends with the four-argument sendRequest.
     */
    private static void sendComJsonCommitRequest(String path, RequestParams postParams, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[] { path, postParams, callback }, null, changeQuickRedirect, true, 5754,
                new Class[] { String.class, RequestParams.class, JsonDataCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { path, postParams, callback }, null, changeQuickRedirect, true,
                    5754, new Class[] { String.class, RequestParams.class, JsonDataCallback.class }, Void.TYPE);
        } else {
            RequestParams getParams = buildComGetParams();
            String url = PlatformEnvironmentManager.getInstance().getCOMMITEnv() + "/" + path;
            mOkHttpClient.sendRequest(url, getParams, postParams, callback);
        }
    }

    /**
     * Same as the COMMIT helper but with the getCRMEnv() base; it takes a JsonCallback, so
     * JsonDataCallback callers must be of that type too.
     */
    private static void sendComJsonMobileUIRequest(String path, RequestParams postParams, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[] { path, postParams, callback }, null, changeQuickRedirect, true, 5752,
                new Class[] { String.class, RequestParams.class, JsonCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { path, postParams, callback }, null, changeQuickRedirect, true,
                    5752, new Class[] { String.class, RequestParams.class, JsonCallback.class }, Void.TYPE);
        } else {
            RequestParams getParams = buildComGetParams();
            String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/" + path;
            mOkHttpClient.sendRequest(url, getParams, postParams, callback);
        }
    }

    /**
     * Overload that also passes a CacheControl, along with a null tag and a false flag.
     */
    private static void sendComJsonMobileUIRequest(String path, RequestParams postParams, JsonCallback callback,
            CacheControl cacheControl) {
        if (PatchProxy.isSupport(new Object[] { path, postParams, callback, cacheControl }, null, changeQuickRedirect,
                true, 5753, new Class[] { String.class, RequestParams.class, JsonCallback.class, CacheControl.class },
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { path, postParams, callback, cacheControl }, null,
                    changeQuickRedirect, true, 5753,
                    new Class[] { String.class, RequestParams.class, JsonCallback.class, CacheControl.class },
                    Void.TYPE);
            return;
        }
        RequestParams getParams = buildComGetParams();
        String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/" + path;
        mOkHttpClient.sendRequest(url, getParams, postParams, callback, null, false, cacheControl);
    }

    /**
     * 猜你想发券
     *
     * @param coupon_name         商家定向大红包名称
     * @param coupon_amount       商家定向大红包金额
     * @param coupon_limit        商家定向大红包使用门槛
     * @param coupon_num          商家定向大红包优惠券数量
     * @param coupon_days         商家定向大红包优惠券有效时间(day)
     * @param coupon_valid_start  商家定向大红包开始时间
     * @param coupon_valid_end    商家定向大红包结束时间
     * @param is_mutex            商家定向大红包是否互斥
     * @param is_all_shop         商家定向大红包是否全部门店（否，随便找几个门店）
     * @param shop_list           商家定向大红包门店列表
     */
    public static void sendGuestSeekCoupon(final String coupon_name, final String coupon_amount, final String coupon_limit,
                                           final String coupon_num, final String coupon_days, final String coupon_valid_start, final String coupon_valid_end,
                                           final String is_mutex, final String is_all_shop, final String shop_list, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{coupon_name, coupon_amount, coupon_limit, coupon_num, coupon_days, coupon_valid_start, coupon_valid_end,
                is_mutex, is_all_shop, shop_list, callback}, null, changeQuickRedirect, true, 5731, new Class[]{String.class, String.class, String.class,
                String.class, String.class, String.class, String.class, String.class, String.class, String.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{coupon_name, coupon_amount, coupon_limit, coupon_num, coupon_days, coupon_valid_start, coupon_valid_end,
                    is_mutex, is_all_shop, shop_list, callback}, null, changeQuickRedirect, true, 5731, new Class[]{String.class, String.class, String.class,
                    String.class, String.class, String.class, String.class, String.class, String.class, String.class, JsonCallback.class}, Void.TYPE);
        } else {
            RequestParams postParams = buildComPostParams();
            postParams.put("coupon_name", coupon_name);
            postParams.put("coupon_amount", coupon_amount);
            // coupon_limit is sent as coupon_use_limit, coupon_num as coupon_send_num and
            // coupon_days as coupon_valid_days.
            postParams.put("coupon_use_limit", coupon_limit);
            postParams.put("coupon_send_num", coupon_num);
            postParams.put("coupon_valid_days", coupon_days);
            postParams.put("coupon_valid_start", coupon_valid_start);
            postParams.put("coupon_valid_end", coupon_valid_end);
            postParams.put("is_mutex", is_mutex);
            postParams.put("is_all_shop", is_all_shop);
            postParams.put("shop_list", shop_list);
            sendComJsonMobileUIRequest("marketing?qt=sendcouponpost&", postParams, callback);
        }
    }

    /**
     * 猜你想意见反馈
     * @param type 反馈标签
     */
    public static void sendGuestSeekFeedBack(final String type, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{type, callback}, null, changeQuickRedirect, true, 5733, new Class[]{String.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type, callback}, null, changeQuickRedirect, true, 5733, new Class[]{String.class, JsonCallback.class}, Void.TYPE);
        } else {
            RequestParams postParams = buildComPostParams();
            // type is the only added field.
            postParams.put("type", type);
            sendComJsonMobileUIRequest("marketing?qt=guestseekfeedback&", postParams, callback);
        }
    }

    public static void sendMeal(String orderId, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{orderId, callback}, null, changeQuickRedirect, true, 5658, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderId, callback}, null, changeQuickRedirect, true, 5658, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
        } else {
            RequestParams postParams = buildComPostParams();
            postParams.put("order_id", orderId);
            // dishes_status is fixed to 1.
            postParams.put("dishes_status", "1");
            sendComJsonCommitRequest("crm/mobile/order/setdishstatusv1?", postParams, callback);
        }
    }

    public static void sendMessageNoticeFeedBack(String message_type, String message_strategy_type, String close, String left, String right, String middle, String subcontent, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{message_type, message_strategy_type, close, left, right, middle, subcontent, callback}, null, changeQuickRedirect, true, 5740, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message_type, message_strategy_type, close, left, right, middle, subcontent, callback}, null, changeQuickRedirect, true, 5740, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, JsonCallback.class}, Void.TYPE);
        } else {
            RequestParams postParams = buildComPostParams();
            // Each value is passed as given, null included.
            postParams.put("message_type", message_type);
            postParams.put("message_strategy_type", message_strategy_type);
            postParams.put("close", close);
            postParams.put("left", left);
            postParams.put("right", right);
            postParams.put("middle", middle);
            postParams.put("subcontent", subcontent);
            sendComJsonMobileUIRequest("crm/messagedialoguestatistic?", postParams, callback);
        }
    }

    public static void sendOpenShop(JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, 5737, new Class[]{JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, 5737, new Class[]{JsonCallback.class}, Void.TYPE);
        } else {
            RequestParams postParams = buildComPostParams();
            // Only common entries, through the CRM helper.
            sendComJsonMobileUIRequest("crm/selfonlineshop?", postParams, callback);
        }
    }

    public static void sendWebviewRequset(Request.Builder builder, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{builder, callback}, null, changeQuickRedirect, true, 5578, new Class[]{Request.Builder.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{builder, callback}, null, changeQuickRedirect, true, 5578, new Class[]{Request.Builder.class, JsonCallback.class}, Void.TYPE);
        } else if (!NetworkUtils.isNetworkAvailable(DuApp.getAppContext())) {
            callback.onCallFailure(null, null);
        } else {
            // Cookies are refreshed in the store before the body is sent, so the jar can attach
            // them.
            syncWMUssCookie();
            mOkHttpClient.sendRequestBody(builder, callback, null, false);
        }
    }

    public static void setDeliveryReview(String orderId, String score, String totalScore,
                                         String content, String label, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{orderId, score, totalScore, content, label, callback}, null, changeQuickRedirect, true, 5648, new Class[]{String.class, String.class, String.class, String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderId, score, totalScore, content, label, callback}, null, changeQuickRedirect, true, 5648, new Class[]{String.class, String.class, String.class, String.class, String.class, JsonDataCallback.class}, Void.TYPE);
        } else {
            RequestParams postParams = buildComPostParams();
            // orderId goes under the key orderid.
            postParams.put("orderid", orderId);
            // The caller passes the shop id second and the rating third, so score goes as shop_id
            // and totalScore as score.
            postParams.put("shop_id", score);
            postParams.put("score", totalScore);
            postParams.put("content", content);
            // label is sent as choice.
            postParams.put("choice", label);
            sendComJsonCommitRequest("crm/mobile/shop/setdeliveryreviewv1?", postParams, callback);
        }
    }

    public static void setFeedDislike(String wid, String state, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{wid, state, callback}, null, changeQuickRedirect, true, 5727, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wid, state, callback}, null, changeQuickRedirect, true, 5727, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE);
        } else {
            RequestParams postParams = buildComPostParams();
            // setFeedTop posts the same two keys to a different path.
            postParams.put("feed_stat_id", wid);
            postParams.put("operation", state);
            sendComJsonMobileUIRequest("crm/mobile/shop/setfeeddislikev1?", postParams, callback);
        }
    }

    /**
     * @param wid     动态统计ID
     * @param state   置顶、取消置顶
     * @param callback
     */
    public static void setFeedTop(String wid, String state, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{wid, state, callback}, null, changeQuickRedirect, true, 5726, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wid, state, callback}, null, changeQuickRedirect, true, 5726, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE);
        } else {
            RequestParams postParams = buildComPostParams();
            // Same keys as setFeedDislike.
            postParams.put("feed_stat_id", wid);
            postParams.put("operation", state);
            sendComJsonMobileUIRequest("crm/mobile/shop/setfeedtopv1?", postParams, callback);
        }
    }

    public static void setMockList(String add, String remove, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{add, remove, callback}, null, changeQuickRedirect, true, 5756, new Class[]{String.class, String.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{add, remove, callback}, null, changeQuickRedirect, true, 5756, new Class[]{String.class, String.class, JsonCallback.class}, Void.TYPE);
        } else {
            RequestParams postParams = buildComPostParams();
            RequestParams getParams = buildComGetParams();
            // The device id is sent as uuid.
            postParams.put("uuid", DeviceInfo.getInstance(DuApp.getAppContext()).getDeviceId());
            StringBuilder sb = new StringBuilder();
            // add takes priority: "a" gives "mock=a&unmock=&"; only remove "b" gives
            // "mock=&unmock=b&"; both empty add nothing.
            if (!TextUtils.isEmpty(add)) {
                sb.append("mock=" + add);
                sb.append("&unmock=&");
            } else if (!TextUtils.isEmpty(remove)) {
                sb.append("mock=&unmock=" + remove + "&");
            }
            // Appended straight after the base's trailing question mark, with no encoding of add
            // or remove.
            String url = "http://203.0.113.10:8686/MockServer/servlet/SetDBMockList?" + sb.toString();
            mOkHttpClient.sendRequest(url, getParams, postParams, callback);
        }
    }

    /**
     * 商家消息置为全部已读
     *
     * @param requestCallback
     */
    public static void setMsgOneKeyReaded(JsonCallback requestCallback) {
        if (PatchProxy.isSupport(new Object[]{requestCallback}, null, changeQuickRedirect, true, 5694, new Class[]{JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCallback}, null, changeQuickRedirect, true, 5694, new Class[]{JsonCallback.class}, Void.TYPE);
        } else {
            RequestParams getParams = buildComGetParams();
            RequestParams postParams = buildComPostParams();
            // Only common parameters, on the CRM base.
            String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/main/shopmessageallread?";
            mOkHttpClient.sendRequest(url, getParams, postParams, requestCallback, "setMsgOneKeyReaded", true);
        }
    }

    /**
     * 商品管理商品下架
     *
     * @param wid
     * @param sku_id
     * @param callback
     */
    public static void shelfOffCommodity(String wid, String sku_id, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{wid, sku_id, callback}, null, changeQuickRedirect, true, 5710, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wid, sku_id, callback}, null, changeQuickRedirect, true, 5710, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE);
        } else {
            RequestParams postParams = buildComPostParams();
            // wid and sku_id go through the COMMIT helper.
            postParams.put("wid", wid);
            postParams.put("sku_id", sku_id);
            sendComJsonCommitRequest("commodity/na/disableskuv1?", postParams, callback);
        }
    }

    /**
     * 商品管理商品上架
     *
     * @param wid
     * @param sku_id
     * @param callback
     */
    public static void shelfOnCommodity(String wid, String sku_id, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{wid, sku_id, callback}, null, changeQuickRedirect, true, 5709, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wid, sku_id, callback}, null, changeQuickRedirect, true, 5709, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE);
        } else {
            RequestParams postParams = buildComPostParams();
            // Mirrors shelfOffCommodity with the enable path.
            postParams.put("wid", wid);
            postParams.put("sku_id", sku_id);
            sendComJsonCommitRequest("commodity/na/enableskuv1?", postParams, callback);
        }
    }

    /**
     * 店铺信息初始化接口
     *
     * @param requestCallback
     */
    public static void shopInit(JsonDataCallback requestCallback) {
        if (PatchProxy.isSupport(new Object[]{requestCallback}, null, changeQuickRedirect, true, 5583, new Class[]{JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCallback}, null, changeQuickRedirect, true, 5583, new Class[]{JsonDataCallback.class}, Void.TYPE);
        } else {
            RequestParams postParams = buildComPostParams();
            // Uses the CacheControl overload so the shop state is not served from a stored
            // response.
            sendComJsonMobileUIRequest("crm/mobile/shop/shopinitv1?", postParams, requestCallback, new CacheControl
                    .Builder()
                    .noCache()
                    .build());
        }
    }

    public static void sortDishCategory(String ranks, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{ranks, callback}, null, changeQuickRedirect, true, 5681, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ranks, callback}, null, changeQuickRedirect, true, 5681, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
        } else {
            RequestParams postParams = buildComPostParams();
            // ranks is passed as the caller's string.
            postParams.put("ranks", ranks);
            sendComJsonCommitRequest("crm/mobile/dish/rankdishcategoryv1?", postParams, callback);
        }
    }

    public static void sortDishMenuCategory(String id, String ranks, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{id, ranks, callback}, null, changeQuickRedirect, true, 5689, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id, ranks, callback}, null, changeQuickRedirect, true, 5689, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE);
        } else {
            RequestParams postParams = buildComPostParams();
            // id and ranks go through the COMMIT helper.
            postParams.put("id", id);
            postParams.put("ranks", ranks);
            sendComJsonCommitRequest("crm/mobile/dish/rankdishv1?", postParams, callback);
        }
    }

    /**
     * 重启菜品
     *
     * @param dishId
     * @param requestCallback
     */
    public static void startDish(String dishId, JsonDataCallback requestCallback) {
        if (PatchProxy.isSupport(new Object[]{dishId, requestCallback}, null, changeQuickRedirect, true, 5685, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dishId, requestCallback}, null, changeQuickRedirect, true, 5685, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
        } else {
            RequestParams postParams = buildComPostParams();
            // dish_id goes through the COMMIT helper.
            postParams.put("dish_id", dishId);
            sendComJsonCommitRequest("crm/mobile/dish/recoverleftnumv1?", postParams, requestCallback);
        }
    }

    public static void stopSellDish(String activityId, String targetId, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{activityId, targetId, callback}, null, changeQuickRedirect, true, 5610, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activityId, targetId, callback}, null, changeQuickRedirect, true, 5610, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE);
        } else {
            RequestParams getParams = buildComGetParams();
            RequestParams postParams = buildComPostParams();
            postParams.put("dish_act_id", activityId);
            postParams.put("dish_id", targetId);
            // Same stopdish path as cancelSellDish.
            String url = PlatformEnvironmentManager.getInstance().getCOMMITEnv() + "/marketing/mobile/stopdish?";
            mOkHttpClient.sendRequest(url, getParams, postParams, callback, "stopSellDish", true);
        }
    }

    public static void syncCookie(String userName) {
        if (PatchProxy.isSupport(new Object[]{userName}, null, changeQuickRedirect, true, 5577, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{userName}, null, changeQuickRedirect, true, 5577, new Class[]{String.class}, Void.TYPE);
        } else {
            List<Cookie> cookies = new ArrayList<>();

            // Null tokens become empty strings, since Cookie.Builder rejects null.
            String WMUSS = PassManager.getInstance().getWMUss();
            if (WMUSS == null) WMUSS = "";
            Cookie ussCookie = new Cookie.Builder().domain("ele.me").path("/").name("WMUSS").value(WMUSS).build();

            Cookie ussCookieOnline = new Cookie.Builder().domain("wm-test.example").path("/").name("WMUSS").value(WMUSS)
                    .build();

            String WMPTOKEN = PassManager.getInstance().getWMPtoken();
            if (WMPTOKEN == null) WMPTOKEN = "";
            // The WMPTOKEN domain comes from PlatformEnvironmentManager.URL_PASS_SDK.
            Cookie ptokenCookie = new Cookie.Builder()
                    .domain(PlatformEnvironmentManager.URL_PASS_SDK).path("/").name("WMPTOKEN").value(WMPTOKEN).build();
            Cookie ptokenCookieOnline = new Cookie.Builder()
                    .domain("wm-test.example").path("/").name("WMPTOKEN").value(WMPTOKEN).build();

            String WMSTOKEN = PassManager.getInstance().getSToken("crm");
            if (WMSTOKEN == null) WMSTOKEN = "";
            // The crm service token goes to both the CRM and COMMIT hosts, so both bases must
            // parse as URLs.
            Cookie crmCookie = new Cookie.Builder()
                    .domain(HttpUrl.parse(PlatformEnvironmentManager.getInstance().getCRMEnv()).host()).path("/").name("WMSTOKEN").value(WMSTOKEN).build();
            Cookie commitCookie = new Cookie.Builder()
                    .domain(HttpUrl.parse(PlatformEnvironmentManager.getInstance().getCOMMITEnv()).host()).path("/").name("WMSTOKEN").value(WMSTOKEN).build();

            // Six cookies in all; their order only sets the order they are written.
            cookies.add(ussCookie);
            cookies.add(ptokenCookie);
            cookies.add(crmCookie);
            cookies.add(commitCookie);
            cookies.add(ussCookieOnline);
            cookies.add(ptokenCookieOnline);
            // Push the login cookies into the WebView cookie jar
            if (!TextUtils.isEmpty(userName)) {
                if (cookies.size() > 0) {
                    CookieManager userCookieManager = CookieManager.getInstance();
                    for (int i = 0; i < cookies.size(); i++) {
                        Cookie cookie = cookies.get(i);
                        String cookieStr = cookie.name() + "=" + cookie.value() + ";domain=" + cookie.domain()
                                + ";path=/";
                        // Each cookie becomes a string such as WMUSS=value;domain=d;path=/ set for
                        // its own domain.
                        userCookieManager.setCookie(cookie.domain(), cookieStr);
                    }
                    // createInstance comes before getInstance, which needs an instance to exist;
                    // sync then flushes the WebView cookies.
                    CookieSyncManager.createInstance(DuApp.getAppContext());
                    CookieSyncManager.getInstance().sync();

                }
            }
        }
    }

    private static void syncWMUssCookie() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5781, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5781, new Class[0], Void.TYPE);
            return;
        }

        String WMUSS = PassManager.getInstance().getWMUss();
        if (WMUSS == null) {
            WMUSS = "";
        }
        // Same WMUSS, WMPTOKEN and CRM WMSTOKEN cookies syncCookie builds, but written to the
        // OkHttp store.
        Cookie ussCookie = new Cookie.Builder().domain("ele.me").path("/").name("WMUSS").value(WMUSS).build();
        String WMPTOKEN = PassManager.getInstance().getWMPtoken();
        if (WMPTOKEN == null) {
            WMPTOKEN = "";
        }
        Cookie ptokenCookie = new Cookie.Builder()
                .domain(PlatformEnvironmentManager.URL_PASS_SDK).path("/").name("WMPTOKEN").value(WMPTOKEN).build();
        String WMSTOKEN = PassManager.getInstance().getSToken("crm");
        if (WMSTOKEN == null) {
            WMSTOKEN = "";
        }
        Cookie crmCookie = new Cookie.Builder()
                .domain(HttpUrl.parse(PlatformEnvironmentManager.getInstance().getCRMEnv()).host()).path("/").name("WMSTOKEN").value(WMSTOKEN).build();

        // Adds client-type and version cookies; getAppVersionName returns a non-null string as its
        // Cookie value.
        Cookie source = new Cookie.Builder()
                .domain("ele.me").path("/").name("source").value("shopkeeper-android").build();
        Cookie version = new Cookie.Builder()
                .domain("ele.me").path("/").name("version").value(getAppVersionName(DuApp.getAppContext())).build();

        // Written into the store before sendWebviewRequset sends its body.
        mCookieStore.add(ussCookie);
        mCookieStore.add(crmCookie);
        mCookieStore.add(ptokenCookie);
        mCookieStore.add(source);
        mCookieStore.add(version);
    }

    public static void updateBookDay(String is_pre, String max_pre, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{is_pre, max_pre, callback}, null, changeQuickRedirect, true, 5662, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{is_pre, max_pre, callback}, null, changeQuickRedirect, true, 5662, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE);
        } else {
            RequestParams postParams = buildComPostParams();
            // is_pre is sent as advance_need_orderday and max_pre as advance_orderday.
            postParams.put("advance_need_orderday", is_pre);
            postParams.put("advance_orderday", max_pre);
            sendComJsonMobileUIRequest("crm/mobile/shop/updateshopv1?", postParams, callback);
        }
    }

    /**
     * @param wid
     * @param id      评论ID
     * @param state   置顶、取消置顶
     * @param callback
     */
    public static void updateCommentTopStatus(String wid, String id, String state, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{wid, id, state, callback}, null, changeQuickRedirect, true, 5652, new Class[]{String.class, String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wid, id, state, callback}, null, changeQuickRedirect, true, 5652, new Class[]{String.class, String.class, String.class, JsonDataCallback.class}, Void.TYPE);
        } else {
            RequestParams getParams = buildComGetParams();
            RequestParams postParams = buildComPostParams();
            // state is sent as status, with comment_id and wid.
            postParams.put("wid", wid);
            postParams.put("comment_id", id);
            postParams.put("status", state);
            String url = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/mobile/shop/updatecommenttopstatusv1?";
            mOkHttpClient.sendRequest(url, getParams, postParams, callback, "updateCommentTopStatus", true);
        }
    }

    /**
     * 商品管理更新选中商品的信息
     *
     * @param commodity  商品修改选中项
     * @param callback
     */
    public static void updateCommodity(Commodity commodity, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{commodity, callback}, null, changeQuickRedirect, true, 5719, new Class[]{Commodity.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{commodity, callback}, null, changeQuickRedirect, true, 5719, new Class[]{Commodity.class, JsonDataCallback.class}, Void.TYPE);
        } else {
            RequestParams postParams = buildComPostParams();
            // Same JSON parameters shape as addCommodity.
            postParams.put("parameters", Util.obj2json(commodity));
            sendComJsonCommitRequest("commodity/na/updateskupostv1?", postParams, callback);
        }
    }

    public static void uploadImageDish(File pictureFile, JsonCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{pictureFile, jsonCallback}, null, changeQuickRedirect, true, 5637, new Class[]{File.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pictureFile, jsonCallback}, null, changeQuickRedirect, true, 5637, new Class[]{File.class, JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams comgparams = buildComGetParams();
        RequestParams compmarams = buildComPostParams();
        // The file goes into the post body; COMMIT base.
        compmarams.put("file", pictureFile);
        String requestUrl = PlatformEnvironmentManager.getInstance().getCOMMITEnv() + "/crm?qt=upload&";
        mOkHttpClient.sendRequest(requestUrl, comgparams, compmarams, jsonCallback);
    }

    public static void uploadImageCommodity(File pictureFile, JsonCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{pictureFile, jsonCallback}, null, changeQuickRedirect, true, 5638, new Class[]{File.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pictureFile, jsonCallback}, null, changeQuickRedirect, true, 5638, new Class[]{File.class, JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams comgparams = buildComGetParams();
        RequestParams compmarams = buildComPostParams();
        // Same as uploadImageDish with the commodity upload path.
        compmarams.put("file", pictureFile);
        String requestUrl = PlatformEnvironmentManager.getInstance().getCOMMITEnv() + "/crm?qt=uploadpic&__c=commodity&";
        mOkHttpClient.sendRequest(requestUrl, comgparams, compmarams, jsonCallback);
    }

    public static void uploadStatistic(LoginListInfo info, JsonDataCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{info, jsonCallback}, null, changeQuickRedirect, true, 5644, new Class[]{LoginListInfo.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{info, jsonCallback}, null, changeQuickRedirect, true, 5644, new Class[]{LoginListInfo.class, JsonDataCallback.class}, Void.TYPE);
        } else if (info != null) {
            RequestParams gparams = buildComPostParams();
            gparams.put("start_time", info.startTime);
            gparams.put("end_time", info.endTime);
            gparams.put("printer_driver", info.printDriver);
            // The login list is sent as JSON from getLoginListJson.
            gparams.put("login_detail", info.getLoginListJson());
            sendComJsonCommitRequest("crm/mobile/common/clientinfov1?", gparams, jsonCallback);
        }
    }

    public static void uploadSuggestion(String type, String desctext, String imageurl, String shop_phone, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{type, desctext, imageurl, shop_phone, callback}, null, changeQuickRedirect, true, 5646, new Class[]{String.class, String.class, String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type, desctext, imageurl, shop_phone, callback}, null, changeQuickRedirect, true, 5646, new Class[]{String.class, String.class, String.class, String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams gparams = buildComPostParams();
        // Four fields, through the COMMIT helper.
        gparams.put("type", type);
        gparams.put("desctext", desctext);
        gparams.put("imageurl", imageurl);
        gparams.put("shop_phone", shop_phone);
        sendComJsonCommitRequest("crm/mobile/shop/shopuserfeedbackv1?", gparams, callback);
    }

    public static void uploadSuggestion(String type, String type_sub, String desctext, String imageurl, String shop_phone, String complain_wm_name, String complain_wm_phone, String app_ver, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{type, type_sub, desctext, imageurl, shop_phone, complain_wm_name, complain_wm_phone, app_ver, callback}, null, changeQuickRedirect, true, 5645, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type, type_sub, desctext, imageurl, shop_phone, complain_wm_name, complain_wm_phone, app_ver, callback}, null, changeQuickRedirect, true, 5645, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams gparams = buildComPostParams();
        // Same endpoint as the shorter overload, with complaint and version fields added.
        gparams.put("type", type);
        gparams.put("desctext", desctext);
        gparams.put("imageurl", imageurl);
        gparams.put("shop_phone", shop_phone);
        gparams.put("complain_wm_name", complain_wm_name);
        gparams.put("complain_wm_phone", complain_wm_phone);
        gparams.put("app_ver", app_ver);
        gparams.put("type_sub", type_sub);
        sendComJsonCommitRequest("crm/mobile/shop/shopuserfeedbackv1?", gparams, callback);
    }

    public static void uploadYeyingInfo(JsonCallback jsoncallback) {
        if (PatchProxy.isSupport(new Object[]{jsoncallback}, null, changeQuickRedirect, true, 5642, new Class[]{JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsoncallback}, null, changeQuickRedirect, true, 5642, new Class[]{JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams comparams = buildComGetParams();
        RequestParams compmarams = buildComPostParams();
        // The operator name from getProviderName, possibly empty, goes in the query parameters.
        comparams.put("operator", getProviderName());
        String requestUrl = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/crm/main/accesslogpost?";
        mOkHttpClient.sendRequest(requestUrl, comparams, compmarams, jsoncallback, "uploadYeyingInfo", true);
    }

    public static void uploadShopInfoStatus(String status, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{status, callback}, null, changeQuickRedirect, true, 5659, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{status, callback}, null, changeQuickRedirect, true, 5659, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams gparams = buildComPostParams();
        // status goes through the COMMIT helper.
        gparams.put("status", status);
        sendComJsonCommitRequest("crm/mobile/shop/modifyshopstatusv1?", gparams, callback);
    }

    public static void updateShopOrderTime(String is_open_dispatch_time, String dispatch_time, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{is_open_dispatch_time, dispatch_time, callback}, null, changeQuickRedirect, true, 5661, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{is_open_dispatch_time, dispatch_time, callback}, null, changeQuickRedirect, true, 5661, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams gparams = buildComPostParams();
        // is_open_dispatch_time is sent as takeout_open_time and dispatch_time as
        // takeout_dispatch_time.
        gparams.put("takeout_open_time", is_open_dispatch_time);
        gparams.put("takeout_dispatch_time", dispatch_time);
        sendComJsonMobileUIRequest("crm/mobile/shop/updateshopv1?", gparams, callback);
    }

    public static void updateShopBusinessTime(String is_dispatch_advance_time, String dispatch_advance_time, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{is_dispatch_advance_time, dispatch_advance_time, callback}, null, changeQuickRedirect, true, 5660, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{is_dispatch_advance_time, dispatch_advance_time, callback}, null, changeQuickRedirect, true, 5660, new Class[]{String.class, String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams gparams = buildComPostParams();
        // The callers pass the dispatch times first and the order times second.
        gparams.put("takeout_dispatch_time", is_dispatch_advance_time);
        gparams.put("takeout_open_time", dispatch_advance_time);
        // Through the CRM helper to updateshopv1, the path the other shop setters share.
        sendComJsonMobileUIRequest("crm/mobile/shop/updateshopv1?", gparams, callback);
    }

    public static void updateShopBusinessPhoneTime(String takeout_phone_time, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{takeout_phone_time, callback}, null, changeQuickRedirect, true, 5664, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{takeout_phone_time, callback}, null, changeQuickRedirect, true, 5664, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams gparams = buildComPostParams();
        // takeout_phone_time is sent as takeout_phone.
        gparams.put("takeout_phone", takeout_phone_time);
        sendComJsonMobileUIRequest("crm/mobile/shop/updateshopv1?", gparams, callback);
    }

    public static void updateShopBusinessIvrPhone(String ivr_phone, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{ivr_phone, callback}, null, changeQuickRedirect, true, 5665, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ivr_phone, callback}, null, changeQuickRedirect, true, 5665, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams gparams = buildComPostParams();
        // ivr_phone goes through the CRM helper.
        gparams.put("ivr_phone", ivr_phone);
        sendComJsonMobileUIRequest("crm/mobile/shop/updateshopv1?", gparams, callback);
    }

    public static void updateShopBusinessAdvanceTime(String advance_time, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{advance_time, callback}, null, changeQuickRedirect, true, 5663, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{advance_time, callback}, null, changeQuickRedirect, true, 5663, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams gparams = buildComPostParams();
        // advance_time is sent as advance_order_time.
        gparams.put("advance_order_time", advance_time);
        sendComJsonMobileUIRequest("crm/mobile/shop/updateshopv1?", gparams, callback);
    }

    public static void updateNonBusinessBooking(String non_businesshours_booking, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{non_businesshours_booking, callback}, null, changeQuickRedirect, true, 5624, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{non_businesshours_booking, callback}, null, changeQuickRedirect, true, 5624, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams comparams = buildComGetParams();
        RequestParams compmarams = buildComPostParams();
        compmarams.put("non_businesshours_booking", non_businesshours_booking);
        // Same updateshopv1 path, but on the COMMIT base directly.
        String requestUrl = PlatformEnvironmentManager.getInstance().getCOMMITEnv() + "/crm/mobile/shop/updateshopv1?";
        mOkHttpClient.sendRequest(requestUrl, comparams, compmarams, callback, "updateNonBusinessBooking", true);
    }

    public static void updateSupportHeka(String is_support_card, JsonDataCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{is_support_card, jsonCallback}, null, changeQuickRedirect, true, 5626, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{is_support_card, jsonCallback}, null, changeQuickRedirect, true, 5626, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams comparams = buildComGetParams();
        RequestParams compmarams = buildComPostParams();
        // COMMIT base with the updateMealFee tag.
        compmarams.put("is_support_card", is_support_card);
        String requestUrl = PlatformEnvironmentManager.getInstance().getCOMMITEnv() + "/crm/mobile/shop/updateshopv1?";
        mOkHttpClient.sendRequest(requestUrl, comparams, compmarams, jsonCallback, "updateMealFee", true);
    }

    public static void updateMealFee(String takeout_box_price, JsonDataCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{takeout_box_price, jsonCallback}, null, changeQuickRedirect, true, 5625, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{takeout_box_price, jsonCallback}, null, changeQuickRedirect, true, 5625, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams comparams = buildComGetParams();
        RequestParams compmarams = buildComPostParams();
        // box price goes to updateshopv1 on the COMMIT base.
        compmarams.put("takeout_box_price", takeout_box_price);
        String requestUrl = PlatformEnvironmentManager.getInstance().getCOMMITEnv() + "/crm/mobile/shop/updateshopv1?";
        mOkHttpClient.sendRequest(requestUrl, comparams, compmarams, jsonCallback, "updateMealFee", true);
    }

    public static void updateDish(Dish dish, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{dish, callback}, null, changeQuickRedirect, true, 5674, new Class[]{Dish.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dish, callback}, null, changeQuickRedirect, true, 5674, new Class[]{Dish.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams gparams = buildComPostParams();
        // post_data is left out when dish is null, and the request is still sent.
        if (dish != null) {
            gparams.put("post_data", Util.obj2json(dish));
        }
        sendComJsonCommitRequest("crm/mobile/dish/updatesingledishpostv1?", gparams, callback);
    }

    public static void uploadDish(Dish dish, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{dish, callback}, null, changeQuickRedirect, true, 5673, new Class[]{Dish.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dish, callback}, null, changeQuickRedirect, true, 5673, new Class[]{Dish.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams gparams = buildComPostParams();
        // Same null handling as updateDish for the add path.
        if (dish != null) {
            gparams.put("post_data", Util.obj2json(dish));
        }
        sendComJsonCommitRequest("crm/mobile/dish/addsingledishpostv1?", gparams, callback);
    }

    public static void updateScope(DeliveryRegion.Distribution distribution, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{distribution, callback}, null, changeQuickRedirect, true, 5741, new Class[]{DeliveryRegion.Distribution.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{distribution, callback}, null, changeQuickRedirect, true, 5741, new Class[]{DeliveryRegion.Distribution.class, JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams compmarams = buildComPostParams();
        // Same parameter set as addScope; a null distribution throws here.
        compmarams.put("deliver_region_id", distribution.deliver_region_id);
        compmarams.put("name", distribution.name);
        compmarams.put("expect_deliver_regions", Util.obj2json(distribution.expect_deliver_regions));
        compmarams.put("takeout_cost", distribution.takeout_cost);
        compmarams.put("takeout_average_time", distribution.takeout_average_time);
        compmarams.put("takeout_buy_x_free", distribution.takeout_buy_x_free);
        compmarams.put("takeout_start_price", distribution.takeout_start_price);
        sendComJsonMobileUIRequest("crm/mobile/shop/updatedeliverregionv1?", compmarams, callback);
    }

    public static void updateIsAutoreceive(String auto_confirm_order, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{auto_confirm_order, callback}, null, changeQuickRedirect, true, 5666, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{auto_confirm_order, callback}, null, changeQuickRedirect, true, 5666, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams compmarams = buildComPostParams();
        // auto_confirm_order is passed as the caller's string.
        compmarams.put("auto_confirm_order", auto_confirm_order);
        sendComJsonMobileUIRequest("crm/mobile/shop/updateshopv1?", compmarams, callback);
    }

    public static void updateShopPhone(String takeoutAlternatePhone, JsonDataCallback callback) {
        if (PatchProxy.isSupport(new Object[]{takeoutAlternatePhone, callback}, null, changeQuickRedirect, true, 5667, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{takeoutAlternatePhone, callback}, null, changeQuickRedirect, true, 5667, new Class[]{String.class, JsonDataCallback.class}, Void.TYPE);
            return;
        }
        RequestParams compmarams = buildComPostParams();
        // Sent as takeout_alternate_phone.
        compmarams.put("takeout_alternate_phone", takeoutAlternatePhone);
        sendComJsonMobileUIRequest("crm/mobile/shop/updateshopv1?", compmarams, callback);
    }

    public static void uploadNetDiagnose(File file, JsonCallback jCallback) {
        if (PatchProxy.isSupport(new Object[]{file, jCallback}, null, changeQuickRedirect, true, 5775, new Class[]{File.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{file, jCallback}, null, changeQuickRedirect, true, 5775, new Class[]{File.class, JsonCallback.class}, Void.TYPE);
            return;
        }
        // A bare RequestParams, so no CheatInfoManager entries are sent.
        RequestParams compmarams = new RequestParams();
        compmarams.put("file", file);
        // Absolute URL with null query parameters, so no environment base or common GET keys are
        // added.
        mOkHttpClient.sendRequest("http://apmlog.vendor.example/apm/na/v1/networkreportbatch?", null, compmarams, jCallback);
    }

    public static void uploadProtoLog(File file, JsonCallback jCallback) {
        if (PatchProxy.isSupport(new Object[]{file, jCallback}, null, changeQuickRedirect, true, 5776, new Class[]{File.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{file, jCallback}, null, changeQuickRedirect, true, 5776, new Class[]{File.class, JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams compmarams = new RequestParams();
        // The file goes in a bare post body, while the query uses the common GET set.
        compmarams.put("file", file);
        RequestParams comparams = buildComGetParams();
        String requestUrl = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/data/main/logupload?";
        mOkHttpClient.sendRequest(requestUrl, comparams, compmarams, jCallback);
    }

    public static void uploadNetTraficProtoLog(File file, JsonCallback jCallback) {
        if (PatchProxy.isSupport(new Object[]{file, jCallback}, null, changeQuickRedirect, true, 5777, new Class[]{File.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{file, jCallback}, null, changeQuickRedirect, true, 5777, new Class[]{File.class, JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams compmarams = new RequestParams();
        // Same shape as uploadProtoLog with the networklog path.
        compmarams.put("file", file);
        RequestParams comparams = buildComGetParams();
        String requestUrl = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/data/main/networklog?";
        mOkHttpClient.sendRequest(requestUrl, comparams, compmarams, jCallback);
    }

    public static void uploadPushLog(String mid, String msg_id, int logtype, JsonCallback jCallback) {
        if (PatchProxy.isSupport(new Object[]{mid, msg_id, new Integer(logtype), jCallback}, null, changeQuickRedirect, true, 5778, new Class[]{String.class, String.class, Integer.TYPE, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mid, msg_id, new Integer(logtype), jCallback}, null, changeQuickRedirect, true, 5778, new Class[]{String.class, String.class, Integer.TYPE, JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams compmarams = new RequestParams();
        RequestParams comparams = buildComGetParams();
        // logtype becomes a decimal string.
        compmarams.put("mid", mid);
        compmarams.put("msg_id", msg_id);
        compmarams.put("logtype", String.valueOf(logtype));
        String requestUrl = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/data/main/pushlog?";
        mOkHttpClient.sendRequest(requestUrl, comparams, compmarams, jCallback);
    }

    public static void uploadStatOnline(RequestParams compmarams, JsonCallback jCallback) {
        if (PatchProxy.isSupport(new Object[]{compmarams, jCallback}, null, changeQuickRedirect, true, 5773, new Class[]{RequestParams.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{compmarams, jCallback}, null, changeQuickRedirect, true, 5773, new Class[]{RequestParams.class, JsonCallback.class}, Void.TYPE);
            return;
        }
        // Only builds the common post params; no request is sent.
        buildComPostParams();
    }

    public static void uploadStatOffline(File file, JsonCallback jCallback) {
        if (PatchProxy.isSupport(new Object[]{file, jCallback}, null, changeQuickRedirect, true, 5774, new Class[]{File.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{file, jCallback}, null, changeQuickRedirect, true, 5774, new Class[]{File.class, JsonCallback.class}, Void.TYPE);
            return;
        }
        RequestParams comparams = buildComGetParams();
        RequestParams compmarams = buildComPostParams();
        // The file is sent on the COMMIT base along with the common post entries.
        compmarams.put("file", file);
        String requestUrl = PlatformEnvironmentManager.getInstance().getCOMMITEnv() + "/data/main/offlinecollect?";
        mOkHttpClient.sendRequest(requestUrl, comparams, compmarams, jCallback);
    }

    public static void updateSwitches(JsonCallback jCallback) {
        if (PatchProxy.isSupport(new Object[]{jCallback}, null, changeQuickRedirect, true, 5779, new Class[]{JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jCallback}, null, changeQuickRedirect, true, 5779, new Class[]{JsonCallback.class}, Void.TYPE);
            return;
        }
        // An empty post body; only the common query keys are sent.
        RequestParams compmarams = new RequestParams();
        RequestParams comparams = buildComGetParams();
        String requestUrl = PlatformEnvironmentManager.getInstance().getCRMEnv() + "/data/main/upload?";
        mOkHttpClient.sendRequest(requestUrl, comparams, compmarams, jCallback);
    }
}
