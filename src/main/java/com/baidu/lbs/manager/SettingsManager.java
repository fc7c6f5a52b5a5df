/*
 * Wraps one private SharedPreferences file named settings with typed put and get calls. The
 * constructor opens the file and keeps a single Editor. Each put stages one key on that editor and
 * commits at once, so the write has finished before the call returns. Getters read straight from
 * the preferences with fixed defaults: 0 for int and long, the empty string for string, and false
 * for boolean unless the caller supplies a default. PrinterSettingManager reads its print flags
 * through the two-argument getBoolean.
 */
package com.baidu.lbs.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SettingsManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    /**
     * One Editor is shared by all four put methods. Because each put commits right after staging,
     * no change is left pending between calls.
     */
    private SharedPreferences.Editor mEditor;
    private SharedPreferences mSharedPreferences;

    public SettingsManager(Context context) {
        this.mContext = context;
        // Only this app can open the file.
        this.mSharedPreferences = this.mContext.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // The editor is obtained once here instead of on every write.
        this.mEditor = this.mSharedPreferences.edit();
    }

    public void putInt(String key, int value) {
        if (PatchProxy.isSupport(new Object[]{key, new Integer(value)}, this, changeQuickRedirect, false, 5412, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, new Integer(value)}, this, changeQuickRedirect, false, 5412, new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // commit, unlike apply, blocks until the value is written and returns a success flag that
        // this method does not pass on.
        this.mEditor.putInt(key, value);
        this.mEditor.commit();
    }

    public void putString(String key, String value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, 5410, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, 5410, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // Same stage-then-commit pattern as putInt, here for a string value.
        this.mEditor.putString(key, value);
        this.mEditor.commit();
    }

    public void putBoolean(String key, boolean value) {
        // For PatchProxy the boolean is boxed as a Byte, 1 for true and 0 for false, while the
        // declared parameter type stays Boolean.TYPE.
        if (PatchProxy.isSupport(new Object[]{key, new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5416, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5416, new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.mEditor.putBoolean(key, value);
        this.mEditor.commit();
    }

    public void putLong(String key, long value) {
        if (PatchProxy.isSupport(new Object[]{key, new Long(value)}, this, changeQuickRedirect, false, 5414, new Class[]{String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, new Long(value)}, this, changeQuickRedirect, false, 5414, new Class[]{String.class, Long.TYPE}, Void.TYPE);
            return;
        }
        // Same stage-then-commit pattern, here for a long value.
        this.mEditor.putLong(key, value);
        this.mEditor.commit();
    }

    public int getInt(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, 5413, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, 5413, new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        // A missing key yields 0, so callers cannot tell a stored 0 from an absent key.
        int result = this.mSharedPreferences.getInt(key, 0);
        return result;
    }

    public String getString(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, 5411, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, 5411, new Class[]{String.class}, String.class);
        }
        // An absent key returns the empty string.
        String result = this.mSharedPreferences.getString(key, "");
        return result;
    }

    public boolean getBoolean(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, 5417, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, 5417, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        // Equivalent to getBoolean(key, false). Use the two-argument form when an absent key must
        // read as true.
        boolean result = this.mSharedPreferences.getBoolean(key, false);
        return result;
    }

    public boolean getBoolean(String key, boolean defaultVal) {
        // The default flag is passed to PatchProxy as a Byte, the same way putBoolean passes its
        // value.
        if (PatchProxy.isSupport(new Object[]{key, new Byte(defaultVal ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5418, new Class[]{String.class, Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{key, new Byte(defaultVal ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5418, new Class[]{String.class, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // defaultVal is used only when the key is absent. A stored value, even false, takes
        // precedence.
        boolean result = this.mSharedPreferences.getBoolean(key, defaultVal);
        return result;
    }

    public long getLong(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, 5415, new Class[]{String.class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, 5415, new Class[]{String.class}, Long.TYPE)).longValue();
        }
        // An absent key yields 0L, just as getInt yields 0.
        long result = this.mSharedPreferences.getLong(key, 0);
        return result;
    }
}
