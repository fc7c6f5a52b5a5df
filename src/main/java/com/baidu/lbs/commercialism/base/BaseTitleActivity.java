/*
 * Gives every subclass screen a shared title bar and a slot for its own content, plus a lazily
 * made loading popup. onCreate inflates the title layout as the root, then calls the hooks in a
 * fixed order: initReceivedData, title setup using getMidText, completeTitleView,
 * createContentView and completeContentView. The left title button finishes the activity by
 * default, while the right one does nothing until overridden. showLoading and hideLoading build
 * the popup on first need and post its show and dismiss to the window's decor view.
 */
package com.baidu.lbs.commercialism.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.pop.LoadingPopWindow;
import com.baidu.lbs.uilib.widget.TitleView;
import com.baidu.lbs.util.Util;

public abstract class BaseTitleActivity extends BaseActivity {
    /**
     * Returns null until onCreate has looked up the container.
     */
    public LinearLayout getContentView() {
        return this.container;
    }

    private View.OnClickListener mLeftClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            onLeftClick();
        }
    };

    private View.OnClickListener mRightClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            onRightClick();
        }
    };

    private View.OnClickListener mRootClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // The root only gets clicks that no child view consumed, so tapping empty space hides
            // the keyboard.
            Util.dismissInputMethod(view);
        }
    };

    public abstract View createContentView();

    /**
     * Gets the view createContentView returned, which may be null.
     */
    public void completeContentView(View contentView) {

    }

    public void completeTitleView() {

    }


    private LinearLayout container;
    private Handler mBaseHandler;

    /**
     * A Handler on the main thread, made on first use, for posting delayed UI work.
     */
    public Handler getBaseHandler() {
        if (mBaseHandler == null) {
            mBaseHandler = new Handler(Looper.getMainLooper());
        }
        return mBaseHandler;
    }
    public TitleView mTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup mRoot = (ViewGroup) View.inflate(this, R.layout.view_title, null);
        mRoot.setOnClickListener(mRootClickListener);
        setContentView(mRoot);
        container = (LinearLayout) this.findViewById(R.id.i_container);

        // Runs before getMidText, so a title can depend on data read here.
        initReceivedData();
        mTitle = (TitleView) mRoot.findViewById(R.id.id_page_title);
        mTitle.setMidText(getMidText());
        mTitle.setLeftTextBg(R.drawable.selector_btn_back);
        mTitle.setLeftClickListener(mLeftClickListener);
        mTitle.setRightClickListener(mRightClickListener);
        // Runs after the default back background and listeners are set, so an override replaces
        // them.
        completeTitleView();

        View contentView = createContentView();
        if (contentView != null) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            container.addView(contentView, layoutParams);
        }
        // Called even when no content view was added.
        completeContentView(contentView);
    }

    public void initReceivedData() {

    }

    public abstract String getMidText();

    protected LoadingPopWindow mLoadingWindow;

    /**
     * Builds the popup if needed, so the transparent style can be set before the first
     * showLoading.
     */
    public void setmLoadingWindowTransparentStyle() {
        if (mLoadingWindow == null) {
            // Anchored on the title's root view, so this needs onCreate to have run.
            mLoadingWindow = new LoadingPopWindow(this, this.mTitle.getRootView());
        }
        mLoadingWindow.setTransparentBackground();
    }

    public void showLoading() {
        if (mLoadingWindow == null) {
            mLoadingWindow = new LoadingPopWindow(this, this.mTitle.getRootView());
        }
        try {
            // Show runs later from the decor view's queue; an exception from posting is printed,
            // not thrown.
            getWindow().getDecorView().post(new Runnable() {

                @Override
                public void run() {
                    mLoadingWindow.show();
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideLoading() {
        // Nothing is posted if showLoading was never called, since no popup exists yet.
        if (mLoadingWindow != null) {
            try {
                getWindow().getDecorView().post(new Runnable() {

                    @Override
                    public void run() {
                        mLoadingWindow.dismiss();
                    }

                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onLeftClick() {
        finish();
    }

    public void onRightClick() {

    }

    public void setLeftText(String text) {
        // Text and background are kept exclusive on each side: the other one is disabled before
        // this one is enabled.
        mTitle.disableTitleLeftBg();
        mTitle.setLeftText(text);
        mTitle.enableTitleLeftText();
    }

    public void setRightText(String text) {
        mTitle.disableTitleRightBg();
        mTitle.setRightText(text);
        mTitle.enableTitleRightText();
    }

    public void setRightBg(int resid) {
        // Mirrors setRightText: the text is turned off before the background image is shown.
        mTitle.disableTitleRightText();
        mTitle.setRightTextBg(resid);
        mTitle.enableTitleRightBg();
    }

    public void setLeftBg(int resid) {
        mTitle.disableTitleLeftText();
        mTitle.setLeftTextBg(resid);
        mTitle.enableTitleLeftBg();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
