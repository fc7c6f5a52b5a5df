/*
 * Static helpers for an Android app: deleting directory trees, converting and formatting times,
 * parsing user-typed numbers and query strings, hashing, JSON via Gson, and toggling views and the
 * soft keyboard. Many methods begin the same way: they pass their arguments, their types and a
 * fixed number to PatchProxy.isSupport, and if that returns true they return the result of
 * PatchProxy.accessDispatch and skip the body below. The methods keep no state between calls; each
 * builds its own formatter, calendar or digest. Several helpers call one another, such as delDir
 * and delAllFiles, getMD5 and toHexString, isSameDay and the getMsTime* readers, and
 * keyValueToJson with keyValueToMap and mapToJson.
 */
package com.baidu.lbs.util;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.comwmlib.SdLog;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.sql.Date;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;

/**
 * Final class with only static members; nothing here builds an instance.
 */
public final class Util {
	/**
	 * Passed as the third argument to every PatchProxy.isSupport and accessDispatch call in the
	 * class; nothing in this class assigns it.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Tag used when the getMsTime* readers log a failed integer parse.
	 */
	private static final String TAG = Util.class.getName();
	

	/**
	 * Empties a directory but keeps the directory itself; use delDir to remove it as well. A
	 * missing path or a plain file returns at once without deleting anything.
	 */
	public static void delAllFiles(File file) {
		if (PatchProxy.isSupport(new Object[]{file}, null, changeQuickRedirect, true, 6929, new Class[]{File.class}, void.class)) {
			PatchProxy.accessDispatch(new Object[]{file}, null, changeQuickRedirect, true, 6929, new Class[]{File.class}, void.class);
			return;
		}
		if (!file.exists()) {
			return;
		}
		if (!file.isDirectory()) {
			return;
		}
		// Child names only, so each one is joined back onto the absolute parent path below.
		String tempList[] = file.list();
		File temp = null;
		String path = file.getAbsolutePath();
		for (int i = 0; i < tempList.length; i++) {
			// Avoids a doubled separator when the absolute path already ends with one, as a root
			// path does.
			if (path.endsWith(File.separator)) {
				temp = new File(path + tempList[i]);
			} else {
				temp = new File(path + File.separator + tempList[i]);
			}
			if (temp.isFile()) {
				temp.delete();
			}
			// A subdirectory is emptied, then delDir empties it again, finding nothing left, and
			// deletes it; the recursion goes one level deeper for each nested folder.
			if (temp.isDirectory()) {
				Util.delAllFiles(path + "/" + tempList[i]);
				Util.delDir(path + "/" + tempList[i]);
			}
		}
	}

