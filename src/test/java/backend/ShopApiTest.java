package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.lbs.commercialism.app.DuAppProxy;
import com.baidu.lbs.comwmlib.net.callback.JsonDataCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.Dish;
import com.baidu.lbs.net.type.DishCategoryInfo;
import com.baidu.lbs.net.type.CouponActivityInfo;
import com.baidu.lbs.net.type.CouponCreate;
import com.baidu.lbs.net.type.CouponInfo;
import com.baidu.lbs.net.type.CouponListInfo;
import com.baidu.lbs.net.type.DishCategoryListInfo;
import com.baidu.lbs.net.type.DishMenuInfo;
import com.baidu.lbs.net.type.DishMenuListInfo;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.OrderList;
import com.baidu.lbs.net.type.ShopInfo;
import com.baidu.lbs.net.type.ShopMessageCheck;
import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.http.LoginCallback;
import com.baidu.waimai.pass.model.PassAccount;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

import okhttp3.Call;

/** The app's own NetInterface calls against the shop back-end stand-in: what a change leaves. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DuAppProxy.class)
public class ShopApiTest {

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    @Before
    public void seed() {
        Backends.reset();
    }

    /** Collects one answer: errno and data, or -1 for a failed call. */
    static class Answer<T> extends JsonDataCallback<T> {
        volatile boolean done;
        int errno;
        T data;

        @Override
        public void onRequestComplete(int errno, String errmsg, T data) {
            this.errno = errno;
            this.data = data;
            done = true;
        }

        @Override
        public void onCallFailure(Call call, IOException e) {
            errno = -1;
            done = true;
        }

        @Override
        public void onCallCancel(Call call) {
            onCallFailure(call, null);
        }

        Answer<T> await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (!done && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue("no answer in time", done);
            return this;
        }
    }

    /** Signs the seed account in through the pass library, then checks the login as the app does. */
    static void signIn() throws InterruptedException {
        final boolean[] in = {false};
        PassManager.getInstance().getService().loginCaptcha(Backends.account("name"), Backends.account("password"), "", "",
                new LoginCallback() {
                    @Override
                    public void onLogin(PassAccount account) {
                        in[0] = true;
                    }
                });
        long end = System.currentTimeMillis() + 10000;
        while (!in[0] && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Answer<ShopInfo> login = new Answer<ShopInfo>() { };
        NetInterface.checkLogin(login);
        assertEquals(0, login.await().errno);
        assertEquals("1800001", login.data.shop_id);
    }

    @Test
    public void confirmingANewOrderMovesItOutOfTheNewList() throws Exception {
        signIn();
        Answer<OrderList> before = new Answer<OrderList>() { };
        NetInterface.getNewOrderListBg(1, before);
        int waiting = before.await().data.order_count;

        Answer<Void> confirm = new Answer<Void>() { };
        NetInterface.confirmOrder("15011001", false, confirm);
        assertEquals(0, confirm.await().errno);

        Answer<OrderInfo> detail = new Answer<OrderInfo>() { };
        NetInterface.getOrderDetail("15011001", null, detail);
        assertEquals("5", detail.await().data.order_basic.status);
        Answer<OrderList> after = new Answer<OrderList>() { };
        NetInterface.getNewOrderListBg(1, after);
        assertEquals(waiting - 1, after.await().data.order_count);

        // confirmed already: refused with the server's message
        Answer<Void> again = new Answer<Void>() { };
        NetInterface.confirmOrder("15011001", false, again);
        assertEquals(ShopServer.BAD_REQUEST, again.await().errno);
    }

    @Test
    public void cancellingAnOrderMakesItInvalid() throws Exception {
        signIn();
        Answer<Void> cancel = new Answer<Void>() { };
        NetInterface.cancelOrder("15011002", "店铺太忙", "", "2", cancel);
        assertEquals(0, cancel.await().errno);
        Answer<OrderInfo> detail = new Answer<OrderInfo>() { };
        NetInterface.getOrderDetail("15011002", null, detail);
        assertEquals("10", detail.await().data.order_basic.status);
        assertEquals("店铺太忙", detail.data.order_basic.cancel_reason);

        // an unknown order is refused
        Answer<Void> unknown = new Answer<Void>() { };
        NetInterface.cancelOrder("99999999", "店铺太忙", "", "2", unknown);
        assertEquals(ShopServer.BAD_REQUEST, unknown.await().errno);
    }

    @Test
    public void aCreatedCouponIsListedAsRunning() throws Exception {
        signIn();
        CouponCreate coupon = new CouponCreate();
        coupon.activity_name = "新客立减";
        coupon.activity_type = 1;
        coupon.start_time = System.currentTimeMillis() - 60000;
        coupon.end_time = coupon.start_time + 7L * 86400000;
        coupon.coupon_amount = 5;
        coupon.coupon_limit_amount = 20;
        coupon.coupon_stock_total = 100;
        Answer<CouponActivityInfo> create = new Answer<CouponActivityInfo>() { };
        NetInterface.createCoupon(coupon, create);
        assertEquals(0, create.await().errno);
        assertEquals("2", create.data.activity_state);

        Answer<CouponListInfo> list = new Answer<CouponListInfo>() { };
        NetInterface.getCouponList("", 0, "", 0, 0, 0, 1, list);
        boolean listed = false;
        for (CouponInfo c : list.await().data.coupon_list) {
            listed |= "新客立减".equals(c.activity_name) && c.activity_state == 2;
        }
        assertTrue(listed);

        // a limit not above the amount is refused
        coupon.coupon_limit_amount = 5;
        Answer<CouponActivityInfo> bad = new Answer<CouponActivityInfo>() { };
        NetInterface.createCoupon(coupon, bad);
        assertEquals(ShopServer.BAD_REQUEST, bad.await().errno);
    }

    @Test
    public void aNewCategoryIsListedAndAMissingNameRefused() throws Exception {
        signIn();
        Answer<Void> add = new Answer<Void>() { };
        NetInterface.addDishCategory("凉菜", add);
        assertEquals(0, add.await().errno);
        Answer<DishCategoryListInfo> list = new Answer<DishCategoryListInfo>() { };
        NetInterface.getDishCategory(list);
        boolean found = false;
        for (DishCategoryInfo c : list.await().data.category_list) {
            found |= "凉菜".equals(c.name) && "0".equals(c.menu_count);
        }
        assertTrue(found);

        Answer<Void> noName = new Answer<Void>() { };
        NetInterface.addDishCategory("", noName);
        assertEquals(ShopServer.BAD_REQUEST, noName.await().errno);
    }

    @Test
    public void aSavedDishIsListedInItsCategory() throws Exception {
        signIn();
        Dish dish = new Dish();
        dish.name = "拍黄瓜";
        dish.price = "12";
        DishCategoryInfo category = new DishCategoryInfo();
        category.dish_category_id = "c02";
        dish.dish_category_ids = new java.util.ArrayList<DishCategoryInfo>();
        dish.dish_category_ids.add(category);
        Answer<Void> save = new Answer<Void>() { };
        NetInterface.uploadDish(dish, save);
        assertEquals(0, save.await().errno);

        Answer<DishMenuListInfo> menu = new Answer<DishMenuListInfo>() { };
        NetInterface.getSingleCategory("c02", menu);
        boolean listed = false;
        for (DishMenuInfo d : menu.await().data.menu_list) {
            listed |= "拍黄瓜".equals(d.name) && "12".equals(d.price);
        }
        assertTrue(listed);

        // no price: refused, nothing saved
        dish.name = "凉拌木耳";
        dish.price = "";
        Answer<Void> noPrice = new Answer<Void>() { };
        NetInterface.uploadDish(dish, noPrice);
        assertEquals(ShopServer.BAD_REQUEST, noPrice.await().errno);
    }

    @Test
    public void withoutSignInTheCookieHasExpired() throws Exception {
        Answer<DishCategoryListInfo> list = new Answer<DishCategoryListInfo>() { };
        NetInterface.getDishCategory(list);
        assertEquals(ShopServer.COOKIE_EXPIRED, list.await().errno);
    }

    @Test
    public void readingAllMessagesClearsTheNewCount() throws Exception {
        signIn();
        Answer<ShopMessageCheck> before = new Answer<ShopMessageCheck>() { };
        NetInterface.checkShopNotice(before);
        assertTrue(before.await().data.new_notice > 0);
        Answer<Void> read = new Answer<Void>() { };
        NetInterface.setMsgOneKeyReaded(read);
        read.await();
        Answer<ShopMessageCheck> after = new Answer<ShopMessageCheck>() { };
        NetInterface.checkShopNotice(after);
        assertEquals(0, after.await().data.new_notice);
    }
}
