package com.baidu.lbs.commercialism.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.baidu.lbs.manager.PlatformEnvironmentManager;
import com.baidu.lbs.services.tinker.DuTinkerResultService;
import com.baidu.waimai.pass.PassManager;
import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.tinker.Tinker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The manifest's Application, DuAppProxy, hands the app to its Tinker delegate DuApp, which keeps
 * the app context and starts the hot-fix manager and the sign-in SDK.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DuAppProxy.class)
public class DuAppTest {

    @Test
    public void proxyStartsDuApp() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof DuAppProxy);
        assertSame(app, DuApp.getAppContext());
        assertEquals(PlatformEnvironmentManager.URL_PASS_SDK, PassManager.getInstance().getConfiguration().getHost());
        assertEquals("crm", PassManager.getInstance().getConfiguration().getPlatform());
        assertNotNull(PassManager.getInstance().getService());
        // a fresh install has no session: the launcher must route to the login screen
        assertFalse(PassManager.getInstance().isLogin());
    }

    @Test
    public void hotFixManagerIsInstalled() {
        assertTrue(Tinker.isTinkerInstalled());
        assertTrue(Tinker.with(RuntimeEnvironment.getApplication()).getPatchListener() instanceof DefaultPatchListener);
        // a patch result never restarts the running app
        assertFalse(new DuTinkerResultService().checkIfNeedKill(new PatchResult()));
    }
}
