/*
 * Wraps Android SharedPreferences in static helpers that read and write primitives, strings and
 * whole objects. They work either on a SharedPreferences the caller passes in or on one app-wide
 * private file named by SHAREDPREF_SETTING and opened from DuApp's application context. Each
 * key-only overload gets that file through getSystemSharedPref and hands off to the overload
 * taking a SharedPreferences, so null and empty-key handling sits in one place per type. Objects
 * are Java-serialized and stored as upper-case hex strings through bytes2HexString, then decoded
 * with hexStr2Bytes and toDigit before deserializing. Every method first asks Robust's PatchProxy
 * whether a replacement is registered on changeQuickRedirect, and if so returns that result in
 * place of its own body.
 */
package com.baidu.lbs.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.lbs.commercialism.app.DuApp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SharedPrefManager {
    private static final String TAG = "SharedPrefManager";
    /**
     * Name of the preferences file behind both getSystemSharedPref overloads and so behind every
     * key-only overload; renaming it points them all at a different, empty file.
     */
    private static final String SHAREDPREF_SETTING = "SHAREDPREF_SETTING";
    /**
     * Read by the PatchProxy check at the top of every method and the only mutable state in the
     * class; being public and non-final, it can be assigned from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each byte becomes exactly two upper-case hex digits, e.g. {10, -1}: 10 & 255 is 10, giving
     * "a", padded to "0A"; -1 & 255 is 255, giving "ff", then "FF"; the result is "0AFF". Null
     * gives null and an empty array gives "".
     */
    private static String bytes2HexString(byte[] bArray) {
        // If PatchProxy reports a replacement registered through changeQuickRedirect, its result
        // is returned and the body below is skipped; the same isSupport/accessDispatch pair, with
        // the method's own arguments and types, opens each method in this class.
        if (PatchProxy.isSupport(new Object[]{bArray}, null, changeQuickRedirect, true, 5450, new Class[]{byte[].class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{bArray}, null, changeQuickRedirect, true, 5450, new Class[]{byte[].class}, String.class);
        } else if (bArray == null) {
            return null;
        } else {
            if (bArray.length == 0) {
                return "";
            }
            StringBuffer sb = new StringBuffer(bArray.length);
            for (int i = 0; i < bArray.length; i++) {
                // Masking with 255 turns a negative byte into 128..255, so toHexString yields one
                // or two digits instead of eight sign-extended ones.
                String sTemp = Integer.toHexString(bArray[i] & 255);
                if (sTemp.length() < 2) {
                    // append(0) adds the int zero as the character '0', the leading pad for any
                    // byte value below 16.
                    sb.append(0);
                }
                sb.append(sTemp.toUpperCase());
            }
            return sb.toString();
        }
    }

    /**
     * A null pref is ignored; otherwise every key in that file is removed.
     */
    public static void clearSharedPref(SharedPreferences pref) {
        if (PatchProxy.isSupport(new Object[]{pref}, null, changeQuickRedirect, true, 5451, new Class[]{SharedPreferences.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pref}, null, changeQuickRedirect, true, 5451, new Class[]{SharedPreferences.class}, Void.TYPE);
        } else if (pref != null) {
            Editor editor = pref.edit();
            editor.clear();
            // commit writes synchronously, so a read straight after this call already sees the
            // file empty.
            editor.commit();
        }
    }

    public static boolean getBoolean(SharedPreferences pref, String key, boolean value) {
        // Returns the caller's default when pref is null, the key is empty, or the key is absent;
        // the boolean is passed to PatchProxy boxed as a Byte of 1 or 0.
        return PatchProxy.isSupport(new Object[]{pref, key, new Byte(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5432, new Class[]{SharedPreferences.class, String.class, Boolean.TYPE}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{pref, key, new Byte(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5432, new Class[]{SharedPreferences.class, String.class, Boolean.TYPE}, Boolean.TYPE)).booleanValue() : (pref == null || TextUtils.isEmpty(key)) ? value : pref.getBoolean(key, value);
    }

    public static boolean getBoolean(String key, boolean value) {
        // Reads the app-wide file; when DuApp has no context, getSystemSharedPref yields null and
        // the default comes back.
        return PatchProxy.isSupport(new Object[]{key, new Byte(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5433, new Class[]{String.class, Boolean.TYPE}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{key, new Byte(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5433, new Class[]{String.class, Boolean.TYPE}, Boolean.TYPE)).booleanValue() : getBoolean(getSystemSharedPref(), key, value);
    }

    public static float getFloat(SharedPreferences pref, String key, float value) {
        // Same rules as the boolean getter: null pref or empty key gives the default unchanged.
        return PatchProxy.isSupport(new Object[]{pref, key, new Float(value)}, null, changeQuickRedirect, true, 5437, new Class[]{SharedPreferences.class, String.class, Float.TYPE}, Float.TYPE) ? ((Float) PatchProxy.accessDispatch(new Object[]{pref, key, new Float(value)}, null, changeQuickRedirect, true, 5437, new Class[]{SharedPreferences.class, String.class, Float.TYPE}, Float.TYPE)).floatValue() : (pref == null || TextUtils.isEmpty(key)) ? value : pref.getFloat(key, value);
    }

    public static float getFloat(String key, float value) {
        // Delegates to the float getter above using the app-wide file.
        return PatchProxy.isSupport(new Object[]{key, new Float(value)}, null, changeQuickRedirect, true, 5436, new Class[]{String.class, Float.TYPE}, Float.TYPE) ? ((Float) PatchProxy.accessDispatch(new Object[]{key, new Float(value)}, null, changeQuickRedirect, true, 5436, new Class[]{String.class, Float.TYPE}, Float.TYPE)).floatValue() : getFloat(getSystemSharedPref(), key, value);
    }

    public static int getInt(SharedPreferences pref, String key, int value) {
        // Same rules as the boolean getter: null pref or empty key gives the default unchanged.
        return PatchProxy.isSupport(new Object[]{pref, key, new Integer(value)}, null, changeQuickRedirect, true, 5434, new Class[]{SharedPreferences.class, String.class, Integer.TYPE}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{pref, key, new Integer(value)}, null, changeQuickRedirect, true, 5434, new Class[]{SharedPreferences.class, String.class, Integer.TYPE}, Integer.TYPE)).intValue() : (pref == null || TextUtils.isEmpty(key)) ? value : pref.getInt(key, value);
    }

    public static int getInt(String key, int value) {
        // Delegates to the int getter above using the app-wide file.
        return PatchProxy.isSupport(new Object[]{key, new Integer(value)}, null, changeQuickRedirect, true, 5435, new Class[]{String.class, Integer.TYPE}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{key, new Integer(value)}, null, changeQuickRedirect, true, 5435, new Class[]{String.class, Integer.TYPE}, Integer.TYPE)).intValue() : getInt(getSystemSharedPref(), key, value);
    }

    public static long getLong(SharedPreferences pref, String key, long value) {
        // Same rules as the boolean getter: null pref or empty key gives the default unchanged.
        return PatchProxy.isSupport(new Object[]{pref, key, new Long(value)}, null, changeQuickRedirect, true, 5438, new Class[]{SharedPreferences.class, String.class, Long.TYPE}, Long.TYPE) ? ((Long) PatchProxy.accessDispatch(new Object[]{pref, key, new Long(value)}, null, changeQuickRedirect, true, 5438, new Class[]{SharedPreferences.class, String.class, Long.TYPE}, Long.TYPE)).longValue() : (pref == null || TextUtils.isEmpty(key)) ? value : pref.getLong(key, value);
    }

    public static long getLong(String key, long value) {
        // Delegates to the long getter above using the app-wide file.
        return PatchProxy.isSupport(new Object[]{key, new Long(value)}, null, changeQuickRedirect, true, 5439, new Class[]{String.class, Long.TYPE}, Long.TYPE) ? ((Long) PatchProxy.accessDispatch(new Object[]{key, new Long(value)}, null, changeQuickRedirect, true, 5439, new Class[]{String.class, Long.TYPE}, Long.TYPE)).longValue() : getLong(getSystemSharedPref(), key, value);
    }

    /**
     * Gives null when the key is absent, its stored string is empty, or reading the stream throws
     * IOException or ClassNotFoundException. A hex string of odd length or with a non-hex
     * character makes hexStr2Bytes throw RuntimeException, which this catch does not cover, so it
     * reaches the caller.
     */
    public static Object getObj(SharedPreferences pref, String key) {
        Object retObj = null;
        if (PatchProxy.isSupport(new Object[]{pref, key}, null, changeQuickRedirect, true, 5446, new Class[]{SharedPreferences.class, String.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{pref, key}, null, changeQuickRedirect, true, 5446, new Class[]{SharedPreferences.class, String.class}, Object.class);
        }
        try {
            if (pref.contains(key)) {
                // The string is expected in the form saveObj writes: the hex of a serialized
                // object stream.
                String buf = pref.getString(key, "");
                if (!TextUtils.isEmpty(buf)) {
                    byte[] byteArr = hexStr2Bytes(buf);
                    // Deserializes with the classes present at read time, so a stored object whose
                    // class can no longer be loaded ends in the ClassNotFoundException branch and
                    // null.
                    retObj = new ObjectInputStream(new ByteArrayInputStream(byteArr)).readObject();
                }
            }
        } catch (ClassNotFoundException | IOException e) {
            e.printStackTrace();
        }
        return retObj;
    }

    public static Object getObj(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, null, changeQuickRedirect, true, 5447, new Class[]{String.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{key}, null, changeQuickRedirect, true, 5447, new Class[]{String.class}, Object.class);
        }
        // Reads from the app-wide file resolved through getSystemSharedPref.
        return getObj(getSystemSharedPref(), key);
    }

    private static SharedPreferences getSharedPreferences(Context ctx, String configFileName) {
        // A null context or an empty file name gives null, which the primitive getters and writers
        // treat as "use the default" or "do nothing".
        return PatchProxy.isSupport(new Object[]{ctx, configFileName}, null, changeQuickRedirect, true, 5419, new Class[]{Context.class, String.class}, SharedPreferences.class) ? (SharedPreferences) PatchProxy.accessDispatch(new Object[]{ctx, configFileName}, null, changeQuickRedirect, true, 5419, new Class[]{Context.class, String.class}, SharedPreferences.class) : (ctx == null || TextUtils.isEmpty(configFileName)) ? null : ctx.getSharedPreferences(configFileName, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return PatchProxy.isSupport(new Object[]{key, defValue}, null, changeQuickRedirect, true, 5425, new Class[]{String.class, String.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{key, defValue}, null, changeQuickRedirect, true, 5425, new Class[]{String.class, String.class}, String.class) : getStringInSharePref(getSystemSharedPref(), key, defValue);
    }

    public static String getStringInSharePref(SharedPreferences pref, String key, String defValue) {
        return PatchProxy.isSupport(new Object[]{pref, key, defValue}, null, changeQuickRedirect, true, 5424, new Class[]{SharedPreferences.class, String.class, String.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{pref, key, defValue}, null, changeQuickRedirect, true, 5424, new Class[]{SharedPreferences.class, String.class, String.class}, String.class) : (pref == null || TextUtils.isEmpty(key)) ? null : pref.getString(key, defValue);
    }

    public static SharedPreferences getSystemSharedPref() {
        // Opens the app-wide file from DuApp.getAppContext(); if that context is null the result
        // is null.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5421, new Class[0], SharedPreferences.class) ? (SharedPreferences) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5421, new Class[0], SharedPreferences.class) : getSharedPreferences(DuApp.getAppContext(), SHAREDPREF_SETTING);
    }

    public static SharedPreferences getSystemSharedPref(Context ctx) {
        // Same file as the no-argument overload, opened from the caller's context instead.
        return PatchProxy.isSupport(new Object[]{ctx}, null, changeQuickRedirect, true, 5420, new Class[]{Context.class}, SharedPreferences.class) ? (SharedPreferences) PatchProxy.accessDispatch(new Object[]{ctx}, null, changeQuickRedirect, true, 5420, new Class[]{Context.class}, SharedPreferences.class) : getSharedPreferences(ctx, SHAREDPREF_SETTING);
    }

    /**
     * Reverses bytes2HexString, e.g. "0AFF" has 4 chars and gives 2 bytes: '0' is 0 and 'A' is 10,
     * so 0 << 4 | 10 = 10; 'F','F' give 15 << 4 | 15 = 255, cast to byte -1. Lower-case digits
     * decode too, since toDigit uses Character.digit with radix 16.
     */
    private static byte[] hexStr2Bytes(String src) {
        if (PatchProxy.isSupport(new Object[]{src}, null, changeQuickRedirect, true, 5448, new Class[]{String.class}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{src}, null, changeQuickRedirect, true, 5448, new Class[]{String.class}, byte[].class);
        }
        int i;
        char[] srcChar = src.toCharArray();
        int srcLen = srcChar.length;
        // Every byte needs two digits, so an odd length such as "ABC" is rejected before any
        // output is allocated.
        if ((srcLen & 1) != 0) {
            throw new RuntimeException("Odd number of characters");
        }
        byte[] dst = new byte[(srcLen >> 1)];
        int dstIndex = 0;
        int srcIndex = 0;
        while (srcIndex < srcLen) {
            i = srcIndex + 1;
            // i is the index of the low digit; each call gets its own index so an error message
            // names the exact bad position.
            dst[dstIndex] = (byte) ((toDigit(srcChar[srcIndex], srcIndex) << 4) | toDigit(srcChar[i], i));
            srcIndex = i + 1;
            dstIndex++;
        }
        return dst;
    }

    /**
     * Removes the key only when present, so a missing key opens no editor and writes nothing;
     * commit makes the removal synchronous.
     */
    public static void removeObj(SharedPreferences pref, String key) {
        if (PatchProxy.isSupport(new Object[]{pref, key}, null, changeQuickRedirect, true, 5444, new Class[]{SharedPreferences.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pref, key}, null, changeQuickRedirect, true, 5444, new Class[]{SharedPreferences.class, String.class}, Void.TYPE);
        } else if (pref.contains(key)) {
            Editor editor = pref.edit();
            editor.remove(key);
            editor.commit();
        }
    }

    public static void removeObj(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, null, changeQuickRedirect, true, 5445, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key}, null, changeQuickRedirect, true, 5445, new Class[]{String.class}, Void.TYPE);
        } else {
            // Removes from the app-wide file resolved through getSystemSharedPref.
            removeObj(getSystemSharedPref(), key);
        }
    }

    public static void saveBoolean(String key, boolean value) {
        if (PatchProxy.isSupport(new Object[]{key, new Byte(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5431, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, new Byte(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5431, new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Writes to the app-wide file; a null file or empty key writes nothing.
        saveBooleanInSharePref(getSystemSharedPref(), key, value);
    }

    /**
     * Skips the write when pref is null or the key is empty; otherwise commits synchronously.
     */
    public static void saveBooleanInSharePref(SharedPreferences pref, String key, boolean value) {
        if (PatchProxy.isSupport(new Object[]{pref, key, new Byte(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5430, new Class[]{SharedPreferences.class, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pref, key, new Byte(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5430, new Class[]{SharedPreferences.class, String.class, Boolean.TYPE}, Void.TYPE);
        } else if (pref != null && !TextUtils.isEmpty(key)) {
            Editor editor = pref.edit();
            editor.putBoolean(key, value);
            editor.commit();
        }
    }

    /**
     * Writes to the app-wide file through the float writer below.
     */
    public static void saveFloat(String key, float value) {
        if (PatchProxy.isSupport(new Object[]{key, new Float(value)}, null, changeQuickRedirect, true, 5429, new Class[]{String.class, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, new Float(value)}, null, changeQuickRedirect, true, 5429, new Class[]{String.class, Float.TYPE}, Void.TYPE);
            return;
        }
        saveFloatInSharePref(getSystemSharedPref(), key, value);
    }

    /**
     * Skips the write when pref is null or the key is empty; otherwise commits synchronously.
     */
    public static void saveFloatInSharePref(SharedPreferences pref, String key, float value) {
        if (PatchProxy.isSupport(new Object[]{pref, key, new Float(value)}, null, changeQuickRedirect, true, 5428, new Class[]{SharedPreferences.class, String.class, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pref, key, new Float(value)}, null, changeQuickRedirect, true, 5428, new Class[]{SharedPreferences.class, String.class, Float.TYPE}, Void.TYPE);
        } else if (pref != null && !TextUtils.isEmpty(key)) {
            Editor editor = pref.edit();
            editor.putFloat(key, value);
            editor.commit();
        }
    }

    /**
     * Writes to the app-wide file through the int writer below.
     */
    public static void saveInt(String key, int value) {
        if (PatchProxy.isSupport(new Object[]{key, new Integer(value)}, null, changeQuickRedirect, true, 5427, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, new Integer(value)}, null, changeQuickRedirect, true, 5427, new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        saveIntInSharePref(getSystemSharedPref(), key, value);
    }

    /**
     * Skips the write when pref is null or the key is empty; otherwise commits synchronously.
     */
    public static void saveIntInSharePref(SharedPreferences pref, String key, int value) {
        if (PatchProxy.isSupport(new Object[]{pref, key, new Integer(value)}, null, changeQuickRedirect, true, 5426, new Class[]{SharedPreferences.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pref, key, new Integer(value)}, null, changeQuickRedirect, true, 5426, new Class[]{SharedPreferences.class, String.class, Integer.TYPE}, Void.TYPE);
        } else if (pref != null && !TextUtils.isEmpty(key)) {
            Editor editor = pref.edit();
            editor.putInt(key, value);
            editor.commit();
        }
    }

    /**
     * Only a null pref skips the write here; the key, empty or not, goes to putLong as given, and
     * the write is committed synchronously.
     */
    public static void saveLong(SharedPreferences pref, String key, long value) {
        if (PatchProxy.isSupport(new Object[]{pref, key, new Long(value)}, null, changeQuickRedirect, true, 5440, new Class[]{SharedPreferences.class, String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pref, key, new Long(value)}, null, changeQuickRedirect, true, 5440, new Class[]{SharedPreferences.class, String.class, Long.TYPE}, Void.TYPE);
        } else if (pref != null) {
            Editor editor = pref.edit();
            editor.putLong(key, value);
            editor.commit();
        }
    }

    /**
     * Writes to the app-wide file through the long writer above.
     */
    public static void saveLong(String key, long value) {
        if (PatchProxy.isSupport(new Object[]{key, new Long(value)}, null, changeQuickRedirect, true, 5441, new Class[]{String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, new Long(value)}, null, changeQuickRedirect, true, 5441, new Class[]{String.class, Long.TYPE}, Void.TYPE);
            return;
        }
        saveLong(getSystemSharedPref(), key, value);
    }

    /**
     * Stores value under key as the hex of its serialized form, read back by getObj. If
     * serialization throws IOException, for instance when part of the object graph is not
     * Serializable, the error is logged and nothing is committed, so any earlier value under the
     * key stays.
     */
    public static void saveObj(SharedPreferences pref, String key, Object value) {
        if (PatchProxy.isSupport(new Object[]{pref, key, value}, null, changeQuickRedirect, true, 5442, new Class[]{SharedPreferences.class, String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pref, key, value}, null, changeQuickRedirect, true, 5442, new Class[]{SharedPreferences.class, String.class, Object.class}, Void.TYPE);
            return;
        }
        try {
            Editor editor = pref.edit();
            // the object is Java-serialized and stored as an upper-case hex string
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // writeObject runs before putString, so a serialization failure leaves the editor
            // untouched; a null value serializes too and getObj reads it back as null.
            new ObjectOutputStream(baos).writeObject(value);
            editor.putString(key, bytes2HexString(baos.toByteArray()));
            // Synchronous write, matching the other object and primitive writers.
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "saving Object failed!");
        }
    }

    /**
     * Stores into the app-wide file through the overload above.
     */
    public static void saveObj(String key, Object value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, null, changeQuickRedirect, true, 5443, new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, null, changeQuickRedirect, true, 5443, new Class[]{String.class, Object.class}, Void.TYPE);
            return;
        }
        saveObj(getSystemSharedPref(), key, value);
    }

    /**
     * Writes to the app-wide file; a null file or empty key writes nothing.
     */
    public static void saveString(String key, String value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, null, changeQuickRedirect, true, 5423, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, null, changeQuickRedirect, true, 5423, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        saveStringInSharePref(getSystemSharedPref(), key, value);
    }

    public static void saveStringInSharePref(SharedPreferences pref, String key, String value) {
        if (PatchProxy.isSupport(new Object[]{pref, key, value}, null, changeQuickRedirect, true, 5422, new Class[]{SharedPreferences.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pref, key, value}, null, changeQuickRedirect, true, 5422, new Class[]{SharedPreferences.class, String.class, String.class}, Void.TYPE);
        } else if (pref != null && !TextUtils.isEmpty(key)) {
            Editor editor = pref.edit();
            editor.putString(key, value);
            // Unlike the other writers this uses apply: the new value is visible to readers in
            // this process at once, while the disk write happens in the background and the call
            // does not wait for it.
            editor.apply();
        }
    }

    /**
     * Character.digit with radix 16 maps '0'-'9' to 0-9 and 'a'-'f' or 'A'-'F' to 10-15, and gives
     * -1 for anything else; index is used only in the error message.
     */
    private static int toDigit(char ch, int index) {
        if (PatchProxy.isSupport(new Object[]{new Character(ch), new Integer(index)}, null, changeQuickRedirect, true, 5449, new Class[]{Character.TYPE, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Character(ch), new Integer(index)}, null, changeQuickRedirect, true, 5449, new Class[]{Character.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        int digit = Character.digit(ch, 16);
        if (digit != -1) {
            return digit;
        }
        // A RuntimeException, not an IOException, so getObj's catch does not handle it and it
        // propagates to getObj's caller.
        throw new RuntimeException("Illegal hexadecimal character " + ch + " at index " + index);
    }
}
