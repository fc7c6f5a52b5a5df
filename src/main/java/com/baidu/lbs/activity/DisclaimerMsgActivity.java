/*
 * A message dialog with a single acknowledge button: the cancel button is hidden and the message
 * text is capped at three lines.
 */
package com.baidu.lbs.activity;

import android.os.Bundle;
import android.view.View;

import com.baidu.lbs.uilib.global.GlobalMsgActivity;

public class DisclaimerMsgActivity extends GlobalMsgActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCancelView.setVisibility(View.GONE);
        mOkView.setText("我知道了");
        mMsgView.setMaxLines(3);
    }

}
