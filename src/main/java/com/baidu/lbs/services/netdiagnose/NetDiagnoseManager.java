/*
 * Runs network diagnoses and turns each result into a record for upload. Each exec call first
 * makes sure a location fix is being sought, then diagnoses the next of eight domains in turn.
 * NetDiagnoseClient reports back through NetDiagnoseResultListener, which calls
 * buildNetDiagnoseItem and hands the JSON to the cache manager. NetDiagnoseLocationListener writes
 * mBDLocation and calls stopLocation when a fix arrives. The location listener and options are set
 * in the constructor, before any exec call can start the client, and the cache can be flushed or
 * uploaded on demand.
 */
package com.baidu.lbs.services.netdiagnose;

import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.comwmlib.DeviceInfo;
import com.baidu.lbs.netdiagnose.NetDiagnoseClient;
import com.baidu.lbs.netdiagnose.NetDiagnoseClient.NetDiagnoseListener;
import com.baidu.lbs.netdiagnose.executor.NetDiagnoseInfo;
import com.baidu.lbs.util.TypeUtil;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.android.common.util.CommonParam;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class NetDiagnoseManager {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created by the first getInstance call that reaches the null check, and returned by every
     * later one.
     */
    private static NetDiagnoseManager mInstance;

    private NetDiagnoseClient mNetDiagnoseClient = new NetDiagnoseClient();
    /**
     * Package-private so NetDiagnoseResultListener can store built records through it.
     */
    NetDiagnozseCacheManager mNetDiagnozseCacheManager = NetDiagnozseCacheManager.getInstance();
    private LocationClient mLocationClient = new LocationClient(DuApp.getAppContext());
    /**
     * Slot of the next domain to diagnose; startDiagnose keeps it between 0 and 7.
     */
    private int mDiagnoseCount;

    /**
     * Both listeners receive this manager so they can reach its package-private members and
     * methods.
     */
    private NetDiagnoseListener mNetDiagnoseListener = new NetDiagnoseResultListener(this);
    private BDLocationListener mBDLocationListener = new NetDiagnoseLocationListener(this);
    /**
     * Latest location fix, written only by NetDiagnoseLocationListener. While it is null,
     * startLocation keeps starting the client. Once it is set, its coordinates go into every built
     * record.
     */
    BDLocation mBDLocation;

    public static NetDiagnoseManager getInstance(){
        // When PatchProxy.isSupport finds a redirect for this method id, the call goes to
        // PatchProxy.accessDispatch and its result replaces the body; every method in these files
        // opens with the same guard.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 6188, new Class[0], NetDiagnoseManager.class)) {
            return (NetDiagnoseManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 6188, new Class[0], NetDiagnoseManager.class);
        }
        if (mInstance == null) {
            mInstance = new NetDiagnoseManager();
        }
        return mInstance;
    }

    private NetDiagnoseManager(){
        init();
    }

    private void init(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6192, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6192, new Class[0], Void.TYPE);
        } else {
            initLocation();
        }
    }

    private void initLocation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6193, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6193, new Class[0], Void.TYPE);
            return;
        }
        // The listener is registered before the client can ever be started, so the first fix
        // reaches NetDiagnoseLocationListener.
        mLocationClient.registerLocationListener(mBDLocationListener);    //注册监听函数

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);    //设置定位模式
        option.setCoorType("bd09ll");    //返回的定位结果是百度经纬度
        // With a repeating span, the client keeps delivering fixes until stopLocation runs, which
        // the listener triggers on the first non-null fix.
        option.setScanSpan(5000);    //设置发起定位请求的间隔时间为5000ms
        option.setIsNeedAddress(true);    //返回的定位结果包含地址信息
        option.setNeedDeviceDirect(true); //返回的定位结果包含手机机头的方向
        mLocationClient.setLocOption(option);
    }

    // Each call diagnoses one domain, cycling through the list.
    private void startDiagnose(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6196, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6196, new Class[0], Void.TYPE);
            return;
        }
        // All eight branches pass the same listener, so every result goes through
        // NetDiagnoseResultListener whatever the domain.
        if (mDiagnoseCount == 0){
            mNetDiagnoseClient.startDiagnose(DuApp.getAppContext(), "diag1.example", mNetDiagnoseListener);
        }
        else if (mDiagnoseCount == 1){
            mNetDiagnoseClient.startDiagnose(DuApp.getAppContext(), "diag2.example", mNetDiagnoseListener);
        }
        else if (mDiagnoseCount == 2){
            mNetDiagnoseClient.startDiagnose(DuApp.getAppContext(), "diag3.example", mNetDiagnoseListener);
        }
        else if (mDiagnoseCount == 3){
            mNetDiagnoseClient.startDiagnose(DuApp.getAppContext(), "diag4.example", mNetDiagnoseListener);
        }
        else if (mDiagnoseCount == 4){
            mNetDiagnoseClient.startDiagnose(DuApp.getAppContext(), "diag5.example", mNetDiagnoseListener);
        }
        else if (mDiagnoseCount == 5){
            mNetDiagnoseClient.startDiagnose(DuApp.getAppContext(), "diag6.example", mNetDiagnoseListener);
        }
        else if (mDiagnoseCount == 6){
            mNetDiagnoseClient.startDiagnose(DuApp.getAppContext(), "diag7.example", mNetDiagnoseListener);
        }
        else if (mDiagnoseCount == 7){
            mNetDiagnoseClient.startDiagnose(DuApp.getAppContext(), "diag8.example", mNetDiagnoseListener);
        }
        // Wraps after the last slot. With mDiagnoseCount at 7 the call diagnoses the eighth
        // domain, the increment gives 8, and the reset brings it back to 0, so the ninth exec call
        // starts the cycle again.
        mDiagnoseCount++;
        if (mDiagnoseCount > 7){
            mDiagnoseCount = 0;
        }
    }

    private void startLocation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6194, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6194, new Class[0], Void.TYPE);
            return;
        }
        // Once a fix is held the client is not restarted, so later exec calls reuse the stored
        // coordinates; the isStarted check avoids starting a running client twice.
        if (mBDLocation == null){
            if (mLocationClient.isStarted() == false){
                mLocationClient.start();
            }
        }
    }

    final void stopLocation(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6195, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6195, new Class[0], Void.TYPE);
            return;
        }
        // The isStarted check means a fix that arrives after the client has already stopped skips
        // the stop call.
        if (mLocationClient.isStarted()){
            mLocationClient.stop();
        }
    }

    public void exec(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6189, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6189, new Class[0], Void.TYPE);
            return;
        }
        // Location is requested before the diagnosis so that a fix may already be stored when the
        // record is built. A record built before any fix arrives has no coordinates.
        startLocation();
        startDiagnose();
    }

    public void forceFlushToFile(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6190, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6190, new Class[0], Void.TYPE);
        } else {
            mNetDiagnozseCacheManager.flushToFile(true);
        }
    }

    public void forceUpload(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6191, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6191, new Class[0], Void.TYPE);
        } else {
            mNetDiagnozseCacheManager.forceUpload();
        }
    }

    final NetDiagnoseItem buildNetDiagnoseItem(NetDiagnoseInfo info) {
        Class[] clsArr = new Class[1];
        clsArr[0] = NetDiagnoseInfo.class;
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, 6197, clsArr, NetDiagnoseItem.class)) {
            return (NetDiagnoseItem) PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, 6197, new Class[]{NetDiagnoseInfo.class}, NetDiagnoseItem.class);
        }
        NetDiagnoseItem item = new NetDiagnoseItem();
        // A null info yields an item whose fields are all null or zero, and the result listener
        // still serializes and caches it.
        if(info != null) {
            item.product_line = "1004";
            item.domain = info.domain;
            item.request_time = TypeUtil.parseLong(info.start_time);
            item.app_info = new AppInfoItem();
            DeviceInfo deviceInfo = DeviceInfo.getInstance(DuApp.getAppContext());
            if (Constant.isJihe()) {
                item.app_info.from = "androidjihe";
            } else {
                item.app_info.from = "android";
            }
            item.app_info.cuid = CommonParam.getCUID(DuApp.getAppContext());
            item.app_info.os = deviceInfo.getSysVersion();
            item.app_info.sv = deviceInfo.getAppVersionName();
            item.app_info.module = deviceInfo.getDeviceModel();
            item.app_info.net_type = info.net_type;
            item.app_info.isp = info.isp;
            // Coordinates are added only when a fix is stored; string concatenation turns a
            // longitude of 116.4 into "116.4".
            if (mBDLocation != null){
                item.app_info.loc_lng = "" + mBDLocation.getLongitude();//经度
                item.app_info.loc_lat = "" + mBDLocation.getLatitude();//纬度
            }
            // DNS data is flattened. Each entry adds one server, and all of its results join one
            // shared list. For example, two servers with 2 and 3 results give a dns_server of size
            // 2 and a dns_result of size 5. When the section is missing, both lists stay null.
            if(info.dns != null && info.dns.list != null) {
                item.dns_server = new ArrayList<>();
                item.dns_result = new ArrayList<>();
                for(NetDiagnoseInfo.DnsInfo dnsInfo : info.dns.list){
                    if (dnsInfo != null) {
                        item.dns_server.add(dnsInfo.dns_server);
                        item.dns_result.addAll(dnsInfo.dns_result);
                    }
                }
            }
            // Null ping entries are skipped; rtt and ttl arrive as strings and are converted with
            // TypeUtil.
            if(info.ping != null && info.ping.list != null) {
                item.ping = new ArrayList<>();
                for(NetDiagnoseInfo.PingInfo pingInfo : info.ping.list){
                    if (pingInfo != null) {
                        PingItem pingItem = new PingItem();
                        pingItem.domain = pingInfo.domain;
                        pingItem.ip = pingInfo.ip;
                        pingItem.rtt = TypeUtil.parseFloat(pingInfo.rtt);
                        pingItem.ttl = TypeUtil.parseInt(pingInfo.ttl);
                        pingItem.success = pingInfo.success;
                        pingItem.exception = pingInfo.exception;
                        item.ping.add(pingItem);
                    }
                }
            }
            // Each hop's rtt string becomes the cost field; a missing traceroute section leaves
            // traceroute null rather than empty.
            if(info.traceroute != null && info.traceroute.list != null) {
                item.traceroute = new ArrayList<>();
                for(NetDiagnoseInfo.TracerouteInfo tracerouteInfo : info.traceroute.list){
                    if (tracerouteInfo != null) {
                        TracerouteItem tracerouteItem = new TracerouteItem();
                        tracerouteItem.ip = tracerouteInfo.ip;
                        tracerouteItem.cost = TypeUtil.parseFloat(tracerouteInfo.rtt);
                        tracerouteItem.count = tracerouteInfo.count;
                        tracerouteItem.success = tracerouteInfo.success;
                        tracerouteItem.exception = tracerouteInfo.exception;
                        item.traceroute.add(tracerouteItem);
                    }
                }
            }
        }
        return item;
    }

    /**
     * Device and network context attached to each record; loc_lng and loc_lat stay null when no
     * location fix is held.
     */
    public class AppInfoItem {
        public String from;
        public String cuid;
        public String os;
        public String sv;
        public String user_ip;
        public String module;
        public String net_type;
        public String isp;
        public String loc_lng;
        public String loc_lat;
    }

    /**
     * One record per diagnosed domain, built by buildNetDiagnoseItem and cached as JSON; a list
     * field is null when its section was absent from the diagnosis.
     */
    public class NetDiagnoseItem {
        public String product_line;
        public long request_time;
        public String domain;
        public AppInfoItem app_info;
        public List<String> dns_server;
        public List<String> dns_result;
        public List<PingItem> ping;
        public List<TracerouteItem> traceroute;
    }

    /**
     * One ping result, with rtt and ttl parsed from the diagnosis strings.
     */
    public class PingItem {
        public String domain;
        public String ip;
        public float rtt;
        public int ttl;
        public boolean success;
        public String exception;
    }

    /**
     * One traceroute hop; cost holds the hop's parsed rtt.
     */
    public class TracerouteItem {
        public String ip;
        public float cost;
        public int count;
        public boolean success;
        public String exception;
    }
}
