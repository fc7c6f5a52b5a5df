/*
 * Keeps no state beyond a lazily created singleton. Every call re-reads the directory from
 * WoodyConfig and creates it if missing, so a changed path takes effect at once. Writing and
 * today's size are synchronized on the instance; listing, lookup and deletion are not.
 */
package com.baidu.lbs.waimai.woodylibrary;

import android.text.TextUtils;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 本地日志文件管理: 每天一个文件, 文件名为 日期 + WoodyConfig.LOG_SUFFIX, 放在 WoodyConfig.getLogPaht() 下
 */
public class WoodyLogFileHelper {
	/** 日志文件名中的日期格式 */
	public static final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);

	private static WoodyLogFileHelper sInstance;

	private WoodyLogFileHelper() {
	}

	public static synchronized WoodyLogFileHelper getInstance() {
		if (sInstance == null) {
			sInstance = new WoodyLogFileHelper();
		}
		return sInstance;
	}

	private File getLogDir() {
		String path = WoodyConfig.getLogPaht();
		// With no path configured, lookups give null or empty results and writes are dropped.
		if (TextUtils.isEmpty(path)) {
			return null;
		}
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	/**
	 * 本地日志文件, 按文件名(即日期)从旧到新排列
	 */
	public File[] getLocalLogFileNums() {
		File dir = getLogDir();
		if (dir == null) {
			return null;
		}
		// Only regular files ending in the log suffix count, so subfolders and other files in the
		// directory are ignored.
		File[] files = dir.listFiles(new FileFilter() {
			@Override
			public boolean accept(File file) {
				return file.isFile() && file.getName().endsWith(WoodyConfig.LOG_SUFFIX);
			}
		});
		if (files != null) {
			Arrays.sort(files, new Comparator<File>() {
				@Override
				public int compare(File a, File b) {
					// Plain string order, which matches date order for names that start with a
					// same-length yyyyMMdd date.
					return a.getName().compareTo(b.getName());
				}
			});
		}
		return files;
	}

	/**
	 * 本地日志文件名, 从旧到新
	 */
	public String[] getLocalLogNames() {
		File[] files = getLocalLogFileNums();
		if (files == null) {
			// Unlike getLocalLogFileNums, a missing directory gives an empty array here, not null.
			return new String[0];
		}
		String[] names = new String[files.length];
		for (int i = 0; i < files.length; i++) {
			names[i] = files[i].getName();
		}
		return names;
	}

	/**
	 * 指定日期的日志文件, 不存在时返回 null
	 */
	public File getProcessLogFile(String date) {
		File dir = getLogDir();
		if (dir == null || TextUtils.isEmpty(date)) {
			return null;
		}
		File file = new File(dir, date + WoodyConfig.LOG_SUFFIX);
		return file.exists() ? file : null;
	}

	public void deleteProcessLogFile(File file) {
		if (file != null && file.exists()) {
			file.delete();
		}
	}

	/**
	 * 所选日期日志文件的大小之和(byte)
	 */
	public long getLogFileSize(List<String> dates) {
		long size = 0;
		// A null list throws; a date with no file adds nothing.
		for (String date : dates) {
			File file = getProcessLogFile(date);
			if (file != null) {
				size += file.length();
			}
		}
		return size;
	}

	public synchronized long getTodayFileSize() {
		// Returns 0 both when today's file does not exist yet and when it is empty.
		File file = getProcessLogFile(mSimpleDateFormat.format(new Date()));
		return file == null ? 0 : file.length();
	}

	/**
	 * 追加一行到今天的日志文件; 文件已达到 WoodyConfig.LOG_MAXSIZE 时不再写入
	 */
	public synchronized void writeLine(String line) {
		File dir = getLogDir();
		if (dir == null) {
			return;
		}
		File file = new File(dir, mSimpleDateFormat.format(new Date()) + WoodyConfig.LOG_SUFFIX);
		// A missing file has length 0, so the day's first line always passes. The cap is checked
		// before writing, so the last line accepted can push the file past LOG_MAXSIZE.
		if (file.length() >= WoodyConfig.LOG_MAXSIZE) {
			return;
		}
		Writer writer = null;
		try {
			// The file is opened in append mode and closed after each line, so every line reaches
			// the file before the lock is released.
			writer = new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8");
			writer.write(line);
			writer.write("\n");
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
