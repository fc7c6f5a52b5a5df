/*
 * Shows a full-screen guide popup with a teaching image until the user confirms it, tracked by one
 * preferences key. The constructor stores the key and builds the popup in init. judgeToShow reads
 * the key from the system shared preferences and shows the popup only while it is true. Tapping
 * the confirm image writes false under the key and dismisses the popup, so later judgeToShow calls
 * do nothing.
 */
package com.baidu.lbs.commercialism.order_detail;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.manager.SharedPrefManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NewbieGuidePopupView {

    public static ChangeQuickRedirect changeQuickRedirect;

    public interface ShowNewbieGuideObserver {
        public void showNewbieGuide();
    }

    private ImageView mTeachIv;
    private ImageView mConfirmIv;
    private int displayWidth;
    private int displayHeight;

    private View mContentView;

    PopupWindow mPopupWindow;

    String mSharedPreferenceKey;

    public NewbieGuidePopupView(int teachImageRes, String sharedPreferenceKey) {
        mSharedPreferenceKey = sharedPreferenceKey;
        init(teachImageRes);
    }

    private void init(int teachImageRes) {
        if (PatchProxy.isSupport(new Object[]{teachImageRes}, this, changeQuickRedirect, false, 1862, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{teachImageRes}, this, changeQuickRedirect, false, 1862, new Class[]{int.class}, Void.TYPE);
            return;
        }
        mContentView = LayoutInflater.from(DuApp.getAppContext()).inflate(R.layout.online_shop_newbie_guide_popup_view, null);
        mTeachIv = (ImageView) mContentView.findViewById(R.id.online_shop_newbie_guide_popup_view_teach_iv);
        mConfirmIv = (ImageView) mContentView.findViewById(R.id.online_shop_newbie_guide_popup_view_confirm_iv);
        mTeachIv.setImageResource(teachImageRes);
        // The handler reads mPopupWindow only when tapped, which works because init creates the
        // popup further down before any tap can happen.
        mConfirmIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1860, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1860, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Writing false is what keeps judgeToShow from showing this guide again.
                SharedPrefManager.saveBooleanInSharePref(
                        SharedPrefManager.getSystemSharedPref(DuApp.getAppContext()),
                        mSharedPreferenceKey, false);
                mPopupWindow.dismiss();
            }
        });
        WindowManager wm = (WindowManager) DuApp.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        displayWidth = wm.getDefaultDisplay().getWidth();
        displayHeight = wm.getDefaultDisplay().getHeight();
        // Sized to the full display width and height; it takes focus, and
        // setOutsideTouchable(false) leaves outside touches without effect on it.
        mPopupWindow = new PopupWindow(mContentView, displayWidth, displayHeight);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
    }


    public void judgeToShow(View parent) {
        if (PatchProxy.isSupport(new Object[]{parent}, this, changeQuickRedirect, false, 1861, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parent}, this, changeQuickRedirect, false, 1861, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Defaulting to true means a key that was never written shows the guide.
        if (SharedPrefManager
                .getBoolean(
                        SharedPrefManager.getSystemSharedPref(DuApp.getAppContext()),
                        mSharedPreferenceKey, true)) {
            showPopup(parent);
        }
    }


    public void showPopup(View parent) {
        if (PatchProxy.isSupport(new Object[]{parent}, this, changeQuickRedirect, false, 1863, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parent}, this, changeQuickRedirect, false, 1863, new Class[]{View.class}, Void.TYPE);
            return;
        }
        try {
            // Placed with no gravity, offset 50 pixels down from the parent window's top-left. Any
            // exception is swallowed, so a failed show leaves the key true and a later judgeToShow
            // can try again.
            mPopupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 50);
        } catch (Exception e) {
        }
    }

}
