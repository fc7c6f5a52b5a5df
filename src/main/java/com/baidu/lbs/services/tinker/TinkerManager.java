package com.baidu.lbs.services.tinker;

import android.content.Context;

import com.baidu.lbs.commercialism.app.AppEnv;
import com.baidu.lbs.commercialism.app.DuApp;
import com.tencent.tinker.lib.b.g;
import com.tencent.tinker.lib.c.a;
import com.tencent.tinker.lib.c.b;
import com.tencent.tinker.loader.app.ApplicationLike;

public class TinkerManager {

    private static boolean mIsInstalled = false;

    /**
     * 安装Tinker，只执行一次
     *
     * @param appLike
     */
    public static void installTinker(ApplicationLike appLike) {
        // Later calls return here, because the flag is set at the end of the first call.
        if (mIsInstalled) {
            return;
        }

        a patchListener = new a(appLike.getApplication());

        b upgradePatchProcessor = new b(appLike.getApplication());

        com.tencent.tinker.lib.a.a tinkerPatchReporter = new com.tencent.tinker.lib.a.a(appLike.getApplication());

        g tinkerLoadReporter = new g();

        try {
            com.tencent.tinker.lib.d.b installerBuilder = new com.tencent.tinker.lib.d.b(appLike.getApplication());

            com.tencent.tinker.lib.d.a tinker = installerBuilder
                    .a(appLike.getTinkerFlags())
                    .a(patchListener)
                    .a(tinkerPatchReporter)
                    .a(upgradePatchProcessor)
                    .a(appLike.getTinkerLoadVerifyFlag())
                    .a();

            com.tencent.tinker.lib.d.a.a(tinker);

            // DuTinkerResultService is passed here, so a patch result never kills the process.
            tinker.a(appLike.getTinkerResultIntent(), DuTinkerResultService.class, tinkerLoadReporter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mIsInstalled = true;
    }


    /**
     * 加载bugfix目录下的patch.zip补丁
     */
    public static void startPatch(){
        // Any exception is printed and swallowed, so callers get no result or error back.
        try {
            Context context = DuApp.getAppContext();
            // The patch is always patch.zip directly inside the bugfix directory, e.g. /x/bugfix
            // gives /x/bugfix/patch.zip.
            String patchDir = AppEnv.getBugfixDir()+"/patch.zip";
            com.tencent.tinker.lib.d.a.a(context).n().a(patchDir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
