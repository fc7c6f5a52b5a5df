/*
 * Hosts one or two login forms under a shared header (app name, logo and version) that is inflated
 * from a single layout. The one-setting constructor adds a single first-mode form and hides the
 * tab strip. The two-setting constructor adds both forms into one frame, and the tab labels switch
 * between them through selectTab. selectTab shows one form, hides the other and pushes that tab's
 * custom args into PassManager. Every constructor runs init first, which finds the views, wires
 * the tab clicks and applies the app styling before any form exists. Lifecycle calls and activity
 * or listener setters are forwarded to whichever forms were created.
 */
package com.baidu.waimai.pass.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.enums.LoginPassMode;
import com.baidu.waimai.pass.ui.LoginSetting;
import com.baidu.waimai.pass.ui.PassUIManager;
import com.baidu.waimai.pass.ui.R;

/**
 * 支持多种登录模式的view
 */
public class MultiModeLoginView extends LinearLayout {
    /**
     * Both settings stay null after single-mode construction; only the two-setting constructor
     * fills them, and selectTab reads them.
     */
    private LoginSetting mFirstLoginSetting;
    private LoginSetting mSecondLoginSetting;

    private TextView mAppNameTv;
    private FrameLayout mMixModeContainerFl;
    /**
     * Set by either constructor; the second form stays null in single mode, which is why every
     * forwarding method null-checks it.
     */
    private MixLoginView mFirstModeLoginView;
    private MixLoginView mSecondModeLoginView;

    private Context mContext;
    private LinearLayout mLogoLin;
    private ImageView mLogoViewIv;
    private View mRootView;
    private LinearLayout mModeChangeTabContainerLin;
    private TextView mFirstModeTv;
    private TextView mSecondModeTv;
    private TextView mVersionTextTv;
    private LinearLayout mVersionTextLin;
    //登录View的滚动布局
    private ScrollView mScrollView;

    /**
     * Single mode builds only the first form, so the tab strip is hidden and its labels cannot be
     * clicked to reach selectTab.
     */
    public MultiModeLoginView(Context context, LoginSetting loginSetting) {
        super(context);
        init(context);

        //单登录模式
        mModeChangeTabContainerLin.setVisibility(GONE);
        mFirstModeLoginView = new MixLoginView(context, loginSetting, LoginPassMode.FIRST_MODE);
        mFirstModeLoginView.setScrollView(mScrollView);
        mMixModeContainerFl.addView(mFirstModeLoginView);
    }

    public MultiModeLoginView(Context context, LoginSetting firstLoginSetting, LoginSetting secondLoginSetting,
                              LoginPassMode loginMode) {
        super(context);
        // init runs before the null checks, so the layout is already inflated when an
        // IllegalArgumentException is thrown.
        init(context);
        if (firstLoginSetting == null) {
            throw new IllegalArgumentException("firstLoginSetting为空");
        }
        if (secondLoginSetting == null) {
            throw new IllegalArgumentException("secondLoginSetting为空");
        }

        mFirstLoginSetting = firstLoginSetting;
        mSecondLoginSetting = secondLoginSetting;
        //混合登录模式
        initMixModeView(loginMode);
    }

    private void init(Context context) {
        mContext = context;
        // Passing this as the root attaches the layout's views as children, so later lookups
        // through mRootView search inside this view.
        mRootView = View.inflate(mContext, R.layout.wmpass_layout_multi_mode_login, this);

        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Order matters: initListener and initStyle use views that initView looks up. The click
        // listener field is already assigned here because instance field initializers run before
        // the constructor body.
        initView();
        initListener();
        initStyle();
    }

    private void initListener() {
        mFirstModeTv.setOnClickListener(mOnChangeModeListener);
        mSecondModeTv.setOnClickListener(mOnChangeModeListener);
    }

