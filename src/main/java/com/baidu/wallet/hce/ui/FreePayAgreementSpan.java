/*
 * A clickable text span that opens the password-free payment agreement in WebViewActivity. It
 * passes the page address and the screen title as extras. It draws its text in a gray colour
 * resource with an underline.
 */
package com.baidu.wallet.hce.ui;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.baidu.wallet.core.utils.ResUtils;
import com.baidu.wallet.paysdk.ui.WebViewActivity;

public class FreePayAgreementSpan extends ClickableSpan {

    /**
     * Host screen: getActivity() supplies the Context for the intent and colour lookup, while the
     * launch itself goes through the host's own startActivity.
     */
    final HceEntryActivity activity;

    FreePayAgreementSpan(HceEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        // The "jump_url" and "webview_title_string" extras are the keys WebViewActivity reads to
        // know what page to load and what title to show.
        Intent intent = new Intent(activity.getActivity(), WebViewActivity.class);
        intent.putExtra("jump_url",
                "https://co.wallet.example/content/mywallet/h5/xemm_eptos.html");
        intent.putExtra("webview_title_string", "免密支付协议");
        activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Overrides the default link styling so the span keeps the gray resource colour while
        // still showing an underline.
        ds.setColor(ResUtils.getColor(activity.getActivity(), "bd_wallet_pwdfree_gray"));
        ds.setUnderlineText(true);
    }
}
