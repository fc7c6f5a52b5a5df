/*
 * Gathers the app's shared constants in one class: build-time boolean flags, key and name strings,
 * integer request, ticket and Bluetooth codes, and a long run of event id and label strings, many
 * in Chinese. It ends with two static checks that compare the running device's Build.BRAND and
 * Build.MODEL against fixed literals. The only mutable state is changeQuickRedirect and the block
 * of public static Strings declared without final. Every other field is a constant variable, whose
 * value Java copies into each class that reads it when that class is compiled. Both device checks
 * first ask the Robust PatchProxy whether a patch replaces them, and return the patched answer if
 * so. No call order is needed, and the class does no setup beyond its field assignments.
 */
package com.baidu.lbs.commercialism.app;

import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Every member is static, so an instance would carry no state of its own; callers read the fields
 * and call the two checks through the class name.
 */
public class Constant {

    /**
     * This is the Robust hook field. While it stays null, PatchProxy.isSupport reports no patch,
     * and isJihe and isTianbo run their own Build comparisons. It is public, static and non-final
     * so that a patch loader can assign it at runtime. Once it is set, any method whose id the
     * patch claims is sent to the patch instead of running here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * IS_CUSTOM, IS_MONKEY and IS_DEBUG are constant false. An if statement elsewhere that tests
     * one of them alone is therefore known false at compile time, and Java lets the compiler drop
     * the guarded code. Turning a flag on means recompiling every class that reads it, because
     * each reader holds its own copy of the value.
     */
    public static final boolean IS_CUSTOM = false;

    public static final boolean IS_MONKEY = false;

    public static final boolean IS_DEBUG = false;

    /**
     * USE_HTTPDNS is fixed at true. Like the flags above it is a constant variable, so a runtime
     * patch of this class cannot change the value that already-compiled readers hold.
     */
    public static final boolean USE_HTTPDNS = true;

    /**
     * The value is spelled as the standard charset name, so Java accepts it wherever a charset is
     * named by string, as in String.getBytes(String) or URLEncoder.encode(String, String). Those
     * overloads still declare UnsupportedEncodingException, even though every Java platform must
     * support UTF-8.
     */
    public static final String ENCODING = "UTF-8";
    /**
     * The two coordinate keys are bare lowercase words without the key_ prefix the KEY_ group
     * below uses. String equality is case-sensitive, so Longitude would not match LONGITUDE_KEY.
     */
    public static final String LONGITUDE_KEY = "longitude";
    public static final String LATITUDE_KEY = "latitude";

    /**
     * Each KEY_ value from here on is its constant name in lowercase; for example, KEY_ORDER_ID
     * holds key_order_id. Upper-casing a stored key therefore leads back to its constant. The
     * pattern holds down to KEY_APPLY_CANCEL_STATUS but not for KEY_NEW_ORDER_TAB.
     */
    public static final String KEY_URL = "key_url";/*url*/
    public static final String KEY_CATEGORY_ID = "key_category_id";
    public static final String KEY_DISH_ID = "key_dish_id";
    public static final String KEY_ORDER_INDEX = "key_order_index";
    /**
     * KEY_ORDER_INDEX and KEY_ORDER_ID are distinct strings. A position and an order's identity
     * can therefore sit side by side in one key-value store without one overwriting the other.
     */
    public static final String KEY_ORDER_ID = "key_order_id";
    public static final String KEY_SHOP_ID = "key_shop_id";
    public static final String KEY_POSITION = "key_position";

    /**
     * KEY_ATTR and KEY_SPEC differ, so an attribute value and a spec value for the same item can
     * be held under separate keys at once.
     */
    public static final String KEY_ATTR = "key_attr";/*属性*/
    public static final String KEY_SPEC = "key_spec";/*规格*/
    public static final String KEY_CONTENT = "key_content";
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_ENABLED = "key_enabled";
    public static final String KEY_PAGE_FROM = "key_page_from";/*来自哪个页面*/

    public static final String KEY_CATEGORY_INFO = "key_category_info";/*分类信息*/
    public static final String KEY_CATEGORY_NAME = "key_category_name";/*分类名称*/
    public static final String KEY_CALENDAR_INFO = "key_calendar_info";/*日历信息*/

    /**
     * The year, month and day keys are three independent strings. Nothing here ties them together,
     * so a reader that needs a whole date must fetch all three, and KEY_CALENDAR_INFO above is a
     * separate key again.
     */
    public static final String KEY_YEAR = "key_year";
    public static final String KEY_MONTH = "key_month";
    public static final String KEY_DAY = "key_day";

    /*产品描述*/
    public static final String KEY_PRODUCT_DESC = "key_product_desc";

    /*商品包裹体积*/
    public static final String KEY_VOLUME_LENGTH = "key_volume_length";
    /**
     * The width and height keys complete the set begun by KEY_VOLUME_LENGTH under the
     * package-volume comment. All three follow the key_volume_ pattern, and none carries a unit.
     */
    public static final String KEY_VOLUME_WIDTH = "key_volume_width";
    public static final String KEY_VOLUME_HEIGHT = "key_volume_height";

    public static final String KEY_MSG_TYPE = "key_msg_type";/*消息的类型*/

    /**
     * The two marketing keys share the key_marketing_ prefix with KEY_MARKETING_TYPE below. That
     * prefix is only shared text; nothing in the class groups or checks them together.
     */
    public static final String KEY_MARKETING_STATUS = "key_marketing_status";
    public static final String KEY_MARKETING_FIRST_OPEN = "key_marketing_first_open";

    public static final String KEY_RIDER_JX = "key_rider_jx";

    public static final String KEY_MARKETING_TYPE = "key_marketing_type";

    public static final String KEY_APPLY_CANCEL_STATUS = "key_apply_cancel_status";

    /**
     * This value breaks the key_ rule of its neighbours. It is new_order_tab, so a search for
     * key_new_order_tab finds nothing.
     */
    public static final String KEY_NEW_ORDER_TAB = "new_order_tab";

    /**
     * Activity URI
     */

    public static final String CLASS_NAME_GUEST_SEEKER = "com.baidu.lbs.commercialism.zhuangqian_menu.guestseeker.GuestSeekerActivity";
    /**
     * Each CLASS_NAME_ value is a fully qualified class name held as plain text, and the compiler
     * does not check it. If the named class is moved or renamed, the string goes stale. A lookup
     * such as Class.forName would then throw ClassNotFoundException at runtime instead of failing
     * the build.
     */
    public static final String CLASS_NAME_BASEBRIDGEWEBACTIVITY = "com.baidu.lbs.services.bridge.BaseBridgeWebActivity";
    public static final String CLASS_NAME_HOME = "com.baidu.lbs.commercialism.HomeActivity";
    public static final String CLASS_NAME_STARBUCKS_PREPARE_ORDER = "com.baidu.lbs.commercialism.starbucks.PrepareOrderActivity";
    public static final String CLASS_NAME_MESSAGE_LIST = "com.baidu.lbs.commercialism.message.MessageCategoryActivity";

    /**
     * The SHOPMANAGER_ keys hold shop_ values rather than their constant names; for example,
     * SHOPMANAGER_STATUS holds shop_status.
     */
    public static final String SHOPMANAGER_ADVANCE_TIME = "shop_advance_time";
    public static final String SHOPMANAGER_CONNECT_PHONE = "shop_connect_phone";
    public static final String SHOPMANAGER_STATUS = "shop_status";

    /**
     * The name ends in KEY, but the value, shopkeeper-android, does not follow the key_ pattern of
     * the KEY_ constants. Match on the value itself.
     */
    public static final String DATA_REQUEST_FROM_KEY = "shopkeeper-android";

    /**
     * Request Code
     */
    public static final int DISH_CATEGORY_REQUEST_CODE = 1000;
    /**
     * The two dish codes are consecutive, 1000 and 1001, and SHOPMANAGER_ORDER_REQUEST_CODE is 12.
     * All three are distinct, so code that compares an incoming int against them can tell which
     * one it received.
     */
    public static final int DISH_MENU_REQUEST_CODE = 1001;

    public static final int SHOPMANAGER_ORDER_REQUEST_CODE = 12;

    /**
     * The ticket types are 0, 1 and 2 with no gap, so a type can index an array of length 3
     * directly; for example, TICKET_TYPE_COOK selects element 2.
     */
    public static final int TICKET_TYPE_SHOP = 0;//商家联
    public static final int TICKET_TYPE_CUSTOMER = 1;//顾客联
    public static final int TICKET_TYPE_COOK = 2;//后厨联

    /**
     * Each SHAREDPREF_ value is the lowercase tail of its name; for example,
     * SHAREDPREF_RIDER_MANAGE holds rider_manage. Three of them, contract_info, user_evaluate and
     * rider_evaluate, are also the values of event id constants further down, so the same text
     * appears in both roles.
     */
    public static final String SHAREDPREF_CONTRACT_INFO = "contract_info";
    public static final String SHAREDPREF_MESSAGE_ID = "message_id";
    public static final String SHAREDPREF_PREPARE_ORDER = "prepare_order";
    public static final String SHAREDPREF_RIDER_EVALUATE = "rider_evaluate";
    public static final String SHAREDPREF_RIDER_MANAGE = "rider_manage";
    public static final String SHAREDPREF_USER_EVALUATE = "user_evaluate";
    /**
     * The key SETTINGS_SOUND_TYPE and the two SETTINGS_SOUND_TYPE_VALUE_ strings all begin with
     * sound_type. A startsWith test on sound_type matches the key and both values alike, so
     * telling them apart needs equals.
     */
    public static final String SETTINGS_SOUND_TYPE = "sound_type";
    public static final String SETTINGS_SOUND_TYPE_VALUE_PERSON = "sound_type_person";
    public static final String SETTINGS_SOUND_TYPE_VALUE_MUSIC = "sound_type_music";
    public static final String SETTINGS_SOUND_VIBRATE = "sound_vibrate";
    /**
     * The printer keys for address, name and time carry a printer_ prefix.
     * SETTINGS_PRINTER_AUTOPRINT holds just autoprint, and SETTINGS_PRINTER_HAVE_CONNECTED holds
     * have_connected, so the constant names say more than the stored text does.
     */
    public static final String SETTINGS_PRINTER_ADDR = "printer_addr";
    public static final String SETTINGS_PRINTER_NAME = "printer_name";
    public static final String SETTINGS_PRINTER_AUTOPRINT = "autoprint";
    public static final String SETTINGS_PRINTER_HAVE_CONNECTED = "have_connected";
    public static final String SETTINGS_PRINTER_TIME = "printer_time";
    /**
     * The ticket settings come in three sets. The cook set has only a boolean key and a count key.
     * The customer and shop sets each add qr_code, upc, shelf_num, commodity_cat and bar_code
     * keys. Only the boolean and count keys end in _new. The cook boolean key omits the word
     * boolean (tick_cook_new), while the customer and shop boolean keys keep it.
     */
    public static final String SETTINGS_PRINTER_TICKET_COOK_BOOLEAN = "tick_cook_new";
    public static final String SETTINGS_PRINTER_TICKET_COOK_COUNT = "tick_cook_count_new";
    public static final String SETTINGS_PRINTER_TICKET_CUSTOMER_QR_CODE = "tick_customer_qr_code";
    public static final String SETTINGS_PRINTER_TICKET_CUSTOMER_UPC = "tick_customer_upc";
    public static final String SETTINGS_PRINTER_TICKET_CUSTOMER_SHELF_NUM = "tick_customer_shelf_num";
    public static final String SETTINGS_PRINTER_TICKET_CUSTOMER_COMMODITY_CAT = "tick_customer_commodity_cat";
    public static final String SETTINGS_PRINTER_TICKET_CUSTOMER_BAR_CODE = "tick_customer_bar_code";
    public static final String SETTINGS_PRINTER_TICKET_CUSTOMER_BOOLEAN = "tick_customer_boolean_new";
    public static final String SETTINGS_PRINTER_TICKET_CUSTOMER_COUNT = "tick_customer_count_new";
    /**
     * The shop keys mirror the customer keys word for word, with customer swapped for shop; for
     * example, tick_customer_upc pairs with tick_shop_upc. Changing one suffix in only one of the
     * two sets breaks that pairing.
     */
    public static final String SETTINGS_PRINTER_TICKET_SHOP_QR_CODE = "tick_shop_qr_code";
    public static final String SETTINGS_PRINTER_TICKET_SHOP_UPC = "tick_shop_upc";
    public static final String SETTINGS_PRINTER_TICKET_SHOP_SHELF_NUM = "tick_shop_shelf_num";
    public static final String SETTINGS_PRINTER_TICKET_SHOP_COMMODITY_CAT = "tick_shop_commodity_cat";
    public static final String SETTINGS_PRINTER_TICKET_SHOP_BAR_CODE = "tick_shop_bar_code";
    public static final String SETTINGS_PRINTER_TICKET_SHOP_BOOLEAN = "tick_shop_boolean_new";
    public static final String SETTINGS_PRINTER_TICKET_SHOP_COUNT = "tick_shop_count_new";

