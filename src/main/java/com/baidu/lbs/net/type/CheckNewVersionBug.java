/*
 * Serializable pair giving a patch package's download url and the MD5 string to check it against.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

/**
 * 热更包信息Type
 * 
 */
public class CheckNewVersionBug implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 升级包MD5校验码
     */
    public String filemd5;

    /**
     * 升级包下载地址
     */
    public String url;
}
