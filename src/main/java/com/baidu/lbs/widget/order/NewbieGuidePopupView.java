/*
 * A full-screen one-time guide popup shown over a given view. It uses the image passed in and a
 * shared-preference flag named by the caller. judgeToShow reads the flag, defaulting to true when
 * it is absent, and shows the popup only while the flag is true. Tapping the confirm image writes
 * false under the same key and dismisses the popup, so later judgeToShow calls skip it. All
 * resources and preferences come from the application context, so no Activity is held.
 */
package com.baidu.lbs.widget.order;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.manager.SharedPrefManager;

public class NewbieGuidePopupView {

    private ImageView mConfirmIv;

    private View mContentView;

    private int displayHeight;

    private int displayWidth;

    PopupWindow mPopupWindow;

    String mSharedPreferenceKey;

    private ImageView mTeachIv;

    /**
     * The key decides which guide is tracked, so guides with different keys show independently.
     */
    public NewbieGuidePopupView(int backgroundResID, String sharedPrefenceKey) {
        mSharedPreferenceKey = sharedPrefenceKey;
        init(backgroundResID);
    }

    private void init(int backgroundResID) {
        mContentView = LayoutInflater.from(DuApp.getAppContext()).inflate(R.layout.comwm_lib_newbie_guide_popup_view,
                null);
        mTeachIv = mContentView.findViewById(R.id.iv_stub_tips_inner);
        mConfirmIv = mContentView.findViewById(R.id.iv_stub_confirm_btn);

        mTeachIv.setImageResource(backgroundResID);

        mConfirmIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writing false is what stops the guide from appearing again through judgeToShow.
                SharedPrefManager.saveBooleanInSharePref(SharedPrefManager.getSystemSharedPref(DuApp.getAppContext()),
                        mSharedPreferenceKey, false);
                mPopupWindow.dismiss();
            }
        });

        WindowManager windowManager = (WindowManager) DuApp.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        // The popup is sized to the full default display.
        displayWidth = windowManager.getDefaultDisplay().getWidth();
        displayHeight = windowManager.getDefaultDisplay().getHeight();

        mPopupWindow = new PopupWindow(mContentView, displayWidth, displayHeight);
        // A focusable popup that ignores outside touches can only be closed through the confirm
        // image.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
    }

    /**
     * 通过SharedPreferences检查该引导是否需要显示，true显示，false不显示
     */
    public void judgeToShow(View view) {
        // The default of true means a guide whose key was never written is shown.
        if (SharedPrefManager.getBoolean(SharedPrefManager.getSystemSharedPref(DuApp.getAppContext()),
                mSharedPreferenceKey, true)) {
            showPopup(view);
        }
    }

    /**
     * Shows the popup regardless of the stored flag, 50 pixels down from the top. Any exception
     * from showAtLocation is swallowed, so the guide just does not appear.
     */
    public void showPopup(View view) {
        try {
            mPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 50);
        } catch (Exception e) {
        }
    }

    public interface ShowNewbieGuideObserver {
        void showNewbieGuide();
    }
}
