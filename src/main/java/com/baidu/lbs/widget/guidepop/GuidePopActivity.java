/*
 * Shows a full-screen guide image once per guide key and app version. showGuidePop starts this
 * activity only when the given version equals the running app's version name and canShowGuide
 * allows it. canShowGuide also writes the flag to false, so the check itself uses up the single
 * showing. onCreate fills the content area with the image passed as an extra and closes the
 * activity on a tap.
 */
package com.baidu.lbs.widget.guidepop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.comwmlib.DeviceInfo;
import com.baidu.lbs.manager.SharedPrefManager;

/**
 * 引导浮层页面，全屏展示一张引导图，点击后关闭
 */

public class GuidePopActivity extends Activity {

    public static final String GUIDE_PERFERENCE_KEY = "_CAN_SHOW_GUIDE";

    public static final String GUIDE_INTENT_IMG_ID = "IMAGE_ID";

    protected ImageView imageView;

    public static void testShowGuidePop(Context context, String uniqueGuideKey, int logoResId,
                                        String appVersion) {
        DeviceInfo deviceInfo = DeviceInfo
                .getInstance(DuApp.getAppContext());
        // testShowGuidePop builds the same key and uses up the flag without starting the activity,
        // so a later showGuidePop with that key and version finds the flag already used.
        uniqueGuideKey += appVersion;

        if (appVersion.equalsIgnoreCase(deviceInfo.getAppVersionName())) {
            canShowGuide(uniqueGuideKey);
        }
    }

    public static void showGuidePop(Context context, String uniqueGuideKey, int logoResId,
                                    String appVersion) {
        DeviceInfo deviceInfo = DeviceInfo
                .getInstance(DuApp.getAppContext());
        uniqueGuideKey += appVersion;

        if (appVersion.equalsIgnoreCase(deviceInfo.getAppVersionName()) && canShowGuide(uniqueGuideKey)) {
            Intent intent = new Intent(context, GuidePopActivity.class);
            // NEW_TASK lets callers start the activity from a context that is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(GuidePopActivity.GUIDE_INTENT_IMG_ID, logoResId);
            context.startActivity(intent);
        }
    }

    private static boolean canShowGuide(String uniqueGuideKey) {
        // The stored key joins the guide key, the version and this suffix; for example, guide_pop
        // with 3.0 gives guide_pop3.0_CAN_SHOW_GUIDE.
        String key = uniqueGuideKey + GUIDE_PERFERENCE_KEY;
        boolean canShow = SharedPrefManager.getBoolean(key, true);
        // False is written whatever was read, with true passed as the read default, so later
        // checks for the same key read the saved false.
        SharedPrefManager.saveBoolean(key, false);
        return canShow;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        android.view.ViewGroup.LayoutParams params = new android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        contentView.addView(imageView, params);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initReceiveData();
    }

    private void initReceiveData() {
        Intent intent = getIntent();
        // A missing extra gives -1, which is not a valid resource id; the failed drawable lookup
        // is caught and the activity closes instead of showing an empty screen.
        int imageId = intent.getIntExtra(GUIDE_INTENT_IMG_ID, -1);
        try {
            imageView.setImageDrawable(ContextCompat.getDrawable(this, imageId));
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }
}
