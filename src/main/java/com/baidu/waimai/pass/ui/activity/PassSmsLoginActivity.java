/*
 * Hosts SMS login. onCreate inflates the layout, finds the SmsLoginView and sets a success
 * listener, and pause and resume are passed on to the view. On success the listener shows a short
 * toast through PassUtil.showToast and finishes the activity, leaving the PassAccount it receives
 * unused.
 */
package com.baidu.waimai.pass.ui.activity;

import com.baidu.lbs.commercialism.R;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.waimai.pass.ui.widget.SmsLoginView;
import com.baidu.waimai.pass.model.PassAccount;
import com.baidu.waimai.pass.ui.utils.PassUtil;

/**
 * 短信登录界面
 * 
 */
public class PassSmsLoginActivity extends Activity {
    
    private SmsLoginView mSmsLoginView;
    
    private void initAction() {
        mSmsLoginView.setOnSmsLoginSuccessListener(new SmsLoginSuccessListener(this));
    }
    
    private void initView() {
        mSmsLoginView = (SmsLoginView) findViewById(R.id.sms_login_view);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.wmpass_activity_sms_login);
        
        // Order matters: initAction uses mSmsLoginView, which initView assigns.
        initView();
        initAction();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        mSmsLoginView.onPause();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        mSmsLoginView.onResume();
    }
    

    public static class SmsLoginSuccessListener implements SmsLoginView.OnSmsLoginSuccessListener {

    	final PassSmsLoginActivity activity;

    	SmsLoginSuccessListener(PassSmsLoginActivity activity) {
    		this.activity = activity;
    	}

    	public void onSmsLoginSuccess(PassAccount account) {
    		// The String overload of PassUtil.showToast uses LENGTH_SHORT, the same duration as
    		// the direct Toast calls on the other screens.
    		PassUtil.showToast(activity, "\u767B\u9646\u6210\u529F");
    		activity.finish();
    	}
    }
}
