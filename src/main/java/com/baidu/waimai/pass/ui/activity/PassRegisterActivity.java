/*
 * Hosts the registration form. onCreate inflates the layout, finds the RegisterView and attaches a
 * success listener, and pause and resume are passed on to that view. When registration succeeds,
 * the listener shows a short toast and finishes the activity.
 */
package com.baidu.waimai.pass.ui.activity;

import com.baidu.lbs.commercialism.R;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.waimai.pass.ui.widget.RegisterView;
import android.widget.Toast;
import com.baidu.waimai.pass.model.PassAccount;

/**
 * 注册界面
 * 
 */
public class PassRegisterActivity extends Activity {
    
    private RegisterView mRegisterView;
    
    private void initAction() {
        mRegisterView.setOnRegisterSuccessListener(new RegisterSuccessListener(this));
    }
    
    private void initView() {
        mRegisterView = (RegisterView) findViewById(R.id.register_view);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.wmpass_activity_register);

        // initView must run before initAction, which calls a method on the view found here.
        initView();
        initAction();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        mRegisterView.onPause();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        mRegisterView.onResume();
    }
    

    public static class RegisterSuccessListener implements RegisterView.OnRegisterSuccessListener {

    	final PassRegisterActivity activity;

    	RegisterSuccessListener(PassRegisterActivity activity) {
    		this.activity = activity;
    	}

    	/**
    	 * The account argument is not used; this screen only confirms the result and closes.
    	 */
    	public void onRegisterSuccess(PassAccount account) {
    		Toast.makeText(activity, "\u6CE8\u518C\u6210\u529F", Toast.LENGTH_SHORT).show();
    		activity.finish();
    	}
    }
}
