/*
 * Runs incremental plugin updates: startUpdate passes a WebPluginModel to updatePluginList, which
 * skips the round while downloads are still running or when the list md5 equals the stored one.
 * Otherwise it submits one WebPluginUpdateTask per distinct plugin id to a five-thread pool. Each
 * task reports back through notifyResult, which records its state and decrements the running
 * count. At zero, if no plugin is still marked DOWNLOADING, the round's md5 is persisted so the
 * same list is not fetched again; otherwise the stored md5 stays and a later call with that list
 * retries. init must run first, because the preference reads need its context.
 */
package com.baidu.waimai.websdk.plugin;

import android.content.Context;

import com.baidu.waimai.websdk.model.WebPluginModel;
import com.baidu.waimai.websdk.model.WebPluginModel.WebPluginUpdateBean;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 用来管理插件的Manager，做插件的增量更新
 */
public class WebPluginManager {
    // 线程池（默认5条线程，对应最多可并发下载5个plugin）
    private ExecutorService mExecutorPool = Executors.newFixedThreadPool(5);
    // 当前需要下载的plugin状态
    private LinkedHashMap<String, WebPluginUpdateState> mUpdateTaskList = new LinkedHashMap<>();
    // 当前正在更新的插件个数
    private AtomicInteger mUpdateTaskNum = new AtomicInteger(0);
    /**
     * Eagerly created singleton; tasks and WebPluginSharedPreferences reach the manager only
     * through getInstance.
     */
    private static WebPluginManager sInstance = new WebPluginManager();
    // 存储了最近一次传入的所有插件信息
    private WebPluginModel mLastWebPluginModel;
    // 所有插件的md5（用来判断插件list是否有变化）
    private String mAllPluginMD5 = "";
    // 外部需要传入 applicationContext，否则会造成内存泄露
    private Context mContext;

    public static WebPluginManager getInstance() {
        return sInstance;
    }

    /**
     * 添加某个plugin的升级任务
     * 
     * @param  updateBean
     * @return 是否添加成功
     */
    private boolean addUpdateTask(WebPluginModel.WebPluginUpdateBean updateBean) {
        boolean result = false;
        // A repeated plugin id in the same list is skipped, so the first bean for an id wins and
        // only one task per id runs.
        if (updateBean != null && !mUpdateTaskList.containsKey(updateBean.getPluginId())) {
            WebPluginUpdateTask updateTask = new WebPluginUpdateTask(updateBean);

            // 添加任务到执行列表
            mUpdateTaskList.put(updateBean.getPluginId(), WebPluginUpdateState.DOWNLOADING);

            // 添加任务到线程池
            mExecutorPool.execute(updateTask);
            result = true;
        }
        return result;
    }

    /**
     * 更新plugin列表，添加plugin下载（只处理更新的，没变化的不会下载）
     * 
     * @param pluginList
     * @param md5
     */
    private synchronized void updatePluginList(List<WebPluginModel.WebPluginUpdateBean> pluginList, String md5) {
        // A nonzero count means the previous round's tasks have not all reported, so the new list
        // is dropped rather than queued and has to be passed again later.
        if (mUpdateTaskNum.intValue() > 0) {
            // 正在执行下载，则返回,防止多次下载
            return;
        }

        if (WebPluginSharedPreferences.getAllPlugMd5().equals(md5)) {
            // md5值没有变化，则返回
            return;
        }
        // 存储本轮下载的md5值
        mAllPluginMD5 = md5;

        // 清空任务，开始新的一轮下载
        mUpdateTaskList.clear();
        // This method and notifyResult both lock the manager, so a task that finishes while the
        // loop is still submitting blocks in notifyResult until the count is complete, and the
        // count cannot reach zero early.
        mUpdateTaskNum.set(0);

        // 开始下载插件
        for (WebPluginModel.WebPluginUpdateBean updateBean : pluginList) {
            if (addUpdateTask(updateBean)) {
                // 任务添加成功，任务数+1
                mUpdateTaskNum.incrementAndGet();
            }
        }
    }

    /**
     * 获取最近一次缓存的WebPlugin信息
     */
    public WebPluginModel getLastWebPlugin() {
        return this.mLastWebPluginModel;
    }

    public Context getPluginContext() {
        return mContext;
    }

    public void init(Context context) {
        mContext = context;
    }

    /**
     * 插件下载回调
     * 
     * @param  pluginId 每个插件的唯一标识
     * @param  state    更新状态
     */
    public synchronized void notifyResult(String pluginId, WebPluginUpdateState state) {
        // 更新下载状态列表
        if (mUpdateTaskList.containsKey(pluginId)) {
            mUpdateTaskList.put(pluginId, state);
            // 更新任务数
            mUpdateTaskNum.decrementAndGet();
        }

        // 如果任务执行完成，进行统一汇总
        if (mUpdateTaskNum.intValue() == 0) {
            // 判断是否全部下载完成
            boolean finish = !mUpdateTaskList.containsValue(WebPluginUpdateState.DOWNLOADING);
            if (finish) {
                // 插件全部升级成功，更新md5，表示这一轮全部下载完成
                WebPluginSharedPreferences.setAllPlugMd5(mAllPluginMD5);
            }
            // 清空
            mUpdateTaskList.clear();
        }
    }

    /**
     * 开始同步插件
     */
    public void startUpdate(WebPluginModel webPluginModel) {
        mLastWebPluginModel = webPluginModel;
        if (webPluginModel != null) {
            String md5 = webPluginModel.getMd5();
            updatePluginList(webPluginModel.getPluginList(), md5);
        }
    }
}