    private void initMixModeView(LoginPassMode loginMode) {
        mModeChangeTabContainerLin.setVisibility(VISIBLE);
        mFirstModeTv.setText(mFirstLoginSetting.getTabTitle());
        mSecondModeTv.setText(mSecondLoginSetting.getTabTitle());

        // Both forms sit in the same frame; selectTab keeps one visible and the other GONE.
        mFirstModeLoginView = new MixLoginView(mContext, mFirstLoginSetting, LoginPassMode.FIRST_MODE);
        mSecondModeLoginView = new MixLoginView(mContext, mSecondLoginSetting, LoginPassMode.SECOND_MODE);

        mMixModeContainerFl.addView(mFirstModeLoginView);
        mMixModeContainerFl.addView(mSecondModeLoginView);
        //设置默认选择
        if (loginMode == LoginPassMode.SECOND_MODE) {
            selectTab(mSecondModeTv);
        } else {
            selectTab(mFirstModeTv);
        }
        // Only the first form is handed the scroll view, in both constructors.
        mFirstModeLoginView.setScrollView(mScrollView);

    }

    private void initStyle() {
        setAppName(PassUIManager.getInstance().getAppName());
        setLogo(PassUIManager.getInstance().getAppLogo());
        setAppNameColor(PassUIManager.getInstance().getAppColor());
    }

    private void initView() {
        mLogoLin = (LinearLayout) mRootView.findViewById(R.id.ll_logo);
        mLogoViewIv = (ImageView) mRootView.findViewById(R.id.iv_logo);
        mAppNameTv = (TextView) mRootView.findViewById(R.id.tv_app_name);
        mScrollView = (ScrollView) mRootView.findViewById(R.id.sv_login_scroller);

        mModeChangeTabContainerLin = (LinearLayout) mRootView.findViewById(R.id.lin_mode_tab_container);
        //两种模式的按钮
        mFirstModeTv = (TextView) mRootView.findViewById(R.id.tv_first_tab);
        mSecondModeTv = (TextView) mRootView.findViewById(R.id.tv_second_tab);

        //两种登录模式的容器
        mMixModeContainerFl = (FrameLayout) mRootView.findViewById(R.id.lin_mix_mode_view_container);
        //版本容器
        mVersionTextLin = (LinearLayout) mRootView.findViewById(R.id.lin_version_container);
        mVersionTextTv = (TextView) mRootView.findViewById(R.id.tv_version_text);
        // The version row starts hidden; only setVersionText with non-empty text reveals it.
        mVersionTextLin.setVisibility(GONE);
    }


    /**
     * Matches by view id, so any view whose id differs from the second tab's takes the first-tab
     * branch. The chosen tab gets the app color and the other a fixed grey. The chosen setting's
     * custom args are then set on PassManager, so after a switch it holds the args of the visible
     * form.
     */
    final void selectTab(View v) {
        if (mSecondModeTv.getId() == v.getId()) {
            mSecondModeTv.setTextColor(PassUIManager.getInstance().getAppColor());
            mFirstModeTv.setTextColor(getResources().getColor(R.color.wmpass_666666));

            mFirstModeLoginView.setVisibility(GONE);
            mSecondModeLoginView.setVisibility(VISIBLE);
            PassManager.getInstance().setCustomArgs(mSecondLoginSetting.getCustomArgs());
        } else {
            mFirstModeTv.setTextColor(PassUIManager.getInstance().getAppColor());
            mSecondModeTv.setTextColor(getResources().getColor(R.color.wmpass_666666));

            mFirstModeLoginView.setVisibility(VISIBLE);
            mSecondModeLoginView.setVisibility(GONE);
            PassManager.getInstance().setCustomArgs(mFirstLoginSetting.getCustomArgs());
        }
    }

