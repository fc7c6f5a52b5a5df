/*
 * Hosts two login fragments declared in the layout and shows exactly one of them, chosen by
 * loginMode. updateLoginView runs in onCreate and again in onResume, and any value other than
 * MODE_MANUAL shows the automatic login. A static handler created in onCreate lets other code post
 * message codes to the activity through sendMessage.
 */
package com.baidu.lbs.commercialism;

import com.baidu.lbs.commercialism.R;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.baidu.lbs.fragment.BaseFragment;
import com.baidu.lbs.util.AppLog;

public class LoginActivity extends FragmentActivity {

    private final String TAG = LoginActivity.class.getName();
    
    public static int MODE_AUTO = 0;
    public static int MODE_MANUAL = 1;
    
    int loginMode = LoginActivity.MODE_AUTO;
    
	private BaseFragment autoLoginFragment;
	
	private BaseFragment manualLoginFragment;
    
	private FragmentManager fragmentManager;
	
	private static LoginHandler loginHandler;
	
	/**
	 * Does nothing until an onCreate has created the handler; after that, messages go to the
	 * handler of the most recently created instance.
	 */
	public static void sendMessage(int what) {
        if (loginHandler == null) {
            return;
        }

        loginHandler.sendEmptyMessage(what);
    }

	private void showAutoLogin() {
        AppLog.debug(TAG, "show auto login");
        autoLoginFragment.setEnabled(true);
        manualLoginFragment.setEnabled(false);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(autoLoginFragment);
        transaction.hide(manualLoginFragment);
        try {
        	// commitAllowingStateLoss lets the show/hide commit even after the activity state has
        	// been saved; a failure is only logged, leaving the fragments as they were.
        	transaction.commitAllowingStateLoss();
        } catch (Exception e) {
        	AppLog.error(TAG, e.getLocalizedMessage());
        }
	}
	
    /**
     * MODE_AUTO and any unknown value both go to showAutoLogin; for example, loginMode 5 shows the
     * auto fragment and hides the manual one.
     */
    final void updateLoginView() {
        if (loginMode == MODE_AUTO) {
        	showAutoLogin();
        } else if (loginMode == MODE_MANUAL) {
            AppLog.debug(TAG, "show manual login");
            manualLoginFragment.setEnabled(true);
            autoLoginFragment.setEnabled(false);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.show(manualLoginFragment);
            transaction.hide(autoLoginFragment);
            try {
            	transaction.commitAllowingStateLoss();
            } catch (Exception e) {
            	AppLog.error(TAG, e.getLocalizedMessage());
            }
        } else {
        	showAutoLogin();
        }
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog.debug(TAG, "on create");
		setContentView(R.layout.activity_login);

		// Each new instance replaces the static handler, so sendMessage always targets the latest
		// activity.
		loginHandler = new LoginHandler(this);
		
		fragmentManager = getFragmentManager();
		// Both fragments must be found by their layout ids before updateLoginView, which uses both
		// on every call.
		autoLoginFragment = (BaseFragment) fragmentManager.findFragmentById(R.id.auto_login_fragment);
		manualLoginFragment = (BaseFragment) fragmentManager.findFragmentById(R.id.manual_login_fragment);
        updateLoginView();
	}
	
	@Override
	protected void onResume() {
        super.onResume();
        AppLog.debug(TAG, "on resume: " + loginMode);
        // Reapplies the current mode each time the screen returns to the foreground.
        updateLoginView();
	}
}
