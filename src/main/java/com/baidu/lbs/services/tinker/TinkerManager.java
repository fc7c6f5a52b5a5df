/*
 * Sets up the Tinker hot-patch framework once per process and later hands it a patch file from the
 * bugfix directory. installTinker puts default load and patch reporters, a default patch listener
 * and an UpgradePatch processor into a Tinker instance. It registers that instance through
 * Tinker.create and installs it with DuTinkerResultService as the result service. startPatch looks
 * the instance up again through Tinker.with and passes the patch path to its listener, so
 * installTinker is expected to run first.
 */
package com.baidu.lbs.services.tinker;

import android.content.Context;

import com.baidu.lbs.commercialism.app.AppEnv;
import com.baidu.lbs.commercialism.app.DuApp;
import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.reporter.DefaultLoadReporter;
import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.loader.app.ApplicationLike;

public class TinkerManager {

    /**
     * Guards against repeated setup; it becomes true after the first call even if building or
     * installing threw, so a failed install is not retried.
     */
    private static boolean mIsInstalled = false;

    /**
     * 安装Tinker，只执行一次
     *
     * @param appLike
     */
    public static void installTinker(ApplicationLike appLike) {
        if (mIsInstalled) {
            return;
        }

        DefaultLoadReporter loadReporter = new DefaultLoadReporter(appLike.getApplication());

        DefaultPatchReporter patchReporter = new DefaultPatchReporter(appLike.getApplication());

        DefaultPatchListener patchListener = new DefaultPatchListener(appLike.getApplication());

        UpgradePatch upgradePatchProcessor = new UpgradePatch();

        // Any exception from building, registering or installing is only printed, and the caller
        // carries on.
        try {
            Tinker.Builder installerBuilder = new Tinker.Builder(appLike.getApplication());

            Tinker tinker = installerBuilder
                    .tinkerFlags(appLike.getTinkerFlags())
                    .loadReport(loadReporter)
                    .listener(patchListener)
                    .patchReporter(patchReporter)
                    .tinkerLoadVerifyFlag(appLike.getTinkerLoadVerifyFlag())
                    .build();

            Tinker.create(tinker);

            tinker.install(appLike.getTinkerResultIntent(), DuTinkerResultService.class, upgradePatchProcessor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached on both success and failure, because the exception above is caught.
        mIsInstalled = true;
    }


    /**
     * 加载bugfix目录下的patch.zip补丁
     */
    public static void startPatch(){
        try {
            Context context = DuApp.getAppContext();
            // The patch is always looked for under the fixed name patch.zip in the bugfix
            // directory; the listener receives only this path.
            String patchDir = AppEnv.getBugfixDir()+"/patch.zip";
            Tinker.with(context).getPatchListener().onPatchReceived(patchDir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