    /**
     * Both tab labels share this listener; the id of the clicked view decides which tab is
     * selected.
     */
    private View.OnClickListener mOnChangeModeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            selectTab(v);
        }
    };

    public TextView getAppNameTv() {
        return mAppNameTv;
    }

    public MixLoginView getFirstModeLoginView() {
        return mFirstModeLoginView;
    }

    public TextView getFirstModeTv() {
        return mFirstModeTv;
    }

    public ImageView getLogoViewIv() {
        return mLogoViewIv;
    }

    public MixLoginView getSecondModeLoginView() {
        return mSecondModeLoginView;
    }

    public TextView getSecondModeTv() {
        return mSecondModeTv;
    }

    public TextView getVersionTextTv() {
        return mVersionTextTv;
    }

    /**
     * Forwarded to each form that exists; the second is absent in single mode.
     */
    public void onPause() {
        if (mFirstModeLoginView != null) {
            mFirstModeLoginView.onPause();
        }

        if (mSecondModeLoginView != null) {
            mSecondModeLoginView.onPause();
        }
    }

    public void onResume() {
        if (mFirstModeLoginView != null) {
            mFirstModeLoginView.onResume();
        }

        if (mSecondModeLoginView != null) {
            mSecondModeLoginView.onResume();
        }
    }

    public void setAppName(String appName) {
        mAppNameTv.setText(appName);
        mAppNameTv.setVisibility(TextUtils.isEmpty(appName) ? GONE : VISIBLE);
        // The logo row hides only when the name is empty and the configured logo is below zero. An
        // empty name with logo -1 hides it, while an empty name with logo 0 keeps it visible.
        mLogoLin.setVisibility((TextUtils.isEmpty(appName) && PassUIManager.getInstance().getAppLogo() < 0) ? GONE : VISIBLE);
    }

    public void setAppNameColor(int color) {
        mAppNameTv.setTextColor(color);
    }

    /**
     * This and the following setters pass the same value to each form that exists, so both tabs
     * share one configuration.
     */
    public void setForgetPwdActivity(Class<?> forgetPwdActivity) {
        if (mFirstModeLoginView != null) {
            mFirstModeLoginView.setForgetPwdActivity(forgetPwdActivity);
        }
        if (mSecondModeLoginView != null) {
            mSecondModeLoginView.setForgetPwdActivity(forgetPwdActivity);
        }
    }

    public void setLogo(int resID) {
        // Ids of zero or below are ignored, leaving whatever image the layout already shows.
        if (resID > 0) {
            mLogoViewIv.setImageResource(resID);
        }
    }

    public void setLogoLayoutParams(int width, int height) {
        // Edits the existing params object in place rather than assigning new params, so the size
        // takes effect when the view is next laid out.
        ViewGroup.LayoutParams logoParams = mLogoViewIv.getLayoutParams();
        logoParams.height = height;
        logoParams.width = width;
    }

    public void setOnNormalLoginSuccessListener(MixLoginView.OnMultiModeLoginSuccessListener listener) {
        if (mFirstModeLoginView != null) {
            mFirstModeLoginView.setOnMultiModeLoginSuccessListener(listener);
        }
        if (mSecondModeLoginView != null) {
            mSecondModeLoginView.setOnMultiModeLoginSuccessListener(listener);
        }
    }

    public void setOnWeakPwdListener(MixLoginView.OnWeakPwdListener onWeakPwdListener) {
        if (mFirstModeLoginView != null) {
            mFirstModeLoginView.setOnWeakPwdListener(onWeakPwdListener);
        }
        if (mSecondModeLoginView != null) {
            mSecondModeLoginView.setOnWeakPwdListener(onWeakPwdListener);
        }
    }

    public void setOnWeakPwdWithPhoneListener(MixLoginView.OnWeakPwdWithPhoneListener onWeakPwdWithPhoneListener) {
        if (mFirstModeLoginView != null) {
            mFirstModeLoginView.setOnWeakPwdWithPhoneListener(onWeakPwdWithPhoneListener);
        }
        if (mSecondModeLoginView != null) {
            mSecondModeLoginView.setOnWeakPwdWithPhoneListener(onWeakPwdWithPhoneListener);
        }
    }

    public void setRegisterActivity(Class<?> registerActivity) {
        if (mFirstModeLoginView != null) {
            mFirstModeLoginView.setRegisterActivity(registerActivity);
        }

        if (mSecondModeLoginView != null) {
            mSecondModeLoginView.setRegisterActivity(registerActivity);
        }
    }

    public void setSmsLoginActivity(Class<?> smsLoginActivity) {
        if (mFirstModeLoginView != null) {
            mFirstModeLoginView.setSmsLoginActivity(smsLoginActivity);
        }
        if (mSecondModeLoginView != null) {
            mSecondModeLoginView.setSmsLoginActivity(smsLoginActivity);
        }
    }

    public void setVersionText(String versionText) {
        // Empty or null text leaves the row as it was; nothing here hides it again.
        if (!TextUtils.isEmpty(versionText)) {
            mVersionTextLin.setVisibility(VISIBLE);
            mVersionTextTv.setText(versionText);
        }
    }
}
