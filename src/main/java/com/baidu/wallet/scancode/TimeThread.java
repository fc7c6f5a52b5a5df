/*
 * A background thread, started in WalletPlugin.onCreate, that converts the stored sync time and
 * sends the result to TimeHandler as a MSG_TIME message.
 */
package com.baidu.wallet.scancode;

import android.os.Bundle;
import android.os.Message;

import com.baidu.wallet.scancode.time.TimeConverter;
import com.baidu.wallet.scancode.utils.ScanCodeHelper;

/**
 * 刷新本地系统时间的线程
 *
 */
public class TimeThread extends Thread {
	final WalletPlugin plugin;
	
    public TimeThread(WalletPlugin plugin) {
    	this.plugin = plugin;
	}

	@Override
    public void run() {
        // plugin.handler must already be set; onCreate assigns it before starting this thread.
        Message msg = plugin.handler.obtainMessage();
        Bundle bundle = new Bundle();
        
        try {
            bundle.putLong(plugin.timeKey, TimeConverter.convert(ScanCodeHelper.getSyncTime(plugin.getActivity())));
        } catch (Exception e) {
            e.printStackTrace();
            bundle.putLong(plugin.timeKey, ScanCodeHelper.getSyncTime(plugin.getActivity()));
        }
        
        msg.what = plugin.MSG_TIME;
        msg.setData(bundle);
        
        plugin.handler.sendMessage(msg);
    }
}
