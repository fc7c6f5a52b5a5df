package com.baidu.lbs.net.type;

public class SwitchFromCloud$Switches$UploadSwitch {
	/**
	 * All values are strings; callers parse them and must handle null.
	 */
	public String open  ;
	public String period    ;
	public String size  ;
	public String network  ;
}
