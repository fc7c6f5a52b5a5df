/*
 * Shows a one-page guide screen whose experience button starts a login check, then leaves for the
 * home screen or the manual login screen depending on the result. onCreate sets the layout, then
 * init fetches the shared LoginManager and fills the GuideView, and initListeners registers
 * mLoginListener with that manager. A click on the button only calls checkLogin; the outcome comes
 * back through mLoginListener. Either outcome starts the next activity and finishes this one.
 * onDestroy removes the listener that onCreate added.
 */
package com.baidu.lbs.commercialism.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.lbs.commercialism.HomeActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.widget.guide.GuideItem;
import com.baidu.lbs.widget.guide.GuideView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class GuidePageActivity extends BaseActivity {
    // Hot-patch hook; each method hands off to the patch when one is installed.
    public static ChangeQuickRedirect changeQuickRedirect;
    private GuideView mGuideView;
    /**
     * Package-private and null until init sets it from LoginManager.getInstance(); initListeners
     * and destoryListeners both need it set first.
     */
    LoginManager mLoginManager;
    /**
     * The click starts the login check but gets no result back; the outcome arrives through
     * mLoginListener.
     */
    private View.OnClickListener mOnExperienceClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View view) {
            // When a patch supports this call, the patch runs in place of the body below, as in
            // every other method here.
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 1520, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 1520, new Class[]{View.class}, Void.TYPE);
            } else {
                GuidePageActivity.this.mLoginManager.checkLogin();
            }
        }
    };
    /**
     * Both callbacks ignore their int and String arguments; success goes to the home screen and
     * failure to manual login.
     */
    private LoginManager.LoginListener mLoginListener = new LoginManager.LoginListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onLoginSuccess(int i, String str) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, 1521, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, 1521, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            } else {
                GuidePageActivity.this.startHomeActivity();
            }
        }

        @Override
        public void onLoginFailed(int i, String str) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, 1522, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, 1522, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            } else {
                GuidePageActivity.this.startManualLoginActivity();
            }
        }
    };

    /**
     * Removes the same listener instance that initListeners added, so the manager no longer calls
     * back into this finished activity.
     */
    private void destoryListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1527, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1527, new Class[0], Void.TYPE);
        } else {
            this.mLoginManager.removeListener(this.mLoginListener);
        }
    }

    /**
     * Must run after setContentView, or findViewById cannot find the guide view.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1525, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1525, new Class[0], Void.TYPE);
            // The return skips the default setup, leaving the fields as the patch left them.
            return;
        }
        this.mLoginManager = LoginManager.getInstance();
        this.mGuideView = (GuideView) findViewById(R.id.guide_view);
        this.mGuideView.setOnExperienceClickListener(this.mOnExperienceClickListener);
        // The guide gets a one-item list: a single image with its button visible.
        GuideItem guideItem = new GuideItem();
        guideItem.drawableId = R.drawable.home_experience_img;
        guideItem.isBtnVisible = true;
        List<GuideItem> arrayList = new ArrayList<>();
        arrayList.add(guideItem);
        this.mGuideView.setGuideItems(arrayList);
    }

    /**
     * Runs after init, because mLoginManager is still null before it.
     */
    private void initListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1526, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1526, new Class[0], Void.TYPE);
        } else {
            this.mLoginManager.addListener(this.mLoginListener);
        }
    }

    /**
     * Uses an explicit intent that names the target class.
     */
    final void startHomeActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1528, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1528, new Class[0], Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, HomeActivity.class);
        startActivity(intent);
        // finish drops the guide from the back stack, so Back from the home screen does not return
        // here.
        finish();
    }

    final void startManualLoginActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1529, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1529, new Class[0], Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ManualLoginActivity.class);
        startActivity(intent);
        // As with the home screen, the guide closes so that Back from manual login skips it.
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, 1523, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, 1523, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.guide_page_activity);
        init();
        // The listener is registered only after the click listener is in place; both rely on
        // mLoginManager from init.
        initListeners();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1524, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1524, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Runs after super.onDestroy, and undoes the registration that onCreate made.
        destoryListeners();
    }
}
