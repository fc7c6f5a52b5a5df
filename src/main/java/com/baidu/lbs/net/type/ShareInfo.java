package com.baidu.lbs.net.type;

/**
 * 一键分享-推荐信息
 */
public class ShareInfo {

	public String title; // 标题
	public String thumbUrl; // 缩略图
	public String iconUrl; // 网图络地址
	public String desc; // 描述，仅有代理商返回
	public String qrCodeUrl; // 二维码图片地址
    /**
     * Separate from qrCodeUrl; each address is set and read on its own.
     */
    public String qrCodeNewUrl; // 微信二维码图片地址
}