    public static final String SETTINGS_PRINTER_SHARE = "printer_share";
    public static final String SETTINGS_IS_LOGIN = "is_login";
    /**
     * This key is held in camel case, lastAppVer, unlike the snake_case settings keys around it.
     * An exact-match lookup must keep that casing.
     */
    public static final String SETTINGS_LAST_APP_VER = "lastAppVer";//记录上一次启动时的 versionName

    /**
     * These two identifiers are spelled SEETINGS_ and must be referenced with that spelling,
     * because Java identifiers match exactly. Both values begin with is_show_ and end in dialog.
     */
    public static final String SEETINGS_IS_SHOW_47_DIALOG = "is_show_47_dialog";
    public static final String SEETINGS_IS_COOK_TIME_DIALOG_SHOWED = "is_show_cook_time_dialog";
    public static final String SETTINGS_APP_START_COUNT = "app_start_count";//记录app启动的次数
    public static final String SETTINGS_IS_SHOP_SET_PRINT = "shop_set_print";//记录商家是否已经配置过

    /**
     * Webview Load Url
     */
    public static final String WEBVIEW_LOAD_URL = "webview_url";
    public static final String CASH_PAY = "shopkeeper://native?pageName=webview&url=http%3a%2f%2fbilling.example%3a8360%2fcrm%2fsettlement%2fgetaccountbyaccountsource%3fid_attr%3dshop_cpc";
    public static final String CHANGE_HOST_URL = "shopkeeper://native?pageName=webview&url=http://10.19.128.100:8090/wmjsbridge/MerchantChangeHosts-Android.html";

    public static final String WX_PAY_APP_ID = "YOUR_WX_PAY_APP_ID";

    public static final String DATA_SCOPE_AREA_KEY = "data_scope_area";
    public static final String DATA_SCOPE_OTHER_AREAS_KEY = "data_scope_other_areas";

    /**
     * These two constants are only key names. Neither the digest nor the update address itself is
     * held in this class.
     */
    public static final String WEB_PLUGIN_MD5 = "web_plugin_md5";
    public static final String PLUGIN_UPDATE_URL = "plugin_update_url";

    /**
     * These four values do not echo their constant names: ACTIONBAR_TITLE_NAME holds title_text
     * and IS_HIDE_TITLE holds hide_title. Trace them by value, not by name.
     */
    public static final String SHARE_PARAMS = "shareparams";
    public static final String ACTIONBAR_TITLE_NAME = "title_text";
    public static final String IS_HIDE_TITLE = "hide_title";
    public static final String PAGEDATA = "pagedata";

    /**
     * Two groups of Bluetooth ints overlap. The connecting-status pair is 0 and 1, and the message
     * kinds below run from 1 to 5, so BLUETH_STATUS_ISCONNECTING and BLUETH_STATE_CHANGE are both
     * 1. Java rejects a switch that lists both as case labels. An int of 1 on its own cannot show
     * which group it came from, so the two groups stay apart only if they are read in separate
     * places.
     */
    public static final int BLUETH_STATUS_ISCONNECTING_FINISH = 0;
    public static final int BLUETH_STATUS_ISCONNECTING = 1;
    public static final int BLUETH_STATE_CHANGE = 1;
    /**
     * BLUETH_STATE_CHANGE through BLUETH_MESSAGE_INFO run 1 to 5 with no gap. For example,
     * BLUETH_WRITE is 3, so subtracting 1 maps the five kinds onto indexes 0 to 4 of a
     * five-element array.
     */
    public static final int BLUETH_READ = 2;
    public static final int BLUETH_WRITE = 3;
    public static final int BLUETH_DEVICE_NAME = 4;
    public static final int BLUETH_MESSAGE_INFO = 5;

    /**
     * The EXTRA_ strings are plain words; EXTRA_MESSAGE_INFO holds just message. They are
     * unrelated to the BLUETH_DEVICE_NAME and BLUETH_MESSAGE_INFO ints above, which share part of
     * their names but are numbers.
     */
    public static final String EXTRA_DEVICE_NAME = "device_name";
    public static final String EXTRA_DEVICE_ADDRESS = "device_address";
    public static final String EXTRA_MESSAGE_INFO = "message";

    /**
     * From here through KEY_MSG_CATEGORY the fields are public static but not final, so they are
     * not constant variables. Readers fetch them at runtime rather than holding a copy, and
     * reading one first initialises Constant. Any class may reassign one, and later reads then see
     * the new value. None of them can serve as a case label in a switch on strings.
     */
    public static String ACTION_SCHEME_FROM_BROWSER = "action_scheme_from_browser";
    public static String KEY_SCHEME_FROM_BROWSER = "key_scheme_from_browser";
    /**
     * The two page-number keys are separate strings. The order-management page number can
     * therefore be stored apart from the general one, and writing one leaves the other untouched.
     */
    public static String KEY_PAGE_NO = "key_page_no";
    public static String KEY_PAGE_NO_MANAGE_ORDER = "key_page_no_manage_order";
    public static String KEY_PHONE = "key_phone";
    public static String KEY_VCODE = "key_vcode";
    public static String KEY_RECORD_ID = "key_record_id";
    public static String KEY_STATEMENT_ID = "key_statement_id";
    public static String KEY_DATE = "key_date";
    public static String KEY_COMMODITY = "key_commodity";
    public static String KEY_BRAND = "key_brand";
    public static String KEY_COMMODITY_DESC = "key_commodity_desc";
    public static String KEY_COMMODITY_ATTR = "key_commodity_attr";
    public static String KEY_COMMODITY_ATTR_LIST = "key_commodity_attr_list";
    /**
     * KEY_UPC_ID and KEY_UPC differ only by an _id suffix in both name and value, so a lookup must
     * use the exact one; KEY_SKU_ID is a third, separate key.
     */
    public static String KEY_SKU_ID = "key_sku_id";
    public static String KEY_UPC_ID = "key_upc_id";
    public static String KEY_UPC = "key_upc";
    public static String KEY_PHOTO = "key_photo";
    /**
     * From this constant on, values stop following the key_ pattern. The share keys hold
     * qr_code_url, new_qr_code_url and qr_code_thumb_url, and later ones hold coupon_city_list or
     * weak_pass_token. Match these by value.
     */
    public static String KEY_SHARE_IMAGE = "qr_code_url"; /*分享的图片地址*/
    public static String KEY_SHARE_NEW_IMAGE = "new_qr_code_url";
    public static String KEY_SHARE_THUMB_IMAGE = "qr_code_thumb_url"; /*分享的图片地址*/
    public static String KEY_CONTRACT_CONFIRM = "contract_confirm_status";
    public static String KEY_JOIN_SHOP_CITY_LIST = "coupon_city_list"; /*加入门店城市列表*/
    public static String KEY_COUPON_TYPE = "coupon_type"; /*代金券类型*/
    public static String KEY_WEAK_PASS_TOKEN = "weak_pass_token"; /*免登接口，token*/
    /**
     * choosen_commodity is a prefix of choosen_commodity_card, the next value, so a startsWith
     * test on the first also matches the second; only equals separates them.
     */
    public static String KEY_CHOOSEN_COMMODITY = "choosen_commodity";
    public static String KEY_CHOOSEN_COMMODITY_CARD = "choosen_commodity_card";
    /**
     * Spelled with a lowercase k, this identifier differs from any KEY_ALL_CITY_SHOP. Its value,
     * key_city_shop_total, orders the words differently from the name.
     */
    public static String kEY_ALL_CITY_SHOP = "key_city_shop_total";
    /**
     * 消息中心的key
     */
    public static String KEY_MSG_CATEGORY = "key_msg_category";

    /**
     * mtj id,统计跳转
     */
    public static final String MTJ_EVENT_ID_ORDER = "order";
    /**
     * The jump ids are lowercase words. MTJ_EVENT_ID_ORDER is the bare word order, so it is also a
     * prefix of order_to_handle, order_detail and the other order_ ids below, and a prefix match
     * on it catches all of them.
     */
    public static final String MTJ_EVENT_ID_SHOP_NOTICE = "shop_notice";
    public static final String MTJ_EVENT_ID_GUEST_SEEKER = "guest_seeker";
    public static final String MTJ_EVENT_ID_MSG_NOTICE = "msg_notice";
    public static final String MTJ_EVENT_ID_RIDER_INFO = "rider_info";


