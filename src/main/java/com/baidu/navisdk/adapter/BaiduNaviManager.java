/*
 * Prepares the navigation engine's resource files on local storage and then starts the engine
 * through BaiduNaviSDKProxy. init stores the listener and calls processRes, which picks one source
 * from the PackageUtil flags: a newly delivered resource set, a backup set, or the files bundled
 * in assets. It may then replace the current set when assets carry a newer resource version.
 * Copies and deletions match files by name suffix, with png/jar files going to the current
 * resource path and .so files to the native library path. Callbacks are registered by integer id
 * with BNaviCommonModuleController, and afterInitUninit and uninit remove some of them again.
 */
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.baidu.navisdk.adapter.base.BaiduNaviSDKProxy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 百度导航SDK的入口管理类，负责资源准备与引擎初始化。
 */

public class BaiduNaviManager
{

    private static final String TAG = BaiduNaviManager.class.getName();
    
	private static BaiduNaviManager sInstance = null;
	
	private BaiduNaviManager() {
	    
	}
	
	/**
	 * Lazily creates the single instance on the first call; later calls return that same object.
	 */
	public static BaiduNaviManager getInstance() {
		if (sInstance == null) {
			sInstance = new BaiduNaviManager();
		}
		return sInstance;
	}
	/**
	 * 引擎初始化
	 */
	private BaiduNaviManager$NaviInitListener naviInitListener;
	
	
	/**
	 * Suffix groups used for matching file names; "jar" has no leading dot, so any name ending in
	 * those three letters matches.
	 */
	private String[]pngJarfileSuffix = {".png","jar"};
	private String[]sofileSuffix = {".so"};
	private String[]allFileSuffix = {".png",".so","jar"};
	
	private static String rarFormat = ".zip";
    private static String jarNamePrefix="BaiduNaviSDK_";
    private static String jarNamePngPrefix="BaiduNaviSDK_Resource_";
    private static String jarVersion="3.0";
    private static String jarNameSuffixOrigin=".png";
    private static String jarNameSuffix=".jar";
	
	/**
	 * Default names such as BaiduNaviSDK_3.0.jar and BaiduNaviSDK_Resource_3.0.png;
	 * initAssetResourceName overwrites both with the names actually found in assets, and because
	 * they are static the new values persist for later calls.
	 */
	private static String jarName = jarNamePrefix + jarVersion + jarNameSuffix;
	private static String jarNamePng = jarNamePngPrefix +jarVersion + jarNameSuffixOrigin;
	
	/**
	 * Native library directory passed to the engine in init; processRes sets it to
	 * PackageUtil.getNativeSoPath() only when that directory holds at least one .so file,
	 * otherwise null.
	 */
	private static String nativeSoPath = null;
	
	/**
	 * 删除目录中指定后缀的文件
	 * @param dirPath
	 * @param suffix
	 */
	private void deleteAllFiles(String dirPath, String[] suffix) {
		// A missing path or a plain file leaves nothing to delete.
		File dir = new File(dirPath);
		if (!dir.exists() || !dir.isDirectory())
			return;

		for (File file : dir.listFiles()) {
			for (int i = 0; i < suffix.length; ++i) {
				// The loop breaks after the first matching suffix, so a file is deleted at most
				// once; only regular files are deleted and subdirectories are left.
				if (file.getName().endsWith(suffix[i])) {
					if (file.isFile()) {
						file.delete();
						break;
					}
				}
			}
		}
	}
	
	/**
	 * 用assets中的资源替换res目录中的旧版本资源
	 * @param activity
	 * @return
	 */
	public  boolean versionReplace(Activity activity){
		// Old png/jar and .so files are cleared first so stale versions cannot remain, then the
		// main package (renamed to .jar) and the resource png are copied from assets. The
		// non-short-circuit & makes the second copy run even when the first fails, and the result
		// is true only if both succeed.
		deleteAllFiles(PackageUtil.getCurResPath(),pngJarfileSuffix);
		deleteAllFiles(PackageUtil.getNativeSoPath(),sofileSuffix);
		initAssetResourceName(activity);
		boolean pngCopySuccess = renamePngAndCopy(activity,jarName,PackageUtil.getCurResPath());
		pngCopySuccess = pngCopySuccess & copyJarToSD(activity,null,jarNamePng, PackageUtil.getCurResPath());
		return pngCopySuccess;
	}
	
