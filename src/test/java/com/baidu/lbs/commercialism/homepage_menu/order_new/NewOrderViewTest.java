package com.baidu.lbs.commercialism.homepage_menu.order_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.AppFlow;
import com.baidu.lbs.commercialism.HomeActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon.CreateCouponActivity;
import com.baidu.lbs.manager.ManualConfirmManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.Backends;

/** After the login, the home tab shows the stand-in's new orders as cards with room to be seen. */
@RunWith(RobolectricTestRunner.class)
public class NewOrderViewTest {

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    @Test
    public void waitingOrdersAreShownAsCards() {
        HomeActivity home = AppFlow.home();
        RecyclerView list = home.findViewById(R.id.swipe_target);
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return list.getChildCount() > 0
                        && ManualConfirmManager.getInstance().getOrderInfo().orderInfos.size() == 2;
            }
        });
        assertTrue(AppFlow.seen(list));
        assertTrue(AppFlow.seen(list.getChildAt(0)));
        assertTrue(AppFlow.seen(home.findViewById(R.id.shop_status)));
        TextView print = list.getChildAt(0).findViewById(R.id.button_left);
        assertEquals("打印并接单", print.getText().toString());
        // the newest, 刘's: the customer by surname and title
        assertTrue(AppFlow.text(list.getChildAt(0)), AppFlow.text(list.getChildAt(0)).contains("|刘|女士|"));
        // 刘's two order labels, 会员 then 已支付, each on its badge with room
        TextView vip = list.getChildAt(0).findViewById(R.id.vip_service);
        TextView label = list.getChildAt(0).findViewById(R.id.order_status);
        assertTrue(AppFlow.text(list.getChildAt(0)), AppFlow.seen(vip) && "会员".equals(vip.getText().toString())
                && AppFlow.seen(label) && "已支付".equals(label.getText().toString()));
    }

    /** At the top of the list, a slow pull down reloads it: the address 刘 changed shows on her card. */
    @Test
    public void pullingTheListDownReloadsIt() {
        HomeActivity home = AppFlow.home();
        RecyclerView list = home.findViewById(R.id.swipe_target);
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return list.getChildCount() > 0 && AppFlow.text(list.getChildAt(0)).contains("|刘|");
            }
        });
        Backends.set("orders.1.order_basic.user_address", "海淀区知春路1号");
        AppFlow.drag(list.getChildAt(0), 200);
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return AppFlow.text(list.getChildAt(0)).contains("海淀区知春路1号");
            }
        });
    }

    /** A 公告 card of the feed spans the list with its title and words; its menu opens where it shows; so does 昨日营业; pinned, it shows its mark; touched, it opens its page. */
    @Test
    public void announcementCardsShowTheirWords() {
        HomeActivity home = AppFlow.home();
        RecyclerView list = home.findViewById(R.id.swipe_target);
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                return AppFlow.withText("创建店铺代金券") != null;
            }
        });
        TextView title = AppFlow.withText("创建店铺代金券");
        android.view.View card = list.findContainingItemView(title);
        assertEquals(list.getWidth(), card.getWidth());
        assertTrue(title.getWidth() > 0 && AppFlow.withText("新客下单率提升明显").getWidth() > 0);
        AppFlow.touch(home, card.findViewById(R.id.image_menu));
        assertEquals("置顶|不感兴趣|", AppFlow.text(AppFlow.shown(home)));
        // the 昨日营业 card (type 1) spans the list too, its numbers beside it
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == 1) {
                list.scrollToPosition(i);
            }
        }
        AppFlow.idle();
        android.view.View brief = list.findContainingItemView(AppFlow.withText("昨日营业"));
        assertEquals(list.getWidth(), brief.getWidth());
        assertTrue(((TextView) brief.findViewById(R.id.tv_finished_order_num)).getWidth() > 0);
        // 置顶, 确认: the card goes to the top of the feed, its pinned mark shown beside its title
        AppFlow.touch(home, AppFlow.withText("置顶"));
        AppFlow.touch(home, AppFlow.withText("确认"));
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // the feed's first card (type 2)
                for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                    if (list.getAdapter().getItemViewType(i) == 2) {
                        list.scrollToPosition(i);
                        break;
                    }
                }
                TextView pinned = AppFlow.withText("创建店铺代金券");
                return pinned != null && AppFlow.seen(list.findContainingItemView(pinned).findViewById(R.id.image_top));
            }
        });
        // 本条内容将始终在列表的第一个位置展示: the app left and opened again (twice: the list
        // lays out the feed its last ask brought) still shows the card first, above 昨日营业
        RecyclerView again = list;
        for (int launch = 0; launch < 2; launch++) {
            final RecyclerView shown = AppFlow.home().findViewById(R.id.swipe_target);
            AppFlow.waitFor(new BooleanSupplier() {
                @Override
                public boolean getAsBoolean() {
                    return shown.getAdapter().getItemCount() > 3;
                }
            });
            for (int i = 0; i < 5; i++) {
                AppFlow.idle();
            }
            again = shown;
        }
        int first = 0;
        while (again.getAdapter().getItemViewType(first) != 1 && again.getAdapter().getItemViewType(first) != 2) {
            first++;
        }
        again.scrollToPosition(first);
        AppFlow.idle();
        assertTrue(AppFlow.text(again.findViewHolderForAdapterPosition(first).itemView).contains("创建店铺代金券"));
        // a touch on the card opens the page its title names, 创建进店领券
        assertEquals(CreateCouponActivity.class, AppFlow.touch(home, again.findViewHolderForAdapterPosition(first).itemView).getClass());
    }

    /** The crowdsourcing rider gave up an order: the entry shows and lists it. */
    @Test
    public void crowdsourcingCancelledOrdersAreListed() {
        HomeActivity home = AppFlow.home();
        android.view.View entry = home.findViewById(R.id.ll_crowd_sourcing_auto_confirm);
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return AppFlow.seen(entry);
            }
        });
        entry.performClick();
        android.app.Activity list = AppFlow.next(home);
        AppFlow.clickRow(list, "13177778888");
    }

    /** The shop status line has its word; touched open, its pop-up names the shop's states, shows each state's icon with room and no state dot. */
    @Test
    public void shopStatusPopUpNamesTheStatesWithIconsAndNoDots() {
        HomeActivity home = AppFlow.home();
        assertEquals("营业状态", ((TextView) home.findViewById(R.id.shop_status)).getText().toString());
        AppFlow.touch(home, home.findViewById(R.id.shop_status_wrapper));
        android.view.View pop = AppFlow.shown(home);
        String shown = AppFlow.text(pop);
        // the shop settings' words for 1, 2, 3
        assertTrue(shown, shown.contains("|营业中|") && shown.contains("|暂停营业|") && shown.contains("|停业|"));
        for (int id : new int[] {R.id.shop_status_servering, R.id.shop_status_reset, R.id.shop_status_stop}) {
            android.view.View icon = pop.findViewById(id).findViewById(R.id.ssiv_tv_icon_view);
            assertTrue(AppFlow.seen(icon) && icon.getWidth() > 0);
            assertTrue(!pop.findViewById(id).findViewById(R.id.ssiv_v_state_view).isShown());
        }
    }
}
