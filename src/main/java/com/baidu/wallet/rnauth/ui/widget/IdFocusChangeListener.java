/*
 * On any focus change of the ID-card field, gained or lost, passes that field and its tip icon to
 * the area's input-change listener.
 */
package com.baidu.wallet.rnauth.ui.widget;

import android.view.View;

import com.baidu.wallet.base.widget.SafeKeyBoardEditText$OnMyFocusChangeListener;

public class IdFocusChangeListener implements SafeKeyBoardEditText$OnMyFocusChangeListener {
    final RNAuthInputArea area;

    IdFocusChangeListener(RNAuthInputArea area) {
        this.area = area;
    }

    @Override
    public void onMyFocusChange(View v, boolean hasFocus) {
        area.inputChangeListener.onInputChanged(area.mIdCard, area.mIdTip);
    }
}
