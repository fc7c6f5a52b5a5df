/*
 * Serializable pair of start and end times, both kept as unparsed strings.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class Time implements Serializable {

    private static final long serialVersionUID = 1L;

    public String start_time;

    public String end_time;
}
