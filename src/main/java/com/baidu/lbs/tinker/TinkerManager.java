/*
 * Sets Tinker up once per process and feeds it the downloaded patch. installTinker builds a Tinker
 * instance from the ApplicationLike with the default listener and reporters, registers it as the
 * default instance and installs it with DuTinkerResultService and UpgradePatch. startPatch later
 * looks that instance up by context and passes the fixed patch.zip path to its patch listener, so
 * installTinker must have run first.
 */
package com.baidu.lbs.tinker;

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
    private static boolean mIsInstalled = false;

    public static void installTinker(ApplicationLike applicationLike) {
        // Guard so only one Tinker instance is built and installed.
        if (mIsInstalled) {
            return;
        }
        // 设置自定义PatchListener
        DefaultPatchListener patchListener = new DefaultPatchListener(applicationLike.getApplication());
        // 设置自定义LoadReporter
        DefaultLoadReporter loadReporter = new DefaultLoadReporter(applicationLike.getApplication());
        // 设置自定义PatchReporter
        DefaultPatchReporter patchReporter = new DefaultPatchReporter(applicationLike.getApplication());
        // 设置自定义PatchResultListener
        UpgradePatch patchResultListener = new UpgradePatch();

        try {
            // 初始化TinkerPatch
            Tinker tinker = new Tinker.Builder(applicationLike.getApplication())
                    .tinkerFlags(applicationLike.getTinkerFlags())
                    .listener(patchListener)
                    .patchReporter(patchReporter)
                    .loadReport(loadReporter)
                    .tinkerLoadVerifyFlag(applicationLike.getTinkerLoadVerifyFlag())
                    .build();

            // 设置成默认实例
            Tinker.create(tinker);

            // DuTinkerResultService reports the merge result without killing the process.
            tinker.install(applicationLike.getTinkerResultIntent(),
                    DuTinkerResultService.class, patchResultListener);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set even when the block above threw, so a failed install is not retried in this process.
        mIsInstalled = true;
    }

    /**
     * 开始合并补丁
     */
    public static void startPatch() {
        try {
            Context context = DuApp.getAppContext();
            // The same path BugUpgradeManager downloads the patch to.
            String patchPath = AppEnv.getBugfixDir() + "/patch.zip";
            // The listener registered in installTinker receives the file; any exception is logged
            // and swallowed.
            Tinker.with(context).getPatchListener().onPatchReceived(patchPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
