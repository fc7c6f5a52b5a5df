package com.baidu.lbs.net.type;

public class SwitchFromCloud$Switches {
	/**
	 * The three switches share one shape; any of them may be null.
	 */
	public SwitchFromCloud$Switches$UploadSwitch uploadlog_switch  ;
	public SwitchFromCloud$Switches$UploadSwitch upload_nettraffic_switch  ;
	public SwitchFromCloud$Switches$UploadSwitch pconnect_switch  ;
}
