/*
 * Walks the commodity screens with native graphics, so drawn views hold real pixels. One test
 * opens a category's full list and checks the main photo on a row by colour. It then edits the
 * price and saves, and searches by name with both live suggestions and the search action. The
 * other test makes a search fail by pointing the domain at a closed port, expects the retry
 * message, and restarts the back ends in a finally block.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import static com.baidu.lbs.commercialism.AppFlow.home;
import static com.baidu.lbs.commercialism.AppFlow.route;
import static com.baidu.lbs.commercialism.AppFlow.tap;
import static com.baidu.lbs.commercialism.AppFlow.texts;
import static com.baidu.lbs.commercialism.AppFlow.view;
import static com.baidu.lbs.commercialism.AppFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.baidu.lbs.manager.PlatformEnvironmentManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.Backends;

/**
 * Commodities from the app's commodity route, on the stand-ins: a category's list with the main
 * photo on its row, an edit saved, the search by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommodityManageActivityTest {

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    @Test
    public void commodityIsListedEditedAndFound() throws Exception {
        Activity manage = route(home(), "commodityManagement");
        assertEquals(CommodityManageActivity.class, manage.getClass());
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // Both the category name and the 全部 entry must be present before the entry is
                // tapped.
                return texts(manage).contains("酒水饮料") && texts(manage).contains("全部");
            }
        });

        Activity list = tap(manage, "全部");
        assertEquals(CommodityListActivity.class, list.getClass());
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return texts(list).contains("可口可乐 330ml");
            }
        });
        // its row shows the photo marked 主图
        int main = javax.imageio.ImageIO.read(new java.net.URL("http://127.0.0.1:" + Backends.start().http + "/img/k001.png")).getRGB(60, 60);
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // The photo loads asynchronously, so the check polls until the view's centre
                // matches the reference colour.
                return shows(view(list, "img"), main);
            }
        });
        // The shelf area is tapped before the edit control, which then opens the entry screen.
        tap(list, view(list, "ll_shelf"));
        Activity edit = tap(list, view(list, "tv_edit"));
        assertEquals(EnterCommodityActivity.class, edit.getClass());
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return "可口可乐 330ml".equals(((EditText) view(edit, "et_name")).getText().toString());
            }
        });
        ((EditText) view(edit, "et_commodity_sell_price")).setText("4");
        tap(edit, view(edit, "right"));
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return edit.isFinishing();
            }
        });
        assertEquals("商品保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Backends.dump().contains("\"sale_price\":\"4\""));

        Activity search = tap(manage, view(manage, "txt_search_edit"));
        assertEquals(CommoditySearchActivity.class, search.getClass());
        EditText key = (EditText) view(search, "et");
        // Typing lists matches as the user types. The editor's search action then runs the full
        // search, whose results show the barcode line and the same photo.
        key.setText("可乐");
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return texts(search).contains("可口可乐 330ml");
            }
        });
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return texts(search).contains("商品条码: 6901234567892") && shows(view(search, "img"), main);
            }
        });
    }

    /** A search whose request fails ends its loading and offers the retry. */
    @Test
    public void failedSearchEndsItsLoading() throws Exception {
        Activity manage = route(home(), "commodityManagement");
        Activity search = tap(manage, view(manage, "txt_search_edit"));
        EditText key = (EditText) view(search, "et");
        key.setText("牛肉面");
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return texts(search).contains("康师傅红烧牛肉面");
            }
        });
        // The try/finally restores the back ends even if the wait for the message fails.
        try {
            // the network then fails: nothing listens on that port
            PlatformEnvironmentManager.getInstance().setCrmDomain("127.0.0.1:1");
            key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            waitFor(new BooleanSupplier() {
                @Override
                public boolean getAsBoolean() {
                    return texts(search).contains("网络不给力，请稍后重试");
                }
            });
        } finally {
            Backends.start();
        }
    }

    /** Whether the view shows this colour at its centre (to the precision of RGB 565, as Glide decodes). */
    private static boolean shows(View v, int rgb) {
        // Draws the view into an ARGB bitmap of its own size. Bitmap.createBitmap throws if the
        // view has zero width or height.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        int p = b.getPixel(v.getWidth() / 2, v.getHeight() / 2);
        // Compares blue, green and red (shifts 0, 8 and 16) and ignores alpha, allowing each
        // channel to differ by at most 8. RGB 565 drops up to 7 from a channel, so a red of 0x84
        // stored as 0x80 still passes.
        for (int shift = 0; shift < 24; shift += 8) {
            if (Math.abs((p >> shift & 0xff) - (rgb >> shift & 0xff)) > 8) {
                return false;
            }
        }
        return true;
    }
}
