/*
 * Lets the user search commodities by keyword and pick one to return to the calling screen.
 * Pressing the keyboard's search action with non-empty text hands the text to the result list and
 * refreshes it. Tapping an enabled result asks the server through getSelectable, scoped to the
 * shopids from the launch intent, whether the dish can be chosen. If the server reports it
 * enabled, the commodity is marked chosen and returned under Constant.KEY_CHOOSEN_COMMODITY with
 * RESULT_OK; otherwise it is marked unchosen and the list is redrawn. The cancel button also
 * finishes with RESULT_OK, but with no commodity extra.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import com.baidu.lbs.commercialism.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.lbs.app.Constant;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.CommodityInfo;
import com.baidu.lbs.net.type.CommodityInfoWrapper;
import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;

import java.io.IOException;

import okhttp3.Call;

public class SpecialEventSearchActivity extends BaseActivity {
    RelativeLayout mRlSearchBar;
    EditText mEtSearchContent;
    TextView mTvSearchCancelBtn;
    FrameLayout mSearchListWrapper;
    ChoosingCommoditySearchingRstListView mListView;
    View mEmptyView;

    String shopids;

    /**
     * Cancel returns RESULT_OK with an empty intent, so the caller has to check for the commodity
     * extra rather than the result code.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == mTvSearchCancelBtn) {
                Intent intent = new Intent();
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        }
    };
    private TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the search action is consumed; returning false for other actions leaves them to
            // the default handling. The keyboard is dismissed before the empty check, so it closes
            // even when the toast is shown.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String search = mEtSearchContent.getText().toString();
                Util.dismissInputMethod(v);
                if (TextUtils.isEmpty(search)) {
                    Toast.makeText(SpecialEventSearchActivity.this,"输入不能为空",Toast.LENGTH_SHORT).show();
                } else {
                    mListView.setParams(search);
                    mListView.refreshData();
                }

                return true;
            }
            return false;
        }
    };
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            StatService.onEvent(SpecialEventSearchActivity.this, "create_special_event", "天天特价搜索结果点选");
            // The row id, cast to int, is used as the index into the adapter. Disabled results
            // (is_disabled 1) are ignored and send no request.
            CommodityInfo commodityInfo = (CommodityInfo) mListView.getAdapter().getItem((int) id);
            if (commodityInfo.is_disabled != 1) {
                mListView.showLoading();
                refreshSelectable(commodityInfo);
            }
        }
    };

    final void refreshSelectable(final CommodityInfo commodityInfo) {
        mListView.showLoading();
        NetInterface.getSelectable(commodityInfo.dish_id, shopids, new NetCallback<CommodityInfoWrapper>() {
            @Override
            public void onCallFailure(Call call, IOException e) {
                // A network failure hides the loading indicator and refreshes the list without
                // changing any selection.
                super.onCallFailure(call, e);
                mListView.hideLoading();
                mListView.refresh(true);
            }

            // Selection is decided by the server's fresh copy in data.dish, not by the tapped
            // item. An is_disabled of 0 marks it chosen, records it in the adapter and returns it;
            // any other value records it as unchosen. A null body only hides the loading
            // indicator.
            @Override
            public void onRequestSuccess(int errno, String error, CommodityInfoWrapper data) {
                if (data != null) {
                    CommodityInfo commodityInfo = data.dish;
                    if (commodityInfo.is_disabled == 0) {
                        commodityInfo.is_chosen = true;
                        mListView.getmAdapter().setSelectedPosition(commodityInfo);
                        Intent intent = new Intent();
                        intent.putExtra(Constant.KEY_CHOOSEN_COMMODITY, commodityInfo);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        commodityInfo.is_chosen = false;
                        mListView.getmAdapter().setSelectedPosition(commodityInfo);
                    }
                    mListView.refresh(false);
                    mListView.hideLoading();
                } else {
                    mListView.hideLoading();
                }
            }
        });
    }

    public void dataGetNotify() {
        mListView.hideLoading();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.commodityfilter_search_activity);

        mRlSearchBar = (RelativeLayout) findViewById(R.id.search_bar);
        mEtSearchContent = (EditText) findViewById(R.id.sc_et_search_content);
        mTvSearchCancelBtn = (TextView) findViewById(R.id.sc_tv_search_cancel_btn);
        mSearchListWrapper = (FrameLayout) findViewById(R.id.sc_fl_lv_wrapper);

        mTvSearchCancelBtn.setOnClickListener(mOnClickListener);

        mEtSearchContent.setOnEditorActionListener(mOnEditorActionListener);

        mListView = (ChoosingCommoditySearchingRstListView) findViewById(R.id.sc_search_list_view);
        mListView.setChoosingCommodityActivity(this);

        // 为了获得搜索结果点选之后响应的事件
        mListView.getListView().setOnItemClickListener(mOnItemClickListener);

        // shopids scopes the later selectability check to the caller's shops, and the previously
        // chosen commodity, if any, is handed to the list.
        final Intent intent = getIntent();
        if(null != intent) {
            shopids = intent.getStringExtra("shopids");
            CommodityInfo commodityInfo = (CommodityInfo) intent.getSerializableExtra(Constant.KEY_CHOOSEN_COMMODITY);
            intent.getSerializableExtra("chosen_commodities");
            mListView.setmChoosenCommodityInfo(commodityInfo);
        }
    }
}
