/*
 * Hosts the password-reset form. onCreate reads the token extra into mToken, finds the
 * ResetPwdView, and then hands the token and a success listener to it. On success it shows a short
 * toast and finishes. It does not pass pause or resume on to the view.
 */
package com.baidu.waimai.pass.ui.activity;

import com.baidu.lbs.commercialism.R;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.waimai.pass.ui.widget.ResetPwdView;
import android.widget.Toast;

/**
 * 重置密码界面
 * 
 */
public class PassResetPwdActivity extends Activity {
    
    /**
     * Intent extra key under which the launching caller supplies the reset token.
     */
    public static final String TOKEN = "token";
    
    private ResetPwdView mResetPwdView;
    
    /**
     * Stays null when the intent has no token extra, and is passed to the view as it is.
     */
    private String mToken;
    
    private void initAction() {
        mResetPwdView.setToken(mToken);
        
        mResetPwdView.setOnResetPwdSuccessListener(new ResetPwdSuccessListener(this));
    }
    
    private void initData() {
        if (getIntent() != null) {
            mToken = getIntent().getStringExtra(TOKEN);
        }
    }
    
    private void initView() {
        mResetPwdView = (ResetPwdView) findViewById(R.id.reset_pwd_view);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.wmpass_activity_reset_pwd);

        // initData runs first so mToken is filled before initAction hands it to the view; in any
        // other order the view would receive null.
        initData();
        initView();
        initAction();
    }

    public static class ResetPwdSuccessListener implements ResetPwdView.OnResetPwdSuccessListener {

    	final PassResetPwdActivity activity;

    	ResetPwdSuccessListener(PassResetPwdActivity activity) {
    		this.activity = activity;
    	}

    	/**
    	 * The toast remains visible after finish().
    	 */
    	public void onResetPwdSuccess() {
    		Toast.makeText(activity, "\u91CD\u7F6E\u5BC6\u7801\u6210\u529F", Toast.LENGTH_SHORT).show();
    		activity.finish();
    	}
    }
}
