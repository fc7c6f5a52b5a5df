/*
 * Collects device, network, location and client readings as one mutable bean that other code fills
 * through setters and reads through getters. Nearly every accessor is a plain field read or write;
 * setAntispam_sms_phone alone has logic, keeping a single message entry at the head of
 * antispam_msg_phone after first asking PatchProxy whether to hand the call elsewhere. Arrays and
 * lists are stored and returned by reference, so a caller that mutates a returned array or list
 * changes the state this object holds.
 */
package com.baidu.lbs.waimai.antispam.model;

import com.baidu.lbs.waimai.antispam.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class PhoneInfo {
	/**
	 * Static hook passed to PatchProxy.isSupport in setAntispam_sms_phone; one value is shared by
	 * every instance.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	private long startupTime; // 启动时间
	private String model; // 手机型号
	private String operatorName; // 运营商名称
	private String timeStamp; // 时间戳
	private String screen; // 屏幕分辨率
	private String baseband; // 基带版本
	private String sysVersion; // 系统版本
	private String versionName; // 客户端版本
	private String sdkVersion; // 客户端sdk版本

	private String simIccid; // sim_iccid
	/**
	 * Numeric fields default to 0 until set, so a 0 read back cannot be told apart from a reading
	 * never taken.
	 */
	private int basetationCELL; // CELL参数
	private int basetationLAC; // LAC参数
	private int batteryVoltage; // 电池电压
	private int networkStatus; // 网络状态
	private int userApp; // 非系统应用个数
	private boolean isInstalledAlipay; // 是否安装了支付宝
	/**
	 * volatile makes a newly assigned array reference visible to other threads, but writes into
	 * the elements of an array already stored get no such guarantee.
	 */
	private volatile float[] accelerometerData1; // 加速度传感器数据1
	private volatile float[] accelerometerData2; // 加速度传感器数据2
	private String macAddr; // 手机mac地址
	private String cpuHardware; // cpu hardware信息
	private String routeIp; // 路由IP
	private String cuid;
	private boolean isConnectVpn; // 是否连接了vpn
	/**
	 * Created empty here and never reassigned, so its getter never returns null;
	 * setAntispam_sms_phone relies on this list to hold the message entry.
	 */
	private List<AntispamMsgPhone> antispam_msg_phone = new ArrayList<AntispamMsgPhone>();
	/**
	 * Unlike antispam_msg_phone, this starts as null and stays null until setApkInfos is called.
	 */
	private List<ApkInfo> apkInfos; // 已安装的APK列表

	private boolean isRoot; // 是否root

	private String bluetoothAddr; // 蓝牙mac地址
	/**
	 * Kept beside bluetoothAddr as a separate value; nothing in this class derives one from the
	 * other.
	 */
	private String bluetoothAddrOld;
	private String loc_lng; // 定位经度
	private String loc_lat; // 定位纬度
	private String wifiName; // wifi名称
	private String wifiMac; // wifi mac地址
	private String[] linuxKernal; // 描述linux内核
	
	public float[] getAccelerometerData1() {
		return accelerometerData1;
	}

	public float[] getAccelerometerData2() {
		return accelerometerData2;
	}

	/**
	 * Returns the live list; entries added through it change what setAntispam_sms_phone sees,
	 * since that method only ever touches index 0.
	 */
	public List<AntispamMsgPhone> getAntispam_msg_phone() {
		return antispam_msg_phone;
	}

	public List<ApkInfo> getApkInfos() {
		return apkInfos;
	}

	public String getBaseband() {
		return baseband;
	}

	public int getBasetationCELL() {
		return basetationCELL;
	}

	public int getBasetationLAC() {
		return basetationLAC;
	}

	public int getBatteryVoltage() {
		return batteryVoltage;
	}

	public String getBluetoothAddr() {
		return bluetoothAddr;
	}

	public String getBluetoothAddrOld() {
		return bluetoothAddrOld;
	}

	public String getCpuHardware() {
		return cpuHardware;
	}

	public String getCuid() {
		return cuid;
	}

	public String[] getLinuxKernal() {
		return linuxKernal;
	}

	public String getLoc_lat() {
		return loc_lat;
	}

	public String getLoc_lng() {
		return loc_lng;
	}

	public String getMacAddr() {
		return macAddr;
	}

	public String getModel() {
		return model;
	}

	public int getNetworkStatus() {
		return networkStatus;
	}

	public String getOperatorName() {
		return operatorName;
	}

	public String getRouteIp() {
		return routeIp;
	}

	public String getScreen() {
		return screen;
	}

	public String getSdkVersion() {
		return sdkVersion;
	}

	public String getSimIccid() {
		return simIccid;
	}

	public long getStartupTime() {
		return startupTime;
	}

	public String getSysVersion() {
		return sysVersion;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public int getUserApp() {
		return userApp;
	}

	public String getVersionName() {
		return versionName;
	}

	public String getWifiMac() {
		return wifiMac;
	}

	public String getWifiName() {
		return wifiName;
	}

	public boolean isConnectVpn() {
		return isConnectVpn;
	}

	public boolean isInstalledAlipay() {
		return isInstalledAlipay;
	}

	public boolean isRoot() {
		return isRoot;
	}

	/**
	 * Stores the caller's array itself, so later changes the caller makes to its elements show
	 * through getAccelerometerData1.
	 */
	public void setAccelerometerData1(float[] accelerometerData1) {
		this.accelerometerData1 = accelerometerData1;
	}

	public void setAccelerometerData2(float[] accelerometerData2) {
		this.accelerometerData2 = accelerometerData2;
	}

	/**
	 * Keeps one message on the list: the first call adds a new AntispamMsgPhone, and each later
	 * call overwrites the msg of element 0. For example, calling with "a" then "b" leaves one
	 * entry whose msg is "b"; if other code had added entries through the getter, only the first
	 * is changed.
	 */
	public void setAntispam_sms_phone(final String msg) {
		// When PatchProxy reports support for this method, the call goes to accessDispatch and the
		// local body below is skipped entirely.
		if (PatchProxy.isSupport(new Object[] { msg }, this, changeQuickRedirect, false, 826, new Class[] {String.class}, void.class)) {
			PatchProxy.accessDispatch(new Object[] { msg }, this, changeQuickRedirect, false, 826, new Class[] {String.class}, void.class);
		} else if (Utils.hasContent(antispam_msg_phone)) {
			antispam_msg_phone.get(0).setMsg(msg);
		} else {
			AntispamMsgPhone antispamMsgPhone = new AntispamMsgPhone();
			antispamMsgPhone.setMsg(msg);
			antispam_msg_phone.add(antispamMsgPhone);
		}
	}

	/**
	 * Stores the given list reference as is; passing null returns the field to its unset state.
	 */
	public void setApkInfos(List<ApkInfo> apkInfos) {
		this.apkInfos = apkInfos;
	}

	public void setBaseband(String baseband) {
		this.baseband = baseband;
	}

	public void setBasetationCELL(int basetationCELL) {
		this.basetationCELL = basetationCELL;
	}

	public void setBasetationLAC(int basetationLAC) {
		this.basetationLAC = basetationLAC;
	}

	public void setBatteryVoltage(int batteryVoltage) {
		this.batteryVoltage = batteryVoltage;
	}

	public void setBluetoothAddr(String bluetoothAddr) {
		this.bluetoothAddr = bluetoothAddr;
	}

	public void setBluetoothAddrOld(String bluetoothAddrOld) {
		this.bluetoothAddrOld = bluetoothAddrOld;
	}

	public void setConnectVpn(boolean isConnectVpn) {
		this.isConnectVpn = isConnectVpn;
	}

	public void setCpuHardware(String cpuHardware) {
		this.cpuHardware = cpuHardware;
	}

	public void setCuid(String cuid) {
		this.cuid = cuid;
	}

	public void setInstalledAlipay(boolean isInstalledAlipay) {
		this.isInstalledAlipay = isInstalledAlipay;
	}

	public void setLinuxKernal(String[] linuxKernal) {
		this.linuxKernal = linuxKernal;
	}

	public void setLoc_lat(String loc_lat) {
		this.loc_lat = loc_lat;
	}

	public void setLoc_lng(String loc_lng) {
		this.loc_lng = loc_lng;
	}

	public void setMacAddr(String macAddr) {
		this.macAddr = macAddr;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setNetworkStatus(int networkStatus) {
		this.networkStatus = networkStatus;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	public void setRoot(boolean isRoot) {
		this.isRoot = isRoot;
	}

	public void setRouteIp(String routeIp) {
		this.routeIp = routeIp;
	}

	public void setScreen(String screen) {
		this.screen = screen;
	}

	public void setSdkVersion(String sdkVersion) {
		this.sdkVersion = sdkVersion;
	}

	public void setSimIccid(String simIccid) {
		this.simIccid = simIccid;
	}

	public void setStartupTime(long startupTime) {
		this.startupTime = startupTime;
	}

	public void setSysVersion(String sysVersion) {
		this.sysVersion = sysVersion;
	}

	public void setTimeStamp(String timeStatmp) {
		this.timeStamp = timeStatmp;
	}

	public void setUserApp(int userApp) {
		this.userApp = userApp;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public void setWifiMac(String wifiMac) {
		this.wifiMac = wifiMac;
	}

	public void setWifiName(String wifiName) {
		this.wifiName = wifiName;
	}

}
