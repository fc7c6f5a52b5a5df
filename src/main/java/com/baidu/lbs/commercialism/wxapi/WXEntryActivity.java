package com.baidu.lbs.commercialism.wxapi;

/**
 * 微信回调的入口(微信按 应用包名.wxapi.WXEntryActivity 查找), 处理同 services.wxapi.WXEntryActivity
 */
public class WXEntryActivity extends com.baidu.lbs.services.wxapi.WXEntryActivity {
}
