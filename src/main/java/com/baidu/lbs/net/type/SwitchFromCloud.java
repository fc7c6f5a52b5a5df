package com.baidu.lbs.net.type;

public class SwitchFromCloud {

    /**
     * timestamp is kept as a string; switches may be null when unset.
     */
    public String timestamp;

    public SwitchFromCloud$Switches switches;
}