    /**
     * mtj id,打点
     **/
    public static final String MTJ_EVENT_ID_LOG_IN = "login";
    /**
     * The click ids are ASCII snake_case, apart from MTJ_EVENT_ID_ORDER_SEARCH and the four
     * auto-receive variants, which hold Chinese text. MTJ_EVENT_ID_CROWDSOURCING holds
     * crowd_soucring, which must be used exactly as written.
     */
    public static final String MTJ_EVENT_ID_LOG_OUT = "logout";
    public static final String MTJ_EVENT_ID_MINE = "mine";
    public static final String MTJ_EVENT_ID_USER_EVALUATE = "user_evaluate";
    public static final String MTJ_EVENT_ID_COMMODITY_MANAGE = "commodity_manage";
    public static final String MTJ_EVENT_ID_STORE_OPERATE = "store_operate";
    public static final String MTJ_EVENT_ID_CROWDSOURCING = "crowd_soucring";
    public static final String MTJ_EVENT_ID_RIDER_EVALUATE = "rider_evaluate";
    public static final String MTJ_EVENT_ID_CATEGORY_SPLASH = "category_splash";
    public static final String MTJ_EVENT_ID_SEND_MSG = "send_msg";
    public static final String MTJ_EVENT_ID_SEARCH_COMPLETE = "search_complete";
    public static final String MTJ_EVENT_ID_ORDER_TO_HANDLE = "order_to_handle";
    /**
     * This id holds order_detail, the same text as MTJ_EVENT_ID_ORDER_DETAIL further down. An
     * event recorded under either constant carries an identical id string.
     */
    public static final String MTJ_EVENT_ID_RIDER_DISABLE = "order_detail";
    public static final String MTJ_EVENT_ID_DEAL_REMIND = "deal_remind";
    public static final String MTJ_EVENT_ID_ORDER_NOTICE = "order_notice";
    public static final String MTJ_EVENT_ID_ORDER_MANAGE = "order_manage";
    public static final String MTJ_EVENT_ID_ORDER_OPTION = "order_option";
    /**
     * This id, and most labels below, hold Chinese characters. The file must therefore be compiled
     * with the encoding it is saved in, for example javac -encoding UTF-8. With a mismatched
     * encoding the characters become different text and every such value changes.
     */
    public static final String MTJ_EVENT_ID_ORDER_SEARCH = "搜索按钮";
    public static final String MTJ_EVENT_ID_TAB_CHOISE = "tab_choise";
    public static final String MTJ_EVENT_ID_CLICK_COMMODITY_HOT_CARD = "click_commodity_hot_card";
    public static final String MTJ_EVENT_ID_SHOP_BUSINESS = "shop_business";
    public static final String MTJ_EVENT_ID_CONNECT_PHONE = "connect_phone";
    public static final String MTJ_EVENT_ID_RECEIVE_ORDER_TIME = "receive_order_time";
    public static final String MTJ_EVENT_ID_DISH = "dish";
    public static final String MTJ_EVENT_ID_DISH_MANAGE = "dish_manage";
    public static final String MTJ_EVENT_ID_DISH_BATCHEDIT_SORT = "dish_batch_edit_sort";
    public static final String MTJ_EVENT_ID_AUTO_RECEIVE_PRINT_ERROR = "auto_confirm_print_error";
    /**
     * The four auto-receive ids hold Chinese phrases instead of snake_case. The first of them
     * equals MTJ_EVENT_LABEL_AUTO_CONFIRM_AUTO_YES_PRINT_NO, so one string serves both as an id
     * here and as a label below.
     */
    public static final String MTJ_EVENT_ID_AUTO_RECEIVE_PRINT_ERROR_CONFIRM_STATUS_CONFIRM_SUCCESS_PRINT_FAIL = "自动接单成功打印失败";
    public static final String MTJ_EVENT_ID_AUTO_RECEIVE_PRINT_ERROR_CONFIRM_STATUS_CONFIRM_FAIL_REQUEST_FAIL = "自动接单失败接口失败";
    public static final String MTJ_EVENT_ID_AUTO_RECEIVE_PRINT_ERROR_CONFIRM_STATUS_CONFIRM_FAIL_SCREEN_OFF = "自动接单失败手机锁屏";
    public static final String MTJ_EVENT_ID_AUTO_RECEIVE_PRINT_ERROR_CONFIRM_STATUS_CONFIRM_FAIL_PRINT_FAIL = "自动接单失败打印失败";

    public static final String MTJ_EVENT_ID_ORDER_DETAIL = "order_detail";
    public static final String MTJ_EVENT_ID_SMALL_FLOW = "small_flow";
    public static final String MTJ_EVENT_ID_RIDER_YEJI = "rider_yeji";
    public static final String MTJ_EVENT_ID_SYSERRORSETTING = "syserrorsetting";
    public static final String MTJ_EVENT_ID_ACCOUNT_STATEMENT = "account_statement";
    public static final String MTJ_EVENT_ID_CONTRACT_INFO = "contract_info";
    public static final String MTJ_EVENT_ID_ALERT_DIALOG = "alert_dialog";
    public static final String MTJ_EVENT_ID_UPDATE_REQUEST = "update_request";
    public static final String MTJ_EVENT_ID_PRINT_PRESS = "print_press";
    public static final String MTJ_EVENT_ID_PRINTER_CONN_SUCCESS = "printer_conn_success";
    public static final String MTJ_EVENT_ID_PRINT_ALERT = "print_alert";
    public static final String MTJ_EVENT_ID_SHARE_QRCODE = "share_qrcode";

    public static final String MTJ_EVENT_ID_SEND_MEAL = "send_meal";
    public static final String MTJ_EVENT_ID_SCOPE = "scope";
    public static final String MTJ_EVENT_ID_CREATE_SPECIAL_EVENT = "create_special_event";
    public static final String MTJ_EVENT_ID_CREATE_COUPON = "create_coupon";

    /**
     * The marketing ids begin with marketing, except MTJ_EVENT_ID_MARKETING_DISH_HOME, whose value
     * is new_dish_home.
     */
    public static final String MTJ_EVENT_ID_MARKETING = "marketing";
    public static final String MTJ_EVENT_ID_MARKETING_CREATE = "marketing_create_enter";
    public static final String MTJ_EVENT_ID_MARKETING_DISH_HOME = "new_dish_home";
    public static final String MTJ_EVENT_ID_MARKETING_MANJIAN_CREATE = "marketing_manjian_create";

    /**
     * 部分退款
     */
    public static final String MTJ_EVENT_ID_PART_REFUND = "rp_order_part_refund";

    /**
     * This id and MTJ_EVENT_ID_PART_REFUND begin with rp_order_, not order_. A prefix test on
     * order_ therefore does not match them.
     */
    public static final String MTJ_EVENT_ID_RP_ORDER_DETAIL_RETRY = "rp_order_detail_retry";

    /**
     * The dialog labels ok and cancel are lowercase ASCII, unlike most labels, which are Chinese.
     * Label comparison is exact, so OK would not match.
     */
    public static final String MTJ_EVENT_LABEL_DIALOG_OK = "ok";
    public static final String MTJ_EVENT_LABEL_DIALOG_CANCEL = "cancel";

    /**
     * 新订单
     */
    public static final String MTJ_EVENT_LABEL_RECEIVE = "接单按钮";
    public static final String MTJ_EVENT_LABEL_REFUSE = "拒单按钮";
    public static final String MTJ_EVENT_LABEL_CANCEL = "取消订单按钮";
    public static final String MTJ_EVENT_LABEL_APPLY_CANCEL = "申请取消";
    public static final String MTJ_EVENT_LABEL_BOOK_ORDER = "预约单提醒";
    public static final String MTJ_EVENT_LABEL_REMIND_ORDER = "催单提醒";
    public static final String MTJ_EVENT_LABEL_RESERVE = "预约单";
    public static final String MTJ_EVENT_LABEL_IMMEDIATE = "即时单";
    public static final String MTJ_EVENT_LABEL_MEAL_FEE = "餐盒费";
    public static final String MTJ_EVENT_LABEL_CANCEL_ORDER = "特殊原因取消提醒";
    public static final String MTJ_EVENT_LABEL_ORDER_NOTICE = "订单提醒";
    public static final String MTJ_EVENT_LABEL_IVR_PHONE = "订单提醒电话";
    public static final String MTJ_EVENT_LABEL_MANAGE_ORDER = "订单管理";

    /**
     * 自动接单
     */
    public static final String MTJ_EVENT_LABEL_AUTO_RECEIVE = "自动接单";
    /**
     * Every auto-receive label here, and MTJ_EVENT_LABEL_AUTO_RECEIVE above, starts with 自动接单. A
     * startsWith test on that text selects the whole group, and it also matches the four Chinese
     * auto-receive ids declared earlier.
     */
    public static final String MTJ_EVENT_LABEL_AUTO_CONFIRM_AUTO_YES_PRINT_NO = "自动接单成功打印失败";
    public static final String MTJ_EVENT_LABEL_AUTO_CONFIRM_AUTO_YES_PRINT_NO_ITEM_CLICK = "自动接单打印失败订单点击";
    public static final String MTJ_EVENT_LABEL_AUTO_CONFIRM_AUTO_YES_PRINT_NO_ITEM_DELETE = "自动接单打印失败订单删除";
    public static final String MTJ_EVENT_LABEL_AUTO_CONFIRM_CLOSE_AUTO_CONFIRM = "自动接单关闭";
    public static final String MTJ_EVENT_LABEL_AUTO_CONFIRM_CLOSE_AUTO_CONFIRM_NEWORDERVIEW = "自动接单首页关闭";
    public static final String MTJ_EVENT_LABEL_AUTO_CONFIRM_DOUBLE_CEHCK_PRINTER_FAILE = "自动接单检查打印机失败";
    public static final String MTJ_EVENT_LABEL_AUTO_CONFIRM_DOUBLE_CHECK_DIALOG_OK = "自动接单二次弹窗确认";
    public static final String MTJ_EVENT_LABEL_AUTO_CONFIRM_ENTER_SETTING = "自动接单设置";
    public static final String MTJ_EVENT_LABEL_AUTO_CONFIRM_EVERY_DAY = "自动接单每日接单";
    public static final String MTJ_EVENT_LABEL_AUTO_CONFIRM_OPEN_AUTO_CONFIRM = "自动接单开启";
    public static final String MTJ_EVENT_LABEL_AUTO_CONFIRM_SAVE_SETTING = "自动接单保存更改";
    public static final String MTJ_EVENT_LABEL_AUTO_CONFIRM_SHOW_FUNC_POP = "自动接单说明icon";
    public static final String MTJ_EVENT_LABEL_AUTO_CONFIRM_TODAY_ONLY = "自动接单仅当日接单";

    public static final String MTJ_EVENT_LABEL_HUAWEI_PROTECTACTIVITY = "华为应用保护点击";
    /**
     * This constant holds the same text as the next one, so a click recorded with either label
     * cannot be told apart by its label.
     */
    public static final String MTJ_EVENT_LABEL_HUAWEI_MAINACTIVITY = "自启动管理及通知设置点击";
    public static final String MTJ_EVENT_LABEL_HUAWEI_TABITEM = "自启动管理及通知设置点击";
    public static final String MTJ_EVENT_LABEL_VIVO_ADDWHITELISTACTIVITY = "加速白名单点击";
    public static final String MTJ_EVENT_LABEL_MEIZU_SHOWAPPSEC = "通知提醒设置及后台管理点击";
    public static final String MTJ_EVENT_LABEL_XIAOMI_APPPERMISSIONEDITORACTIVITY = "小米通知设置点击";
    public static final String MTJ_EVENT_LABEL_XIAOMI_AUTOSTARTMANAGEMENTACTIVITY = "自启动管理设置点击";
    public static final String MTJ_EVENT_LABEL_XIAOMI_HIDDENAPPSCONTAINERMANAGEMENTACTIVITY = "神隐模式设置点击";

