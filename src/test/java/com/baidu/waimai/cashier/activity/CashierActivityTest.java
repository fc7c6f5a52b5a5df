package com.baidu.waimai.cashier.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.AppFlow;
import com.baidu.lbs.commercialism.HomeActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.waimai.cashier.manager.RiderCashierManager;
import com.baidu.waimai.cashier.pay.RiderPayCallBack;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.Backends;

/**
 * The cashier, opened for an order as a page's doPay opens it: it lists the pay platforms the
 * back end offers for the order's amount, and paying with the wallet ends in the result the
 * wallet gives (it answers unpaid).
 */
@RunWith(RobolectricTestRunner.class)
public class CashierActivityTest {

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    @Test
    public void cashierListsPlatformsAndWalletPaymentEndsUnpaid() {
        HomeActivity home = AppFlow.home();
        final AtomicReference<String> result = new AtomicReference<>();
        RiderCashierManager.getInstance().startRiderCashier(home, new RiderPayCallBack() {
            @Override
            public void paySuccess(HashMap<String, String> paras) {
                result.set("success");
            }

            @Override
            public void payFailed(HashMap<String, String> paras) {
                result.set("failed");
            }

            @Override
            public void payCancel(HashMap<String, String> paras) {
                result.set("cancel");
            }
        }, "order_id=15011001", new HashMap<String, String>(), "uss");
        CashierActivity cashier = (CashierActivity) AppFlow.follow(home);

        ListView list = (ListView) cashier.findViewById(R.id.cashier_plat_list);
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return AppFlow.text(list).contains("支付宝");
            }
        });
        assertTrue(AppFlow.text(list), AppFlow.text(list).contains("钱包支付"));
        // the order's amount (its customer price)
        assertEquals("确认支付 38 元", ((TextView) cashier.findViewById(R.id.btn_cashier_to_pay_text)).getText().toString());

        AppFlow.tap(cashier, cashier.findViewById(R.id.btn_cashier_to_pay));
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return result.get() != null;
            }
        });
        assertEquals("cancel", result.get());
        // the back end's payment for the order went to the wallet (pay_supplier 1), unpaid
        String payments = Backends.dump();
        assertTrue(payments, payments.contains("\"order_id\":\"15011001\",\"amount\":\"38\"")
                && payments.contains("\"pay_status\":\"0\",\"pay_supplier\":\"1\""));
    }
}
