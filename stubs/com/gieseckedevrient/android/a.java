/*
 * Stand-in for the card emulation (HCE) SDK's environment singleton, com.gieseckedevrient.android.a
 * (the SDK is not served by any registry): a() gives the folder where the SDK keeps its engine
 * files, here "hce" in the application's files folder.
 */
package com.gieseckedevrient.android;

import android.content.Context;

import java.io.File;

public class a {
    private static a sInstance;
    private final File mDir;

    private a(File dir) {
        mDir = dir;
    }

    public static synchronized a b() {
        if (sInstance == null) {
            sInstance = new a(new File(filesDir(), "hce"));
        }
        return sInstance;
    }

    /** The SDK's folder (made if missing). */
    public String a() {
        if (!mDir.exists()) {
            mDir.mkdirs();
        }
        return mDir.getAbsolutePath();
    }

    private static File filesDir() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app != null) {
                return app.getFilesDir();
            }
        } catch (Exception e) {
            // no application yet
        }
        return new File(System.getProperty("java.io.tmpdir"));
    }
}
