package com.baidu.waimai.pass.ui.activity;

import com.baidu.lbs.commercialism.R;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.waimai.pass.ui.widget.RegisterView;

/**
 * 注册界面
 * 
 */
public class PassRegisterActivity extends Activity {
    
    private RegisterView mRegisterView;
    
    private void initAction() {
        mRegisterView.setOnRegisterSuccessListener(new PassRegisterActivity$1(this));
    }
    
    private void initView() {
        mRegisterView = (RegisterView) findViewById(R.id.register_view);
    }
    
    /**
     * The layout must be set before initView looks up register_view, and initView must run before
     * initAction uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.wmpass_activity_register);

        initView();
        initAction();
    }
    
    /**
     * The pause and resume callbacks are forwarded to the view after the framework calls.
     */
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
    
}
