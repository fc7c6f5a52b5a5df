/*
 * Hosts the password-change form. onCreate inflates the layout, finds the ModifyPwdView, copies
 * the weak-password token from the launching intent into that view, and only then installs the
 * listeners. initView has to come before initdata, because setWeakPassToken writes straight to the
 * view field. Success shows a short toast and closes the screen. An expired login state shows the
 * view's message, clears the PassManager cache and closes.
 */
package com.baidu.waimai.pass.ui.activity;

import com.baidu.lbs.commercialism.R;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.waimai.pass.ui.widget.ModifyPwdView;
import android.widget.Toast;
import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.ui.widget.NormalLoginView;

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
        mModifyPwdView.setOnWMussExpireListener(new WMussExpireListener(this));
        
        mModifyPwdView.setOnModifyPwdSuccessListener(new ModifyPwdSuccessListener(this));
    }
    
    private void initView() {
        mModifyPwdView = (ModifyPwdView) findViewById(R.id.modify_pwd_view);
    }
    
    private void initdata() {
        // getStringExtra returns null when the extra is absent, and that null is handed to the
        // view unchanged.
        if (getIntent() != null) {
            setWeakPassToken(getIntent().getStringExtra(WEAK_PASS_TOKEN));
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.wmpass_activity_modify_pwd);
        
        initView();
        // Must follow initView; otherwise setWeakPassToken would dereference a null view field.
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
        // Public, so it can also be called after creation, but only once onCreate has assigned
        // mModifyPwdView.
        mModifyPwdView.setWeakPassToken(weakPassToken);
    }

    public static class WMussExpireListener implements NormalLoginView.OnWMussExpireListener {

    	final PassModifyPwdActivity activity;

    	WMussExpireListener(PassModifyPwdActivity activity) {
    		this.activity = activity;
    	}

    	public void onWMussExpire(String msg) {
    		Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    		PassManager.getInstance().clearCache();
    		activity.finish();
    	}
    }

    public static class ModifyPwdSuccessListener implements ModifyPwdView.OnModifyPwdSuccessListener {

    	final PassModifyPwdActivity activity;

    	ModifyPwdSuccessListener(PassModifyPwdActivity activity) {
    		this.activity = activity;
    	}

    	/**
    	 * The toast stays visible after finish() closes this screen.
    	 */
    	public void onModifyPasswordSuccess() {
    		Toast.makeText(activity, "\u4FEE\u6539\u5BC6\u7801\u6210\u529F", Toast.LENGTH_SHORT).show();
    		activity.finish();
    	}
    }
}