	/**
	 * String form of delAllFiles(File); only the path's contents are deleted.
	 */
	public static void delAllFiles(String path) {
		if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 6928, new Class[]{String.class}, void.class)) {
			PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, 6928, new Class[]{String.class}, void.class);
			return;
		}
		String newPath = path;
		File file = new File(newPath);
		Util.delAllFiles(file);
	}

	/**
	 * Deletes the contents, then the directory itself, in that order, because File.delete fails on
	 * a directory that is not empty. A null file is ignored and any exception is swallowed, so
	 * callers get no signal of failure.
	 */
	public static void delDir(File file) {
		if (PatchProxy.isSupport(new Object[]{file}, null, changeQuickRedirect, true, 6927, new Class[]{File.class}, void.class)) {
			PatchProxy.accessDispatch(new Object[]{file}, null, changeQuickRedirect, true, 6927, new Class[]{File.class}, void.class);
			return;
		}
		try {
			if (file != null) {
				Util.delAllFiles(file);
				file.delete();
			}
		} catch (Exception e) {

		}
	}

	/**
	 * String form of delDir(File); wraps the path in a File and deletes the tree and the
	 * directory.
	 */
	public static void delDir(String path) {
		if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 6926, new Class[]{String.class}, void.class)) {
			PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, 6926, new Class[]{String.class}, void.class);
			return;
		}
		String newPath = path;
		File file = new File(newPath);
		Util.delDir(file);
	}

	public static long day2msTime(int day) {
		// The cast to long comes before multiplying, so the product cannot overflow int: 30 days
		// is 2,592,000,000 ms, which is above Integer.MAX_VALUE of 2,147,483,647.
		return ((long) day) * 24 * 60 * 60 * 1000;
	}

	/**
	 * Same long-first multiplication as day2msTime; 1 hour gives 3,600,000 ms.
	 */
	public static long hour2msTime(int hour) {
		return ((long) hour) * 60 * 60 * 1000;
	}

	/**
	 * 1 minute gives 60,000 ms; the long cast keeps large minute counts from wrapping.
	 */
	public static long min2msTime(int min) {
		return ((long) min) * 60 * 1000;
	}

	/**
	 * Local midnight of the date; month counts from 1, as the calendar gives it.
	 */
	public static long getMsTime(int year, int month, int day) {
		// GregorianCalendar months start at 0, hence month - 1. The calendar is lenient, so an
		// out-of-range day rolls into the next month rather than throwing, and the time is
		// midnight in the device's default time zone.
		return new GregorianCalendar(year, month - 1, day).getTimeInMillis();
	}

	/**
	 * Same result as getMsTime, under another name.
	 */
	public static long getTimeByDate(int year, int month, int day) {
		return getMsTime(year, month, day);
	}

	/**
	 * Hour of day from 0 to 23 in the device's default time zone; getMsTimeHour gives the same
	 * number by formatting text instead.
	 */
	public static int getCurHour(long msTime) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(msTime);
		return calendar.get(Calendar.HOUR_OF_DAY);
	}

	/**
	 * Minute of the hour from 0 to 59 in the default time zone.
	 */
	public static int getCurMin(long msTime) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(msTime);
		return calendar.get(Calendar.MINUTE);
	}

	/**
	 * "HH:mm", e.g. 9 and 5 give "09:05".
	 */
	public static String format(int hour, int minute) {
		// %02d pads each value to two digits but does not range-check them, so 25 and 70 give
		// "25:70".
		return String.format(Locale.getDefault(), "%02d:%02d", hour, minute);
	}

	/**
	 * Digits only ("0" included); the callers test for zero themselves.
	 */
	public static boolean isPositiveIntegerNumber(String str) {
		// The text is trimmed before matching, so " 12 " passes, while "-1", "1.5" and "+3" fail
		// because only ASCII digits are allowed.
		return !TextUtils.isEmpty(str) && str.trim().matches("\\d+");
	}

	/**
	 * 0 for empty or unreadable text.
	 */
	public static int parseInt(String str) {
		try {
			// Trimming lets padded input parse. A null string throws inside the try and gives 0,
			// as do "1.5" and any value beyond the int range, such as "3000000000".
			return Integer.parseInt(str.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Whole yuan typed in a money field; decimals are cut off, empty or unreadable text gives 0.
	 */
	public static int text2MoneyInt(String text) {
		try {
			// Parsing as double accepts "12.9", and the int cast truncates toward zero, giving 12,
			// while "-3.7" gives -3. A double above the int range saturates to Integer.MAX_VALUE
			// rather than wrapping.
			return (int) Double.parseDouble(text.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * A null view or a missing input service is skipped quietly; the 0 passes no hide flags.
	 */
	public static void hideKeyboard(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null && view != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * Converts density-independent pixels to device pixels using the screen density of the given
	 * context.
	 */
	public static int dip2px(Context context, float dpValue) {
		if (PatchProxy.isSupport(new Object[]{context, dpValue}, null, changeQuickRedirect, true, 6935, new Class[]{Context.class, float.class}, int.class)) {
			return (int) PatchProxy.accessDispatch(new Object[]{context, dpValue}, null, changeQuickRedirect, true, 6935, new Class[]{Context.class, float.class}, int.class);
		}
		
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncation rounds positive results to the nearest pixel: density 1.5
		// and 15 dp give 22.5 + 0.5 = 23, while density 3 and 10 dp give 30.5, which truncates to
		// 30.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * Unlike hideKeyboard, this takes the application context from DuApp and does not null-check
	 * the view, so the view must not be null.
	 */
	public static void dismissInputMethod(View view) {
		if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, 6921, new Class[]{View.class}, void.class)) {
			PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, 6921, new Class[]{View.class}, void.class);
			return;
		}
		Context context = DuApp.getAppContext();
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * Two decimals at all times and at least one integer digit: 0.5f gives "0.50", 3f gives
	 * "3.00". DecimalFormat rounds half-even and uses the default locale's decimal separator.
	 */
	public static String formatFloat(float f) {
		if (PatchProxy.isSupport(new Object[]{f}, null, changeQuickRedirect, true, 6897, new Class[]{float.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{f}, null, changeQuickRedirect, true, 6897, new Class[]{float.class}, String.class);
		}
		DecimalFormat decimalFormat = new DecimalFormat("##0.00");
		return decimalFormat.format(f);
	}

	/**
	 * Values below 10 get a leading zero, 7 becomes "07"; 10 and above are returned as they are.
	 */
	public static String formatTime(int i) {
		if (PatchProxy.isSupport(new Object[]{i}, null, changeQuickRedirect, true, 6895, new Class[]{int.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{i}, null, changeQuickRedirect, true, 6895, new Class[]{int.class}, String.class);
		}
		return i < 10 ? "0" + i : String.valueOf(i);
	}

	/**
	 * Parses a yyyy-MM-dd string and moves it by the given number of days, which may be negative,
	 * returning a java.sql.Date at the start of the resulting day.
	 */
	public static Date getAfterDate(String originalDate, int dayofmonth) {
		if (PatchProxy.isSupport(new Object[]{originalDate, dayofmonth}, null, changeQuickRedirect, true, 6919, new Class[]{String.class, int.class}, Date.class)) {
			return (Date) PatchProxy.accessDispatch(new Object[]{originalDate, dayofmonth}, null, changeQuickRedirect, true, 6919, new Class[]{String.class, int.class}, Date.class);
		}
		String formatStr = "yyyy-MM-dd";

		SimpleDateFormat sdf = new SimpleDateFormat(formatStr);

		java.util.Date date = null;
		try {
			// Strict parsing rejects impossible dates such as month 13 or day 32, and they come
			// out as the RuntimeException below instead of rolling over.
			sdf.setLenient(false);
			date = sdf.parse(originalDate);
			date = new java.util.Date(date.getTime());
		} catch (ParseException pe) {
			throw new RuntimeException("日期转换错误");
		}

		Calendar gc = new GregorianCalendar();
		gc.setTime(date);

		int year = gc.get(Calendar.YEAR);
		int month = gc.get(Calendar.MONTH);
		int day = gc.get(Calendar.DATE);

		// The sum can leave the month's range; the calendar is lenient, so day 30 of a 31-day
		// month plus 5 becomes 35 and resolves to day 4 of the next month, crossing into a new
		// year if needed.
		day = day + dayofmonth;

		gc.set(Calendar.YEAR, year);
		gc.set(Calendar.MONTH, month);
		gc.set(Calendar.DATE, day);
		// Rewraps the millis as java.sql.Date, the Date type imported by this class.
		return new Date(gc.getTimeInMillis());
	}

	/**
	 * Decodes a raw resource into a Bitmap; BitmapFactory returns null if the data cannot be
	 * decoded.
	 */
	public static Bitmap getBmpByResId(Context context, int resId) {
		if (PatchProxy.isSupport(new Object[]{context, resId}, null, changeQuickRedirect, true, 6925, new Class[]{Context.class, int.class}, Bitmap.class)) {
			return (Bitmap) PatchProxy.accessDispatch(new Object[]{context, resId}, null, changeQuickRedirect, true, 6925, new Class[]{Context.class, int.class}, Bitmap.class);
		}
		InputStream inpStr = context.getResources().openRawResource(resId);
		Bitmap bmp;
		try {
			bmp = BitmapFactory.decodeStream(inpStr);
		} finally {
			try {
				inpStr.close();
			} catch (IOException e) {
			}
		}
		return bmp;
	}

	/**
	 * Local midnight of today, computed from the current clock through getDayStartTime.
	 */
	public static long getCurDayStartTime() {
		if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 6898, new Class[0], long.class)) {
			return (long) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 6898, new Class[0], long.class);
		}
		long now = System.currentTimeMillis();
		return getDayStartTime(now);
	}

	/**
	 * Truncates a timestamp to midnight of its day in the default time zone.
	 */
	public static long getDayStartTime(long timeInMillis) {
		if (PatchProxy.isSupport(new Object[]{timeInMillis}, null, changeQuickRedirect, true, 6899, new Class[]{long.class}, long.class)) {
			return (long) PatchProxy.accessDispatch(new Object[]{timeInMillis}, null, changeQuickRedirect, true, 6899, new Class[]{long.class}, long.class);
		}
		Calendar calendar = new GregorianCalendar();
		calendar.setTimeInMillis(timeInMillis);
		int currentYear = calendar.get(Calendar.YEAR);
		int currentMonth = calendar.get(Calendar.MONTH);
		int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
		// The three-field constructor leaves hour, minute, second and millisecond at zero, so only
		// the date part of the input survives.
		Calendar calTemp = new GregorianCalendar(currentYear, currentMonth, currentDay);
		return calTemp.getTimeInMillis();
	}

	/**
	 * A null string gives "" rather than a hash; otherwise the bytes come from the platform
	 * default charset, so non-ASCII text hashes as that charset encodes it.
	 */
	public static String getMD5(String string) {
		return PatchProxy.isSupport(new Object[]{string}, null, changeQuickRedirect, true, 6930, new Class[]{String.class}, String.class) ? (String) PatchProxy
				.accessDispatch(new Object[]{string}, null, changeQuickRedirect, true, 6930, new Class[]{String.class}, String.class)
				: string == null ? "" : getMD5(string.getBytes());
	}

	/**
	 * Returns the MD5 digest as 32 lowercase hex characters, or "" for null input or if the digest
	 * cannot be obtained.
	 */
	public static String getMD5(byte[] data) {
		if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, 6931, new Class[]{byte[].class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, 6931, new Class[]{byte[].class}, String.class);
		}
		if (data == null)
			return "";

		String hash = "";
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			// A fresh instance needs no reset; reset only makes sure no earlier input is mixed in.
			md5.reset();
			md5.update(data);
			hash = toHexString(md5.digest());
		} catch (Exception e) {
			hash = "";
		}
		return hash;
	}

	/**
	 * Day of month from 1 to 31 in the default time zone, read back from formatted yyyy-MM-dd
	 * text; 0 means the text could not be split or parsed.
	 */
	public static int getMsTimeDay(long msTime) {
		if (PatchProxy.isSupport(new Object[]{msTime}, null, changeQuickRedirect, true, 6916, new Class[]{long.class}, int.class)) {
			return (int) PatchProxy.accessDispatch(new Object[]{msTime}, null, changeQuickRedirect, true, 6916, new Class[]{long.class}, int.class);
		}
		java.util.Date date = new java.util.Date(msTime);
		SimpleDateFormat d = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		String str = d.format(date);
		// A well-formed yyyy-MM-dd string splits into three parts: year, month and day.
		String[] dateStr = str.split("-");
		if (dateStr != null && dateStr.length == 3) {
			try {
				return Integer.parseInt(dateStr[2]);
			} catch (Exception e) {
				SdLog.e(TAG, e.getLocalizedMessage());
			}
		}
		return 0;
	}

	/**
	 * Hour from 0 to 23, read from HH:mm text; 0 is also what a failed parse returns, so the two
	 * cannot be told apart.
	 */
	public static int getMsTimeHour(long msTime) {
		if (PatchProxy.isSupport(new Object[]{msTime}, null, changeQuickRedirect, true, 6917, new Class[]{long.class}, int.class)) {
			return (int) PatchProxy.accessDispatch(new Object[]{msTime}, null, changeQuickRedirect, true, 6917, new Class[]{long.class}, int.class);
		}
		java.util.Date date = new java.util.Date(msTime);
		SimpleDateFormat d = new SimpleDateFormat("HH:mm", Locale.getDefault());
		String str = d.format(date);
		String[] dateStr = str.split(":");
		if (dateStr != null && dateStr.length == 2) {
			try {
				return Integer.parseInt(dateStr[0]);
			} catch (Exception e) {
				SdLog.e(TAG, e.getLocalizedMessage());
			}
		}
		return 0;
	}

	/**
	 * Minute from 0 to 59, taken from the second field of HH:mm text; 0 on failure.
	 */
	public static int getMsTimeMinute(long msTime) {
		if (PatchProxy.isSupport(new Object[]{msTime}, null, changeQuickRedirect, true, 6918, new Class[]{long.class}, int.class)) {
			return (int) PatchProxy.accessDispatch(new Object[]{msTime}, null, changeQuickRedirect, true, 6918, new Class[]{long.class}, int.class);
		}
		java.util.Date date = new java.util.Date(msTime);
		SimpleDateFormat d = new SimpleDateFormat("HH:mm", Locale.getDefault());
		String str = d.format(date);
		String[] dateStr = str.split(":");
		if (dateStr != null && dateStr.length == 2) {
			try {
				return Integer.parseInt(dateStr[1]);
			} catch (Exception e) {
				SdLog.e(TAG, e.getLocalizedMessage());
			}
		}
		return 0;
	}

	/**
	 * Month counting from 1, unlike Calendar.MONTH, because it is read from formatted MM text; 0
	 * on failure.
	 */
	public static int getMsTimeMonth(long msTime) {
		if (PatchProxy.isSupport(new Object[]{msTime}, null, changeQuickRedirect, true, 6915, new Class[]{long.class}, int.class)) {
			return (int) PatchProxy.accessDispatch(new Object[]{msTime}, null, changeQuickRedirect, true, 6915, new Class[]{long.class}, int.class);
		}
		java.util.Date date = new java.util.Date(msTime);
		SimpleDateFormat d = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		String str = d.format(date);
		String[] dateStr = str.split("-");
		if (dateStr != null && dateStr.length == 3) {
			try {
				return Integer.parseInt(dateStr[1]);
			} catch (Exception e) {
				SdLog.e(TAG, e.getLocalizedMessage());
			}
		}
		return 0;
	}

	/**
	 * Four-digit year from the first field of yyyy-MM-dd text; 0 on failure.
	 */
	public static int getMsTimeYear(long msTime) {
		if (PatchProxy.isSupport(new Object[]{msTime}, null, changeQuickRedirect, true, 6914, new Class[]{long.class}, int.class)) {
			return (int) PatchProxy.accessDispatch(new Object[]{msTime}, null, changeQuickRedirect, true, 6914, new Class[]{long.class}, int.class);
		}
		java.util.Date date = new java.util.Date(msTime);
		SimpleDateFormat d = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		String str = d.format(date);
		String[] dateStr = str.split("-");
		if (dateStr != null && dateStr.length == 3) {
			try {
				return Integer.parseInt(dateStr[0]);
			} catch (Exception e) {
				SdLog.e(TAG, e.getLocalizedMessage());
			}
		}
		return 0;
	}

	/**
	 * Serialises any object with a new Gson instance.
	 */
	public static String obj2json(Object obj) {
		if (PatchProxy.isSupport(new Object[]{obj}, null, changeQuickRedirect, true, 6894, new Class[]{Object.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{obj}, null, changeQuickRedirect, true, 6894, new Class[]{Object.class}, String.class);
		}
		String json = "";
		// Null gives an empty string rather than the JSON text null.
		if (obj == null) {
			return json;
		}
		json = new Gson().toJson(obj);
		return json;
	}

	/**
	 * Splits "H:M" text into two ints, so "9:30" gives {9, 30}. Empty text, a part count other
	 * than two, or a non-numeric part gives null, so callers must check for null. Values are not
	 * range-checked.
	 */
	public static int[] parseTime(String timeStr) {
		if (PatchProxy.isSupport(new Object[]{timeStr}, null, changeQuickRedirect, true, 6896, new Class[]{String.class}, int[].class)) {
			return (int[]) PatchProxy.accessDispatch(new Object[]{timeStr}, null, changeQuickRedirect, true, 6896, new Class[]{String.class}, int[].class);
		}
		if (!TextUtils.isEmpty(timeStr)) {
			try {
				String timeTemp[] = timeStr.split(":");
				if (timeTemp != null && timeTemp.length == 2) {
					int time0 = Integer.parseInt(timeTemp[0]);
					int time1 = Integer.parseInt(timeTemp[1]);
					return new int[] { time0, time1 };
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Turns the query of an app-specific link into a key/value map; the map is empty unless the
	 * url starts with the fixed 20-character prefix checked below.
	 */
	public static HashMap<String, String> parseUrlToMap(String url) {
		if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, 6943, new Class[]{String.class}, HashMap.class)) {
			return (HashMap<String, String>) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, 6943, new Class[]{String.class},
					HashMap.class);
		}
		HashMap<String, String> map = new HashMap<String, String>();
		String param = null;

		// The prefix is exactly 20 characters long, so substring(20) keeps only the query; a url
		// equal to the prefix gives no parameters.
		if (!TextUtils.isEmpty(url) && url.startsWith("shopkeeper://native?") && url.length() > 20) {
			param = url.substring(20);
		}

		if (param != null) {
			String[] params = param.split("&");
			if (params != null) {
				for (int i = 0; i < params.length; ++i) {
					if (params[i] == null) {
						continue;
					}
					// Only pairs that split into exactly two parts are kept: "type=1&id=7" gives
					// {type=1, id=7}, while "flag", "a=" and "a=b=c" are dropped. Values are not
					// URL-decoded, and a repeated key keeps its last value.
					String[] pr = params[i].split("=");
					if (pr == null || pr.length != 2 || pr[0] == null || pr[1] == null) {
						continue;
					}

					map.put(pr[0], pr[1]);
				}
			}
		}

		return map;
	}

	/**
	 * Converts device pixels back to dp with the same half-up rounding as dip2px: 45 px at density
	 * 3 gives 15.5, which truncates to 15.
	 */
	public static int px2dip(Context context, float pxValue) {
		if (PatchProxy.isSupport(new Object[]{context, pxValue}, null, changeQuickRedirect, true, 6936, new Class[]{Context.class, float.class}, int.class)) {
			return (int) PatchProxy.accessDispatch(new Object[]{context, pxValue}, null, changeQuickRedirect, true, 6936, new Class[]{Context.class, float.class},
					int.class);
		}
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * Reformats eight-digit year-month-day text into the same date with dashes after the year and
	 * the month; any parse failure, or null input, gives "".
	 */
	public static String str2YMDCross(String token) {
		if (PatchProxy.isSupport(new Object[]{token}, null, changeQuickRedirect, true, 6900, new Class[]{String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{token}, null, changeQuickRedirect, true, 6900, new Class[]{String.class}, String.class);
		}
		String dateStr = "";
		try {
			java.util.Date day = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(token);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
			dateStr = sdf.format(day);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dateStr;
	}

	public static int msTime2Day(long msTime) {
		// Whole days since the epoch by integer division, measured in UTC rather than local days:
		// 90,000,000 ms gives 1, because one day is 86,400,000 ms.
		long days = msTime / 1000 / 60 / 60 / 24;
		return (int) days;
	}
	
	/**
	 * Hour and minute of the timestamp in the device's default time zone.
	 */
	public static String msTime2HMColon(long time){
		if (PatchProxy.isSupport(new Object[]{time}, null, changeQuickRedirect, true, 6908, new Class[]{long.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{time}, null, changeQuickRedirect, true, 6908, new Class[]{long.class}, String.class);
		}
		java.util.Date date = new java.util.Date(time);
		SimpleDateFormat d = new SimpleDateFormat("HH:mm", Locale.getDefault());
		String str = d.format(date);
		return str;
	}
	
	/**
	 * Always formats in GMT+8, whatever the device zone is, so 0 ms gives "08:00".
	 */
	public static String msTime2HMColonCN(long time){
		if (PatchProxy.isSupport(new Object[]{time}, null, changeQuickRedirect, true, 6913, new Class[]{long.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{time}, null, changeQuickRedirect, true, 6913, new Class[]{long.class}, String.class);
		}
		java.util.Date date = new java.util.Date(time);
		SimpleDateFormat d = new SimpleDateFormat("HH:mm", Locale.CHINESE);
		d.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		String str = d.format(date);
		return str;
	}
	
	/**
	 * Month and day with Chinese month and day characters, in the default time zone.
	 */
	public static String msTime2MDCn(long time){
		if (PatchProxy.isSupport(new Object[]{time}, null, changeQuickRedirect, true, 6909, new Class[]{long.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{time}, null, changeQuickRedirect, true, 6909, new Class[]{long.class}, String.class);
		}
		java.util.Date date = new java.util.Date(time);
		SimpleDateFormat d = new SimpleDateFormat("MM月dd日", Locale.getDefault());
		String str = d.format(date);
		return str;
	}
	
	/**
	 * Month, day, hour and minute in the default time zone; the current time read below is not
	 * used in the output.
	 */
	public static String msTime2MDCnHmColon(long time){
		if (PatchProxy.isSupport(new Object[]{time}, null, changeQuickRedirect, true, 6910, new Class[]{long.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{time}, null, changeQuickRedirect, true, 6910, new Class[]{long.class}, String.class);
		}
		long now = System.currentTimeMillis();
		
		java.util.Date date = new java.util.Date(time);
		SimpleDateFormat d = new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());
		String str = d.format(date);
		return str;
	}
	
	/**
	 * Same pattern as msTime2MDCnHmColon, but pinned to GMT+8 with the Chinese locale, so the
	 * result does not change with the device zone.
	 */
	public static String msTime2MDCnHmColonCN(long time){
		if (PatchProxy.isSupport(new Object[]{time}, null, changeQuickRedirect, true, 6912, new Class[]{long.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{time}, null, changeQuickRedirect, true, 6912, new Class[]{long.class}, String.class);
		}
		long now = System.currentTimeMillis();
		
		java.util.Date date = new java.util.Date(time);
		SimpleDateFormat d = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINESE);
		d.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		String str = d.format(date);
		return str;
	}
	
	/**
	 * Two-digit month and day joined by a dot, in the default zone.
	 */
	public static String msTime2MDPoint(long time){
		if (PatchProxy.isSupport(new Object[]{time}, null, changeQuickRedirect, true, 6904, new Class[]{long.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{time}, null, changeQuickRedirect, true, 6904, new Class[]{long.class}, String.class);
		}
		java.util.Date date = new java.util.Date(time);
		SimpleDateFormat d = new SimpleDateFormat("MM.dd", Locale.getDefault());
		String str = d.format(date);
		return str;
	}
	
	/**
	 * Like msTime2MDCnHmColon, with seconds added.
	 */
	public static String msTime2MDSCnHmColon(long time){
		if (PatchProxy.isSupport(new Object[]{time}, null, changeQuickRedirect, true, 6911, new Class[]{long.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{time}, null, changeQuickRedirect, true, 6911, new Class[]{long.class}, String.class);
		}
		java.util.Date date = new java.util.Date(time);
		SimpleDateFormat d = new SimpleDateFormat("MM月dd日 HH:mm:ss", Locale.getDefault());
		String str = d.format(date);
		return str;
	}
	
	/**
	 * Compact eight-digit yyyyMMdd, the same text that str2YMDCross accepts as input.
	 */
	public static String msTime2YMD(long time){
		if (PatchProxy.isSupport(new Object[]{time}, null, changeQuickRedirect, true, 6906, new Class[]{long.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{time}, null, changeQuickRedirect, true, 6906, new Class[]{long.class}, String.class);
		}
		java.util.Date date = new java.util.Date(time);
		SimpleDateFormat d = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
		String str = d.format(date);
		return str;
	}
	
	/**
	 * Year, month and day with Chinese date characters, in the default zone.
	 */
	public static String msTime2YMDCn(long time){
		if (PatchProxy.isSupport(new Object[]{time}, null, changeQuickRedirect, true, 6907, new Class[]{long.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{time}, null, changeQuickRedirect, true, 6907, new Class[]{long.class}, String.class);
		}
		java.util.Date date = new java.util.Date(time);
		SimpleDateFormat d = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
		String str = d.format(date);
		return str;
	}
	
	/**
	 * Dashed yyyy-MM-dd, the same form the getMsTime* readers split.
	 */
	public static String msTime2YMDCross(long time){
		if (PatchProxy.isSupport(new Object[]{time}, null, changeQuickRedirect, true, 6905, new Class[]{long.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{time}, null, changeQuickRedirect, true, 6905, new Class[]{long.class}, String.class);
		}
		java.util.Date date = new java.util.Date(time);
		SimpleDateFormat d = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		String str = d.format(date);
		return str;
	}
	
	/**
	 * Dashed date followed by 24-hour time to the minute.
	 */
	public static String msTime2YMDCrossHMColon(long time){
		if (PatchProxy.isSupport(new Object[]{time}, null, changeQuickRedirect, true, 6901, new Class[]{long.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{time}, null, changeQuickRedirect, true, 6901, new Class[]{long.class}, String.class);
		}
		java.util.Date date = new java.util.Date(time);
		SimpleDateFormat d = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
		String str = d.format(date);
		return str;
	}
	
	/**
	 * Dotted date followed by colon time; the capital HH gives a 24-hour clock.
	 */
	public static String msTime2YMDCrossHmPoint(long time){
		if (PatchProxy.isSupport(new Object[]{time}, null, changeQuickRedirect, true, 6902, new Class[]{long.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{time}, null, changeQuickRedirect, true, 6902, new Class[]{long.class}, String.class);
		}
		java.util.Date date = new java.util.Date(time);
		SimpleDateFormat d = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
		String str = d.format(date);
		return str;
	}
	
	/**
	 * Dotted yyyy.MM.dd in the default time zone.
	 */
	public static String msTime2YMDPoint(long time){
		if (PatchProxy.isSupport(new Object[]{time}, null, changeQuickRedirect, true, 6903, new Class[]{long.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{time}, null, changeQuickRedirect, true, 6903, new Class[]{long.class}, String.class);
		}
		java.util.Date date = new java.util.Date(time);
		SimpleDateFormat d = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
		String str = d.format(date);
		
		return str;
	}

	/**
	 * Maps a failure to a user-facing message: a timeout message, a connection-failure message for
	 * connection and I/O errors, and an unknown-error message otherwise. Null gives "".
	 */
	public static String netExceptionReason(Throwable e) {
		String reason = "";
		if (e != null) {
			// Both Apache exception types are IOException subclasses, so they must be tested
			// before the general IOException branch or their own branches would never be reached.
			if (e instanceof ConnectTimeoutException) {
				reason = "网络连接超时，请稍后再试";
			} else if (e instanceof HttpHostConnectException) {
				reason = "网络连接失败，请稍后再试";
			} else if (e instanceof IOException) {
				reason = "网络连接失败，请稍后再试";
			} else {
				reason = "未知错误，请刷新重试";
			}
		}
		return reason;
	}

	/**
	 * Sets VISIBLE only when the view is not already visible; a null view is ignored.
	 */
	public static void showView(View view) {
		if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, 6922, new Class[]{View.class}, void.class)) {
			PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, 6922, new Class[]{View.class}, void.class);
			return;
		}
		if (view != null && view.getVisibility() != View.VISIBLE) {
			view.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Uses GONE, so the view also gives up its layout space; null is ignored.
	 */
	public static void hideView(View view) {
		if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, 6923, new Class[]{View.class}, void.class)) {
			PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, 6923, new Class[]{View.class}, void.class);
			return;
		}
		if (view != null && view.getVisibility() != View.GONE) {
			view.setVisibility(View.GONE);
		}
	}

	/**
	 * true hides the view and false shows it; both paths go through the null-safe helpers above.
	 */
	public static void hideView(View view, boolean hasData) {
		if (PatchProxy.isSupport(new Object[]{view, new Byte(hasData ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 6924, new Class[]{View.class, boolean.class}, void.class)) {
			PatchProxy.accessDispatch(new Object[]{view, new Byte(hasData ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 6924, new Class[]{View.class, boolean.class}, void.class);
			return;
		}
		if (hasData) {
			hideView(view);
		} else {
			showView(view);
		}
	}

	/**
	 * 判断是否包含IP
	 */
	public static boolean containsIp(String text) {

		if (PatchProxy.isSupport(new Object[]{text}, null, changeQuickRedirect, true, 6942, new Class[]{String.class}, boolean.class)) {
			return (boolean) PatchProxy.accessDispatch(new Object[]{text}, null, changeQuickRedirect, true, 6942, new Class[]{String.class}, boolean.class);
		}
		if (TextUtils.isEmpty(text)) {
			return false;
		}
		Pattern p = Pattern.compile(".*([0-9]{1,3}\\.){3}([0-9]{1,3}).*");
		Matcher m = p.matcher(text);

		return m.matches();
	}

	/**
	 * 是否是手机号
	 */
	public static boolean isMobileNumber(String mobile) {
		if (PatchProxy.isSupport(new Object[]{mobile}, null, changeQuickRedirect, true, 6934, new Class[]{String.class}, boolean.class)) {
			return (boolean) PatchProxy.accessDispatch(new Object[]{mobile}, null, changeQuickRedirect, true, 6934, new Class[]{String.class}, boolean.class);
		}
		if (TextUtils.isEmpty(mobile)) {
			return false;
		}
		// Anchored at both ends, so find() must cover the whole input: a three-character prefix
		// starting 13, 15 or 18, limited by the character classes, followed by exactly eight
		// digits, for eleven characters in all.
		String MOBILE_NUMBER_PATTERN = "^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$";
		Pattern p = Pattern.compile(MOBILE_NUMBER_PATTERN);
		Matcher m = p.matcher(mobile);

		return m.find();
	}

	/**
	 * 是否是正确的密码
	 */
	public static boolean isCorrectPwd(String pwd) {
		if (PatchProxy.isSupport(new Object[]{pwd}, null, changeQuickRedirect, true, 6933, new Class[]{String.class}, boolean.class)) {
			return (boolean) PatchProxy.accessDispatch(new Object[]{pwd}, null, changeQuickRedirect, true, 6933, new Class[]{String.class}, boolean.class);
		}
		// Six to fourteen ASCII letters or digits, with the two lookaheads rejecting all-digit and
		// all-letter input: "abc123" passes, "123456" and "abcdef" fail, and any symbol fails.
		final String pwd_reg = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,14}$";
		Pattern p = Pattern.compile(pwd_reg);
		if (TextUtils.isEmpty(pwd)) {
			return false;
		}

		return p.matcher(pwd).find();
	}

	public static boolean isSmallScreen(Context context) {

		if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 6937, new Class[]{Context.class}, boolean.class)) {
			return (boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 6937, new Class[]{Context.class}, boolean.class);
		}
		// Density below 2, such as 1.5, counts as small; 2.0 and above do not.
		if (context.getResources().getDisplayMetrics().density < 2) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 取缩略图
	 */
	public static String getThumbnailUrlNew(String url, int width, int height, int model, String quality) {
		// Fills the width and height placeholders in the url with the given numbers; an empty or
		// null url is returned as it is.
		if (PatchProxy.isSupport(new Object[]{url, width, height, model, quality}, null, changeQuickRedirect, true, 6938, new Class[]{String.class, int.class, int.class, int.class, String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{url, width, height, model, quality}, null, changeQuickRedirect, true, 6938, new Class[]{String.class, int.class, int.class, int.class, String.class}, String.class);
		}

		if (TextUtils.isEmpty(url)) {
			return url;
		}
		// replaceAll takes regexes, so the opening bracket of each placeholder is escaped; every
		// occurrence of each placeholder is replaced.
		return url.replaceAll("<wm\\[width]wm>", String.valueOf(width)).replaceAll("<wm\\[height]wm>", String.valueOf(height));
	}

	public static boolean isFloat(String str) {
		if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, 6940, new Class[]{String.class}, boolean.class)) {
			return (boolean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, 6940, new Class[]{String.class}, boolean.class);
		}
		// Accepts only ASCII digits and dots, with no sign or exponent; empty or null text gives
		// false.
		if (!TextUtils.isEmpty(str)) {
			for (int i = 0; i < str.length(); i++) {
				if ((str.charAt(i) != '.') && (str.charAt(i) < '0' || str.charAt(i) > '9')) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	public static boolean isInt(String str) {
		if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, 6939, new Class[]{String.class}, boolean.class)) {
			return (boolean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, 6939, new Class[]{String.class}, boolean.class);
		}
		// ASCII digits only: "-5", " 5" and "" all give false. Length is not limited, so the text
		// may be too long for Integer.parseInt.
		if (!TextUtils.isEmpty(str)) {
			for (int i = 0; i < str.length(); i++) {
				if (str.charAt(i) < '0' || str.charAt(i) > '9') {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	public static String tenThousandToString(int value) {
		if (PatchProxy.isSupport(new Object[]{value}, null, changeQuickRedirect, true, 6941, new Class[]{int.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{value}, null, changeQuickRedirect, true, 6941, new Class[]{int.class}, String.class);
		}
		String total = "";
		double temp = 0;
		// Only values above 10000 are scaled: 12345 becomes 1.2345, which "#.#" formats as "1.2"
		// before the 万 suffix, while 10000 itself stays "10000".
		if (value > 10000) {
			temp = value / 10000.0;
			DecimalFormat decimalFormat = new DecimalFormat("#.#");
			total = decimalFormat.format(temp) + "万";
		} else {
			total = String.valueOf(value);
		}
		return total;
	}

	/**
	 * Lowercase hex with two characters per byte, so the output length is twice the input length.
	 */
	private static String toHexString(byte[] b) {
		if (PatchProxy.isSupport(new Object[]{b}, null, changeQuickRedirect, true, 6932, new Class[]{byte[].class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{b}, null, changeQuickRedirect, true, 6932, new Class[]{byte[].class}, String.class);
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0, len = b.length; i < len; i++) {
			// Masking with 0xFF turns a negative byte into 0 to 255, so -1 gives "ff" and not a
			// sign-extended "ffffffff"; a single digit such as "a" is padded to "0a" in the loop
			// below.
			String temp = Integer.toHexString(b[i] & 0xFF);
			while (temp.length() < 2) {
				temp = "0" + temp;
			}
			sb.append(temp);
		}
		return sb.toString();
	}

	/**
	 * Compares calendar year, month and day in the default time zone, so two instants one minute
	 * apart across local midnight are different days.
	 */
	public static boolean isSameDay(long left, long right) {
		if (PatchProxy.isSupport(new Object[]{left, right}, null, changeQuickRedirect, true, 6920, new Class[]{long.class, long.class}, boolean.class)) {
			return (boolean) PatchProxy.accessDispatch(new Object[]{left, right}, null, changeQuickRedirect, true, 6920, new Class[]{long.class, long.class}, boolean.class);
		}
		int ly = Util.getMsTimeYear(left);
		int lm = Util.getMsTimeMonth(left);
		int ld = Util.getMsTimeDay(left);
		int ry = Util.getMsTimeYear(right);
		int rm = Util.getMsTimeMonth(right);
		int rd = Util.getMsTimeDay(right);
		return (ly == ry) && (lm == rm) && (ld == rd);
	}

	/**
	 * True only when a process whose name equals the package name reports foreground importance;
	 * processes with a suffixed name do not match, and a null or empty process list gives false.
	 */
	public static boolean isForeground(Context context) {
		if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 6944, new Class[]{Context.class}, boolean.class)) {
			return (boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 6944, new Class[]{Context.class}, boolean.class);
		}
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = context.getPackageName();
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
		if (appProcesses == null || appProcesses.size() == 0) {
			return false;
		}

		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			if (appProcess != null && packageName.equals(appProcess.processName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}

		return false;
	}
	
	/**
	 * Wraps one key and value in a map and serialises it, so ("id", 7) gives {"id":7}.
	 */
	public static <T> String keyValueToJson(String key, T obj) {
		if (PatchProxy.isSupport(new Object[]{key, obj}, null, changeQuickRedirect, true, 6945, new Class[]{String.class, Object.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{key, obj}, null, changeQuickRedirect, true, 6945, new Class[]{String.class, Object.class}, String.class);
		}
		return mapToJson(keyValueToMap(key, obj));
	}

	/**
	 * Builds a new mutable HashMap with one entry; callers may add more entries before
	 * serialising.
	 */
	public static <T> Map<String, T> keyValueToMap(String key, T obj) {
		if (PatchProxy.isSupport(new Object[]{key, obj}, null, changeQuickRedirect, true, 6947, new Class[]{String.class, Object.class}, Map.class)) {
			return (Map<String, T>) PatchProxy.accessDispatch(new Object[]{key, obj}, null, changeQuickRedirect, true, 6947, new Class[]{String.class, Object.class}, Map.class);
		}
		Map<String, T> map = new HashMap<String, T>();
		map.put(key, obj);
		return map;
	}
	
	/**
	 * Serialises the map with a new Gson instance, so its keys become the JSON field names.
	 */
	public static <T> String mapToJson(Map<String, T> map) {
		if (PatchProxy.isSupport(new Object[]{map}, null, changeQuickRedirect, true, 6946, new Class[]{Map.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{map}, null, changeQuickRedirect, true, 6946, new Class[]{Map.class}, String.class);
		}
		Gson gson = new Gson();
		String json = gson.toJson(map);
		return json;
	}

	/**
	 * 订单总额保留两位小数，如 "12.5" 得 "12.50"；为空或无法解析时得 "0.00"。
	 */
	public static String getTotsPrice(String price) {
		float value = 0f;
		try {
			value = Float.parseFloat(price);
		} catch (NumberFormatException | NullPointerException e) {
			value = 0f;
		}
		// Goes through float, so large or long-fractioned amounts are rounded to float precision
		// before formatFloat rounds them to two places.
		return formatFloat(value);
	}
}