    /**
     * These coupon labels end in the ASCII letters PV, for example 发券成功页PV, and an exact match
     * must include that upper-case suffix.
     */
    public static final String MTJ_EVENT_LABEL_YESTERDAY_LOST_CUSTOMER = "昨日流失顾客按钮";
    public static final String MTJ_EVENT_LABEL_COUPON_HAS_REPORT = "发券有报告PV";
    public static final String MTJ_EVENT_LABEL_COUPON_SENT = "发券成功页PV";
    public static final String MTJ_EVENT_LABEL_COUPON_SUPPLIER = "代金券供应商";
    public static final String MTJ_EVENT_LABEL_COUPON_UNSUPPLIER = "代金券非供应商";
    public static final String MTJ_EVENT_LABEL_SEND_COUNT_DAY = "发券张数每天";
    public static final String MTJ_EVENT_LABEL_SEND_COUNT_TOTAL = "发券张数合计";

    /**
     * ON and OFF sit inside full-width parentheses, which are different characters from ASCII (
     * and ). A label typed with ASCII brackets does not equal these.
     */
    public static final String MTJ_EVENT_LABEL_ORDEREXPAND_ON = "订单展开（ON）";
    public static final String MTJ_EVENT_LABEL_ORDEREXPAND_OFF = "订单展开（OFF）";
    public static final String MTJ_EVENT_LABEL_SHARE_MY_STORE_SUCCESS = "分享店铺成功";
    public static final String MTJ_EVENT_LABEL_SAVE_IMAGE = "保存图片";

    /**
     * mtj event label
     * pushdata
     */
    public static final String MTJ_EVENT_LABEL_PUSHDATA_TYPE_NORMAL = "常规数据";
    public static final String MTJ_EVENT_LABEL_PUSHDATA_TYPE_MONITOR = "监控策略";
    public static final String MTJ_EVENT_LABEL_PUSHDATA_TYPE_TEXTPIC = "宣传图";
    public static final String MTJ_EVENT_LABEL_PUSHDATA_TYPE_ANNOUNCEMENT = "通知公告";
    /**
     * This is a format pattern, not a finished label. String.format with one argument fills the
     * %s; for example, String.format(MTJ_EVENT_LABEL_PUSHDATA_DATA_ORDER, 3) gives 数据排序第3位. With
     * no argument, String.format throws MissingFormatArgumentException, and the raw constant still
     * contains the literal %s.
     */
    public static final String MTJ_EVENT_LABEL_PUSHDATA_DATA_ORDER = "数据排序第%s位";
    /**
     * The ten jump labels form two parallel sets of five with matching middles, one set ending in
     * 单体 and the other in 供应商. Swapping the ending maps a label onto its twin; for example, the
     * shop-info 单体 label maps to the shop-info 供应商 label.
     */
    public static final String MTJ_EVENT_LABEL_PUSHDATA_JUMP_SHOPINFO = "首页推送跳转商户信息单体";
    public static final String MTJ_EVENT_LABEL_PUSHDATA_JUMP_SPECIALEVENTLIST = "首页推送跳转天天特价单体";
    public static final String MTJ_EVENT_LABEL_PUSHDATA_JUMP_DISHMANAGE = "首页推送跳转菜品管理单体";
    public static final String MTJ_EVENT_LABEL_PUSHDATA_JUMP_COUPONLIST = "首页推送跳转代金券单体";
    public static final String MTJ_EVENT_LABEL_PUSHDATA_JUMP_COMMODITYMANAGE = "首页推送跳转商品管理单体";
    public static final String MTJ_EVENT_LABEL_PUSHDATA_JUMP_SHOPINFO_SUPPLIER = "首页推送跳转商户信息供应商";
    public static final String MTJ_EVENT_LABEL_PUSHDATA_JUMP_SPECIALEVENTLIST_SUPPLIER = "首页推送跳转天天特价供应商";
    public static final String MTJ_EVENT_LABEL_PUSHDATA_JUMP_DISHMANAGE_SUPPLIER = "首页推送跳转菜品管理供应商";
    public static final String MTJ_EVENT_LABEL_PUSHDATA_JUMP_COUPONLIST_SUPPLIER = "首页推送跳转代金券供应商";
    public static final String MTJ_EVENT_LABEL_PUSHDATA_JUMP_COMMODITYMANAGE_SUPPLIER = "首页推送跳转商品管理供应商";
    public static final String MTJ_EVENT_LABEL_SEARCH = "搜索入口";
    public static final String MTJ_EVENT_LABEL_ONLIENPAYMENT = "在线支付";
    public static final String MTJ_EVENT_LABEL_CASHONDELIVERY = "货到付款";
    public static final String MTJ_EVENT_LABEL_ZI_PEI_SONG = "自配送";
    public static final String MTJ_EVENT_LABEL_ENTER_MY_STORE = "查看我的店铺";
    public static final String MTJ_EVENT_LABEL_SHARE_MY_STORE = "分享我的店铺";
    public static final String MTJ_EVENT_LABEL_SHARE_QR_CODE = "分享二维码";
    public static final String MTJ_EVENT_LABEL_SHARE_QR_CODE_SUCCESS = "分享二维码成功";
    public static final String MTJ_EVENT_LABEL_SCOPE = "配送范围";
    public static final String MTJ_EVENT_LABEL_SHOP_BUSINESS = "门店信息入口";
    public static final String MTJ_EVENT_LABEL_SHOP_CONTRACT = "合同信息";
    public static final String MTJ_EVENT_LABEL_SHOP_OPEN_TIME = "营业时间设置";
    public static final String MTJ_EVENT_LABEL_SHOP_OPEN_NIGHT_CHECKBOX = "非营业时间接收预订单开关";
    /**
     * MTJ_EVENT_LABEL_SHOP_STATUS is the group label, and the next three name the status chosen:
     * normal service, temporary rest and suspended. Each is a distinct string, so one status
     * choice maps to exactly one label.
     */
    public static final String MTJ_EVENT_LABEL_SHOP_STATUS = "营业状态";
    public static final String MTJ_EVENT_LABEL_SHOP_STATUS_SERVERING = "正常营业";
    public static final String MTJ_EVENT_LABEL_SHOP_STATUS_RESET = "临时休息";
    public static final String MTJ_EVENT_LABEL_SHOP_STATUS_STOP = "暂停营业";
    public static final String MTJ_EVENT_LABEL_SHOP_CONTRACT_SAVE = "保存按钮（改联系电话）";
    public static final String MTJ_EVENT_LABEL_SHOP_CONTACT_PHONE = "外卖联系电话";
    public static final String MTJ_EVENT_LABEL_SHOP_OPEN_TIME_SAVE = "营业时间保存";
    /**
     * The notice labels pair up by a 供应商 or 非供应商 ending. Because 非供应商 itself ends with 供应商, an
     * endsWith test on 供应商 matches both kinds; separating them needs the 非供应商 test first.
     */
    public static final String MTJ_EVENT_LABEL_SHOP_NOTICE_SUPPLIER = "发布公告供应商";
    public static final String MTJ_EVENT_LABEL_SHOP_NOTICE_UNSUPPLIER = "发布公告非供应商";
    public static final String MTJ_EVENT_LABEL_SHOP_NOTICE_SAVE_SUPPLIER = "发布公告保存供应商";
    public static final String MTJ_EVENT_LABEL_SHOP_NOTICE_SAVE_UNSUPPLIER = "发布公告保存非供应商";
    public static final String MTJ_EVENT_LABEL_CONNECT_PHONE_ADD = "添加电话";
    public static final String MTJ_EVENT_LABEL_CONNECT_PHONE_DELETE = "删除";
    /**
     * The bare text 保存 also appears in MTJ_EVENT_LABEL_SAVE and MTJ_EVENT_LABEL_BTN_SAVE below, so
     * these three constants compare equal.
     */
    public static final String MTJ_EVENT_LABEL_CONNECT_PHONE_SAVE = "保存";
    public static final String MTJ_EVENT_LABEL_STORE_OPERATE = "店铺运营";
    public static final String MTJ_EVENT_LABEL_BUSINESS = "商务经理";
    public static final String MTJ_EVENT_LABEL_BUSINESS_CALL = "呼叫商务经理";
    public static final String MTJ_EVENT_LABEL_BUSINESS_SERVICE = "商务服务";
    public static final String MTJ_EVENT_LABEL_BUSINESS_SERVICE_CALL = "呼叫商务服务";
    public static final String MTJ_EVENT_LABEL_GRADE = "等级与积分";

    public static final String MTJ_EVENT_LABEL_LOGOUT = "退出登录";
    public static final String MTJ_EVENT_LABEL_SUCCESS = "保存成功";
    public static final String MTJ_EVENT_LABEL_ORDER_TO_HANDLE = "待处理";
    public static final String MTJ_EVENT_LABEL_CONFIRMED_ORDER = "已确认";
    public static final String MTJ_EVENT_LABEL_INVALID_ORDER = "已无效";
    public static final String MTJ_EVENT_LABEL_FINISHED_ORDER = "已完成";
    public static final String MTJ_EVENT_LABEL_NEW_ORDER = "新订单";
    /**
     * 稍后再说 is also the value of MTJ_EVENT_LABEL_ORDER_EXEPTION_CANCEL further down, so the two
     * constants hold one string.
     */
    public static final String MTJ_EVENT_LABEL_NOT_SET_PRINT_TICKET = "稍后再说";
    public static final String MTJ_EVENT_LABEL_SET_PRINT_TICKET = "确认小票";
    public static final String MTJ_EVENT_LABEL_RECEIVE_AND_PRINT = "接单并打印";
    public static final String MTJ_EVENT_LABEL_DETAIL = "详情";

