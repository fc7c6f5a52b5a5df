package com.baidu.lbs.commercialism.activity;

import android.os.Bundle;
import android.view.View;

import com.baidu.lbs.uilib.global.GlobalMsgActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Dialog with a single button. Cancel is removed, the ok label is fixed, and the
 * message is capped at three lines.
 */
public class DisclaimerMsgActivity extends GlobalMsgActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DisclaimerMsgActivity() {
    }

    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1032, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1032, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            this.mCancelView.setVisibility(View.GONE);
            this.mOkView.setText("我知道了");
            this.mMsgView.setMaxLines(3);
        }
    }
}
