/*
 * Shows a title and message taken from intent extras, with OK and Cancel buttons. Cancel only
 * finishes; OK finishes and, 100 ms later, starts the next activity built by
 * createNextActivityIntent from the action extra or, failing that, the package and class name
 * extras. onNewIntent rereads the extras, so a reused instance shows the new message and target.
 * Subclasses can override createNextActivityIntent or the click methods to change what OK
 * launches.
 */
package com.baidu.lbs.uilib.global;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.lbs.uilib.R;

/**
 * A simple message activity.
 * User can set next activity pkg/name or action in intent extra, so OK will start the next activity.
 */
public class GlobalMsgActivity extends Activity {
    /**
     * Extra keys read by initReceivedData; a caller puts these into the intent that launches this
     * activity.
     */
    public static final String KEY_MSG_TITLE = "key_msg_title";
    public static final String KEY_MSG_CONTENT = "key_msg_content";
    public static final String KEY_NEXT_ACTIVITY_PKG = "key_next_activity_pkg";
    public static final String KEY_NEXT_ACTIVITY_NAME = "key_next_activity_name";
    public static final String KEY_NEXT_ACTIVITY_ACTION = "key_next_activity_action";

    protected TextView mTitleView;
    protected TextView mMsgView;
    protected TextView mOkView;
    protected TextView mCancelView;

    /**
     * Each holds null when its extra is absent, and all are rewritten on every intent received.
     */
    protected String mNextActivityPkg;
    protected String mNextActivityName;
    protected String mNextActivityAction;

    private void init() {
        mTitleView = (TextView) findViewById(R.id.title);
        mMsgView = (TextView) findViewById(R.id.content);
        mCancelView = (TextView) findViewById(R.id.cancel);
        mOkView = (TextView) findViewById(R.id.ok);

        mCancelView.setOnClickListener(mOnClickListener);
        mOkView.setOnClickListener(mOnClickListener);

        // Must run after the views are looked up, since it writes text and visibility into them.
        initReceivedData(getIntent());
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener serves both buttons and dispatches by comparing the clicked view's
            // identity.
            if (v == mCancelView) {
                onCancelClick();
            } else if (v == mOkView) {
                onOkClick();
            }
        }
    };

    /**
     * Create the intent of the next activity, when excuting onOkClick.
     * Can be override, make self-define intent.
     */
    public Intent createNextActivityIntent() {
        Intent intent = new Intent();
        // The action wins: with both an action and a package/name pair, only the action is set.
        // With neither, an empty Intent is returned and any exception its launch raises is caught
        // in startNextActivity.
        if (!TextUtils.isEmpty(mNextActivityAction)) {
            intent.setAction(mNextActivityAction);
        } else if (!TextUtils.isEmpty(mNextActivityPkg) && !TextUtils.isEmpty(mNextActivityName)) {
            intent.setClassName(mNextActivityPkg, mNextActivityName);
        }
        return intent;
    }

    /**
     * Read data from intent to init ui.
     */
    public void initReceivedData(Intent intent) {
        if (intent != null) {
            String msg = intent.getStringExtra(KEY_MSG_CONTENT);
            mMsgView.setText(msg);

            String title = intent.getStringExtra(KEY_MSG_TITLE);
            mTitleView.setText(title);
            // The title is hidden when the extra is missing or empty, so only the message shows.
            if (!TextUtils.isEmpty(title)) {
                mTitleView.setVisibility(View.VISIBLE);
            } else {
                mTitleView.setVisibility(View.GONE);
            }

            // Overwritten on each call, so a later intent without these extras clears the earlier
            // target.
            mNextActivityAction = intent.getStringExtra(KEY_NEXT_ACTIVITY_ACTION);
            mNextActivityPkg = intent.getStringExtra(KEY_NEXT_ACTIVITY_PKG);
            mNextActivityName = intent.getStringExtra(KEY_NEXT_ACTIVITY_NAME);
        }
    }

    public void onCancelClick() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps taps outside the window from finishing the activity.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.global_msg_activity);
        init();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent still returns the first intent because setIntent is not called here; only the
        // UI and target fields follow the new one.
        initReceivedData(intent);
    }

    public void onOkClick() {
        finish();
        // The launch is posted 100 ms later on a Handler for this thread, after finish() has been
        // requested, and it uses the target fields as they stand at that moment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startNextActivity();
            }
        }, 100);
    }

    /**
     * Start next intent.
     * Catching exception, so won't error when the action doesn't fit.
     */
    public void startNextActivity() {
        Intent intent = createNextActivityIntent();
        // Any launch failure, such as no activity matching the intent, is printed instead of
        // crashing.
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