    public static final String MTJ_EVENT_LABEL_DRAW_SCOPE_SAVE = "地图界面保存";
    public static final String MTJ_EVENT_LABEL_SOUNDE_TOO_LOW_DIALOG_OK = "声音太小提醒框按钮";
    public static final String MTJ_EVENT_LABEL_ORDER_EXCEPTION_DIALOG_OK = "订单异常提醒框按钮";
    public static final String MTJ_EVENT_LABEL_SLIENT_DIALOG_OK = "静音提醒框按钮";
    public static final String MTJ_EVENT_LABEL_GET_RULE = "领取规则";
    /**
     * These condition labels contain a literal X, as in 满X元返券. Unlike the pushdata pattern there
     * is no format specifier, so String.format returns the text unchanged.
     */
    public static final String MTJ_EVENT_LABEL_GIFT_CONDITION_MAN = "返券条件满X元返券";
    public static final String MTJ_EVENT_LABEL_GIFT_CONDITION_DIRECT = "返券条件下单即返";
    public static final String MTJ_EVENT_LABEL_USE_CONDITION_MAN = "使用门槛满X元可用";
    public static final String MTJ_EVENT_LABEL_USE_CONDITION_DIRECT = "使用门槛下单后直接使用";
    public static final String MTJ_EVENT_LABEL_EFFECTIVE_DATE = "有效期";
    public static final String MTJ_EVENT_LABEL_START_TIME = "开始发券时间";
    public static final String MTJ_EVENT_LABEL_END_TIME = "结束发券时间";
    public static final String MTJ_EVENT_LABEL_DRAW_SCOPE_UNDRAWABLE = "不可编辑界面PV";
    public static final String MTJ_EVENT_LABEL_DRAW_SCOPE_UNDRAWABLE_DIRTY_DATA = "脏数据不可编辑界面PV";
    public static final String MTJ_EVENT_LABEL_EXPOSURE_WEB_SUPPLIER = "曝光数据供应商";
    public static final String MTJ_EVENT_LABEL_EXPOSURE_WEB_UNSUPPLIER = "曝光数据非供应商";
    public static final String MTJ_EVENT_LABEL_FILTER_SHOP = "筛选门店";
    public static final String MTJ_EVENT_LABEL_FILTER_TYPE = "筛选类型";
    public static final String MTJ_EVENT_LABEL_COMMODITY_MANAGE_SUPPLIER = "商品供应商";
    public static final String MTJ_EVENT_LABEL_COMMODITY_MANAGE_UNSUPPLIER = "商品非供应商";
    /**
     * The tab-switch labels contain the shorter 下架 and 上架 labels declared further down. A contains
     * test on 下架 matches both 切tab下架中 and 下架, so only equals tells them apart.
     */
    public static final String MTJ_EVENT_LABEL_COMMODITY_OFFSHELFING = "切tab下架中";
    public static final String MTJ_EVENT_LABEL_COMMODITY_ONSHELFING = "切tab上架中";
    public static final String MTJ_EVENT_LABEL_COMMODITY_ADD_COMMODITY = "添加商品";
    public static final String MTJ_EVENT_LABEL_COMMODITY_ADD_COMMODITY_BRAND = "所属品牌";
    public static final String MTJ_EVENT_LABEL_COMMODITY_ADD_COMMODITY_CATEGORY = "商品分类";
    public static final String MTJ_EVENT_LABEL_COMMODITY_ADD_COMMODITY_IMG = "添加商品图片";
    public static final String MTJ_EVENT_LABEL_COMMODITY_ADD_COMMODITY_DESCRIBE = "商品描述";
    public static final String MTJ_EVENT_LABEL_COMMODITY_ADD_COMMODITY_SAVE = "保存按钮";
    public static final String MTJ_EVENT_LABEL_COMMODITY_ADD_UPC = "条形码输入框";
    public static final String MTJ_EVENT_LABEL_COMMODITY_UPC_SCAN = "扫描条形码";
    public static final String MTJ_EVENT_LABEL_COMMODITY_SEARCH = "商品搜索";
    public static final String MTJ_EVENT_LABEL_COMMODITY_SPLASH = "扫码";
    public static final String MTJ_EVENT_LABEL_COMMODITY_ADD_COMMODITY_NEXT = "下一步（调到商品录入页)";
    public static final String MTJ_EVENT_LABEL_COMMODITY_ADD_COMMODITY_SHELF = "商品上架开关按钮";
    public static final String MTJ_EVENT_LABEL_COMMODITY_COMMODITY_REVERSE_SHELF = "商品切换上下架";
    public static final String MTJ_EVENT_LABEL_COMMODITY_COMMODITY_SELECT_PICK_ONE = "勾选框";
    public static final String MTJ_EVENT_LABEL_COMMODITY_COMMODITY_SELECT_PICK_ALL = "全选框";
    public static final String MTJ_EVENT_LABEL_COMMODITY_COMMODITY_BATCH_OFFSHELF = "批量下架按钮";
    public static final String MTJ_EVENT_LABEL_COMMODITY_COMMODITY_EDIT = "商品编辑";
    public static final String MTJ_EVENT_LABEL_COMMODITY_COMMODITY_ARROW = "商品下拉箭头";
    public static final String MTJ_EVENT_LABEL_COMMODITY_COMMODITY_ADJUSTMENT = "商品调整按钮(右上角)";
    public static final String MTJ_EVENT_LABEL_COMMODITY_CATEGORY = "一级分类";
    public static final String MTJ_EVENT_LABEL_COMMODITY_SUB_CATEGORY = "三级分类";
    public static final String MTJ_EVENT_LABEL_COMMODITY_ADD_UPC_RANDOM = "自动输入条形码";
    public static final String MTJ_EVENT_LABEL_SAVE = "保存";
    public static final String MTJ_EVENT_LABEL_SAVE_BOTTOM = "底部保存按钮";
    public static final String MTJ_EVENT_LABEL_SEND_COUPON = "发券页PV";
    public static final String MTJ_EVENT_LABEL_SEND_COUPON_CONFIRM = "确认发券按钮";
    public static final String MTJ_EVENT_LABEL_REPLY_USER_SUCCESS = "回复评价成功";
    public static final String MTJ_EVENT_LABEL_SUPPORT = "选择跨天预订";
    public static final String MTJ_EVENT_LABEL_UNSUPPORT = "不选择跨天预订";
    public static final String MTJ_EVENT_LABEL_SHOP_CROSS_DAY_BOOK_SAVE = "更改预定天数保存";
    public static final String MTJ_EVENT_LABEL_SHOP_CROSS_DAY_BOOK_WRAPPER = "跨天预订";
    public static final String MTJ_EVENT_LABEL_SHOP_LEVEL = "商户等级";
    public static final String MTJ_EVENT_LABEL_SWITCH_SELF_DIALOG_NEGATIVE_BTN = "稍后处理";
    public static final String MTJ_EVENT_LABEL_SWITCH_SELF_DIALOG_POSITIVE_BTN = "立即处理";
    public static final String MTJ_EVENT_LABEL_COMMENT = "好评与服务状态";
    public static final String MTJ_EVENT_LABEL_TOTAL_TIME = "total_time";
    public static final String MTJ_EVENT_LABEL_TIMES = "times";
    public static final String MTJ_EVENT_LABEL_TO_CONFIRM = "to_confirm";
    public static final String MTJ_EVENT_LABEL_DONE = "done";
    public static final String MTJ_EVENT_LABEL_CONFIRMED = "confirmed";

    public static final String MTJ_EVENT_LABEL_SHARE_WX_FRIEND = "微信好友分享";
    public static final String MTJ_EVENT_LABEL_SHARE_WX_CIRCLE = "微信朋友圈分享";
    public static final String MTJ_EVENT_LABEL_CLOSE_QRCODE = "close_qrcode";
    public static final String MTJ_EVENT_LABEL_SAVE_QRCODE = "save_qrcode";
    /**
     * The two QR print-setting labels differ only in their first two characters, 打开 versus 关闭.
     * Each on or off change therefore has its own label.
     */
    public static final String MTJ_EVENT_LABEL_QRCODE_PRINT_SETTING_ON = "打开打印二维码设置";
    public static final String MTJ_EVENT_LABEL_QRCODE_PRINT_SETTING_OFF = "关闭打印二维码设置";
    public static final String MTJ_EVENT_LABEL_QRCODE_USEWAY = "qrcode_useway";

    /**
     * 未回复
     */
    public static final String MTJ_EVENT_LABEL_USER_EVALUATE_UNREPLY = "未回复";
    /**
     * The evaluation labels include near pairs that differ by a single character; for example,
     * 未回复差评 and 未回复的差评 are separate constants, and equals does not treat them as one label.
     */
    public static final String MTJ_EVENT_LABEL_USER_EVALUATE_UNSUPPLIER = "顾客评价非供应商";
    public static final String MTJ_EVENT_LABEL_USER_EVALUATE_SUPPLIER = "顾客评价供应商";

    public static final String MTJ_EVENT_LABEL_USER_EVALUATE_UNREPLY_NAGTIVE = "未回复差评";
    public static final String MTJ_EVENT_LABEL_USER_EVALUATE_REPLY = "回复";
    public static final String MTJ_EVENT_LABEL_USER_EVALUATE_UNREPLIED_NEGATIVE_COMMENT = "未回复的差评";
    public static final String MTJ_EVENT_LABEL_USER_EVALUATE_NEGATIVE_COMMENT = "差评";
    public static final String MTJ_EVENT_LABEL_USER_EVALUATE_POSITIVE_COMMENT = "好评";
    public static final String MTJ_EVENT_LABEL_USER_EVALUATE_STICKABLE_COMMENT = "可置顶好评";
    public static final String MTJ_EVENT_LABEL_USER_EVALUATE_NEUTRAL_COMMENT = "中评";
    public static final String MTJ_EVENT_LABEL_USER_EVALUATE_UNREPLIED_COMMENT = "未回复评价";
    public static final String MTJ_EVENT_LABEL_USER_EVALUATE_REPLYED = "已回复";
    public static final String MTJ_EVENT_LABEL_USER_EVALUATE_REPLY_COMMENT = "已回复的评价";
    public static final String MTJ_EVENT_LABEL_USER_EVALUATE_OKBTN = "回复按钮";
    public static final String MTJ_EVENT_LABEL_USER_EVALUATE_REPLY_SUCCESS = "回复成功";
    /**
     * The value ends in a full-width colon, which is part of the string and is not the ASCII ':'.
     */
    public static final String MTJ_EVENT_LABEL_USER_EVALUATE_CREATE_COUPON = "发放代金券：";

    /**
     * The add and save labels pair item for item: attr, spec, image, weekday and custom time each
     * have one of each. The save-image label holds the same text as MTJ_EVENT_LABEL_SAVE_IMAGE
     * declared earlier.
     */
    public static final String MTJ_EVENT_LABEL_ADD_ATTR = "添加属性";
    public static final String MTJ_EVENT_LABEL_ADD_SPEC = "添加规格";
    public static final String MTJ_EVENT_LABEL_ADD_IMG = "添加图片";
    public static final String MTJ_EVENT_LABEL_ADD_WEEK = "添加星期几";
    public static final String MTJ_EVENT_LABEL_ADD_SD_TIME = "添加自定义时间";
    public static final String MTJ_EVENT_LABEL_SAVE_ATTR = "保存属性";
    public static final String MTJ_EVENT_LABEL_SAVE_SPEC = "保存规格";
    public static final String MTJ_EVENT_LABEL_SAVE_IMG = "保存图片";
    public static final String MTJ_EVENT_LABEL_SAVE_WEEK = "保存星期几";
    public static final String MTJ_EVENT_LABEL_SAVE_SD_TIME = "保存自定义时间";
    public static final String MTJ_EVENT_LABEL_ADD_CATEGORY = "添加菜品分类";
    public static final String MTJ_EVENT_LABEL_ADD_DISH = "添加新菜品";
    /**
     * add_delivery is the only ASCII value in this run of Chinese add, save, edit and shelf
     * labels.
     */
    public static final String MTJ_EVENT_LABEL_ADD_DELIVERY = "add_delivery";
    public static final String MTJ_EVENT_LABEL_EDIT = "编辑菜品";
    public static final String MTJ_EVENT_LABEL_DELETE_CATEGORY = "删除菜品分类";
    /**
     * 删除菜品 is also the value of MTJ_EVENT_LABEL_DISH_HOME_DELETE further down, so the two
     * constants compare equal.
     */
    public static final String MTJ_EVENT_LABEL_DELETE_DISH = "删除菜品";
    public static final String MTJ_EVENT_LABEL_SORT = "排序按钮";
    public static final String MTJ_EVENT_LABEL_SORT_DONE = "排序完成";
    public static final String MTJ_EVENT_LABEL_OFFSHELF = "下架";
    public static final String MTJ_EVENT_LABEL_ONSHELF = "上架";

