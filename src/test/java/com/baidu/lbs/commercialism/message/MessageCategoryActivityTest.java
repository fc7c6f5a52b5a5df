/*
 * Opens the message centre from the home screen and checks two things: opening a message loads its
 * page and marks it read on the back end, and the business list colours read and unread items
 * apart. The first test takes the list's first MessageInfo item and reads its is_read flag from
 * Backends.dump() with readState(). It then clicks the item and fetches the WebView's last URL
 * itself with the app's cookies, since the shadow WebView only records the URL. The flag is
 * checked before the click and again after that request.
 */
package com.baidu.lbs.commercialism.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.AppFlow;
import com.baidu.lbs.net.type.MessageCategory;
import com.baidu.lbs.widget.list.MessageCategoryListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backends;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** The message centre: a message opens its page on the CRM host, which marks it read. */
@RunWith(RobolectricTestRunner.class)
public class MessageCategoryActivityTest {

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    /**
     * Depth-first search of the view tree, returning the first WebView in child order or null when
     * there is none.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /**
     * Finds the entry for mid in the dumped state and returns the 13 characters starting at the
     * next "is_read" key, for example "is_read":"0" (9 for the key with its quotes, 1 for the
     * colon, 3 for the quoted one-character value). The search starts at that mid, so the flag
     * read is the first one after it.
     */
    private static String readState(String mid) {
        String state = Backends.dump();
        int at = state.indexOf("\"is_read\"", state.indexOf("\"mid\":\"" + mid + "\""));
        return state.substring(at, at + 13);
    }

    @Test
    public void openedMessageShowsItsPageAndIsRead() throws Exception {
        Activity home = AppFlow.home();
        home.startActivity(new Intent(home, MessageCategoryActivity.class));
        Activity centre = AppFlow.follow(home);
        ListView list = (ListView) ((MessageCategoryListView) AppFlow.find(centre, "message_category_list"))
                .getListView().getRefreshableView();
        // Items of other types are skipped; if there is no MessageInfo item, position stays -1.
        int position = -1;
        for (int i = 0; i < list.getAdapter().getCount() && position < 0; i++) {
            if (list.getAdapter().getItem(i) instanceof MessageCategory.MessageInfo) {
                position = i;
            }
        }
        MessageCategory.MessageInfo message = (MessageCategory.MessageInfo) list.getAdapter().getItem(position);
        assertEquals("\"is_read\":\"0\"", readState(message.getMid()));
        // performItemClick with no view and id 0 runs the list's item-click handling for that
        // position.
        list.performItemClick(null, position, 0);
        Activity page = AppFlow.follow(centre);

        // the WebView's request, with the cookies the app gave it
        String url = shadowOf(webView(page.getWindow().getDecorView())).getLastLoadedUrl();
        // The request is made here so the server gets it with the cookies the app set for this
        // URL. Reading the whole body completes it before the read flag is checked again.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(url));
        String html;
        try (InputStream in = c.getInputStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(html, html.contains(message.getTitle()));
        assertEquals("\"is_read\":\"1\"", readState(message.getMid()));
    }

    @Test
    public void businessListTellsReadFromUnread() throws Exception {
        Activity home = AppFlow.home();
        home.startActivity(new Intent(home, MessageCategoryActivity.class));
        Activity centre = AppFlow.follow(home);
        // Touching the shown 业务消息 text switches the centre to the business list.
        AppFlow.touch(centre, shownText("业务消息"));
        // 结算通知 is unread (the app's purple), 差评提醒 read (grey)
        assertEquals(0xFF7E498F, shownText("结算通知").getCurrentTextColor());
        assertEquals(0xFF999999, shownText("差评提醒").getCurrentTextColor());
    }

    /**
     * Polls AppFlow.withText until it finds a view for the text, then looks it up once more to
     * return it.
     */
    private static TextView shownText(final String text) {
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return AppFlow.withText(text) != null;
            }
        });
        return AppFlow.withText(text);
    }
}
