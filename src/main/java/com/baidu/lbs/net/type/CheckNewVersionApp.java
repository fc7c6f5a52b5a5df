/*
 * Serializable description of an app upgrade: target version, force flag, download url, file size,
 * MD5 checksum, reminder text and a fallback flag. Every value, including numeric-looking ones
 * such as force_update and filesize, is a string, so callers must parse or compare them as text.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

/**
 * App更新升级Type
 * 
 */
public class CheckNewVersionApp implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * APP名字
     */
    public String tag;

    /**
     * 升级版本号
     */
    public String upgrade_version_code;

    /**
     * 强制升级状态：1－强制升级，2－需用户选择，0－不强制
     */
    public String force_update;
    
    /**
     * App下载地址
     */
    public String url;

    /**
     * 文件大小
     */
    public String filesize;
    
    public String md5;
    
    /**
     * 升级提示信息
     */
    public String remind_message;
    /**
     * 安装失败时选择"否"，回退标示位，1表示回退
     */
    public String is_fallback;

}
