package com.baidu.waimai.pass.ui.activity;

import com.baidu.lbs.commercialism.R;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.waimai.pass.ui.widget.ResetPwdView;

/**
 * 重置密码界面
 * 
 */
public class PassResetPwdActivity extends Activity {
    
    public static final String TOKEN = "token";
    
    private ResetPwdView mResetPwdView;
    
    private String mToken;
    
    private void initAction() {
        mResetPwdView.setToken(mToken);
        
        mResetPwdView.setOnResetPwdSuccessListener(new PassResetPwdActivity$1(this));
    }
    
    private void initData() {
        if (getIntent() != null) {
            mToken = getIntent().getStringExtra(TOKEN);
        }
    }
    
    private void initView() {
        mResetPwdView = (ResetPwdView) findViewById(R.id.reset_pwd_view);
    }
    
    /**
     * initData and initView must both run before initAction, which hands mToken to the view. A
     * missing extra leaves mToken null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.wmpass_activity_reset_pwd);

        initData();
        initView();
        initAction();
    }
}