    public static final String MTJ_EVENT_LABEL_PAUSE = "暂停售卖";
    public static final String MTJ_EVENT_LABEL_START = "开始售卖";
    public static final String MTJ_EVENT_LABEL_DISH_SORT = "排序动作";

    /**
     * 菜品管理
     */
    public static final String MTJ_EVENT_LABEL_DISH_1_0 = "菜品管理-分类管理-编辑及排序-编辑";
    /**
     * All six DISH_x_y labels share the prefix 菜品管理-分类管理-编辑及排序 and differ only after the last
     * hyphen. The first digit groups them, 1 for item actions and 2 for new and sort, rather than
     * ranking them.
     */
    public static final String MTJ_EVENT_LABEL_DISH_1_1 = "菜品管理-分类管理-编辑及排序-置顶";
    public static final String MTJ_EVENT_LABEL_DISH_1_2 = "菜品管理-分类管理-编辑及排序-删除";
    public static final String MTJ_EVENT_LABEL_DISH_1_3 = "菜品管理-分类管理-编辑及排序-删除成功";
    public static final String MTJ_EVENT_LABEL_DISH_2_0 = "菜品管理-分类管理-编辑及排序-新建分类";
    public static final String MTJ_EVENT_LABEL_DISH_2_1 = "菜品管理-分类管理-编辑及排序-长按排序";
    public static final String MTJ_EVENT_LABEL_DISH_CATEGORY_ARROW = "分类下拉箭头";
    public static final String MTJ_EVENT_LABEL_DISH_CATEGORY_SWITCH = "分类切换入口";
    public static final String MTJ_EVENT_LABEL_DISH_CHANGE_INVENTORY = "批量修改库存";
    public static final String MTJ_EVENT_LABEL_DISH_DELETE = "批量删除";
    /**
     * The DISH_HOME labels join an entry and its sub-action with a hyphen, as in 管理分类-编辑及排序. A
     * prefix test on 管理分类 or 管理商品 therefore selects an entry together with its sub-actions.
     */
    public static final String MTJ_EVENT_LABEL_DISH_HOME_CATERORY = "管理分类";
    public static final String MTJ_EVENT_LABEL_DISH_HOME_CATERORY_EDIT = "管理分类-编辑及排序";
    public static final String MTJ_EVENT_LABEL_DISH_HOME_CATERORY_NEW = "管理分类-新建分类";
    public static final String MTJ_EVENT_LABEL_DISH_HOME_DELETE = "删除菜品";
    public static final String MTJ_EVENT_LABEL_DISH_HOME_OFF_SELL = "停售菜品";
    public static final String MTJ_EVENT_LABEL_DISH_HOME_ON_SELL = "恢复售卖";
    public static final String MTJ_EVENT_LABEL_DISH_HOME_PREVIEW = "预览门店";
    public static final String MTJ_EVENT_LABEL_DISH_HOME_PRODUCT = "管理商品";
    public static final String MTJ_EVENT_LABEL_DISH_HOME_PRODUCT_EDIT = "管理商品-编辑及排序";
    public static final String MTJ_EVENT_LABEL_DISH_HOME_PRODUCT_NEW = "管理商品-添加菜品";
    public static final String MTJ_EVENT_LABEL_DISH_LONGDRAG_SORT = "长按排序";
    public static final String MTJ_EVENT_LABEL_DISH_OFF_SALE = "批量下架";
    public static final String MTJ_EVENT_LABEL_DISH_ON_SALE = "批量上架";
    public static final String MTJ_EVENT_LABEL_DISH_ON_TOP = "置顶";
    public static final String MTJ_EVENT_LABEL_DISH_SEARCH = "搜索框";
    public static final String MTJ_EVENT_LABEL_DISH_SELECT_ALL = "全选";
    public static final String MTJ_EVENT_LABEL_DISH_UNSELECT_ALL = "全不选";

    public static final String MTJ_EVENT_LABEL_MY_QR_CODE = "我的二维码";
    /**
     * The leading ... is three ASCII periods, not the single ellipsis character, and must be
     * matched as written.
     */
    public static final String MTJ_EVENT_LABEL_MY_QR_ACTIVITY_MORE_INFO = "...入口";
    public static final String MTJ_EVENT_LABEL_MY_STORE = "我的店铺";
    public static final String MTJ_EVENT_LABEL_MY_DISCOUNT = "我的优惠";
    public static final String MTJ_EVENT_LABEL_ITEM_QRCODE = "item上的二维码";

    public static final String MTJ_EVENT_LABEL_ONLINE_HELP = "在线帮助";
    public static final String MTJ_EVENT_LABEL_USER_HELP = "使用帮助";

    public static final String MTJ_EVENT_LABEL_DEFAULT_GUIDE = "默认教程页面点击";
    public static final String MTJ_EVENT_LABEL_TEACHING_VEDIO = "教学视频";
    public static final String MTJ_EVENT_LABEL_SUGGESTION = "意见反馈";
    public static final String MTJ_EVENT_LABEL_FEEDBACK_BAR = "反馈通栏";
    public static final String MTJ_EVENT_LABEL_CARD_CLICK = "绘制区域通栏";
    public static final String MTJ_EVENT_LABEL_FEEDBACK_BAR_DEL = "反馈栏关闭按钮";
    public static final String MTJ_EVENT_LABEL_SUGGESTION_OK = "意见反馈提交";

    public static final String MTJ_EVENT_LABEL_TRADE_HISTORY = "交易记录";
    public static final String MTJ_EVENT_LABEL_TRADE_STATEMENT = "对账单";
    public static final String MTJ_EVENT_LABEL_HIS = "历史纪录";
    public static final String MTJ_EVENT_LABEL_TIPS_SETTING = "打印小票设置";
    public static final String MTJ_EVENT_LABEL_SOUND_CLICK = "铃音设置条点击";
    public static final String MTJ_EVENT_LABEL_SOUND_SOLUTION = "来单不响入口";

    public static final String MTJ_EVENT_LABEL_UPLOAD_WOODY = "上传日志操作";
    public static final String MTJ_EVENT_LABEL_UPLOAD_WOODY_OK = "上传日志提交";


    public static final String MTJ_EVENT_LABEL_PRINT_TEST = "打印测试";
    public static final String MTJ_EVENT_LABEL_PRINTER_SETTING = "打印机设置";
    public static final String MTJ_EVENT_LABEL_PRINT_HELP = "打印帮助";

    public static final String MTJ_EVENT_LABEL_DISH_MANAGE_UNSUPPLIER = "菜品非供应商";
    public static final String MTJ_EVENT_LABEL_DISH_MANAGE_SUPPLIER = "菜品供应商";

    /**
     * MTJ_EVENT_LABEL_BTN_INTELLIGENT, MTJ_EVENT_LABEL_BTN_NEWUSER and
     * MTJ_EVENT_LABEL_MARKETING_NEWUSER below all hold 新用户券. All three compare equal, so a click
     * recorded with any of them carries the same label.
     */
    public static final String MTJ_EVENT_LABEL_BTN_INTELLIGENT = "新用户券";
    public static final String MTJ_EVENT_LABEL_BTN_NEWUSER = "新用户券";
    public static final String MTJ_EVENT_LABEL_BTN_TERMINATE = "终止活动";
    public static final String MTJ_EVENT_LABEL_BTN_PROTOCAL = "商家自主营销协议";
    public static final String MTJ_EVENT_LABEL_BTN_MANFAN = "下单满返";
    /**
     * 进店领券 equals MTJ_EVENT_LABEL_MARKETING_ENTERANDTAKE, and 参与门店 on the line above equals
     * MTJ_EVENT_LABEL_MANJIAN_JOIN_SHOP.
     */
    public static final String MTJ_EVENT_LABEL_BTN_ZHILING = "进店领券";
    public static final String MTJ_EVENT_LABEL_BTN_JOIN_SHOP = "参与门店";
    public static final String MTJ_EVENT_LABEL_BTN_SAVE = "保存";
    public static final String MTJ_EVENT_LABEL_BTN_CREATE_OK = "创建弹窗确定";
    public static final String MTJ_EVENT_LABEL_BTN_CREATE_READ = "创建必读按钮";

    /**
     * 意向页
     */
    public static final String MTJ_EVENT_LABEL_FEED_BACK = "意向页PV";
    public static final String MTJ_EVENT_LABEL_FEED_BACK_BORING = "意向页无聊按钮";
    public static final String MTJ_EVENT_LABEL_FEED_BACK_ZAN = "意向页点赞按钮";

    public static final String MTJ_EVENT_LABEL_MODIFY_PASSWORD = "修改密码";
    /**
     * The slash in 新建/编辑 and the full-width parentheses around 二级 are literal characters of these
     * labels, not separators.
     */
    public static final String MTJ_EVENT_LABEL_EDIT_SCOPE = "新建/编辑配送范围界面（二级）PV";
    public static final String MTJ_EVENT_LABEL_EDIT_SCOPE_SAVE = "新建/编辑配送范围界面（二级）保存";

    public static final String MTJ_EVENT_LABEL_CALL_BD = "联系商务经理修改按钮";

    public static final String MTJ_EVENT_LABEL_ACCOUNT_STATEMENT = "账户结算";
    public static final String MTJ_EVENT_LABEL_CALENDAR = "日历";

    public static final String MTJ_EVENT_LABEL_MANAGE = "我的";
    public static final String MTJ_EVENT_LABEL_MINE_MSG_ENTER = "消息中心入口";
    public static final String MTJ_EVENT_LABEL_MINE_MSG_ITEM = "消息卡片";

    public static final String MTJ_EVENT_LABEL_MODIFY_NAME = "改名";
    public static final String MTJ_EVENT_LABEL_BLUETOOTH_PRINTER_SETTING = "蓝牙打印机设置";

    /**
     * Each of these seven plain labels has a twin in the next group, formed by appending 供应商; for
     * example, 智能券 becomes 智能券供应商. The twin group lists the seven in another order, putting the
     * platform label last.
     */
    public static final String MTJ_EVENT_LABEL_MARKETING_MANJIAN_PLATFORM = "平台自满减";
    public static final String MTJ_EVENT_LABEL_MARKETING_INTELLIGENCE = "智能券";
    public static final String MTJ_EVENT_LABEL_MARKETING_DAILYSPECIAL = "天天特价代金券";
    public static final String MTJ_EVENT_LABEL_MARKETING_NEWUSER = "新用户券";
    public static final String MTJ_EVENT_LABEL_MARKETING_ORDERANDTAKE = "下单返券";
    public static final String MTJ_EVENT_LABEL_MARKETING_MANJIAN_SELF = "自满减";
    public static final String MTJ_EVENT_LABEL_MARKETING_ENTERANDTAKE = "进店领券";

