/*
 * Uploads cached statistics files and uses a counter in each file name to limit retries. For each
 * file the count is read from its name. At three the file is deleted; otherwise it is renamed with
 * the count raised by one and handed to the offline upload, whose success callback deletes it.
 */
package com.baidu.lbs.stat;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.util.TypeUtil;

import java.io.File;

/**
 * 统计文件上传管理
 *
 */
public class StatUploadManager {
	private static StatUploadManager uploadManager = new StatUploadManager();
	private static final int STAT_MAX_UPLOAD_NUM = 3;

	private StatUploadManager() {
	}

	private File addStatUploadNum(File statFile, int uploadNum) {
		String fileName = statFile.getName();
		File newFile = null;

		if (fileName.contains("_")) {
			String[] fileNames = fileName.split("_");
			if (fileNames != null && fileNames.length > 1) {
				// 更改文件名字
				String newFileName = fileNames[0] + "_"
						+ (uploadNum + 1) + ".dat";
				String filePath = statFile.getParent();
				// Example: "abc_0.dat" becomes "abc_1.dat" in the same folder. The File is
				// returned even if the rename fails, and the caller's exists() check then skips
				// it.
				newFile = new File(filePath + File.separator + newFileName);
				// 重命名
				statFile.renameTo(newFile);
			}
		}

		return newFile;
	}

	public static StatUploadManager getInstance() {
		return uploadManager;
	}

	private int getStatUploadNum(File file) {
		String fileName = FileUtil.getFileNameWithoutExt(file);
		// A name without an underscore keeps the maximum count, so that file is deleted rather
		// than uploaded.
		int num = STAT_MAX_UPLOAD_NUM;

		if (fileName.contains("_")) {
			String[] fileNames = fileName.split("_");
			if (fileNames != null && fileNames.length > 1) {
				num = TypeUtil.parseInt(fileNames[1]);
			}
		}

		return num;
	}

	private void makeUploadRequest(File statFile) {
		try {
			int uploadNum = getStatUploadNum(statFile);
			if (uploadNum >= STAT_MAX_UPLOAD_NUM) {
				// 超过上传次数，删除文件
				statFile.delete();
			} else {
				final File newStatFile = addStatUploadNum(statFile, uploadNum);
				if (newStatFile != null && newStatFile.exists()) {
					NetInterface.uploadStatOffline(newStatFile, new NetCallback<Void>() {
						@Override
						public void onRequestSuccess(int statusCode, String message, Void data) {
							// 上传成功删除文件
							newStatFile.delete();
						}
					});
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 上传统计文件
	 *
	 * @param statFiles
	 */
	public void uploadStatFiles(File[] statFiles) {
		if (statFiles != null && statFiles.length != 0) {
			synchronized (uploadManager) {
				for (File statFile : statFiles) {
					makeUploadRequest(statFile);
				}
			}
		}
	}
}
