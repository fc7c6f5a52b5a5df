/*
 * Holds only a type string and nothing else.
 */
package com.baidu.lbs.net.type;

public class YeYingUploadInfo {
    public String type;
}
