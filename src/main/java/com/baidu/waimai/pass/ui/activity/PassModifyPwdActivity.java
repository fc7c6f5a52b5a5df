package com.baidu.waimai.pass.ui.activity;

import com.baidu.lbs.commercialism.R;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.waimai.pass.ui.widget.ModifyPwdView;

/**
 * 修改密码界面
 * 
 */
public class PassModifyPwdActivity extends Activity {
    
    /**
     * 弱密码token
     */
    public static final String WEAK_PASS_TOKEN = "weak_pass_token";
    
    /**
     * 修改密码UI View
     */
    private ModifyPwdView mModifyPwdView;
    
    private void initAction() {
        // 登录态失效时清除缓存并关闭页面
        mModifyPwdView.setOnWMussExpireListener(new PassModifyPwdActivity$1(this));
        
        mModifyPwdView.setOnModifyPwdSuccessListener(new PassModifyPwdActivity$2(this));
    }
    
    private void initView() {
        mModifyPwdView = (ModifyPwdView) findViewById(R.id.modify_pwd_view);
    }
    
    /**
     * A missing extra yields null, which is passed on to the view unchanged.
     */
    private void initdata() {
        if (getIntent() != null) {
            setWeakPassToken(getIntent().getStringExtra(WEAK_PASS_TOKEN));
        }
    }
    
    /**
     * initView must run before initdata, because setWeakPassToken writes through mModifyPwdView,
     * which stays null until it is found.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.wmpass_activity_modify_pwd);
        
        initView();
        initdata();
        initAction();
    }
    
    /**
     * 设置weak_pass_token
     * 
     * @param weakPassToken
     *            弱密码token
     */
    public void setWeakPassToken(String weakPassToken) {
        // Requires initView to have run. Before that, mModifyPwdView is null.
        mModifyPwdView.setWeakPassToken(weakPassToken);
    }
}