	/**
	 * 将png文件重新命名为jar并拷贝到目标路径
	 * @param activity 
	 * @param assetName assets中要拷贝的文件
	 * @param desPath  目标路径
	 */
	private boolean renamePngAndCopy(Activity activity,String assetName,String desPath){
		OutputStream out = null;
		InputStream in = null;
		boolean copySuccess = false;
		if (assetName == null||desPath == null)
			return copySuccess;
		try {
			// Turns a name like BaiduNaviSDK_3.0.png into BaiduNaviSDK_3.0.jar; if assetName has
			// no .png, indexOf gives -1, substring throws, and the catch leaves the result false.
			String jarName = assetName.substring(0, assetName.indexOf(".png"))+".jar";
			File cityListFile = new File(desPath + "/" +jarName);
			in = activity.getResources().getAssets().open(assetName);
			out = new FileOutputStream(cityListFile);
			byte[] buffer = new byte[1024];
			int len;
			while ((len = in.read(buffer)) > 0)
				out.write(buffer, 0, len);
			in.close();
			out.close();
			// Set only after the full copy, so any exception while opening, reading or writing
			// returns false.
			copySuccess = true;
		} catch (Exception e) {
			Log.e("copyJarToSD()", e.toString());
		} finally {
			try {
				if (in != null)
					in.close();
				if (out != null)
					out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return copySuccess;
	}
	
	/**
	 * 按后缀将源目录中的文件拷贝到目标目录
	 * @return
	 */
	private boolean realResCopy(String srcPath,String desPath,String []suffix){
		boolean copySuccess = false;
		File srcDir = new File(srcPath);    //源目录
		File desDir = new File(desPath);  //目标目录
		// Both paths must already be directories; this method creates nothing.
		if (!srcDir.isDirectory()  || !desDir.isDirectory())
			return copySuccess;

		for (File srcData : srcDir.listFiles()) {
			for(int i = 0;i<suffix.length;++i){
				// With the suffix arrays used here, a name matches at most one entry, so each file
				// is copied once.
				if(srcData.getName().endsWith(suffix[i])){
							File desfile = new File(desPath + "/" +srcData.getName());
							File srcfile = srcData;
							OutputStream out = null;
							InputStream in = null;
							try {
								// An existing destination file with the same name is overwritten.
								out = new  FileOutputStream(desfile);
								in = new FileInputStream(srcfile);
								byte[] buffer = new byte[1024];
								int len;
								while ((len = in.read(buffer)) > 0) out.write(buffer, 0, len);
								in.close();
								out.close();
							} catch (IOException e) {
								e.printStackTrace();
								// The first failed copy aborts the whole loop with false, and
								// files copied before it stay in the destination.
								return copySuccess;
							} finally {
								try {
									if (in != null)
										in.close();
									if (out != null)
										out.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
							
						}
					}
				
		}
		// Reached when every matching file was copied, which includes the case where no file
		// matched at all.
		copySuccess = true;
		return copySuccess;
	}
	
	/**
	 * 拷贝最新资源文件到目标目录
	 * @param srcPath  源目录
	 * @param desPath  目标目录
	 * @param splitResAndSo  res与so资源是否分开拷贝
	 * @return
	 */
	private boolean resCopyProcess(String srcPath,String desPath,boolean splitResAndSo){
		boolean copySuccess = true;
		// Split mode sends png/jar files to desPath and .so files to the native library path,
		// clearing each target first; otherwise all three suffixes go to desPath.
		if(splitResAndSo){
			deleteAllFiles(desPath,pngJarfileSuffix);
			deleteAllFiles(PackageUtil.getNativeSoPath(),sofileSuffix);
			
			boolean bool1 = realResCopy(srcPath,desPath,pngJarfileSuffix);
			boolean bool2 = realResCopy(srcPath,PackageUtil.getNativeSoPath(),sofileSuffix);
			
			// Both copies always run, and either one failing makes the whole result false.
			if(!bool2 || !bool1){
				copySuccess = false;
			}
		}else{
			deleteAllFiles(desPath,allFileSuffix);
			if(!realResCopy(srcPath,desPath,allFileSuffix)){
				copySuccess = false;
			}
		}
		return copySuccess;
	}
	/**
	 * 初始化结束后释放资源并注销回调
	 */
	private void afterInitUninit(boolean initSuccess){
		// PackageUtil is always released and callback id 3 (the init listener registered in init)
		// is always dropped; id 2, the TTS state listener, is dropped only when init succeeded.
		PackageUtil.unInit();
		BNaviCommonModuleController.getInstance().unregisterCallbackInterface(3);
		if(initSuccess){
			BNaviCommonModuleController.getInstance().unregisterCallbackInterface(2);
		}
	}
	
	
	/**
	 * 初始化成功后备份当前资源
	 */
	protected void initSuccess() {
		// Marks the current resources as good. If no backup exists yet, it copies the current
		// png/jar and .so files into the backup path, and sets the backup flag only when both
		// copies succeed, so a failed backup is attempted again on a later success. Without a
		// listener nothing is copied, but cleanup still runs.
		if(naviInitListener != null){
			PackageUtil.setCurResFlag(true);
			if(!PackageUtil.getBakResFlag()){
				deleteAllFiles(PackageUtil.getBakResPath(),allFileSuffix);
				boolean bool1 = realResCopy(PackageUtil.getCurResPath(),PackageUtil.getBakResPath(),pngJarfileSuffix);
				if(bool1 && realResCopy(PackageUtil.getNativeSoPath(),PackageUtil.getBakResPath(),sofileSuffix)){
					PackageUtil.setBakResFlag(true);
				}
			}
		}
		afterInitUninit(true);
		
	}

	private void initFailed() {
		// The listener is told of the failure and the current-resource flag is cleared, so the
		// next processRes rebuilds the resources from backup or assets.
		if(naviInitListener != null){
			naviInitListener.initFailed();
			PackageUtil.setCurResFlag(false);
		}
		afterInitUninit(false);
	}

	private boolean processRes(Activity activity){
		
		boolean success = true;
		// First case: a new resource set is waiting. Its package png is renamed to .jar in place,
		// the set is copied over the current files, and the new-resource flag is cleared whatever
		// the copy result.
		if(PackageUtil.getNewResFlag()){
			PackageUtil.setCurResFlag(false);
			renamePngSuffixToJarSuffix(PackageUtil.getNewResPath());
			success = resCopyProcess(PackageUtil.getNewResPath(),PackageUtil.getCurResPath(),true);
			PackageUtil.setNewResFlag(false);
		}else if(PackageUtil.getCurResFlag() == false && PackageUtil.getBakResFlag() == false){
			deleteAllFiles(PackageUtil.getCurResPath(),pngJarfileSuffix);
			deleteAllFiles(PackageUtil.getNativeSoPath(),sofileSuffix);
			initAssetResourceName(activity);
			boolean pngCopySuccess = renamePngAndCopy(activity,jarName,PackageUtil.getCurResPath()); 
			boolean jarCopySuccess = copyJarToSD(activity,null,jarNamePng, PackageUtil.getCurResPath());	
			success = pngCopySuccess & jarCopySuccess;
		}else if(PackageUtil.getCurResFlag() == false && PackageUtil.getBakResFlag() == true){
			success = resCopyProcess(PackageUtil.getBakResPath(),PackageUtil.getCurResPath(),true);
			PackageUtil.setBakResFlag(false);
		}
		// Even good current resources are replaced when assets carry a newer resource png; for
		// example, assets BaiduNaviSDK_Resource_3.1.png against res BaiduNaviSDK_Resource_3.0.png
		// makes compareVersion true. The result of versionReplace does not change success.
		if(PackageUtil.getCurResFlag()){
		    String assetPngName = getAssetsPngName(activity); // assets中当前拷贝的png版本
		    String curResPngName = getCurResPngName(PackageUtil.getCurResPath()); // res中当前png版本
	        if(compareVersion(assetPngName, curResPngName)){
	        	versionReplace(activity);
	        }
		}
			
			
		if(hasNativeSoFile(PackageUtil.getNativeSoPath()))
			nativeSoPath = PackageUtil.getNativeSoPath();
		else 
			nativeSoPath = null;
		
		return success;
	}
	
    /**
     * 把assets中的jar包拷贝到sd卡上。
     * 
     * @param activity
     */
    private boolean copyJarToSD(Activity activity, String what, String assetName, String desPath){
        boolean copySuccess = false;
        if (assetName == null||desPath == null)
            return copySuccess;

        OutputStream out = null;
        InputStream in = null;
        try {
            // The output file keeps the asset's own name; a null what reads from the assets root,
            // otherwise from that subfolder.
            File cityListFile = new File(desPath + "/" +assetName);
            String from = null;
            if (what!=null) {
                from = what + "/" + assetName;
            }else {
                from = assetName;
            }
            in = activity.getResources().getAssets().open(from);
            out = new FileOutputStream(cityListFile);
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) > 0)
                out.write(buffer, 0, len);
            in.close();
            out.close();
            copySuccess = true;
        } catch (Exception e) {
            Log.e("copyJarToSD()", e.toString());
        } finally {
            try {
                if (in != null)
                    in.close();
                if (out != null)
                    out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        
        return copySuccess;
    }
    
    private boolean copySoToSD(Activity activity, String what, String assetName){
	    boolean copySuccess = false;
        String[] fileNames = null;
        try {
            // Every entry listed under the assets folder what is copied into the native library
            // path, stopping at the first failure; an empty listing yields true and an IOException
            // yields false.
            fileNames = activity.getResources().getAssets().list(what);
            if (fileNames != null) {
                copySuccess = true;
                for (String fileName : fileNames){
                    copySuccess = copySuccess & copyJarToSD(activity, what, fileName, PackageUtil.getNativeSoPath());  
                    if(!copySuccess){
                        break;
                    }
                }
            }                
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        return copySuccess;
    }
    
    /**
     * 判断res目录中导航资源版本好与assets中资源版本号大小
     * @param assetPng assets中png文件名
     * @param curResPng res中png文件名
     * @return
     */
    private boolean compareVersion(String assetPng,String curResPng){
        boolean sv = false;
        try{
            // Both names must carry the resource prefix, or no replacement is signalled.
            if(assetPng ==null || curResPng == null)
                return sv;
            if(!assetPng.startsWith(jarNamePngPrefix) || !curResPng.startsWith(jarNamePngPrefix))
                return sv;
            
            Log.e("compareVersion:", "assetPng"+assetPng+";curResPng"+curResPng);
            // After the prefix and the dots are stripped, digits are compared one by one from the
            // left. For 3.1 against 3.0 the strings become 31png and 30png: 3 equals 3, then 1
            // beats 0, giving true. For equal versions the loop reaches the letter p, parseInt
            // throws, and the catch leaves false.
            assetPng = assetPng.replace(jarNamePngPrefix, "");
            curResPng = curResPng.replace(jarNamePngPrefix, "");
            assetPng = assetPng.replace(".", "");
            curResPng = curResPng.replace(".", "");
            int minSize = Math.min(assetPng.length(), curResPng.length());
            for(int i = 0;i<minSize;++i){
                int curChar = Integer.parseInt("" + assetPng.charAt(i));
                int resChar = Integer.parseInt("" +curResPng.charAt(i));
                if(curChar > resChar){
                    sv = true;
                    break;
                }else if(curChar < resChar){
                    break;
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return sv;
    }
    
    /**
     * 从assets中获取当前sdk的版本号。
     * @param activity
     * @return
     */
    private String getAssetsPngName(Activity activity){
        String[] fileNames = null;
        String jarName = null;
        try {
            // Returns the first asset-root file named like the resource png, or null when none
            // matches.
            fileNames = activity.getResources().getAssets().list("");

            for (String fileName : fileNames) {
                if(fileName.startsWith(jarNamePngPrefix) && fileName.endsWith(jarNameSuffixOrigin)){
                    jarName = fileName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jarName;
    }
    
    /**
     * 获取res目录中导航sdk的版本号。
     * @param path 目录
     * @return
     */
    private String getCurResPngName(String path){
        File dir = new File(path);
        String name = null;
        if (!dir.exists()||!dir.isDirectory())
            return name;
        
        // Uses the same match as getAssetsPngName but over the local directory; returns null if
        // the directory is missing or holds no such file.
        for(String fileName : dir.list()){
            if (fileName.startsWith(jarNamePngPrefix) && fileName.endsWith(jarNameSuffixOrigin)){
                name = fileName;
                break;
            }
                
        }
        return name;
    }
    
    /**
     * 从assets中的文件名字获取当前版本号
     * @param activity 
     */
    private void initAssetResourceName(Activity activity){
    		String fileNames[] = null;
    		try {
				fileNames = activity.getResources().getAssets().list("");
				for(String fName : fileNames){
					// The third condition is needed because the resource prefix also starts with
					// the package prefix, and without it a resource png would overwrite jarName.
					// When several files match, the last one listed wins.
					if (fName.startsWith(jarNamePrefix) && fName.endsWith(jarNameSuffixOrigin) && !fName.startsWith(jarNamePngPrefix)){
						jarName = fName;
					}else if(fName.startsWith(jarNamePngPrefix) && fName.endsWith(jarNameSuffixOrigin)){
						jarNamePng = fName;
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
    }
    
	/*解压SD卡资源目录中的zip包*/
	private boolean decompressRar() {
		// Only the first .zip found in the SD-card resource folder is unpacked; the result is
		// false if the folder is missing or holds no zip.
		File dir = new File(PackageUtil.getSDCardResPath());
		boolean isSuccess = false;
		if (!dir.exists()) return isSuccess;

		for (File file : dir.listFiles()) {
			if (file.getName().endsWith(rarFormat)) {
				isSuccess = unZipFiles(file,PackageUtil.getCurResPath(),PackageUtil.getNativeSoPath());
				break;
			}
		}

		return isSuccess;
	}
	
	private boolean unZipFiles(File zipFile, String resPath, String soPath) {
		boolean outValue = false;
		
		File resDir = new File(resPath);
		File soDir = new File(soPath);
		if (!resDir.exists()) resDir.mkdirs();
		if (!soDir.exists()) soDir.mkdirs();
		
		ZipFile zip = null;
		try {
			zip = new ZipFile(zipFile);
			Enumeration<?> ens = zip.entries();
			ZipEntry entry = null;
			while (ens.hasMoreElements()) {
				entry = (ZipEntry) ens.nextElement();
				String entryName = entry.getName();
				String outFile = null;
				// Entries are routed by extension: .png and .jar go to the resource path and .so
				// to the library path, and anything else is skipped.
				if (entryName.endsWith(".png") || entryName.endsWith(".jar")) {
					outFile = resPath;
				} else if (entryName.endsWith(".so")){
					outFile = soPath;
				}
				
				if(outFile != null){
					File baseDir = new File(outFile);
					outFile = outFile + "/" + entryName;
					// An entry whose resolved path lands outside the chosen directory, for example
					// a name containing ../, is skipped rather than written.
					if (!isInsideDir(baseDir, new File(outFile))) {
						continue;
					}
					InputStream in = zip.getInputStream(entry);
					try {
						// Creates parent folders for entries stored under subdirectories inside
						// the zip.
						File outDir =new File(outFile.substring(0,outFile.lastIndexOf('/')));
						if (!outDir.exists()){
							outDir.mkdirs();
						}
						if(!new File(outFile).isDirectory()){
							OutputStream out = new FileOutputStream(outFile);
							try {
								byte[] buffer = new byte[1024];
								int len;
								while ((len = in.read(buffer)) > 0)
									out.write(buffer, 0, len);
							} finally {
								out.close();
							}
						}
					} finally {
						in.close();
					}
				}
			}
			
			// True once all entries are processed; any IOException makes the whole unzip false,
			// though files already written remain.
			outValue = true;
		} catch (IOException e) {
			outValue = false;
			e.printStackTrace();
		} finally {
			if (zip != null) {
				try {
					zip.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return outValue;
	}
	
	private static boolean isInsideDir(File baseDir, File target) throws IOException {
		String basePath = baseDir.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		// A trailing separator is added so that a base of /data/res does not accept /data/res2/x
		// as inside it.
		return targetPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
	}
	
	private boolean hasNativeSoFile(String soPath) {
		File dir = new File(soPath);
		if (!dir.exists() || !dir.isDirectory())
			return false;

		// Returns true as soon as one .so name is found.
		for (String name : dir.list()) {
            if (name.endsWith(".so")) {
                return true;
            }
		}
		return false;
	}
	
	private void renamePngSuffixToJarSuffix(String newResPath){
		File dir = new File(newResPath);
		if (!dir.exists() || !dir.isDirectory())
			return;
		String []names = dir.list();
		for(String name : names){
			String oldName = name;
			// Only the main package png is renamed (package prefix but not resource prefix), for
			// example BaiduNaviSDK_3.1.png to BaiduNaviSDK_3.1.jar; the resource png keeps its
			// name.
			if(name.startsWith(jarNamePrefix) && !name.startsWith(jarNamePngPrefix) && name.endsWith(jarNameSuffixOrigin))
			{
				 name = name.substring(0, name.indexOf(jarNameSuffixOrigin)) + jarNameSuffix;
				 File oldFile = new File(dir.getAbsolutePath() + "/" +oldName);
				 if(oldFile.exists())
					 oldFile.renameTo(new File(dir.getAbsolutePath()+"/"+name));
			}
				 
		}
	}
    /**
     * 引擎so是否加载成功
     */
    public static  boolean isNaviSoLoadSuccess(){
        return  BaiduNaviSDKProxy.isNaviSoLoadSuccess();
    }
    

	public static  boolean isNaviInited(){
		return  BaiduNaviSDKProxy.isNaviInited();
	}
    
	/**
	 * 
	 * @param activity         : context
	 * @param externalKey      : 外部key
	 * @param internalKey      : 内部key
	 * @param listener         : 引擎初始化结果监听者
	 * @param player           : ttsplay
	 */
	@Deprecated
	public void init(Activity activity, String externalKey, String internalKey,
			BaiduNaviManager$NaviInitListener listener,BNOuterTTSPlayerCallback player) {
		// Delegates with no UI handler and no TTS state listener.
		init(activity, externalKey, internalKey, listener, player, null, null);
	}
	/**
	 * 
	 * @param activity         : context
	 * @param externalKey      : 外部key
	 * @param internalKey      : 内部key
	 * @param listener         : 引擎初始化结果监听者
	 * @param player           : ttsplay
	 * @param naviSdkHandler   : UI线程的handler
	 * @param speadListener    : TTS播放状态监听者
	 */
	public void init(Activity activity, String externalKey, String internalKey,
			BaiduNaviManager$NaviInitListener listener,BNOuterTTSPlayerCallback player,  Handler naviSdkHandler, BaiduNaviManager$TTSPlayStateListener speadListener) {
	    // PackageUtil must be initialized before processRes reads its paths and flags.
	    PackageUtil.init(activity);
	    naviInitListener = listener;
	    
	    boolean success = processRes(activity);
	    
	    // The engine starts only if the resource files are in place. Callbacks are registered
	    // first, under ids 3, 1 and 2, and afterInitUninit and uninit remove them again later.
	    if(success){
	        BNOuterLogUtil.d(TAG, "initBaseEngine()");
	        BNaviCommonModuleController.getInstance().registerCallbackInterface(
	                3, listener);  
	        if (player != null){
	            BNaviCommonModuleController.getInstance().mBNOuterTTSPlayerCallback = player;
	            BNaviCommonModuleController.getInstance().registerCallbackInterface(
	                    1, player);
	        }
	        if (speadListener != null) {
	            BNaviCommonModuleController.getInstance().registerCallbackInterface(
	                    2, speadListener);
	        }
	        // nativeSoPath is null when no .so files were prepared.
	        BaiduNaviSDKProxy.init(activity,externalKey, internalKey,nativeSoPath, PackageUtil.getCurrentCPUType(), player, naviSdkHandler);
	    }else{
	        // On failure the engine is never started and the listener gets initFailed at once.
	        initFailed();
	        BNOuterLogUtil.d(TAG, "initFailed:lack png, jar or so");
	    }
	}
	
	/**
	 * 发起百度导航。
	 * 
	 * @param mEntityList
	 *            导航点集合
	 * @param mPreference
	 *            {@link BaiduNaviManagerRoutePlanPreference}
	 * @param mListener
	 *            算路回调,用于算路成功后跳转导航页
	 * @param navEventListener
	 *            导航事件回调                        
	 * 
	 */
	public boolean launchNavigator(Activity activity,
			List<BNRoutePlanNode> mEntityList, int mPreference,
			boolean mUseOnlyGps, BaiduNaviManager$RoutePlanListener mListener) {
		return launchNavigator(activity, mEntityList, mPreference, mUseOnlyGps, mListener, null);
	}
	public boolean launchNavigator(Activity activity,
			List<BNRoutePlanNode> mEntityList, int mPreference,
			boolean mUseOnlyGps, BaiduNaviManager$RoutePlanListener mListener,
			BaiduNaviManager$NavEventListener navEventListener)
	{
	    // The route plan listener is registered under id 4 even when null. The event listener is
	    // registered under id 6 only when it is given, and it is also passed straight to the
	    // proxy.
	    BNaviCommonModuleController.getInstance().registerCallbackInterface(4, mListener);
	    if (navEventListener != null) {
	    	BNaviCommonModuleController.getInstance().registerCallbackInterface(6, navEventListener);
	    }
		return BaiduNaviSDKProxy.launchNavigator(activity, mEntityList, mPreference, mUseOnlyGps,navEventListener);
	}
	
	/**
	 * 释放内存
	 */
	public void uninit() {
		// Drops the TTS player registered as id 1 in init, then releases the engine.
		BNaviCommonModuleController.getInstance().unregisterCallbackInterface(
		        1);
		BaiduNaviSDKProxy.uninit();
	}
}
