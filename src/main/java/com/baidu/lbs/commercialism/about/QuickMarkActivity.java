/*
 * Shows a static screen built from the activity_quickmark layout, titled with the about-quickmark
 * string, whose back button leaves the screen. onCreate has to set the layout before initView
 * looks up the title bar and back button.
 */
package com.baidu.lbs.commercialism.about;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.widget.TitleTopView;

public class QuickMarkActivity extends BaseActivity {

    private ImageView mBtnBack;

    private TitleTopView mTitleBar;

    private void initView() {
        mBtnBack = (ImageView) findViewById(R.id.btn_titlebar_back);
        mTitleBar = (TitleTopView) findViewById(R.id.layout_title_bar);
        mTitleBar.setTitle(R.string.title_sys_about_quickmark);

        mBtnBack.setOnClickListener(new ViewClickListener());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quickmark);
        initView();
    }

    private class ViewClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Dispatches by view id; only the title-bar back button calls onBackPressed, and any
            // other id is ignored.
            switch (v.getId()) {
                case R.id.btn_titlebar_back: {
                    onBackPressed();
                    break;
                }
                default:
                    break;
            }
        }
    }
}
