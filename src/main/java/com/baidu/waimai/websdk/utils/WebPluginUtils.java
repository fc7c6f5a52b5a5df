/*
 * Downloads, verifies, unpacks and installs web plugin zip packages into per-plugin folders under
 * a "WMPlugins" folder in the files directory of the context WebPluginManager returns, and reads
 * installed plugin files back. updatePlugin is the core path: it skips the download when the
 * stored md5 matches, streams the zip to <storage>/<id>.zip, checks its md5, unzips into <id>.tmp,
 * swaps that folder in for <id> and deletes the zip. downloadPKG runs the debug variant on a
 * background thread and reports the result to a listener on the main thread. Every path method
 * builds on getStorageDir.
 */
package com.baidu.waimai.websdk.utils;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.waimai.websdk.model.WebPluginConfigModel;
import com.baidu.waimai.websdk.model.WebPluginModel;
import com.baidu.waimai.websdk.plugin.WebPluginManager;
import com.baidu.waimai.websdk.plugin.WebPluginOpen;
import com.baidu.waimai.websdk.plugin.WebPluginSharedPreferences;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class WebPluginUtils {
    /**
     * 检查下载下来的插件包的md5和官方给的是否一致，是否防止被篡改
     */
    public static boolean checkPluginMD5(File file, String md5){
        String fileMD5 = FileUtils.getFileMD5(file);
        // Returns false if either digest is null. The comparison is case-sensitive, so the
        // expected md5 must use the same letter case as FileUtils.getFileMD5 produces.
        return fileMD5 != null && md5 != null ? fileMD5.equals(md5) : false;
    }

    public static boolean debugUpdatePlugin(String pluginId, String url) {
        //调试不保存md5，每次都为空
        return WebPluginUtils.updatePlugin(pluginId, url, "", true);
    }

    /**
     * 更新之后删除老插件
     */
    public static boolean deleteOldPlugin(String pluginDir) {
        File dir = new File(pluginDir);
        FileUtils.deleteFileRecursive(dir);
        // Returns true whatever deleteFileRecursive did, so a directory that could not be removed
        // only shows up later, for example when the rename in updatePlugin fails.
        return true;
    }

    /**
     * download plugin for debug
     */
    public static void downloadPKG(final Context context, final String url , final String pluginId, final WebPluginOpen.OnPluginForceUpdateListener listener) {
        try {
            // These checks and toasts run on the caller's thread, before any worker thread is
            // started.
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(pluginId)) {
                Toast.makeText(context, "url和pluginId不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(context, "开始更新测试包", Toast.LENGTH_SHORT).show();
            // The network and file work runs on its own thread, so the caller is not blocked.
            new Thread(new Runnable() {

                @Override
                public void run() {
                    // updatePlugin turns every Exception into false, so onUpdateFailure is posted.
                    // A rethrown Error ends this thread without calling either callback.
                    if(WebPluginUtils.debugUpdatePlugin(pluginId, url)) {
                        // Posting to the main looper lets the listener touch UI directly.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {

                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onUpdateSuccess();
                                }
                            }
                        });
                    }else {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {

                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onUpdateFailure();
                                }
                            }
                        });
                    }
                }
            }).start();
        } catch (Exception e) {
            // This only covers the toasts and starting the thread. Failures inside the worker
            // never reach this handler.
            e.printStackTrace();
        }
    }

    /**
     * get bridgeJS
     */
    public static String getBridgeJS() {
        // The bridge script is always read from the fixed plugin folder "bdwm.plugin.bridge".
        String path = WebPluginUtils.getPluginDir("bdwm.plugin.bridge") + File.separator + "wmapp.js";
        File configFile = new File(path);
        if (configFile.exists() && configFile.isFile()) {
            return FileUtils.read(path, false);
        } else {
            return null;
        }
    }

    /**
     * get config model
     */
    public static WebPluginConfigModel getConfigModel(String pluginDir) {
        String path = pluginDir + File.separator + "config.json";
        File configFile = new File(path);
        // Returns null when config.json is missing or is a directory. Otherwise the JSON is parsed
        // with GsonConverter.
        if (configFile.exists() && configFile.isFile()) {
            String configJSON = FileUtils.read(path);
            WebPluginConfigModel model = new GsonConverter<WebPluginConfigModel>().from(configJSON, WebPluginConfigModel.class);
            return model;
        } else {
            return null;
        }
    }

    public static WebPluginConfigModel.Pages getPageFile(String name, WebPluginConfigModel configModel) {
        // Returns the first page whose name matches, ignoring case, or null if none matches. A
        // null configModel or page list throws NullPointerException here.
        for (WebPluginConfigModel.Pages page : configModel.getPages()) {
            if (page.getName().equalsIgnoreCase(name)) {
                return page;
            }
        }
        return null;
    }
    /**
     *  return the path for this plugin
     */
    public static String getPluginDir(String pluginName) {
        return WebPluginUtils.getStorageDir() + File.separator + pluginName;
    }

    public static String getStorageDir() {
        // For example, a files directory of /data/app/files gives /data/app/files/WMPlugins, and
        // getPluginDir("x") gives /data/app/files/WMPlugins/x.
        return WebPluginManager.getInstance().getPluginContext().getFilesDir() + File.separator + "WMPlugins";
    }

    /* Checks if external storage is available for read and write */
    private static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    /**
     * 解压缩zip包
     * @param zipFile zip路径
     * @param descDir 压缩到那个路径
     * @return 是否成功
     */
    public static boolean unzipPlugin(String zipFile, String descDir){
        return FileUtils.unzip(zipFile, descDir);
    }
    /**
     * 更新插件
     * @param update 下载更新插件包
     */
    public static boolean updatePlugin(WebPluginModel.WebPluginUpdateBean update) {
        return updatePlugin(update.getPluginId(), update.getUrl(), update.getMd5(), false);
    }

    public static boolean updatePlugin(WebPluginModel.WebPluginUpdateBean update, boolean force) {
        return updatePlugin(update.getPluginId(), update.getUrl(), update.getMd5(), force);
    }
    public static boolean updatePlugin(String pluginId, String downloadUrl, String md5, boolean force) {
        // if not force to update，then check if we need to update plugin
        if (!force) {
            // When the stored md5 equals the new one, the plugin counts as up to date and true is
            // returned with no download.
            if (WebPluginSharedPreferences.getPlugMd5(pluginId).equals(md5)) {
                return true;
            }
        }
        File newPackage = null;
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        FileOutputStream fos = null;
        try {
            File storageDir = new File(getStorageDir());
            // Rejects ids whose canonical path leaves the storage folder. For example, "../x"
            // resolves beside WMPlugins and returns false. An empty id resolves to WMPlugins
            // itself, which also fails.
            if (!isInsideDir(storageDir, new File(storageDir, pluginId))
                    || !isInsideDir(storageDir, new File(storageDir, pluginId + ".zip"))) {
                return false;
            }

            URL zipDownloadURL = new URL(downloadUrl);
            connection = (HttpURLConnection) zipDownloadURL.openConnection();
            // Only the connect timeout is set, to 30 000 ms. The read timeout keeps its default.
            connection.setConnectTimeout(30*1000);
            inputStream = connection.getInputStream();
            //检查存储的路径是否存在
            String fileDir = getStorageDir();
            if (!new File(fileDir).isDirectory()) {
                new File(fileDir).mkdir();
            }
            newPackage = new File(fileDir + File.separator + pluginId + ".zip");
            if (!newPackage.exists()) {
                // FileOutputStream truncates an existing file, so an old zip left from an earlier
                // run is overwritten rather than appended to.
                newPackage.createNewFile();
            }
            fos = new FileOutputStream(newPackage);
            BufferedInputStream bis = new BufferedInputStream(inputStream);
            byte[] buffer = new byte[1024];
            int len;
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            // The streams are closed here so the whole file is written before its md5 is computed.
            // The finally block closes them again and ignores errors.
            fos.close();
            bis.close();
            inputStream.close();
            // if not force to update, or an md5 is given, then check md5
            if (!force || !TextUtils.isEmpty(md5)) {
                if (!checkPluginMD5(newPackage, md5)) {
                    newPackage.delete();
                    return false;
                }
            }
            //解压
            String pluginDir = fileDir + File.separator + pluginId;
            String tempDir = pluginDir + ".tmp";
            // Clears any temp folder left by an earlier failed run, so the unzip starts empty.
            deleteOldPlugin(tempDir);
            boolean unzipResult = unzipPlugin(newPackage.getAbsolutePath(), tempDir);
            if (!unzipResult) {
                deleteOldPlugin(tempDir);
                newPackage.delete();
                return false;
            }
            //删除旧插件
            if (!deleteOldPlugin(pluginDir) || !new File(tempDir).renameTo(new File(pluginDir))) {
                newPackage.delete();
                return false;
            }
            newPackage.delete();
            return true;
        } catch (Exception e) {
            if (newPackage != null) {
                newPackage.delete();
            }
        } catch (Throwable e) {
            if (newPackage != null) {
                newPackage.delete();
            }
            throw e;
        } finally {
            closeQuietly(fos);
            closeQuietly(inputStream);
            if (connection != null) {
                connection.disconnect();
            }
        }
        return false;
    }

    private static boolean isInsideDir(File baseDir, File target) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        // Appending the separator stops a sibling such as ".../WMPlugins2" from matching
        // ".../WMPlugins". A target equal to the base directory also fails.
        return targetPath.startsWith(basePath + File.separator);
    }

    /**
     * Close failures are only printed, so cleanup never hides the method's own result.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
