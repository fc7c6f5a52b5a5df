/*
 * Forwards a certificate type picked in a CertificateMenuView list to that view's listener, taking
 * the value from the tapped item view rather than from the position.
 */
package com.baidu.wallet.paysdk.ui.widget;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.wallet.paysdk.datamodel.GetCardInfoResponse$CertificateTypeInfo;

public class CertificateMenuItemClickListener implements AdapterView.OnItemClickListener {
    final CertificateMenuView menuView;

    CertificateMenuItemClickListener(CertificateMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void onItemClick(AdapterView<?> view, View item, int index, long id) {
        // Null items or items of any other view type are ignored, as is a missing listener.
        if (item != null && (item instanceof CertificateMenuItemView)) {
            GetCardInfoResponse$CertificateTypeInfo info = ((CertificateMenuItemView) item).getCertificateTypeInfo();
            if (this.menuView.listener != null) {
                this.menuView.listener.onCertificateSelected(info);
            }
        }
    }
}
