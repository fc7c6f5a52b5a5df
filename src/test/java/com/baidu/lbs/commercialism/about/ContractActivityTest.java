/*
 * A log-in with the back end's contract-change flag set must lead to ContractActivity, whose web
 * view loads the contract page. A tap on 同意并确认 must then finish the screen and clear the flag in
 * the back end.
 */
package com.baidu.lbs.commercialism.about;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.baidu.lbs.commercialism.AppFlow;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.services.bridge.BaseShopKeeperWebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.Backends;

/** A changed contract the shop has not agreed to opens after the log-in, shows the contract's
 * page and is agreed to (同意并确认); the stand-in then stops asking. */
@RunWith(RobolectricTestRunner.class)
public class ContractActivityTest {

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    @Test
    public void aChangedContractIsAgreedTo() {
        // The flag is set before the log-in, so the check made after signing in sees it.
        Backends.set("shop.detail.constract.change_subject.display", "true");
        Activity form = AppFlow.loginForm();
        AppFlow.type(form, "et_username", Backends.account("name"));
        AppFlow.type(form, "et_password", Backends.account("password"));
        AppFlow.click(form, "btn_login");
        Activity contract = AppFlow.follow(form);
        assertTrue(String.valueOf(contract), contract instanceof ContractActivity);
        BaseShopKeeperWebView page = contract.findViewById(R.id.webView);
        // The last loaded URL is the failure message, so a wrong page shows what was loaded.
        assertTrue(shadowOf(page.getWebView()).getLastLoadedUrl(), shadowOf(page.getWebView()).getLastLoadedUrl().endsWith("/crm?qt=shopcontract"));

        AppFlow.tap(contract, "同意并确认");
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // The dump is matched as raw text, so this depends on display being the first key
                // of change_subject and on compact JSON with no spaces.
                return contract.isFinishing() && Backends.dump().contains("\"change_subject\":{\"display\":false");
            }
        });
    }
}
