/*
 * Gives web-page screens their own title bar with back and close icons, a title text and a button
 * container, with the subclass content added below. onCreate inflates that layout and sends back
 * and close clicks to the abstract onBackClick and onCloseClick. It also registers the activity
 * with the shared tracking manager before creating content. Page trace parameters go through that
 * manager, and onDestroy unregisters the activity before the base teardown.
 */
package com.baidu.lbs.commercialism.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.manager.BaseWebActivityTrackManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseWebActivity extends BaseActivity {
    protected ImageView backIv;
    protected ImageView closeIv;
    protected TextView mTitle;
    protected LinearLayout mBtnContainer;
    /**
     * Starts empty with room for two; nothing shown here adds to it.
     */
    protected List<View> mBtns;

    private BaseWebActivityTrackManager mBaseWebActivityTrackManager;

    private View.OnClickListener backClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            onBackClick();
        }

    };

    private View.OnClickListener closeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            onCloseClick();
        }

    };

    public abstract View createContentView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup mRoot = (ViewGroup) View.inflate(this, R.layout.view_web_title, null);
        setContentView(mRoot);
        backIv = (ImageView) mRoot.findViewById(R.id.web_back);
        closeIv = (ImageView) mRoot.findViewById(R.id.web_close);
        mTitle = (TextView) mRoot.findViewById(R.id.web_title);
        mBtnContainer = (LinearLayout) mRoot.findViewById(R.id.web_title_btn_container);
        mBtns = new ArrayList<View>(2);
        backIv.setOnClickListener(backClickListener);
        closeIv.setOnClickListener(closeClickListener);
        // Assigned before createContentView, so content creation can already call
        // addPageTraceParam without hitting a null manager.
        mBaseWebActivityTrackManager = BaseWebActivityTrackManager.getInstance();
        mBaseWebActivityTrackManager.onActivityCreate(this);
        View contentView = createContentView();
        if (contentView != null) {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Added straight to the root, after the title views it contains.
            mRoot.addView(contentView, layoutParams);
        }
    }

    public abstract void onBackClick();

    public abstract void onCloseClick();

    public void hideTitle() {
        // INVISIBLE hides the text but keeps its space in the layout.
        mTitle.setVisibility(View.INVISIBLE);
    }

    public void showTitle() {
        mTitle.setVisibility(View.VISIBLE);
    }

    public void changeTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    public void onDestroy() {
        // Unregistered before the base class tears the activity down.
        mBaseWebActivityTrackManager.onActivityDestroy(this);
        super.onDestroy();
    }

    public void addPageTraceParam(String key, String value) {
        mBaseWebActivityTrackManager.addParam(this, key, value);
    }

    public Map<String, String> getPageTraceParams() {
        // Unlike addParam, this call passes no activity.
        return mBaseWebActivityTrackManager.getParams();
    }
}