    public static final String MTJ_EVENT_LABEL_MARKETING_INTELLIGENCE_SUPPLIER = "智能券供应商";
    public static final String MTJ_EVENT_LABEL_MARKETING_DAILYSPECIAL_SUPPLIER = "天天特价代金券供应商";
    public static final String MTJ_EVENT_LABEL_MARKETING_NEWUSER_SUPPLIER = "新用户券供应商";
    public static final String MTJ_EVENT_LABEL_MARKETING_ORDERANDTAKE_SUPPLIER = "下单返券供应商";
    public static final String MTJ_EVENT_LABEL_MARKETING_MANJIAN_SELF_SUPPLIER = "自满减供应商";
    public static final String MTJ_EVENT_LABEL_MARKETING_ENTERANDTAKE_SUPPLIER = "进店领券供应商";
    public static final String MTJ_EVENT_LABEL_MARKETING_MANJIAN_PLATFORM_SUPPLIER = "平台自满减供应商";
    /**
     * CREATE_ENTER and CREATED_ENTER differ by one letter in their names and by 新建 versus 已创建 in
     * their values, and each has its own 供应商 twin.
     */
    public static final String MTJ_EVENT_LABEL_MARKETING_CREATE_ENTER = "新建活动tab入口";
    public static final String MTJ_EVENT_LABEL_MARKETING_CREATE_ENTER_SUPPLIER = "新建活动tab入口供应商";
    public static final String MTJ_EVENT_LABEL_MARKETING_CREATED_ENTER = "已创建活动tab入口";
    public static final String MTJ_EVENT_LABEL_MARKETING_CREATED_ENTER_SUPPLIER = "已创建活动tab入口供应商";
    public static final String MTJ_EVENT_LABEL_MARKETING_DOING_HINT_BAR = "进行中活动提示条";
    public static final String MTJ_EVENT_LABEL_MARKETING_DOING_HINT_BAR_SUPPLIER = "进行中活动提示条供应商";

    /**
     * 满减活动
     */
    public static final String MTJ_EVENT_LABEL_MANJIAN_CREATE = "创建活动";
    /**
     * Apart from 参与门店, these labels repeat no other value here. 开始时间 and 结束时间 differ from the
     * coupon time labels, which insert 发券.
     */
    public static final String MTJ_EVENT_LABEL_MANJIAN_CUSTOM_TIME = "自定义时间";
    public static final String MTJ_EVENT_LABEL_MANJIAN_END_TIME = "结束时间";
    public static final String MTJ_EVENT_LABEL_MANJIAN_JOIN_SHOP = "参与门店";
    public static final String MTJ_EVENT_LABEL_MANJIAN_SAME_AS_ACCEPT_TIME = "同接单时间段";
    public static final String MTJ_EVENT_LABEL_MANJIAN_START_TIME = "开始时间";

    /**
     * 营销入口聚合
     */
    public static final String MTJ_EVENT_LABEL_MARKETING_3_1_0 = "营销入口聚合-供应商筛选-类型筛选";
    /**
     * In the MARKETING_3_a_b names, a picks the filter: 1 for type, 2 for shop, 3 for status. b is
     * 0 for the filter itself and then numbers its options. So 3_1_3 is the type filter set to
     * 天天特价, and 3_3_2 is the status filter set to 进行中.
     */
    public static final String MTJ_EVENT_LABEL_MARKETING_3_1_1 = "营销入口聚合-供应商筛选-类型筛选-全部";
    public static final String MTJ_EVENT_LABEL_MARKETING_3_1_2 = "营销入口聚合-供应商筛选-类型筛选-满减";
    public static final String MTJ_EVENT_LABEL_MARKETING_3_1_3 = "营销入口聚合-供应商筛选-类型筛选-天天特价";
    public static final String MTJ_EVENT_LABEL_MARKETING_3_1_4 = "营销入口聚合-供应商筛选-类型筛选-智能券";
    public static final String MTJ_EVENT_LABEL_MARKETING_3_1_5 = "营销入口聚合-供应商筛选-类型筛选-进店领券";
    public static final String MTJ_EVENT_LABEL_MARKETING_3_1_6 = "营销入口聚合-供应商筛选-类型筛选-下单返券";
    public static final String MTJ_EVENT_LABEL_MARKETING_3_1_7 = "营销入口聚合-供应商筛选-类型筛选-新用户券";


    public static final String MTJ_EVENT_LABEL_MARKETING_3_2_0 = "营销入口聚合-供应商筛选-门店筛选";
    public static final String MTJ_EVENT_LABEL_MARKETING_3_2_1 = "营销入口聚合-供应商筛选-门店筛选-全部";

    public static final String MTJ_EVENT_LABEL_MARKETING_3_3_0 = "营销入口聚合-供应商筛选-状态筛选";
    public static final String MTJ_EVENT_LABEL_MARKETING_3_3_1 = "营销入口聚合-供应商筛选-状态筛选-待生效";
    public static final String MTJ_EVENT_LABEL_MARKETING_3_3_2 = "营销入口聚合-供应商筛选-状态筛选-进行中";
    public static final String MTJ_EVENT_LABEL_MARKETING_3_3_3 = "营销入口聚合-供应商筛选-状态筛选-已结束";

    /**
     * In MARKETING_2_a_b, a names the action: 0 tab switch, 1 delete, 2 view detail, 3 QR code, 4
     * ended-tab entry. For actions 1 to 3, b runs 0 to 2 for a single shop and 3 to 5 for a
     * supplier, each in the order 待生效, 进行中, 已结束. For example, 2_2_4 is view detail, supplier, 进行中.
     */
    public static final String MTJ_EVENT_LABEL_MARKETING_2_0_0 = "营销入口聚合-已创建活动tab-待生效tab";
    public static final String MTJ_EVENT_LABEL_MARKETING_2_0_1 = "营销入口聚合-已创建活动tab-进行中tab";
    public static final String MTJ_EVENT_LABEL_MARKETING_2_0_2 = "营销入口聚合-已创建活动tab-已结束tab";

    public static final String MTJ_EVENT_LABEL_MARKETING_2_1_0 = "营销入口聚合-已创建活动tab-删除-单店-待生效";
    public static final String MTJ_EVENT_LABEL_MARKETING_2_1_1 = "营销入口聚合-已创建活动tab-删除-单店-进行中";
    public static final String MTJ_EVENT_LABEL_MARKETING_2_1_2 = "营销入口聚合-已创建活动tab-删除-单店-已结束";

    public static final String MTJ_EVENT_LABEL_MARKETING_2_1_3 = "营销入口聚合-已创建活动tab-删除-供应商-待生效";
    public static final String MTJ_EVENT_LABEL_MARKETING_2_1_4 = "营销入口聚合-已创建活动tab-删除-供应商-进行中";
    public static final String MTJ_EVENT_LABEL_MARKETING_2_1_5 = "营销入口聚合-已创建活动tab-删除-供应商-已结束";

    public static final String MTJ_EVENT_LABEL_MARKETING_2_2_0 = "营销入口聚合-已创建活动tab-查看详情-单店-待生效";
    public static final String MTJ_EVENT_LABEL_MARKETING_2_2_1 = "营销入口聚合-已创建活动tab-查看详情-单店-进行中";
    public static final String MTJ_EVENT_LABEL_MARKETING_2_2_2 = "营销入口聚合-已创建活动tab-查看详情-单店-已结束";

    public static final String MTJ_EVENT_LABEL_MARKETING_2_2_3 = "营销入口聚合-已创建活动tab-查看详情-供应商-待生效";
    public static final String MTJ_EVENT_LABEL_MARKETING_2_2_4 = "营销入口聚合-已创建活动tab-查看详情-供应商-进行中";
    public static final String MTJ_EVENT_LABEL_MARKETING_2_2_5 = "营销入口聚合-已创建活动tab-查看详情-供应商-已结束";

    public static final String MTJ_EVENT_LABEL_MARKETING_2_3_0 = "营销入口聚合-已创建活动tab-二维码-单店-待生效";
    public static final String MTJ_EVENT_LABEL_MARKETING_2_3_1 = "营销入口聚合-已创建活动tab-二维码-单店-进行中";
    public static final String MTJ_EVENT_LABEL_MARKETING_2_3_2 = "营销入口聚合-已创建活动tab-二维码-单店-已结束";

    public static final String MTJ_EVENT_LABEL_MARKETING_2_3_3 = "营销入口聚合-已创建活动tab-二维码-供应商-待生效";
    public static final String MTJ_EVENT_LABEL_MARKETING_2_3_4 = "营销入口聚合-已创建活动tab-二维码-供应商-进行中";
    public static final String MTJ_EVENT_LABEL_MARKETING_2_3_5 = "营销入口聚合-已创建活动tab-二维码-供应商-已结束";

    /**
     * The 2_4 labels list activity types in the same order as the type-filter options 3_1_2 to
     * 3_1_7, so 2_4_k names the same type as 3_1_(k+2); for example, 2_4_3 and 3_1_5 are both
     * 进店领券.
     */
    public static final String MTJ_EVENT_LABEL_MARKETING_2_4_0 = "营销入口聚合-已结束tab-满减活动入口";
    public static final String MTJ_EVENT_LABEL_MARKETING_2_4_1 = "营销入口聚合-已结束tab-天天特价活动入口";
    public static final String MTJ_EVENT_LABEL_MARKETING_2_4_2 = "营销入口聚合-已结束tab-智能券活动入口";
    public static final String MTJ_EVENT_LABEL_MARKETING_2_4_3 = "营销入口聚合-已结束tab-进店领券活动入口";
    public static final String MTJ_EVENT_LABEL_MARKETING_2_4_4 = "营销入口聚合-已结束tab-下单返券活动入口";
    public static final String MTJ_EVENT_LABEL_MARKETING_2_4_5 = "营销入口聚合-已结束tab-新用户券活动入口";

    public static final String MTJ_EVENT_LABEL_NO_GUEST = "商家无用户PV";
    public static final String MTJ_EVENT_LABEL_SHOW_GUEST = "额度页PV";
    public static final String MTJ_EVENT_LABEL_SHOW_GUEST_BUTTON = "额度页去发券按钮";
    public static final String MTJ_EVENT_LABEL_SHOW_GUEST_GUIDE = "额度页工能介绍入口";

    public static final String MTJ_EVENT_LABEL_NO_RIGHT_CURRENTLY = "商家额度不能开放PV";
    public static final String MTJ_EVENT_LABEL_REPORT_PAGE = "揽客报告PV";
    public static final String MTJ_EVENT_LABEL_REPORT_SUGGEST = "揽客报告建议按钮";

    public static final String MTJ_EVENT_LABEL_NO_GUEST_SEE_OTHER_ACTIVITIES = "揽客浏览其他活动点击";
    public static final String MTJ_EVENT_LABEL_NO_RIGHT_CURRENTLY_SHOP_CHECK = "揽客营业体检点击";

