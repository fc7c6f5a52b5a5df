/*
 * Tests the pay flow of RiderCashierManager without a real cashier. setUp initialises the manager
 * with the application, turns on test mode with a local server URL, and builds a bare activity.
 * Each test calls startRiderCashier before distributePay, passing the callback that records the
 * outcome in mResult. The BaiduWallet used here has a settable result and keeps the last pay
 * params, and tearDown sets its result back to cancel so one test's setting does not carry into
 * the next. The last test checks PayResult parsing on its own.
 */
package com.baidu.waimai.cashier.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.baidu.waimai.cashier.activity.CashierActivity;
import com.baidu.waimai.cashier.model.PayResult;
import com.baidu.waimai.cashier.pay.RiderPayCallBack;
import com.baidu.wallet.api.BaiduWallet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/**
 * A page's "doPay" opens the cashier through startRiderCashier; the chosen platform then pays and
 * the page's callback learns the result.
 */
@RunWith(RobolectricTestRunner.class)
public class RiderCashierManagerTest {
    private final HashMap<String, String> mParams = new HashMap<>();
    /**
     * Null until a callback fires; the test that expects no payment asserts that it stays null.
     */
    private String mResult;
    private Activity mActivity;
    private RiderCashierManager mManager;

    /**
     * Each branch stores its own word, so a test can tell success, failure and cancel apart.
     */
    private final RiderPayCallBack mCallback = new RiderPayCallBack() {
        @Override
        public void paySuccess(HashMap<String, String> paras) {
            mResult = "success";
        }

        @Override
        public void payFailed(HashMap<String, String> paras) {
            mResult = "failed";
        }

        @Override
        public void payCancel(HashMap<String, String> paras) {
            mResult = "cancel";
        }
    };

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        RiderCashierManager.init(app);
        mManager = RiderCashierManager.getInstance();
        // the client-side result report goes to a local port, not to the real cashier host
        mManager.enableTestMode();
        mManager.setTestSeverUrl("http://127.0.0.1:9");
        mActivity = Robolectric.buildActivity(Activity.class).create().get();
    }

    @After
    public void tearDown() {
        // Resets the shared wallet to cancel, the result the first test expects without setting
        // one.
        BaiduWallet.getInstance().setPayResult(BaiduWallet.PAY_CANCEL, "");
    }

    @Test
    public void doPayOpensCashierAndWalletAnswersUnpaid() {
        mManager.startRiderCashier(mActivity, mCallback, "cashier_params_1", mParams, "uss");
        // The cashier activity must be started with the given string in the cashier_params extra.
        Intent started = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(CashierActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("cashier_params_1", started.getStringExtra("cashier_params"));

        // distributePay returns true when it hands the params to the wallet; with the wallet's
        // cancel result the callback receives cancel.
        assertTrue(mManager.distributePay(mActivity, RiderCashierManager.SupportOnline.BdWallet.value, "wallet_params", ""));
        assertEquals("wallet_params", BaiduWallet.getInstance().getLastPayParams());
        assertEquals("cancel", mResult);
    }

    @Test
    public void walletPaymentEndsInSuccessWhenTheWalletPays() {
        // Set before paying, so the wallet answers success.
        BaiduWallet.getInstance().setPayResult(BaiduWallet.PAY_SUCCESS, "");
        mManager.startRiderCashier(mActivity, mCallback, "cashier_params_2", mParams, "uss");
        assertTrue(mManager.distributePay(mActivity, RiderCashierManager.SupportOnline.BdWallet.value, "wallet_params", ""));
        assertEquals("success", mResult);
    }

    @Test
    public void unknownPlatformOrEmptyParamsStartNoPayment() {
        mManager.startRiderCashier(mActivity, mCallback, "cashier_params_3", mParams, "uss");
        // An unsupported platform value and empty pay params each return false, and no callback
        // runs.
        assertFalse(mManager.distributePay(mActivity, "9", "params", ""));
        assertFalse(mManager.distributePay(mActivity, RiderCashierManager.SupportOnline.BdWallet.value, "", ""));
        assertNull(mResult);
    }

    @Test
    public void alipayResultIsSplitIntoStatusMemoAndResult() {
        // Status, memo and result are taken from the braces after each key; the empty pair yields
        // an empty string, not null.
        PayResult result = new PayResult("resultStatus={6001};memo={用户取消};result={}");
        assertEquals("6001", result.getResultStatus());
        assertEquals("用户取消", result.getMemo());
        assertEquals("", result.getResult());
    }
}
