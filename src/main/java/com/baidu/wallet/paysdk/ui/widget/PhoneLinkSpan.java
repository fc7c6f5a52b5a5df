/*
 * Makes a phone number in an IdentifyCodeGetFailDialog text clickable, opening the dialer through
 * that dialog's context.
 */
package com.baidu.wallet.paysdk.ui.widget;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.baidu.wallet.core.utils.ResUtils;

public class PhoneLinkSpan extends ClickableSpan {
    final String phone;
    final IdentifyCodeGetFailDialog dialog;

    PhoneLinkSpan(IdentifyCodeGetFailDialog dialog, String phone) {
        this.dialog = dialog;
        this.phone = phone;
    }

    public void onClick(View widget) {
        if (this.phone != null) {
            // ACTION_DIAL with a tel: URI opens the dialer with the number filled in rather than
            // placing the call; a null number does nothing.
            this.dialog.mContext.startActivity(new Intent("android.intent.action.DIAL", Uri.parse(new StringBuilder("tel:").append(this.phone).toString())));
        }
    }

    public void updateDrawState(TextPaint ds) {
        ds.setColor(ResUtils.getColor(this.dialog.mContext, "ebpay_text_link_nomal"));
        ds.setUnderlineText(false);
    }
}