    public static final String MTJ_EVENT_LABEL_ZUANQIAN_TOP_HELP = "赚钱头部帮助按钮";
    public static final String MTJ_EVENT_LABEL_ZUANQIAN_TOP_WHOLE = "赚钱头部整体";

    /**
     * 天天特价
     */
    public static final String MTJ_EVENT_LABEL_SPECIAL_EVENT_BANNER_PAGE2 = "banner第二页";
    public static final String MTJ_EVENT_LABEL_SPECIAL_EVENT_BANNER_PAGE1 = "banner第一页";
    public static final String MTJ_EVENT_LABEL_SPECIAL_EVENT_BANNER_CLOSE = "banner关闭";
    /**
     * Most daily-special labels start with 天天特价. The banner labels, SALE_TIME and
     * SPECIAL_EVENT_FILTER_SHOP do not, so a prefix test on 天天特价 misses them.
     * SPECIAL_EVENT_FILTER_SHOP also equals MTJ_EVENT_LABEL_FILTER_SHOP.
     */
    public static final String MTJ_EVENT_LABEL_SPECIAL_EVENT_SEARCH_ITEM_CLICK = "天天特价搜索结果点选";
    public static final String MTJ_EVENT_LABEL_TOPIC = "天天特价主题";
    public static final String MTJ_EVENT_LABEL_JOIN_SHOP = "天天特价参与门店";
    public static final String MTJ_EVENT_LABEL_SPECIAL_EVENT_CANCEL = "天天特价页面退出";
    public static final String MTJ_EVENT_LABEL_SPECIAL_EVENT_PROTOCAL = "天天特价营销协议";
    public static final String MTJ_EVENT_LABEL_SPECIAL_EVENT_START_TIME = "天天特价活动开始日期";
    public static final String MTJ_EVENT_LABEL_SPECIAL_EVENT_END_TIME = "天天特价活动截止日期";
    public static final String MTJ_EVENT_LABEL_SPECIAL_EVENT_SHOPPING_LIMIT = "天天特价抢购上限";
    public static final String MTJ_EVENT_LABEL_SPECIAL_EVENT_ADDING_COMMODITY = "天天特价添加商品";
    public static final String MTJ_EVENT_LABEL_SPECIAL_EVENT_SAVE = "天天特价发布";
    public static final String MTJ_EVENT_LABEL_SPECIAL_EVENT_SAVE_ABORT = "天天特价发布取消";
    public static final String MTJ_EVENT_LABEL_SPECIAL_EVENT_SAVE_CONFIRM = "天天特价发布确认";
    public static final String MTJ_EVENT_LABEL_SPECIAL_EVENT_ADDING_ITEM_DELETE = "天天特价已添加商品删除";
    public static final String MTJ_EVENT_LABEL_SPECIAL_EVENT_CREATE_SUCCESS = "天天特价发布成功";
    public static final String MTJ_EVENT_LABEL_SPECIAL_EVENT_CREATE_FAIL = "天天特价发布失败";
    public static final String MTJ_EVENT_LABEL_SPECIAL_EVENT_DETAIL_PAUSE = "天天特价详情页暂停销售";
    public static final String MTJ_EVENT_LABEL_SPECIAL_EVENT_DETAIL_RESUME = "天天特价详情页恢复销售";
    public static final String MTJ_EVENT_LABEL_SPECIAL_EVENT_DETAIL_FINISH = "天天特价详情页终止活动";
    public static final String MTJ_EVENT_LABEL_SPECIAL_EVENT_SALE_TIME = "特价活动时段种类选择";
    public static final String MTJ_EVENT_LABEL_SPECIAL_EVENT_LIST_BTN_CREATE = "天天特价列表页创建";
    public static final String MTJ_EVENT_LABEL_SPECIAL_EVENT_UNSUPPLIER = "天天特价非供应商";
    public static final String MTJ_EVENT_LABEL_SPECIAL_EVENT_SUPPLIER = "天天特价供应商";
    public static final String MTJ_EVENT_LABEL_SPECIAL_EVENT_FILTER_SHOP = "筛选门店";
    public static final String MTJ_EVENT_LABEL_SPECIAL_EVENT_HISTORY = "天天特价历史记录页面";
    public static final String MTJ_EVENT_LABEL_SPECIAL_EVENT_SEARCHING_ICON = "天天特价商品搜索";
    public static final String MTJ_EVENT_LABEL_SPECIAL_EVENT_LIST_FILTER_CITY = "天天特价列表页筛选城市";
    public static final String MTJ_EVENT_LABEL_SPECIAL_EVENT_README = "天天特价必读";

    /**
     * The spelling EXEPTION belongs to these identifiers and must be used as written. Their values
     * are generic phrases with no order text in them.
     */
    public static final String MTJ_EVENT_LABEL_ORDER_EXEPTION_CHECK_SETTING = "查看教程";
    public static final String MTJ_EVENT_LABEL_ORDER_EXEPTION_NEVER_REMIND = "不再提醒";
    public static final String MTJ_EVENT_LABEL_ORDER_EXEPTION_CANCEL = "稍后再说";

    /**
     * ORDER_1_x labels are order-detail actions and ORDER_2_x are order-card actions. They number
     * from 1, unlike the DISH and MARKETING labels, which start at 0.
     */
    public static final String MTJ_EVENT_LABEL_ORDER_1_1 = "订单详情-评价骑士";
    public static final String MTJ_EVENT_LABEL_ORDER_1_2 = "订单详情-查看评价";
    public static final String MTJ_EVENT_LABEL_ORDER_1_3 = "订单详情-跳转查看积分-未达门槛";
    public static final String MTJ_EVENT_LABEL_ORDER_1_4 = "订单详情-跳转查看积分-可兑换";
    public static final String MTJ_EVENT_LABEL_ORDER_1_5 = "订单详情-积分功能介绍文案";

    public static final String MTJ_EVENT_LABEL_ORDER_2_1 = "订单简卡-回复差评点击";
    public static final String MTJ_EVENT_LABEL_ORDER_2_2 = "订单简卡-订单列表差评曝光";

    public static final String MTJ_EVENT_LABEL_RIDER_EVALUATE = "评价骑士";
    public static final String MTJ_EVENT_LABEL_RIDER_EVALUATE_SUCCESS = "骑士评价成功次数";
    /**
     * This ASCII label is the text of MTJ_EVENT_ID_RIDER_YEJI with _detail appended.
     */
    public static final String MTJ_EVENT_LABEL_RIDER_YEJI_DETAIL = "rider_yeji_detail";

    public static final String MTJ_EVENT_LABEL_ITEM_DETAIL_CLICK = "分类栏点击";

    /**
     * The four labels share the prefix 骑士不兜底- and differ only after the hyphen: change, already
     * confirmed, dialog OK and dialog cancel.
     */
    public static final String MTJ_EVENT_LABEL_RIDER_DISABLE_CHANGE = "骑士不兜底-改为自配送";
    public static final String MTJ_EVENT_LABEL_RIDER_DISABLE_CHECKED = "骑士不兜底-已确认自配送";
    public static final String MTJ_EVENT_LABEL_RIDER_DISABLE_DIALOG_OK = "骑士不兜底-确认改为自配送";
    public static final String MTJ_EVENT_LABEL_RIDER_DISABLE_DIALOG_CANCEL = "骑士不兜底-取消改为自配送";
    /**
     * Each phone and map label names both the page and whether the rider, user or payer is called,
     * so every call or navigate button has its own distinct string.
     */
    public static final String MTJ_EVENT_LABEL_ORDER_MAP_RIDER_PHONE_CLICK = "订单地图页拨打骑士电话";
    public static final String MTJ_EVENT_LABEL_ORDER_MAP_USER_PHONE_CLICK = "订单地图页拨打用户电话";
    public static final String MTJ_EVENT_LABEL_ORDER_MAP_NAVIGATE_CLICK = "订单地图页导航";
    public static final String MTJ_EVENT_LABEL_ORDER_DETAIL_RIDER_MAP_ENTER = "详情页星选骑士地图入口点击";
    public static final String MTJ_EVENT_LABEL_ORDER_DETAIL_USER_MAP_ENTER = "详情页用户地图入口点击";
    public static final String MTJ_EVENT_LABEL_ORDER_DETAIL_PAYER_PHONE_CLICK = "详情页拨打订购人电话";
    public static final String MTJ_EVENT_LABEL_ORDER_DETAIL_RIDER_PHONE_CLICK = "详情页拨打骑士电话";
    public static final String MTJ_EVENT_LABEL_ORDER_DETAIL_USER_PHONE_CLICK = "详情页拨打用户电话";

    /**
     * 众包
     */
    public static final String MTJ_EVNET_LABEL_CROWD_SOURCING_CALL_RIDER = "呼叫众包骑士";
    /**
     * This Chinese label and the ASCII id MTJ_EVENT_ID_PART_REFUND are different strings.
     * Comparing one against the other gives no match.
     */
    public static final String MTJ_EVENT_LABEL_PART_REFUND = "部分退款";

    /**
     * These two ASCII labels differ only in their trailing on or off.
     */
    public static final String MTJ_EVENT_LABEL_DELIVERY_STATUS_ON = "delivery_status_on";
    public static final String MTJ_EVENT_LABEL_DELIVERY_STATUS_OFF = "delivery_status_off";

    /**
     * This guide key follows the key_ style of the KEY_ constants at the top: its value is the
     * constant name in lowercase.
     */
    public static final String KEY_GUIDE_FIRST_OPEN_TAXER_ID = "key_guide_first_open_taxer_id";

    /**
     * 是否为 SUNMI V1-B 设备
     */
    public static boolean isJihe() {
        // This is the Robust redirect. When changeQuickRedirect holds a patch that claims this
        // method, accessDispatch runs the patch with no arguments, and its Boolean is cast and
        // unboxed; a null result would throw NullPointerException. Otherwise isSupport is false
        // and the Build check below runs. Both calls must pass the same id, since the id selects
        // which patched method answers.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 1135, new Class[0], boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 1135,
                    new Class[0], boolean.class);
        }
        // The literals come first in each equals call, so a null Build.BRAND or Build.MODEL gives
        // false rather than NullPointerException. The match is exact and case-sensitive: a device
        // reporting the right model but the brand in lowercase returns false. Build fields are
        // fixed for the device, so every call in one process gives the same answer.
        return "SUNMI".equals(Build.BRAND) && "V1-B".equals(Build.MODEL);
    }

    /**
     * 是否为 rk30sdk 的 TPS550E / TPS580 / TPS580D 设备
     */
    public static boolean isTianbo() {
        // This uses the same redirect as isJihe but with its own id, so a patch can replace each
        // device check separately.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 1136, new Class[0], boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 1136,
                    new Class[0], boolean.class);
        }
        // && short-circuits, so the model is compared only when the brand literal matches. The
        // model must then equal one of the three literals in full. A model that merely starts with
        // one of them, or differs in case, returns false, and literal-first equals again turns a
        // null into false.
        return "rk30sdk".equals(Build.BRAND)
                && ("TPS550E".equals(Build.MODEL) || "TPS580".equals(Build.MODEL) || "TPS580D".equals(Build.MODEL));
    }

}
