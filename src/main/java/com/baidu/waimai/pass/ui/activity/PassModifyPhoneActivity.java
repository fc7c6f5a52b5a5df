/*
 * Hosts the phone-change form: onCreate inflates the layout, looks up the ModifyPhoneView, then
 * attaches two listeners that each hold this activity. The view reports outcomes only through
 * those listeners. On success the activity shows a short toast and closes. On an expired login
 * state it shows the view's message, clears the PassManager cache and closes. Pause and resume are
 * passed on to the view.
 */
package com.baidu.waimai.pass.ui.activity;

import com.baidu.lbs.commercialism.R;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.waimai.pass.ui.widget.ModifyPhoneView;
import android.widget.Toast;
import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.ui.widget.NormalLoginView;

/**
 * 修改手机界面
 * 
 */
public class PassModifyPhoneActivity extends Activity {
    
    /**
     * 修改手机UI View
     */
    private ModifyPhoneView mModifyPhoneView;
    
    private void initAction() {
        // The listener keeps a reference to this activity so its callback can show a toast with it
        // as context and then call finish on it.
        mModifyPhoneView.setOnModifyPhoneSuccessListener(new ModifyPhoneSuccessListener(this));
        
        // 登录态失效时清除缓存并关闭页面
        mModifyPhoneView.setOnWMussExpireListener(new WMussExpireListener(this));
    }
    
    private void initView() {
        mModifyPhoneView = (ModifyPhoneView) findViewById(R.id.modify_phone_view);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.wmpass_activity_modify_phone);
        
        // initView must come first, because initAction calls methods on the field that initView
        // assigns.
        initView();
        initAction();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // Relies on onCreate having assigned the view; it is called after super so the activity's
        // own pause handling runs first.
        mModifyPhoneView.onPause();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        mModifyPhoneView.onResume();
    }
    

    /**
     * Static nested class with an explicit activity field, so it holds only the instance passed to
     * its constructor.
     */
    public static class ModifyPhoneSuccessListener implements ModifyPhoneView.OnModifyPhoneSuccessListener {

    	final PassModifyPhoneActivity activity;

    	ModifyPhoneSuccessListener(PassModifyPhoneActivity activity) {
    		this.activity = activity;
    	}

    	/**
    	 * The toast stays on screen after finish() closes this screen.
    	 */
    	public void onModifyPhoneSuccess() {
    		Toast.makeText(activity, "\u7ED1\u5B9A\u624B\u673A\u6210\u529F", Toast.LENGTH_SHORT).show();
    		activity.finish();
    	}
    }

    public static class WMussExpireListener implements NormalLoginView.OnWMussExpireListener {

    	final PassModifyPhoneActivity activity;

    	WMussExpireListener(PassModifyPhoneActivity activity) {
    		this.activity = activity;
    	}

    	/**
    	 * msg comes from the view and is shown unchanged; the toast is created before finish is
    	 * called on the activity.
    	 */
    	public void onWMussExpire(String msg) {
    		Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    		PassManager.getInstance().clearCache();
    		activity.finish();
    	}
    }
}
