/*
 * Runs on the thread that created it in WalletPlugin.onCreate and saves the time value TimeThread
 * sends back.
 */
package com.baidu.wallet.scancode;

import android.os.Handler;
import android.os.Message;

import com.baidu.wallet.scancode.utils.ScanCodeHelper;

/**
 * 接收线程返回数据，刷新本地时间
 *
 */
public class TimeHandler extends Handler {
	final WalletPlugin plugin;
	TimeHandler(WalletPlugin plugin) {
		this.plugin = plugin;
	}
	
    @Override
    public void handleMessage(Message msg) {

        // Only MSG_TIME messages are read, under timeKey, the key TimeThread writes.
        if (msg.what == plugin.MSG_TIME) {
            ScanCodeHelper.setSyncTime(plugin.getActivity(), msg.getData().getLong(plugin.timeKey));
        }

        super.handleMessage(msg);
    }
}
