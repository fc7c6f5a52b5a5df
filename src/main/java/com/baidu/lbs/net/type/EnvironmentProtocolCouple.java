/*
 * Pairs a domain with the protocol to use for it.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class EnvironmentProtocolCouple implements Serializable {

    public String domain;
    public String protocol;
}
