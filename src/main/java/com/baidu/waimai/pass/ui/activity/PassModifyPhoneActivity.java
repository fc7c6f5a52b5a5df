package com.baidu.waimai.pass.ui.activity;

import com.baidu.lbs.commercialism.R;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.waimai.pass.ui.widget.ModifyPhoneView;

/**
 * 修改手机界面
 * 
 */
public class PassModifyPhoneActivity extends Activity {
    
    /**
     * 修改手机UI View
     */
    private ModifyPhoneView mModifyPhoneView;
    
    /**
     * Runs after initView, because both listeners are registered through mModifyPhoneView.
     */
    private void initAction() {
        mModifyPhoneView.setOnModifyPhoneSuccessListener(new PassModifyPhoneActivity$1(this));
        
        // 登录态失效时清除缓存并关闭页面
        mModifyPhoneView.setOnWMussExpireListener(new PassModifyPhoneActivity$2(this));
    }
    
    private void initView() {
        mModifyPhoneView = (ModifyPhoneView) findViewById(R.id.modify_phone_view);
    }
    
    /**
     * The layout must be set before initView looks up modify_phone_view, and initView must run
     * before initAction uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.wmpass_activity_modify_phone);
        
        initView();
        initAction();
    }
    
    /**
     * The pause and resume callbacks are forwarded to the view after the framework calls.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mModifyPhoneView.onPause();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        mModifyPhoneView.onResume();
    }
    
}
