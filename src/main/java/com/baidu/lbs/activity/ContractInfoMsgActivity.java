/*
 * A message dialog for contract information. It reads a URL from its launch intent and passes it,
 * with a contract title from resources, to the next activity's intent. Each ok or cancel click is
 * reported to StatService as a contract_info event.
 */
package com.baidu.lbs.activity;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.lbs.common.R;
import com.baidu.lbs.uilib.global.GlobalMsgActivity;
import com.baidu.mobstat.StatService;

public class ContractInfoMsgActivity extends GlobalMsgActivity {

    /**
     * Forwarded under key_url; null if the launch intent had no such extra.
     */
    private String mUrl = "";

    @Override
    public Intent createNextActivityIntent() {
        // The title is read from string resources each time the next intent is built.
        String title = getResources().getString(R.string.contract_info);
        Intent intent = super.createNextActivityIntent();
        intent.putExtra("key_url", mUrl);
        intent.putExtra("key_title", title);
        return intent;
    }

    @Override
    public void initReceivedData(Intent intent) {
        super.initReceivedData(intent);
        if (intent != null) {
            mUrl = intent.getStringExtra("key_url");
        }
    }

    @Override
    public void onCancelClick() {
        super.onCancelClick();
        StatService.onEvent(this, "contract_info", "cancel");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCancelView.setText(R.string.ignore);
        mOkView.setText(R.string.check);
    }

    @Override
    public void onOkClick() {
        super.onOkClick();
        StatService.onEvent(this, "contract_info", "ok");
    }

}
