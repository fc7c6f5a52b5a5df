/*
 * Opens the confirmation dialog for ending the activity when the offline button below the dish
 * list is tapped.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import android.view.View;

class OfflineClickListener implements View.OnClickListener {
    final SpecialDishView dishView;

    OfflineClickListener(SpecialDishView argOwnerInstance) {
        dishView = argOwnerInstance;
    }

    public void onClick(View v) {
        dishView.showComdialog();
    }
}
