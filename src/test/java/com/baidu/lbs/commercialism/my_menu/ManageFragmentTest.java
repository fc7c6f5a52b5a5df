package com.baidu.lbs.commercialism.my_menu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.baidu.lbs.commercialism.AppFlow;
import com.baidu.lbs.commercialism.HomeActivity;
import com.baidu.lbs.commercialism.R;

import backend.Backends;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The me tab, reached by logging in with the seed account: it shows the shop and draws. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ManageFragmentTest {

    @BeforeClass
    public static void startBackends() {
        Backends.start();
    }

    @AfterClass
    public static void resetBackends() {
        Backends.reset();
    }

    @Test
    public void meTabShowsTheShopAndDraws() throws Exception {
        HomeActivity home = AppFlow.home();
        AppFlow.tab(home, 3);
        TextView name = (TextView) home.findViewById(R.id.shop_name);
        AppFlow.waitFor(() -> "老王家常菜（中关村店）".equals(name.getText().toString()));
        View shopIcon = home.findViewById(R.id.shop_icon);
        Bitmap bitmap = Bitmap.createBitmap(shopIcon.getWidth(), shopIcon.getHeight(), Bitmap.Config.ARGB_8888);
        shopIcon.draw(new Canvas(bitmap));
    }
}
