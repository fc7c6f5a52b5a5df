/*
 * Holds switch settings with a timestamp; each of the three switches shares the UploadSwitch
 * shape, whose open, period, size and network values are strings that callers must parse
 * themselves.
 */
package com.baidu.lbs.net.type;

public class SwitchFromCloud {

    public String timestamp;

    public SwitchFromCloud.Switches switches;

    public static class Switches {
    	public SwitchFromCloud.Switches.UploadSwitch uploadlog_switch  ;
    	public SwitchFromCloud.Switches.UploadSwitch upload_nettraffic_switch  ;
    	public SwitchFromCloud.Switches.UploadSwitch pconnect_switch  ;

        public static class UploadSwitch {
        	public String open  ;
        	public String period    ;
        	public String size  ;
        	public String network  ;
        }
    }
}
