package com.baidu.lbs.tinker;

import android.content.Context;

import com.baidu.lbs.app.AppEnv;
import com.baidu.lbs.app.DuApp;
import com.tencent.tinker.lib.b.g;
import com.tencent.tinker.lib.c.a;
import com.tencent.tinker.lib.c.b;
import com.tencent.tinker.loader.app.ApplicationLike;

public class TinkerManager {
    private static boolean mIsInstalled = false;

    public static void installTinker(ApplicationLike applicationLike) {
        if (mIsInstalled) {
            return;
        }
        // 设置自定义PatchListener
        a patchListener = new a(applicationLike.getApplication());
        // 设置自定义LoadReporter
        b loadReporter = new b(applicationLike.getApplication());
        // 设置自定义PatchReporter
        com.tencent.tinker.lib.a.a patchReporter = new com.tencent.tinker.lib.a.a(applicationLike.getApplication());
        // 设置自定义PatchResultListener
        g patchResultListener = new g();

        try {
            // 初始化TinkerPatch
            com.tencent.tinker.lib.d.a tinker = new com.tencent.tinker.lib.d.b(applicationLike.getApplication())
                    .a(applicationLike.getTinkerFlags())
                    .a(patchListener)
                    .a(patchReporter)
                    .a(loadReporter)
                    .a(applicationLike.getTinkerLoadVerifyFlag())
                    .a();

            // 设置成默认实例
            com.tencent.tinker.lib.d.a.a(tinker);

            tinker.a(applicationLike.getTinkerResultIntent(),
                    DuTinkerResultService.class, patchResultListener);

        } catch (Exception e) {
            e.printStackTrace();
        }

        mIsInstalled = true;
    }

    /**
     * 开始合并补丁
     */
    public static void startPatch() {
        try {
            Context context = DuApp.getAppContext();
            String patchPath = AppEnv.getBugfixDir() + "/patch.zip";
            com.tencent.tinker.lib.d.a.a(context).n().a(patchPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
