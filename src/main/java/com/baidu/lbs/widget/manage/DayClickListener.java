/*
 * Single click handler shared by every day row of an UploadWoodyView. A click on an
 * AcrossDayBookItemView selects that row's day unless it is already selected, which rebuilds the
 * owner's rows, and then forwards the clicked view to the owner's listener. Clicks from other view
 * types are ignored.
 */
package com.baidu.lbs.widget.manage;

import android.view.View;

import com.baidu.lbs.model.BookDay;

class DayClickListener implements View.OnClickListener {
    final UploadWoodyView owner;

    DayClickListener(UploadWoodyView view) {
        owner = view;
    }

    @Override
    public void onClick(View view) {
        if (view instanceof AcrossDayBookItemView) {
            AcrossDayBookItemView dayBookItemView = (AcrossDayBookItemView) view;
            BookDay bookDay = dayBookItemView.getBookDay();
            if (bookDay != null) {
                // Clicking the selected day skips setDaySelected, so no rebuild occurs, but the
                // listener is still notified.
                if (!bookDay.isSelected) {
                    owner.setDaySelected(bookDay.index);
                }
            }

            if (owner.mListener != null) {
                owner.mListener.onItemViewClick(dayBookItemView);
            }
        }
    }
}
