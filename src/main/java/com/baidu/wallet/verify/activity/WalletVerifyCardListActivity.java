/*
 * Shows the cached bound cards during verification, with a title header above the list and an
 * add-card footer below it. Row taps go to CardItemClickListener and footer taps go to
 * AddCardClickListener. Pressing back abandons the verification.
 */
package com.baidu.wallet.verify.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.baidu.wallet.base.controllers.PayController;
import com.baidu.wallet.base.widget.BdActionBar;
import com.baidu.wallet.core.BaseActivity;
import com.baidu.wallet.core.beans.BeanActivity;
import com.baidu.wallet.core.beans.BeanRequestCache;
import com.baidu.wallet.core.utils.ResUtils;
import com.baidu.wallet.core.utils.support.ViewHelper;
import com.baidu.wallet.paysdk.storage.PayDataCache;
import com.baidu.wallet.paysdk.ui.widget.BindCardHeadView;

/**
 * 鉴权时展示的银行卡列表页
 *
 */
public class WalletVerifyCardListActivity extends BeanActivity {
    private BdActionBar actionBar;

    private ListView listView;

    private BondCardAdapter adapter;

    private BindCardHeadView headView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFlagPaySdk();

        setContentView(ResUtils.layout(getActivity(), "wallet_base_verify_card_list_layout"));

        actionBar = (BdActionBar) findViewById(ResUtils.id(getActivity(), "bdactionbar"));
        adapter = new BondCardAdapter(this, getActivity());
        // The card list is read from the cache once here and is not reloaded while the screen
        // stays open.
        adapter.setCards(PayDataCache.getInstance().getBondCards());
        listView = (ListView) findViewById(ResUtils.id(getActivity(), "lv_bond_card_list"));
        AddCardFooter addCardFooter = new AddCardFooter(this, getActivity(), null);
        // When adding is disabled, the footer is faded to 40% on top of hiding its own content.
        if (!PayDataCache.getInstance().enableAddBondCardsVerify()) {
            ViewHelper.setAlpha(addCardFooter, 0.4f);
        }
        // Header and footer are added before setAdapter, an order that older Android versions
        // require. Both are non-selectable, so item clicks come only from card rows.
        listView.addFooterView(addCardFooter, null, false);
        headView = new BindCardHeadView(getActivity());
        headView.setLineVisiable(true);
        headView.setTitle(ResUtils.getString(getActivity(), "bd_wallet_verify_card_list"));
        listView.addHeaderView(headView, null, false);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CardItemClickListener(this));
        initActionBar("bd_wallet_verify_card");
    }

    @Override
    public void handleResponse(int action, Object data, String msg) {

    }

    @Override
    public void onBackPressed() {
        // Back reports a failed verification with an empty message, clears the cached pay SDK
        // requests and exits the payment flow before closing this screen.
        PayController.getInstance().verifyFail("");
        BeanRequestCache.getInstance().clearPaySdkRequestCache();
        BaseActivity.exitEbpay();
        finish();
    }
}
