/*
 * Declares access to a pager's cards by position, their count, and a base elevation scaled by
 * MAX_ELEVATION_FACTOR.
 */
package com.baidu.lbs.commercialism.guestseeker;

import android.support.v7.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 8;

    public float getBaseElevation();

    public CardView getCardViewAt(int position);

    public int getCount();
}
