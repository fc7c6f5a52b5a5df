package com.baidu.lbs.commercialism.zhuangqian_menu.user_evaluate.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.lbs.commercialism.app.DuAppProxy;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.commercialism.zhuangqian_menu.user_evaluate.IUserEvaluateContract;
import com.baidu.lbs.commercialism.zhuangqian_menu.user_evaluate.model.UserEvaluateDataList;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.http.LoginCallback;
import com.baidu.waimai.pass.model.PassAccount;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backends;

/** Customer reviews: the list the review screen shows, and a shop reply that is read back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DuAppProxy.class)
public class UserEvaluatePresenterTest {

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    /** Stands where RefactorUserEvaluateActivity stands: it receives what the presenter loads. */
    static final class Screen implements IUserEvaluateContract.ViewContract {
        List<UserEvaluateDataList.CommentData> items;
        String failure;

        @Override
        public void onListLoad(UserEvaluateDataList listData, List<UserEvaluateDataList.CommentData> listDatas) {
            items = listDatas;
        }

        @Override
        public void onListRefreshed(UserEvaluateDataList listData, List<UserEvaluateDataList.CommentData> listDatas) {
            items = listDatas;
        }

        @Override
        public void refreshTab(int pos) {
        }

        @Override
        public void refreshFail(String... errorMsg) {
            failure = errorMsg.length > 0 ? errorMsg[0] : "";
        }

        @Override
        public void showEmptyPage() {
            failure = "empty";
        }

        @Override
        public void pushUp() {
        }
    }

    @Before
    public void signIn() throws InterruptedException {
        final StringBuilder log = new StringBuilder();
        PassManager.getInstance().getService().loginCaptcha(Backends.account("name"), Backends.account("password"), "", "",
                new LoginCallback() {
                    @Override
                    public void onLogin(PassAccount account) {
                        log.append("login");
                    }

                    @Override
                    public void onFail(int errorNo, String errorMsg) {
                        log.append("fail");
                    }
                });
        await(() -> log.length() > 0);
        assertEquals("login", log.toString());
        // the app then checks the login, which loads the shop
        LoginManager.getInstance().checkLogin();
        await(() -> !LoginManager.getInstance().getShopId().isEmpty());
    }

    @Test
    public void replyIsReadBack() throws InterruptedException {
        final Screen screen = new Screen();
        UserEvaluatePresenter presenter = new UserEvaluatePresenter(screen);
        presenter.reloadList(presenter.getCurrentType());
        await(() -> screen.items != null || screen.failure != null);
        assertNotNull(screen.failure, screen.items);
        assertFalse(screen.items.isEmpty());
        UserEvaluateDataList.CommentData comment = screen.items.get(0);

        final String[] result = new String[1];
        presenter.doReply(comment, "感谢您的评价，欢迎再次光临", new NetCallback<Object>() {
            @Override
            public void onRequestSuccess(int code, String message, Object data) {
                result[0] = "ok";
            }

            @Override
            public void onRequestFailure(int code, String message, Object data) {
                result[0] = "fail:" + message;
            }
        });
        await(() -> result[0] != null);
        assertEquals("ok", result[0]);

        // the first tab lists unreplied bad reviews; the reply is read back under 已回复 (8)
        screen.items = null;
        presenter.reloadList(8);
        await(() -> screen.items != null);
        String reply = null;
        for (UserEvaluateDataList.CommentData c : screen.items) {
            if (comment.comment_id.equals(c.comment_id) && c.shop_reply != null) {
                reply = c.shop_reply.content;
            }
        }
        assertEquals("感谢您的评价，欢迎再次光临", reply);
    }
}
